/*
 * Loads the stamp list for a wallet and hands it to a StampListMVP.View. A callback-based
 * HttpRequest is wrapped in an Observable that runs on the io scheduler and delivers on the main
 * thread, where the result is parsed into StampModel items. initView is expected before a request,
 * since the result callbacks use view with !!. destroy disconnects the request, sets a flag that
 * the callbacks check, and unsubscribes.
 */
package com.pelleren.libs.kt_lang.stamp.stamp_list

import android.content.Context
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.models.stamp.StampModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs.stamp
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import java.util.ArrayList
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class StampListPresenter : StampListMVP.Presenter {
    private var view: StampListMVP.View? = null
    /**
     * Holds the latest parsed list, replaced on each cached or live response.
     */
    private var stamps: ArrayList<StampModel>? = null
    private var builder: HttpRequest.Builder? = null
    private val mContext: Context
    private var subscription: Subscription? = null
    private var deviceAppId: String? = null
    /**
     * Public; once true, the success and failure listeners and the observer drop results, so a
     * late response does not reach the view through them.
     */
    var destroy = false

    constructor(mContext: Context) {
        this.mContext = mContext
    }

    override fun callServiceStampList(urlWallet: String, walletToken: String) {
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            if (view != null) {
                view!!.alertInternet()
            }
        }
        // Set by the listener's failure so that onError can pass the server response on; the
        // Throwable itself carries only the text "failure".
        var failureResponse: ResponseModel? = null
        if (view != null) {
            view!!.showProgress()
        }
        subscription = Observable.create<ResponseModel> { subscriber ->
            builder = HttpRequest.Builder(mContext,
                    stamp.listStamp(urlWallet),
                    object : ResponseListener() {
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

                        // Emits without completing, so a cached list can be shown first and a
                        // later successful response can replace it.
                        override fun cache(response: ResponseModel?) {
                            subscriber.onNext(response)
                        }
                    })
                    .appId(deviceAppId)
                    .tokenHeader(walletToken)
                    .cache()
                    .sslPinning()
            // build starts the request; builder is kept so destroy can disconnect it.
            builder!!.build()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<ResponseModel> {
            override fun onCompleted() {

            }

            override fun onError(e: Throwable) {
                if (destroy)
                    return
                // failureResponse is set before onError is raised, so the view gets the server's
                // response and then progress is hidden.
                view!!.failureStampList(failureResponse!!)
                if (view != null) {
                    view!!.hideProgress()
                }
            }

            override fun onNext(response: ResponseModel) {
                if (destroy)
                    return
                // With a cached and then a live response, this runs twice and the view is updated
                // twice.
                stamps = StampModel.arrayStampListFromData(response.result)
                view!!.successStampList(response, stamps)
                if (view != null) {
                    view!!.hideProgress()
                }
            }
        })
    }

    /**
     * Disconnects the request first, then sets the flag, then unsubscribes so nothing already
     * queued is delivered.
     */
    override fun destroy() {
        if (builder != null) {
            builder!!.disconnect()
        }
        destroy = true
        if (subscription != null)
            subscription!!.unsubscribe()
    }

    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }

    override fun initView(view: StampListMVP.View) {
        this.view = view
    }
}
