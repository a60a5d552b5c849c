/*
 * Sends an add-to-cart POST for one item and reports the outcome to a MarketAddCartMVP.View,
 * parsing a successful body into an AddCartModel. callServiceAddCart checks connectivity and the
 * token and shows progress. It then runs the request inside an RxJava Observable on the IO
 * scheduler and delivers results on the main thread. Each view call is guarded by a null check.
 * destroy() sets a flag that the callbacks read, then cancels the stored subscription.
 */
package com.pelleren.libs.kt_lang.market_place.market_add_cart

import android.content.Context

import com.pelleren.libs.models.profile.AddCartModel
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

class MarketAddCartPresenter(private val mContext: Context) : MarketAddCartMVP.Presenter {

    private var view: MarketAddCartMVP.View? = null
    private var subscription: Subscription? = null
    private var request: HttpRequest.Builder? = null
    private var deviceAppId: String? = null
    /**
     * Public; the callbacks check it so nothing reaches the view after destroy().
     */
    var destroy = false

    override fun initView(view: MarketAddCartMVP.View) {
        this.view = view
    }

    /**
     * The flag is set first, so any callback still in flight returns early.
     */
    override fun destroy() {
        destroy = true
        if (subscription != null) subscription!!.unsubscribe()
    }

    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }

    override fun callServiceAddCart(urlBuzz: String, tokenBuzz: String, id: String) {
        // This offline check is unconditional, with no switch to turn it off.
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            if(view != null) view!!.alertInternet()
            return
        }

        // An empty token ends the call silently, with no alert, no progress and no view callback.
        if (tokenBuzz.isEmpty()) {
            return
        }

        if(view != null) view!!.showProgress()

        var failureResponse: ResponseModel? = null
        // Uses the Builder constructor that takes the context, URL and listener, then adds the app
        // id, the token as a header, POST and SSL pinning before building on the IO thread.
        subscription = Observable.create<ResponseModel> { subscriber ->
                request = HttpRequest.Builder(mContext,
                        UrlStampWalletBzbs.bzbs
                                .addCart(urlBuzz,
                                        id),
                        object : ResponseListener() {
                            // No cache callback is overridden here, so the observer is fed only
                            // from success or failure.
                            override fun successfully(response: ResponseModel?) {
                                if (destroy) return
                                subscriber.onNext(response)
                                subscriber.onCompleted()
                            }

                            // A failure emits onError once, and the observer reports it as an
                            // unsuccessful result with the saved body.
                            override fun failure(resp: ResponseModel?) {
                                super.failure(resp)
                                if (destroy) return
                                // Saved before onError because the error path reads the failure
                                // body from this call's local.
                                failureResponse = resp
                                subscriber.onError(Throwable("failure"))
                            }
                        })
                        .appId(deviceAppId)
                        .tokenHeader(tokenBuzz)
                        .method(HttpRequest.HttpMethod.POST)
                        .sslPinning()
                request!!.build()
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {}

                    override fun onError(e: Throwable) {
                        if (destroy) return
                        if(view != null) view!!.responseAddCart(false, failureResponse!!)
                        if(view != null) view!!.hideProgress()
                    }

                    // response.result is parsed into an AddCartModel and passed as the third
                    // argument; on the error path that argument keeps its default of null.
                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        if(view != null) view!!.responseAddCart(true, response,
                                AddCartModel
                                .parseItem(response.result))
                        if(view != null) view!!.hideProgress()
                    }
                })

    }

}
