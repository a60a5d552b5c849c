/*
 * Binds a FrameLayout-rooted form layout whose 39 identified children map to slots 1 to 39 of a
 * 40-slot array built by mapBindings. The private constructor casts each slot to its widget type
 * and passes all of them to the superclass in one call. It then clears the root's tag, stores this
 * binding on the root, and marks everything dirty through invalidateAll. There are no variables,
 * expressions or observed fields, so each binding pass only clears mDirtyFlags.
 */
package com.samsung.privilege.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.privilege.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each of the 39 ids gets a distinct slot from 1 to 39, in the same alphabetical order as
        // the superclass parameters. For example, R.id.edt_email is slot 10 and becomes edtEmail,
        // the second EditText argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_delete, 1);
        sViewsWithIds.put(R.id.btn_update, 2);
        sViewsWithIds.put(R.id.content_beacon, 3);
        sViewsWithIds.put(R.id.content_email, 4);
        sViewsWithIds.put(R.id.content_email_header, 5);
        sViewsWithIds.put(R.id.content_header_interest, 6);
        sViewsWithIds.put(R.id.content_interest, 7);
        sViewsWithIds.put(R.id.content_name, 8);
        sViewsWithIds.put(R.id.edt_address, 9);
        sViewsWithIds.put(R.id.edt_email, 10);
        sViewsWithIds.put(R.id.edt_first_name, 11);
        sViewsWithIds.put(R.id.edt_last_name, 12);
        sViewsWithIds.put(R.id.edt_mobile_number, 13);
        sViewsWithIds.put(R.id.flow_layout, 14);
        sViewsWithIds.put(R.id.header_address, 15);
        sViewsWithIds.put(R.id.header_address_shipping, 16);
        sViewsWithIds.put(R.id.image_view_arrow_birthdate, 17);
        sViewsWithIds.put(R.id.image_view_interest_category, 18);
        sViewsWithIds.put(R.id.image_view_lock_birthdate, 19);
        sViewsWithIds.put(R.id.image_view_lock_email, 20);
        sViewsWithIds.put(R.id.image_view_lock_first_name, 21);
        sViewsWithIds.put(R.id.image_view_lock_gender, 22);
        sViewsWithIds.put(R.id.image_view_lock_last_name, 23);
        sViewsWithIds.put(R.id.img_capture, 24);
        sViewsWithIds.put(R.id.img_profile, 25);
        sViewsWithIds.put(R.id.radio_group_gender, 26);
        sViewsWithIds.put(R.id.rb_female, 27);
        sViewsWithIds.put(R.id.rb_male, 28);
        sViewsWithIds.put(R.id.recycler_view, 29);
        sViewsWithIds.put(R.id.scroll, 30);
        sViewsWithIds.put(R.id.switch_notification, 31);
        sViewsWithIds.put(R.id.text_view_address_shipping, 32);
        sViewsWithIds.put(R.id.tv_birth_date, 33);
        sViewsWithIds.put(R.id.tv_device_model, 34);
        sViewsWithIds.put(R.id.tv_full_name, 35);
        sViewsWithIds.put(R.id.tv_market_opt, 36);
        sViewsWithIds.put(R.id.tv_point, 37);
        sViewsWithIds.put(R.id.tv_policy, 38);
        sViewsWithIds.put(R.id.tv_term, 39);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 is one root slot plus the 39 ids. A size below the largest slot plus one would make
        // mapBindings index past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    private FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is skipped in these arguments because it holds the root, which is assigned
        // separately below. The arguments run from slot 1 to 39 in order, matching the superclass
        // parameter list one to one.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (com.evtevan.flowlayout.FlowLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.RadioGroup) bindings[26]
            , (android.widget.RadioButton) bindings[27]
            , (android.widget.RadioButton) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (com.github.ksoichiro.android.observablescrollview.ObservableScrollView) bindings[30]
            , (android.widget.Switch) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the plain tag mapBindings used to recognise the root before this binding is
        // recorded on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against hasPendingBindings or executeBindings running on
        // another thread. requestRebind is called outside it.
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

    /**
     * Accepts any id and discards the value, returning true without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, since the constructor registered 0 local fields to observe.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply, so clearing the flags is the whole pass. Afterwards
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
