/*
 * Contract between the purchase-history screen and its presenter. The presenter holds the page
 * number and purchase list and handles taps, install prompts, paging and refresh. The view answers
 * with success or failure callbacks, dialogs and service calls, plus the alert and progress
 * methods it inherits from InternetView.
 */
package com.pelleren.bzbslibs.mvp.view.purchase

import android.content.Intent
import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel
import com.pelleren.libs.models.purchase.PurchaseModel

interface PurchaseViewMVP {

    interface PurchasePresenter {
        fun getPage(): Int
        fun setPage(page: Int)
        fun setPurchase(list: ArrayList<PurchaseModel>)
        /**
         * header is a nullable Boolean, so an implementation must handle null as well as true and
         * false.
         */
        fun clickItem(position: Int, urlParcel: String, header: Boolean?)
        fun clickPositiveInstall()
        fun loadMore(urlBzbs: String, config: String)
        fun loadRefresh(urlBzbs: String, config: String)
        fun updateUse(used: Boolean)
    }

    interface PurchaseView : InternetView {
        fun successRefresh(purchases: ArrayList<PurchaseModel>)
        fun failureRefresh()
        fun successLoadMore(purchases: ArrayList<PurchaseModel>, originPurchases: ArrayList<PurchaseModel>)
        fun failureLoadMore()
        fun updateProgressLoadMore(purchases: ArrayList<PurchaseModel>)
        /**
         * Both open methods carry a PurchaseViewPresenter.IntentType to the view.
         */
        fun openProfile(intentType: PurchaseViewPresenter.IntentType)
        fun openWebsiteWithOutClass(intent: Intent, intentType: PurchaseViewPresenter.IntentType)
        fun openDialogInstall()
        fun showDialogConfirmUsed(purchase: PurchaseModel, marketPlaceDetailModel: MarketPlaceDetailModel)
        fun callServicePurchaseUsed(purchaseModel: PurchaseModel)
        fun callServicePurchaseWinner(purchaseModel: PurchaseModel)
        fun callServicePurchaseVerify(campaign_id: String)
        fun callServicePurchaseVerifyAuto(campaign_id: String)
    }
}
