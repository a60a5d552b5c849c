/*
 * Sends like, unlike and share requests for a campaign through HttpRequest and passes the outcome
 * to an ActionMVP.View. Each call checks the network first, then wraps one request in an RxJava
 * Observable whose listener callbacks drive onNext or onError. The request is built on the io
 * scheduler, and results reach the view on the main thread. The failure body is parked in the
 * shared response field before onError, so the main-thread handler can hand it to the view. Until
 * initView is called the view is null and receives nothing, and until deviceAppId is called each
 * builder's appId gets null.
 */
package com.pelleren.libs.kt_lang.card.create_card

import android.content.Context
import com.pelleren.libs.models.action.LikePointMarketModel
import com.pelleren.libs.models.action.SharePointMarketModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs.bzbs
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import rx.Observable
import rx.Observer
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ActionPresenter(private val mContext: Context) : ActionMVP.Presenter {
    /**
     * Holds only the subscription of the most recent call; destroy unsubscribes this one.
     */
    private var subscription: Subscription? = null
    private var view: ActionMVP.View? = null
    /**
     * Failure body written by the listener's failure callback and read by onError; it is not
     * cleared between calls, so it keeps the last failure.
     */
    var response: ResponseModel? = null
    /**
     * Public flag checked in every callback; when true, results are dropped without reaching the
     * subscriber or the view.
     */
    var destroy: Boolean = false
    private var httpRequest: HttpRequest? = null
    /**
     * App id passed to each request builder; stays null until deviceAppId is called.
     */
    private var deviceAppId: String? = null


    override fun callServiceLike(urlBzbs: String, tokenBzbs: String, campaignId: String, like: Boolean) {
        // Without a network the view gets alertInternet, and no request or subscription is made.
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }

        subscription = Observable.create<ResponseModel> { subscriber ->
            val builder = HttpRequest.Builder()
            builder.with(mContext)
            builder.load(bzbs.like(urlBzbs, campaignId))
            builder.sslPinning()
            // The same URL serves both directions: like=true sends POST and like=false sends
            // DELETE.
            if (like) {
                builder.method(HttpRequest.HttpMethod.POST)
            } else {
                builder.method(HttpRequest.HttpMethod.DELETE)
            }
            builder.tokenHeader(tokenBzbs)
            builder.appId(deviceAppId)
            builder.callback(object : ResponseListener() {
                override fun successfully(response: ResponseModel?) {
                    if (destroy) return
                    subscriber.onNext(response)
                    subscriber.onCompleted()
                }

                override fun failure(resp: ResponseModel?) {
                    super.failure(resp)
                    if (destroy) return
                    // Stored before onError because the Throwable carries only the text "failure",
                    // not the body.
                    response = resp
                    subscriber.onError(Throwable("failure"))
                }
            })
            httpRequest = builder.build()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<ResponseModel>() {
                override fun onNext(response: ResponseModel) {
                    if (destroy) return
                    // Both branches parse response.result into LikePointMarketModel; only the view
                    // callback differs.
                    if (like) {
                        view?.successLike(response, LikePointMarketModel.parseItem(response.result))
                    } else {
                        view?.successUnLike(response, LikePointMarketModel.parseItem(response.result))
                    }

                }

                override fun onCompleted() {
                    // This is the Subscriber's own unsubscribe, which releases this one stream
                    // after success.
                    unsubscribe()
                }

                override fun onError(e: Throwable) {
                    if (destroy) return
                    // Both like and unlike failures go to failureLike, together with the body
                    // saved by the listener.
                    view?.failureLike(response!!)
                    unsubscribe()
                }
            })
    }

    override fun callServiceShared(urlBzbs: String, tokenBzbs: String, userId: String, campaignId: String) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }

        // The multipart params hold one fixed part, type=content, and are built once outside the
        // Observable, which then captures them.
        val params = HttpParams()
        params.addPart("type", "content")
        subscription = Observable.create<ResponseModel> { subscriber ->
            val builder = HttpRequest.Builder()
            builder.with(mContext)
            builder.load(bzbs.shared(urlBzbs, userId, campaignId))
            builder.sslPinning()
            builder.method(HttpRequest.HttpMethod.POST)
            builder.params(params)
            builder.tokenHeader(tokenBzbs)
            builder.appId(deviceAppId)
            builder.callback(object : ResponseListener() {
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
            })
            httpRequest = builder.build()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<ResponseModel>() {
                override fun onNext(response: ResponseModel) {
                    if (destroy) return
                    view?.successShared(response, SharePointMarketModel.parseItem(response.result))
                }

                override fun onCompleted() {
                    unsubscribe()
                }

                override fun onError(e: Throwable) {
                    if (destroy) return
                    view?.failureShared(response!!)
                    unsubscribe()
                }
            })

    }

    /**
     * Unsubscribes only the latest stream; the destroy flag is left unchanged.
     */
    override fun destroy() {
        subscription?.unsubscribe()

    }

    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }

    override fun initView(view: ActionMVP.View) {
        this.view = view
    }


}
