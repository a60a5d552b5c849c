/*
 * Creates the stamp content binding. mapBindings fills a 10-slot array, which is cast into the
 * base fields while the root LinearLayout is kept privately. The root is tagged with this binding
 * and a rebind is requested. With no variables in the layout, rebinding only resets the dirty
 * flag, so this class tracks nothing beyond that flag.
 */
package com.samsung.privilege.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelleren.libs.widget.viewpager.WrapContentViewPager;
import com.samsung.privilege.R;

public class IncActivityStampContentBindingImpl extends IncActivityStampContentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 9 come from these ids and slot 0 is the root, giving 10 in mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_bg_stamp, 1);
        sViewsWithIds.put(R.id.view_pager_stamp, 2);
        sViewsWithIds.put(R.id.tv_no_activate_card, 3);
        sViewsWithIds.put(R.id.tv_card_of, 4);
        sViewsWithIds.put(R.id.layout_other_promotion, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
        sViewsWithIds.put(R.id.layout_other_card, 7);
        sViewsWithIds.put(R.id.layout_view_all, 8);
        sViewsWithIds.put(R.id.recycler_view_other_cards, 9);
    }
    /**
     * Starts fully set, so hasPendingBindings is true right after construction.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    public IncActivityStampContentBindingImpl(@Nullable DataBindingComponent component,
        @NonNull View root) {
        this(component, root, ViewDataBinding
            .mapBindings(component, root, 10, sIncludes, sViewsWithIds));
    }
    private IncActivityStampContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot registered for its id; for example, viewPagerStamp, the
        // last argument, reads slot 2.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[8]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ViewPager) bindings[6]
            , (WrapContentViewPager) bindings[2]
        );
        // The root has no id and always lands in slot 0.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.setRootTag(root);
        // This is the last step, after every field and the root tag are in place.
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
        synchronized(this) {
            // Read under the lock, so the check sees the latest value written by invalidateAll or
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // There are no expressions to evaluate, so the flag reset is the only effect.
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id, discarding the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
