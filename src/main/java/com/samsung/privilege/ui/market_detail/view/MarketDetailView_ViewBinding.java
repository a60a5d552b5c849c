/*
 * Connects a MarketDetailView to the views of its inflated layout and routes their clicks to the
 * view's handler methods. The constructor looks up each view by resource id inside the given
 * source view, casts it to the declared type and stores it in a field of the target. Six clickable
 * views get debounced listeners that call onClickSocial, onClickSelectConditionBranch or
 * onClickRedeem on the target. Those six views are also kept here, so unbind can detach their
 * listeners after it clears every bound field on the target; unbind works only once per binding.
 */
package com.samsung.privilege.ui.market_detail.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleren.libs.widget.spinner.MaterialSpinner;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.samsung.privilege.R;
import com.samsung.privilege.control.webview.VideoEnabledWebView;

import me.grantland.widget.AutofitTextView;
import me.relex.circleindicator.CircleIndicator;

/**
 * Implements ButterKnife's Unbinder, so whoever creates the binding keeps this object and calls
 * unbind when the target's views should be released.
 */
public class MarketDetailView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects that it
   * already ran.
   */
  private MarketDetailView target;

  /**
   * Each view with a click listener is kept in its own field because unbind must call
   * setOnClickListener(null) on it, and two of these views have no field on the target.
   */
  private View viewLnLikeContain;

  private View viewTvConditionHeader;

  private View viewTvLocationHeader;

  private View viewContentRedeem;

  private View viewBtnShare;

  private View viewLnCommentContain;

  /**
   * Must run on the main thread because it attaches listeners to live views; source is the root
   * that contains every id looked up below, usually the target itself or its inflated layout.
   */
  @UiThread
  public MarketDetailView_ViewBinding(final MarketDetailView target, View source) {
    this.target = target;

    // Reused for each view that needs a listener, so it holds whichever clickable view is being
    // wired at the moment.
    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing from source or the view has the wrong type, so a layout without btnLike cannot be
    // bound.
    target.btnLike = Utils.findRequiredViewAsType(source, R.id.btnLike, "field 'btnLike'", ImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tvLike, "field 'tvLike'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    // The lookup is split into findRequiredView and castView here, because the raw View is needed
    // for both the listener and the stored field, while the typed copy goes to the target.
    view = Utils.findRequiredView(source, R.id.lnLikeContain, "field 'lnLikeContain' and method 'onClickSocial'");
    target.lnLikeContain = Utils.castView(view, R.id.lnLikeContain, "field 'lnLikeContain'", LinearLayout.class);
    viewLnLikeContain = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has finished
    // with the previous one, so a fast double tap on any of these views runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on, which lets onClickSocial tell lnLikeContain, btnShare and
        // lnCommentContain apart, since all three call it.
        target.onClickSocial(v);
      }
    });
    target.lnSocialContain = Utils.findRequiredViewAsType(source, R.id.lnSocialContain, "field 'lnSocialContain'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // Optional lookups leave the field null when the id is absent, so the code that uses
    // textViewAgency and the other optional views must check for null; layouts without the product
    // input or media sections still bind.
    target.textViewAgency = Utils.findOptionalViewAsType(source, R.id.text_view_agency, "field 'textViewAgency'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'textViewTitle'", TextView.class);
    target.textViewPoint = Utils.findRequiredViewAsType(source, R.id.text_view_point, "field 'textViewPoint'", TextView.class);
    target.textViewFullPrice = Utils.findRequiredViewAsType(source, R.id.text_view_full_price, "field 'textViewFullPrice'", TextView.class);
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.text_view_price, "field 'textViewPrice'", TextView.class);
    target.containPrice = Utils.findRequiredViewAsType(source, R.id.contain_price, "field 'containPrice'", LinearLayout.class);
    target.spnColor = Utils.findOptionalViewAsType(source, R.id.spn_color, "field 'spnColor'", MaterialSpinner.class);
    target.spnSize = Utils.findOptionalViewAsType(source, R.id.spn_size, "field 'spnSize'", MaterialSpinner.class);
    target.edtQuantity = Utils.findOptionalViewAsType(source, R.id.edt_quantity, "field 'edtQuantity'", TextView.class);
    target.imageViewPlus = Utils.findOptionalViewAsType(source, R.id.image_view_plus, "field 'imageViewPlus'", ImageView.class);
    target.imageViewMinus = Utils.findOptionalViewAsType(source, R.id.image_view_minus, "field 'imageViewMinus'", ImageView.class);
    target.contentInput = Utils.findOptionalViewAsType(source, R.id.content_input, "field 'contentInput'", LinearLayout.class);
    // The field name and the resource id differ here; the id lnConditionInfoTab is what is looked
    // up in source.
    target.lnDescriptionTab = Utils.findOptionalViewAsType(source, R.id.lnConditionInfoTab, "field 'lnDescriptionTab'", LinearLayout.class);
    target.textViewDetails = Utils.findOptionalViewAsType(source, R.id.textViewDetails, "field 'textViewDetails'", TextView.class);
    // Both the condition header and the location header call onClickSelectConditionBranch, so that
    // method must use its View argument to decide which branch was chosen.
    view = Utils.findRequiredView(source, R.id.tv_condition_header, "field 'tvConditionHeader' and method 'onClickSelectConditionBranch'");
    target.tvConditionHeader = Utils.castView(view, R.id.tv_condition_header, "field 'tvConditionHeader'", TextView.class);
    viewTvConditionHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelectConditionBranch(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location_header, "field 'tvLocationHeader' and method 'onClickSelectConditionBranch'");
    target.tvLocationHeader = Utils.castView(view, R.id.tv_location_header, "field 'tvLocationHeader'", TextView.class);
    viewTvLocationHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelectConditionBranch(v);
      }
    });
    target.textViewCondition = Utils.findRequiredViewAsType(source, R.id.textViewCondition, "field 'textViewCondition'", TextView.class);
    target.textViewLocation = Utils.findRequiredViewAsType(source, R.id.textViewLocation, "field 'textViewLocation'", TextView.class);
    target.contentSeemoreDetail = Utils.findOptionalViewAsType(source, R.id.content_seemore_detail, "field 'contentSeemoreDetail'", LinearLayout.class);
    target.imageViewArrowDetail = Utils.findOptionalViewAsType(source, R.id.image_view_arrow_detail, "field 'imageViewArrowDetail'", ImageView.class);
    target.textViewDetailShopAddress = Utils.findOptionalViewAsType(source, R.id.textViewDetailShopAddress, "field 'textViewDetailShopAddress'", TextView.class);
    target.textViewDetailShopWebsite = Utils.findOptionalViewAsType(source, R.id.textViewDetailShopWebsite, "field 'textViewDetailShopWebsite'", TextView.class);
    target.textViewDetailShopDelivered = Utils.findOptionalViewAsType(source, R.id.textViewDetailShopDelivered, "field 'textViewDetailShopDelivered'", TextView.class);
    target.textViewDetailShopTel = Utils.findOptionalViewAsType(source, R.id.textViewDetailShopTel, "field 'textViewDetailShopTel'", TextView.class);
    target.textViewTimeLeft = Utils.findOptionalViewAsType(source, R.id.text_view_time_left, "field 'textViewTimeLeft'", TextView.class);
    target.tvRelatedHeader = Utils.findRequiredViewAsType(source, R.id.tv_related_header, "field 'tvRelatedHeader'", TextView.class);
    target.relatedViewPager = Utils.findRequiredViewAsType(source, R.id.related_view_pager, "field 'relatedViewPager'", RecyclerViewPager.class);
    target.containRelated = Utils.findRequiredViewAsType(source, R.id.containRelated, "field 'containRelated'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // Clicks on the whole contentRedeem container trigger the redeem action, not clicks on
    // btnRedeem alone, which is bound without a listener.
    view = Utils.findRequiredView(source, R.id.content_redeem, "field 'contentRedeem' and method 'onClickRedeem'");
    target.contentRedeem = Utils.castView(view, R.id.content_redeem, "field 'contentRedeem'", LinearLayout.class);
    viewContentRedeem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other handlers, onClickRedeem takes no argument, because only one view leads
        // to it.
        target.onClickRedeem();
      }
    });
    target.btnRedeem = Utils.findRequiredViewAsType(source, R.id.btn_redeem, "field 'btnRedeem'", AutofitTextView.class);
    target.btnRedeemDetail = Utils.findRequiredViewAsType(source, R.id.btn_redeem_detail, "field 'btnRedeemDetail'", TextView.class);
    target.contentMedia = Utils.findOptionalViewAsType(source, R.id.content_media, "field 'contentMedia'", RelativeLayout.class);
    target.videoLayout = Utils.findOptionalViewAsType(source, R.id.videoLayout, "field 'videoLayout'", ViewGroup.class);
    target.imgCover = Utils.findOptionalViewAsType(source, R.id.imgCover, "field 'imgCover'", ImageView.class);
    target.imgPlay = Utils.findOptionalViewAsType(source, R.id.imgPlay, "field 'imgPlay'", ImageView.class);
    target.textViewDiscount = Utils.findOptionalViewAsType(source, R.id.text_view_discount, "field 'textViewDiscount'", TextView.class);
    target.textViewBaht = Utils.findOptionalViewAsType(source, R.id.text_view_baht, "field 'textViewBaht'", TextView.class);
    target.mainDlPb1 = Utils.findOptionalViewAsType(source, R.id.main_dl_pb1, "field 'mainDlPb1'", ProgressBar.class);
    target.tvPercentLoader = Utils.findOptionalViewAsType(source, R.id.tvPercentLoader, "field 'tvPercentLoader'", TextView.class);
    target.indicatorViewPager = Utils.findOptionalViewAsType(source, R.id.indicator_view_pager, "field 'indicatorViewPager'", CircleIndicator.class);
    target.contentPointLikeSystem = Utils.findOptionalViewAsType(source, R.id.content_point_like_system, "field 'contentPointLikeSystem'", LinearLayout.class);
    target.webView = Utils.findOptionalViewAsType(source, R.id.webView, "field 'webView'", VideoEnabledWebView.class);
    // btnShare gets a listener but is not stored on the target, so viewBtnShare is the only
    // reference this binding keeps to it.
    view = Utils.findRequiredView(source, R.id.btnShare, "method 'onClickSocial'");
    viewBtnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSocial(v);
      }
    });
    // lnCommentContain is also bound for its click only; its handler is the same onClickSocial
    // used by the like container and the share button.
    view = Utils.findRequiredView(source, R.id.lnCommentContain, "method 'onClickSocial'");
    viewLnCommentContain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSocial(v);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version, or the target keeps its views and the
   * listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    MarketDetailView target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so even if a later step throws, this binding cannot be
    // unbound twice.
    this.target = null;

    // Each bound field is set to null so the target no longer holds views from a layout that may
    // be discarded; optional fields that were already null are simply set again.
    target.btnLike = null;
    target.tvLike = null;
    target.tvComment = null;
    target.lnLikeContain = null;
    target.lnSocialContain = null;
    target.viewPager = null;
    target.textViewAgency = null;
    target.textViewTitle = null;
    target.textViewPoint = null;
    target.textViewFullPrice = null;
    target.textViewPrice = null;
    target.containPrice = null;
    target.spnColor = null;
    target.spnSize = null;
    target.edtQuantity = null;
    target.imageViewPlus = null;
    target.imageViewMinus = null;
    target.contentInput = null;
    target.lnDescriptionTab = null;
    target.textViewDetails = null;
    target.tvConditionHeader = null;
    target.tvLocationHeader = null;
    target.textViewCondition = null;
    target.textViewLocation = null;
    target.contentSeemoreDetail = null;
    target.imageViewArrowDetail = null;
    target.textViewDetailShopAddress = null;
    target.textViewDetailShopWebsite = null;
    target.textViewDetailShopDelivered = null;
    target.textViewDetailShopTel = null;
    target.textViewTimeLeft = null;
    target.tvRelatedHeader = null;
    target.relatedViewPager = null;
    target.containRelated = null;
    target.scrollView = null;
    target.contentRedeem = null;
    target.btnRedeem = null;
    target.btnRedeemDetail = null;
    target.contentMedia = null;
    target.videoLayout = null;
    target.imgCover = null;
    target.imgPlay = null;
    target.textViewDiscount = null;
    target.textViewBaht = null;
    target.mainDlPb1 = null;
    target.tvPercentLoader = null;
    target.indicatorViewPager = null;
    target.contentPointLikeSystem = null;
    target.webView = null;

    // The listeners are anonymous classes that capture target, so removing them stops the views
    // from keeping the target reachable; each view field is then nulled so this binding drops its
    // own references too.
    viewLnLikeContain.setOnClickListener(null);
    viewLnLikeContain = null;
    viewTvConditionHeader.setOnClickListener(null);
    viewTvConditionHeader = null;
    viewTvLocationHeader.setOnClickListener(null);
    viewTvLocationHeader = null;
    viewContentRedeem.setOnClickListener(null);
    viewContentRedeem = null;
    viewBtnShare.setOnClickListener(null);
    viewBtnShare = null;
    viewLnCommentContain.setOnClickListener(null);
    viewLnCommentContain = null;
  }
}
