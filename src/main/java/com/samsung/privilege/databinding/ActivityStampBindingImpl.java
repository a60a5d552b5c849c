/*
 * Binds the stamp screen: mapBindings walks the inflated tree into sixteen slots, and the
 * constructor casts them to the views and the two include bindings the base class expects. It
 * keeps the root and an inner container for itself. The layout has no variables, so the only state
 * is one dirty bit. Every lifecycle method handles that bit under a lock and then forwards to
 * layoutStamp and then toolbarDetail, in that order.
 */
package com.samsung.privilege.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.privilege.R;

public class ActivityStampBindingImpl extends ActivityStampBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots: 0 is the root, 1 an inner container, 2 and 3 the two includes, and 4 to
        // 15 the twelve ID-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The root (index 0) holds the toolbar_detail include, which is bound into slot 3.
        sIncludes.setIncludes(0,
            new String[] {"toolbar_detail"},
            new int[] {3},
            new int[] {R.layout.toolbar_detail});
        // The container at index 1 holds inc_activity_stamp_content, bound into slot 2, so the
        // stamp content sits inside that container rather than directly under the root.
        sIncludes.setIncludes(1,
            new String[] {"inc_activity_stamp_content"},
            new int[] {2},
            new int[] {R.layout.inc_activity_stamp_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_stamp, 4);
        sViewsWithIds.put(R.id.content_stamp_activate, 5);
        sViewsWithIds.put(R.id.content_stamp_inactivate, 6);
        sViewsWithIds.put(R.id.flow_layout, 7);
        sViewsWithIds.put(R.id.image_view_arrow_detail, 8);
        sViewsWithIds.put(R.id.img_stamp_page, 9);
        sViewsWithIds.put(R.id.indicator_view_pager, 10);
        sViewsWithIds.put(R.id.tv_detail, 11);
        sViewsWithIds.put(R.id.tv_expired_date, 12);
        sViewsWithIds.put(R.id.tv_my_total_stamp, 13);
        sViewsWithIds.put(R.id.view_pager_rewards_image, 14);
        sViewsWithIds.put(R.id.view_pager_rewards_info, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The inner container from slot 1; it has no entry in the ID table and is reached through the
     * include table.
     */
    @NonNull
    private final android.view.ViewGroup mboundView1;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityStampBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityStampBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: the includes in slots 3 and 2 go to layoutStamp
        // and toolbarDetail in the middle of the list, after the slot 10 indicator.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.evtevan.flowlayout.FlowLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (me.relex.circleindicator.CircleIndicator) bindings[10]
            , (com.samsung.privilege.databinding.IncActivityStampContentBinding) bindings[2]
            , (com.samsung.privilege.databinding.ToolbarDetailBinding) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.viewpager.widget.ViewPager) bindings[14]
            , (com.pelleren.libs.widget.viewpager.WrapContentViewPager) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.ViewGroup) bindings[1];
        // Clears the container's tag as well, in the same way as the root's.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The stamp content include is invalidated before the toolbar. Both are marked before
        // requestRebind, so the next pass covers all three bindings.
        layoutStamp.invalidateAll();
        toolbarDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutStamp.hasPendingBindings()) {
            return true;
        }
        if (toolbarDetail.hasPendingBindings()) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs each include's pending bindings after this binding's own flag has been cleared.
        executeBindingsOn(layoutStamp);
        executeBindingsOn(toolbarDetail);
    }
}
