/*
 * Declares the view and presenter contract for the purchase-used request. The presenter takes a
 * possibly null purchase, and the view hears back through either a success callback, carrying the
 * parsed redeem confirmation and that same purchase, or a failure callback.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.purchase.PurchaseModel
import com.pelleren.libs.models.redeem.ConfirmOnDialogRedeemModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter

interface PurchaseUsedMVP {

    interface View : InternetView {
        fun successPurchaseUsed(response: ResponseModel, confirmRedeem: ConfirmOnDialogRedeemModel, purchase: PurchaseModel?)

        fun failurePurchaseUsed(response: ResponseModel)
    }

    interface Presenter : BasePresenter<View> {

        fun callServicePurchaseUsed(urlBzbs: String, tokenBzbs: String, purchase: PurchaseModel?)
    }
}
