/*
 * Defines the contract between the dashboard presenter and its view. The presenter is given the
 * view through init, handles clicks on dashboard items, and tells the view to open a page, log
 * analytics, open a campaign, select a category or start an auto redeem.
 */
package com.samsung.privilege.ui.dashboard.mvp.view;

import androidx.annotation.Nullable;
import com.pelleren.libs.models.dashboard.DashboardModel;
import com.samsung.privilege.ui.dashboard.mvp.presenter.PresenterUiDashboardImp;

public interface ViewUiDashboardImp {

    /**
     * init must be called with the view before any click method, because the click handlers report
     * back through that view.
     */
    public interface PresenterUiDashboard {
        void init(ViewUiDashboard viewUiDashboard);

        void clickItemDashboard(DashboardModel dashboardModel);

        void clickItemDashboardRotate(DashboardModel dashboardModel);
    }

    public interface ViewUiDashboard {
        void openWebByUrl(String url, String name);

        void AnalyticsClickType(String type, String gaLabel);

        void openMarketPlaceDetail(String ids, DashboardModel subCampaignResourceModel);

        /**
         * dashboardModel may be null. item is always given.
         */
        void selectCategory(@Nullable DashboardModel dashboardModel, PresenterUiDashboardImp.SelectCategory item);

        void autoRedeem(String dealsId);
    }
}
