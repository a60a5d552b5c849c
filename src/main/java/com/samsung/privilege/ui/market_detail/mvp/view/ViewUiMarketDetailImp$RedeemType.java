package com.samsung.privilege.ui.market_detail.mvp.view;

/**
 * Reason passed to redeemError with its Intent. ProfileNoFill also exists in
 * RedeemDeliveryActionType, but the two enums are separate types and cannot be swapped.
 */
public enum ViewUiMarketDetailImp$RedeemType {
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
