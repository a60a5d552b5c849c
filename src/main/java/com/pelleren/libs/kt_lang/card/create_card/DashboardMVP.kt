/*
 * Defines the dashboard contract: the presenter fetches custom dashboard data for an app name and
 * optional locale, in a cached or an uncached form, and the view receives either the parsed
 * DashboardModel list or the failing response.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.dashboard.DashboardModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter
import java.util.ArrayList

interface DashboardMVP {

    interface Presenter : BasePresenter<View> {
        fun callServiceDashboardCustom(urlBzbs: String, appName: String, locale: String?)
        fun callServiceDashboardCustomWithOutCache(
            urlBzbs: String,
            appName: String,
            locale: String?
        )
    }

    interface View : InternetView {
        fun successDashboard(response: ResponseModel, dashboards: ArrayList<DashboardModel>)
        fun failureDashboard(response: ResponseModel)
    }
}
