/*
 * Fills the shipping-address binding's fields from the inflated dialog and keeps a single dirty
 * flag for the binding framework. The static map places 26 view ids into slots 1 to 26.
 * mapBindings returns a 27-slot array with the FrameLayout root in slot 0, and the private
 * constructor casts each slot into the parent's constructor. A pass is requested at the end of
 * construction. executeBindings then only clears the flag, and hasPendingBindings reports whether
 * it is still set.
 */
package com.samsung.privilege.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.privilege.R;

public class CustomDialogShippingAddressBindingImpl extends CustomDialogShippingAddressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The slot numbers decide where each view lands. For example, edt_first_name maps to 4, so
        // bindings[4] is passed where the parent expects edtFirstName.
        sViewsWithIds.put(R.id.text_view_header, 1);
        sViewsWithIds.put(R.id.content_scroll, 2);
        sViewsWithIds.put(R.id.content_root, 3);
        sViewsWithIds.put(R.id.edt_first_name, 4);
        sViewsWithIds.put(R.id.text_view_hint_first_name, 5);
        sViewsWithIds.put(R.id.edt_last_name, 6);
        sViewsWithIds.put(R.id.text_view_hint_last_name, 7);
        sViewsWithIds.put(R.id.edt_address_road, 8);
        sViewsWithIds.put(R.id.text_view_hint_address, 9);
        sViewsWithIds.put(R.id.edt_zip_code, 10);
        sViewsWithIds.put(R.id.text_view_hint_zipcode, 11);
        sViewsWithIds.put(R.id.spn_province, 12);
        sViewsWithIds.put(R.id.text_view_hint_province, 13);
        sViewsWithIds.put(R.id.spn_district, 14);
        sViewsWithIds.put(R.id.text_view_hint_district, 15);
        sViewsWithIds.put(R.id.image_view_arrow_district, 16);
        sViewsWithIds.put(R.id.spn_sub_district, 17);
        sViewsWithIds.put(R.id.text_view_hint_sub_district, 18);
        sViewsWithIds.put(R.id.image_view_arrow_sub_district, 19);
        sViewsWithIds.put(R.id.LayoutDefaultAddress, 20);
        sViewsWithIds.put(R.id.cb_term, 21);
        sViewsWithIds.put(R.id.content_confirm, 22);
        sViewsWithIds.put(R.id.btn_negative, 23);
        sViewsWithIds.put(R.id.spacer, 24);
        sViewsWithIds.put(R.id.btn_positive, 25);
        sViewsWithIds.put(R.id.progress_pv_circular_colors, 26);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public CustomDialogShippingAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the root plus the 26 mapped ids. An id missing from the layout leaves its slot
        // null, and that null would then be stored in a field marked NonNull.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private CustomDialogShippingAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order. spn_province sits in slot
        // 12 and spn_district in slot 14, yet bindings[14] comes first because the parent lists
        // spnDistrict before spnProvince.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[25]
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (com.rey.material.widget.ProgressView) bindings[26]
            , (android.widget.Space) bindings[24]
            , (com.pelleren.libs.widget.spinner.MaterialSpinner) bindings[14]
            , (com.pelleren.libs.widget.spinner.MaterialSpinner) bindings[12]
            , (com.pelleren.libs.widget.spinner.MaterialSpinner) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            );
        // The root FrameLayout stays private here, since the parent has no field for it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view. This has to happen before invalidateAll so that
        // the requested rebind belongs to a binding that is fully set up.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x1, which is the single flag this binding uses. The synchronized
                // block keeps this write from interleaving with the reads in hasPendingBindings
                // and the reset in executeBindings.
                mDirtyFlags = 0x1L;
        }
        // Asks the framework to schedule executeBindings, which will clear the flag set just
        // above.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push into the views, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
