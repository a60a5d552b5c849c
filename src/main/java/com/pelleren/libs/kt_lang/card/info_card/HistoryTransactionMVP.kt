/*
 * Defines the contract between a card transaction-history screen and its presenter. The presenter
 * is asked to fetch a card's history. It reports back either the response with a parsed list of
 * history entries or the failed response.
 */
package com.pelleren.libs.kt_lang.card.info_card

import com.pelleren.libs.v2.common.BasePresenter
import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.history_payment.PaymentTransactionModel
import com.pelleren.libs.models.request.ResponseModel

interface HistoryTransactionMVP {
    interface View : InternetView {
        fun successTransactionHistoryList(response: ResponseModel, transactionModel: ArrayList<PaymentTransactionModel.History>)
        fun failureTransactionHistory(response: ResponseModel)
    }

    interface Presenter : BasePresenter<View> {
        fun callServiceTransactionHistory(urlWallet: String, cardId: String, tokenWallet: String, type: String)

    }
}
