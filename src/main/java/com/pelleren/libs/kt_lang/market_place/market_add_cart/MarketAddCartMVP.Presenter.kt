/*
 * Declares the add-to-cart contract. The presenter posts one item by id with a token, and the view
 * gets a success flag, the raw response and, optionally, a parsed AddCartModel.
 */
package com.pelleren.libs.kt_lang.market_place.market_add_cart

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.profile.AddCartModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter

interface MarketAddCartMVP{
    interface Presenter: BasePresenter<View> {
        fun callServiceAddCart(url: String, token: String,
                               id: String)
    }

    interface View: InternetView {
        fun responseAddCart(success: Boolean, response: ResponseModel, markets: AddCartModel? = null)
    }
}
