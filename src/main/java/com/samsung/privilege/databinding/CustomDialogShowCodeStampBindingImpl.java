/*
 * Builds the concrete binding for a layout with fourteen id-mapped views and no variables. The
 * public constructor has mapBindings walk the root and fill a fifteen-slot array from the id
 * table, then each slot is cast for the parent class. Because nothing is bound, the dirty flag
 * only records whether a pass is pending: invalidateAll raises it, hasPendingBindings reports it
 * and executeBindings clears it.
 */
package com.samsung.privilege.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.privilege.R;

public class CustomDialogShowCodeStampBindingImpl extends CustomDialogShowCodeStampBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is filled
        // outside this table, so the ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_negative, 1);
        sViewsWithIds.put(R.id.content_code_switch, 2);
        sViewsWithIds.put(R.id.content_item, 3);
        sViewsWithIds.put(R.id.content_show_time, 4);
        sViewsWithIds.put(R.id.content_show_time_out, 5);
        sViewsWithIds.put(R.id.flow_layout, 6);
        sViewsWithIds.put(R.id.imgBarcode, 7);
        sViewsWithIds.put(R.id.img_barcode_blur, 8);
        sViewsWithIds.put(R.id.img_code_switch, 9);
        sViewsWithIds.put(R.id.img_stamp, 10);
        sViewsWithIds.put(R.id.text_view_code, 11);
        sViewsWithIds.put(R.id.text_view_time_left, 12);
        sViewsWithIds.put(R.id.tvMsg, 13);
        sViewsWithIds.put(R.id.tv_name, 14);
    }
    /**
     * Starts with every bit set, but invalidateAll replaces that with 1 before the constructor
     * returns.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CustomDialogShowCodeStampBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the fourteen ids in the table plus slot 0, so every value put in the table is a
        // valid index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private CustomDialogShowCodeStampBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the FrameLayout, is passed third rather than first because the parent's
        // arguments follow field order, not slot order. Every other slot is passed in ascending
        // order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.evtevan.flowlayout.FlowLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.samsung.privilege.control.ShapeImageView) bindings[10]
            , (com.pelleren.libs.widget.text.LetterSpacingTextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tag on the view taken from slot 0, then setRootTag links the root to this
        // binding, and invalidateAll schedules the first pass.
        this.contentDialog.setTag(null);
        setRootTag(root);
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
