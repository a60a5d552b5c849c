package com.samsung.privilege.ui.market_detail.mvp.view;

import android.content.Intent;

import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel;
import com.samsung.privilege.models.ExtraModel;
import com.samsung.privilege.ui.market_detail.mvp.presenter.PresenterUiMarketDetailImp;

import java.util.List;

/**
 * Callbacks the presenter uses to drive the screen.
 */
public interface ViewUiMarketDetailImp$ViewUiMarketDetail {
    void callServiceRedeem();

    /**
     * WebType is declared in PresenterUiMarketDetailImp, so this interface depends on that class.
     */
    void openWebsite(String url, PresenterUiMarketDetailImp.WebType servicePutPostDeviceWebType);

    void openWebsiteType7(String idPost, MarketPlaceDetailModel model);

    void redeemActionDelivery(ViewUiMarketDetailImp$RedeemDeliveryActionType action);

    void redeemError(Intent intent, ViewUiMarketDetailImp$RedeemType type);

    void setComment(String countComments, String title, Integer color);

    void setExtra(ExtraModel extra);

    void setLike(String titleBtn, boolean drawableLeftClick, String textLike, Integer color);

    void setSpinnerColor(List<String> titles);

    void setSpinnerSize(List<String> titles);

    void setTextRedeem(String txt, ViewUiMarketDetailImp$ButtonType type);

    void setupWidgetSpinner(boolean colorVisible);

    void shareSuccess(String uniqueId, Integer campaignId);

    void showCalculatePoint();

    /**
     * The parameter named campaignId is a CampaignType, not a numeric id.
     */
    void showDialogCondition(MarketPlaceDetailModel data, ViewUiMarketDetailImp$CampaignType campaignId);

    void showPoint(ViewUiMarketDetailImp$PointType pointType, ViewUiMarketDetailImp$CampaignType id);
}
