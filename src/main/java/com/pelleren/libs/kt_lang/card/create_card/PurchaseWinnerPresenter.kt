/*
 * Requests the winner result for a purchase and gives the view the response, a PostWinnerModel
 * parsed from its result and the same purchase. The call checks the network, shows progress and
 * wraps a callback request in an Observable run on io and observed on main. A destroy flag plus
 * unsubscribe stops delivery. initView and deviceAppId should be set before calling.
 */
package com.pelleren.libs.kt_lang.card.create_card

import android.content.Context
import com.pelleren.libs.models.purchase.PostWinnerModel
import com.pelleren.libs.models.purchase.PurchaseModel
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

@Suppress("DEPRECATION")
class PurchaseWinnerPresenter(private val mContext: Context) : PurchaseWinnerMVP.Presenter {
    /**
     * Holds only the latest request, which destroy cancels.
     */
    private var subscription: Subscription? = null
    /**
     * Checked in the success and failure callbacks and in the observer, so results after destroy
     * never reach the view.
     */
    var destroy = false
    private var deviceAppId: String? = null

    private var view: PurchaseWinnerMVP.View? = null

    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }

    /**
     * Builds the URL from the purchase id converted to a string; no method and no params are set
     * on this request.
     */
    override fun callServicePurchaseWinner(urlBzbs: String, tokenBzbs: String, purchase: PurchaseModel) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        view?.showProgress()
        // Filled by the failure callback so onError can hand the view the server response instead
        // of the generic Throwable.
        var failureResponse: ResponseModel? = null
        subscription = Observable.create(Observable.OnSubscribe<ResponseModel> { subscriber ->
            HttpRequest.Builder().with(mContext)
                    .tokenHeader(tokenBzbs)
                    .load(UrlStampWalletBzbs.bzbs.purchaseVerify(urlBzbs, purchase.id.toString()))
                    .sslPinning()
                    .appId(deviceAppId)
                    .callback(object : ResponseListener() {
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
                            subscriber.onError(Throwable("failure"))
                        }

                        // Emits a cached response without completing, so successPurchaseWinner can
                        // run again when the network result arrives.
                        override fun cache(response: ResponseModel?) {
                            subscriber.onNext(response)
                        }
                    })
                    .build()
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        if (destroy)
                            return
                        view?.failurePurchaseWinner(failureResponse!!)
                        view?.hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy)
                            return
                        // PostWinnerModel is parsed from response.result on the main thread, after
                        // the destroy check; the original purchase is passed back unchanged.
                        view?.successPurchaseWinner(response, PostWinnerModel.parse(response.result), purchase)
                        view?.hideProgress()

                    }
                })
    }


    /**
     * The flag is set before unsubscribing so callbacks already queued on the main thread return
     * early.
     */
    override fun destroy() {
        destroy = true
        subscription?.unsubscribe()
    }

    override fun initView(view: PurchaseWinnerMVP.View) {
        this.view = view
    }
}
