package com.samsung.privilege.ui.market_detail.mvp.view;

/**
 * Kind of campaign; showDialogCondition and showPoint receive it from the presenter.
 */
public enum ViewUiMarketDetailImp$CampaignType {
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
