/*
 * Declares the contract between a config presenter and its view. The presenter fetches a named
 * config with or without cache and can switch off the connectivity check, and the view receives
 * the success flag and the response.
 */
package com.pelleren.libs.kt_lang.config

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter

interface ConfigMVP{
    interface Presenter: BasePresenter<View> {
        fun callConfig(urlBzbs: String, configName: String)
        fun callConfigWithOutCache(urlBzbs: String, configName: String)
        fun setAlertInternet(isCheckInternet: Boolean)
    }

    interface View : InternetView {
        fun result(success: Boolean, response: ResponseModel?)
    }
}
