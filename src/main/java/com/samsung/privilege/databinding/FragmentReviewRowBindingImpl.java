/*
 * Builds the review row binding from an inflated root. mapBindings walks the view tree once and
 * fills a 14-slot array, and the private constructor casts each slot into the base class fields.
 * It then tags the root with this binding and marks it dirty. The layout declares no variables, so
 * a rebind only clears the dirty flag, and all view content is set by callers through the base
 * class fields.
 */
package com.samsung.privilege.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.privilege.R;
import com.samsung.privilege.control.ShapeImageView;

public class FragmentReviewRowBindingImpl extends FragmentReviewRowBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array. Slot 0 is kept for the root, so
        // ids start at 1, and the highest slot, 13, gives the array size of 14 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_view, 1);
        sViewsWithIds.put(R.id.imageProfile, 2);
        sViewsWithIds.put(R.id.textDisplay, 3);
        sViewsWithIds.put(R.id.textCreateTime, 4);
        sViewsWithIds.put(R.id.textPost, 5);
        sViewsWithIds.put(R.id.imageSticker, 6);
        sViewsWithIds.put(R.id.layout_comment, 7);
        sViewsWithIds.put(R.id.text_view_comment, 8);
        sViewsWithIds.put(R.id.layout_like, 9);
        sViewsWithIds.put(R.id.img_like, 10);
        sViewsWithIds.put(R.id.text_view_like, 11);
        sViewsWithIds.put(R.id.imagePost, 12);
        sViewsWithIds.put(R.id.imageHeader, 13);
    }
    /**
     * Starts with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentReviewRowBindingImpl(@Nullable DataBindingComponent component,
        @NonNull View root) {
        this(component, root, ViewDataBinding
            .mapBindings(component, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentReviewRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked by id, not by position. For example, imageHeader is registered as 13,
        // so bindings[13] becomes the second view argument. If the layout changes a view's type,
        // the matching cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[13]
            , (ImageView) bindings[12]
            , (ShapeImageView) bindings[2]
            , (ImageView) bindings[6]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
        );
        // The root RelativeLayout has no id entry; mapBindings puts it in slot 0.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.setRootTag(root);
        // Runs last, after every field is assigned, so the scheduled rebind sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag access is guarded by this object's lock because invalidation and the scheduled
        // rebind may happen on different threads.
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
    protected void executeBindings() {
        synchronized(this) {
                // There are no variables to apply; clearing the flag is what lets
                // hasPendingBindings return false afterwards.
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as accepted without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
