/*
 * Fetches one market campaign's detail over HTTP and hands either the parsed result or the failure
 * body to a view. Each of the three request methods alerts when offline, shows progress, and wraps
 * an HttpRequest callback in an RxJava Observable that is subscribed on the io scheduler and
 * observed on the main thread. The methods differ only in the wallet card and redeem media values
 * put into the URL and in whether builder.cache() is set. Shared state is the view from initView,
 * the app id from deviceAppId, the destroy flag and the latest subscription; set the first two
 * before any request.
 */
package com.pelleren.libs.kt_lang.card.create_card

import android.content.Context
import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.utils.UserPref
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class MarketDetailPresenter(private val mContext: Context) : MarketDetailMVP.Presenter {
    private var httpRequest: HttpRequest? = null
    private var view: MarketDetailMVP.View? = null
    /**
     * Passed to builder.appId when a request is built; stays null if deviceAppId() was never
     * called.
     */
    private var deviceAppId: String? = null
    /**
     * Checked both in the HTTP callbacks and in the main-thread observer, so a response that
     * arrives after destroy() never reaches the view from either side.
     */
    private var destroy = false

    /**
     * Holds only the most recent request; each call overwrites it, so destroy() unsubscribes only
     * the last request started.
     */
    private var subscription: Subscription? = null

    /**
     * Call Data
     *
     * Service
     */
    override fun callServiceDetailRelateWithOutCache(
        urlBzbs: String,
        campaignId: String
    ) {
        // Being offline only triggers the alert; the method goes on to show progress and build the
        // request anyway.
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
        }

        view?.showProgress()

        // Captured by both the HTTP callback and the observer: failure() writes it on the request
        // side before raising onError, and onError reads it on the main thread to pass the server
        // body to the view.
        var failureResponse: ResponseModel? = null
        subscription = Observable.create(Observable.OnSubscribe<ResponseModel> { subscriber ->
            val builder = HttpRequest.Builder()
            builder.with(mContext)
            // Empty strings stand in for the wallet card and redeem media arguments, and
            // builder.cache() is not called here, unlike the redeem-media variant.
            builder.load(UrlStampWalletBzbs.bzbs.marketDetailRelate(mContext, urlBzbs, campaignId, "", ""))
            builder.sslPinning()
            builder.tokenHeader(UserPref.Get.tokenBuzz())
            builder.appId(deviceAppId)
            builder.callback(object : ResponseListener() {
                override fun successfully(response: ResponseModel?) {
                    if (destroy) {
                        return
                    }

                    // Emits then completes, so the observer's onNext shows the detail and the
                    // stream closes; a later cache emission would be ignored after completion.
                    subscriber.onNext(response)
                    subscriber.onCompleted()
                }

                override fun failure(resp: ResponseModel?) {
                    super.failure(resp)
                    if (destroy) {
                        return
                    }
                    // The Throwable carries only "failure", so onError reads the body from this
                    // call's local.
                    failureResponse = resp
                    subscriber.onError(Throwable("failure"))
                }

                override fun cache(response: ResponseModel?) {
                    // Emits without completing and without the destroy check; the observer's own
                    // destroy check still filters it.
                    subscriber.onNext(response)
                }
            })
            // Because of subscribeOn(Schedulers.io()), this builder setup and build run on an io
            // thread, not the caller's thread.
            httpRequest = builder.build()
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseModel> {
                override fun onCompleted() {

                }

                // If failureResponse is still null, for example when the error came from something
                // other than the failure callback, only the progress is hidden and failureDetail
                // is skipped.
                override fun onError(e: Throwable) {
                    if (destroy) {
                        return
                    }
                    if (failureResponse != null) {
                        view?.failureDetail(failureResponse!!)
                    }
                    view?.hideProgress()
                }

                override fun onNext(response: ResponseModel) {
                    if (destroy) {
                        return
                    }
                    // response.result is parsed into a MarketPlaceDetailModel here on the main
                    // thread; the raw response is passed along too.
                    view?.successDetail(response, MarketPlaceDetailModel.parseMarketDetail(response.result))
                    view?.hideProgress()
                }

            })
    }


    /**
     * Same flow as callServiceDetailRelateWithOutCache, but the URL carries the caller's
     * walletcard and redeem_media, and builder.cache() is enabled.
     */
    override fun callServiceDetailRelateWithRedeemMedia(
        urlBzbs: String,
        campaignId: String,
        walletcard: String?,
        redeem_media: String?
    ) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
        }

        view?.showProgress()

        var failureResponse: ResponseModel? = null
        subscription = Observable.create(Observable.OnSubscribe<ResponseModel> { subscriber ->
            val builder = HttpRequest.Builder()
            builder.with(mContext)
            builder.load(
                UrlStampWalletBzbs.bzbs.marketDetailRelate(
                    mContext,
                    urlBzbs,
                    campaignId,
                    walletcard,
                    redeem_media
                )
            )
            builder.sslPinning()
            // With caching on, the cache callback can emit a stored response before the network
            // call finishes.
            builder.cache()
            builder.tokenHeader(UserPref.Get.tokenBuzz())
            builder.appId(deviceAppId)
            builder.callback(object : ResponseListener() {
                override fun successfully(response: ResponseModel?) {
                    if (destroy) {
                        return
                    }

                    subscriber.onNext(response)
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

                override fun cache(response: ResponseModel?) {
                    // No onCompleted here, so a cached response followed by a fresh one reaches
                    // onNext twice: successDetail runs for each, and hideProgress runs after the
                    // first.
                    subscriber.onNext(response)
                }
            })
            httpRequest = builder.build()
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseModel> {
                override fun onCompleted() {

                }

                override fun onError(e: Throwable) {
                    if (destroy) {
                        return
                    }
                    if (failureResponse != null) {
                        view?.failureDetail(failureResponse!!)
                    }
                    view?.hideProgress()
                }

                override fun onNext(response: ResponseModel) {
                    if (destroy) {
                        return
                    }
                    view?.successDetail(response, MarketPlaceDetailModel.parseMarketDetail(response.result))
                    view?.hideProgress()
                }

            })
    }

    /**
     * Same URL arguments as callServiceDetailRelateWithRedeemMedia, but builder.cache() is not
     * set.
     */
    override fun callServiceDetailRelateWithOutCacheWithRedeemMedia(
        urlBzbs: String,
        campaignId: String,
        walletcard: String?,
        redeem_media: String?
    ) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
        }

        view?.showProgress()

        var failureResponse: ResponseModel? = null
        subscription = Observable.create(Observable.OnSubscribe<ResponseModel> { subscriber ->
            val builder = HttpRequest.Builder()
            builder.with(mContext)
            builder.load(
                UrlStampWalletBzbs.bzbs.marketDetailRelate(
                    mContext,
                    urlBzbs,
                    campaignId,
                    walletcard,
                    redeem_media
                )
            )
            builder.sslPinning()
            builder.tokenHeader(UserPref.Get.tokenBuzz())
            builder.appId(deviceAppId)
            builder.callback(object : ResponseListener() {
                override fun successfully(response: ResponseModel?) {
                    if (destroy) {
                        return
                    }

                    subscriber.onNext(response)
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

                override fun cache(response: ResponseModel?) {
                    subscriber.onNext(response)
                }
            })
            httpRequest = builder.build()
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseModel> {
                override fun onCompleted() {

                }

                override fun onError(e: Throwable) {
                    if (destroy) {
                        return
                    }
                    if (failureResponse != null) {
                        view?.failureDetail(failureResponse!!)
                    }
                    view?.hideProgress()
                }

                override fun onNext(response: ResponseModel) {
                    if (destroy) {
                        return
                    }
                    view?.successDetail(response, MarketPlaceDetailModel.parseMarketDetail(response.result))
                    view?.hideProgress()
                }

            })
    }

    /**
     * The flag is set before unsubscribing, so callbacks already running on the io thread drop
     * their results instead of emitting into a closed stream.
     */
    override fun destroy() {
        destroy = true
        subscription?.unsubscribe()
    }

    override fun initView(view: MarketDetailMVP.View) {
        // All view calls use view?., so a request started before initView runs without any
        // progress, alert or result reaching the UI.
        this.view = view
    }

    /**
     * Add Device App Id
     */
    override fun deviceAppId(deviceAppId: String?) {
        // Read only when a later request is built, so changing it does not affect a request
        // already in flight.
        this.deviceAppId = deviceAppId
    }
}
