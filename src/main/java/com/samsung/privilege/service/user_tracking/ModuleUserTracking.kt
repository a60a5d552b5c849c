/*
 * Sends one tracking event per call: track fills form parts describing the screen event and the
 * device, then an Rx Observable posts them with SSL pinning to the tracking endpoint on an io
 * thread and hands the outcome to the main thread. The success callback emits the response and
 * completes, while the failure callback keeps the failed response in the companion field and
 * signals an error. The subscribing observer ignores every event, so callers get nothing back.
 */
package com.samsung.privilege.service.user_tracking

import android.content.Context
import android.os.Build

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.utils.DeviceUtils
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.utils.PhoneManagerUtil
import com.pelleren.libs.utils.ScreenUtils
import com.pelleren.libs.utils.ValidateUtils
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import com.samsung.privilege.Constant
import com.samsung.privilege.R
import com.samsung.privilege.utils.Pref
import com.samsung.privilege.utils.VersionNameUtil

import kotlin.jvm.JvmStatic

import rx.Observable
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * User tracking service
 */
class ModuleUserTracking {
    /**
     * Companion state is shared by all track calls in the process, so a later failure overwrites
     * response and a success leaves it unchanged.
     */
    companion object {
        // Last failed response of the tracking call
        private var response : ResponseModel? = null
        /**
         * JvmStatic lets Java callers write ModuleUserTracking.track(...) without going through
         * Companion.
         */
        @JvmStatic
        fun track(mContext: Context, screenname: String, category: String, label: String) {
            val params = HttpParams()
            params.addPart("screenname", screenname)
            params.addPart("category", category)
            params.addPart("label", label)
            params.addPart("model", DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel())
            params.addPart("systemname", "android " + Build.VERSION.RELEASE)
            // Prefix and real version name are joined with no separator.
            params.addPart("systemversion", Constant.getPrefix(mContext) + VersionNameUtil.getRealVersionName(mContext))
            // Uses the stored IMEI when it is non-empty and otherwise the Android ID, so uuid and
            // uniqueid can carry the same value.
            params.addPart("uuid", if (ValidateUtils.notEmptyOrNull(Pref.get.imei())) Pref.get.imei() else DeviceUtils.getAndroidID(mContext))
            params.addPart("carriername", PhoneManagerUtil.GetSimOperator(mContext))
            // Any connection that is not wifi, including none, is reported as 3g.
            params.addPart("carriertype", if (NetUtil.isWifi(mContext)) "wifi" else "3g")
            params.addPart("channel", if(ScreenUtils.isTablet(mContext)) "tablet" else "mobile")
            params.addPart("uniqueid", DeviceUtils.getAndroidID(mContext))
            params.addPart("appid", mContext.getString(R.string.facebook_app_id))
            // Observable.create runs this block only on subscription, and subscribeOn puts it on
            // the io scheduler; build() comes after params, method and pinning are set.
            Observable.create<ResponseModel> { subscriber ->
                val builder = HttpRequest
                        .Builder(mContext, "https://tracking.example/api/usertrack/log", object : ResponseListener() {
                            // This parameter shadows the companion field, so the success path
                            // never writes it.
                            override fun successfully(response: ResponseModel?) {
                                subscriber.onNext(response)
                                subscriber.onCompleted()
                            }
                            override fun failure(resp: ResponseModel?) {
                                super.failure(resp)
                                response = resp
                                // The error carries only the text failure, so the ResponseModel
                                // can be read only through the companion field.
                                subscriber.onError(Throwable("failure"))
                            }
                        })
                builder.params(params)
                builder.method(HttpRequest.HttpMethod.POST)
                builder.sslPinning()
                builder.build()
            }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<ResponseModel> {
                        override fun onCompleted() {
                        }
                        override fun onError(e: Throwable) {
                        }
                        override fun onNext(response: ResponseModel) {
                        }
                    })
        }
    }
}
