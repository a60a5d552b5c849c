/*
 * Binds the registration layout using 32 slots: the root LinearLayout at 0, the included
 * toolbar_detail binding at 1, and thirty views with ids at slots 2 to 31. The static tables tell
 * mapBindings where each view goes, and the private constructor casts every slot into the parent's
 * positional parameters. The layout has no variables, so each bind pass only clears mDirtyFlags
 * under the instance lock and runs the toolbar binding. invalidateAll and hasPendingBindings
 * include the toolbar's state.
 */
package com.samsung.privilege.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.privilege.R;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirty-two slots, the same count passed to mapBindings; adding a view with an id means
        // raising both.
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        // The toolbar is included inside the root (slot 0) and its binding is stored in slot 1.
        sIncludes.setIncludes(0,
            new String[] {"toolbar_detail"},
            new int[] {1},
            new int[] {R.layout.toolbar_detail});
        // Ids map to slots 2 to 31 in alphabetical order of id; for example, R.id.edt_email maps
        // to slot 11, which the constructor casts to EditText and passes as edtEmail.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_update, 2);
        sViewsWithIds.put(R.id.cb_market_opt, 3);
        sViewsWithIds.put(R.id.cb_privacy, 4);
        sViewsWithIds.put(R.id.cb_term, 5);
        sViewsWithIds.put(R.id.content_email, 6);
        sViewsWithIds.put(R.id.content_email_header, 7);
        sViewsWithIds.put(R.id.content_interest, 8);
        sViewsWithIds.put(R.id.content_mobile_number, 9);
        sViewsWithIds.put(R.id.edt_address, 10);
        sViewsWithIds.put(R.id.edt_email, 11);
        sViewsWithIds.put(R.id.edt_first_name, 12);
        sViewsWithIds.put(R.id.edt_last_name, 13);
        sViewsWithIds.put(R.id.edt_mobile_number, 14);
        sViewsWithIds.put(R.id.flow_layout, 15);
        sViewsWithIds.put(R.id.header_address, 16);
        sViewsWithIds.put(R.id.image_view_arrow_birthdate, 17);
        sViewsWithIds.put(R.id.image_view_lock_birthdate, 18);
        sViewsWithIds.put(R.id.image_view_lock_email, 19);
        sViewsWithIds.put(R.id.image_view_lock_first_name, 20);
        sViewsWithIds.put(R.id.image_view_lock_gender, 21);
        sViewsWithIds.put(R.id.image_view_lock_last_name, 22);
        sViewsWithIds.put(R.id.image_view_lock_mobile, 23);
        sViewsWithIds.put(R.id.radio_group_gender, 24);
        sViewsWithIds.put(R.id.rb_female, 25);
        sViewsWithIds.put(R.id.rb_male, 26);
        sViewsWithIds.put(R.id.recycler_view, 27);
        sViewsWithIds.put(R.id.tv_birth_date, 28);
        sViewsWithIds.put(R.id.tv_market_opt, 29);
        sViewsWithIds.put(R.id.tv_policy, 30);
        sViewsWithIds.put(R.id.tv_term, 31);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll then sets it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 32 here, the 32 given to IncludedLayouts and the highest slot index read in the
        // constructor must stay consistent, or the casts read the wrong slot or go out of bounds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    private ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order; the toolbar binding from slot 1 goes
        // between the RecyclerView from slot 27 and the TextView from slot 28, because toolbarMain
        // falls there in that order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (com.evtevan.flowlayout.FlowLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.RadioGroup) bindings[24]
            , (android.widget.RadioButton) bindings[25]
            , (android.widget.RadioButton) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (com.samsung.privilege.databinding.ToolbarDetailBinding) bindings[1]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared once the root has been captured in slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidates the toolbar along with the parent, so a full refresh reaches both.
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
        // Checked outside this binding's lock; a dirty toolbar alone is enough to report pending
        // work.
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
        // No observable fields are bound, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared before the toolbar runs, so an invalidate made during that pass
            // is kept.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarMain);
    }
}
