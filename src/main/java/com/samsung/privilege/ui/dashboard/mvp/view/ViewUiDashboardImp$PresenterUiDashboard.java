package com.samsung.privilege.ui.dashboard.mvp.view;

import com.pelleren.libs.models.dashboard.DashboardModel;

/**
 * Presenter side; init must receive the view before the click handlers have a view to act on.
 */
public interface ViewUiDashboardImp$PresenterUiDashboard {
    void init(ViewUiDashboardImp$ViewUiDashboard viewUiDashboard);

    void clickItemDashboard(DashboardModel dashboardModel);

    void clickItemDashboardRotate(DashboardModel dashboardModel);
}
