/*
 * Contract for a top-up screen: the presenter loads a configuration and submits a code against a
 * card, and each request ends in a failure carrying the server response or a success, parsed for
 * the configuration.
 */
package com.pelleren.libs.kt_lang.topup

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.models.topup.TopupConfigModel
import com.pelleren.libs.v2.common.BasePresenter

interface TopupMVP {
    interface Presenter : BasePresenter<View> {
        fun callServiceConfigTopup(urlBzbs: String, tokenBzbs: String, config: String)
        fun callServiceTopupMyWallet(urlWallet: String, tokenWallet: String, code: String, cardId: String)
    }

    interface View : InternetView {
        fun failureConfigTopup(response: ResponseModel)
        fun successConfigTopup(response: ResponseModel, topupConfig: TopupConfigModel)
        fun failureTopup(response: ResponseModel)
        fun successTopup(response: ResponseModel)
    }
}
