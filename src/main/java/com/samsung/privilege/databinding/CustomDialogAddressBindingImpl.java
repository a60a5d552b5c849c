/*
 * Builds the address dialog binding. mapBindings fills an eighteen-slot array, with the
 * FrameLayout root at slot 0 and seventeen views with ids at slots 1 to 17. The private
 * constructor casts each slot to its widget type for the base class. The layout has no includes,
 * variables or expressions, so after construction the only state is the dirty flag: invalidateAll
 * sets it to 0x1 and executeBindings resets it to 0.
 */
package com.samsung.privilege.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.privilege.R;

public class CustomDialogAddressBindingImpl extends CustomDialogAddressBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids are numbered in the same order as the base constructor's parameters, so slot n feeds
        // parameter n. For example, spn_province is 10, so bindings[10] becomes spnProvince.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_negative, 1);
        sViewsWithIds.put(R.id.btn_positive, 2);
        sViewsWithIds.put(R.id.content_confirm, 3);
        sViewsWithIds.put(R.id.content_scroll, 4);
        sViewsWithIds.put(R.id.edt_address_road, 5);
        sViewsWithIds.put(R.id.edt_zip_code, 6);
        sViewsWithIds.put(R.id.progress_pv_circular_colors, 7);
        sViewsWithIds.put(R.id.spacer, 8);
        sViewsWithIds.put(R.id.spn_district, 9);
        sViewsWithIds.put(R.id.spn_province, 10);
        sViewsWithIds.put(R.id.spn_sub_district, 11);
        sViewsWithIds.put(R.id.text_view_header, 12);
        sViewsWithIds.put(R.id.text_view_hint_address, 13);
        sViewsWithIds.put(R.id.text_view_hint_district, 14);
        sViewsWithIds.put(R.id.text_view_hint_province, 15);
        sViewsWithIds.put(R.id.text_view_hint_sub_district, 16);
        sViewsWithIds.put(R.id.text_view_hint_zipcode, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CustomDialogAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen is the root plus seventeen views with ids; every index in sViewsWithIds must
        // stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private CustomDialogAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (com.rey.material.widget.ProgressView) bindings[7]
            , (android.widget.Space) bindings[8]
            , (com.pelleren.libs.widget.spinner.MaterialSpinner) bindings[9]
            , (com.pelleren.libs.widget.spinner.MaterialSpinner) bindings[10]
            , (com.pelleren.libs.widget.spinner.MaterialSpinner) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        // The root is cast to FrameLayout; a layout with another root type would throw
        // ClassCastException.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs last, so the rebind it requests sees every field already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set: from construction until the first executeBindings, and
     * again after each invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ignores both arguments and reports true for any id.
     */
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
     * With no expressions to evaluate, rebinding resets the flag and touches no view.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
