/*
 * Fills the show-code binding's fields from the inflated dialog and tracks one dirty flag.
 * mapBindings places the root in slot 0 and the 24 mapped ids in slots 1 to 24 of a 25-slot array.
 * The private constructor casts every slot into the parent, including slot 0 as contentDialog, so
 * this class needs no separate root field. The rebind requested during construction only clears
 * the flag, because no values are bound.
 */
package com.samsung.privilege.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.privilege.R;

public class CustomDialogShowCodeBindingImpl extends CustomDialogShowCodeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These ids are assigned slots 1 to 24 in the order they are listed, and slot 0 is left
        // for the root.
        sViewsWithIds.put(R.id.content_header, 1);
        sViewsWithIds.put(R.id.tv_redeem_on, 2);
        sViewsWithIds.put(R.id.btn_negative, 3);
        sViewsWithIds.put(R.id.flow_layout, 4);
        sViewsWithIds.put(R.id.svCondition, 5);
        sViewsWithIds.put(R.id.content_samsung_pay, 6);
        sViewsWithIds.put(R.id.text_view_pay_with, 7);
        sViewsWithIds.put(R.id.contentSwiftBarcode, 8);
        sViewsWithIds.put(R.id.tvSerial, 9);
        sViewsWithIds.put(R.id.contentBarcode, 10);
        sViewsWithIds.put(R.id.imgBarcode, 11);
        sViewsWithIds.put(R.id.tvSerialBarcode, 12);
        sViewsWithIds.put(R.id.contentQRCode, 13);
        sViewsWithIds.put(R.id.imgQRcode, 14);
        sViewsWithIds.put(R.id.tvSerialQRCode, 15);
        sViewsWithIds.put(R.id.btnSwithToSerial, 16);
        sViewsWithIds.put(R.id.btnSwithToBarcode, 17);
        sViewsWithIds.put(R.id.btnSwithToQRCode, 18);
        sViewsWithIds.put(R.id.contentTime, 19);
        sViewsWithIds.put(R.id.imgProcess, 20);
        sViewsWithIds.put(R.id.tv_code_expire_in, 21);
        sViewsWithIds.put(R.id.tvTimeLeft, 22);
        sViewsWithIds.put(R.id.tvMsg, 23);
        sViewsWithIds.put(R.id.wvDisplay, 24);
    }

    public CustomDialogShowCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots hold the root and the 24 mapped ids. An id absent from the layout would leave a
        // null slot behind.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private CustomDialogShowCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order. For example, btnSwithToSerial is in slot
        // 16 but goes in as the fourth argument, after the barcode and QR switches from slots 17
        // and 18.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[19]
            , (com.evtevan.flowlayout.FlowLayout) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.webkit.WebView) bindings[24]
            );
        // The root is reachable here only as contentDialog, so its tag is cleared through that
        // field rather than through an mboundView0.
        this.contentDialog.setTag(null);
        // Attaches this binding to the root before invalidateAll requests the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag bit this binding uses. Holding the lock on this keeps the
                // write ordered with the flag reads in hasPendingBindings and executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without keeping the value, so no call can change what
        // executeBindings does.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole pass, and after it hasPendingBindings returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the 0 passed to super means no local fields are observed.
        return false;
    }
}
