/*
 * Binds the main screen, whose root is a DrawerLayout, to an 11-slot array filled by mapBindings.
 * Two layouts are included: toolbar_main goes inside the view at slot 1 and is stored in slot 4,
 * and drawer_menu goes inside the view at slot 2 (the menu container) and is stored in slot 3. Six
 * views with ids fill slots 5 to 10. With no variables, a bind pass just clears mDirtyFlags under
 * the lock and then runs the menu binding before the toolbar binding; hasPendingBindings checks
 * the three bindings in the same order.
 */
package com.samsung.privilege.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.privilege.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 and 1 are the root and an unnamed container, 2 is the menu, 3 and 4 are
        // the nested bindings, and 5 to 10 are the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The first argument is the slot of the view the include sits in, and the int array gives
        // the slot that receives its binding.
        sIncludes.setIncludes(1,
            new String[] {"toolbar_main"},
            new int[] {4},
            new int[] {R.layout.toolbar_main});
        sIncludes.setIncludes(2,
            new String[] {"drawer_menu"},
            new int[] {3},
            new int[] {R.layout.drawer_menu});
        // For example, R.id.text_view_login maps to slot 7, which the constructor casts to
        // TextView and passes as textViewLogin.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_login, 5);
        sViewsWithIds.put(R.id.flow_layout, 6);
        sViewsWithIds.put(R.id.text_view_login, 7);
        sViewsWithIds.put(R.id.text_view_point, 8);
        sViewsWithIds.put(R.id.view_pager_main, 9);
        sViewsWithIds.put(R.id.viewpagertab_main, 10);
    }
    /**
     * The container at slot 1 holds the included toolbar and has no id, so it is kept only here
     * and is not exposed in the public fields.
     */
    @NonNull
    private final android.view.ViewGroup mboundView1;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order; for example, slot 5 comes
        // first and the root at slot 0 comes second.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.evtevan.flowlayout.FlowLayout) bindings[6]
            , (com.samsung.privilege.databinding.DrawerMenuBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.samsung.privilege.databinding.ToolbarMainBinding) bindings[4]
            , (com.pelleren.libs.widget.viewpager.WrapContentViewPager) bindings[9]
            , (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[10]
            );
        // The root and the menu container were found through their layout tags, which are cleared
        // now that they are mapped.
        this.drawerLayout.setTag(null);
        this.menu.setTag(null);
        this.mboundView1 = (android.view.ViewGroup) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Both nested bindings are invalidated with the parent, so a full refresh reaches the
        // drawer menu and the toolbar.
        incMenu.invalidateAll();
        toolbarMain.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true as soon as any one of the three bindings has pending work; the children are
        // checked outside this binding's lock.
        if (incMenu.hasPendingBindings()) {
            return true;
        }
        if (toolbarMain.hasPendingBindings()) {
            return true;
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
        // Nothing observable is bound, so the answer is always false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the children run, so a request raised while they bind sets the flag
            // again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(incMenu);
        executeBindingsOn(toolbarMain);
    }
}
