/*
 * Sends three purchase requests to the server and reports the results to an attached view. Each
 * call method checks the network first and alerts the view if there is none. Otherwise it shows
 * progress and wraps a callback-style HttpRequest in an RxJava Observable that runs on the io
 * scheduler and is observed on the main thread. Success and failure are then routed to the view's
 * callbacks. initView and deviceAppId should be set before a call, because the view is reached
 * through safe calls and the app id is read when the request is built at subscription time.
 * destroy raises a shared flag and cancels only the most recent subscription.
 */
package com.pelleren.libs.kt_lang.card.create_card

import android.content.Context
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

@Suppress("DEPRECATION")
class PurchaseVerifySubmitPresenter(private val mContext: Context) : PurchaseVerifySubmitMVP.Presenter {
    /**
     * Each call method overwrites this, so it refers only to the request started last.
     */
    private var subscription: Subscription? = null
    /**
     * Set by destroy and checked in the success and failure listener callbacks and in the
     * observer, so late responses stop before reaching the view.
     */
    var destroy = false
    /**
     * Passed to the builder's appId on every request; null until deviceAppId is called.
     */
    private var deviceAppId: String? = null
    /**
     * Null until initView; while null, every view call is skipped by the safe calls, so progress
     * and results are silently dropped.
     */
    private var view: PurchaseVerifySubmitMVP.View? = null

    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }

    /**
     * POSTs a verification for purchaseId to the URL built from urlBzbs, authenticated with
     * tokenBzbs; with no network it alerts and returns without showing progress.
     */
    override fun callServicePurchaseVerify(urlBzbs: String, tokenBzbs: String, purchaseId: String?) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        view?.showProgress()
        // The Rx error carries only a fixed "failure" message, so the server's failure response is
        // kept here for onError to hand to the view.
        var failureResponse: ResponseModel? = null
        // The request is built inside OnSubscribe, so it starts on the io scheduler when
        // subscribed and its listener feeds the subscriber.
        subscription = Observable.create(Observable.OnSubscribe<ResponseModel> { subscriber ->
            HttpRequest.Builder().with(mContext)
                    .tokenHeader(tokenBzbs)
                    .method(HttpRequest.HttpMethod.POST)
                    .load(UrlStampWalletBzbs.bzbs.purchaseVerify(urlBzbs, purchaseId))
                    .sslPinning()
                    .appId(deviceAppId)
                    .callback(object : ResponseListener() {
                        override fun successfully(response: ResponseModel?) {
                            if (destroy)
                                return
                            subscriber.onNext(response)
                            subscriber.onCompleted()
                        }

                        override fun failure(resp: ResponseModel?) {
                            super.failure(resp)
                            if (destroy)
                                return
                            failureResponse = resp
                            subscriber.onError(Throwable("failure"))
                        }

                        // Emits without completing, so if a network result follows a cached one,
                        // successPurchaseVerify runs twice.
                        override fun cache(response: ResponseModel?) {
                            subscriber.onNext(response)
                        }
                    })
                    .build()
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {

                    }

                    // Passes the response captured in the failure callback, not the Throwable,
                    // then hides progress just as onNext does.
                    override fun onError(e: Throwable) {
                        if (destroy)
                            return
                        view?.failurePurchaseVerify(failureResponse!!)
                        view?.hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy)
                            return
                        view?.successPurchaseVerify(response)
                        view?.hideProgress()
                    }
                })
    }

    /**
     * Same flow as callServicePurchaseVerify, but it sends encrypt as the "encrypt" request part
     * to the automatic verification URL and reports through the same view callbacks.
     */
    override fun callServicePurchaseVerifyAuto(urlBzbs: String, tokenBzbs: String, encrypt: String?) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        view?.showProgress()
        // Built on the calling thread before subscribing; encrypt is handed to addPart as given,
        // including null.
        val params = HttpParams().apply {
            addPart("encrypt", encrypt)
        }
        var failureResponse: ResponseModel? = null
        subscription = Observable.create(Observable.OnSubscribe<ResponseModel> { subscriber ->
            HttpRequest.Builder().with(mContext)
                    .tokenHeader(tokenBzbs)
                    .params(params)
                    .method(HttpRequest.HttpMethod.POST)
                    .load(UrlStampWalletBzbs.bzbs.purchaseVerifyAuto(urlBzbs))
                    .sslPinning()
                    .appId(deviceAppId)
                    .callback(object : ResponseListener() {
                        override fun successfully(response: ResponseModel?) {
                            if (destroy)
                                return
                            subscriber.onNext(response)
                            subscriber.onCompleted()
                        }

                        override fun failure(resp: ResponseModel?) {
                            super.failure(resp)
                            if (destroy)
                                return
                            failureResponse = resp
                            subscriber.onError(Throwable("failure"))
                        }

                        override fun cache(response: ResponseModel?) {
                            subscriber.onNext(response)
                        }
                    })
                    .build()
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        if (destroy)
                            return
                        view?.failurePurchaseVerify(failureResponse!!)
                        view?.hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy)
                            return
                        view?.successPurchaseVerify(response)
                        view?.hideProgress()
                    }
                })
    }

    /**
     * Requests app-install data without setting a method, unlike the two POST calls above, and
     * reports both outcomes through responsePurchaseAppInstall with a success flag.
     */
    override fun callServicePurchaseAppInstall(urlBzbs: String, tokenBzbs: String) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        view?.showProgress()
        var failureResponse: ResponseModel? = null
        subscription = Observable.create(Observable.OnSubscribe<ResponseModel> { subscriber ->
            HttpRequest.Builder().with(mContext)
                    .tokenHeader(tokenBzbs)
                    .load(UrlStampWalletBzbs.bzbs.purchaseGetAppInstall(urlBzbs))
                    .sslPinning()
                    .appId(deviceAppId)
                    .callback(object : ResponseListener() {
                        override fun successfully(response: ResponseModel?) {
                            if (destroy)
                                return
                            subscriber.onNext(response)
                            subscriber.onCompleted()
                        }

                        override fun failure(resp: ResponseModel?) {
                            super.failure(resp)
                            if (destroy)
                                return
                            failureResponse = resp
                            subscriber.onError(Throwable("failure"))
                        }

                        override fun cache(response: ResponseModel?) {
                            subscriber.onNext(response)
                        }
                    })
                    .build()
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        if (destroy)
                            return
                        // false marks failure, and the view gets the server's failure response
                        // rather than the exception.
                        view?.responsePurchaseAppInstall(false, failureResponse!!)
                        view?.hideProgress()
                    }

                    // true marks success; any cached response also arrives here before the network
                    // one.
                    override fun onNext(response: ResponseModel) {
                        if (destroy)
                            return
                        view?.responsePurchaseAppInstall(true, response)
                        view?.hideProgress()
                    }
                })
    }

    /**
     * Raising the flag first makes callbacks already queued on the main thread return early; only
     * the last stored subscription is unsubscribed.
     */
    override fun destroy() {
        destroy = true
        subscription?.unsubscribe()
    }

    /**
     * Must run before any service call for progress, alerts and results to be shown.
     */
    override fun initView(view: PurchaseVerifySubmitMVP.View) {
        this.view = view
    }
}
