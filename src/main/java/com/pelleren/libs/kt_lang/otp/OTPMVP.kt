/*
 * Defines the presenter/view contract for a two-step one-time-password flow. An OTP is requested
 * for a mobile number, optionally through a Channel, and the entered code is then confirmed
 * against the returned ResOTPModel. The view gets separate alerts for bad number length, invalid
 * number and bad code length, plus success and failure callbacks for each step.
 */
package com.pelleren.libs.kt_lang.otp

import com.pelleren.libs.kt_lang.market_place.otp.Channel
import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.otp.ConfirmOTPModel
import com.pelleren.libs.models.otp.ResOTPModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter

interface OTPMVP {
    interface ViewOTP : InternetView {
        fun alertFormatMobileNumber()
        fun successOTP(response: ResponseModel, resOTPModel: ResOTPModel?,mobileNumber:String)
        fun showFailureOTP(response: ResponseModel)
        fun alertFormatOTP()
        fun alertInvalidMobileNumber()
        fun successConfirmOTP(response: ResponseModel, confirmOTPModel: ConfirmOTPModel?)
        fun showFailureConfirmOTP(response: ResponseModel)
    }

    interface OTPPresenter : BasePresenter<ViewOTP> {
        fun requestOTP(urlBuzz: String, appId: String, udid: String, mobileNumber: String, channel: Channel)
        /**
         * The presenter implements this overload by forwarding Channel.NON.
         */
        fun requestOTP(urlBuzz: String, appId: String, udid: String, mobileNumber: String)
        fun confirmOTP(urlBuzz: String, resOTPModel: ResOTPModel, enterOtp: String, mobileNumber: String, tokenBuzz: String)
    }
}
