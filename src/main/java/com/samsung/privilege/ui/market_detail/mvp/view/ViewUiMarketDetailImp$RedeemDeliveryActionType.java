package com.samsung.privilege.ui.market_detail.mvp.view;

/**
 * Tells redeemActionDelivery which of two delivery actions to take.
 */
public enum ViewUiMarketDetailImp$RedeemDeliveryActionType {
        ProfileNoFill,
        AddressDialog
    }
