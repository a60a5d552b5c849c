/*
 * Builds the concrete binding for the detail layout by looking up every view once and handing the
 * results to the abstract parent. The static tables give each view a slot in a 52-entry array that
 * the base class's mapBindings fills from the inflated root. The private constructor then casts
 * each slot into the matching parent parameter. After construction, invalidateAll marks the
 * binding dirty and schedules a rebind. executeBindings sets no view values of its own: it clears
 * the dirty flags and forwards to the included layout's binding, and hasPendingBindings and
 * invalidateAll likewise always consult or reset that child.
 */
package com.samsung.privilege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.privilege.R;

public class FragmentMarketDetailAdsBindingImpl extends FragmentMarketDetailAdsBinding  {

    /**
     * Describes the one included layout; it is shared by every instance and is built once in the
     * static block below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 52 is the total slot count, indices 0 to 51, and must match the size passed to
        // mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(52);
        // The include sits inside the view at slot 1, and its binding is stored in slot 2, which
        // is where the constructor later reads incMarket from.
        sIncludes.setIncludes(1, 
            new String[] {"inc_market_detail_color_size"},
            new int[] {2},
            new int[] {R.layout.inc_market_detail_color_size});
        // Maps each view id to its slot, covering slots 3 to 51; slot 0 is the root, slot 1 the
        // frame wrapping the include and slot 2 the include's binding. For example,
        // R.id.btnComment maps to 45, and the private constructor passes bindings[45] as its first
        // view argument, which the parent stores as btnComment.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.text_view_agency, 4);
        sViewsWithIds.put(R.id.content_media, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
        sViewsWithIds.put(R.id.webView, 7);
        sViewsWithIds.put(R.id.imgCover, 8);
        sViewsWithIds.put(R.id.imgPlay, 9);
        sViewsWithIds.put(R.id.indicator_view_pager, 10);
        sViewsWithIds.put(R.id.content_point_like_system, 11);
        sViewsWithIds.put(R.id.text_view_point, 12);
        sViewsWithIds.put(R.id.lnLikeContain, 13);
        sViewsWithIds.put(R.id.btnLike, 14);
        sViewsWithIds.put(R.id.tvLike, 15);
        sViewsWithIds.put(R.id.text_view_title, 16);
        sViewsWithIds.put(R.id.text_view_time_left, 17);
        sViewsWithIds.put(R.id.tv_description_header, 18);
        sViewsWithIds.put(R.id.textViewDetails, 19);
        sViewsWithIds.put(R.id.content_seemore_detail, 20);
        sViewsWithIds.put(R.id.image_view_arrow_detail, 21);
        sViewsWithIds.put(R.id.lnConditionInfoTab, 22);
        sViewsWithIds.put(R.id.tv_condition_header, 23);
        sViewsWithIds.put(R.id.tv_location_header, 24);
        sViewsWithIds.put(R.id.textViewCondition, 25);
        sViewsWithIds.put(R.id.textViewLocation, 26);
        sViewsWithIds.put(R.id.containRelated, 27);
        sViewsWithIds.put(R.id.tv_related_header, 28);
        sViewsWithIds.put(R.id.related_view_pager, 29);
        sViewsWithIds.put(R.id.content_redeem, 30);
        sViewsWithIds.put(R.id.btn_redeem, 31);
        sViewsWithIds.put(R.id.btn_redeem_detail, 32);
        sViewsWithIds.put(R.id.main_dl_pb1, 33);
        sViewsWithIds.put(R.id.tvPercentLoader, 34);
        sViewsWithIds.put(R.id.videoLayout, 35);
        sViewsWithIds.put(R.id.contain_price, 36);
        sViewsWithIds.put(R.id.text_view_discount, 37);
        sViewsWithIds.put(R.id.text_view_discount_off, 38);
        sViewsWithIds.put(R.id.text_view_full_price, 39);
        sViewsWithIds.put(R.id.text_view_price, 40);
        sViewsWithIds.put(R.id.text_view_baht, 41);
        sViewsWithIds.put(R.id.lnSocialContain, 42);
        sViewsWithIds.put(R.id.btnShare, 43);
        sViewsWithIds.put(R.id.lnCommentContain, 44);
        sViewsWithIds.put(R.id.btnComment, 45);
        sViewsWithIds.put(R.id.tvComment, 46);
        sViewsWithIds.put(R.id.tv_info_header, 47);
        sViewsWithIds.put(R.id.textViewDetailShopDelivered, 48);
        sViewsWithIds.put(R.id.textViewDetailShopTel, 49);
        sViewsWithIds.put(R.id.textViewDetailShopAddress, 50);
        sViewsWithIds.put(R.id.textViewDetailShopWebsite, 51);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    /**
     * mapBindings walks root once and returns the filled 52-slot array, which the private
     * constructor consumes; an id absent from the inflated layout leaves its slot null.
     */
    public FragmentMarketDetailAdsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private FragmentMarketDetailAdsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count for the base class. The casts follow the parent
        // constructor's parameter order, not slot order, so each index here must agree with the id
        // table above or the wrong view lands in a field.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[14]
            , (me.grantland.widget.AutofitTextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.samsung.privilege.databinding.IncMarketDetailColorSizeBinding) bindings[2]
            , (me.relex.circleindicator.CircleIndicator) bindings[10]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.ProgressBar) bindings[33]
            , (com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager) bindings[29]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[28]
            , (android.widget.RelativeLayout) bindings[35]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            , (com.samsung.privilege.control.webview.VideoEnabledWebView) bindings[7]
            );
        // After lookup, the tags on the root and on the wrapper frame are set to null.
        this.container.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so the binding can later be retrieved from that
        // view.
        setRootTag(root);
        // Runs last so every field, including incMarket, is set before the first rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets bit 1 under the lock, then invalidates the child before requesting a rebind, so the
        // next pass runs both this binding's update and the included binding's.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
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
        if (incMarket.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
        executeBindingsOn(incMarket);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
