/*
 * Handles taps on dashboard tiles and runs a full redeem flow for auto-redeem tiles.
 * actionClickDashboard routes each tile by its lower-cased type to view callbacks, activities or
 * an external app. When an auto-redeem tile is tapped with a stored login token, callService
 * builds the sub-presenters and this object acts as the view for all of them. The flow then goes
 * through the campaign detail, onClickRedeem's checks, the condition and address dialogs,
 * callServiceRedeem, and either successRedeem or failureRedeem; a 409 failure with error id "1201"
 * first detours through mobile and OTP entry, and successConfirmOTP then repeats the redeem. The
 * fields dashboard, market, progress, the dialogs and the shipping values are shared across these
 * callbacks, so callService must run before any of them fires.
 */
package com.samsung.privilege.ui.dashboard.mvp.presenter;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.pelleren.libs.dialog.DialogUtils;
import com.pelleren.libs.kt_lang.card.create_card.MarketDetailMVP;
import com.pelleren.libs.kt_lang.card.create_card.MarketDetailPresenter;
import com.pelleren.libs.kt_lang.otp.OTPMVP;
import com.pelleren.libs.kt_lang.otp.OTPPresenter;
import com.pelleren.libs.kt_lang.redeem_action.RedeemActionMVP;
import com.pelleren.libs.kt_lang.redeem_action.RedeemActionPresenter;
import com.pelleren.libs.models.action.BuzzeBeesPointModel;
import com.pelleren.libs.models.dashboard.DashboardModel;
import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel;
import com.pelleren.libs.models.otp.ConfirmOTPModel;
import com.pelleren.libs.models.otp.ResOTPModel;
import com.pelleren.libs.models.profile.ProfileModel;
import com.pelleren.libs.models.redeem.ConfirmOnDialogRedeemModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.models.shipping_address.ShippingAddressModel;
import com.pelleren.libs.redeem.ErrorAction;
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs;
import com.pelleren.libs.utils.AuthUtils;
import com.pelleren.libs.utils.DeviceHelper;
import com.pelleren.libs.utils.DeviceUtils;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.NetUtil;
import com.pelleren.libs.utils.RxPermissionUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.listener.AddOnPermissions;
import com.pelleren.libs.v3.http.okhttp.HttpRequest;
import com.pelleren.libs.v3.http.okhttp.ResponseListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.samsung.privilege.Constant;
import com.samsung.privilege.R;
import com.samsung.privilege.models.ExtraModel;
import com.samsung.privilege.ui.card_list.activity.CardListActivity;
import com.samsung.privilege.ui.card_list.adapter.CardListPagerAdapter;
import com.samsung.privilege.ui.dashboard.activity.DashboardSubActivity;
import com.samsung.privilege.ui.dashboard.mvp.view.ViewUiDashboardImp;
import com.samsung.privilege.ui.dialog.DialogApp;
import com.samsung.privilege.ui.dialog.DialogBlinkApp;
import com.samsung.privilege.ui.dialog.DialogConditionApp;
import com.samsung.privilege.ui.dialog.DialogDeliveryOrDrawApp;
import com.samsung.privilege.ui.dialog.DialogInputMobileApp;
import com.samsung.privilege.ui.dialog.DialogInputOTPApp;
import com.samsung.privilege.ui.dialog.DialogShippingAddressApp;
import com.samsung.privilege.ui.dialog.DialogShowCodeApp;
import com.samsung.privilege.ui.main.activity.MainActivity;
import com.samsung.privilege.ui.main_login.activity.LoginActivity;
import com.samsung.privilege.ui.market_detail.mvp.presenter.PresenterUiMarketDetailImp;
import com.samsung.privilege.ui.market_detail.mvp.view.ViewUiMarketDetailImp;
import com.samsung.privilege.ui.profile.activity.ProfileActivity;
import com.samsung.privilege.ui.web_view.activity.WebViewActivity;
import com.samsung.privilege.utils.DeviceRootedUtils;
import com.samsung.privilege.utils.EDHelper;
import com.samsung.privilege.utils.Pref;
import com.samsung.privilege.utils.ResumeUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PresenterUiDashboardImp implements ViewUiDashboardImp.PresenterUiDashboard, MarketDetailMVP.View, ViewUiMarketDetailImp.ViewUiMarketDetail, RedeemActionMVP.View, OTPMVP.ViewOTP {
    /**
     * Set only by init. actionClickDashboard dereferences it on every routed tile, so init must be
     * called before any click.
     */
    public ViewUiDashboardImp.ViewUiDashboard view;
    /**
     * Assigned only by the Activity constructor and stays null after the Context constructor. It
     * is read only when mapping the HTTP failure in failureRedeem's web-view branch.
     */
    private Activity mActivity;
    private Context mContext;
    /**
     * The tile last passed to actionClickDashboard. A non-empty url on it switches the redeem
     * result handling to opening a web view instead of showing the code or delivery dialog.
     */
    public DashboardModel dashboard;
    /**
     * Filled from the campaign extras by setExtra. onClickRedeem combines it by OR with the server
     * version-note flag to decide whether an account is required.
     */
    private boolean isCheckSamsungAccountFromCampaign = false;
    /**
     * Created in callService. showProgress, hideProgress, the OTP callbacks, sendRedeemInstall and
     * successRedeemInstall call it without a null check, so those paths depend on callService
     * having run first.
     */
    Dialog progress;
    private MarketDetailMVP.Presenter presenter;
    /**
     * The campaign detail received in successDetail. onClickRedeem and every redeem callback after
     * it read this same object.
     */
    private MarketPlaceDetailModel market;
    private String strLink = "";
    /**
     * Alert helper shared by many callbacks. Some callbacks assign a new instance before showing a
     * message; others show through whichever instance was assigned last, such as the one from
     * onClickRedeem or authOTP.
     */
    private DialogApp dialogApp;
    private DialogInputMobileApp dialogInputMobileApp;
    private DialogInputOTPApp dialogInputOTPApp;

    /**
     * Keeps the Activity for error mapping and also uses it as the context for everything else.
     */
    public PresenterUiDashboardImp(Activity mActivity) {
        this.mActivity = mActivity;
        this.mContext = mActivity;
    }

    /**
     * Leaves mActivity null, and the Activity casts elsewhere only work if the given context is an
     * Activity.
     */
    public PresenterUiDashboardImp(Context context) {
        this.mContext = context;
    }

    @Override
    public void init(ViewUiDashboardImp.ViewUiDashboard view) {
        // Stores the view that receives analytics, navigation and category callbacks from
        // actionClickDashboard.
        this.view = view;
    }

    @Override
    public void clickItemDashboard(DashboardModel tile) {
        // Routes the tile object as given, so actionClickDashboard keeps a reference to the
        // caller's instance in dashboard.
        actionClickDashboard(tile);
    }

    @Override
    public void clickItemDashboardRotate(DashboardModel dashboardModel) {
        // The Gson serialize-then-parse round trip builds a separate DashboardModel, so the stored
        // tile is independent of the rotating list's object. If conversion throws, the exception
        // is logged and the tap is ignored.
        try {
            DashboardModel tile = new Gson().fromJson(new Gson().toJson(dashboardModel), DashboardModel.class);
            actionClickDashboard(tile);
        } catch (Exception ex) {
            Logg.e("DashboardModel Exception:= " + ex);
        }
    }

    private void actionClickDashboard(DashboardModel tile) {
        // A null tile does nothing and leaves the previous dashboard value in place.
        if (tile == null) {
            return;
        }

        // Stored before any routing because the redeem callbacks later read dashboard to choose
        // their result handling.
        this.dashboard = tile;
        // Auto-redeem takes priority over the type field: it applies whenever the flag is set and
        // the id is non-empty. With a login token, the whole redeem runs here through callService;
        // without one, the view decides how to handle the id.
        if (tile.getAutoredeem() && ValidateUtils.notEmptyOrNull(tile.getId())) {
            view.AnalyticsClickType("auto_redeem", ValidateUtils.value(tile.getGa_label()));

            if (ValidateUtils.notEmptyOrNull( UserPref.Get.tokenBuzz())) {
                callService(tile.getId());
            } else {
                view.autoRedeem(tile.getId());
            }
            return;
        } else if (tile.getType().toLowerCase().equals("campaign")
                || tile.getType().toLowerCase().equals("bzbs_campaign")
                || tile.getType().toLowerCase().equals("bzbs_campaign_ads")
                || tile.getType().toLowerCase().equals("campaign_ads")
                || tile.getType().toLowerCase().equals("ads")
                || tile.getType().toLowerCase().equals("event")
                || tile.getType().toLowerCase().equals("media")) {
            // Campaign, ads, event and media types all open the marketplace detail with the tile
            // id. Types are compared after toLowerCase, so "Campaign" and "CAMPAIGN" both land
            // here. Every non-auto-redeem tile needs a non-null type, because each comparison
            // calls getType().toLowerCase().
            view.AnalyticsClickType(ValidateUtils.value(tile.getType()), ValidateUtils.value(tile.getGa_label()));
            view.openMarketPlaceDetail(tile.getId(), tile);
            return;
        } else if (tile.getType().toLowerCase().equals("cat")) {
            String cateGory;
            if (tile.getCat().contains("|")) {
                cateGory = tile.getCat().split("|")[0];
            }
            // A "cat" tile opens the Privilege category list; the cateGory local above is not
            // passed anywhere.
            view.selectCategory(tile, SelectCategory.Privilege);
            view.AnalyticsClickType(ValidateUtils.value(tile.getType()), ValidateUtils.value(tile.getGa_label()));
            return;
        } else if (tile.getType().toLowerCase().equals("bzbs_cat")) {
            // "bzbs_cat" and "bzbs_market" both open the marketplace category.
            view.selectCategory(tile, SelectCategory.PrivilegeMarketPlace);
            view.AnalyticsClickType(ValidateUtils.value(tile.getType()), ValidateUtils.value(tile.getGa_label()));
            return;
        } else if (tile.getType().toLowerCase().equals("none")) {
            // A "none" tile only records the analytics event.
            view.AnalyticsClickType(ValidateUtils.value(tile.getType()), ValidateUtils.value(tile.getGa_label()));
            return;
        } else if (tile.getType().toLowerCase().equals("link")) {
            view.AnalyticsClickType(ValidateUtils.value(tile.getType()), ValidateUtils.value(tile.getGa_label()));
            // The tile's url is opened in-app, with line1 used as the page title.
            view.openWebByUrl(tile.getUrl(), tile.getLine1());
            return;
        } else if (tile.getType().toLowerCase().equals("bzbs_market")) {
            view.selectCategory(tile, SelectCategory.PrivilegeMarketPlace);
            view.AnalyticsClickType(ValidateUtils.value(tile.getType()), ValidateUtils.value(tile.getGa_label()));
            return;
        } else if (tile.getType().toLowerCase().equals("openapp")) {
            view.AnalyticsClickType(ValidateUtils.value(tile.getType()), ValidateUtils.value(tile.getGa_label()));
            try {
                // Launches the package named in and_ns. If launching throws, for example because
                // no launch intent exists, it opens the store details page for that package id
                // through the market scheme. If no activity handles that scheme, it falls back to
                // the web store page.
                Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(ValidateUtils.value(tile.getAnd_ns()));
                mContext.startActivity(intent);
                return;
            } catch (Exception ex) {
                try {
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + tile.getAnd_ns())));
                } catch (ActivityNotFoundException e) {
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + tile.getAnd_ns())));
                }
                return;
            }
        } else if (tile.getType().toLowerCase().equals("menu")) {
            view.AnalyticsClickType(ValidateUtils.value(tile.getType()), ValidateUtils.value(tile.getGa_label()));
            // Needs a non-null menu value. A menu of "marketplace" in any letter case opens the
            // marketplace category; every other menu value is passed to the view as
            // SelectCategory.Menu.
            if (tile.getMenu().toLowerCase().equals("marketplace")) {
                view.selectCategory(tile, SelectCategory.PrivilegeMarketPlace);
            } else {
                view.selectCategory(tile, SelectCategory.Menu);
            }
        } else if (tile.getType().toLowerCase().equals("highlight_campaign")
                || tile.getType().toLowerCase().equals("highlight_cat")
                || tile.getType().toLowerCase().equals("highlight_event")
                || tile.getType().toLowerCase().equals("hashtag")
                || tile.getType().toLowerCase().equals("campaign_all")) {

        } else if (tile.getType().toLowerCase().equals("wallet_card")
                && ValidateUtils.notEmptyOrNull( UserPref.Get.tokenBuzz())
                && ValidateUtils.notEmptyOrNull( UserPref.Get.tokenWallet())) {
            // A wallet tile opens the card list only when both the login token and the wallet
            // token are stored. Without them, no later branch matches "wallet_card", so the tap
            // falls through to the invalid-type log.
            view.AnalyticsClickType(ValidateUtils.value(tile.getType()), ValidateUtils.value(tile.getGa_label()));
            mContext.startActivity(CardListActivity.createIntent(mContext, CardListPagerAdapter.WalletType.WALLET, "", tile.getWallet_issuer(), true,""));
        } else if ((tile.getType().toLowerCase().equals("get_membercard") ||
                tile.getType().toLowerCase().equals("buy_membercard"))
                && ValidateUtils.notEmptyOrNull( UserPref.Get.tokenBuzz())
                && ValidateUtils.notEmptyOrNull( UserPref.Get.tokenWallet())) {
            view.AnalyticsClickType(ValidateUtils.value(tile.getType()), ValidateUtils.value(tile.getGa_label()));
            // Passes the tile type through, so the card list receives either "get_membercard" or
            // "buy_membercard".
            mContext.startActivity(CardListActivity.createIntent(mContext, CardListPagerAdapter.WalletType.MEMBERCARD, "", tile.getWallet_issuer(), true, tile.getType()));
        } else if (tile.getType().toLowerCase().equals("cashback_card")
                && ValidateUtils.notEmptyOrNull( UserPref.Get.tokenBuzz())
                && ValidateUtils.notEmptyOrNull( UserPref.Get.tokenWallet())) {
        } else if (tile.getType().toLowerCase().equals("sub_dashboard")) {
            view.AnalyticsClickType(ValidateUtils.value(tile.getType()), ValidateUtils.value(tile.getGa_label()));
            // Opens a nested dashboard configured by the tile's hashtag list config and
            // sub-dashboard key, along with the tile id.
            mContext.startActivity(DashboardSubActivity.createIntent(mContext, tile.getHashtag_list_config(), tile.getSub_dashboard_key(), "",tile.getId(),""));
        } else {
            // Types not matched above are only logged; the highlight, hashtag, campaign_all and
            // cashback_card branches also end without an action.
            Logger.d("Invalid dashboard type:" + tile.getType() + "!");
        }
    }

    /**
     * Tells the view which category screen to open. PrivilegeMarketPlaceAndCategory is not chosen
     * anywhere in this class.
     */
    public enum SelectCategory {
        Privilege, PrivilegeMarketPlace, PrivilegeMarketPlaceAndCategory, Menu
    }

    /**
     * The casts here and in the dialogs need mContext to be an Activity. The Activity constructor
     * supplies one; the Context constructor does so only when given an Activity.
     */
    public void callService(String campaignId) {
        // The progress dialog is built before any request, because the detail, redeem and OTP
        // callbacks show and dismiss it.
        this.progress = DialogUtils.getDialogProgress((Activity) this.mContext);
        // The detail presenter gets this object as its view, so its answer arrives in
        // successDetail or failureDetail.
        this.presenter = new MarketDetailPresenter(this.mContext);
        this.presenter.initView(this);
        this.presenter.deviceAppId(Constant.getAppFacebookId(this.mContext));

        // Each auto-redeem tap builds new redeem and OTP presenters and replaces the earlier ones.
        // Each is bound to this object as its view and given the app id from Constant.
        presenterUiMarketDetailImp = new PresenterUiMarketDetailImp(this.mContext);
        redeemActionPresenter = new RedeemActionPresenter(this.mContext);
        otpPresenter = new OTPPresenter(this.mContext);

        presenterUiMarketDetailImp.init(this);
        redeemActionPresenter.initView(this);
        redeemActionPresenter.deviceAppId(Constant.getAppFacebookId(this.mContext));
        otpPresenter.initView(this);
        otpPresenter.deviceAppId(Constant.getAppFacebookId(this.mContext));

        // The campaign id is passed through EDHelper.ecd before being sent, and the detail is
        // requested without cache.
        this.presenter.callServiceDetailRelateWithOutCache("https://api.rewards.example/modules/app/", EDHelper.ecd(ValidateUtils.value(campaignId)));
    }

    @Override
    public void successDetail(@NotNull ResponseModel model, @NotNull MarketPlaceDetailModel resMarket) {
        // No detail screen is shown; the fetched campaign goes straight into the redeem checks.
        this.market = resMarket;
        onClickRedeem();
    }

    /**
     * Detail failures and the no-internet callback show nothing from this class.
     */
    @Override
    public void failureDetail(@NotNull ResponseModel model) {

    }

    @Override
    public void alertInternet() {

    }

    @Override
    public void showProgress() {
        // Requires progress from callService; calling it before then throws.
        this.progress.show();
    }

    @Override
    public void hideProgress() {
        this.progress.dismiss();
    }

    @Override
    public void shareSuccess(String id, Integer integer) {

    }

    @Override
    public void setExtra(ExtraModel extra) {
        try {
            // If reading the extras throws, for example on a null extra, the earlier flag value is
            // kept.
            this.isCheckSamsungAccountFromCampaign = extra.ischeckSamsungAccountForRedeem();
        } catch (Exception ex) {
            Logg.w("Exception:= isCheckSamsungAccountFromCampaign:= " + ex);
        }
    }

    @Override
    public void setComment(String id, String text, Integer integer) {

    }

    @Override
    public void setLike(String id, boolean likeFlag, String url, Integer integer) {

    }

    public void onClickRedeem() {
        // Checks run in a fixed order, and the first one that fails shows its alert and stops the
        // redeem. The order is: login token, network, device type, account, real device, expiry,
        // sold out, cheat detection; only then is the condition dialog shown.
        this.dialogApp = new DialogApp(this.mContext, false, false);
        if (ValidateUtils.nullOrEmpty( UserPref.Get.tokenBuzz())) {
            this.dialogApp.showAlertDialog(null, this.mContext.getString(R.string.alert_register_success_sub_title), this.mContext.getString(R.string.alert_text_close), null);
            return;
        }
        // The network is checked before the device and campaign checks, so an offline user sees
        // the connection message first.
        if (NetUtil.isNotNetworkAvailable(this.mContext)) {
            this.dialogApp.showAlertDialog(null, this.mContext.getString(R.string.alert_internet_are_not_connect), this.mContext.getString(R.string.alert_text_close));
            return;
        }
        if (!DeviceUtils.isSamsung()) {
            this.dialogApp.showAlertDialog(null, this.mContext.getString(R.string.alert_is_not_samsung), null, this.mContext.getString(R.string.alert_text_ok), null);
            return;
        }
        // An account is required when either the server version note or this campaign's extras ask
        // for it.
        if ((UserPref.Get.versionNote().ischeckSamsungAccountForRedeem() &&
                !DeviceUtils.isSamsungAccount(this.mContext)) ||
                (this.isCheckSamsungAccountFromCampaign &&
                        !DeviceUtils.isSamsungAccount(this.mContext))) {

            this.dialogApp.showAlertDialog(null, this.mContext.getString(R.string.alert_samsung_account), null, this.mContext.getString(R.string.alert_text_ok), null);
            return;
        }
        // The real-device check applies only when the version note enables it.
        if (UserPref.Get.versionNote().isCheckRealDeviceForRedeem() &&
                !DeviceUtils.isRealDevice()) {
            this.dialogApp.showAlertDialog(null, this.mContext.getString(R.string.alert_real_device), null, this.mContext.getString(R.string.alert_text_ok), null);
            return;
        }
        // Remaining time is expiry minus current time, both parsed as longs, and anything below 1
        // counts as expired. For example, expire 1000 and current 1000 gives 0, which shows the
        // expiry alert; expire 1001 gives 1 and continues.
        if (Long.parseLong(ValidateUtils.value(this.market.getExpireDate(), Integer.valueOf(0))) - Long.parseLong(ValidateUtils.value(this.market.getCurrentDate())) < 1L) {
            this.dialogApp.showAlertDialog(null, this.mContext.getString(R.string.text_campaign_expire), null, this.mContext.getString(R.string.alert_text_ok), null);
            return;
        }
        try {
            // Sold out when both counts are non-empty and the sold count has reached the quantity.
            // For example, sold "50" and quantity "50" compare as 50.0 >= 50.0 and show the
            // sold-out alert. A count that fails to parse is logged and the check is skipped.
            if ((this.market.getItemCountSold() != null) && (!this.market.getItemCountSold().equals("")) &&
                    (this.market.getQuantity() != null) && (!this.market.getQuantity().equals("")) &&
                    (Double.valueOf(this.market.getItemCountSold()).doubleValue() >= Double.valueOf(this.market.getQuantity()).doubleValue())) {
                this.dialogApp.showAlertDialog(null, this.mContext.getString(R.string.market_place_detail_error_soldout), null, this.mContext.getString(R.string.alert_text_ok), null);
                return;
            }
        } catch (Exception ex) {
            Logg.e("onRedeem= (Exception|checkRedeemError|paramCampaign.ItemCountSold >= paramCampaign.Quantity):= " + ex);
        }
        // Any non-empty text from DeviceRootedUtils stops the redeem and is shown as the alert
        // message.
        if (ValidateUtils.notEmptyOrNull(new DeviceRootedUtils().isCheatDeviceText(this.mContext))) {
            DialogApp dialogApp2 = new DialogApp(this.mContext, false, false);
            dialogApp2.showAlertDialog(null, new DeviceRootedUtils().isCheatDeviceText(this.mContext), this.mContext.getString(R.string.alert_text_close), null, new DialogApp.AlertDialogCallback() {
                @Override
                public void ClickPositive() {

                }

                @Override
                public void ClickNegative() {
                    // Closing that alert logs out only if a login token is still stored: it sends
                    // the token and android id, returns to LoginActivity and clears the app
                    // preferences afterwards.
                    if (ValidateUtils.notEmptyOrNull( UserPref.Get.tokenBuzz())) {
                        AuthUtils.deviceAppId(Constant.getAppFacebookId(mContext));
                        AuthUtils.logout(mContext, LoginActivity.class, "https://api.rewards.example/",  UserPref.Get.tokenBuzz(),  UserPref.Get.android_id());
                        Pref.clear();
                    }
                }

                @Override
                public void ScreenOrientation() {

                }
            });
            return;
        }
        DialogConditionApp dialogConditionApp = new DialogConditionApp(this.mContext, false, false);
        // Network is checked again on confirm because time may pass while the dialog is open. The
        // confirmed campaign is then handed to the market-detail presenter, whose results come
        // back through the view methods this class implements.
        dialogConditionApp.showConditionDialog(this.market, this.mContext.getString(R.string.alert_text_close), this.mContext.getString(R.string.alert_text_confirm), new DialogConditionApp.AlertDialogCallback() {
            @Override
            public void ClickNegative() {

            }

            @Override
            public void ClickPositive() {
                if (NetUtil.isNotNetworkAvailable(mContext)) {
                    dialogApp = new DialogApp(mContext, false, false);
                    dialogApp.showAlertDialog(R.string.app_name, R.string.alert_internet, R.string.alert_text_close);
                    return;
                }
                presenterUiMarketDetailImp.redeemAfterConfirmDialogCondition(market);
            }

            @Override
            public void ScreenOrientation() {

            }
        });
    }

    @Override
    public void setupWidgetSpinner(boolean colorVisible) {

    }

    @Override
    public void setSpinnerColor(List<String> strColors) {

    }

    @Override
    public void setSpinnerSize(List<String> strSizes) {

    }

    @Override
    public void redeemError(Intent intent, ViewUiMarketDetailImp.RedeemType redeemType) {
        // Each RedeemType maps to one message. A type without a case here shows no dialog, and the
        // intent argument is not read.
        this.dialogApp = new DialogApp(this.mContext, false, false);
        switch (redeemType) {
            case PointNotEnough:
                this.dialogApp.showAlertDialog(null, this.mContext.getString(R.string.alert_point_not_enough), this.mContext.getString(R.string.alert_text_close));
                break;
            case RemainingDate:
                this.dialogApp.showAlertDialog(null, this.mContext.getString(R.string.text_campaign_expire), this.mContext.getString(R.string.alert_text_close));
                break;
            case SoldOut:
                this.dialogApp.showAlertDialog(null, this.mContext.getString(R.string.market_place_detail_error_soldout), this.mContext.getString(R.string.alert_text_close));
                break;
            case InvalidQty:
                this.dialogApp.showAlertDialog(null, this.mContext.getString(R.string.alert_input_quantity), this.mContext.getString(R.string.alert_text_close));
                break;
            case SelectColor:
                this.dialogApp.showAlertDialog(null, this.mContext.getString(R.string.alert_select_color), this.mContext.getString(R.string.alert_text_close));
                break;
            case SelectSize:
                this.dialogApp.showAlertDialog(null, this.mContext.getString(R.string.alert_select_size), this.mContext.getString(R.string.alert_text_close));
        }
    }

    @Override
    public void showCalculatePoint() {

    }

    @Override
    public void redeemActionDelivery(ViewUiMarketDetailImp.RedeemDeliveryActionType deliveryActionType) {
        // A missing profile opens the profile screen. For an address request, the address dialog
        // is pre-filled from the stored profile. Other action types do nothing here.
        switch (deliveryActionType) {
            case ProfileNoFill:
                mContext.startActivity(new Intent(this.mContext, ProfileActivity.class));
                break;
            case AddressDialog:
                DialogShippingAddressApp dialogShippingAddressApp = new DialogShippingAddressApp((Activity) this.mContext, false, false);
                dialogShippingAddressApp.showAlertDialogShippingAddress(this.mContext.getString(R.string.alert_text_cancel), this.mContext.getString(R.string.alert_text_confirm), UserPref.Get.profile(), new DialogShippingAddressApp.ShippingAddressDialogCallback() {
                    @Override
                    public void RequireFirstName() {
                        // Each validation callback shows its own message; most of them assign a
                        // fresh dialog helper first.
                        dialogApp = new DialogApp(mContext, false, false);
                        dialogApp.showAlertDialog(R.string.app_name, R.string.alert_input_first_name, R.string.alert_text_close);
                    }

                    @Override
                    public void RequireLastName() {
                        dialogApp = new DialogApp(mContext, false, false);
                        dialogApp.showAlertDialog(R.string.app_name, R.string.alert_input_last_name, R.string.alert_text_close);
                    }

                    @Override
                    public void InvalidFirstName() {
                        dialogApp.showAlertDialog(R.string.app_name, R.string.alert_invalid_first_name, R.string.alert_text_close);
                    }

                    @Override
                    public void InvalidLastName() {
                        dialogApp = new DialogApp(mContext, false, false);
                        dialogApp.showAlertDialog(R.string.app_name, R.string.alert_invalid_last_name, R.string.alert_text_close);
                    }

                    @Override
                    public void RequireZipCode() {
                        dialogApp = new DialogApp(mContext, false, false);
                        dialogApp.showAlertDialog(R.string.app_name, R.string.alert_input_zipcode, R.string.alert_text_close);
                    }

                    @Override
                    public void InvalidZipCode() {
                        dialogApp = new DialogApp(mContext, false, false);
                        dialogApp.showAlertDialog(R.string.app_name, R.string.alert_input_zipcode_5_digit, R.string.alert_text_close);
                    }

                    @Override
                    public void RequireShippingAddress() {
                        dialogApp = new DialogApp(mContext, false, false);
                        dialogApp.showAlertDialog(R.string.app_name, R.string.alert_input_address_shipping, R.string.alert_text_close);
                    }

                    @Override
                    public void RequireInternet() {
                        dialogApp = new DialogApp(mContext, false, false);
                        dialogApp.showAlertDialog(R.string.app_name, R.string.alert_internet, R.string.alert_text_close);
                    }

                    @Override
                    public void ClickPositive(String firstName, String lastName, String shippingAddress, ShippingAddressModel.SubDistrict SubDistrict, ShippingAddressModel.District District, ShippingAddressModel.Province Province, String zipcode, ProfileModel resProfile) {
                        // Builds the address text from a resource format with the address line
                        // followed by sub-district, district and province names. The English name
                        // fields are used when LanguageUtils reports English, otherwise the Thai
                        // ones; for example, in English, SubDistrict.getSubDistrictEn() fills the
                        // second placeholder.
                        PresenterUiDashboardImp.this.shippingAddress = mContext.getString(R.string.text_shipping_address, shippingAddress,
                                ValidateUtils.value((LanguageUtils.isEnglish(mContext) ? SubDistrict.getSubDistrictEn() : SubDistrict.getSubDistrictTh())),
                                ValidateUtils.value((LanguageUtils.isEnglish(mContext) ? District.getDistrictEn() : District.getDistrictTh())),
                                ValidateUtils.value((LanguageUtils.isEnglish(mContext) ? Province.getProvinceEn() : Province.getProvinceTh())));

                        // These values stay in fields until callServiceRedeem copies them into the
                        // campaign and the request.
                        shippingZipcode = zipcode;
                        shippingFirst = firstName;
                        shippingLast = lastName;
                        // Continues the flow by showing the condition for the same campaign.
                        presenterUiMarketDetailImp.showCondition(market);
                    }

                    @Override
                    public void ClickNegative() {

                    }
                });
        }
    }

    /**
     * Written only by the address dialog's confirm. If that dialog never ran, the redeem request
     * carries null for all four.
     */
    private String shippingZipcode;
    private String shippingFirst;
    private String shippingLast;
    private String shippingAddress;
    /**
     * The three sub-presenters below are built in callService and are null until it runs.
     */
    private ViewUiMarketDetailImp.PresenterUiMarketDetail presenterUiMarketDetailImp;
    private RedeemActionMVP.Presenter redeemActionPresenter;
    private OTPMVP.OTPPresenter otpPresenter;

    @Override
    public void openWebsite(String stringURL, PresenterUiMarketDetailImp.WebType type) {
        // Chooses the web view header per type: fixed strings for Type3Buy and Type8Web, and the
        // campaign name for Type8Survey. Type7Register is left to openWebsiteType7, and other
        // types do nothing.
        switch (type) {
            case Type7Register:
                break;
            case Type3Buy:
                mContext.startActivity(WebViewActivity.createIntent(mContext, stringURL, market, mContext.getString(R.string.header_web_type_3), type));
                break;
            case Type8Web:
                mContext.startActivity(WebViewActivity.createIntent(mContext, stringURL, market, mContext.getString(R.string.header_web_type_8_web), type));
                break;
            case Type8Survey:
                mContext.startActivity(WebViewActivity.createIntent(mContext, stringURL, market, market.getName(), type));
                break;
            default:
                break;
        }
    }

    @Override
    public void openWebsiteType7(String stringURL, MarketPlaceDetailModel marketPlaceDetailModel) {
        // Register-type pages receive their own campaign model rather than the stored market
        // field.
        mContext.startActivity(WebViewActivity.createIntent(mContext, stringURL, marketPlaceDetailModel, mContext.getString(R.string.header_web_type_7), PresenterUiMarketDetailImp.WebType.Type7Register));
    }

    @Override
    public void showDialogCondition(MarketPlaceDetailModel marketPlaceDetailModel, ViewUiMarketDetailImp.CampaignType campaignType) {

    }

    @Override
    public void showPoint(ViewUiMarketDetailImp.PointType pointType, ViewUiMarketDetailImp.CampaignType campaignType) {

    }

    @Override
    public void setTextRedeem(String redeem, ViewUiMarketDetailImp.ButtonType buttonType) {

    }

    /**
     * The result dialog opened by callServiceRedeem. successRedeem fills it, and failureRedeem
     * dismisses it or shows the error in it, choosing by which field is non-null.
     */
    private DialogDeliveryOrDrawApp deliveryOrDrawApp;
    private DialogShowCodeApp showCodeApp;

    @Override
    public void callServiceRedeem() {
        // For a tile with a url, only the progress is shown, because the result opens a web view
        // instead of a dialog.
        if (ValidateUtils.notEmptyOrNull(dashboard) && ValidateUtils.notEmptyOrNull(dashboard.getUrl())) {
            if (progress != null) progress.show();
        } else {
            // Type "6" runs the install-style redeem and returns before the common request below.
            // Delivered campaigns and types "0" and "7" open the delivery dialog. Type "8" with
            // point type "get" in any case opens no dialog. Every other type opens the code
            // dialog.
            if (market.getType().equals("6")) {
                doActionInstall();
                return;
            } else if (market.isDelivered() ||
                    (market.getType().equals("0") || market.getType().equals("7"))) {
                deliveryOrDrawApp = new DialogDeliveryOrDrawApp((Activity) mContext, true, false);
                deliveryOrDrawApp.setCallback(new DialogDeliveryOrDrawApp.AlertDialogCallback() {
                    @Override
                    public void ClickNegative() {

                    }

                    @Override
                    public void ScreenOrientation() {

                    }
                });
                deliveryOrDrawApp.showDialog(mContext.getString(R.string.alert_text_close));
            } else if (market.getType().equals("8")
                    && market.getPointType().equalsIgnoreCase("get")) {
                // Point-earning campaigns show no code dialog
            } else {
                showCodeApp = new DialogShowCodeApp((Activity) mContext, true, false);
                showCodeApp.setCallback(new DialogShowCodeApp.AlertDialogCallback() {
                    @Override
                    public void ClickNegative() {

                    }

                    @Override
                    public void ScreenOrientation() {

                    }
                });
                showCodeApp.showDialog(mContext.getString(R.string.alert_text_close));
            }
        }

        // Shipping data from the address dialog is copied onto the campaign just before sending.
        market.setShippingZipcode(shippingZipcode);
        market.setShippingAddress(shippingAddress);

        // The campaign id is encoded with EDHelper.ecd, the stored login token is sent, and the
        // name fields come from the address dialog.
        redeemActionPresenter.callServiceRedeemWithRedeemMedia("https://api.rewards.example/modules/app/",
                 UserPref.Get.tokenBuzz(),
                market
                , EDHelper.ecd(market.getID()),
                shippingFirst,
                shippingLast, "", "",null);
    }

    @Override
    public void successRedeem(@NotNull ResponseModel model, @NotNull ConfirmOnDialogRedeemModel redeemModel) {
        // The branches match callServiceRedeem, so the dialog being filled is the one opened
        // there. For a url tile, the serial is shown unless autoredeem_hideserial lower-cases to
        // "true"; for example, "TRUE" hides it. Progress and any open dialogs are then closed.
        if (ValidateUtils.notEmptyOrNull(this.dashboard) && ValidateUtils.notEmptyOrNull(this.dashboard.getUrl())) {
            if (ValidateUtils.notEmptyOrNull(redeemModel) && !(ValidateUtils.value(this.dashboard.getAutoredeem_hideserial()).toLowerCase().equals("true"))) {
                mContext.startActivity(WebViewActivity.createIntent(mContext, this.dashboard.getUrl(), this.market.getName(), redeemModel.getSerial(), true));
            } else {
                mContext.startActivity(WebViewActivity.createIntent(mContext, this.dashboard.getUrl(), this.market.getName(), "", false));
            }
            if (progress != null) progress.dismiss();
            if (this.showCodeApp != null) {
                this.showCodeApp.getDialog().dismiss();
            }
            if (this.deliveryOrDrawApp != null) {
                this.deliveryOrDrawApp.getDialog().dismiss();
            }
        } else {
            // Delivery and code results are written into their open dialog, and points are
            // refreshed afterwards.
            if (this.market.isDelivered() || (this.market.getType().equals("0") || this.market.getType().equals("7"))) {
                this.deliveryOrDrawApp.setDataDialog(this.market, redeemModel);
                updatePoint();
            } else if (this.market.getType().equals("8") && this.market.getPointType().equalsIgnoreCase("get")) {
                // A point-earning campaign shows only the earned points, and only when the nested
                // points value is present.
                if (ValidateUtils.notEmptyOrNull(redeemModel) && ValidateUtils.notEmptyOrNull(redeemModel.getBuzzebees()) && ValidateUtils.notEmptyOrNull(redeemModel.getBuzzebees().getPoints())) {
                    DialogBlinkApp app = new DialogBlinkApp(mContext, false, false);
                    app.showAlertDialog(redeemModel.getBuzzebees().getPoints());
                }
            } else {
                this.showCodeApp.setDataDialog(this.market, redeemModel);
                updatePoint();
            }
        }
    }

    @Override
    public void failureRedeem(@NotNull ResponseModel model) {
        // Requires progress from callService.
        this.progress.dismiss();
        if (ValidateUtils.notEmptyOrNull(this.dashboard) && ValidateUtils.notEmptyOrNull(this.dashboard.getUrl())) {
            // For a url tile, the failure is not shown directly. A full campaign detail request is
            // sent instead, with SSL pinning and the login token.
            HttpRequest.Builder builder = new HttpRequest.Builder();
            builder.with(this.mContext);
            builder.load(UrlStampWalletBzbs.bzbs.marketDetailFull("https://api.rewards.example/", this.market.getID()));
            builder.method(HttpRequest.HttpMethod.GET);
            builder.sslPinning();
            builder.tokenHeader( UserPref.Get.tokenBuzz());
            builder.callback(new ResponseListener() {
                        @Override
                        public void successfully(ResponseModel response) {
                            try {
                                if (progress != null) progress.dismiss();
                                List<MarketPlaceDetailModel> list = new Gson().fromJson(response.getResult(), new TypeToken<ArrayList<MarketPlaceDetailModel>>() {
                                }.getType());
                                // If the detail list is non-empty, the first item's serial is
                                // passed in both branches, with the show flag false when
                                // autoredeem_hideserial is "true". An empty list opens the page
                                // without a serial.
                                if (ValidateUtils.sizeOf(list) > 0) {
                                    if (!(ValidateUtils.value(dashboard.getAutoredeem_hideserial()).toLowerCase().equals("true"))) {
                                        mContext.startActivity(WebViewActivity.createIntent(mContext, dashboard.getUrl(), market.getName(), list.get(0).getSerial(), true));
                                    } else {
                                        mContext.startActivity(WebViewActivity.createIntent(mContext, dashboard.getUrl(), market.getName(), list.get(0).getSerial(), false));
                                    }
                                } else {
                                    mContext.startActivity(WebViewActivity.createIntent(mContext, dashboard.getUrl(), market.getName()));
                                }
                            } catch (Exception ex) {
                                Logg.w("Exception:= " + ex);
                            }
                        }

                        @Override
                        public void failure(ResponseModel response) {
                            super.failure(response);
                            if (progress != null) progress.dismiss();
                            // A server result with a non-zero code is turned into a message by
                            // ErrorAction using mActivity; anything else shows the connection
                            // message.
                            if (ValidateUtils.notEmptyOrNull(response) && ValidateUtils.notEmptyOrNull(response.getResult()) && response.getCode() != 0) {
                                dialogApp.showAlertDialog(null, ErrorAction.build(mActivity, response.getResult(), response.getCode()), null, mContext.getString(R.string.alert_text_close), null);
                            } else {
                                dialogApp.showAlertDialog(R.string.app_name, R.string.alert_internet, R.string.alert_text_close);
                            }
                        }
                    });
            builder.build();
        } else {
            // A 409 response with error id "1201" closes the open redeem dialog (the delivery
            // dialog is checked first) and starts mobile and OTP entry. A confirmed OTP then calls
            // callServiceRedeem again with the same campaign.
            if (model.getCode() == 409 && model.getError().getError().getId().equals("1201")) {
                if (this.deliveryOrDrawApp != null) {
                    this.deliveryOrDrawApp.getDialog().dismiss();
                } else if (this.showCodeApp != null) {
                    this.showCodeApp.getDialog().dismiss();
                }
                this.authOTP();
            } else {
                // Other errors are shown inside the open redeem dialog, whose button dismisses it.
                // If neither dialog exists, the error goes through the shared alert helper.
                if (this.deliveryOrDrawApp != null) {
                    this.deliveryOrDrawApp.error(null, ErrorAction.build((Activity) mContext, model.getResult(), model.getCode()), () -> {
                        this.deliveryOrDrawApp.getDialog().dismiss();
                    });
                } else if (this.showCodeApp != null) {
                    this.showCodeApp.error(null, ErrorAction.build((Activity) mContext, model.getResult(), model.getCode()), () -> {
                        this.showCodeApp.getDialog().dismiss();
                    });
                } else {
                    this.dialogApp.showAlertDialog(null, ErrorAction.build((Activity) mContext, model.getResult(), model.getCode()), this.mContext.getString(R.string.alert_text_close));
                }
            }
        }
    }

    private void updatePoint() {
        // Asks ResumeUtils for a refresh with the flags false, true, false. All four callbacks are
        // empty, so nothing here waits for the refresh to finish.
        ResumeUtils.callMyPointAndMyCartAndProfile(mContext, false, true, false, new ResumeUtils.CallbackCount() {
            @Override
            public void cart() {

            }

            @Override
            public void dashboard(boolean isDashboard) {

            }

            @Override
            public void point() {

            }

            @Override
            public void profile() {

            }
        });
    }

    /**
     * The request is sent from the permission callback once strAcc[0] has been read. It carries the
     * account name when one is available; otherwise it sends the empty string.
     * The one-element array lets the anonymous callback write a value the enclosing method reads.
     */
    private void doActionInstall() {
        String[] strAcc = {""};
        // Obtained outside the callback so the callback can query accounts once permission is
        // granted.
        AccountManager manager = AccountManager.get(mContext);
        try {
            RxPermissionUtils.Builder builder = new RxPermissionUtils.Builder();
            builder.with(mContext);
            builder.permissions(Manifest.permission.GET_ACCOUNTS);
            builder.callback(new AddOnPermissions() {
                        @Override
                        public void isGranted(boolean isGranted) {
                            super.isGranted(isGranted);
                            if (isGranted) {
                                // The permission is checked again before reading accounts. The
                                // first account of the "com.google" type supplies the name; with
                                // none, the empty string remains.
                                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.GET_ACCOUNTS)
                                        == PackageManager.PERMISSION_GRANTED) {
                                    Account[] accounts = manager.getAccountsByType("com.google");
                                    if (accounts.length > 0) {
                                        Account account = accounts[0];
                                        strAcc[0] = account.name.toString();
                                    }
                                }
                            }
                            // Sent on every callback outcome, including a denied permission.
                            sendRedeemInstall(strAcc[0]);
                        }
                    });
            builder.build();
        } catch (Exception e) {
            e.printStackTrace();
            // If building the permission request throws, the request still goes out with the empty
            // account name.
            sendRedeemInstall(strAcc[0]);
        }
    }

    private void sendRedeemInstall(String account) {
        // Requires progress from callService. Unlike the other requests here, the campaign id goes
        // through EDHelper.dcp, and the app name is sent alongside the account.
        this.progress.show();
        redeemActionPresenter.callServiceRedeemInstall("https://api.rewards.example/",  UserPref.Get.tokenBuzz(), this.mContext.getString(R.string.app_name), account, EDHelper.dcp(this.market.getID()));
    }

    @Override
    public void successRedeemInstall(@NotNull ResponseModel model) {
        // A code of 200 updates the stored profile's point string from the response and shows the
        // earned points. It then calls onResume on the context, which must be a MainActivity;
        // otherwise the cast throws and is only logged.
        this.progress.dismiss();
        if (model.getCode() == 200) {
            try {
                BuzzeBeesPointModel objRedeem = new Gson().fromJson(model.getResult(), BuzzeBeesPointModel.class);
                if (objRedeem != null && objRedeem.getUpdated_points() != null) {
                    UserPref.Get.profile().getUpdated_points().setPoints(String.valueOf(objRedeem.getUpdated_points().getPoints()));
                    DialogBlinkApp app = new DialogBlinkApp(mContext, false, false);
                    app.showAlertDialog(objRedeem.getPoints());
                    ((MainActivity) mContext).onResume();
                }
            } catch (Exception e) {
                Logg.e("successRedeemInstall Exception:= " + e);
            }
        }
        // The stored link opens whenever it is non-empty, whatever the response code.
        if (this.strLink != null && !this.strLink.equals("")) {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.strLink)));
        }
    }

    @Override
    public void alertFormatOTP() {
        // The three format and validation alerts only hide the progress; this class shows no
        // message for them.
        this.progress.dismiss();
    }

    @Override
    public void alertFormatMobileNumber() {
        this.progress.dismiss();
    }

    @Override
    public void alertInvalidMobileNumber() {
        this.progress.dismiss();
    }

    @Override
    public void successOTP(@NotNull ResponseModel model, @Nullable ResOTPModel resOTPModel, @NotNull String mobileNumber) {
        // Shows the OTP dialog with the mobile number and the reference code from the response.
        // Confirming sends the typed OTP with that same response model. Resending requests a new
        // OTP for the same number without showing progress.
        this.progress.dismiss();
        this.dialogInputOTPApp = new DialogInputOTPApp((Activity) this.mContext, mobileNumber, resOTPModel.getRefcode());
        this.dialogInputOTPApp.showDialog();
        this.dialogInputOTPApp.setCallback(new DialogInputOTPApp.AlertDialogCallback() {
            @Override
            public void ClickPositive(String otp) {
                progress.show();
                otpPresenter.confirmOTP("https://api.rewards.example/", resOTPModel, otp, mobileNumber,  UserPref.Get.tokenBuzz());
            }

            @Override
            public void ClickResendOTP() {
                otpPresenter.requestOTP("https://api.rewards.example/", Constant.getAppFacebookId(mContext), new DeviceHelper(mContext).getAndroidID(), mobileNumber);
            }

            @Override
            public void ValidateNoInternet() {
                // These OTP messages go through dialogApp as assigned by authOTP.
                dialogApp.showAlertDialog(R.string.app_name, R.string.alert_internet, R.string.alert_text_close);
            }

            @Override
            public void ValidateOTPInput() {
                dialogApp.showAlertDialog(R.string.app_name, R.string.alert_otp_format, R.string.alert_text_close);
            }

            @Override
            public void ClickOTPExpire() {
                dialogApp.showAlertDialog(mContext.getString(R.string.app_name), mContext.getString(R.string.change_mobile_number_alert_otp_expire), mContext.getString(R.string.alert_text_close), null);
            }

            @Override
            public void ClickNegative() {

            }
        });
    }

    @Override
    public void showFailureOTP(@NotNull ResponseModel model) {
        this.progress.dismiss();
        alertOTPFailure(model);
    }

    @Override
    public void successConfirmOTP(@NotNull ResponseModel model, @Nullable ConfirmOTPModel otpModel) {
        // Closes the OTP dialog and stores the new wallet and login tokens and the user level
        // before retrying. The retry therefore uses the new token together with the campaign and
        // shipping values kept from the first attempt.
        this.progress.dismiss();
        this.dialogInputOTPApp.getDialog().dismiss();
        UserPref.Put.tokenWallet(otpModel.getEwallet_token());
        UserPref.Put.tokenBuzz(otpModel.getToken());

        UserPref.Get.login().setUserLevel(otpModel.getUserLevel());
        callServiceRedeem();
    }

    @Override
    public void showFailureConfirmOTP(@NotNull ResponseModel model) {
        progress.dismiss();
        alertOTPFailure(model);
    }

    /** A failure without the nested error shows the generic error text. */
    private void alertOTPFailure(ResponseModel model) {
        // The nested error's message is shown only when the response, its error and the inner
        // error are all present.
        if (ValidateUtils.notEmptyOrNull(model) && ValidateUtils.notEmptyOrNull(model.getError()) && ValidateUtils.notEmptyOrNull(model.getError().getError())) {
            dialogApp.showAlertDialog(mContext.getString(R.string.app_name), model.getError().getError().getMessage(), mContext.getString(R.string.alert_text_close));
        } else {
            dialogApp.showAlertDialog(mContext.getString(R.string.app_name), mContext.getString(R.string.error_auth_login_400), mContext.getString(R.string.alert_text_close));
        }
    }

    private void authOTP() {
        // A fresh alert helper is assigned here; the mobile and OTP validation callbacks use it.
        dialogApp = new DialogApp(mContext, false, false);
        dialogInputMobileApp = new DialogInputMobileApp((Activity) mContext);
        dialogInputMobileApp.showDialog();
        dialogInputMobileApp.setCallback(new DialogInputMobileApp.AlertDialogCallback() {
            @Override
            public void ClickPositive(String mobileTemp) {
                // Progress is shown before the OTP request. It is dismissed in successOTP,
                // showFailureOTP or one of the format alerts.
                progress.show();
                otpPresenter.requestOTP("https://api.rewards.example/", Constant.getAppFacebookId(mContext), new DeviceHelper(mContext).getAndroidID(), mobileTemp);
            }

            @Override
            public void ClickNegative() {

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
}
