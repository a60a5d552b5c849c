/*
 * Declares the contract between a redeem presenter and its screen: the presenter takes a base URL,
 * a token header value and per-flow inputs for three kinds of redeem call, and reports each
 * outcome back through the view's success and failure callbacks.
 */
package com.pelleren.libs.kt_lang.redeem_action

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel
import com.pelleren.libs.models.redeem.ConfirmOnDialogRedeemModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter
import com.pelleren.libs.v2.http.okhttp.HttpParams

interface RedeemActionMVP {
    interface Presenter : BasePresenter<View> {
        fun callServiceRedeemInstall(
            urlBzbs: String,
            tokenBzbs: String,
            info1: String,
            info2: String,
            campaignId: String
        )

        fun callServiceRedeemMemberCard(
            urlBzbs: String,
            tokenBzbs: String,
            redeem_media: String,
            campaignId: String,
            walletCard: String?
        )

        fun callServiceRedeemWithRedeemMedia(
            urlBzbs: String,
            tokenBzbs: String,
            market: MarketPlaceDetailModel,
            campaignId: String?,
            shippingFirstName: String?,
            shippingLastName: String?,
            walletCard: String?,
            redeem_media: String?,
            customParams: HttpParams?
        )
    }

    interface View : InternetView {
        /**
         * RedeemActionPresenter calls this for the member-card and redeem-media flows, passing the
         * confirmation model it parses from the response result.
         */
        fun successRedeem(response: ResponseModel, confirmRedeem: ConfirmOnDialogRedeemModel)
        /**
         * Only the install flow reports success here, with no parsed confirmation model.
         */
        fun successRedeemInstall(response: ResponseModel)
        fun failureRedeem(response: ResponseModel)
    }
}
