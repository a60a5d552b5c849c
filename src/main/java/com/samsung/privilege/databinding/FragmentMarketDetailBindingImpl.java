/*
 * Builds the binding for a detail layout that nests a second binding. The static tables say the
 * view in slot 1 includes inc_market_detail_color_size as slot 2, and 45 id-matched views fill
 * slots 3 to 47. mapBindings fills a 48-slot array, and the private constructor hands every slot
 * except 1 to the base class, including the root RelativeLayout at slot 0 and the nested binding
 * at slot 2. invalidateAll, hasPendingBindings and executeBindings each act on this binding's
 * dirty flag and then on the nested binding incMarket, so this binding reports and runs pending
 * work for both.
 */
package com.samsung.privilege.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.privilege.R;

public class FragmentMarketDetailBindingImpl extends FragmentMarketDetailBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table gets the same size, 48, as the bindings array, so slot indexes line up
        // between the two.
        sIncludes = new ViewDataBinding.IncludedLayouts(48);
        // Registers one include under slot 1: the view at slot 1 holds
        // inc_market_detail_color_size, whose binding is stored in slot 2. The three arrays are
        // parallel, with one entry per include.
        sIncludes.setIncludes(1,
            new String[] {"inc_market_detail_color_size"},
            new int[] {2},
            new int[] {R.layout.inc_market_detail_color_size});
        // Ids start at slot 3 because slots 0 to 2 are taken by the root, the include's parent and
        // the included binding. With 45 ids, the last one lands at slot 47.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnComment, 3);
        sViewsWithIds.put(R.id.btnLike, 4);
        sViewsWithIds.put(R.id.btn_redeem, 5);
        sViewsWithIds.put(R.id.btn_redeem_detail, 6);
        sViewsWithIds.put(R.id.btnShare, 7);
        sViewsWithIds.put(R.id.contain_price, 8);
        sViewsWithIds.put(R.id.containRelated, 9);
        sViewsWithIds.put(R.id.content_media, 10);
        sViewsWithIds.put(R.id.content_point_like_system, 11);
        sViewsWithIds.put(R.id.content_redeem, 12);
        sViewsWithIds.put(R.id.content_seemore_detail, 13);
        sViewsWithIds.put(R.id.image_view_arrow_detail, 14);
        sViewsWithIds.put(R.id.imgCover, 15);
        sViewsWithIds.put(R.id.imgPlay, 16);
        sViewsWithIds.put(R.id.indicator_view_pager, 17);
        sViewsWithIds.put(R.id.lnCommentContain, 18);
        sViewsWithIds.put(R.id.lnConditionInfoTab, 19);
        sViewsWithIds.put(R.id.lnLikeContain, 20);
        sViewsWithIds.put(R.id.lnSocialContain, 21);
        sViewsWithIds.put(R.id.related_view_pager, 22);
        sViewsWithIds.put(R.id.scrollView, 23);
        sViewsWithIds.put(R.id.text_view_agency, 24);
        sViewsWithIds.put(R.id.textViewCondition, 25);
        sViewsWithIds.put(R.id.textViewDetailShopAddress, 26);
        sViewsWithIds.put(R.id.textViewDetailShopDelivered, 27);
        sViewsWithIds.put(R.id.textViewDetailShopTel, 28);
        sViewsWithIds.put(R.id.textViewDetailShopWebsite, 29);
        sViewsWithIds.put(R.id.textViewDetails, 30);
        sViewsWithIds.put(R.id.text_view_discount, 31);
        sViewsWithIds.put(R.id.text_view_full_price, 32);
        sViewsWithIds.put(R.id.textViewLocation, 33);
        sViewsWithIds.put(R.id.text_view_point, 34);
        sViewsWithIds.put(R.id.text_view_price, 35);
        sViewsWithIds.put(R.id.text_view_time_left, 36);
        sViewsWithIds.put(R.id.text_view_title, 37);
        sViewsWithIds.put(R.id.tvComment, 38);
        sViewsWithIds.put(R.id.tv_condition_header, 39);
        sViewsWithIds.put(R.id.tv_description_header, 40);
        sViewsWithIds.put(R.id.tv_info_header, 41);
        sViewsWithIds.put(R.id.tvLike, 42);
        sViewsWithIds.put(R.id.tv_location_header, 43);
        sViewsWithIds.put(R.id.tv_related_header, 44);
        sViewsWithIds.put(R.id.videoLayout, 45);
        sViewsWithIds.put(R.id.view_pager, 46);
        sViewsWithIds.put(R.id.webView, 47);
    }
    /**
     * The include's parent, taken from slot 1. It has no entry in sViewsWithIds and is typed only
     * as ViewGroup. It is kept here rather than passed to the base class.
     */
    @NonNull
    private final android.view.ViewGroup mboundView1;
    /**
     * Follows the same dirty-flag protocol as the other bindings: all ones at creation, 0x1 after
     * invalidateAll, and 0 after a pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMarketDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 48 covers slots 0 to 47. An id table entry above 47 would fall outside the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }

    private FragmentMarketDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in base-constructor order, not numeric order. Slot 0, the root
        // RelativeLayout, goes eighth, the included binding at slot 2 goes sixteenth, and slot 1
        // is skipped. Several casts name widget classes from other libraries, so the layout must
        // use those exact types or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (me.grantland.widget.AutofitTextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (com.samsung.privilege.databinding.IncMarketDetailColorSizeBinding) bindings[2]
            , (me.relex.circleindicator.CircleIndicator) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager) bindings[22]
            , (androidx.core.widget.NestedScrollView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.RelativeLayout) bindings[45]
            , (androidx.viewpager.widget.ViewPager) bindings[46]
            , (com.samsung.privilege.control.webview.VideoEnabledWebView) bindings[47]
            );
        // Clears the tags on the base field container and on slot 1 once mapping is done. It then
        // ties the root to this binding and queues the first pass through invalidateAll.
        this.container.setTag(null);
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
        // Invalidating the nested binding too means that a full refresh here also rebinds the
        // included layout, rather than leaving its flag as it was.
        incMarket.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending nested binding counts as pending here, so callers waiting on this binding see
        // work left in either one.
        if (incMarket.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Ignores both arguments and returns true whatever the id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, since the base was given a count of 0, so no change
        // needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending pass from inside this one, after this binding's flag
        // is cleared, so a single executeBindings call settles both.
        executeBindingsOn(incMarket);
    }
}
