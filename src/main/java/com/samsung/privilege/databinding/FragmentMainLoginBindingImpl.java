/*
 * Binds the login layout whose root is a LinearLayout. Ten ids map to slots 1 to 10, mapBindings
 * fills an eleven-slot array, and the private constructor passes those slots to the base fields
 * while keeping slot 0 as the root. The table, slot count and casts match
 * FragmentMainLoginBindingLandImpl. Only the dirty flag changes: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package com.samsung.privilege.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.privilege.R;

public class FragmentMainLoginBindingImpl extends FragmentMainLoginBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot values must match the cast order in the private constructor. Slots 1 to 4 are
        // Buttons, 5 and 6 are LinearLayouts, 7 and 8 are ImageViews, 9 is a LinearLayout and 10
        // is a TextView.
        sViewsWithIds.put(R.id.btn_login, 1);
        sViewsWithIds.put(R.id.btn_login_facebook, 2);
        sViewsWithIds.put(R.id.btn_login_samsung_account, 3);
        sViewsWithIds.put(R.id.btn_skip_login, 4);
        sViewsWithIds.put(R.id.content_btn_facebook, 5);
        sViewsWithIds.put(R.id.content_skip, 6);
        sViewsWithIds.put(R.id.image_view_logo_app, 7);
        sViewsWithIds.put(R.id.image_view_logo_bzbs, 8);
        sViewsWithIds.put(R.id.layout_login, 9);
        sViewsWithIds.put(R.id.tv_sgg_app, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts as all ones, so the binding is pending even before invalidateAll narrows it to 0x1 in
     * the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMainLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 11 is the highest slot, 10, plus one for the root at slot 0. A smaller
        // count would leave slot 10 outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentMainLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping, registers this binding on the root via setRootTag,
        // then queues the first pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind sits outside the lock, so scheduling the pass does not hold this object's
        // monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
        // Resetting to 0 is all a pass does. hasPendingBindings then returns false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
