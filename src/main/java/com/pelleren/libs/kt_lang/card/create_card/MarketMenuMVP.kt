/*
 * Contract between a market menu presenter and its view: the presenter starts menu requests, and
 * the view receives parsed menu entries or the failure response, plus the internet alert from
 * InternetView.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.market_place.market_menu.MarketPlaceMenuModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter

interface MarketMenuMVP {

    interface Presenter : BasePresenter<MarketMenuMVP.View> {

        fun callServiceMenu(urlBzbs: String, config: String, isProgress: Boolean)

        fun callServiceMenuWithCampaign(urlBzbs: String, config: String, isProgress: Boolean,top:Int)
    }

    interface View : InternetView {

        fun successMenu(response: ResponseModel, marketsMenu: ArrayList<MarketPlaceMenuModel>)

        fun failureMenu(response: ResponseModel)
    }
}
