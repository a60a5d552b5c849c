/*
 * Drives the two-step OTP exchange. requestOTP validates the number and posts it with the app id,
 * device id and an optional channel, then stores the parsed ResOTPModel. confirmOTP posts the
 * number, the six-digit code and that model's refcode, then parses a ConfirmOTPModel. Each request
 * wraps an HttpRequest listener in an Observable that is subscribed on io and observed on the main
 * thread. The listener writes results or the failure body into fields before emitting, and the
 * observer reads them back. initView must come first, because the validation paths call the view
 * with !!; destroy disconnects the confirm request, sets a flag the listeners check, and
 * unsubscribes.
 */
package com.pelleren.libs.kt_lang.otp

import android.content.Context
import com.pelleren.libs.kt_lang.market_place.otp.Channel
import com.pelleren.libs.kt_lang.utils.notEmptyOrNull
import com.pelleren.libs.models.otp.ConfirmOTPModel
import com.pelleren.libs.models.otp.ResOTPModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.utils.UserPref
import com.pelleren.libs.utils.ValidateUtils
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import com.google.gson.Gson
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class OTPPresenter(private val mContext: Context) : OTPMVP.OTPPresenter {

    private var subscription: Subscription? = null
    private var view: OTPMVP.ViewOTP? = null
    /**
     * Set from the success body of requestOTP and cleared at the start of each requestOTP, then
     * passed to successOTP.
     */
    var resOtpModel: ResOTPModel? = null
    /**
     * Holds the failure body of the latest request and is cleared before each one; onError reports
     * a failure only when this is non-null.
     */
    var response: ResponseModel? = null
    var confirmOTPModel: ConfirmOTPModel? = null
    /**
     * Written only when an OTP request succeeds, so a failed request leaves the previous number in
     * place.
     */
    var mobileNumber: String? = null
    var destroy = false
    /**
     * Only confirmOTP assigns this, so destroy can disconnect that request but not an OTP request.
     */
    private var request: HttpRequest? = null


    override fun requestOTP(urlBuzz: String, appId: String, udid: String, mobileNumber: String) {
        requestOTP(urlBuzz, appId, udid, mobileNumber, Channel.NON)
    }

    /**
     * Left empty; requestOTP takes the app id as a parameter instead.
     */
    override fun deviceAppId(deviceAppId: String?) {

    }

    override fun requestOTP(urlBuzz: String, appId: String, udid: String, mobileNumber: String, channel: Channel) {
        if (NetUtil.isNotNetworkAvailable(mContext!!)) {
            view?.alertInternet()
            return
        }
        // Checks run in order: network, then a length of exactly 10, then validatePhone. For
        // example, a 9-digit number gets alertFormatMobileNumber and never reaches validatePhone.
        if (mobileNumber.length != 10) {
            view!!.alertFormatMobileNumber()
            return
        }
        if (!ValidateUtils.validatePhone(mobileNumber)) {
            view!!.alertInvalidMobileNumber()
            return
        }

        view?.showProgress()
        // Cleared so that a result from an earlier call cannot be reported for this one.
        response = null
        resOtpModel = null
        val value = channel.value
        val url =  UrlStampWalletBzbs.bzbs.getOtp(urlBuzz)
        val param = HttpParams()
        param.addPart("contact_number", ValidateUtils.value(mobileNumber))
        param.addPart("app_id", ValidateUtils.value(appId))
        param.addPart("uuid", ValidateUtils.value(udid))
        // The channel part is added only when its value passes notEmptyOrNull.
        if (notEmptyOrNull(value)) {
            param.addPart("channel",value)
        }
        subscription = Observable.create<ResponseModel>({
            HttpRequest.Builder().run {
                val e = it
                with(mContext)
                load(url)
                tokenHeader(UserPref.Get.tokenBuzz())
                params(param)
                method(HttpRequest.HttpMethod.POST)
                callback(object : ResponseListener() {
                    override fun successfully(response: ResponseModel?) {
                        if (destroy)
                            return
                        // The body is parsed before emitting so onNext can read the model; a null
                        // result gives a null model.
                        resOtpModel = Gson().fromJson(response?.result, ResOTPModel::class.java)
                        this@OTPPresenter.mobileNumber = mobileNumber
                        e.onNext(response)
                        e.onCompleted()
                    }

                    override fun failure(resp: ResponseModel?) {
                        super.failure(resp)
                        if (destroy)
                            return
                        this@OTPPresenter.response = resp
                        e.onError(Throwable("failure"))
                    }
                })
                sslPinning()
                build()
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : rx.Observer<ResponseModel> {

                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        response?.let { view!!.showFailureOTP(it) }
                        view?.hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        // Inside this observer, mobileNumber resolves to the method parameter, not
                        // the field.
                        view!!.successOTP(response,resOtpModel,mobileNumber)
                        view?.hideProgress()
                    }
                })


    }

    override fun confirmOTP(urlBuzz: String, resOTPModel: ResOTPModel, enterOtp: String, mobileNumber: String, tokenBuzz: String) {
        // Here the code length is checked before the network, so a 5-digit code gets
        // alertFormatOTP even when offline.
        if (enterOtp.length != 6) {
            view!!.alertFormatOTP()
            return
        }

        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }

        response = null
        confirmOTPModel = null
        view?.showProgress()

        val url = UrlStampWalletBzbs.bzbs.authOTP(urlBuzz)
        val param = HttpParams()
        param.addPart("contact_number", mobileNumber)
        param.addPart("otp", enterOtp)
        // Only the refcode goes through ValidateUtils.value; the number and code are sent as
        // given.
        param.addPart("refcode",ValidateUtils.value(resOTPModel.refcode))
        subscription = Observable.create<ResponseModel>({
            HttpRequest.Builder().run {
                val e = it
                with(mContext)
                load(url)
                params(param)
                // Unlike requestOTP, the token comes from the caller rather than UserPref.
                tokenHeader(tokenBuzz)
                method(HttpRequest.HttpMethod.POST)
                callback(object : ResponseListener() {
                    override fun successfully(response: ResponseModel?) {
                        if (destroy)
                            return
                        confirmOTPModel = Gson().fromJson(response?.result, ConfirmOTPModel::class.java)
                        e.onNext(response)
                        e.onCompleted()
                    }

                    override fun failure(resp: ResponseModel?) {
                        super.failure(resp)
                        if (destroy)
                            return
                        this@OTPPresenter.response = resp
                        e.onError(Throwable("failure"))
                    }
                })
                sslPinning()
                // The built request is kept so destroy can disconnect it.
                request = build()
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : rx.Observer<ResponseModel> {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        if (destroy)
                            return
                        response?.let { view!!.showFailureConfirmOTP(it) }
                        view?.hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy)
                            return
                        if (confirmOTPModel != null)
                            view!!.successConfirmOTP(response, confirmOTPModel)
                        else
                            view!!.successConfirmOTP(response, null)

                        view?.hideProgress()
                    }
                })
    }

    override fun destroy() {
        // The request is disconnected before the flag is set and the subscription is dropped.
        request?.disconnect()
        this.destroy = true
        if (subscription != null) subscription?.unsubscribe()
    }


    override fun initView(view: OTPMVP.ViewOTP?) {
        this.view = view
    }
}
