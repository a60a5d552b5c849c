/*
 * Fetches a card's transaction history over HTTP and hands the result to the attached view.
 * Callers attach the view with initView and may set deviceAppId before calling
 * callServiceTransactionHistory. The request runs inside an Rx Observable on the io scheduler, and
 * results are delivered on the main thread. A failure stores its response in the shared response
 * field before signalling a generic Throwable, which lets onError pass that response to the view.
 * destroy raises a flag that the result callbacks check, and it also unsubscribes.
 */
package com.pelleren.libs.kt_lang.card.info_card

import android.content.Context
import com.pelleren.libs.models.history_payment.PaymentTransactionModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs.wallet
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.utils.UserPref
import com.pelleren.libs.utils.ValidateUtils
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class HistoryTransactionPresenter(private val mContext: Context) : HistoryTransactionMVP.Presenter {
    private var subscription: Subscription? = null
    /**
     * Set only by destroy(). Both the HTTP listener and the Rx observer return early once it is
     * true, so no view method runs after teardown.
     */
    var destroy: Boolean = false
    private var view: HistoryTransactionMVP.View? = null
    private var deviceAppId: String? = null
    /**
     * Carries the failed response from the listener's failure callback to onError, because the Rx
     * error itself holds only a plain Throwable.
     */
    var response: ResponseModel? = null
    private var url: String? = null


    override fun callServiceTransactionHistory(urlWallet: String, cardId: String, tokenWallet: String, type: String) {
        // With no network, the view is alerted and the method returns before the progress
        // indicator is shown or any state is cleared.
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        // Clears any response left over from an earlier failed call before the new request starts.
        response = null
        view?.showProgress()
        // A type that passes ValidateUtils.notEmptyOrNull becomes a query parameter. For example,
        // type "x" gives the base card URL plus "/history?type=x", and any other type gives the
        // base plus "/history".
        url = if (ValidateUtils.notEmptyOrNull(type)) {
            wallet.cardTransactionHistory(urlWallet, cardId) + "/history?type=" + type
        } else {
            wallet.cardTransactionHistory(urlWallet, cardId) + "/history"
        }

        subscription = Observable
                .create<ResponseModel> { subscriber ->
                    val builder = HttpRequest.Builder()
                    builder.with(mContext)
                    builder.tokenHeader(UserPref.Get.tokenWallet())
                    builder.load(url)
                    builder.callback(object : ResponseListener() {
                        override fun successfully(response: ResponseModel?) {
                            if (destroy) return
                            subscriber.onNext(response)
                            subscriber.onCompleted()
                        }

                        override fun failure(resp: ResponseModel?) {
                            super.failure(resp)
                            if (destroy) return
                            // Must be set before onError is signalled, because the observer reads
                            // this field when it reports the failure.
                            response = resp
                            subscriber.onError(Throwable("failure"))
                        }
                    })
                    builder.appId(deviceAppId)
                    builder.tokenHeader(tokenWallet)
                    builder.sslPinning()
                    builder.build()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {}
                    override fun onError(e: Throwable) {
                        if (destroy) return
                        // On failure the view is notified first and the progress indicator is
                        // hidden afterwards.
                        view?.failureTransactionHistory(response!!)
                        view?.hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        // The raw response is forwarded together with its result parsed into a
                        // list of history entries.
                        view?.successTransactionHistoryList(response, PaymentTransactionModel.parsePaymentTransactionModels(response.result))
                        view?.hideProgress()
                    }
                })
    }

    override fun destroy() {
        // The flag is raised before unsubscribing so that a callback already in progress still
        // sees it and returns.
        destroy = true
        subscription?.unsubscribe()
    }

    override fun deviceAppId(deviceAppId: String?) {
        // Stored here and sent via builder.appId on the next request.
        this.deviceAppId = deviceAppId
    }

    override fun initView(view: HistoryTransactionMVP.View?) {
        this.view = view
    }
}
