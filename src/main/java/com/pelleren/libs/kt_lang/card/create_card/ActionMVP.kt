/*
 * Declares the contract between a like/share screen and its presenter. The presenter issues the
 * requests, and the view gets one success or failure callback per finished request, plus the
 * internet alert inherited from InternetView.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.action.LikePointMarketModel
import com.pelleren.libs.models.action.SharePointMarketModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter

interface ActionMVP {

    interface View : InternetView {
        fun successLike(response: ResponseModel, like: LikePointMarketModel)
        /**
         * ActionPresenter reports failures of both the like and the unlike request through this
         * one method.
         */
        fun failureLike(response: ResponseModel)
        fun successShared(response: ResponseModel, shared: SharePointMarketModel)
        fun failureShared(response: ResponseModel)
        fun successUnLike(response: ResponseModel, unlike: LikePointMarketModel)
    }

    interface Presenter : BasePresenter<View> {
        /**
         * In ActionPresenter, like=true sends a like and like=false sends an unlike to the same
         * endpoint.
         */
        fun callServiceLike(urlBzbs: String, tokenBzbs: String, campaignId: String, like: Boolean)
        fun callServiceShared(urlBzbs: String, tokenBzbs: String, userId: String, campaignId: String)
    }
}
