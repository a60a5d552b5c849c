/*
 * Declares the contract between the shipping-address view and its presenter. The presenter takes a
 * base URL, a token, and either form params or a zip code. It answers each call through one
 * success method and one failure method on the view.
 */
package com.pelleren.libs.kt_lang.shipping

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.address.PostCodeModel
import com.pelleren.libs.models.profile.ProfileModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter
import com.pelleren.libs.v2.http.okhttp.HttpParams

import java.util.ArrayList

interface AddressMVP {
    interface View : InternetView {
        fun successShippingAddress(response : ResponseModel, profile : ProfileModel)
        fun failureShippingAddress(response : ResponseModel)
        /**
         * Receives the raw response together with the post codes parsed from its result.
         */
        fun successZipCode(response : ResponseModel, postCode:ArrayList<PostCodeModel>)
        fun failureZipCode(response : ResponseModel)
    }

    /**
     * initView, deviceAppId and destroy, which AddressPresenter overrides, come through
     * BasePresenter rather than being declared here.
     */
    interface Presenter : BasePresenter<View> {
        fun callServiceUpdateShippingAddress(urlBzbs:String,tokenBzbs:String,params: HttpParams)
        fun callServiceZipCode(urlBzbs:String,tokenBzbs:String,zipCode:String)
    }
}
