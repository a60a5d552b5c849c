package com.samsung.privilege.ui.market_detail.mvp.view;

/**
 * State the redeem button is put in; setTextRedeem receives it together with the button label.
 */
public enum ViewUiMarketDetailImp$ButtonType {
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
