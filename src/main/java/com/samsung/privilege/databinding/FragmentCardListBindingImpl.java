/*
 * Builds the card list binding from an inflated layout. A static table assigns each of twenty view
 * ids a slot from 1 to 20, and mapBindings walks the tree to fill a 21-slot array. The private
 * constructor casts each slot to its declared type and passes it to FragmentCardListBinding, while
 * the FrameLayout root stays in slot 0 as a private field. With no variables or observed fields,
 * the only binding state is one dirty bit, which the constructor sets through invalidateAll and
 * executeBindings clears.
 */
package com.samsung.privilege.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.privilege.R;

public class FragmentCardListBindingImpl extends FragmentCardListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the id order and must match the argument positions in the private
        // constructor. For example, content_info maps to 4 and is passed fourth, as contentInfo.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_pay_now, 1);
        sViewsWithIds.put(R.id.content_balance, 2);
        sViewsWithIds.put(R.id.content_card, 3);
        sViewsWithIds.put(R.id.content_info, 4);
        sViewsWithIds.put(R.id.content_info_detail, 5);
        sViewsWithIds.put(R.id.content_menu, 6);
        sViewsWithIds.put(R.id.content_topup, 7);
        sViewsWithIds.put(R.id.flow_layout, 8);
        sViewsWithIds.put(R.id.flow_layout_history, 9);
        sViewsWithIds.put(R.id.recycler_view_history, 10);
        sViewsWithIds.put(R.id.recycler_view_promotion, 11);
        sViewsWithIds.put(R.id.recycler_view_topup, 12);
        sViewsWithIds.put(R.id.scroll, 13);
        sViewsWithIds.put(R.id.text_view_balance, 14);
        sViewsWithIds.put(R.id.text_view_card_name, 15);
        sViewsWithIds.put(R.id.text_view_history, 16);
        sViewsWithIds.put(R.id.text_view_info, 17);
        sViewsWithIds.put(R.id.text_view_promotion, 18);
        sViewsWithIds.put(R.id.text_view_text_inactive_card, 19);
        sViewsWithIds.put(R.id.view_pager_card, 20);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Initialised with all bits set, so the binding counts as pending even before invalidateAll
     * narrows the value to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentCardListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the root slot plus the twenty mapped ids, so the array size covers the highest
        // index, 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private FragmentCardListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if the view found at that slot has a different
        // class, so construction fails instead of exposing a wrongly typed field.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.evtevan.flowlayout.FlowLayout) bindings[8]
            , (com.evtevan.flowlayout.FlowLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.github.ksoichiro.android.observablescrollview.ObservableScrollView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (com.pelleren.libs.widget.viewpager.WrapContentViewPager) bindings[20]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first rebind; since executeBindings only clears the flag, this sets no view
        // properties.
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

    /**
     * Runs for the rebind the constructor requested; resetting the flag to 0 under the lock makes
     * hasPendingBindings return false afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
