package com.samsung.privilege.ui.market_detail.mvp.view;

import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel;

/**
 * Presenter side of the market detail screen; init hands it the ViewUiMarketDetail that it reports
 * results back to.
 */
public interface ViewUiMarketDetailImp$PresenterUiMarketDetail {
    void clickLike();

    void clickShare(String title, String address);

    void init(ViewUiMarketDetailImp$ViewUiMarketDetail viewInterface);

    void initial(MarketPlaceDetailModel marketPlaceDetailModel, String id);

    void initialPointBaht();

    /**
     * Takes the whole detail model plus nextLever and maxLever, not just the campaign id.
     */
    void redeem(MarketPlaceDetailModel marketPlaceDetailModel, int nextLever, int maxLever, String bannerType);

    void redeemAfterConfirmDialogCondition(MarketPlaceDetailModel marketPlaceDetailModel);

    void selectColor(int position);

    void showCondition(MarketPlaceDetailModel data);
}
