/*
 * Defines the contract between the profile-change screen and its presenter. The presenter runs the
 * change-mobile-number and forgot-password requests and reports results through the View
 * callbacks, and View also carries the internet alert from InternetView. The mobile change has
 * separate success and failure callbacks, while forgot-password uses one callback with a success
 * flag.
 */
package com.pelleren.libs.kt_lang.profile

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.profile.ChangeMobileModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter

interface ChangeProfileMVP {

    interface View : InternetView{

        fun successChangeMobileNumber(response: ResponseModel?, changeMobile: ChangeMobileModel)

        fun failureChangeMobileNumber(response: ResponseModel?)

        fun responseForgotPwd(success :Boolean, response: ResponseModel?)

    }

    interface Presenter : BasePresenter<View> {

        fun callServiceChangeMobileNumber(urlBzbs: String,
                                          tokenBzbs: String,
                                          contact_number: String,
                                          otp: String,
                                          idCard: String,
                                          refcode: String)

        fun callServiceForgotPwd(urlBzbs: String, email: String)

        fun callServiceForgotPwd(urlBzbs: String, moduleAppName: String, email: String)

    }

}
