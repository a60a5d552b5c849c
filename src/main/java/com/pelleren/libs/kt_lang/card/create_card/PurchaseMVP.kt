/*
 * Declares the view side of a purchase flow: a success callback with the raw response and parsed
 * purchases, and a failure callback with the response.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.purchase.PurchaseModel
import com.pelleren.libs.models.request.ResponseModel

interface PurchaseMVP {

    interface View : InternetView {

        fun successPurchase(response: ResponseModel, purchases: ArrayList<PurchaseModel>)

        fun failurePurchase(response: ResponseModel)
    }
}
