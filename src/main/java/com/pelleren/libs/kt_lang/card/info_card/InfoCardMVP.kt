/*
 * Defines the contract between a card-info screen and its presenter. The presenter checks a
 * payment status by code. It reports the response with a parsed status result, or the failed
 * response.
 */
package com.pelleren.libs.kt_lang.card.info_card

import com.pelleren.libs.v2.common.BasePresenter
import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.card.ResultCheckStatusModel
import com.pelleren.libs.models.request.ResponseModel

interface InfoCardMVP {
    interface View : InternetView {
        fun successCheckPaymentStatus(response: ResponseModel, resultStatus: ResultCheckStatusModel)
        fun failureCheckPaymentStatus(response: ResponseModel)
    }

    interface Presenter : BasePresenter<View> {
        fun callCheckPaymentStatus(urlWallet: String, tokenWallet: String, code: String)
    }
}
