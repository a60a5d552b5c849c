/*
 * Defines the market detail contract: the presenter loads a campaign's detail from a base URL and
 * campaign id, either in a plain uncached form or in variants that also take nullable wallet card
 * and redeem media values. The view receives the parsed MarketPlaceDetailModel on success, or the
 * response on failure.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter

interface MarketDetailMVP {

    interface Presenter : BasePresenter<View> {
        fun callServiceDetailRelateWithOutCache(
            urlBzbs: String,
            campaignId: String
        )

        fun callServiceDetailRelateWithOutCacheWithRedeemMedia(
            urlBzbs: String,
            campaignId: String,
            walletcard: String?,
            redeem_media: String?
        )

        fun callServiceDetailRelateWithRedeemMedia(
            urlBzbs: String,
            campaignId: String,
            walletcard: String?,
            redeem_media: String?
        )

    }

    interface View : InternetView {
        fun successDetail(response: ResponseModel, markets: MarketPlaceDetailModel)
        /**
         * Unlike successDetail, this callback accepts a null response, so a failure can be
         * reported without one.
         */
        fun failureDetail(response: ResponseModel?)
    }
}
