/*
 * Defines the contract for the profile screen. The presenter fetches profile, point and cart-count
 * data from a base URL with a nullable token. For each request the View gets either a success
 * callback with the raw response and a parsed model, or a failure callback with the response
 * alone.
 */
package com.pelleren.libs.kt_lang.profile

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.profile.AddCartModel
import com.pelleren.libs.models.profile.PointModel
import com.pelleren.libs.models.profile.ProfileModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter

interface ProfileMVP {

    interface View : InternetView{

        fun successProfile(response: ResponseModel, profile: ProfileModel)

        fun failureProfile(response: ResponseModel)

        fun successMyPoint(response: ResponseModel, point: PointModel)

        fun failureMyPoint(response: ResponseModel)

        fun successMyCountCart(response: ResponseModel, cart: AddCartModel)

        fun failureMyCountCart(response: ResponseModel)
    }

    interface Presenter : BasePresenter<View> {

        fun callServiceProfile(urlBuzz: String, tokenBuzz: String?)

        fun callServiceMyPoint(urlBuzz: String, tokenBuzz: String?)

        fun callServiceMyCountCart(urlBuzz: String, tokenBuzz: String?)

    }

}
