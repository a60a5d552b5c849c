/*
 * Binds an included layout that has a LinearLayout root and nine mapped views. A 10-slot array
 * from mapBindings holds the root in slot 0 and the ids listed in the static table in slots 1 to
 * 9; the constructor casts these to layouts, images and text views and hands them to the base
 * class in slot order. Slot 8 is cast to a library text view subclass, so changing that view's
 * type in the layout would fail with a class cast exception. No variables are declared, so the
 * dirty flag only records that a bind pass is pending.
 */
package com.samsung.privilege.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.privilege.R;

public class IncBackcardCodeBindingImpl extends IncBackcardCodeBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_card_code, 1);
        sViewsWithIds.put(R.id.content_code_switch, 2);
        sViewsWithIds.put(R.id.content_show_code, 3);
        sViewsWithIds.put(R.id.content_show_time, 4);
        sViewsWithIds.put(R.id.content_show_time_out, 5);
        sViewsWithIds.put(R.id.imgBarcode, 6);
        sViewsWithIds.put(R.id.img_code_switch, 7);
        sViewsWithIds.put(R.id.text_view_code, 8);
        sViewsWithIds.put(R.id.text_view_time_left, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits are set at first; invalidateAll in the constructor narrows this to 0x1, and either
     * value reads as pending until executeBindings stores 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public IncBackcardCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private IncBackcardCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.pelleren.libs.widget.text.LetterSpacingTextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written only under this object's lock: here, in hasPendingBindings
        // and in executeBindings. The rebind request is made outside the lock.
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

    /**
     * No observable fields are tracked, so no field change can trigger a rebind.
     */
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
