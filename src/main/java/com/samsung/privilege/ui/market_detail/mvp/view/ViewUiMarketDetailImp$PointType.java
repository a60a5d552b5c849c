package com.samsung.privilege.ui.market_detail.mvp.view;

/**
 * How showPoint presents the cost; Disable is a value of its own, separate from null.
 */
public enum ViewUiMarketDetailImp$PointType {
        Baht,
        Point,
        All,
        Disable
    }
