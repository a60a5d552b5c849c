/*
 * Holds typed references to the views of a detail layout so screen code can reach them without
 * searching the view tree. The layout includes pagers, a web view, a progress bar, price and
 * discount text views, and a nested binding for an included layout. The protected constructor is
 * the only place the fields are set: a subclass locates every view and passes each one in
 * parameter order, and the constructor stores it in a final field. It also registers the included
 * binding as a child of this one, so that child's pending updates are driven through this binding.
 * No field is reassigned after construction, so a reference read once stays valid for the
 * binding's lifetime.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.samsung.privilege.control.webview.VideoEnabledWebView;

import me.grantland.widget.AutofitTextView;
import me.relex.circleindicator.CircleIndicator;

/**
 * Abstract, so only a subclass that does the view lookup can create an instance, while the data
 * binding base class supplies rebind scheduling and locking.
 */
public abstract class FragmentMarketDetailAdsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnComment;
  @NonNull
  public final ImageView btnLike;
  @NonNull
  public final AutofitTextView btnRedeem;
  @NonNull
  public final TextView btnRedeemDetail;
  @NonNull
  public final LinearLayout btnShare;
  @NonNull
  public final LinearLayout containPrice;
  @NonNull
  public final LinearLayout containRelated;
  /**
   * Root view of the layout; the subclass fills it from slot 0 of its lookup array rather than
   * from a view id.
   */
  @NonNull
  public final RelativeLayout container;
  @NonNull
  public final RelativeLayout contentMedia;
  @NonNull
  public final LinearLayout contentPointLikeSystem;
  @NonNull
  public final LinearLayout contentRedeem;
  @NonNull
  public final LinearLayout contentSeemoreDetail;
  @NonNull
  public final ImageView imageViewArrowDetail;
  @NonNull
  public final ImageView imgCover;
  @NonNull
  public final ImageView imgPlay;
  /**
   * A nested binding rather than a plain View: the included layout's own views are reached through
   * its fields, and its updates run whenever this binding executes, because the constructor
   * registers it as a contained binding.
   */
  @NonNull
  public final IncMarketDetailColorSizeBinding incMarket;
  @NonNull
  public final CircleIndicator indicatorViewPager;
  @NonNull
  public final LinearLayout lnCommentContain;
  @NonNull
  public final LinearLayout lnConditionInfoTab;
  @NonNull
  public final LinearLayout lnLikeContain;
  @NonNull
  public final LinearLayout lnSocialContain;
  @NonNull
  public final ProgressBar mainDlPb1;
  @NonNull
  public final RecyclerViewPager relatedViewPager;
  @NonNull
  public final NestedScrollView scrollView;
  @NonNull
  public final TextView textViewAgency;
  @NonNull
  public final TextView textViewBaht;
  @NonNull
  public final TextView textViewCondition;
  @NonNull
  public final TextView textViewDetailShopAddress;
  @NonNull
  public final TextView textViewDetailShopDelivered;
  @NonNull
  public final TextView textViewDetailShopTel;
  @NonNull
  public final TextView textViewDetailShopWebsite;
  @NonNull
  public final TextView textViewDetails;
  @NonNull
  public final TextView textViewDiscount;
  @NonNull
  public final TextView textViewDiscountOff;
  @NonNull
  public final TextView textViewFullPrice;
  @NonNull
  public final TextView textViewLocation;
  @NonNull
  public final TextView textViewPoint;
  @NonNull
  public final TextView textViewPrice;
  @NonNull
  public final TextView textViewTimeLeft;
  @NonNull
  public final TextView textViewTitle;
  @NonNull
  public final TextView tvComment;
  @NonNull
  public final TextView tvConditionHeader;
  @NonNull
  public final TextView tvDescriptionHeader;
  @NonNull
  public final TextView tvInfoHeader;
  @NonNull
  public final TextView tvLike;
  @NonNull
  public final TextView tvLocationHeader;
  @NonNull
  public final TextView tvPercentLoader;
  @NonNull
  public final TextView tvRelatedHeader;
  @NonNull
  public final RelativeLayout videoLayout;
  @NonNull
  public final ViewPager viewPager;
  @NonNull
  public final VideoEnabledWebView webView;

  /**
   * Arguments are positional, so a subclass must pass views in exactly this parameter order. Many
   * parameters share a type, including dozens of TextView arguments, so swapping two of them still
   * compiles but wires the wrong view to a field. _localFieldCount is forwarded unchanged to the
   * base class, which sizes its per-field observer tracking from it.
   */
  protected FragmentMarketDetailAdsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnComment, ImageView btnLike,
      AutofitTextView btnRedeem, TextView btnRedeemDetail, LinearLayout btnShare,
      LinearLayout containPrice, LinearLayout containRelated, RelativeLayout container,
      RelativeLayout contentMedia, LinearLayout contentPointLikeSystem,
      LinearLayout contentRedeem, LinearLayout contentSeemoreDetail, ImageView imageViewArrowDetail,
      ImageView imgCover, ImageView imgPlay, IncMarketDetailColorSizeBinding incMarket,
      CircleIndicator indicatorViewPager, LinearLayout lnCommentContain,
      LinearLayout lnConditionInfoTab, LinearLayout lnLikeContain, LinearLayout lnSocialContain,
      ProgressBar mainDlPb1, RecyclerViewPager relatedViewPager, NestedScrollView scrollView,
      TextView textViewAgency, TextView textViewBaht, TextView textViewCondition,
      TextView textViewDetailShopAddress, TextView textViewDetailShopDelivered,
      TextView textViewDetailShopTel, TextView textViewDetailShopWebsite, TextView textViewDetails,
      TextView textViewDiscount, TextView textViewDiscountOff, TextView textViewFullPrice,
      TextView textViewLocation, TextView textViewPoint, TextView textViewPrice,
      TextView textViewTimeLeft, TextView textViewTitle, TextView tvComment,
      TextView tvConditionHeader, TextView tvDescriptionHeader, TextView tvInfoHeader,
      TextView tvLike, TextView tvLocationHeader, TextView tvPercentLoader,
      TextView tvRelatedHeader, RelativeLayout videoLayout, ViewPager viewPager,
      VideoEnabledWebView webView) {
    // Java requires the base class to receive the component, root and field count before any field
    // here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComment = btnComment;
    this.btnLike = btnLike;
    this.btnRedeem = btnRedeem;
    this.btnRedeemDetail = btnRedeemDetail;
    this.btnShare = btnShare;
    this.containPrice = containPrice;
    this.containRelated = containRelated;
    this.container = container;
    this.contentMedia = contentMedia;
    this.contentPointLikeSystem = contentPointLikeSystem;
    this.contentRedeem = contentRedeem;
    this.contentSeemoreDetail = contentSeemoreDetail;
    this.imageViewArrowDetail = imageViewArrowDetail;
    this.imgCover = imgCover;
    this.imgPlay = imgPlay;
    this.incMarket = incMarket;
    // Links incMarket to this binding as its containing binding, so a rebind requested by the
    // child is routed to this parent and applied when the parent executes. This must come after
    // the assignment above, because the call reads the field; calling it earlier would pass null.
    setContainedBinding(this.incMarket);
    this.indicatorViewPager = indicatorViewPager;
    this.lnCommentContain = lnCommentContain;
    this.lnConditionInfoTab = lnConditionInfoTab;
    this.lnLikeContain = lnLikeContain;
    this.lnSocialContain = lnSocialContain;
    this.mainDlPb1 = mainDlPb1;
    this.relatedViewPager = relatedViewPager;
    this.scrollView = scrollView;
    this.textViewAgency = textViewAgency;
    this.textViewBaht = textViewBaht;
    this.textViewCondition = textViewCondition;
    this.textViewDetailShopAddress = textViewDetailShopAddress;
    this.textViewDetailShopDelivered = textViewDetailShopDelivered;
    this.textViewDetailShopTel = textViewDetailShopTel;
    this.textViewDetailShopWebsite = textViewDetailShopWebsite;
    this.textViewDetails = textViewDetails;
    this.textViewDiscount = textViewDiscount;
    this.textViewDiscountOff = textViewDiscountOff;
    this.textViewFullPrice = textViewFullPrice;
    this.textViewLocation = textViewLocation;
    this.textViewPoint = textViewPoint;
    this.textViewPrice = textViewPrice;
    this.textViewTimeLeft = textViewTimeLeft;
    this.textViewTitle = textViewTitle;
    this.tvComment = tvComment;
    this.tvConditionHeader = tvConditionHeader;
    this.tvDescriptionHeader = tvDescriptionHeader;
    this.tvInfoHeader = tvInfoHeader;
    this.tvLike = tvLike;
    this.tvLocationHeader = tvLocationHeader;
    this.tvPercentLoader = tvPercentLoader;
    this.tvRelatedHeader = tvRelatedHeader;
    this.videoLayout = videoLayout;
    this.viewPager = viewPager;
    this.webView = webView;
  }
}
