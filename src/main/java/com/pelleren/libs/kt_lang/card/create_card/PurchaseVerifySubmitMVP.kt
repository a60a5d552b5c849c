/*
 * Declares the view and presenter contract for three requests: app install, automatic verify with
 * an optional encrypt string, and verify by an optional purchase id.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter

interface PurchaseVerifySubmitMVP {

    interface View : InternetView {

        /**
         * App install reports through this single callback, using the success flag, while both
         * verify calls share the success and failure callbacks below.
         */
        fun responsePurchaseAppInstall(success: Boolean, response: ResponseModel)

        fun successPurchaseVerify(response: ResponseModel)

        fun failurePurchaseVerify(response: ResponseModel)
    }

    interface Presenter : BasePresenter<View> {

        fun callServicePurchaseAppInstall(urlBzbs: String, tokenBzbs: String)
        fun callServicePurchaseVerifyAuto(urlBzbs: String, tokenBzbs: String, encrypt: String?)
        fun callServicePurchaseVerify(urlBzbs: String, tokenBzbs: String, purchaseId: String?)
    }
}
