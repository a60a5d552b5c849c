/*
 * Runs three kinds of redeem POST request for a bound view and turns each outcome into a view
 * callback. Each public call checks connectivity, clears the shared response field, shows
 * progress, then wraps an HttpRequest in an Observable that runs on an IO thread and delivers on
 * the Android main thread. Failure bodies pass from the listener to the observer through the
 * response field, because the error sent down the stream carries only a fixed message. initView
 * has to come first, since the no-network branch and the callbacks dereference the view with !!,
 * and destroy stops later results from reaching it.
 */
package com.pelleren.libs.kt_lang.redeem_action

import android.content.Context
import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel
import com.pelleren.libs.models.redeem.ConfirmOnDialogRedeemModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs.bzbs
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.utils.ValidateUtils
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.net.URLEncoder

class RedeemActionPresenter(private val mContext: Context) :
    RedeemActionMVP.Presenter {
    /**
     * Holds the latest request's subscription; each call overwrites it, so destroy unsubscribes
     * only the one started last.
     */
    private var subscription: Subscription? = null
    private var view: RedeemActionMVP.View? = null
    /**
     * Passed to every request's builder through appId; it stays null until deviceAppId is called.
     */
    private var deviceAppId: String? = null
    /**
     * Set by destroy; the listener's success and failure callbacks and the observer's onError and
     * onNext return early once it is true, so no view method runs after teardown.
     */
    var destroy = false
    /**
     * Carries the failure body from the listener's failure callback to the observer's onError;
     * each call resets it to null first so a body left from an earlier failure isn't reported for
     * the new request. If the failure body is null, onError only hides progress.
     */
    var response: ResponseModel? = null

    override fun initView(view: RedeemActionMVP.View) {
        this.view = view
    }

    override fun callServiceRedeemWithRedeemMedia(urlBzbs: String, tokenBzbs: String, market: MarketPlaceDetailModel, campaignId: String?,
                                                  shippingFirstName: String?,
                                                  shippingLastName: String?,
                                                  walletCard: String?,
                                                  redeem_media: String?,
                                                  customParams: HttpParams?) {
        // With no network the view is asked to alert, and no request, progress indicator or
        // subscription is created.
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view!!.alertInternet()
        } else {
            val url: String
            // A base URL containing "modules" gets the campaign path appended with campaignId as a
            // query value, e.g. "api/modules/" and "42" give
            // "api/modules/campaign/redeem?campaignId=42"; any other base goes through bzbs.redeem
            // with the market's id rather than campaignId.
            url = if (urlBzbs.contains("modules")) {
                urlBzbs + "campaign/redeem?campaignId=" + campaignId
            } else {
                bzbs.redeem(urlBzbs, market.id)
            }

            response = null
            view?.showProgress()

            // Shipping address, zipcode and names are always sent, followed by any custom
            // key-value pairs in their list order.
            val params = HttpParams().apply {
                addPart("address", ValidateUtils.value(market.shippingAddress))
                addPart("zipcode", ValidateUtils.value(market.shippingZipcode))
                addPart("shippingFirstName", ValidateUtils.value(shippingFirstName))
                addPart("shippingLastName", ValidateUtils.value(shippingLastName))
                customParams?.let { customParams ->
                    customParams.keyValueModels?.let { list ->
                        for (element in list) {
                            addPart(element.key, element.value)
                        }
                    }
                }
                // The wallet card and redeem_media are sent together only when walletCard passes
                // notEmptyOrNull; otherwise redeem_media is left out even if given.
                if (ValidateUtils.notEmptyOrNull(walletCard)) {
                    addPart("walletcard", walletCard)
                    addPart("redeem_media", redeem_media)
                }
            }

            // The builder chain runs when the Observable is subscribed, on an IO scheduler thread,
            // while observer callbacks run on the main thread, so view methods are called on the
            // UI thread.
            subscription = Observable.create<ResponseModel> { subscriber ->
                HttpRequest.Builder()
                    .with(mContext)
                    .tokenHeader(tokenBzbs)
                    .method(HttpRequest.HttpMethod.POST)
                    .load(url)
                    .sslPinning()
                    .appId(deviceAppId)
                    .params(params)
                    .callback(object: ResponseListener() {
                        // A cached response is emitted without completing the stream and without
                        // the destroy check, so the observer's onNext, and with it successRedeem,
                        // can run for the cache and again for the network result.
                        override fun cache(response: ResponseModel?) {
                            subscriber.onNext(response)
                        }
                        override fun successfully(response: ResponseModel?) {
                            if (destroy) return
                            subscriber.onNext(response)
                            subscriber.onCompleted()
                        }
                        override fun failure(resp: ResponseModel?) {
                            super.failure(resp)
                            if (destroy) return
                            // The body is recorded here because the Throwable handed to onError
                            // carries only the text "failure".
                            response = resp
                            subscriber.onError(Throwable("failure"))
                        }
                    }).build()
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        if (destroy) return
                        response?.let { view!!.failureRedeem(it) }
                        view?.hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        // The confirmation dialog model is parsed from the response's result
                        // before the view sees it; the install flow skips this step.
                        val redeem = ConfirmOnDialogRedeemModel.parse(response.result)
                        view!!.successRedeem(response, redeem)
                        view?.hideProgress()
                    }
                })
        }
    }

    override fun callServiceRedeemInstall(urlBzbs: String, tokenBzbs: String, info1: String, info2: String, campaignId: String) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view!!.alertInternet()
        } else {
            response = null
            view?.showProgress()

            // Unlike the other flows, the URL is built inside the subscription, on the IO thread,
            // and the request carries no form parts. info1 is encoded and wrapped in literal
            // brackets while info2 is encoded bare: info1 "x y" and info2 "1&2" give
            // "?info1=[x+y]&info2=1%262" appended to bzbs.redeem(urlBzbs, campaignId).
            subscription = Observable.create<ResponseModel> { subscriber ->
                val url = bzbs.redeem(urlBzbs, campaignId) +
                    "?info1=[" + URLEncoder.encode(info1, "UTF-8") + "]&info2=" + URLEncoder.encode(info2, "UTF-8")

                HttpRequest.Builder()
                    .with(mContext)
                    .tokenHeader(tokenBzbs)
                    .method(HttpRequest.HttpMethod.POST)
                    .load(url)
                    .sslPinning()
                    .appId(deviceAppId)
                    .callback(object: ResponseListener() {
                        override fun cache(response: ResponseModel?) {
                            subscriber.onNext(response)
                        }
                        override fun successfully(response: ResponseModel?) {
                            if (destroy) return
                            subscriber.onNext(response)
                            subscriber.onCompleted()
                        }
                        override fun failure(resp: ResponseModel?) {
                            super.failure(resp)
                            if (destroy) return
                            response = resp
                            subscriber.onError(Throwable("failure"))
                        }
                    }).build()
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        if (destroy) return
                        response?.let { view!!.failureRedeem(it) }
                        view?.hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        // Success here passes the raw response without parsing a confirmation
                        // model.
                        view!!.successRedeemInstall(response)
                        view?.hideProgress()
                    }
                })
        }
    }

    override fun callServiceRedeemMemberCard(urlBzbs: String, tokenBzbs: String, redeem_media: String, campaignId: String, walletCard: String?) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view!!.alertInternet()
        } else {
            response = null
            view?.showProgress()

            val params = HttpParams().apply {
                // This flow sends the card under the key "walletCard" on its own, and sends
                // redeem_media in every case.
                if (ValidateUtils.notEmptyOrNull(walletCard)) {
                    addPart("walletCard", walletCard)
                }
                addPart("redeem_media", redeem_media)
            }

            subscription = Observable.create<ResponseModel> { subscriber ->
                HttpRequest.Builder()
                    .with(mContext)
                    .tokenHeader(tokenBzbs)
                    .method(HttpRequest.HttpMethod.POST)
                    .params(params)
                    .load(bzbs.redeem(urlBzbs, campaignId))
                    .sslPinning()
                    .appId(deviceAppId)
                    .callback(object: ResponseListener() {
                        override fun cache(response: ResponseModel?) {
                            subscriber.onNext(response)
                        }
                        override fun successfully(response: ResponseModel?) {
                            if (destroy) return
                            subscriber.onNext(response)
                            subscriber.onCompleted()
                        }
                        override fun failure(resp: ResponseModel?) {
                            super.failure(resp)
                            if (destroy) return
                            response = resp
                            subscriber.onError(Throwable("failure"))
                        }
                    }).build()
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        if (destroy) return
                        response?.let { view!!.failureRedeem(it) }
                        view?.hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        val redeem = ConfirmOnDialogRedeemModel.parse(response.result)
                        view!!.successRedeem(response, redeem)
                        view?.hideProgress()
                    }
                })
        }
    }

    /**
     * Sets the id that appId reads when each request's builder runs.
     */
    override fun deviceAppId(deviceAppId: String) {
        this.deviceAppId = deviceAppId
    }

    /**
     * Unsubscribes the stored subscription before setting the flag; after that, any callback that
     * still arrives returns before touching the view.
     */
    override fun destroy() {
        subscription?.unsubscribe()
        destroy = true
    }
}
