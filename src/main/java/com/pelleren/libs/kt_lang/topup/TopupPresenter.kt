/*
 * Runs two separate top-up requests: loading a configuration and posting a code and card id to the
 * wallet. Each one returns early with alertInternet when offline. Otherwise it shows progress and
 * wraps a callback-based HttpRequest in an Observable that works on the io scheduler and delivers
 * on the main thread, where progress is hidden. A failure travels as a bare Throwable, while the
 * server response is kept in a local captured by the listener. initView must come first, since the
 * offline path and the result callbacks use view with !!.
 */
package com.pelleren.libs.kt_lang.topup

import android.content.Context
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.models.topup.TopupConfigModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs.bzbs
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs.wallet
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Both requests share subscription and the destroy flag. Starting either one replaces
 * subscription, so destroy unsubscribes only the most recent request.
 */
class TopupPresenter : TopupMVP.Presenter {
    /**
     * Public flag set by destroy; the success and failure listeners and both observers return
     * early once it is true.
     */
    var destroy = false
    private var view: TopupMVP.View? = null
    private val mContext: Context
    private var subscription: Subscription? = null
    private var deviceAppId: String? = null

    constructor(mContext: Context) {
        this.mContext = mContext
    }

    override fun callServiceConfigTopup(urlBzbs: String, tokenBzbs: String, config: String) {
        // When offline, no request is built and no progress is shown; only alertInternet runs.
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view!!.alertInternet()
            return
        }
        if (view != null) {
            view!!.showProgress()
        }
        // Each call has its own local, so two requests in flight do not overwrite each other's
        // failure data.
        var failureResponse: ResponseModel? = null
        // The builder is created inside the Observable and not stored, so destroy can only
        // unsubscribe this request, not disconnect it.
        subscription = Observable.create<ResponseModel> { subscriber ->
            HttpRequest.Builder()
                    .with(mContext)
                    .tokenHeader(tokenBzbs)
                    .load(bzbs
                            .topupConfig(urlBzbs, config))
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
                            subscriber!!.onError(Throwable("failure"))
                        }

                        // A cached response is emitted without completing, so successConfigTopup
                        // can run once for the cache and again for the live response.
                        override fun cache(response: ResponseModel?) {
                            subscriber.onNext(response)
                        }
                    })
                    .build()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<ResponseModel> {
            override fun onCompleted() {

            }

            override fun onError(e: Throwable) {
                if (destroy)
                    return
                // failureResponse is non-null here because failure stores it before raising onError.
                view!!.failureConfigTopup(failureResponse!!)
                if (view != null) {
                    view!!.hideProgress()
                }
            }

            override fun onNext(response: ResponseModel) {
                if (destroy)
                    return
                // parseTopupConfigModel turns the raw result into the model before the view sees
                // it, and progress is hidden only after that call returns.
                view!!.successConfigTopup(response, TopupConfigModel.parseTopupConfigModel(response.result))
                if (view != null) {
                    view!!.hideProgress()
                }
            }
        })
    }

    override fun callServiceTopupMyWallet(urlWallet: String, tokenWallet: String, code: String, cardId: String) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view!!.alertInternet()
            return
        }
        if (view != null) {
            view!!.showProgress()
        }
        // code and cardId are sent as parts of the POST body, not in the URL.
        val params = HttpParams()
        params.addPart("code", code)
        params.addPart("cardId", cardId)
        var failureResponse: ResponseModel? = null
        subscription = Observable.create<ResponseModel> { subscriber ->
            HttpRequest.Builder()
                    .with(mContext)
                    .tokenHeader(tokenWallet)
                    .load(wallet
                            .topupMyWallet(urlWallet))
                    .sslPinning()
                    .method(HttpRequest.HttpMethod.POST)
                    .params(params)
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
                            subscriber!!.onError(Throwable("failure"))
                        }

                        // As in the configuration call, a cache hit reaches successTopup before
                        // the server's answer, so the view can be told twice.
                        override fun cache(response: ResponseModel?) {
                            subscriber.onNext(response)
                        }
                    })
                    .build()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<ResponseModel> {
            override fun onCompleted() {
            }

            override fun onError(e: Throwable) {
                if (destroy)
                    return
                // Hands over the response the server sent on failure, then hides progress.
                view!!.failureTopup(failureResponse!!)
                if (view != null) {
                    view!!.hideProgress()
                }
            }

            override fun onNext(response: ResponseModel) {
                if (destroy)
                    return
                if (view != null) {
                    // The raw response is passed on with no parsing, unlike the configuration
                    // result.
                    view!!.successTopup(response)
                }
                if (view != null) {
                    view!!.hideProgress()
                }
            }

        })
    }

    override fun destroy() {
        // The flag is set before unsubscribing, so callbacks already on their way to the observer
        // are dropped.
        destroy = true
        if (subscription != null)
            subscription!!.unsubscribe()
    }

    override fun deviceAppId(deviceAppId: String?) {
        // Stored and passed to appId on each request built later; a null value is passed through
        // as is.
        this.deviceAppId = deviceAppId
    }

    override fun initView(view: TopupMVP.View) {
        this.view = view
    }
}
