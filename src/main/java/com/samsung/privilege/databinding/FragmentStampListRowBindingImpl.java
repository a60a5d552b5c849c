/*
 * Creates the stamp list row binding. mapBindings fills a 13-slot array, and the constructor casts
 * it into the base class fields. The root goes straight into layoutItem instead of a private
 * field, so this class holds only the dirty flag as its own state. After tagging the root, the
 * constructor requests a rebind. Rebinding applies nothing, because the row declares no variables.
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

import com.lijiankun24.shadowlayout.ShadowLayout;
import com.samsung.privilege.R;
import com.samsung.privilege.control.ShapeImageView;

public class FragmentStampListRowBindingImpl extends FragmentStampListRowBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Twelve ids take slots 1 to 12, and slot 0 holds the root, giving the array size of 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view_cover, 1);
        sViewsWithIds.put(R.id.content_inactivate, 2);
        sViewsWithIds.put(R.id.img_stamp, 3);
        sViewsWithIds.put(R.id.tv_detail, 4);
        sViewsWithIds.put(R.id.content_activate_stamp, 5);
        sViewsWithIds.put(R.id.text_view_activate, 6);
        sViewsWithIds.put(R.id.content_activate, 7);
        sViewsWithIds.put(R.id.content_branch, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.content_get_stamp, 10);
        sViewsWithIds.put(R.id.text_view_get_stamp, 11);
        sViewsWithIds.put(R.id.tv_have_stamp, 12);
    }
    /**
     * Begins with all bits set, so the binding is pending until its first rebind clears it.
     */
    private long mDirtyFlags = -1;

    public FragmentStampListRowBindingImpl(@Nullable DataBindingComponent component,
        @NonNull View root) {
        this(component, root, ViewDataBinding
            .mapBindings(component, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentStampListRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the arguments differs from the slot order. For example, contentActivate is
        // first but comes from slot 7, and layoutItem takes slot 0, the root ShadowLayout.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[1]
            , (ShapeImageView) bindings[3]
            , (ShadowLayout) bindings[0]
            , (TextView) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
        );
        // Uses the field because the root has no separate reference here.
        this.layoutItem.setTag(null);

        this.setRootTag(root);
        // Marking the binding dirty here schedules the first rebind once the binding is fully
        // built.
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
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }
}
