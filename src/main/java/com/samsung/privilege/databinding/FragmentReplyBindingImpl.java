/*
 * Binds a LinearLayout-rooted layout that includes inc_chat, so a nested IncChatBinding sits
 * alongside three identified views. mapBindings fills five slots: the root in 0, the include's
 * binding in 1 and the ids in 2 to 4. invalidateAll, hasPendingBindings and executeBindings each
 * pass through to incChat, so the parent and the included layout stay dirty, report and rebind
 * together. The parent itself has no expressions and only clears its own flag.
 */
package com.samsung.privilege.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.privilege.R;

public class FragmentReplyBindingImpl extends FragmentReplyBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots hold the root in 0, the included inc_chat binding in slot 1 and the three ids
        // in 2 to 4. setIncludes on index 0 places the include directly under the root and puts
        // its binding, not its view, into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"inc_chat"},
            new int[] {1},
            new int[] {R.layout.inc_chat});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flow_layout, 2);
        sViewsWithIds.put(R.id.mSwipeRefreshLayout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentReplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentReplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot numbers, which is why slot 2
        // comes before slot 1.
        super(bindingComponent, root, 0
            , (com.evtevan.flowlayout.FlowLayout) bindings[2]
            , (com.samsung.privilege.databinding.IncChatBinding) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must run after super has assigned incChat, because invalidateAll calls into it and would
        // otherwise hit null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Forwarding marks the child dirty too, so a full invalidation also redoes inc_chat's
        // bindings.
        incChat.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, so a caller waiting on this
        // binding also waits for inc_chat.
        if (incChat.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings within this pass. Without it, incChat would stay
        // dirty, because its own rebind requests are routed to this parent.
        executeBindingsOn(incChat);
    }
}
