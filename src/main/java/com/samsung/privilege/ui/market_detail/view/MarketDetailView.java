/*
 * Drives a campaign detail screen: it binds the layout's views, fills them from one
 * MarketPlaceDetailModel, and runs the redeem, like, share, video and install actions that start
 * from that screen. The constructor only binds views and stores inputs. onBind must run next,
 * because init() creates the four presenters that setupWidget and every click handler use. The
 * presenters answer through the callback interfaces this class implements, so control goes out to
 * a presenter and comes back into methods such as setTextRedeem, openWebsite or successRedeem.
 * Mutable fields carry the redeem flow from step to step: refCode, the notification timer, the
 * saved interface URL and web type, and the shipping values.
 */
package com.samsung.privilege.ui.market_detail.view;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.aigestudio.downloader.bizs.DLManager;
import cn.aigestudio.downloader.interfaces.DLTaskListener;

import com.bumptech.glide.Glide;
import com.pelleren.libs.kt_lang.market_place.otp.ApiNotificationOtp;
import com.pelleren.libs.kt_lang.market_place.otp.Channel;
import com.pelleren.libs.kt_lang.otp.OTPMVP;
import com.pelleren.libs.kt_lang.otp.OTPPresenter;
import com.pelleren.libs.kt_lang.redeem_action.RedeemActionMVP;
import com.pelleren.libs.kt_lang.redeem_action.RedeemActionPresenter;
import com.pelleren.libs.listener.OnClickItemCallback;
import com.pelleren.libs.models.action.BuzzeBeesPointModel;
import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel;
import com.pelleren.libs.models.market_place.market_detail.Picture;
import com.pelleren.libs.models.market_place.market_list.MarketPlaceListModel;
import com.pelleren.libs.models.otp.ConfirmOTPModel;
import com.pelleren.libs.models.otp.ResOTPModel;
import com.pelleren.libs.models.profile.ProfileModel;
import com.pelleren.libs.models.redeem.ConfirmOnDialogRedeemModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.models.shipping_address.ShippingAddressModel;
import com.pelleren.libs.models.survey.SurveyExtraModel;
import com.pelleren.libs.redeem.ErrorAction;
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs;
import com.pelleren.libs.utils.DateUtils;
import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.DeviceHelper;
import com.pelleren.libs.utils.DeviceUtils;
import com.pelleren.libs.utils.FormatterUtils;
import com.pelleren.libs.utils.HtmlUtil;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.NetUtil;
import com.pelleren.libs.utils.RxPermissionUtils;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.libs.v2.constant.CampaignType;
import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.pelleren.libs.v2.listener.AddOnPermissions;
import com.pelleren.libs.widget.spinner.MaterialSpinner;
import com.google.gson.Gson;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.samsung.privilege.App;
import com.samsung.privilege.Constant;
import com.samsung.privilege.R;
import com.samsung.privilege.control.webview.VideoEnabledWebChromeClient;
import com.samsung.privilege.control.webview.VideoEnabledWebView;
import com.samsung.privilege.models.ExtraModel;
import com.samsung.privilege.service.login.LoginSCSMVP;
import com.samsung.privilege.service.login.LoginSCSPresenter;
import com.samsung.privilege.ui.dialog.DialogApp;
import com.samsung.privilege.ui.dialog.DialogBlinkApp;
import com.samsung.privilege.ui.dialog.DialogConditionApp;
import com.samsung.privilege.ui.dialog.DialogDeliveryOrDrawApp;
import com.samsung.privilege.ui.dialog.DialogInputMobileApp;
import com.samsung.privilege.ui.dialog.DialogInputOTPApp;
import com.samsung.privilege.ui.dialog.DialogShippingAddressApp;
import com.samsung.privilege.ui.dialog.DialogShowCodeApp;
import com.samsung.privilege.ui.main.activity.MainActivity;
import com.samsung.privilege.ui.market_detail.activity.MarketDetailActivity;
import com.samsung.privilege.ui.market_detail.adapter.MarketPlaceDetailImagePagerAdapter;
import com.samsung.privilege.ui.market_detail.adapter.MarketPlaceRelatedPageAdapter;
import com.samsung.privilege.ui.market_detail.mvp.presenter.PresenterUiMarketDetailImp;
import com.samsung.privilege.ui.market_detail.mvp.view.ViewUiMarketDetailImp;
import com.samsung.privilege.ui.profile.activity.ProfileActivity;
import com.samsung.privilege.ui.requesthelp_review_list.activity.RequestHelpActivity;
import com.samsung.privilege.ui.web_view.activity.WebViewActivity;
import com.samsung.privilege.utils.EDHelper;
import com.samsung.privilege.utils.FontUtils;
import com.samsung.privilege.utils.LinkTextView;
import com.samsung.privilege.utils.Pref;
import com.samsung.privilege.utils.ResumeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import me.grantland.widget.AutofitTextView;
import me.relex.circleindicator.CircleIndicator;

import org.jetbrains.annotations.NotNull;

/**
 * Acts as the view for four presenters at once: the detail UI presenter, the redeem-action
 * presenter, the OTP presenter and the login presenter. Each presenter gets this instance in
 * init() and calls back into the overridden methods below.
 */
public class MarketDetailView implements ViewUiMarketDetailImp.ViewUiMarketDetail,
        RedeemActionMVP.View, OTPMVP.ViewOTP, LoginSCSMVP.View {

    @BindView(R.id.content_input) @Nullable LinearLayout contentInput;
    @BindView(R.id.view_pager) ViewPager viewPager;
    @BindView(R.id.tvComment) TextView tvComment;
    @BindView(R.id.lnSocialContain) LinearLayout lnSocialContain;
    @BindView(R.id.lnLikeContain) LinearLayout lnLikeContain;
    @BindView(R.id.btnLike) ImageView btnLike;
    @BindView(R.id.tvLike) TextView tvLike;
    @BindView(R.id.text_view_point) TextView textViewPoint;
    @BindView(R.id.text_view_baht) @Nullable TextView textViewBaht;
    @BindView(R.id.text_view_price) TextView textViewPrice;
    @BindView(R.id.text_view_full_price) TextView textViewFullPrice;
    @BindView(R.id.text_view_discount) @Nullable TextView textViewDiscount;
    @BindView(R.id.tv_related_header) TextView tvRelatedHeader;
    @BindView(R.id.related_view_pager) RecyclerViewPager relatedViewPager;
    @BindView(R.id.containRelated) LinearLayout containRelated;
    @BindView(R.id.text_view_title) TextView textViewTitle;
    @BindView(R.id.tv_location_header) TextView tvLocationHeader;
    @BindView(R.id.tv_condition_header) TextView tvConditionHeader;
    @BindView(R.id.textViewLocation) TextView textViewLocation;
    @BindView(R.id.textViewCondition) TextView textViewCondition;
    @BindView(R.id.content_redeem) LinearLayout contentRedeem;
    @BindView(R.id.btn_redeem) AutofitTextView btnRedeem;
    @BindView(R.id.btn_redeem_detail) TextView btnRedeemDetail;
    @BindView(R.id.text_view_agency) @Nullable TextView textViewAgency;
    @BindView(R.id.textViewDetails) @Nullable TextView textViewDetails;
    @BindView(R.id.webView) @Nullable public VideoEnabledWebView webView;
    @BindView(R.id.content_media) @Nullable RelativeLayout contentMedia;
    @BindView(R.id.imgCover) @Nullable ImageView imgCover;
    @BindView(R.id.imgPlay) @Nullable ImageView imgPlay;
    @BindView(R.id.lnConditionInfoTab) @Nullable LinearLayout lnDescriptionTab;
    @BindView(R.id.text_view_time_left) @Nullable TextView textViewTimeLeft;
    @BindView(R.id.indicator_view_pager) @Nullable CircleIndicator indicatorViewPager;
    @BindView(R.id.main_dl_pb1) @Nullable ProgressBar mainDlPb1;
    @BindView(R.id.tvPercentLoader) @Nullable TextView tvPercentLoader;
    @BindView(R.id.textViewDetailShopAddress) @Nullable TextView textViewDetailShopAddress;
    @BindView(R.id.textViewDetailShopDelivered) @Nullable TextView textViewDetailShopDelivered;
    @BindView(R.id.textViewDetailShopTel) @Nullable TextView textViewDetailShopTel;
    @BindView(R.id.textViewDetailShopWebsite) @Nullable TextView textViewDetailShopWebsite;
    @BindView(R.id.videoLayout) @Nullable ViewGroup videoLayout;
    @BindView(R.id.edt_quantity) @Nullable TextView edtQuantity;
    @BindView(R.id.scrollView) NestedScrollView scrollView;
    @BindView(R.id.spn_color) @Nullable MaterialSpinner spnColor;
    @BindView(R.id.spn_size) @Nullable MaterialSpinner spnSize;
    @BindView(R.id.contain_price) LinearLayout containPrice;
    @BindView(R.id.image_view_arrow_detail) @Nullable ImageView imageViewArrowDetail;
    @BindView(R.id.content_seemore_detail) @Nullable LinearLayout contentSeemoreDetail;
    @BindView(R.id.image_view_plus) @Nullable ImageView imageViewPlus;
    @BindView(R.id.image_view_minus) @Nullable ImageView imageViewMinus;
    @BindView(R.id.content_point_like_system) @Nullable LinearLayout contentPointLikeSystem;

    /**
     * The activity passed to the constructor. init() also casts it to MarketDetailActivity and
     * stores it in rootActivity, so any other activity type fails there with a ClassCastException.
     */
    private Activity mActivity;
    private MarketDetailActivity rootActivity;
    /**
     * The campaign shown on this screen. callServiceRedeem writes the shipping zipcode and address
     * into it before the redeem request, so the same object carries user input into the presenter.
     */
    private MarketPlaceDetailModel market;
    /**
     * gCountDownTimer paces the automatic paging of the image pager. gCountDownTimerNoti limits
     * how long the notification-OTP wait may last before a timeout alert appears.
     */
    private CountDownTimer gCountDownTimer, gCountDownTimerNoti;
    private FragmentManager fragmentManager;
    private ViewUiMarketDetailImp.PresenterUiMarketDetail presenterUiMarketDetailImp;
    private RedeemActionMVP.Presenter redeemActionPresenter;
    private OTPMVP.OTPPresenter otpPresenter;
    private LoginSCSMVP.Presenter loginScsPresenter;
    private DialogInputMobileApp dialogInputMobileApp;
    private DialogInputOTPApp dialogInputOTPApp;
    /**
     * Many paths replace this with a new DialogApp before they show an alert. Callbacks that run
     * later use whichever instance was assigned last.
     */
    private DialogApp dialogApp;
    /**
     * deliveryOrDrawApp and showCodeApp hold the result dialog from the last successful redeem.
     * failureRedeem checks them, in that order, to decide where an error is shown.
     */
    private DialogDeliveryOrDrawApp deliveryOrDrawApp;
    private DialogShowCodeApp showCodeApp;

    /**
     * Set by setExtra. setWebView reads the first video URL from it, so it must be set before
     * setupWidget runs or no video is loaded.
     */
    private ExtraModel itemExtra;
    /**
     * Segments of the ad source path split on "/", filled by checkFileExists to find the file
     * name.
     */
    private String[] arrTemp;
    private String url = null;
    private String fileName = null;
    private File file;
    /**
     * Download folder under external storage. It ends with a separator so that
     * destUri.concat(fileName) gives a full file path directly.
     */
    private String destUri = Environment.getExternalStorageDirectory().getPath() + File.separator + "android_gift" + File.separator + "AdVideo" + File.separator;

    /**
     * When false, the social row is shown only for a logged-in user. When true, setupWidget leaves
     * the row as the layout defines it.
     */
    private boolean isAds = true;
    private String related_header = "";
    private String from = "";
    /**
     * False for type "10" campaigns and true for all others. The value is passed on to
     * rootActivity.onShared.
     */
    private boolean isCampaignBzbs;
    private String cardId = "";
    /**
     * Reference code from the notification or OTP request. callServiceWithOtp continues only while
     * it is non-empty, and cancelTimerNoti resets it to "" every time it runs.
     */
    private String refCode;
    /**
     * Filled from the shipping-address dialog. callServiceRedeem and the redeem calls send these
     * values with the request.
     */
    private String shippingZipcode, shippingFirst, shippingLast, shippingAddress;
    /**
     * Taken from the extra in setExtra. When true, onClickRedeem also requires an account check to
     * pass.
     */
    private boolean isCheckSamsungAccountFromCampaign = false;
    private String typeRedeemMedia = "";
    /**
     * True while the detail text is expanded past five lines. The see-more click handler flips it.
     */
    private boolean isExpend = false;
    /**
     * Saved by openWebsite so that the URL can be rebuilt with OTP values once the OTP step ends.
     * This class does not clear them, so every later OTP completion in the same view takes the web
     * route as well.
     */
    private String tmpInterfaceUrl;
    private PresenterUiMarketDetailImp.WebType tmpWebType;

    public MarketDetailView(Activity mActivity, View view, MarketPlaceDetailModel market, String cardId,
                            String typeRedeemMedia, FragmentManager fragmentManager, boolean isAds) {
        ButterKnife.bind(this, view);
        LanguageUtils.LANGUAGE language = LanguageUtils.getLanguage(mActivity, UserPref.Get.locale());
        LanguageUtils.setLanguage(mActivity, language);
        this.mActivity = mActivity;
        this.market = market;
        this.fragmentManager = fragmentManager;
        this.isAds = isAds;
        this.cardId = cardId;
        this.typeRedeemMedia = typeRedeemMedia;
    }

    /**
     * Order matters here: tracking, init() to create presenters, setupWidget to fill views, the
     * related list, and the image pager. autoRedeem, when requested, runs only after the
     * presenters are ready.
     */
    public void onBind(boolean autoRedeem) {
        // The point/like block is shown only when the app id from Constant equals the
        // R.string.facebook_app_id_laos resource. It is hidden otherwise, and nothing happens when
        // the layout lacks the block.
        if (ValidateUtils.notEmptyOrNull(contentPointLikeSystem)) {
            if (Constant.getAppFacebookId(mActivity).equals(mActivity.getString(R.string.facebook_app_id_laos))) {
                ViewUtils.visible(contentPointLikeSystem);
            } else {
                ViewUtils.gone(contentPointLikeSystem);
            }
        }

        // The analytics screen name depends on whether the campaign's agency is the sponsor id.
        // The matching event is posted through DeleyUtils.handler with a delay argument of 1, so
        // it fires after the screen has been tracked.
        if (market.getAgencyId().equals(Constant.getSponsorId(mActivity))) {
            App.Companion.trackScreen("Gift Campaign Details", false);
            DeleyUtils.handler(() -> App.Companion.trackEvent("Gift Campaign Details",
                    "View Campaign", String.format("%1$s|%2$s", market.getID(),
                            market.getName()), false, false), 1);
        } else {
            App.Companion.trackScreen("BZB Campaign Details", false);
            DeleyUtils.handler(() -> App.Companion.trackEvent("BZB Campaign Details",
                    "View Campaign", String.format("%1$s|%2$s", market.getID(),
                            market.getName()), false, false), 1);
        }

        // init() has to come before setupWidget, which calls
        // presenterUiMarketDetailImp.initialPointBaht, and before any click handler can fire.
        init();
        setupWidget();
        initRelatedWidget();
        setViewPagerBase();

        // Goes straight to redeemAfterConfirmDialogCondition. This bypasses the device, account,
        // network and login gates that onClickRedeem applies.
        if (autoRedeem) {
            autoRedeem();
        }
        FontUtils.setBold(textViewBaht);
        FontUtils.setBold(tvRelatedHeader);
    }

    /**
     * Builds the presenters and hands each of them this view and the app id. Only then does it
     * call initial(), so callbacks made during initial() reach fully set-up presenters. dialogApp
     * is created last.
     */
    public void init() {
        rootActivity = (MarketDetailActivity) mActivity;
        presenterUiMarketDetailImp = new PresenterUiMarketDetailImp(this.mActivity);
        redeemActionPresenter = new RedeemActionPresenter(this.mActivity);
        otpPresenter = new OTPPresenter(this.mActivity);
        loginScsPresenter = new LoginSCSPresenter(this.mActivity);
        // Each presenter must get its view through init or initView before it is used. Otherwise
        // it has nowhere to deliver its results.
        presenterUiMarketDetailImp.init(this);
        redeemActionPresenter.initView(this);
        redeemActionPresenter.deviceAppId(Constant.getAppFacebookId(this.mActivity));
        otpPresenter.initView(this);
        otpPresenter.deviceAppId(Constant.getAppFacebookId(this.mActivity));
        loginScsPresenter.initView(this);
        loginScsPresenter.deviceAppId(Constant.getAppFacebookId(this.mActivity));
        presenterUiMarketDetailImp.initial(market, cardId);
        dialogApp = new DialogApp(this.mActivity);
    }

    /**
     * Fills every static field of the screen from the model and sets visibility by campaign type
     * and price data. Later rules override earlier ones: containPrice is shown by the type check
     * and then shown or hidden again by the price check.
     */
    private void setupWidget() {
        // The media area is two thirds as tall as the screen is wide. For example, a 1080 px wide
        // screen gives a 720 px banner.
        int heightBanner = ScreenUtils.getScreenWidth(this.mActivity) * 2 / 3;
        if (textViewDetails.getLineCount() <= 5) {
            textViewDetails.setMaxLines(Integer.MAX_VALUE);
        }

        LinearLayout.LayoutParams mParamsRelative = new LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, heightBanner);
        contentMedia.setLayoutParams(mParamsRelative);
        textViewAgency.setText(ValidateUtils.value(market.getAgencyName()));
        textViewDetails.setText(ValidateUtils.value(market.getDetail()));
        textViewCondition.setText(ValidateUtils.value(market.getCondition()));
        textViewLocation.setText(ValidateUtils.value(market.getLocation()));
        textViewTitle.setText(ValidateUtils.value(market.getName()));

        tvConditionHeader.setText(mActivity.getString(R.string.market_place_detail_conditions));
        tvLocationHeader.setText(mActivity.getString(R.string.market_place_detail_branch));
        // The conditions tab starts selected, so the condition text is shown and the location text
        // is hidden.
        onSetConditionBranch(true);
        // With no location, the branch tab is hidden. The condition header is then restyled as a
        // plain label: full width, no background, no padding, left-aligned.
        if (ValidateUtils.notEmptyOrNull(market.getLocation())) {
            ViewUtils.visible(tvLocationHeader);
        } else {
            ViewUtils.gone(tvLocationHeader);
            LinearLayout.LayoutParams params  = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            tvConditionHeader.setLayoutParams(params);
            tvConditionHeader.setBackgroundColor(0);
            tvConditionHeader.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            tvConditionHeader.setPadding(0, 0, 0, 0);
        }
        textViewPrice.setText("฿" + ValidateUtils.value((market.getPricePerUnit()), "0", true, true));
        // The plural form is picked from the point value cast to int. For example, 1.9 points
        // counts as 1 and takes the singular string, and the shown number is also formatted from
        // 1.
        textViewPoint.setText(mActivity.getResources().getQuantityString(
                R.plurals.market_list_use_point, (int) market.getPointPerUnit(),
                FormatterUtils.formatter.format((int) market.getPointPerUnit())));
        textViewFullPrice.setText("฿" + ValidateUtils.value((market.getOriginalPrice()), "0", true, true));
        // OR-ing the strike-through flag into the current flags keeps any paint flags already set.
        textViewFullPrice.setPaintFlags(textViewFullPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        textViewDiscount.setText(ValidateUtils.value((market.getDiscount()), "0", true, true) + "%OFF");
        textViewDetailShopDelivered.setText(Html.fromHtml(market.isDelivered() ?
                mActivity.getString(R.string.market_place_detail_info_delivery_true) : mActivity.getString(R.string.market_place_detail_info_delivery_false)));

        // Deferred through DeleyUtils so that the text has been laid out and getLineCount counts
        // wrapped lines. Text over five lines is cut to five and gets the see-more control;
        // shorter text hides the control.
        DeleyUtils.handler(() -> {
            if (textViewDetails.getLineCount() <= 5) {
                ViewUtils.gone(contentSeemoreDetail);
            } else {
                ViewUtils.visible(contentSeemoreDetail);
                textViewDetails.setMaxLines(5);
            }
        }, 0.1);

        // Rotates the arrow to 180 when expanding and to 360, visually the start position, when
        // collapsing. It switches between five lines and no limit, and flips isExpend.
        contentSeemoreDetail.setOnClickListener(v -> {
            imageViewArrowDetail.animate().rotation(isExpend ? 360 : 180).start();
            if (isExpend) {
                textViewDetails.setMaxLines(5);
                isExpend = false;
            } else {
                textViewDetails.setMaxLines(Integer.MAX_VALUE);
                isExpend = true;
            }
        });

        // Both dates are parsed as longs. A gap below 1 shows the expired text; otherwise the
        // expiry is multiplied by 1000 before being passed to DateUtils.getDate.
        if (Long.valueOf(market.getExpireDate()) - Long.valueOf(market.getCurrentDate()) < 1) {
            textViewTimeLeft.setText(mActivity.getString(R.string.text_campaign_expire));
        } else {
            String newFormatExpireDate = mActivity.getString(R.string.market_place_detail_dialog_expire, DateUtils.getDate(Long.valueOf(market.getExpireDate()) * 1000, 0, "dd MMM yyyy", LanguageUtils.isThai(mActivity)));
            // The day word comes from market_place_detail_days when the remaining count is above
            // 1. Otherwise every "s" is stripped from that string, so "3" gives "3 days" and "1"
            // gives "1 day".
            textViewTimeLeft.setText(mActivity.getString(R.string.market_list_txt_remain) + " " + market.getDayRemain().concat(" " + (Integer.parseInt(ValidateUtils.value(market.getDayRemain(), "0")) > 1 ? mActivity.getString(R.string.market_place_detail_days) : mActivity.getString(R.string.market_place_detail_days).replace("s", ""))) + " - " + newFormatExpireDate);
        }

        textViewDetailShopTel.setText(market.getAgencyTel() == null ? "" : market.getAgencyTel());
        textViewDetailShopAddress.setText(ValidateUtils.value(market.getAgencyAddress()));
        // The website is wrapped in an anchor whose href and text are both the raw website value,
        // and LinkTextView makes it clickable.
        if (market.getAgencyWebsite() != null) {
            String text = "<a href=\"" + market.getAgencyWebsite() + "\">" + market.getAgencyWebsite() + "</a>";
            LinkTextView.setTextViewHTML(this.mActivity, textViewDetailShopWebsite, text, market.getAgencyWebsite());
        } else {
            textViewDetailShopWebsite.setText("");
        }

        // Type "10" shows the cover and play icon and tries to load the video web view. Every
        // other type shows the description tab and prices and asks the presenter to decide between
        // points and baht.
        if (ValidateUtils.value(market.getType()).equals("10")) {
            this.related_header = mActivity.getString(R.string.market_place_detail_txt_related_market_place);
            this.isCampaignBzbs = false;
            ViewUtils.visible(imgCover);
            ViewUtils.visible(imgPlay);
            setWebView();
        } else {
            this.related_header = mActivity.getString(R.string.market_place_detail_txt_related_market_place);
            this.isCampaignBzbs = true;
            lnDescriptionTab.setVisibility(View.VISIBLE);
            containPrice.setVisibility(View.VISIBLE);
            textViewFullPrice.setVisibility(View.VISIBLE);
            textViewPrice.setVisibility(View.VISIBLE);

            presenterUiMarketDetailImp.initialPointBaht();
        }

        // For the listed campaign types, the description tab, redeem button, price block and
        // discount are shown. EVENTS shows only the description tab. Any other type hides all
        // four.
        if (ValidateUtils.value(market.getType()).equals(CampaignType.DRAW.stringVal()) ||
                ValidateUtils.value(market.getType()).equals(CampaignType.FREE.stringVal()) ||
                ValidateUtils.value(market.getType()).equals(CampaignType.DEAL.stringVal()) ||
                ValidateUtils.value(market.getType()).equals(CampaignType.BUY.stringVal()) ||
                ValidateUtils.value(market.getType()).equals(CampaignType.SURVEY.stringVal()) ||
                ValidateUtils.value(market.getType()).equals(CampaignType.SURVEY_INSTALL.stringVal()) ||
                ValidateUtils.value(market.getType()).equals(CampaignType.BOOKING.stringVal()) ||
                ValidateUtils.value(market.getType()).equals(CampaignType.INTERFACE.stringVal())) {
            ViewUtils.visible(lnDescriptionTab);
            ViewUtils.visible(contentRedeem);
            ViewUtils.visible(containPrice);
            ViewUtils.visible(textViewDiscount);

        } else if (ValidateUtils.value(market.getType()).equals(CampaignType.EVENTS.stringVal())) {
            ViewUtils.visible(lnDescriptionTab);
            ViewUtils.gone(contentRedeem);
            ViewUtils.gone(containPrice);
            ViewUtils.gone(textViewDiscount);
        } else {
            ViewUtils.gone(lnDescriptionTab);
            ViewUtils.gone(contentRedeem);
            ViewUtils.gone(containPrice);
            ViewUtils.gone(textViewDiscount);
        }

        // The price block stays visible only when the agency is not the sponsor and both prices
        // parse to values above zero. For example, original "500" with price "0" hides it.
        if (!market.getAgencyID().equals(Constant.getSponsorId(mActivity)) && ValidateUtils.notEmptyOrNull(market.getOriginalPrice())
                && ValidateUtils.notEmptyOrNull(market.getPricePerUnit()) && Double.valueOf(market.getOriginalPrice()) > 0
                && Double.valueOf(market.getPricePerUnit()) > 0) {
            ViewUtils.visible(containPrice);
        } else {
            ViewUtils.gone(containPrice);
        }

        // A discount of zero hides the struck-through full price and the discount label. A value
        // that fails to parse is logged, and both views keep their current state.
        try {
            if (Double.valueOf(ValidateUtils.value(market.getDiscount(), "0")) == 0) {
                ViewUtils.gone(textViewFullPrice);
                ViewUtils.gone(textViewDiscount);
            }
        } catch (Exception e) {
            Logg.w("Exception:= " + e);
        }

        // For non-ad screens, the like/comment/share row depends on a stored login token.
        if (!isAds) {
            if (ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz())) {
                ViewUtils.visible(lnSocialContain);
            } else {
                ViewUtils.gone(lnSocialContain);
            }
        }

    }

    /**
     * The extra is stored before the flag is read. A null extra therefore leaves itemExtra null,
     * and the exception is logged while isCheckSamsungAccountFromCampaign keeps its previous
     * value.
     */
    @Override
    public void setExtra(ExtraModel extra) {
        try {
            this.itemExtra = extra;
            this.isCheckSamsungAccountFromCampaign = extra.ischeckSamsungAccountForRedeem();
        } catch (Exception e) {
            Logg.e("Exception:= " + e);
        }
    }

    /**
     * Sets the button label and styles the redeem area from the status. Blocking statuses get the
     * red background and set limit to 0, which also hides the timeout line below. Statuses that no
     * case names leave the background as it was.
     */
    @Override
    public void setTextRedeem(String title, ViewUiMarketDetailImp.ButtonType status) {
        btnRedeem.setText(title);
        int limit = 1;
        switch (status) {
            case RemainingDate:
            case MEMBER_CARD:
            case SAMSUNG_DEVICE:
            case MAX_PER_PERSON:
            case NEXT_REDEEM_DATE:
            case NoConditionPass:
            case NFC_SCAN_CODE:
            case NFC:
            case SCAN_CODE:
            case SOLD_OUT: {
                contentRedeem.setBackgroundResource(R.drawable.noround_red);
                limit = 0;
                break;
            }
            case Pass: {
                Drawable shape = mActivity.getResources().getDrawable(R.drawable.selector_noround_primarydark_darkness);
                shape.mutate();
                // Older platform levels lack setBackground, so setBackgroundDrawable is used
                // there.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    contentRedeem.setBackgroundDrawable(ContextCompat.getDrawable(mActivity, R.drawable.selector_noround_primarydark_darkness));
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    contentRedeem.setBackground(mActivity.getResources().getDrawable(R.drawable.selector_noround_primarydark_darkness));
                }
                // Selecting and then deselecting leaves the area unselected while the selector
                // drawable applies its state.
                contentRedeem.setSelected(true);
                contentRedeem.setSelected(false);
                break;
            }
        }
        // The code-timeout line appears only when minutes are set, are not "0", and the status did
        // not block. For example, "15" fills the header with "15" and the plural form for 15.
        if (ValidateUtils.notEmptyOrNull(market.getMinutesValidAfterUsed()) && !market.getMinutesValidAfterUsed().equals("0") && limit != 0) {

            String minute = mActivity.getResources().getQuantityString(R.plurals.minute, Integer.parseInt(ValidateUtils.value(market.getMinutesValidAfterUsed(), "0")));
            String minuteHeader = mActivity.getString(R.string.market_place_detail_txt_code_timeout, market.getMinutesValidAfterUsed() + " " +
                    minute);

            btnRedeemDetail.setText(minuteHeader);
            ViewUtils.visible(btnRedeemDetail);
        } else {
            ViewUtils.gone(btnRedeemDetail);
        }
    }

    /**
     * Only the title reaches the view; status and points are not used here.
     */
    @Override
    public void setComment(String title, String status, Integer points) {
        tvComment.setText(title);
    }

    /**
     * Both texts are hidden first and then one is shown, so exactly one panel is visible. The two
     * headers' selected states always mirror each other.
     */
    private void onSetConditionBranch(boolean isSelectedCondition) {
        ViewUtils.gone(textViewCondition);
        ViewUtils.gone(textViewLocation);
        if (isSelectedCondition) {
            ViewUtils.visible(textViewCondition);
        } else {
            ViewUtils.visible(textViewLocation);
        }
        tvConditionHeader.setSelected(isSelectedCondition);
        tvLocationHeader.setSelected(!isSelectedCondition);
    }

    /**
     * ButterKnife routes taps on either header here, and the view id decides which panel to show.
     */
    @OnClick({ R.id.tv_condition_header, R.id.tv_location_header }) public void onClickSelectConditionBranch(View v) {
        switch (v.getId()) {
            case R.id.tv_condition_header:
                onSetConditionBranch(true);
                break;
            case R.id.tv_location_header:
                onSetConditionBranch(false);
                break;
        }
    }

    /**
     * Sets up the swipeable image banner. It returns early when there are no pictures or when the
     * pager or indicator views are missing.
     */
    private void setViewPagerBase() {
        if (market.getPictures() == null || viewPager == null || indicatorViewPager == null) {
            return;
        }
        // The cast requires getPictures to return an ArrayList. The removal acts on that list
        // object.
        ArrayList<Picture> images = (ArrayList<Picture>) market.getPictures();
        if (images.size() > 1 && market.getAgencyId().equals(Constant.getSponsorId(mActivity))) {
            // For sponsor campaigns with more than one picture, the first picture is left out of
            // the banner.
            images.remove(0);
        }

        MarketPlaceDetailImagePagerAdapter adapterBase = new MarketPlaceDetailImagePagerAdapter(fragmentManager, images);

        viewPager.setAdapter(adapterBase);
        // Each page change restarts the 3.5 s timer, so a manual swipe also resets the wait before
        // the next automatic advance.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                cancelTimer();
                countDownTimer(viewPager);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        indicatorViewPager.setViewPager(viewPager);
        // The dot indicator is shown only when there is more than one picture.
        if (ValidateUtils.sizeOf(market.getPictures()) > 1) {
            ViewUtils.visible(indicatorViewPager);
        } else {
            ViewUtils.gone(indicatorViewPager);
        }

        // The first timer starts 100 ms later. cancelTimer runs first so that a timer already
        // running is not left active alongside the new one.
        new Handler().postDelayed(() -> {
            cancelTimer();
            countDownTimer(viewPager);
        }, 100);
    }

    /**
     * Runs once for 3500 ms and ignores ticks. onFinish moves one page on, wrapping from the last
     * page to 0. For 3 pages on page 2 it goes to 0. That page change fires onPageSelected, which
     * starts the next timer, giving a continuous loop. With one page nothing changes, so the loop
     * ends.
     */
    private void countDownTimer(ViewPager pagerCampaign) {
        gCountDownTimer = new CountDownTimer(3500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Stops paging once the activity is gone or finishing.
                if (mActivity == null || mActivity.isFinishing()) return;
                if (pagerCampaign != null) {
                    if (pagerCampaign.getAdapter() == null) return;
                    if (pagerCampaign.getAdapter().getCount() > 1) {
                        if (pagerCampaign.getCurrentItem() == pagerCampaign.getAdapter().getCount() - 1) {
                            pagerCampaign.setCurrentItem(0, true);
                        } else {
                            pagerCampaign.setCurrentItem(pagerCampaign.getCurrentItem() + 1, true);
                        }
                    }
                }
            }
        }.start();
    }

    /**
     * Only the timer in gCountDownTimer is cancelled. A timer replaced earlier without cancelTimer
     * keeps running.
     */
    private void cancelTimer() {
        if (gCountDownTimer != null) {
            gCountDownTimer.cancel();
        }
    }

    /**
     * Wires the color, size and quantity inputs, and returns when either spinner is missing from
     * the layout. Index 0 in both spinners means nothing is chosen, so prices fall back to the
     * campaign's own values.
     */
    @Override
    public void setupWidgetSpinner(boolean setup) {
        if (spnColor == null || spnSize == null) return;

        spnSize.setBackground(0);
        spnColor.setBackground(0);
        edtQuantity.setLongClickable(false);
        contentInput.setVisibility(setup ? View.VISIBLE : View.GONE);
        //for size
        spnSize.setEnabled(false);
        //for color
        spnColor.setOnItemSelectedListener((view, position, id, item) -> {
            if (position == 0) {
                spnSize.setSelectedIndex(position);
                spnSize.setEnabled(false);
                textViewPrice.setText("฿" + ValidateUtils.value((market.getPricePerUnit()), "0", true, true));
                textViewFullPrice.setText("฿" + ValidateUtils.value((market.getOriginalPrice()), "0", true, true));
            } else {
                spnSize.setSelectedIndex(0);
                textViewPrice.setText("฿" + ValidateUtils.value((market.getPricePerUnit()), "0", true, true));
                textViewFullPrice.setText("฿" + ValidateUtils.value((market.getOriginalPrice()), "0", true, true));
                spnSize.setEnabled(true);

                presenterUiMarketDetailImp.selectColor(position);
            }
        });

        // for size
        spnSize.setOnItemSelectedListener((view, position, id, item) -> {
            if (position == 0) {
                textViewPrice.setText("฿" + ValidateUtils.value((market.getPricePerUnit()), "0", true, true));
                textViewFullPrice.setText("฿" + ValidateUtils.value((market.getOriginalPrice()), "0", true, true));
            } else {
                textViewPrice.setText("฿" + ValidateUtils.value((market.getSubCampaignStyle().getStyles().get(spnColor.getSelectedIndex() - 1).getSubitems().get(position - 1).getPrice()), "0", true, true));
                textViewFullPrice.setText("฿" + ValidateUtils.value((market.getSubCampaignStyle().getStyles().get(spnColor.getSelectedIndex() - 1).getSubitems().get(position - 1).getmOriginalPrice()), "0", true, true));
            }
        });

        //for quantity plus
        imageViewPlus.setOnClickListener(v -> {
            // Parsing through Double accepts text such as "3.0". The value only rises while it is
            // below the campaign quantity, so with quantity "5" the count stays at 5.
            int val = Double.valueOf(ValidateUtils.value((edtQuantity.getText()), "0")).intValue();
            if (val < Double.valueOf(ValidateUtils.value(market.getQuantity(), "0"))) {
                val++;
            }

            edtQuantity.setText(val + "");
        });

        //for quantity minus
        imageViewMinus.setOnClickListener(v -> {
            // Decrements but never below 0.
            int val = Integer.valueOf(ValidateUtils.value((edtQuantity.getText()), "0"));
            if (val > 0) {
                val--;
            }

            edtQuantity.setText(val + "");
        });
    }

    @Override
    public void setSpinnerColor(List<String> listColor) {
        // Items are set only when both spinners were bound, matching the guard in
        // setupWidgetSpinner.
        if (this.spnColor != null && spnSize != null) {
            spnColor.setItems(listColor);
        }
    }

    @Override
    public void setSpinnerSize(List<String> listSize) {
        if (this.spnColor != null && spnSize != null)
            spnSize.setItems(listSize);
    }

    /**
     * Without a stored token, the user is asked to log in when the DeviceUtils check passes, or is
     * shown a not-supported alert otherwise, and no social action runs.
     */
    @OnClick({ R.id.lnCommentContain, R.id.lnLikeContain, R.id.btnShare }) public void onClickSocial(View v) {
        if (ValidateUtils.nullOrEmpty(UserPref.Get.tokenBuzz())) {
            if (DeviceUtils.isSamsung()) {
                dialogApp.showAlertDialog(null, mActivity.getString(R.string.login_alert_login), mActivity.getString(R.string.alert_text_cancel), mActivity.getString(R.string.alert_text_ok)
                        , new DialogApp.AlertDialogCallback() {
                    // 103 is passed to loginApp here; the redeem paths pass 102.
                    @Override public void ClickPositive() { // Confirm
                        ((MarketDetailActivity)mActivity).loginApp(103);
                    }
                    @Override public void ClickNegative() { // Cancel

                    }
                    @Override public void ScreenOrientation() { // Screen

                    }
                });
            } else {
                dialogApp.showAlertDialog(null, mActivity.getString(R.string.alert_is_not_samsung), null, mActivity.getString(R.string.alert_text_ok), null);
            }
            return;
        }

        switch (v.getId()) {
            case R.id.lnLikeContain: {
                if (market.getAgencyId().equals(Constant.getSponsorId(mActivity))) {
                    App.Companion.trackEvent("Gift Campaign Details",
                            "Click Like", String.format("%1$s|%2$s", market.getID(), market.getName()),
                            false, false);
                }
                presenterUiMarketDetailImp.clickLike();
                break;
            }
            case R.id.lnCommentContain: {
                if (market.getID() != null)
                    mActivity.startActivity(RequestHelpActivity.createIntent(mActivity, ValidateUtils.value(market.getID())));
                break;
            }
            case R.id.btnShare: {
                // layoutDelay drops repeat taps. The reset is scheduled through DeleyUtils with a
                // delay argument of 2, and the flag is set true right after onShared, so taps
                // before the reset return at once.
                if (layoutDelay) return;
                DeleyUtils.handler(() -> layoutDelay = false, 2);

                // The share result comes back through the lambda, which hands the platform and
                // points to the presenter's clickShare.
                rootActivity.onShared(market.getID(), market.getAgencyName(), market.getName(),
                        HtmlUtil.stripHtml(market.getDetail()), "", isCampaignBzbs, this.from,
                        (platform, points) -> presenterUiMarketDetailImp.clickShare(platform, points)
                );
                layoutDelay = true;
                break;
            }
        }
    }

    /**
     * Guard flag for the share button, set in onClickSocial and cleared by the delayed reset.
     */
    private boolean layoutDelay = false;
    @Override
    public void setLike(String title, boolean status, String message, Integer points) {
        btnLike.setImageDrawable(ContextCompat.getDrawable(mActivity, (status ? R.drawable.ic_liked : R.drawable.ic_like)));
        tvLike.setText(title + "");
        if (ValidateUtils.notEmptyOrNull(message)) {
            new DialogBlinkApp(mActivity, false, false).showAlertDialog(points);
            rootActivity.getToolbarDetailUtils().setPoints();
            updatePoint();
        }
    }

    /**
     * Acts only when the presenter passes a non-empty message. It then shows the points dialog and
     * refreshes points the same way setLike does.
     */
    @Override
    public void shareSuccess(String message, Integer points) {
        if (ValidateUtils.notEmptyOrNull(message)) {
            new DialogBlinkApp(mActivity, false, false).showAlertDialog(points);
            rootActivity.getToolbarDetailUtils().setPoints();
            updatePoint();
        }
    }

    /**
     * Asks ResumeUtils to reload data. Only the point callback does work, refreshing the toolbar
     * once the new value arrives.
     */
    private void updatePoint() {
        ResumeUtils.callMyPointAndMyCartAndProfile(mActivity, false, true, false, new ResumeUtils.CallbackCount() {
                                                       @Override
                                                       public void point() {
                                                           rootActivity.getToolbarDetailUtils().setPoints();
                                                       }

                                                       @Override
                                                       public void cart() {
                                                       }

                                                       @Override
                                                       public void profile() {
                                                       }

                                                       @Override public void dashboard(boolean isUpdate) {

                                                       }

                                                   }
        );
    }

    /**
     * Hides all three price views and then shows them by point type. FREE, DRAW, DEAL and BUY
     * campaigns then force all three visible, so Point with BUY still shows everything.
     */
    @Override
    public void showPoint(ViewUiMarketDetailImp.PointType type, ViewUiMarketDetailImp.CampaignType campaignType) {
        ViewUtils.gone(textViewPrice);
        ViewUtils.gone(textViewFullPrice);
        ViewUtils.gone(textViewPoint);

        switch (type) {
            case All: {
                ViewUtils.visible(textViewPrice);
                ViewUtils.visible(textViewFullPrice);
                ViewUtils.visible(textViewPoint);
                break;
            }
            case Point: {
                ViewUtils.visible(textViewPoint);
                break;
            }
            case Baht: {
                ViewUtils.visible(textViewPrice);
                ViewUtils.visible(textViewFullPrice);
                break;
            }
        }

        switch (campaignType) {
            case FREE:
            case DRAW:
            case DEAL:
            case BUY: {
                ViewUtils.visible(textViewPoint);
                ViewUtils.visible(textViewPrice);
                ViewUtils.visible(textViewFullPrice);
                break;
            }
        }
    }

    /**
     * Replaces dialogApp with a new instance before showing the no-connection alert.
     */
    @Override
    public void alertInternet() {
        dialogApp = new DialogApp(mActivity, true, true);
        dialogApp.showAlertDialog(null, mActivity.getString(R.string.alert_internet_are_not_connect), mActivity.getString(R.string.alert_text_close));
    }

    /**
     * Redeem button entry point. The first three gates return silently when the device check,
     * account check or real-device check fails; the network, login and input checks that follow
     * show alerts.
     */
    @OnClick(R.id.btn_redeem)
    public void onClickRedeem() {
        if (!DeviceUtils.isSamsung()) {
            return;
        }

        // && binds tighter than ||, so this reads as (global account flag and no account) or
        // (campaign account flag and no account).
        if (UserPref.Get.versionNote().ischeckSamsungAccountForRedeem() && !DeviceUtils.isSamsungAccount(mActivity) || this.isCheckSamsungAccountFromCampaign && !DeviceUtils.isSamsungAccount(mActivity)) {
            return;
        }

        if (UserPref.Get.versionNote().isCheckRealDeviceForRedeem() && !DeviceUtils.isRealDevice()) {
            return;
        }

        // This alert uses the dialogApp held before the new instance below is created.
        if (!NetUtil.isNetworkAvailable(mActivity)) {
            dialogApp.showAlertDialog(R.string.app_name, R.string.alert_internet, R.string.alert_text_close);
            return;
        }

        dialogApp = new DialogApp(mActivity, false, false);

        // Without a token the user is only prompted or warned, and the redeem stops here.
        if (ValidateUtils.nullOrEmpty(UserPref.Get.tokenBuzz())) {
            if (!DeviceUtils.isSamsung()) {
                dialogApp.showAlertDialog(null, mActivity.getString(R.string.alert_is_not_samsung), null, mActivity.getString(R.string.alert_text_ok), null);
            } else if (UserPref.Get.versionNote().ischeckSamsungAccountForRedeem() && !DeviceUtils.isSamsungAccount(mActivity) || this.isCheckSamsungAccountFromCampaign && !DeviceUtils.isSamsungAccount(mActivity)) {
                dialogApp.showAlertDialog(null, mActivity.getString(R.string.alert_samsung_account), null, mActivity.getString(R.string.alert_text_ok), null);
            } else if (UserPref.Get.versionNote().isCheckRealDeviceForRedeem() && !DeviceUtils.isRealDevice()) {
                dialogApp.showAlertDialog(null, mActivity.getString(R.string.alert_real_device), null, mActivity.getString(R.string.alert_text_ok), null);
            } else {
                dialogApp.showAlertDialog(null, mActivity.getString(R.string.login_alert_login), mActivity.getString(R.string.alert_text_cancel), mActivity.getString(R.string.alert_text_ok)
                        , new DialogApp.AlertDialogCallback() {
                            @Override public void ClickPositive() { // Confirm
                                ((MarketDetailActivity)mActivity).loginApp(102);
                            }
                            @Override public void ClickNegative() { // Cancel

                            }
                            @Override public void ScreenOrientation() { // Screen

                            }
                        });
            }
            return;
        }

        if (NetUtil.isNotNetworkAvailable(mActivity)) {
            dialogApp.showAlertDialog(null, mActivity.getString(R.string.alert_internet_are_not_connect), mActivity.getString(R.string.alert_text_close));
            return;
        }

        // Spinner indexes and quantity text are passed raw. The quantity is null when the layout
        // has no quantity field.
        int colorSelect = spnColor.getSelectedIndex();
        int sizeSelect = spnSize.getSelectedIndex();
        String quantityInput = this.edtQuantity != null ? edtQuantity.getText().toString() : null;

        // The analytics label depends on the sponsor check and then on type "0" or "3", with a
        // generic redeem label for everything else.
        if (market.getAgencyId().equals(Constant.getSponsorId(mActivity))) {
            App.Companion.trackEvent("Gift Campaign Details",
                    "Click Get Privilege",
                    String.format("%1$s|%2$s", market.getID(), market.getName()), false, false);
        } else if (market.getType().equals("0")) {
            App.Companion.trackEvent("BZB Campaign Details",
                    "Click Draw",
                    String.format("%1$s|%2$s", market.getID(), market.getName()), false, false);
        } else if (market.getType().equals("3")) {
            App.Companion.trackEvent("BZB Campaign Details",
                    "Click Add To Cart",
                    String.format("%1$s|%2$s", market.getID(), market.getName()), false, false);
        } else {
            App.Companion.trackEvent("BZB Campaign Details",
                    "Click Redeem",
                    String.format("%1$s|%2$s", market.getID(), market.getName()), false, false);
        }

        // The presenter validates the request and answers through this view's callbacks, such as
        // redeemError.
        presenterUiMarketDetailImp.redeem(market, colorSelect, sizeSelect, quantityInput);
    }

    /**
     * Maps each redeem rejection from the presenter to its own alert on a new dialog. Types that
     * no case names show nothing.
     */
    @Override
    public void redeemError(Intent intent, ViewUiMarketDetailImp.RedeemType type) {
        dialogApp = new DialogApp(mActivity, false, false);
        switch (type) {
            case NonLogin: {
                if (!DeviceUtils.isSamsung()) {
                    dialogApp.showAlertDialog(null, mActivity.getString(R.string.alert_is_not_samsung), null, mActivity.getString(R.string.alert_text_ok), null);
                } else {
                    dialogApp.showAlertDialog(null, mActivity.getString(R.string.login_alert_login), mActivity.getString(R.string.alert_text_cancel), mActivity.getString(R.string.alert_text_ok)
                            , new DialogApp.AlertDialogCallback() {
                                @Override
                                public void ClickPositive() { // Confirm
                                    ((MarketDetailActivity)mActivity).loginApp(102);
                                }

                                @Override
                                public void ClickNegative() { // Cancel

                                }

                                @Override
                                public void ScreenOrientation() { // Screen

                                }
                            });
                }
                break;
            }
            case PointNotEnough: { // alert_point_not_enough
                dialogApp.showAlertDialog(null, mActivity.getString(R.string.alert_point_not_enough), mActivity.getString(R.string.alert_text_close));
                break;
            }
            case SoldOut: { // market_place_detail_error_soldout
                dialogApp.showAlertDialog(null, mActivity.getString(R.string.market_place_detail_error_soldout), mActivity.getString(R.string.alert_text_close));
                break;
            }
            case RemainingDate: { // text_campaign_expire
                dialogApp.showAlertDialog(null, mActivity.getString(R.string.text_campaign_expire), mActivity.getString(R.string.alert_text_close));
                break;
            }
            case InvalidQty: { // alert_input_quantity
                dialogApp.showAlertDialog(null, mActivity.getString(R.string.alert_input_quantity), mActivity.getString(R.string.alert_text_close));
                break;
            }
            case SelectColor: {
                dialogApp.showAlertDialog(null, mActivity.getString(R.string.alert_select_color), mActivity.getString(R.string.alert_text_close));
                break;
            }
            case SelectSize: {
                dialogApp.showAlertDialog(null, mActivity.getString(R.string.alert_select_size), mActivity.getString(R.string.alert_text_close));
                break;
            }
        }
    }

    /**
     * AddressDialog collects shipping data and stores it for the redeem. ProfileNoFill sends the
     * user to the profile screen instead.
     */
    @Override
    public void redeemActionDelivery(ViewUiMarketDetailImp.RedeemDeliveryActionType type) {
        switch (type) {
            case AddressDialog: {
                new DialogShippingAddressApp(mActivity, false, false).showAlertDialogShippingAddress(
                        mActivity.getString(R.string.alert_text_cancel),
                        mActivity.getString(R.string.alert_text_confirm),
                        UserPref.Get.profile(), new DialogShippingAddressApp.ShippingAddressDialogCallback() {
                            @Override public void RequireFirstName() {
                                dialogApp = new DialogApp(mActivity, false, false);
                                dialogApp.showAlertDialog(R.string.app_name, R.string.alert_input_first_name, R.string.alert_text_close);
                            }

                            @Override public void RequireLastName() {
                                dialogApp = new DialogApp(mActivity, false, false);
                                dialogApp.showAlertDialog(R.string.app_name, R.string.alert_input_last_name, R.string.alert_text_close);
                            }

                            @Override public void InvalidFirstName() {
                                // This alert reuses the current dialogApp instead of creating a
                                // new one as the other validation callbacks do.
                                dialogApp.showAlertDialog(R.string.app_name, R.string.alert_invalid_first_name, R.string.alert_text_close);
                            }

                            @Override public void InvalidLastName() {
                                dialogApp = new DialogApp(mActivity, false, false);
                                dialogApp.showAlertDialog(R.string.app_name, R.string.alert_invalid_last_name, R.string.alert_text_close);
                            }

                            @Override public void RequireZipCode() {
                                dialogApp = new DialogApp(mActivity, false, false);
                                dialogApp.showAlertDialog(R.string.app_name, R.string.alert_input_zipcode, R.string.alert_text_close);
                            }

                            @Override public void InvalidZipCode() {
                                dialogApp = new DialogApp(mActivity, false, false);
                                dialogApp.showAlertDialog(R.string.app_name, R.string.alert_input_zipcode_5_digit, R.string.alert_text_close);
                            }

                            @Override public void RequireShippingAddress() {
                                dialogApp = new DialogApp(mActivity, false, false);
                                dialogApp.showAlertDialog(R.string.app_name, R.string.alert_input_address_shipping, R.string.alert_text_close);
                            }

                            @Override public void RequireInternet() {
                                dialogApp = new DialogApp(mActivity, false, false);
                                dialogApp.showAlertDialog(R.string.app_name, R.string.alert_internet, R.string.alert_text_close);
                            }

                            @Override
                            public void ClickPositive(String firstName, String lastName, String houseNumber, ShippingAddressModel.SubDistrict subDistrict, ShippingAddressModel.District district, ShippingAddressModel.Province province, String zipcode, ProfileModel profileModel) {
                                // Area names are taken in English when the app language is English
                                // and in Thai otherwise, then formatted with the house number
                                // through R.string.text_shipping_address.
                                shippingAddress = mActivity.getString(R.string.text_shipping_address, houseNumber,
                                        ValidateUtils.value(LanguageUtils.isEnglish(mActivity) ? subDistrict.getSubDistrictEn() : subDistrict.getSubDistrictTh()),
                                        ValidateUtils.value(LanguageUtils.isEnglish(mActivity) ? district.getDistrictEn() : district.getDistrictTh()),
                                        ValidateUtils.value(LanguageUtils.isEnglish(mActivity) ? province.getProvinceEn() : province.getProvinceTh())
                                );
                                shippingZipcode = zipcode;
                                shippingFirst = firstName;
                                shippingLast = lastName;
                                // The stored shipping values are used later, once the presenter
                                // has shown the conditions and the redeem call is made.
                                presenterUiMarketDetailImp.showCondition(market);
                            }
                            @Override
                            public void ClickNegative() { // Cancel

                            }
                        });
                break;
            }
            case ProfileNoFill: { // Profile No Fill
                mActivity.startActivity(new Intent(mActivity, ProfileActivity.class));
                break;
            }
        }
    }

    /**
     * Stores the URL and web type so that an OTP step can reopen them later. The cart event parses
     * pricePerUnit with Double.valueOf, so that value must be numeric here.
     */
    @Override
    public void openWebsite(String url, PresenterUiMarketDetailImp.WebType type) {
        this.tmpInterfaceUrl = url;
        this.tmpWebType = type;
        App.Companion.logAddedToCartEvent(mActivity, App.Companion.getContentType(market.getType()),
                market.getName(), market.getID(), App.Companion.getCurrency(), Double.valueOf(market.getPricePerUnit()));

        // The campaign's otp value picks the authentication step: 1 sends a notification OTP, 2
        // asks for a mobile number and OTP, and any other value opens the site directly.
        if (market.getOtp() == 1) { // Notification Only
            callServiceNotification();
        } else if (market.getOtp() == 2) { // OTP
            authOTP();
        } else { // None Authentication

            // URLs containing the short-link prefix in the literal open in an external app through
            // ACTION_VIEW. Other URLs open inside WebViewActivity.
            if (url.contains("https://bit.ly/")) { // Action Out
                Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                mActivity.startActivity(viewIntent);
            } else { // Action In
                this.openWebsiteIntent(url, type);
            }
        }
    }

    /**
     * Only Type3Buy, Type8Survey and Type8Web open a page, each with its own title. Any other type
     * does nothing.
     */
    private void openWebsiteIntent(String url, PresenterUiMarketDetailImp.WebType type) {
        switch (type) {
            case Type3Buy: {
                mActivity.startActivity(WebViewActivity.createIntent(mActivity, url, market, mActivity.getString(R.string.header_web_type_3), type));
                break;
            }
            case Type8Survey: {
                mActivity.startActivity(WebViewActivity.createIntent(mActivity, url, market, market.getName(), type));
                break;
            }
            case Type8Web: {
                mActivity.startActivity(WebViewActivity.createIntent(mActivity, url, market, mActivity.getString(R.string.header_web_type_8_web), type));
                break;
            }
        }
    }

    @Override
    public void openWebsiteType7(String url, MarketPlaceDetailModel market) {
        App.Companion.logAddedToCartEvent(mActivity, App.Companion.getContentType(market.getType()),
                market.getName(), market.getID(), App.Companion.getCurrency(), Double.valueOf(market.getPricePerUnit()));
        // Always opens as Type7Register, with no OTP step and no saved URL.
        mActivity.startActivity(WebViewActivity.createIntent(mActivity, url, market, mActivity.getString(R.string.header_web_type_7), PresenterUiMarketDetailImp.WebType.Type7Register));
    }

    /**
     * Shows the conditions before a redeem. Confirm checks the network and then continues through
     * redeemAfterConfirmDialogCondition.
     */
    @Override
    public void showDialogCondition(MarketPlaceDetailModel market, ViewUiMarketDetailImp.CampaignType campaignType) {
        new DialogConditionApp(mActivity, false, false).showConditionDialog(
                market, mActivity.getString(R.string.alert_text_cancel), mActivity.getString(R.string.alert_text_confirm),
                new DialogConditionApp.AlertDialogCallback() {
                    @Override
                    public void ClickPositive() { // Confirm
                        if (NetUtil.isNotNetworkAvailable(mActivity)) {
                            dialogApp = new DialogApp(mActivity, false, false);
                            dialogApp.showAlertDialog(R.string.app_name, R.string.alert_internet, R.string.alert_text_close);
                            return;
                        }
                        presenterUiMarketDetailImp.redeemAfterConfirmDialogCondition(market);
                    }

                    @Override
                    public void ClickNegative() { // Cancel
                        // Cancel releases the orientation lock that the ScreenOrientation callback
                        // set.
                        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                    }

                    @Override
                    public void ScreenOrientation() { // Screen
                        // The screen is locked to its current orientation while the dialog is
                        // shown, portrait or landscape, so a rotation cannot rebuild the activity
                        // beneath it.
                        if (ScreenUtils.isPortrait(mActivity)) {
                            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
                        } else {
                            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
                        }
                    }
                });
    }

    /**
     * Final step before the redeem request. Types "5" and "6" take the permission, survey and
     * download path in checkWifi without a progress dialog. The others attach shipping data and
     * then use the same otp switch as openWebsite.
     */
    @Override
    public void callServiceRedeem() {
        if (market.getType().equals("5") || market.getType().equals("6")) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            this.checkWifi();
            return;
        }

        rootActivity.showProgressDialog();

        market.setShippingZipcode(shippingZipcode);
        market.setShippingAddress(shippingAddress);

        if (market.getOtp() == 1) { // Notification Only
            callServiceNotification();
        } else if (market.getOtp() == 2) { // OTP
            authOTP();
        } else { // None Authentication
            callServiceRedeemWithoutOtp();
        }
    }

    /**
     * Used once the OTP has been entered. A saved interface URL opens the site with OTP values;
     * otherwise the redeem API is called. An empty refCode only hides the progress dialog.
     */
    public void callServiceWithOtp(String otp, String mobileNumber) {
        if (ValidateUtils.notEmptyOrNull(refCode)) {

            if (ValidateUtils.notEmptyOrNull(tmpInterfaceUrl)) {
                openWebsiteForInterfaceWithOtp(otp, mobileNumber);
            } else {
                callServiceRedeemWithOtp(otp, mobileNumber);
            }

        } else {
            rootActivity.hideProgressDialog();
        }
        // Runs after the branch above, so the web path reads refCode before this call clears it.
        // Each refCode is therefore used at most once.
        cancelTimerNoti();
    }

    /**
     * Sends the OTP, refCode and optional contact number with the redeem. info5 is added only when
     * an account id is stored.
     */
    private void callServiceRedeemWithOtp(String otp, String mobileNumber) {
        HttpParams params = new HttpParams();
        if (ValidateUtils.notEmptyOrNull(Pref.get.userSamsungAccountId())) {
            params.addPart("info5", Pref.get.userSamsungAccountId());
        }
        params.addPart("otp", otp);
        params.addPart("refcode", refCode);
        if (ValidateUtils.notEmptyOrNull(mobileNumber)) {
            params.addPart("contact_number", mobileNumber);
        }
        try {
            redeemActionPresenter.callServiceRedeemWithRedeemMedia("https://api.rewards.example/modules/partner/",
                    UserPref.Get.tokenBuzz(),
                    market,
                    EDHelper.ecd(market.getID()),
                    shippingFirst, shippingLast, cardId, typeRedeemMedia, params);
        } catch (Exception e) {
            Logg.e("Exception:= " + e);
        }
    }

    /**
     * Same redeem call without OTP fields. Only info5 is added, and only when present.
     */
    private void callServiceRedeemWithoutOtp() {
        HttpParams params = new HttpParams();
        if (ValidateUtils.notEmptyOrNull(Pref.get.userSamsungAccountId())) {
            params.addPart("info5", Pref.get.userSamsungAccountId());
        }
        redeemActionPresenter.callServiceRedeemWithRedeemMedia("https://api.rewards.example/modules/partner/", UserPref.Get.tokenBuzz(), market, EDHelper.ecd(market.getID()), shippingFirst, shippingLast, cardId, typeRedeemMedia, params);
    }

    /**
     * Builds the interface URL with OTP data added. When it holds "return_url", the part before it
     * loses its preceding character, and the return part is added last. For example,
     * "p?a=1&return_url=r" gives "p?a=1&notiotp=..&notirefcode=..&otp=2&return_url=r".
     */
    private void openWebsiteForInterfaceWithOtp(String otp, String mobileNumber) {
        rootActivity.hideProgressDialog();
        String url = "";
        String extraUrl = "";

        if (tmpInterfaceUrl != null) {
            if (tmpInterfaceUrl.contains("return_url")) {
                int index = this.tmpInterfaceUrl.indexOf("return_url");
                int lengthURL = this.tmpInterfaceUrl.length();
                extraUrl = this.tmpInterfaceUrl.substring(index, lengthURL);
                url = this.tmpInterfaceUrl.substring(0, (index - 1));
            } else {
                url = tmpInterfaceUrl;
            }
            // With no return_url, extraUrl is empty and the URL ends with a trailing "&".
            url = url + "&notiotp=" + otp + "&notirefcode=" + refCode;
            if (ValidateUtils.notEmptyOrNull(mobileNumber)) {
                url = url + "&contact_number=" + mobileNumber;
            }
            url = url + "&otp=" + market.getOtp();
            url = url + "&" + extraUrl;
        }

        // The page title is chosen by the web type saved in openWebsite.
        switch (tmpWebType) {
            case Type8Survey: {
                mActivity.startActivity(WebViewActivity.createIntent(mActivity, url, market, market.getName(), tmpWebType));
                break;
            }
            case Type3Buy: {
                mActivity.startActivity(WebViewActivity.createIntent(mActivity, url, market, mActivity.getString(R.string.header_web_type_3), tmpWebType));
                break;
            }
            case Type8Web: {
                mActivity.startActivity(WebViewActivity.createIntent(mActivity, url, market, mActivity.getString(R.string.header_web_type_8_web), tmpWebType));
                break;
            }
        }
    }

    /**
     * Empty: this view shows progress through rootActivity's progress dialog in the redeem
     * methods.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * resultLog, resultLoginSCS and showCalculatePoint are interface callbacks that do nothing in
     * this view.
     */
    @Override
    public void resultLog(boolean isSuccess) {

    }

    @Override
    public void resultLoginSCS(boolean isStatus, @NotNull ResponseModel response) {

    }

    @Override
    public void showCalculatePoint() {

    }

    /**
     * Starts a fresh 30 s timeout and then asks for a notification OTP. cancelTimerNoti runs
     * first, so any older refCode is cleared before the new one arrives.
     */
    private void callServiceNotification() {
        try {
            cancelTimerNoti();
            countDownTimerNoti();
            ApiNotificationOtp.requestNotificationOtp(this.mActivity, "https://api.rewards.example/", Channel.REDEEM, "", EDHelper.ecp(Pref.get.imei()), (status, response, errorResponse) -> {
                // On success only refCode is stored; callServiceWithOtp uses it once the OTP is
                // entered.
                if (status && response != null) {
                    refCode = response.getRefcode();
                } else {
                    cancelTimerNoti();
                    rootActivity.hideProgressDialog();

                    // A 409 code with id "2109" or "3002" gets its own message. Any other error,
                    // or a missing error body, gets the generic unauthorized message.
                    if (ValidateUtils.notEmptyOrNull(errorResponse) && ValidateUtils.notEmptyOrNull(errorResponse.getError()) && ValidateUtils.notEmptyOrNull(errorResponse.getError().getError()) ) {
                        if ((ValidateUtils.value(errorResponse.getError().getError().getCode()).equals("409") && ValidateUtils.value(errorResponse.getError().getError().getId()).equals("2109"))) {
                            dialogApp.showAlertDialog(R.string.app_name, R.string.login_alert_noti_error_2109, R.string.alert_text_close);
                        } else if ((ValidateUtils.value(errorResponse.getError().getError().getCode()).equals("409") && ValidateUtils.value(errorResponse.getError().getError().getId()).equals("3002"))) {
                            dialogApp.showAlertDialog(R.string.app_name, R.string.login_alert_noti_error_3002, R.string.alert_text_close);
                        } else {
                            dialogApp.showAlertDialog(R.string.app_name, R.string.error_auth_register_401_unauthorized, R.string.alert_text_close);
                        }
                    } else {
                        dialogApp.showAlertDialog(R.string.app_name, R.string.error_auth_register_401_unauthorized, R.string.alert_text_close);
                    }


                }
                // The callback is a Kotlin function type, so Java has to return Unit.INSTANCE.
                return Unit.INSTANCE;
            });
        } catch (Exception e) {
            Logg.e("Exception:= " + e);
        }
    }

    /**
     * Same 409 mapping as the notification path, but other errors show the server's message. A
     * missing error body shows the generic login error.
     */
    @Override
    public void showFailureOTP(@NotNull ResponseModel response) {
        rootActivity.hideProgressDialog();
        if (ValidateUtils.notEmptyOrNull(response) && ValidateUtils.notEmptyOrNull(response.getError()) && ValidateUtils.notEmptyOrNull(response.getError().getError())) {
            if ((ValidateUtils.value(response.getError().getError().getCode()).equals("409") && ValidateUtils.value(response.getError().getError().getId()).equals("2109"))) {
                dialogApp.showAlertDialog(R.string.app_name, R.string.login_alert_noti_error_2109, R.string.alert_text_close);
            } else if ((ValidateUtils.value(response.getError().getError().getCode()).equals("409") && ValidateUtils.value(response.getError().getError().getId()).equals("3002"))) {
                dialogApp.showAlertDialog(R.string.app_name, R.string.login_alert_noti_error_3002, R.string.alert_text_close);
            } else {
                dialogApp.showAlertDialog(mActivity.getString(R.string.app_name), response.getError().getError().getMessage(), mActivity.getString(R.string.alert_text_close));
            }
        } else {
            dialogApp.showAlertDialog(mActivity.getString(R.string.app_name), mActivity.getString(R.string.error_auth_login_400), mActivity.getString(R.string.alert_text_close));
        }
    }

    /**
     * Opens the OTP entry dialog with the number and refcode. For campaigns with otp 2 the entered
     * code goes straight to callServiceWithOtp; otherwise it is confirmed first through
     * otpPresenter.confirmOTP.
     */
    @Override
    public void successOTP(@NotNull ResponseModel responseBean, @Nullable ResOTPModel resOTPModel, @NotNull String mobileNo) {
        rootActivity.hideProgressDialog();
        dialogInputOTPApp = new DialogInputOTPApp(mActivity, mobileNo, resOTPModel.getRefcode());
        dialogInputOTPApp.showDialog();
        dialogInputOTPApp.setCallback(new DialogInputOTPApp.AlertDialogCallback() {
            @Override
            public void ClickPositive(String otp) {
                rootActivity.showProgressDialog();
                if (market.getOtp() == 2) {
                    // refCode is set here so that callServiceWithOtp passes its non-empty check.
                    refCode = resOTPModel.getRefcode();
                    callServiceWithOtp(otp, mobileNo);
                    dialogInputOTPApp.getDialog().dismiss();
                } else {
                    otpPresenter.confirmOTP("https://api.rewards.example/", resOTPModel, otp, mobileNo, UserPref.Get.tokenBuzz());
                }
            }

            @Override
            public void ClickResendOTP() { // Resend OTP
                otpPresenter.requestOTP("https://api.rewards.example/", Constant.getAppFacebookId(mActivity), new DeviceHelper(mActivity).getAndroidID(), mobileNo);
            }

            @Override
            public void ValidateOTPInput() {
                dialogApp.showAlertDialog(R.string.app_name, R.string.alert_otp_format, R.string.alert_text_close);
            }

            @Override
            public void ClickOTPExpire() {
                dialogApp.showAlertDialog(mActivity.getString(R.string.app_name), mActivity.getString(R.string.change_mobile_number_alert_otp_expire), mActivity.getString(R.string.alert_text_close), null);
            }

            @Override
            public void ClickNegative() {
                rootActivity.hideProgressDialog();
            }

            @Override
            public void ValidateNoInternet() {
                dialogApp.showAlertDialog(R.string.app_name, R.string.alert_internet, R.string.alert_text_close);
            }
        });
    }

    /**
     * Shows the server's message when there is one, and the generic login error otherwise.
     */
    @Override
    public void showFailureConfirmOTP(@NotNull ResponseModel response) {
        rootActivity.hideProgressDialog();
        if (ValidateUtils.notEmptyOrNull(response) && ValidateUtils.notEmptyOrNull(response.getError()) && ValidateUtils.notEmptyOrNull(response.getError().getError())) {
            dialogApp.showAlertDialog(mActivity.getString(R.string.app_name), response.getError().getError().getMessage(), mActivity.getString(R.string.alert_text_close));
        } else {
            dialogApp.showAlertDialog(mActivity.getString(R.string.app_name), mActivity.getString(R.string.error_auth_login_400), mActivity.getString(R.string.alert_text_close));
        }
    }

    /**
     * Stores the new wallet token, login token and user level from the confirmation, then starts
     * callServiceRedeem again. Since this branch runs only when otp is not 2, that call goes on to
     * the notification path or the direct redeem.
     */
    @Override
    public void successConfirmOTP(@NotNull ResponseModel responseBean, @Nullable ConfirmOTPModel confirmOTP) {
        rootActivity.hideProgressDialog();
        dialogInputOTPApp.getDialog().dismiss();
        UserPref.Put.tokenWallet(confirmOTP.getEwallet_token());
        UserPref.Put.tokenBuzz(confirmOTP.getToken());
        UserPref.Get.login().setUserLevel(confirmOTP.getUserLevel());
        callServiceRedeem();
    }

    /**
     * Asks for a mobile number. A new dialogApp is created first so that the validation callbacks
     * have an instance to use.
     */
    private void authOTP() {
        dialogApp = new DialogApp(mActivity, false, false);
        dialogInputMobileApp = new DialogInputMobileApp(mActivity);
        dialogInputMobileApp.showDialog();

        dialogInputMobileApp.setCallback(new DialogInputMobileApp.AlertDialogCallback() {
            @Override
            public void ClickPositive(String mobile) {
                rootActivity.showProgressDialog();
                // Requests an OTP on the REDEEM channel. The result arrives through this view's
                // OTP callbacks, such as successOTP.
                otpPresenter.requestOTP("https://api.rewards.example/", Constant.getAppFacebookId(mActivity), EDHelper.ecp(Pref.get.imei()), mobile, Channel.REDEEM);
            }

            @Override
            public void ClickNegative() {
                rootActivity.hideProgressDialog();
            }

            @Override
            public void ValidateMobileNumberInput() {
                dialogApp.showAlertDialog(R.string.app_name, R.string.alert_mobile_format, R.string.alert_text_close);
            }

            @Override
            public void ValidateMobileNumberInputEmpty() {
                dialogApp.showAlertDialog(R.string.app_name, R.string.alert_mobile_input_empty, R.string.alert_text_close);
            }

            @Override
            public void ValidateMobileNumberFormat() {
                dialogApp.showAlertDialog(R.string.app_name, R.string.alert_mobile_format, R.string.alert_text_close);
            }

            @Override
            public void ValidateNoInternet() {
                dialogApp.showAlertDialog(R.string.app_name, R.string.alert_internet, R.string.alert_text_close);
            }
        });
    }

    /**
     * These three callbacks only hide the progress dialog and show no alert.
     */
    @Override
    public void alertFormatMobileNumber() {
        rootActivity.hideProgressDialog();
    }

    @Override
    public void alertInvalidMobileNumber() {
        rootActivity.hideProgressDialog();
    }

    @Override
    public void alertFormatOTP() {
        rootActivity.hideProgressDialog();
    }

    /**
     * Closes any open OTP dialog, then shows the result dialog that fits the campaign. It ends by
     * logging the cart event and asking the activity to reload with callService(false).
     */
    @Override
    public void successRedeem(@NotNull ResponseModel response, @NotNull ConfirmOnDialogRedeemModel redeemExtra) {
        if (ValidateUtils.notEmptyOrNull(dialogInputOTPApp) && ValidateUtils.notEmptyOrNull(dialogInputOTPApp.getDialog()) && dialogInputOTPApp.getDialog().isShowing()) {
            dialogInputOTPApp.getDialog().dismiss();
        }

        rootActivity.hideProgressDialog();
        // Delivered campaigns and types "0" and "7" use the delivery/draw dialog. Type "8" with
        // pointType "get", ignoring case, only shows the points dialog. Everything else shows the
        // code dialog.
        if (market.isDelivered() || market.getType().equals("0") || market.getType().equals("7")) { // Is Delivered
            deliveryOrDrawApp = new DialogDeliveryOrDrawApp(mActivity, true, false);
            deliveryOrDrawApp.setCallback(new DialogDeliveryOrDrawApp.AlertDialogCallback() {
                @Override
                public void ClickNegative() { // Cancel
                    mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                }

                @Override
                public void ScreenOrientation() {
                    // Screen
                    if (ScreenUtils.isPortrait(mActivity)) {
                        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
                    } else {
                        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
                    }
                }
            });
            deliveryOrDrawApp.showDialog(mActivity.getString(R.string.alert_text_close));
            deliveryOrDrawApp.setDataDialog(market, redeemExtra);
            updatePoint();

        } else if (market.getType().equals("8") && market.getPointType().equalsIgnoreCase("get")) { // Point Out
            if (ValidateUtils.notEmptyOrNull(redeemExtra) && ValidateUtils.notEmptyOrNull(redeemExtra.getBuzzebees()) && ValidateUtils.notEmptyOrNull(redeemExtra.getBuzzebees().getPoints())) {
                new DialogBlinkApp(mActivity, false, false).showAlertDialog(redeemExtra.getBuzzebees().getPoints());
                // The orientation is released after a DeleyUtils delay argument of 3, once the
                // points dialog has had time to show.
                DeleyUtils.handler(() -> mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER), 3);
            }
        } else { // Is Non-Delivered
            showCodeApp = new DialogShowCodeApp(mActivity, true, false);
            showCodeApp.setCallback(new DialogShowCodeApp.AlertDialogCallback() {
                @Override
                public void ScreenOrientation() {
                    // Screen
                    if (ScreenUtils.isPortrait(mActivity)) {
                        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
                    } else {
                        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
                    }
                }

                @Override
                public void ClickNegative() { // Cancel
                    mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                }
            });
            showCodeApp.showDialog(mActivity.getString(R.string.alert_text_close));
            showCodeApp.setDataDialog(market, redeemExtra);
            updatePoint();
        }
        App.Companion.logAddedToCartEvent(mActivity, App.Companion.getContentType(market.getType()),
                market.getName(), market.getID(), App.Companion.getCurrency(), Double.valueOf(market.getPricePerUnit()));
        ((MarketDetailActivity) mActivity).callService(false);
    }

    /**
     * A 409 with error id "1201" closes the previous result dialog and restarts the mobile/OTP
     * step. Other failures are shown in the last result dialog if one exists, or in dialogApp
     * otherwise.
     */
    @Override
    public void failureRedeem(@NotNull ResponseModel response) {
        rootActivity.hideProgressDialog();
        if (response.getCode() == 409 && response.getError().getError().getId().equals("1201")) {
            if (deliveryOrDrawApp != null) {
                deliveryOrDrawApp.getDialog().dismiss();
            } else if (showCodeApp != null) {
                showCodeApp.getDialog().dismiss();
            }
            authOTP();
        } else {
            if (deliveryOrDrawApp != null) {
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                deliveryOrDrawApp.error(null, ErrorAction.build(mActivity, response.getResult(), response.getCode()), () -> {
                    deliveryOrDrawApp.getDialog().dismiss();
                });
            } else if (showCodeApp != null) {
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                showCodeApp.error(null, ErrorAction.build(mActivity, response.getResult(), response.getCode()), () -> {
                    showCodeApp.getDialog().dismiss();
                });
            } else {
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                dialogApp.showAlertDialog(null, ErrorAction.build(mActivity, response.getResult(), response.getCode()), mActivity.getString(R.string.alert_text_close));
            }
        }
    }

    /**
     * Finds the first account of the "com.google" type, if the account permission is granted, and
     * sends it with the install redeem. strAcc is a one-element array so that the callback can
     * write to it.
     */
    private void doActionInstall() {
        final String[] strAcc = {""};
        AccountManager am = AccountManager.get(mActivity);
        try {
            RxPermissionUtils.Builder builder = new RxPermissionUtils.Builder();
            builder.with(mActivity);
            builder.permissions(Manifest.permission.GET_ACCOUNTS);
            builder.callback(new AddOnPermissions() {
                @Override
                public void isGranted(boolean granted) {
                    super.isGranted(granted);
                    if (granted && ContextCompat.checkSelfPermission(mActivity, Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED) {
                        Account[] accounts = am.getAccountsByType("com.google");
                        if (accounts.length > 0) {
                            Account account = accounts[0];
                            strAcc[0] = account.name.toString();
                        }
                    }
                    // Runs whether or not the permission was granted, and sends "" when no account
                    // was found.
                    callServiceRedeemInstall(strAcc[0]);
                }
            });
            builder.build();
        } catch (Exception e) {
            e.printStackTrace();
            // If building the permission request throws, the redeem still goes ahead with an empty
            // account.
            callServiceRedeemInstall(strAcc[0]);
        }
    }

    private void callServiceRedeemInstall(String account) {
        rootActivity.showProgressDialog();
        redeemActionPresenter.callServiceRedeemInstall("https://api.rewards.example/", UserPref.Get.tokenBuzz(),
                mActivity.getString(R.string.app_name), account, EDHelper.dcp(market.getID()));
    }

    /**
     * On code 200 it parses the returned points, updates the cached profile points, shows the
     * points dialog and reloads. A parse failure is logged.
     */
    @Override
    public void successRedeemInstall(@NotNull ResponseModel response) {
        rootActivity.hideProgressDialog();
        if (response.getCode() == 200) {
            try {
                BuzzeBeesPointModel bzbPoint = new Gson().fromJson(response.getResult(), BuzzeBeesPointModel.class);
                if (bzbPoint != null) {
                    if (bzbPoint.getUpdated_points() != null) {
                        UserPref.Get.profile().getUpdated_points().setPoints(String.valueOf(bzbPoint.getUpdated_points().getPoints()));
                        new DialogBlinkApp(mActivity, false, false).showAlertDialog(bzbPoint.getPoints());
                        updatePoint();
                        ((MarketDetailActivity) mActivity).callService(false);
                    }
                }

                App.Companion.logAddedToCartEvent(mActivity, App.Companion.getContentType(market.getType()),
                        market.getName(), market.getID(), App.Companion.getCurrency(), Double.valueOf(market.getPricePerUnit()));
            } catch (Exception e) {
                Logg.e("BuzzeBeesPointModel Exception:= " + e);
            }
        }

        // strLink, set in checkWifi, is opened whatever the response code was.
        if (strLink != null && !strLink.equals(""))
            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(strLink)));
    }

    /**
     * Runs once for 30 s. Every branch of onFinish calls cancelTimerNoti, which clears refCode, so
     * an OTP entered after the timeout only hides the progress dialog in callServiceWithOtp.
     */
    private void countDownTimerNoti() {
        gCountDownTimerNoti = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                try {
                    if (mActivity == null) {
                        cancelTimerNoti();
                    } else if (mActivity.isFinishing()) {
                        cancelTimerNoti();
                    } else {
                        cancelTimerNoti();
                        dialogApp.showAlertDialog(null, mActivity.getString(R.string.market_place_detail_alert_time_out_noti), null, mActivity.getString(R.string.alert_text_ok), null);
                        rootActivity.hideProgressDialog();
                    }
                } catch (Exception e) {
                    Logg.w("Exception:= " + e);
                }
            }
        }.start();
    }

    /**
     * Cancels the notification timer and also resets refCode to "", so callers that must read
     * refCode have to do so before this runs.
     */
    private void cancelTimerNoti() {
        if (gCountDownTimerNoti != null) {
            gCountDownTimerNoti.cancel();
        }
        refCode = "";
    }

    /**
     * Skips the conditions dialog and goes straight to the presenter's confirmed-redeem step.
     */
    private void autoRedeem() {
        presenterUiMarketDetailImp.redeemAfterConfirmDialogCondition(market);
    }


    // Widget
    private void initRelatedWidget() {
        if (market.getRelated() == null) return;
        this.tvRelatedHeader.setText(related_header);
        containRelated.setVisibility(View.VISIBLE);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        relatedViewPager.setLayoutManager(mLayoutManager);

        double widthScale = 1.8;
        // The right padding is the screen width divided by 1.8, or by 3.6 on large or xlarge
        // screens in landscape. For example, a 1080 px portrait screen gives 600 px and a 2560 px
        // landscape tablet gives about 711 px.
        double marginScale = (ScreenUtils.getScreenLayout(mActivity) == Configuration.SCREENLAYOUT_SIZE_LARGE
                || ScreenUtils.getScreenLayout(mActivity) == Configuration.SCREENLAYOUT_SIZE_XLARGE) && !ScreenUtils.isPortrait(mActivity) ?
                (((double) ScreenUtils.getScreenWidth(mActivity)) / (widthScale + 1.8)) : (((double) ScreenUtils.getScreenWidth(mActivity)) / (widthScale));
        // padX: 8
        int padding = ScreenUtils.dip2px(mActivity, 8);
        relatedViewPager.setPadding(padding, 0, (int) marginScale, 0);

        // With clipToPadding off, items draw into the padding, so part of the next card stays
        // visible.
        relatedViewPager.setClipToPadding(false);
        relatedViewPager.setHasFixedSize(true);
        relatedViewPager.setLongClickable(true);
        relatedViewPager.setNestedScrollingEnabled(false);

        MarketPlaceRelatedPageAdapter adapter = new MarketPlaceRelatedPageAdapter(market.getRelated());
        relatedViewPager.setAdapter(adapter);

        // Tapping a related item opens a new detail screen for that item's id.
        adapter.setOnTabItemListener(new OnClickItemCallback<MarketPlaceListModel>() {
            @Override public void onClick(View ui, int position, MarketPlaceListModel data) {
                if (data != null) {
                    mActivity.startActivity(MarketDetailActivity.createIntent(mActivity, data.getID()));
                }
            }
        });
    }

    // Video Ad Url
    private void setWebView() {
        if (webView == null) return;
        if (!ValidateUtils.notEmptyOrNull(itemExtra)) return;
        if (!ValidateUtils.notEmptyOrNull(itemExtra.getMedia())) return;
        if (!ValidateUtils.notEmptyOrNull(itemExtra.getMedia().getVideos())) return;
        if (!ValidateUtils.notEmptyOrNull(itemExtra.getMedia().getVideos().get(0))) return;
        if (!ValidateUtils.notEmptyOrNull(itemExtra.getMedia().getVideos().get(0).getUrl())) return;

        Glide.with(this.mActivity)
                .load(UrlStampWalletBzbs.bzbs.fullImage("https://api.rewards.example/", market.getFullImageUrl(), market.getID())
                ).into(imgCover);

        // The first touch hides the cover and the play icon. Returning false lets the touch go on
        // to other handlers.
        imgCover.setOnTouchListener((v, event) -> {
            ViewUtils.gone(imgCover);
            ViewUtils.gone(imgPlay);
            return false;
        });

        final View nonVideoLayout;
        nonVideoLayout = this.mActivity.getLayoutInflater().inflate(R.layout.inc_loading_video, null);

        // The client swaps between the media area and videoLayout when the page's video enters or
        // leaves full screen.
        VideoEnabledWebChromeClient webChromeClient = new VideoEnabledWebChromeClient(contentMedia, videoLayout, nonVideoLayout, webView) {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                Logg.d("setWebView:= onProgressChanged " + progress);
            }

            @Override
            public void onCompletion(MediaPlayer mp) {
                super.onCompletion(mp);
                Logg.d("setWebView:= onCompletion");
            }
        };

        // Full screen hides the toolbar, shows the video layout, frees rotation, and sets the
        // fullscreen and keep-screen-on flags. Leaving full screen reverses these and forces
        // portrait.
        webChromeClient.setOnToggledFullscreen(fullscreen -> {
            if (fullscreen) {
                ((MarketDetailActivity) this.mActivity).getToolbarDetailUtils().setVisibleToolbar(View.GONE);
                videoLayout.setVisibility(View.VISIBLE);
                this.mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                // Go FullScreen Mode
                WindowManager.LayoutParams attrs = this.mActivity.getWindow().getAttributes();
                attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                this.mActivity.getWindow().setAttributes(attrs);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    this.mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                }
            } else {
                ((MarketDetailActivity) this.mActivity).getToolbarDetailUtils().setVisibleToolbar(View.VISIBLE);
                videoLayout.setVisibility(View.GONE);
                //Device be a PORTRAIT
                this.mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                //Exit FullScreen Mode
                WindowManager.LayoutParams attrs = this.mActivity.getWindow().getAttributes();
                attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                this.mActivity.getWindow().setAttributes(attrs);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    this.mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }
            }

        });
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(new InsideWebViewClient());
        // A watch-page link is rewritten to its embed form, and autoplay parameters are added only
        // when the original URL contains "youtube.com". For example, "youtube.com/watch?v=X"
        // becomes "youtube.com/embed/X?autoplay=1&rel=0".
        String url = itemExtra.getMedia().getVideos().get(0).getUrl().replace("youtube.com/watch?v=", "youtube.com/embed/");
        String finishURL = url + (itemExtra.getMedia().getVideos().get(0).getUrl().contains("youtube.com") ? "?autoplay=1&rel=0" : "");
        webView.loadUrl(finishURL);
    }

    /**
     * Keeps any link navigation inside the same web view instead of handing it to another app.
     */
    private class InsideWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Action link built in checkWifi with its placeholders filled. successRedeemInstall opens it.
     */
    private String strLink = "";

    /**
     * Asks for camera, location and storage permissions, then reads the campaign extra as a
     * SurveyExtraModel. Nothing happens when permission is refused.
     */
    private void checkWifi() {
        RxPermissionUtils.Builder builder = new RxPermissionUtils.Builder();
        builder.with(mActivity);
        builder.permissions(
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION,
                // storage
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        builder.callback(new AddOnPermissions() {
            @Override
            public void isGranted(boolean isGranted) {
                super.isGranted(isGranted);
                if (isGranted) {
                    SurveyExtraModel surveyExtra = new Gson().fromJson(market.getExtra(), SurveyExtraModel.class);
                    // With no survey pages, the action link is built. The target app is launched
                    // if it is installed; otherwise doActionInstall runs the install redeem, which
                    // opens strLink afterwards.
                    if (surveyExtra.getSurvey().getPages().size() == 0) {

                        DeviceHelper deviceHelper = new DeviceHelper(mActivity);
                        String imei = deviceHelper.getDeviceId();
                        String newStrLink = surveyExtra.getAction().getAnd_link().replace("{token}", UserPref.Get.tokenBuzz()).replace("{campaign_id}", String.valueOf(market.getID()));

                        // set action link
                        strLink = newStrLink.replace("{advertising_id}", UserPref.Get.adsId())
                                .replace("{imei}", imei);

                        String nameapp = surveyExtra.getAction().getAnd_ns();

                        boolean checkApp = appInstalledOrNot(surveyExtra.getAction().getAnd_ns());
                        if (checkApp) {
                            Intent launchIntent = mActivity.getPackageManager().getLaunchIntentForPackage(nameapp);
                            mActivity.startActivity(launchIntent);
                        } else {
                            doActionInstall();
                        }


                    } else if (surveyExtra.getAd().getType().equals("video")) {
                        long fileSize = (long) surveyExtra.getAd().getItems().get(0).getSize();
                        WifiManager wifi = (WifiManager) mActivity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);


                        if (fileSize > 10485760 && !wifi.isWifiEnabled()) {
                            final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mActivity);
                            dialogBuilder.setMessage("Use wifi?")
                                    .setCancelable(false)
                                    .setPositiveButton(mActivity.getString(R.string.alert_text_yes), (dialog, id) ->
                                    {
                                        dialog.cancel();
                                        wifi.setWifiEnabled(true);
                                        startDownload();
                                    })
                                    .setNegativeButton(mActivity.getString(R.string.alert_text_no), (dialog, id) ->
                                    {

                                        dialog.cancel();

                                        startDownload();
                                    });
                            final AlertDialog alert = dialogBuilder.create();
                            alert.show();
                        } else {
                            startDownload();
                        }
                    } else {

                        MarketPlaceDetailModel dataCondition = new MarketPlaceDetailModel();
                        dataCondition.setID(market.getID());
                        dataCondition.setName(market.getName());
                        dataCondition.setIsConditionPass(market.isConditionPass());
                        dataCondition.setConditionAlert(market.getConditionAlert());
                        dataCondition.setType(market.getType());
                        dataCondition.setExtra(market.getExtra());
                        dataCondition.setPointPerUnit(market.getPointPerUnit());
                        dataCondition.setCondition(market.getCondition());
                        dataCondition.setBarcode(market.getBarcode());
                        dataCondition.setNextRedeemDate(market.getNextRedeemDate());
                        try {
                            dataCondition.setRedeemMostPerPerson(Double.valueOf(market.getRedeemMostPerPerson()).intValue());
                            dataCondition.setRedeemCount(Integer.valueOf(ValidateUtils.value(market.getRedeemCount(), "0")));
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        });
        builder.build();
    }

    /**
     * Works out the local file name for the first ad item. It starts from the caption, uses the
     * last "/" segment of the source when there are at least two segments, keeps only the name
     * part, and adds ".mp4" when missing. For example, "a/b/clip" becomes "clip.mp4".
     */
    private void checkFileExists() {
        SurveyExtraModel surveyExtra = new Gson().fromJson(market.getExtra(), SurveyExtraModel.class);
        // With no items it returns early and leaves file as it was.
        if (surveyExtra.getAd().getItems() == null) {
            return;
        }

        arrTemp = (surveyExtra.getAd().getItems().get(0).getSrc()).split("/");
        fileName = surveyExtra.getAd().getItems().get(0).getCaption();
        if (arrTemp.length >= 2) {
            fileName = arrTemp[arrTemp.length - 1];
        }
        fileName = new File(fileName).getName();
        // A name of ".." is cleared so that the path cannot point at the parent folder.
        if (fileName.equals("..")) {
            fileName = "";
        }

        // The check uses contains, so a name such as "x.mp4.part" is kept unchanged.
        if (!fileName.contains(".mp4")) {
            fileName = fileName + ".mp4";
        }

        file = new File(this.destUri.concat(fileName));

    }

    /**
     * Downloads the ad video into destUri when the target file is missing. When the download
     * finishes, checkWifi runs again; on that pass the file exists, so the else branch is not
     * taken twice.
     */
    public void startDownload() {
        SurveyExtraModel surveyExtra = new Gson().fromJson(market.getExtra(), SurveyExtraModel.class);
        checkFileExists();

        if (file.exists()) {
            MarketPlaceDetailModel dataCondition = new MarketPlaceDetailModel();
            dataCondition.setID(market.getID());
            dataCondition.setName(market.getName());
            dataCondition.setIsConditionPass(market.isConditionPass());
            dataCondition.setConditionAlert(market.getConditionAlert());
            dataCondition.setType(market.getType());
            dataCondition.setExtra(market.getExtra());
            dataCondition.setPointPerUnit(market.getPointPerUnit());
            dataCondition.setCondition(market.getCondition());
            dataCondition.setBarcode(market.getBarcode());
            dataCondition.setNextRedeemDate(market.getNextRedeemDate());
            try {
                dataCondition.setRedeemMostPerPerson(Double.valueOf(market.getRedeemMostPerPerson()).intValue());
                dataCondition.setRedeemCount(Integer.valueOf(ValidateUtils.value(market.getRedeemCount(), "0")));
            } catch (Exception ignored) {
            }
        } else {
            mainDlPb1.setMax(100);
            this.url = surveyExtra.getAd().getItems().get(0).getSrc();
            DLManager.getInstance(mActivity).dlStart(this.url, destUri, new DLTaskListener() {

                @Override
                public void onProgress(int progress) {
                    // Progress arrives through the listener and is posted to the UI thread before
                    // touching the views.
                    mActivity.runOnUiThread(() -> setProgressDownload(progress));
                }

                @Override
                public void onFinish(File file) {
                    super.onFinish(file);
                    File file2 = new File(destUri, fileName);
                    if (fileName != null) {
                        // The downloaded file is renamed to the name from checkFileExists, so the
                        // later file.exists check finds it under that name.
                        file.renameTo(file2);
                        visibleProgress(View.GONE);
                    }

                    checkWifi();
                }

                @Override
                public boolean onConnect(int total, String msg) {
                    Logg.d(String.format("type -> %1$d, msg -> %2$s", total, msg));
                    return super.onConnect(total, msg);
                }

                @Override
                public void onStart(String fileName, String realUrl) {
                    super.onStart(fileName, realUrl);
                    visibleProgress(View.VISIBLE);
                    Logg.d(String.format("fileName -> %1$s, url -> %2$s", fileName, realUrl));
                }

                @Override
                public void onError(String msg) {
                    super.onError(msg);
                    visibleProgress(View.GONE);
                    Logg.d(String.format("error -> %1$s", msg));
                }
            });
        }
    }

    /**
     * Does nothing when either progress view is missing. For example, 42 shows the bar at 42 and
     * the text "42 %".
     */
    private void setProgressDownload(int progress) {
        if (mainDlPb1 != null && tvPercentLoader != null) {
            mainDlPb1.setProgress(progress);
            tvPercentLoader.setText(progress + " %");
        }
    }

    /**
     * Posts the change to the UI thread, so download callbacks can call it from any thread.
     */
    private void visibleProgress(final int visible) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mainDlPb1.setVisibility(visible);
                tvPercentLoader.setVisibility(visible);
            }
        });
    }

    /**
     * Returns whether a package with that name is installed: getPackageInfo throws
     * NameNotFoundException for an unknown package, which is mapped to false.
     */
    private boolean appInstalledOrNot(String uri) {
        boolean appInstalled;
        Logg.d("appInstalledOrNot= " + uri);
        PackageManager pm = mActivity.getPackageManager();
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            appInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            Logg.d("errorAppInstalledOrNot= " + e);
            appInstalled = false;
        }
        return appInstalled;
    }

}
