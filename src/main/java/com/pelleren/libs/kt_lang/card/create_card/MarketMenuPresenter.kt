/*
 * Loads the market menu, plain or with campaign, over HTTP and delivers parsed entries to an
 * attached view on the main thread. Each public call builds a URL, then wraps an SSL-pinned,
 * cached HttpRequest in an RxJava Observable that is subscribed on the IO scheduler. Cache and
 * success responses go to successMenu, and failures go to failureMenu. Each call keeps its failure
 * response in a local captured by its own callbacks. initView must come before the calls for
 * results to reach the view; destroy raises a flag that stops later results and unsubscribes the
 * latest request.
 */
package com.pelleren.libs.kt_lang.card.create_card

import android.content.Context
import com.pelleren.libs.kt_lang.utils.notEmptyOrNull
import com.pelleren.libs.models.market_place.market_menu.MarketPlaceMenuModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.utils.UserPref
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class MarketMenuPresenter(private val mContext: Context) : MarketMenuMVP.Presenter {

    private var view: MarketMenuMVP.View? = null
    /**
     * Replaced by each call, so destroy unsubscribes only the most recent request.
     */
    private var subscription: Subscription? = null

    var destroy = false
    private var httpRequest: HttpRequest? = null
    private var deviceAppId: String? = null

    override fun callServiceMenu(urlBzbs: String, config: String, isProgress: Boolean) {
        // The token is read from UserPref at call time and locationAgencyId stays null, so the
        // base menu URL is used.
        callService(urlBzbs, config, UserPref.Get.tokenBuzz(), isProgress)
    }

    /**
     * Shared path for callServiceMenu; progress is shown only when isProgress is true, but the
     * result callbacks call hideProgress either way.
     */
    private fun callService(urlBzbs: String, config: String, tokenBuzz: String? = null, isProgress: Boolean, locationAgencyId: String? = null) {
        if (!NetUtil.isNetworkAvailable(mContext)) view?.alertInternet()
        if (isProgress) view?.showProgress()

        var url = UrlStampWalletBzbs.bzbs.menuMarketList(mContext, urlBzbs, config)

        // When notEmptyOrNull accepts the agency id, the URL is rebuilt with the overload that
        // includes it; otherwise the three-argument URL stands.
        if (notEmptyOrNull(locationAgencyId)) {
            url = UrlStampWalletBzbs.bzbs.menuMarketList(mContext, urlBzbs, config, locationAgencyId)
        }

        // Local to this call, so a failure from one request is never reported by another call's
        // observer.
        var failureResponse: ResponseModel? = null
        subscription = Observable.create<ResponseModel> { s ->
            httpRequest = HttpRequest.Builder()
                    .with(mContext)
                    .load(url)
                    .sslPinning()
                    .cache()
                    .appId(deviceAppId)
                    .tokenHeader(tokenBuzz)
                    .callback(object : ResponseListener() {
                        override fun successfully(response: ResponseModel?) {
                            if (destroy) return
                            s.onNext(response)
                            s.onCompleted()
                        }

                        override fun failure(resp: ResponseModel?) {
                            super.failure(resp)
                            if (destroy) return
                            failureResponse = resp
                            s.onError(Throwable("failure"))
                        }

                        // Emits cached data without completing, so successMenu can run once for
                        // the cache and again for the fresh response.
                        override fun cache(response: ResponseModel?) {
                            s.onNext(response)
                        }
                    }).build()

        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        if (destroy) return
                        // failure() stores failureResponse just before it signals the error.
                        view?.failureMenu(failureResponse!!)
                        view?.hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        // The result string is parsed as a JSON array of MarketPlaceMenuModel
                        // items before the view sees it.
                        view?.successMenu(response, Gson().fromJson<ArrayList<MarketPlaceMenuModel>>(
                                response.result, object : TypeToken<ArrayList<MarketPlaceMenuModel>>() {}.type
                        ))
                        view?.hideProgress()
                    }
                })
    }

    /**
     * Same flow as callService, but with the campaign menu URL, an optional top limit, and no
     * agency id.
     */
    override fun callServiceMenuWithCampaign(urlBzbs: String, config: String, isProgress: Boolean,top:Int) {
        if (!NetUtil.isNetworkAvailable(mContext)) view?.alertInternet()
        if (isProgress) view?.showProgress()

        var url = UrlStampWalletBzbs.bzbs.menuMarketListWithCampaign(mContext, urlBzbs, config)
        // Values above zero are appended as a query parameter, so top 5 adds "&top=5"; zero or a
        // negative value leaves the URL unchanged.
        if (top > 0){
            url += "&top=${top}"
        }
        var failureResponse: ResponseModel? = null
        subscription = Observable.create<ResponseModel> { s ->
            httpRequest = HttpRequest.Builder()
                    .with(mContext)
                    .load(url)
                    .sslPinning()
                    .cache()
                    .appId(deviceAppId)
                    .tokenHeader(UserPref.Get.tokenBuzz())
                    .callback(object : ResponseListener() {
                        override fun successfully(response: ResponseModel?) {
                            if (destroy) return
                            s.onNext(response)
                            s.onCompleted()
                        }

                        override fun failure(resp: ResponseModel?) {
                            super.failure(resp)
                            if (destroy) return
                            failureResponse = resp
                            s.onError(Throwable("failure"))
                        }

                        override fun cache(response: ResponseModel?) {
                            s.onNext(response)
                        }
                    }).build()

        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        if (destroy) return
                        view?.failureMenu(failureResponse!!)
                        view?.hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        view?.successMenu(response, Gson().fromJson<ArrayList<MarketPlaceMenuModel>>(
                                response.result, object : TypeToken<ArrayList<MarketPlaceMenuModel>>() {}.type
                        ))
                        view?.hideProgress()
                    }
                })
    }

    /**
     * The flag is set before unsubscribing, so successfully, failure and the observers return
     * early from then on.
     */
    override fun destroy() {
        destroy = true
        subscription?.unsubscribe()
    }

    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }

    /**
     * The view is kept until it is replaced; nothing in this class clears it.
     */
    override fun initView(view: MarketMenuMVP.View) {
        this.view = view
    }
}
