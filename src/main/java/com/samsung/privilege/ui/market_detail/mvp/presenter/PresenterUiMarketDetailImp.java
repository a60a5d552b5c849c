/*
 * Presenter for a market-place campaign detail screen. It takes one campaign model and drives the
 * view: the redeem button's label and state, the point display, like and comment counts, color and
 * size spinners, and extra settings parsed from JSON. It then runs the redeem flow as a chain of
 * gates: device checks, cheat-device check, condition, expiry, points, stock, style choice and
 * delivery. Next it shows a condition dialog, and after that either opens a web page or asks the
 * view to call the redeem service. It also serves as the callback view of an ActionPresenter for
 * like and share, and updates the cached point balance from their results. init must run before
 * initial, and initial must run before every other method, because they all read view, market and
 * the action presenter.
 */
package com.samsung.privilege.ui.market_detail.mvp.presenter;

import android.content.Context;

import com.pelleren.libs.kt_lang.card.create_card.ActionMVP;
import com.pelleren.libs.kt_lang.card.create_card.ActionPresenter;
import com.pelleren.libs.models.action.LikePointMarketModel;
import com.pelleren.libs.models.action.SharePointMarketModel;
import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel;
import com.pelleren.libs.models.market_place.market_detail.MarketStyleFilter;
import com.pelleren.libs.models.market_place.market_detail.Style;
import com.pelleren.libs.models.market_place.market_detail.Subitem;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.utils.AuthUtils;
import com.pelleren.libs.utils.DateUtils;
import com.pelleren.libs.utils.DeviceUtils;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.NFCUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.samsung.privilege.Constant;
import com.samsung.privilege.R;
import com.samsung.privilege.models.DeliveryJsonModel;
import com.samsung.privilege.models.ExtraModel;
import com.samsung.privilege.ui.dialog.DialogApp;
import com.samsung.privilege.ui.main_login.activity.LoginActivity;
import com.samsung.privilege.ui.market_detail.mvp.view.ViewUiMarketDetailImp;
import com.samsung.privilege.ui.market_detail.mvp.view.ViewUiMarketDetailImp.ButtonType;
import com.samsung.privilege.ui.market_detail.mvp.view.ViewUiMarketDetailImp.CampaignType;
import com.samsung.privilege.ui.market_detail.mvp.view.ViewUiMarketDetailImp.PointType;
import com.samsung.privilege.ui.market_detail.mvp.view.ViewUiMarketDetailImp.PresenterUiMarketDetail;
import com.samsung.privilege.ui.market_detail.mvp.view.ViewUiMarketDetailImp.RedeemDeliveryActionType;
import com.samsung.privilege.ui.market_detail.mvp.view.ViewUiMarketDetailImp.RedeemType;
import com.samsung.privilege.ui.market_detail.mvp.view.ViewUiMarketDetailImp.ViewUiMarketDetail;
import com.samsung.privilege.utils.DeviceRootedUtils;
import com.samsung.privilege.utils.Pref;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Implements the screen's presenter contract. It also implements ActionMVP.View: initial hands
 * this object to the ActionPresenter, so like and share results come back through the callbacks at
 * the end of the class.
 */
public class PresenterUiMarketDetailImp implements PresenterUiMarketDetail, ActionMVP.View {

    //Special
    private MarketPlaceDetailModel market;
    /**
     * Set only by init; nearly every method dereferences it, so init has to come first.
     */
    public ViewUiMarketDetail view;
    /**
     * Filled from the campaign's extra JSON in intialExtra. Each account gate ORs it with the
     * global version-note flag, so a campaign can require the account check even when the global
     * flag is off.
     */
    private boolean isCheckSamsungAccountFromCampaign = false;
    /**
     * Empty until initial. Only read by the member-card branch of initButton, which shows the
     * member-card label when no card id was given.
     */
    private String cardId = "";

    //Share - Like
    private ActionMVP.Presenter actionPresenter;

    //Color&Size
    private List<String> colorItems;
    /**
     * Rebuilt on each selectColor; index 0 always holds the size placeholder text.
     */
    private List<String> sizeItems;
    /**
     * color, size and qty are set together by redeem when the campaign has styles.
     * redeemAfterConfirmDialogCondition reads them for type 3, so they carry the last stored
     * selection, or null if none.
     */
    private String size;
    private String color;
    private String qty;

    private Context mContext;

    public PresenterUiMarketDetailImp(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void init(ViewUiMarketDetail view) {
        this.view = view;
    }

    /**
     * Order matters here. initButton reads cardId, so cardId is stored first. intialExtra runs
     * last, so the campaign-level account flag is still false while initButton checks its account
     * gate. That flag therefore only affects the later redeem, showCondition and checkRedeemError
     * gates.
     */
    @Override
    public void initial(MarketPlaceDetailModel model, String cardId) {
        market = model;
        this.cardId = cardId;
        //Share-Like
        actionPresenter = new ActionPresenter(mContext);
        actionPresenter.initView(this);
        // Passes the app id from Constant to the action presenter before any like or share call
        // can be made.
        actionPresenter.deviceAppId(Constant.getAppFacebookId(mContext));
        initButton();
        initialLike();
        initialComment();

        initialColorSize();
        intialExtra();

    }

    /**
     * There are two levels of fallback. Malformed extra JSON is caught by the inner handler and
     * only logged, so setExtra is never called and the flag keeps its old value. A failure outside
     * that, such as a null market, is caught by the outer handler, which hands the view an empty
     * ExtraModel.
     */
    private void intialExtra() {
        try{
            if (ValidateUtils.notEmptyOrNull(market.getExtra())) {
                try {
                    view.setExtra(new Gson().fromJson(market.getExtra(), ExtraModel.class));
                    isCheckSamsungAccountFromCampaign = new Gson().fromJson(market.getExtra(), ExtraModel.class).ischeckSamsungAccountForRedeem();
                } catch (Exception ex) {
                    Logg.e("ExtraModel Exception:= " + ex);
                }
            } else {
                view.setExtra(new ExtraModel());
            }
        }catch (Exception ex){
            view.setExtra(new ExtraModel());
        }
    }

    /**
     * Both spinners start with a placeholder at index 0, so spinner position p maps to style index
     * p-1 in selectColor and redeem. For example, three styles give four color entries. The size
     * spinner holds only its placeholder until a color is picked.
     */
    private void initialColorSize() {
        if(market.getSubCampaignStyle()!=null){
            view.setupWidgetSpinner(true);

            List<Style> color = market.getSubCampaignStyle().getStyles();
            colorItems = new ArrayList<>();
            colorItems.add(mContext.getString(R.string.market_place_detail_placeholder_spinner_color));
            for (Style style : color) {
                // English locale shows the English style name passed through ValidateUtils.value;
                // every other locale shows the plain name.
                colorItems.add(LanguageUtils.isEnglish(mContext) ? ValidateUtils.value(style.getNameEn()) : style.getName());
            }
            view.setSpinnerColor(colorItems);
            view.setSpinnerSize(Collections.singletonList(mContext.getString(R.string.market_place_detail_placeholder_spinner_size)));
        }
        else{
            view.setupWidgetSpinner(false);
        }
    }

    /**
     * Maps the campaign type code to a point display mode and a campaign category. Most known
     * types show All, types 5 and 6 show only Point, and 9, 10 and any unlisted code, such as "4",
     * show Disable. Types 5 and 6 share the NATIVE_SURVEY category.
     */
    @Override
    public void initialPointBaht() {
        //Point#
        if (market.getType().equals("0")) {//Lucky Draw
            view.showPoint(ViewUiMarketDetailImp.PointType.All, CampaignType.DRAW);
        } else if (market.getType().equals("1")) {//Free Privilege
            view.showPoint(ViewUiMarketDetailImp.PointType.All, CampaignType.FREE);
        } else if (market.getType().equals("2")) {//Deal Privilege
            view.showPoint(ViewUiMarketDetailImp.PointType.All, CampaignType.DEAL);
        } else if (market.getType().equals("3")) {//Buy
            view.showPoint(ViewUiMarketDetailImp.PointType.All, CampaignType.BUY);
        } else if (market.getType().equals("5") || market.getType().equals("6")) {//Fill Survey ,Interface
            view.showPoint(PointType.Point, CampaignType.NATIVE_SURVEY);
        } else if (market.getType().equals("7")) {//Booking Online
            view.showPoint(ViewUiMarketDetailImp.PointType.All, CampaignType.BOOKING);
        } else if (market.getType().equals("8")) {
            view.showPoint(PointType.All, CampaignType.INTERFACE);
        } else if (market.getType().equals("9")) {
            view.showPoint(PointType.Disable, CampaignType.EVENT);
        } else if (market.getType().equals("10")) {
            view.showPoint(PointType.Disable, CampaignType.MEDIA);
        } else {
            view.showPoint(PointType.Disable,CampaignType.NONE);
        }
    }

    /**
     * Sets the redeem button in three layers. First comes a point-shortage pass, then a label from
     * the custom caption or the campaign type, then a chain of blocking conditions. Each layer
     * calls setTextRedeem again, so the last call wins. For example, an expired type 1 campaign
     * ends with the expired label and ButtonType.RemainingDate, not the redeem label.
     */
    private void initButton() {
        // Any non-null point type other than "get" shows the point calculation, whether or not
        // points are short.
        if (market.getPointType() != null && !market.getPointType().equals("get")) {
            view.showCalculatePoint();
        }

        // not enough point!!
        if (!isEnoughPoint(market)) {
            view.showCalculatePoint();
            if (market.getType().equals("0") || market.getType().equals("1") || market.getType().equals("2")) {
                view.setTextRedeem(mContext.getString(R.string.text_add_to_cart), ButtonType.Pass);
            }
        }
        //Show custom_caption
        if(market.getCustomCaption() != null && !market.getCustomCaption().equals("")){
            // A non-empty custom caption replaces the type-based label and forces the NONE
            // category with only points shown.
            view.setTextRedeem(market.getCustomCaption(), ButtonType.Pass);
            view.showPoint(PointType.Point, CampaignType.NONE);
        } else {
            if (market.getType().equals("0")) {//Lucky Draw
                view.setTextRedeem(mContext.getString(R.string.market_place_detail_redeem_privilege_draw), ButtonType.Pass);
                view.showPoint(PointType.Point, CampaignType.DRAW);
            } else if (market.getType().equals("1")) {//Free Privilege
                view.setTextRedeem(mContext.getString(R.string.market_place_detail_redeem_privilege), ButtonType.Pass);
                view.showPoint(PointType.Point, CampaignType.FREE);
            } else if (market.getType().equals("2")) {//Deal Privilege
                view.setTextRedeem(mContext.getString(R.string.market_place_detail_redeem_privilege), ButtonType.Pass);
                view.showPoint(PointType.Point, CampaignType.DEAL);
            } else if (market.getType().equals("3")) {//Buy
                String caption;
                // For Buy campaigns, an agency id equal to the sponsor id from Constant gets the
                // redeem label; any other agency gets add-to-cart.
                if (ValidateUtils.value(market.getAgencyId()).equals(Constant.getSponsorId(mContext))) {
                    caption = mContext.getString(R.string.market_place_detail_redeem_privilege);
                } else {
                    caption = mContext.getString(R.string.text_add_to_cart);
                }
                view.setTextRedeem(caption, ButtonType.Pass);
                view.showPoint(PointType.Point, CampaignType.BUY);
            } else if (market.getType().equals("5")) {//Fill Survey
                view.setTextRedeem(mContext.getString(R.string.market_place_detail_redeem_privilege), ButtonType.Pass);
                view.showPoint(PointType.Point, CampaignType.NATIVE_SURVEY);
            } else if (market.getType().equals("6")) {//Interface
                view.setTextRedeem(mContext.getString(R.string.market_place_detail_redeem_privilege), ButtonType.Pass);
                view.showPoint(PointType.Point, CampaignType.NATIVE_SURVEY);
            } else if (market.getType().equals("7")) {//Booking Online
                view.setTextRedeem(mContext.getString(R.string.market_place_detail_redeem_privilege), ButtonType.Pass);
                view.showPoint(PointType.Point, CampaignType.BOOKING);
            } else if (market.getType().equals("8")) {//interface
                view.setTextRedeem(mContext.getString(R.string.market_place_detail_redeem_privilege), ButtonType.Pass);
                view.showPoint(PointType.Point, CampaignType.INTERFACE);
            } else if (market.getType().equals("9")) {//event
                // Event and media campaigns show an empty label, so only a later blocking
                // condition can put text on the button.
                view.setTextRedeem("", ButtonType.Pass);
                view.showPoint(PointType.Point, CampaignType.EVENT);
            } else if (market.getType().equals("10")) {//media
                view.setTextRedeem("", ButtonType.Pass);
                view.showPoint(PointType.Point, CampaignType.MEDIA);
            } else {
                view.setTextRedeem(mContext.getString(R.string.market_place_detail_redeem_privilege), ButtonType.Pass);
                view.showPoint(PointType.Point, CampaignType.NONE);
            }
        }


        // The remainder is in the same unit as the two timestamps. Anything below 1 counts as
        // expired, so equal values expire. For example, expire 1700003600 minus current 1700000000
        // leaves 3600, which is still open.
        long RemainingTime = Long.parseLong(ValidateUtils.value(market.getExpireDate(), 0)) - Long.parseLong(ValidateUtils.value(market.getCurrentDate(), 0));
        // Only the first matching blocking condition changes the label. The order is device make,
        // account, real device, expiry, condition alert id, per-person wait, per-card wait, redeem
        // counts, redeem media, member card, sold out, and finally the condition flag.
        if (!DeviceUtils.isSamsung()) {
            view.setTextRedeem(mContext.getString(R.string.alert_is_not_samsung), ButtonType.SAMSUNG_DEVICE);
        } else if ((UserPref.Get.versionNote().ischeckSamsungAccountForRedeem() && !DeviceUtils.isSamsungAccount(mContext)) || (isCheckSamsungAccountFromCampaign && !DeviceUtils.isSamsungAccount(mContext))) {
            view.setTextRedeem(mContext.getString(R.string.alert_samsung_account), ButtonType.SAMSUNG_DEVICE);
        } else if (UserPref.Get.versionNote().isCheckRealDeviceForRedeem() && !DeviceUtils.isRealDevice()) {
            view.setTextRedeem(mContext.getString(R.string.alert_real_device), ButtonType.SAMSUNG_DEVICE);
        } else if (RemainingTime < 1) {
            view.setTextRedeem(mContext.getString(R.string.text_campaign_expire), ButtonType.RemainingDate);
        } else if (ValidateUtils.value(market.getConditionAlertId()).equals("2")) {
            view.setTextRedeem(mContext.getString(R.string.market_place_detail_max_per_person), ButtonType.MAX_PER_PERSON);
        } else if (ValidateUtils.notEmptyOrNull(market.getNextRedeemDate()) && Long.valueOf(market.getNextRedeemDate()) > 0) {
            // next redeem time moved back by 25200 s (7 hours) before comparing with now
            final Date redeemDate = new Date((Long.valueOf(market.getNextRedeemDate()) - 25200) * 1000);
            final Date current_date = new Date();
            if (current_date.after(redeemDate)) {
                if(!market.isConditionPass()) {
                    view.setTextRedeem(ValidateUtils.value(market.getConditionAlert()), ButtonType.NoConditionPass);
                }
            } else {
                // The unshifted seconds value is multiplied by 1000 for DateUtils.getDate, with
                // the Thai-locale flag passed along, so the displayed time differs from the
                // compared one by the shift.
                String text = mContext.getString(R.string.market_place_detail_next_redeem_date,
                        DateUtils.getDate(Long.valueOf(market.getNextRedeemDate()) * 1000, 0, "dd MMM yyyy HH:mm", LanguageUtils.isThai(mContext)));
                view.setTextRedeem(text, ButtonType.NEXT_REDEEM_DATE);
            }

        } else if (ValidateUtils.notEmptyOrNull(market.getNextRedeemDatePerCard()) && Long.valueOf(market.getNextRedeemDatePerCard()) > 0) {
            final Date redeemDate = new Date((Long.valueOf(market.getNextRedeemDatePerCard()) - 25200) * 1000);
            final Date current_date = new Date();
            if (current_date.after(redeemDate)) {
                if(!market.isConditionPass()) {
                    view.setTextRedeem(ValidateUtils.value(market.getConditionAlert()), ButtonType.NoConditionPass);
                }
            } else {
                String text = mContext.getString(R.string.market_place_detail_next_redeem_date,
                        DateUtils.getDate(Long.valueOf(market.getNextRedeemDatePerCard()) * 1000, 0, "dd MMM yyyy HH:mm", LanguageUtils.isThai(mContext)));
                view.setTextRedeem(text, ButtonType.NEXT_REDEEM_DATE);
            }

        } else if (market.getRedeemMostPerPerson() > 0 && market.getRedeemCount() >= market.getRedeemMostPerPerson()) {
            view.setTextRedeem(mContext.getString(R.string.market_place_detail_max_per_person), ButtonType.MAX_PER_PERSON);
        } else if (market.getRedeemMostPerCard() > 0 && market.getRedeemCount() >= market.getRedeemMostPerCard()) {
            view.setTextRedeem(mContext.getString(R.string.market_place_detail_max_per_person), ButtonType.MAX_PER_PERSON);
        } else if (market.getRedeemMedia().equals("2")) {//NFC
            if (!NFCUtils.isNfcOnDevice(mContext)) {
                view.setTextRedeem(mContext.getString(R.string.market_place_detail_nfc_not_found), ButtonType.NFC);
            } else if (!NFCUtils.isNfcEnable(mContext)) {
                view.setTextRedeem(mContext.getString(R.string.market_place_detail_nfc_not_open), ButtonType.NFC);
            } else {
                view.setTextRedeem(mContext.getString(R.string.market_place_detail_nfc_already), ButtonType.NFC);
            }
        } else if (market.getRedeemMedia().equals("4")) {//Scan Code
            view.setTextRedeem(mContext.getString(R.string.market_place_detail_scan_code), ButtonType.SCAN_CODE);
        } else if (market.getRedeemMedia().equals("6")) {//NFC + Scan Code
            if (!NFCUtils.isNfcOnDevice(mContext)) {
                view.setTextRedeem(mContext.getString(R.string.market_place_detail_nfc_not_found), ButtonType.NFC);
            } else if (!NFCUtils.isNfcEnable(mContext)) {
                view.setTextRedeem(mContext.getString(R.string.market_place_detail_nfc_scan_code_not_open), ButtonType.NFC_SCAN_CODE);
            } else {
                view.setTextRedeem(mContext.getString(R.string.market_place_detail_nfc_scan_code), ButtonType.NFC_SCAN_CODE);
            }
        } else if (market.getRedeemMedia().equals("128") && ValidateUtils.emptyOrNull(cardId)) {//Member Card
            view.setTextRedeem(mContext.getString(R.string.market_place_detail_member_card), ButtonType.MEMBER_CARD);
        } else if (market.getItemCountSold() != null && !market.getItemCountSold().equals("") && market.getQuantity() != null && !market.getQuantity().equals("")
                && (Double.valueOf(market.getItemCountSold()) >= Double.valueOf(market.getQuantity()))
        ) {
            view.setTextRedeem(mContext.getString(R.string.market_place_detail_error_soldout), ButtonType.SOLD_OUT);
        } else if(!market.isConditionPass()) {
            view.setTextRedeem(ValidateUtils.value(market.getConditionAlert()), ButtonType.NoConditionPass);
        }

    }

    private void initialLike() {
        // Passes null for the point text and amount; only successLike supplies real values there.
        view.setLike(ValidateUtils.value(market.getPeopleLike()), market.isLike(), null, null);
    }

    private void initialComment() {
        view.setComment(ValidateUtils.value(market.getBuzz()), null, null);
    }

    /**
     * Position 0 is the placeholder. Choosing it returns at once, so the size spinner keeps
     * whatever sizes the previous color produced. Otherwise position p reads style p-1, and the
     * sizes MarketStyleFilter.filterSizeByColor returns for that style's value fill the size
     * spinner after the placeholder. For example, position 2 reads styles[1].
     */
    @Override
    public void selectColor(int position_color) {
        if (position_color == 0) {
            return;
        }

        List<Style> color = market.getSubCampaignStyle().getStyles();
        String setColor = color.get(position_color - 1).getValue();

        sizeItems = new ArrayList<>();
        sizeItems.add(mContext.getString(R.string.market_place_detail_placeholder_spinner_size));
        //Filter Size by Color
        List<Subitem> Sizes = MarketStyleFilter.filterSizeByColor(setColor, color);
        for (Subitem size : Sizes) {
            sizeItems.add(ValidateUtils.value(size.getName()));
        }
        view.setSpinnerSize(sizeItems);
    }

    /**
     * Flips the like flag and count locally before the server call, so the screen changes at once.
     * For example, 12 likes while liked becomes 11 and not liked. The count is parsed as an int
     * through ValidateUtils.value with a 0 default. The result arrives in successLike or
     * failureLike, and failureLike leaves this local change in place.
     */
    @Override
    public void clickLike() {
        if (market.isLike()) {
            market.setIsLike(false);
            market.setPeopleLike(String.valueOf(Integer.parseInt(ValidateUtils.value(market.getPeopleLike(), 0)) - 1));
        } else {
            market.setIsLike(true);
            market.setPeopleLike(String.valueOf(Integer.parseInt(ValidateUtils.value(market.getPeopleLike(), 0)) + 1));
        }
        view.setLike(ValidateUtils.value(market.getPeopleLike()), market.isLike(), null, null);

        // Sends the new like state with the stored buzz token and the campaign id to a fixed base
        // URL.
        actionPresenter.callServiceLike("https://backend.example/", UserPref.Get.tokenBuzz(), market.getID(), market.isLike());
    }


    @Override
    public void clickShare(String campaignId, String name) {
        // Sends the logged-in user's id and the given name; the result arrives in successShared.
        actionPresenter.callServiceShared("https://backend.example/", UserPref.Get.tokenBuzz(), UserPref.Get.login().getUserId(), name);
    }


    /**
     * Runs a chain of gates and returns at the first failed one. Some steps show UI first: the
     * cheat-device dialog, checkRedeemError, and the style and delivery errors. The device,
     * account and condition gates return without any message here, relying on the label initButton
     * already set. When every gate passes, the flow ends in showCondition.
     */
    @Override
    public void redeem(MarketPlaceDetailModel campaign,int position_color,int position_size,String qty) {
        if (campaign == null){
            return;
        }

        if (UserPref.notUserFunction(mContext)) {
            return;
        }
        if (!DeviceUtils.isSamsung()) {
            return;
        }
        if ((UserPref.Get.versionNote().ischeckSamsungAccountForRedeem() && !DeviceUtils.isSamsungAccount(mContext)) || (isCheckSamsungAccountFromCampaign && !DeviceUtils.isSamsungAccount(mContext))) {
            return;
        }
        if (UserPref.Get.versionNote().isCheckRealDeviceForRedeem() && !DeviceUtils.isRealDevice()) {
            return;
        }

        // Non-empty text from the rooted or cheat device check is shown in a dialog. Its negative
        // callback logs the user out through AuthUtils, sends them to LoginActivity and clears
        // Pref. redeem stops either way.
        if (ValidateUtils.notEmptyOrNull(new DeviceRootedUtils().isCheatDeviceText(mContext))) {
            new DialogApp(mContext, false, false).showAlertDialog(null, new DeviceRootedUtils().isCheatDeviceText(mContext),
                    mContext.getString(R.string.alert_text_close),
                    null,
                    new DialogApp.AlertDialogCallback() {
                        @Override
                        public void ClickNegative() {
                            AuthUtils.deviceAppId(Constant.getAppFacebookId(mContext));
                            AuthUtils.logout(mContext, LoginActivity.class, "https://backend.example/"
                                    , UserPref.Get.tokenBuzz(), UserPref.Get.android_id());
                            Pref.clear();
                        }

                        @Override
                        public void ClickPositive() {
                        }

                        @Override
                        public void ScreenOrientation() {

                        }
                    });
            return;
        }

        if (!campaign.isConditionPass()) {
            return;
        }

        // checkRedeemError returns null on any failure and "success" otherwise. It reports its own
        // errors, so redeem just stops here.
        if (checkRedeemError(campaign) == null) {
            return;
        }

        // Styles require both spinners past the placeholder. Position p maps to index p-1 in the
        // style list and in that color's filtered sizes; for example, color position 1 and size
        // position 2 pick styles[0] and its second size. color and size are stored before the
        // stock check, so they hold the new choice even when it stops with QtyNotEnough.
        if (campaign.getSubCampaignStyle() != null && campaign.getSubCampaignStyle().getStyles() != null) {
            List<Style> color = campaign.getSubCampaignStyle().getStyles();
            if (position_color == 0) {
                view.redeemError(null, RedeemType.SelectColor);
                return;
            } else if (position_size == 0) {
                view.redeemError(null, RedeemType.SelectSize);
                return;
            }
            //Set Color
            this.color = color.get(position_color - 1).getValue();
            //Filter Size by Color
            List<Subitem> Sizes = MarketStyleFilter.filterSizeByColor(color.get(position_color - 1).getValue(), color);
            //Set Size
            this.size = Sizes.get(position_size - 1).getValue();
            //Qty
            if (((Subitem) MarketStyleFilter.filterSizeByColor(color.get(position_color - 1).getValue(), color).get(position_size - 1)).getQuantity() == 0) {
                view.redeemError(null, RedeemType.QtyNotEnough);
                return;
            }
            this.qty = qty;
        }

        //ShowDialogDelivery
        List<DeliveryJsonModel> deliveryJsonArray = new ArrayList();
        // Malformed delivery JSON is logged and leaves the list empty, which keeps needDelivery
        // true.
        if (ValidateUtils.notEmptyOrNull(campaign.getDeliveryJson())) {
            try {
                deliveryJsonArray = (ArrayList) new Gson().fromJson(campaign.getDeliveryJson(), new TypeToken<ArrayList<DeliveryJsonModel>>() {
                }.getType());
            } catch (Exception ex) {
                Logg.e("DeliveryJsonModel Exception:= " + ex);
            }
        }

        // Delivery applies unless every delivery option has id 4
        Boolean needDelivery = true;
        // An empty list keeps needDelivery true. For example, option ids [4, 2] give true and [4,
        // 4] give false.
        if (ValidateUtils.sizeOf(deliveryJsonArray) > 0) {
            for (int i = 0; i < ValidateUtils.sizeOf(deliveryJsonArray); i++) {
                if (deliveryJsonArray.get(i).getId() != 4) {
                    needDelivery = true;
                    break;
                }
                needDelivery = false;
            }
        }
        // A delivered campaign that needs delivery stops here. With no profile first name it
        // reports ProfileNoFill; for types 0, 1, 2 and 8 it opens the address dialog. Other types
        // fall through to showCondition.
        if (campaign.isDelivered() && needDelivery) {
            if (ValidateUtils.empty(UserPref.Get.profile().getFirstName())) {//<ProfileNoFill>
                view.redeemActionDelivery(RedeemDeliveryActionType.ProfileNoFill);
                return;
            } else {//ShowDeliveryAlert

                //Draw || Free || Deal || Interface
                if (campaign.getType().equals("0") || campaign.getType().equals("1")
                        || campaign.getType().equals("2") || campaign.getType().equals("8")
                ) {
                    view.redeemActionDelivery(RedeemDeliveryActionType.AddressDialog);
                    return;
                }
            }

        }

        showCondition(campaign);
    }

    /**
     * Repeats redeem's three device gates, since as a public presenter method it can be reached
     * without going through redeem. Types 1 and 2 both map to FREE. Type 8 takes its category from
     * the interface display value. Any other type or display value shows no dialog.
     */
    @Override
    public void showCondition(MarketPlaceDetailModel campaign) {
        if (!DeviceUtils.isSamsung()) {
            return;
        }
        if ((UserPref.Get.versionNote().ischeckSamsungAccountForRedeem() && !DeviceUtils.isSamsungAccount(mContext)) || (isCheckSamsungAccountFromCampaign && !DeviceUtils.isSamsungAccount(mContext))) {
            return;
        }
        if (UserPref.Get.versionNote().isCheckRealDeviceForRedeem() && !DeviceUtils.isRealDevice()) {
            return;
        }

        if (campaign.getType().equals("0")) {
            //Lucky Draw
            view.showDialogCondition(campaign, CampaignType.DRAW);
        } else if (campaign.getType().equals("1") || (campaign.getType().equals("2"))) {
            //Free Privilege, Deal Privilege
            view.showDialogCondition(campaign, CampaignType.FREE);
        } else if (campaign.getType().equals("3")){
            view.showDialogCondition(campaign, CampaignType.BUY);
        } else if (campaign.getType().equals("5") || campaign.getType().equals("6")) {
            //Fill Survey, Interface
            view.showDialogCondition(campaign, CampaignType.NATIVE_SURVEY);
        } else if (campaign.getType().equals("7")) {
            //BookingOnline
            view.showDialogCondition(campaign, CampaignType.BOOKING);
        } else if (campaign.getType().equals("8") && (campaign.getInterfaceDisplay().equals("survey") || campaign.getInterfaceDisplay().equals("surveyapprove"))) {
            view.showDialogCondition(campaign, CampaignType.INTERFACE_8_SURVEY);
        } else if (campaign.getType().equals("8") && campaign.getInterfaceDisplay().equals("api")) {
            view.showDialogCondition(campaign, CampaignType.INTERFACE_8_API);
        } else if (campaign.getType().equals("8") && campaign.getInterfaceDisplay().equals("web")) {
            view.showDialogCondition(campaign, CampaignType.INTERFACE_8_WEB);
        } else if (campaign.getType().equals("9")) {
            //Event
            view.showDialogCondition(campaign, CampaignType.EVENT);
        } else if (campaign.getType().equals("10")) {
            //Media
            view.showDialogCondition(campaign, CampaignType.MEDIA);
        }
    }

    /**
     * Without a buzz token it reports NonLogin. Type 7 builds a booking URL and hands it to the
     * view; type 3 and type 8 with web or survey display go through openWebsite. Every other case,
     * including type 8 with api display, asks the view to call the redeem service.
     */
    @Override
    public void redeemAfterConfirmDialogCondition(MarketPlaceDetailModel campaign) {
        if (ValidateUtils.nullOrEmpty(UserPref.Get.tokenBuzz())) {
            view.redeemError(null, RedeemType.NonLogin);
            return;
        }

        if (campaign.getType().equals("7")) {
            //BookingOnline
            String url = ValidateUtils.value(campaign.getWebsite())
                    .replace("{campaign_id}", ValidateUtils.value(campaign.getID()))
                    .replace("{token}", UserPref.Get.tokenBuzz())
                    .replace("{return_url}", "payment/bzbs_buy_return_url")
                    .replace("{cancel_url}", "bzbs_cancel_url")
                    .replace("{locale}", UserPref.Get.locale())
                    .replace("{user_id}", UserPref.Get.login().getUserId());
            try {
                if (!url.startsWith("https://") && !url.startsWith("http://")) {
                    url = "https://" + url;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            view.openWebsiteType7(url,campaign);
        } else if (campaign.getType().equals("3")) {
            // Passes the color, size and qty stored by the last redeem; they are null unless a
            // redeem with styles has set them.
            openWebsite(campaign, color, size, qty, WebType.Type3Buy);
        } else if (campaign.getType().equals("8") && campaign.getInterfaceDisplay().equals("web")) {
            openWebsite(campaign, "", "", "", WebType.Type8Web);
        } else if (campaign.getType().equals("8") && (campaign.getInterfaceDisplay().equals("survey") || campaign.getInterfaceDisplay().equals("surveyapprove"))) {
            openWebsite(campaign, "", "", "", WebType.Type8Survey);
        } else {
            view.callServiceRedeem();
        }
    }

    /**
     * Returns null to stop the redeem and "success" to let it continue. The device gates return
     * null with no UI; expiry, point shortage and sold out each show an error first. Points are
     * checked only for types other than 3, 5, 6 and 8 with a non-null point type other than "get".
     * For example, 300 points against a per-unit cost of 500 shows the dialog, while a cost of 0
     * never blocks.
     */
    private String checkRedeemError(MarketPlaceDetailModel campaign) {
        if (!DeviceUtils.isSamsung()) {
            return null;
        }
        if ((UserPref.Get.versionNote().ischeckSamsungAccountForRedeem() && !DeviceUtils.isSamsungAccount(mContext)) || (isCheckSamsungAccountFromCampaign && !DeviceUtils.isSamsungAccount(mContext))) {
            return null;
        }
        if (UserPref.Get.versionNote().isCheckRealDeviceForRedeem() && !DeviceUtils.isRealDevice()) {
            return null;
        }

        long RemainingTime = Long.parseLong(ValidateUtils.value(campaign.getExpireDate(), 0)) - Long.parseLong(ValidateUtils.value(campaign.getCurrentDate()));
        if (RemainingTime < 1) {
            view.redeemError(null, RedeemType.RemainingDate);
            return null;
        }
        if (!campaign.getType().equals("3")
                && !campaign.getType().equals("5")
                && !campaign.getType().equals("6")
                && !campaign.getType().equals("8")
                && campaign.getPointType() != null && !campaign.getPointType().equals("get")
        ) {
            long point_remain = UserPref.Get.point().getPoints();
            if (campaign.getPointPerUnit() > 0 && point_remain < campaign.getPointPerUnit()) {
                new DialogApp(mContext,false,false).showAlertDialog(
                        null,
                        mContext.getString(R.string.alert_point_not_enough),
                        mContext.getString(R.string.alert_text_close));
                return null;
            }
        }

        // A count that is not a number makes Double.valueOf throw. The exception is logged and the
        // campaign is treated as not sold out.
        try {
            if (campaign.getItemCountSold() != null && !campaign.getItemCountSold().equals("") && campaign.getQuantity() != null && !campaign.getQuantity().equals("") &&
                    (Double.valueOf(campaign.getItemCountSold()) >= Double.valueOf(campaign.getQuantity()))) {
                view.redeemError(null, RedeemType.SoldOut);
                return null;
            }
        } catch (Exception ex) {
            Logg.e("onRedeem= (Exception|checkRedeemError|campaign.ItemCountSold >= campaign.Quantity):= " + ex);
        }

        return "success";
    }

    /**
     * With no updated point data the campaign counts as affordable. Otherwise the balance string
     * is parsed as an int and compared with the per-unit cost; for example, "450" against 500
     * gives false.
     */
    private boolean isEnoughPoint(MarketPlaceDetailModel campaign) {
        return campaign.getUpdatedPoint() == null || Integer.parseInt(campaign.getUpdatedPoint().getPoString()) >=
                campaign.getPointPerUnit();
    }

    /**
     * Builds the URL in steps: placeholder substitution, style parameters, scheme prefix, token
     * and return URL, then theme, locale and an optional account id. An exception during
     * substitution keeps the replacements made so far and carries on. An exception after that
     * means the view is never opened. A null campaign or empty website opens nothing.
     */
    private void openWebsite(MarketPlaceDetailModel campaign, String color, String size, String qty, WebType webType) {
        if (campaign == null) {
            return;
        }
        if (ValidateUtils.value(campaign.getWebsite()).equals("")) {
            return;
        }
        try {
            String WebWithParam = campaign.getWebsite();
            try {
                // Each placeholder has two forms. The angle-bracket form is replaced with
                // replaceAll, which treats the pattern as a regular expression; the brace form is
                // replaced literally.
                WebWithParam = WebWithParam.replaceAll("<uid>", Constant.getAppFacebookId(mContext)).replace("{uid}", Constant.getAppFacebookId(mContext));

                WebWithParam = WebWithParam.replaceAll("<imei>", Pref.get.imei()).replace("{imei}", Pref.get.imei());
                WebWithParam = WebWithParam.replaceAll("<model>", DeviceUtils.getModel()).replace("{model}", DeviceUtils.getModel());
                // Picks the locale code for English first, then Thai, then a third value for any
                // other language.
                WebWithParam = WebWithParam.replaceAll("<device_locale>", LanguageUtils.isEnglish(mContext) ? "1033" : LanguageUtils.isThai(mContext) ? "1054" : "1108").replace("{device_locale}", LanguageUtils.isEnglish(mContext) ? "1033" : LanguageUtils.isThai(mContext) ? "1054" : "1108");
                WebWithParam = WebWithParam.replaceAll("<deviceId>", Pref.get.imei()).replace("{deviceId}", Pref.get.imei());
                WebWithParam = WebWithParam.replaceAll("<userId>", UserPref.Get.login().getUserId()).replace("{userId}", UserPref.Get.login().getUserId());
                WebWithParam = WebWithParam.replace("{CampaignId}", campaign.getID());

            } catch (Exception ex) {
            }

            // Style parameters start with "&" because they are appended after the token parameter.
            // For example, color red, size M and qty 2 give "&type=red&size=M&qty=2".
            String styleParam = "";
            if (color != null && !color.equals("")) {
                styleParam = "&type=" + color;
            }
            if (size != null && !size.equals("")) {
                styleParam += "&size=" + size;
            }
            if (qty != null && !qty.equals("")) {
                styleParam += "&qty=" + qty;
            }

            if (!WebWithParam.startsWith("https://") && !WebWithParam.startsWith("http://")) {
                WebWithParam = "https://" + WebWithParam;
            }

            if (WebWithParam.contains("?")) {
                WebWithParam += "&token=" + UserPref.Get.tokenBuzzBuyPoint() + styleParam +
                        "&return_url=galaxygift-app://views/index?id=" + campaign.getID() + "&header=false";
            } else {
                WebWithParam += "?token=" + UserPref.Get.tokenBuzzBuyPoint() + styleParam +
                        "&return_url=galaxygift-app://views/index?id=" + campaign.getID() + "&header=false";
            }
            WebWithParam = WebWithParam + "&theme=" + "galaxygift";
            WebWithParam = WebWithParam + "&locale=" + UserPref.Get.locale();
            // The account id parameter is added only when Pref holds a non-empty value.
            if (ValidateUtils.notEmptyOrNull(Pref.get.userSamsungAccountId())) {
                WebWithParam = WebWithParam + "&info5=" + Pref.get.userSamsungAccountId();
            }

            view.openWebsite(WebWithParam, webType);
        } catch (Exception ex) {
        }
    }

    //Share - Like
    @Override
    public void alertInternet() {
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    /**
     * Acts only when the response carries updated points. It stores the new balance in the cached
     * profile, then gives the view a message pluralised by the points earned, together with that
     * amount.
     */
    @Override
    public void successShared(@NotNull ResponseModel resultApi, @NotNull SharePointMarketModel response) {
        if (response.getBuzzebees() != null && response.getBuzzebees().getUpdated_points() != null) {
            UserPref.Get.profile().getUpdated_points().setPoints(String.valueOf(response.getBuzzebees().getUpdated_points().getPoints()));

            view.shareSuccess(
                    mContext.getResources().getQuantityString(R.plurals.alert_point, response.getBuzzebees().getPoints(), String.valueOf(response.getBuzzebees().getPoints())),
                    response.getBuzzebees().getPoints());
        }
    }

    @Override
    public void failureShared(@NotNull ResponseModel resultApi) {

    }

    /**
     * Applies the same point update as successShared. It also forces the like flag to true but
     * keeps the count that clickLike already adjusted.
     */
    @Override
    public void successLike(@NotNull ResponseModel resultApi, @NotNull LikePointMarketModel response) {
        if (response.getBuzzebees() != null && response.getBuzzebees().getUpdated_points() != null) {
            UserPref.Get.profile().getUpdated_points().setPoints(String.valueOf(response.getBuzzebees().getUpdated_points().getPoints()));

            market.setIsLike(true);
            view.setLike(ValidateUtils.value(market.getPeopleLike()), market.isLike(),
                    mContext.getResources().getQuantityString(R.plurals.alert_point, response.getBuzzebees().getPoints(), String.valueOf(response.getBuzzebees().getPoints())),
                    response.getBuzzebees().getPoints());
        }
    }

    @Override
    public void failureLike(@NotNull ResponseModel resultApi) {

    }

    /**
     * An unlike result leaves the local flag and count exactly as clickLike set them.
     */
    @Override
    public void successUnLike(@NotNull ResponseModel resultApi, @NotNull LikePointMarketModel response) {
    }


    /**
     * Tells the view what kind of page openWebsite opened; this presenter passes only Type3Buy,
     * Type8Web and Type8Survey.
     */
    public enum WebType {None, Type3Buy, Type8Web, Type8Survey, Type7Register, TopUp}
}
