/*
 * Checks a payment's status by code over HTTP and reports the result to the attached view. The
 * request runs in an Rx Observable on the io scheduler, and results are delivered on the main
 * thread. A failure places its response in the response field so that onError can pass it on.
 * destroy sets a flag that every result callback checks and unsubscribes the request.
 */
package com.pelleren.libs.kt_lang.card.info_card

import android.content.Context
import com.pelleren.libs.models.card.ResultCheckStatusModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs.stamp
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class InfoCardPresenter(private val mContext: Context) : InfoCardMVP.Presenter {
    private var subscription: Subscription? = null
    var destroy: Boolean = false
    private var view: InfoCardMVP.View? = null
    /**
     * Filled by the listener's failure callback and read by onError. It is not reset when a new
     * call starts.
     */
    var response: ResponseModel? = null

    override fun callCheckPaymentStatus(urlWallet: String, tokenWallet: String, code: String) {
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            // When there is no network, the method returns right after alerting, so the progress
            // indicator is never shown.
            view?.alertInternet()
            return
        }
        view?.showProgress()
        // The status URL is built from the wallet base URL and the given code.
        val url = stamp.statusCardInfo(urlWallet, code)
        subscription = Observable.create<ResponseModel> { subscriber ->
            val builder = HttpRequest.Builder(mContext, url, object : ResponseListener() {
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
                        // Unlike the history presenter, this one hides progress before telling the
                        // view about the failure.
                        view?.hideProgress()
                        view?.failureCheckPaymentStatus(response!!)
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        view?.hideProgress()
                        // The response result is parsed into a ResultCheckStatusModel before it is
                        // passed to the view.
                        view?.successCheckPaymentStatus(response, ResultCheckStatusModel.parseCheckStatuc(response.result))
                    }
                })
    }

    override fun destroy() {
        destroy = true
        subscription?.unsubscribe()
    }

    /**
     * This presenter ignores the device app id, and its request sends no app id.
     */
    override fun deviceAppId(deviceAppId: String?) {}

    /**
     * Only sets the view reference. Calls made before this point reach no view.
     */
    override fun initView(view: InfoCardMVP.View) {
        this.view = view
    }
}
