/*
 * Requests a notification OTP with one GET to the auth endpoint and reports back through an
 * optional three-argument callback. The request carries the stored Buzz token header and SSL
 * pinning. On success the body is parsed with Gson into a NotificationOtpResponseModel. A parse
 * error and an HTTP failure both report false with no model but with the raw response.
 */
package com.pelleren.libs.kt_lang.market_place.otp

import android.content.Context
import android.os.Build
import com.pelleren.libs.kt_lang.utils.notEmptyOrNull
import com.pelleren.libs.models.NotificationOtpResponseModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.utils.UserPref
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import com.google.gson.Gson

class ApiNotificationOtp {
    companion object {
        @JvmStatic
        fun requestNotificationOtp(
                mContext: Context, buzzUrl: String, channel: Channel, deviceToken: String,
                uuid: String, callback: ((Boolean, NotificationOtpResponseModel?, ResponseModel?) -> Unit)?) {
            val strChannel = channel.value
            val os = "android ${Build.VERSION.RELEASE}"
            // buzzUrl is joined to the path with no separator, so it must end with a slash; uuid
            // is appended only when it passes notEmptyOrNull.
            var url = "${buzzUrl}api/auth/notiotp?device_token=$deviceToken&channel=$strChannel&os=$os"
            if (uuid.notEmptyOrNull()) {
                url += "&uuid=$uuid"
            }
            HttpRequest.Builder().apply {
                with(mContext)
                method(HttpRequest.HttpMethod.GET)
                load(url)
                tokenHeader(UserPref.Get.tokenBuzz())
                sslPinning()
                callback(object : ResponseListener() {
                    override fun successfully(response: ResponseModel?) {
                        try {
                            // Gson returns null for a null result, so a success with no body still
                            // reports true with a null model.
                            val objResult = Gson().fromJson(response?.result, NotificationOtpResponseModel::class.java)
                            callback?.invoke(true, objResult, response)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            callback?.invoke(false, null, response)
                        }
                    }

                    override fun failure(response: ResponseModel?) {
                        callback?.invoke(false, null, response)
                    }
                })
            }.build()
        }
    }
}
