/*
 * Builds the web view screen binding, including a nested toolbar binding. mapBindings fills
 * thirteen slots: the root at 0, the toolbar container at 1, the included toolbar_detail binding
 * at 2, and ten views with ids at 3 to 12. The private constructor casts them into the base
 * fields. invalidateAll, hasPendingBindings and executeBindings each forward to toolbarMain, so
 * the toolbar is dirtied, checked and rebound together with this layout.
 */
package com.samsung.privilege.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.privilege.R;

public class ActivityWebViewBindingImpl extends ActivityWebViewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen matches the slot count passed to mapBindings. The include entry says that the
        // view in slot 1 holds a layout tagged toolbar_detail, and that its binding goes into slot
        // 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1,
            new String[] {"toolbar_detail"},
            new int[] {2},
            new int[] {R.layout.toolbar_detail});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contain_agree_button, 3);
        sViewsWithIds.put(R.id.contain_notification_button, 4);
        sViewsWithIds.put(R.id.content_code, 5);
        sViewsWithIds.put(R.id.flow_layout, 6);
        sViewsWithIds.put(R.id.sw_agree, 7);
        sViewsWithIds.put(R.id.switch_notification, 8);
        sViewsWithIds.put(R.id.text_view_agree_text, 9);
        sViewsWithIds.put(R.id.text_view_notification, 10);
        sViewsWithIds.put(R.id.tv_code, 11);
        sViewsWithIds.put(R.id.webView, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order: contentToolbar is the
        // fourth argument but reads bindings[1], and toolbarMain reads bindings[2].
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (com.evtevan.flowlayout.FlowLayout) bindings[6]
            , (android.widget.Switch) bindings[7]
            , (android.widget.Switch) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.samsung.privilege.databinding.ToolbarDetailBinding) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.webkit.WebView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // contentToolbar has no entry in sViewsWithIds, so, like the root, its tag is cleared here
        // after mapping.
        this.contentToolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Dirtying the toolbar as well makes a full refresh reach its views.
        toolbarMain.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when this layout's own flag is
        // 0.
        if (toolbarMain.hasPendingBindings()) {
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
        // The toolbar is rebound after this layout's flag is cleared.
        executeBindingsOn(toolbarMain);
    }
}
