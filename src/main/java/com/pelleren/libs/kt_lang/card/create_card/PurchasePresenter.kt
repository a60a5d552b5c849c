/*
 * Runs one purchase request for the attached view and reports its outcome on the main thread.
 * callServicePurchase checks connectivity, then wraps the callback-based HttpRequest in an
 * Observable that is subscribed on the io scheduler and observed on the main thread. The
 * listener's successfully and cache callbacks become onNext on the observer, and failure becomes
 * onError. The destroy flag and the stored subscription are shared state: destroy() sets the flag
 * and unsubscribes, and each observer callback checks the flag before touching the view. Call
 * initView before any request, and deviceAppId before a request that should carry it.
 */
package com.pelleren.libs.kt_lang.card.create_card

import android.content.Context
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.models.purchase.PurchaseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.v2.common.BasePresenter
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class PurchasePresenter(private val mContext: Context) : BasePresenter<PurchaseMVP.View> {

    private var deviceAppId: String? = null
    private var view: PurchaseMVP.View? = null
    private var subscription: Subscription? = null
    /**
     * Nothing in this class resets the flag, so once destroy() runs, every later result is
     * dropped.
     */
    private var destroy = false

    /**
     * With no network it only calls alertInternet and returns, so no progress is shown. Otherwise
     * showProgress comes first and each delivered outcome ends with hideProgress.
     */
    fun callServicePurchase(urlBzbs: String, tokenBzbs: String, config: String, skip: String?) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view!!.alertInternet()
            return
        }

        view?.showProgress()
        var failureResponse: ResponseModel? = null
        subscription = Observable.create<ResponseModel> { subscriber ->
            HttpRequest.Builder()
                    .with(mContext)
                    .tokenHeader(tokenBzbs)
                    .load(UrlStampWalletBzbs.bzbs.purchase(urlBzbs, config, skip))
                    .sslPinning()
                    .appId(deviceAppId)
                    .callback(object : ResponseListener() {
                        override fun successfully(response: ResponseModel?) {
                            if (destroy)
                                return
                            // Success emits once and completes; onCompleted below does nothing, so
                            // the view hears only through onNext.
                            subscriber.onNext(response)
                            subscriber.onCompleted()
                        }

                        override fun failure(resp: ResponseModel?) {
                            super.failure(resp)
                            if (destroy)
                                return
                            // onError reads this call's local once the error reaches the main
                            // thread.
                            failureResponse = resp
                            subscriber.onError(Throwable("failure"))
                        }

                        // Cache responses emit without completing and skip the destroy check here,
                        // but the observer's onNext still drops them after destroy. A cache hit
                        // followed by a success reaches successPurchase twice.
                        override fun cache(response: ResponseModel?) {
                            subscriber.onNext(response)
                        }
                    })
                    .build()
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        if (destroy)
                            return
                        view!!.failurePurchase(failureResponse!!)
                        view?.hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy)
                            return
                        // response.result is parsed into purchase items on the main thread before
                        // the view receives both.
                        view!!.successPurchase(response, PurchaseModel.parseItems(response.result))
                        view?.hideProgress()
                    }
                })
    }

    override fun destroy() {
        destroy = true
        // Unsubscribing stops delivery to the observer, and the flag keeps late listener callbacks
        // from emitting.
        subscription?.unsubscribe()
    }

    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }

    override fun initView(view: PurchaseMVP.View) {
        this.view = view
    }
}
