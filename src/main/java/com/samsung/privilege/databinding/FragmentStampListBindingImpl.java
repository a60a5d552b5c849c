/*
 * Creates the stamp list binding from an inflated root. A 4-slot array from mapBindings is cast
 * into the three base class fields, and the root RelativeLayout is kept separately. The root is
 * tagged with this binding and a rebind is requested. With no layout variables, rebinding only
 * clears the dirty flag, and hasPendingBindings reports whether that has happened yet.
 */
package com.samsung.privilege.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtevan.flowlayout.FlowLayout;
import com.samsung.privilege.R;

public class FragmentStampListBindingImpl extends FragmentStampListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are the id-bearing views and slot 0 is the root, which is why the array
        // size is 4.
        sViewsWithIds.put(R.id.flow_layout, 1);
        sViewsWithIds.put(R.id.mSwipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    /**
     * All bits are set until invalidateAll in the constructor replaces them with 0x1, so the
     * binding counts as pending from creation.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentStampListBindingImpl(@Nullable DataBindingComponent component,
        @NonNull View root) {
        this(component, root, ViewDataBinding
            .mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentStampListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type its field declares; for example, slot 2 is the view with
        // id mSwipeRefreshLayout.
        super(bindingComponent, root, 0
            , (FlowLayout) bindings[1]
            , (SwipeRefreshLayout) bindings[2]
            , (RecyclerView) bindings[3]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.setRootTag(root);
        // Called after the fields and root tag are set, so the first rebind runs against a
        // finished binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock that invalidateAll and executeBindings use to write
        // it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing is the only work, since this layout binds no expressions.
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
