/*
 * Implements the profile-change presenter by wrapping each HTTP request in an RxJava 1 Observable.
 * The request is built on an io thread, its ResponseListener pushes the result or an error into
 * the subscriber, and the observer delivers that to the View on the Android main thread. Each call
 * first checks connectivity and then shows progress, and the success or error branch hides it
 * again. The View, device app id and destroy flag are shared by all calls, so initView() and
 * deviceAppId() belong before any request, and destroy() stops later callbacks from reaching the
 * View.
 */
package com.pelleren.libs.kt_lang.profile

import android.content.Context
import com.pelleren.libs.kt_lang.utils.notEmptyOrNull
import com.pelleren.libs.models.profile.ChangeMobileModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ChangeProfilePresenter(private val mContext: Context) : ChangeProfileMVP.Presenter {

    /**
     * Set by initView(). Every callback reaches it through a safe call, so with no View attached
     * the requests still run but nothing is shown.
     */
    private var view: ChangeProfileMVP.View? = null

    private var request: HttpRequest.Builder? = null
    /**
     * Passed to appId() on every request, and stays null unless deviceAppId() was called first.
     */
    private var deviceAppId: String? = null
    /**
     * Public, and set only by destroy(). Both the HTTP listeners and the observers check it, so no
     * result reaches the View after teardown.
     */
    var destroy = false

    /**
     * Holds only the latest request's subscription, since each call overwrites it. destroy()
     * unsubscribes that one and relies on the destroy flag for any earlier request still running.
     */
    private var subscription: Subscription? = null

    override fun callServiceChangeMobileNumber(urlBzbs: String,
                                               tokenBzbs: String,
                                               contact_number: String,
                                               otp: String,
                                               idCard: String,
                                               refcode: String) {
        // With no network the View is alerted and no progress is shown, so there is nothing to
        // hide later.
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }

        // An empty token ends the call silently, with no progress indicator and no View callback.
        if (tokenBzbs.isEmpty()) {
            return
        }

        // The listener writes this and the observer's onError reads it, because the Throwable sent
        // downstream carries only the text "failure" and not the server response.
        var failureResponse: ResponseModel? = null

        view?.showProgress()

        val presenter = this

        val params = HttpParams()

        params.addPart("contact_number",contact_number)
        params.addPart("otp",otp)
        params.addPart("refcode",refcode)

        // The idcard part is added only when idCard passes notEmptyOrNull. Otherwise the POST
        // carries just contact_number, otp and refcode.
        if (idCard.notEmptyOrNull()){
            params.addPart("idcard", idCard)
        }

        // subscribeOn below makes this body run on an io thread. Nothing reaches the subscriber
        // until one of the listener callbacks fires.
        subscription = Observable.create(Observable.OnSubscribe<ResponseModel> { subscriber ->
            val request = HttpRequest.Builder(
                    presenter.mContext,
                    UrlStampWalletBzbs.bzbs.changeMobileNumber(urlBzbs),
                    HttpRequest.HttpMethod.POST,
                    object : ResponseListener() {

                        override fun successfully(resp: ResponseModel?) {
                            // After destroy() the subscriber is never signalled, so the observer
                            // gets neither onNext nor onError.
                            if (destroy) {
                                return
                            }

                            subscriber.onNext(resp)
                            subscriber.onCompleted()
                        }

                        override fun failure(resp: ResponseModel?) {
                            // The base listener's failure handling runs before the destroy check,
                            // so it still happens after teardown.
                            super.failure(resp)

                            if (destroy) {
                                return
                            }

                            failureResponse = resp
                            // failureResponse must be stored before onError is raised, because the
                            // observer reads it once the error is delivered on the main thread.
                            subscriber.onError(Throwable("failure"))
                        }
                    })
                    .appId(deviceAppId)
                    .tokenHeader(tokenBzbs)
                    .sslPinning()
                    .params(params)
            request!!.build()
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onError(e: Throwable) {
                        if (destroy) {
                            return
                        }

                        // The View gets the server's failure response, which stays null if the
                        // error came from anywhere other than the listener's failure callback.
                        view?.failureChangeMobileNumber(failureResponse)
                        view?.hideProgress()
                    }

                    override fun onNext(resp: ResponseModel) {
                        if (destroy) {
                            return
                        }

                        // The View receives both the raw response and ChangeMobileModel.parse of
                        // its result field, before the progress indicator is hidden.
                        view?.successChangeMobileNumber(resp, ChangeMobileModel.parse(resp.result))
                        view?.hideProgress()
                    }

                    // Nothing is done here, because onNext has already updated the View and hidden
                    // progress.
                    override fun onCompleted() {

                    }
                })
    }

    /**
     * Sends a GET with the email placed in the URL by forgotPassword. Unlike the mobile change, it
     * checks no token and adds no token header.
     */
    override fun callServiceForgotPwd(urlBzbs: String, email: String) {
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }

        view?.showProgress()

        val presenter = this

        // Same role as in the mobile change: it carries the failure response from the listener to
        // onError.
        var failureResponse: ResponseModel? = null
        subscription = Observable.create(Observable.OnSubscribe<ResponseModel> { subscriber ->
            val request = HttpRequest.Builder(
                    presenter.mContext,
                    UrlStampWalletBzbs.bzbs.forgotPassword(urlBzbs,email),
                    HttpRequest.HttpMethod.GET,
                    object : ResponseListener() {

                        override fun successfully(resp: ResponseModel?) {
                            if (destroy) {
                                return
                            }

                            subscriber.onNext(resp)
                            subscriber.onCompleted()
                        }

                        override fun failure(resp: ResponseModel?) {
                            super.failure(resp)

                            if (destroy) {
                                return
                            }

                            failureResponse = resp
                            subscriber.onError(Throwable("failure"))
                        }
                    })
                    .appId(deviceAppId)
                    .sslPinning()
            request!!.build()
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onError(e: Throwable) {
                        if (destroy) {
                            return
                        }

                        // Both outcomes go to responseForgotPwd, where the Boolean separates
                        // success (true) from failure (false).
                        view?.responseForgotPwd(false,failureResponse)
                        view?.hideProgress()
                    }

                    override fun onNext(resp: ResponseModel) {
                        if (destroy) {
                            return
                        }

                        view?.responseForgotPwd(true,resp)
                        view?.hideProgress()
                    }

                    override fun onCompleted() {

                    }
                })
    }

    /**
     * Follows the same flow as the two-argument overload, except that the URL comes from
     * moduleForgotPassword, which also takes moduleAppName.
     */
    override fun callServiceForgotPwd(urlBzbs: String, moduleAppName: String, email: String) {
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }

        view?.showProgress()

        val presenter = this

        var failureResponse: ResponseModel? = null
        subscription = Observable.create(Observable.OnSubscribe<ResponseModel> { subscriber ->
            val request = HttpRequest.Builder(
                    presenter.mContext,
                    UrlStampWalletBzbs.bzbs.moduleForgotPassword(urlBzbs,moduleAppName,email),
                    HttpRequest.HttpMethod.GET,
                    object : ResponseListener() {

                        override fun successfully(resp: ResponseModel?) {
                            if (destroy) {
                                return
                            }

                            subscriber.onNext(resp)
                            subscriber.onCompleted()
                        }

                        override fun failure(resp: ResponseModel?) {
                            super.failure(resp)

                            if (destroy) {
                                return
                            }

                            failureResponse = resp
                            subscriber.onError(Throwable("failure"))
                        }
                    })
                    .appId(deviceAppId)
                    .sslPinning()
            request!!.build()
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onError(e: Throwable) {
                        if (destroy) {
                            return
                        }

                        view?.responseForgotPwd(false,failureResponse)
                        view?.hideProgress()
                    }

                    override fun onNext(resp: ResponseModel) {
                        if (destroy) {
                            return
                        }

                        view?.responseForgotPwd(true,resp)
                        view?.hideProgress()
                    }

                    override fun onCompleted() {

                    }
                })
    }

    /**
     * Accepts null, which detaches the View so the safe calls drop any later callbacks.
     */
    override fun initView(view: ChangeProfileMVP.View?) {
        this.view = view
    }

    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }

    /**
     * The flag is set before unsubscribing, so any listener or observer callback already on its
     * way sees it and returns without touching the View.
     */
    override fun destroy() {
        destroy = true

        subscription?.unsubscribe()
    }
}
