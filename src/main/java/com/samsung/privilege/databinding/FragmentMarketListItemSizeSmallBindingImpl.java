/*
 * Binds the SizeSmall item layout to its abstract binding. A static table assigns each of the
 * fifteen views that have ids a slot, and mapBindings fills a sixteen-slot array from the inflated
 * root. The private constructor then casts each slot into the matching base field. One dirty flag,
 * guarded by the instance lock, records whether a rebind is pending. Because the layout has no
 * variables or observed fields, executing a rebind only clears it.
 */
package com.samsung.privilege.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.privilege.R;

public class FragmentMarketListItemSizeSmallBindingImpl extends FragmentMarketListItemSizeSmallBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_info, 1);
        sViewsWithIds.put(R.id.content_price, 2);
        sViewsWithIds.put(R.id.content_quantity, 3);
        sViewsWithIds.put(R.id.img_campaign, 4);
        sViewsWithIds.put(R.id.text_view_quantity, 5);
        // Slot 0 holds the root LinearLayout. R.id.text_view_time_left maps to 6, so bindings[6]
        // becomes textViewTimeLeft.
        sViewsWithIds.put(R.id.text_view_time_left, 6);
        sViewsWithIds.put(R.id.tv_agency_name, 7);
        sViewsWithIds.put(R.id.tv_baht, 8);
        sViewsWithIds.put(R.id.tv_campaign_alert, 9);
        sViewsWithIds.put(R.id.tv_campaign_button_status, 10);
        sViewsWithIds.put(R.id.tv_campaign_discount, 11);
        sViewsWithIds.put(R.id.tv_campaign_name, 12);
        sViewsWithIds.put(R.id.tv_campaign_point_use, 13);
        sViewsWithIds.put(R.id.tv_campaign_type_discount, 14);
        sViewsWithIds.put(R.id.tv_price, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Every bit starts set so the binding is dirty from creation. The constructor's invalidateAll
     * then sets the flag to bit 0 alone.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMarketListItemSizeSmallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen is the root plus the fifteen ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentMarketListItemSizeSmallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's own tag. setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting bit 0, not zero, marks a rebind as pending. requestRebind is called outside
            // the lock.
            mDirtyFlags = 0x1L;
        }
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
        // No observed fields exist, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
