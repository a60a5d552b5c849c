/*
 * Sends a POST to the purchaseUsed URL built from the purchase's redeemKey, then reports the
 * outcome to the attached view on the main thread. The request sits inside an Observable
 * subscribed on the io scheduler and observed on the main thread. Listener success and cache
 * results become onNext, and failure becomes onError after the failed response is stored.
 * destroy() sets a flag and unsubscribes; the listener and observer callbacks both check that
 * flag. initView must run before a request, because the offline path dereferences the view with
 * !!.
 */
package com.pelleren.libs.kt_lang.card.create_card

import android.content.Context
import com.pelleren.libs.models.purchase.PurchaseModel
import com.pelleren.libs.models.redeem.ConfirmOnDialogRedeemModel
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

class PurchaseUsedPresenter(private val mContext: Context) : PurchaseUsedMVP.Presenter {

    private var deviceAppId: String? = null
    private var view: PurchaseUsedMVP.View? = null
    private var subscription: Subscription? = null
    private var destroy = false

    /**
     * A null purchase still sends the request, with a null redeemKey passed to the URL builder,
     * and that null is handed back to the view on success.
     */
    override fun callServicePurchaseUsed(urlBzbs: String, tokenBzbs: String, purchase: PurchaseModel?) {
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
                    .method(HttpRequest.HttpMethod.POST)
                    .load(UrlStampWalletBzbs.bzbs.purchaseUsed(urlBzbs, purchase?.redeemKey))
                    .sslPinning()
                    .appId(deviceAppId)
                    .callback(object : ResponseListener() {
                        override fun successfully(response: ResponseModel?) {
                            if (destroy)
                                return
                            // Success emits once and then completes, so onNext below runs a single
                            // time per success.
                            subscriber.onNext(response)
                            subscriber.onCompleted()
                        }

                        override fun failure(resp: ResponseModel?) {
                            super.failure(resp)
                            if (destroy)
                                return
                            // onError passes this call's local to failurePurchaseUsed.
                            failureResponse = resp
                            subscriber.onError(Throwable("failure"))
                        }

                        // Cache results emit without the destroy check or completion; after
                        // destroy, the observer's own check drops them.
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
                        view!!.failurePurchaseUsed(failureResponse!!)
                        view?.hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy)
                            return
                        // The purchase argument is passed through unchanged, next to the
                        // confirmation parsed from response.result.
                        view!!.successPurchaseUsed(response, ConfirmOnDialogRedeemModel.parse(response.result), purchase)
                        view?.hideProgress()
                    }
                })
    }

    override fun destroy() {
        destroy = true
        // After this call, no further progress or result callbacks reach the view, even for a
        // request already in flight.
        subscription?.unsubscribe()
    }

    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }

    override fun initView(view: PurchaseUsedMVP.View) {
        this.view = view
    }
}
