/*
 * Fetches a market list over HTTP and delivers it to an attached view on the Android main thread.
 * An HttpRequest callback is wrapped in an RxJava Observable that is subscribed on the IO
 * scheduler. Success and cache responses reach the shared observer's onNext, while a failure is
 * stored in the response field before onError reads it. initView must run first for results to
 * reach a view, and deviceAppId before a call so the request carries the app id; destroy raises a
 * flag and unsubscribes the latest request.
 */
package com.pelleren.libs.kt_lang.card.create_card

import android.content.Context
import com.pelleren.libs.models.market_place.market_list.MarketPlaceListModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class MarketListPresenter(private val mContext: Context) : MarketListMVP.Presenter {

    private var view: MarketListMVP.View? = null
    private var subscription: Subscription? = null

    /**
     * Once destroy sets this, nothing in this class clears it, so a destroyed presenter stays
     * silent towards the view.
     */
    var destroy = false
    var response: ResponseModel? = null
    private var deviceAppId: String? = null
    private var httpRequest: HttpRequest.Builder? = null

    override fun callServiceList(urlBzbs: String, tokenBzbs: String, categoryId: String?, config: String?, skip: String?, keyword: String?, date: String?,top: String?, cache : Boolean?) {
        if (!NetUtil.isNetworkAvailable(mContext)) view?.alertInternet()
        // Cleared on each call so onError can only report a failure from this request.
        response = null
        view?.showProgress()
        // The request is built inside the subscribe block, so it runs on the IO thread each time a
        // call subscribes; subscription keeps only the latest call.
        subscription = Observable.create<ResponseModel> { s ->
            httpRequest = HttpRequest.Builder()
            httpRequest?.with(mContext)
            httpRequest?.load(UrlStampWalletBzbs.bzbs.marketList(mContext, urlBzbs, categoryId, config, skip, keyword, date,top))
            httpRequest?.sslPinning()
            httpRequest?.tokenHeader(tokenBzbs)
            httpRequest?.appId(deviceAppId)
            httpRequest?.callback(object : ResponseListener() {
                override fun successfully(response: ResponseModel?) {
                    if (destroy) return
                    s.onNext(response)
                    s.onCompleted()
                }

                override fun failure(resp: ResponseModel?) {
                    super.failure(resp)
                    if (destroy) return
                    response = resp
                    s.onError(Throwable("failure"))
                }

                // Emits without completing, so a cached result and then the fresh one can both
                // reach successList.
                override fun cache(response: ResponseModel?) {
                    s.onNext(response)
                }
            })
            // Only an explicit true enables caching; null and false both skip it.
            if (cache == true){
                httpRequest?.cache()
            }
            httpRequest?.build()
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    override fun destroy() {
        destroy = true
        subscription?.unsubscribe()
    }

    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }

    override fun initView(view: MarketListMVP.View) {
        this.view = view
    }

    private val observer: Observer<ResponseModel> = object : Observer<ResponseModel> {
        override fun onCompleted() {

        }

        override fun onError(e: Throwable) {
            if (destroy) return
            // With no stored failure response, only the progress indicator is hidden.
            if (response != null)
                view?.failureList(response!!)
            view?.hideProgress()
        }

        override fun onNext(response: ResponseModel) {
            if (destroy) return
            // The result string is parsed as a JSON array of MarketPlaceListModel items.
            view?.successList(response, Gson().fromJson<ArrayList<MarketPlaceListModel>>(response.result, object : TypeToken<ArrayList<MarketPlaceListModel>>() {}.type))
            view?.hideProgress()
        }
    }
}
