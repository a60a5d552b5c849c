/*
 * Fetches a named config blob over HTTP and reports it to a ConfigMVP.View on the main thread.
 * Each call first checks connectivity. It then wraps an HttpRequest in an RxJava Observable that
 * runs on the IO scheduler, turning the listener's success, failure and cache callbacks into
 * onNext, onError and onCompleted. initView must come before a call, since the view is
 * dereferenced with !!, and deviceAppId is read when the request is built. The destroy flag and
 * the stored subscription let destroy() silence late callbacks and cancel the latest request.
 */
package com.pelleren.libs.kt_lang.config

import android.content.Context

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener

import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * mContext serves both the connectivity check and the request builder.
 */
class ConfigPresenter(private val mContext: Context) : ConfigMVP.Presenter {

    private var view: ConfigMVP.View? = null
    /**
     * Holds only the most recent call's subscription, since each call overwrites it, so destroy()
     * unsubscribes just that one.
     */
    private var subscription: Subscription? = null
    private var httpRequest: HttpRequest.Builder? = null
    private var deviceAppId: String? = null
    /**
     * Public and read in the success, failure and observer callbacks; once true, responses that
     * arrive after destroy() are dropped instead of reaching the view.
     */
    var destroy: Boolean = false

    /**
     * Defaults to true; when set false, both calls skip the connectivity check and send the
     * request even while offline.
     */
    private var isCheckInternet: Boolean = true

    override fun setAlertInternet(isCheckInternet: Boolean) {
        this.isCheckInternet = isCheckInternet
    }

    override fun callConfig(urlBzbs: String, configName: String) {

        // With the check on and no network, the view is told through alertInternet and no
        // subscription is created.
        if (isCheckInternet && !NetUtil.isNetworkAvailable(mContext)) {
            view!!.alertInternet()
            return
        }

        // Local to this call, so each request carries its own failure body from the listener to
        // the observer.
        var failureResponse: ResponseModel? = null

        // Observable.create defers the work, so the request is built and started only on
        // subscription, on an IO thread, and its results are delivered on the main thread.
        subscription =
            Observable.create<ResponseModel> { subscriber ->
                    httpRequest = HttpRequest.Builder().with(mContext).load(UrlStampWalletBzbs.bzbs
                        .blobConfig(urlBzbs, configName))
                        .appId(deviceAppId)
                        .cache()
                        .callback(object : ResponseListener() {
                            override fun successfully(response: ResponseModel?) {
                                if (destroy) return
                                subscriber.onNext(response)
                                subscriber.onCompleted()
                            }
                            override fun failure(resp: ResponseModel?) {
                                super.failure(resp)
                                if (destroy) return
                                // Stored before onError because the error path reads the failure
                                // body from this call's copy. The Throwable carries only a fixed
                                // message.
                                failureResponse = resp
                                subscriber.onError(Throwable("failure"))
                            }

                            // Cache hits emit without completing, so with caching on the view can
                            // receive result(true, ...) twice: once from cache and again from the
                            // network.
                            override fun cache(response: ResponseModel?) {
                                subscriber.onNext(response)
                            }
                        })
                    httpRequest!!.build()
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {}

                    // Runs on the main thread and hands the body saved by failure to the view as
                    // an unsuccessful result; the Throwable itself is not read.
                    override fun onError(e: Throwable) {
                        if (destroy) return
                        view!!.result(false, failureResponse!!)
                        view?.hideProgress()
                    }

                    // Every emission, cached or fresh, is reported as a successful result and
                    // hides the progress indicator.
                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        view!!.result(true, response)
                        view?.hideProgress()
                    }
                })

    }

    /**
     * Same flow as callConfig except that the builder omits cache(); the connectivity check,
     * listener and observer are otherwise identical.
     */
    override fun callConfigWithOutCache(urlBzbs: String, configName: String) {

        if (isCheckInternet && !NetUtil.isNetworkAvailable(mContext)) {
            view!!.alertInternet()
            return
        }

        var failureResponse: ResponseModel? = null

        subscription =
            Observable.create<ResponseModel> { subscriber ->
                    httpRequest = HttpRequest.Builder().with(mContext).load(UrlStampWalletBzbs.bzbs
                        .blobConfig(urlBzbs, configName))
                        .appId(deviceAppId)
                        .callback(object : ResponseListener() {
                            override fun successfully(response: ResponseModel?) {
                                if (destroy) return
                                subscriber.onNext(response)
                                subscriber.onCompleted()
                            }
                            override fun failure(resp: ResponseModel?) {
                                super.failure(resp)
                                if (destroy) return
                                // Kept per call, so overlapping calls do not overwrite each
                                // other's failure body.
                                failureResponse = resp
                                subscriber.onError(Throwable("failure"))
                            }

                            override fun cache(response: ResponseModel?) {
                                subscriber.onNext(response)
                            }
                        })
                    httpRequest!!.build()
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {}

                    override fun onError(e: Throwable) {
                        if (destroy) return
                        view!!.result(false, failureResponse!!)
                        view?.hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        view!!.result(true, response)
                        view?.hideProgress()
                    }
                })

    }


    /**
     * The flag is set before unsubscribing, so callbacks racing with the unsubscribe still return
     * early.
     */
    override fun destroy() {
        destroy = true
        subscription?.unsubscribe(
        )
    }

    /**
     * Stored and read when the next request is built; calls made before this pass a null app id.
     */
    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }

    override fun initView(view: ConfigMVP.View) {
        this.view = view
    }

}
