/*
 * Creates the terms-and-conditions binding from an inflated root. mapBindings fills a 7-slot
 * array, whose entries are cast to the declared types and stored through the base constructor. The
 * root is exposed as container, has its tag cleared and is then tagged with this binding. Since
 * the layout binds no variables, a requested rebind only resets the dirty flag.
 */
package com.samsung.privilege.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.privilege.R;

public class FragmentWebViewTermConditionBindingImpl extends FragmentWebViewTermConditionBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The six ids take slots 1 to 6 and slot 0 is the root, so mapBindings is asked for 7
        // slots.
        sViewsWithIds.put(R.id.content_webview, 1);
        sViewsWithIds.put(R.id.view_bg, 2);
        sViewsWithIds.put(R.id.web_view, 3);
        sViewsWithIds.put(R.id.content_agree, 4);
        sViewsWithIds.put(R.id.cb_agree, 5);
        sViewsWithIds.put(R.id.btn_next, 6);
    }
    private long mDirtyFlags = -1;

    public FragmentWebViewTermConditionBindingImpl(@Nullable DataBindingComponent component,
        @NonNull View root) {
        this(component, root, ViewDataBinding
            .mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentWebViewTermConditionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow field order rather than slot order. For example, btnNext is first
        // but reads slot 6, and container reads slot 0.
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (CheckBox) bindings[5]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[4]
            , (RelativeLayout) bindings[1]
            , (View) bindings[2]
            , (WebView) bindings[3]
        );
        // The root is reached through container, since this class keeps no separate root field.
        this.container.setTag(null);

        this.setRootTag(root);
        // This comes after the fields are set, so the binding is complete when its first rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets one bit under the lock, then asks ViewDataBinding to schedule executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting to 0 is the whole rebind for this layout.
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always returns true; no value is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
