/*
 * Defines the contract for a campaign detail screen. The view passes the detail model to the
 * presenter through initial and sends it like, share, colour and redeem actions. The presenter
 * replies through the view methods: button text and ButtonType, point display, spinners, dialogs
 * and redeem errors. The enums are the values exchanged in these calls.
 */
package com.samsung.privilege.ui.market_detail.mvp.view;

import android.content.Intent;
import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel;
import com.samsung.privilege.models.ExtraModel;
import com.samsung.privilege.ui.market_detail.mvp.presenter.PresenterUiMarketDetailImp;
import java.util.List;

public interface ViewUiMarketDetailImp {

    /**
     * Passed with the button text in setTextRedeem.
     */
    public enum ButtonType {
            RemainingDate,
            MAX_PER_PERSON,
            NEXT_REDEEM_DATE,
            NoConditionPass,
            Pass,
            NFC,
            SOLD_OUT,
            SCAN_CODE,
            NFC_SCAN_CODE,
            MEMBER_CARD,
            SAMSUNG_DEVICE
        } // redeem button type

    /**
     * Passed to showDialogCondition and showPoint along with the detail model.
     */
    public enum CampaignType {
            DRAW,
            FREE,
            DEAL,
            BUY,
            BID,
            NATIVE_SURVEY,
            BOOKING,
            INTERFACE,
            INTERFACE_8_WEB,
            INTERFACE_8_API,
            INTERFACE_8_SURVEY,
            EVENT,
            MEDIA,
            NONE
        }

    /**
     * First argument of showPoint.
     */
    public enum PointType {
            Baht,
            Point,
            All,
            Disable
        }

    public interface PresenterUiMarketDetail {
        void clickLike();

        void clickShare(String title, String address);

        /**
         * Gives the presenter its view. It must be called before the other presenter methods that
         * report back to the view.
         */
        void init(ViewUiMarketDetail viewInterface);

        void initial(MarketPlaceDetailModel marketPlaceDetailModel, String id);

        void initialPointBaht();

        /**
         * nextLever and maxLever are passed as given. bannerType travels with the model.
         */
        void redeem(MarketPlaceDetailModel marketPlaceDetailModel, int nextLever, int maxLever, String bannerType);

        /**
         * The second redeem entry point, taking only the detail model.
         */
        void redeemAfterConfirmDialogCondition(MarketPlaceDetailModel marketPlaceDetailModel);

        void selectColor(int position);

        void showCondition(MarketPlaceDetailModel data);
    }

    /**
     * Passed to redeemActionDelivery to tell the view which delivery step to show.
     */
    public enum RedeemDeliveryActionType {
            ProfileNoFill,
            AddressDialog
        }

    /**
     * Sent to redeemError with an Intent, one value for each reason a redeem is refused.
     */
    public enum RedeemType {
            RemainingDate,
            SoldOut,
            PointNotEnough,
            ProfileNoFill,
            SelectColor,
            SelectSize,
            InvalidQty,
            QtyNotEnough,
            NonLogin
        }

    public interface ViewUiMarketDetail {
        void callServiceRedeem();

        void openWebsite(String url, PresenterUiMarketDetailImp.WebType servicePutPostDeviceWebType);

        void openWebsiteType7(String idPost, MarketPlaceDetailModel model);

        void redeemActionDelivery(RedeemDeliveryActionType action);

        /**
         * The Intent is handed to the view together with the RedeemType reason.
         */
        void redeemError(Intent intent, RedeemType type);

        void setComment(String countComments, String title, Integer color);

        void setExtra(ExtraModel extra);

        void setLike(String titleBtn, boolean drawableLeftClick, String textLike, Integer color);

        void setSpinnerColor(List<String> titles);

        void setSpinnerSize(List<String> titles);

        void setTextRedeem(String txt, ButtonType type);

        void setupWidgetSpinner(boolean colorVisible);

        /**
         * Receives a unique id and a campaign id after a share succeeds. campaignId is a boxed
         * Integer.
         */
        void shareSuccess(String uniqueId, Integer campaignId);

        void showCalculatePoint();

        void showDialogCondition(MarketPlaceDetailModel data, CampaignType campaignId);

        void showPoint(PointType pointType, CampaignType id);
    }
}
