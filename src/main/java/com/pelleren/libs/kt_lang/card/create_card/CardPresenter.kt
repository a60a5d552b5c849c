/*
 * Creates a wallet member card and verifies card authentication by sending POST requests to wallet
 * URLs, then reports to a CardMVP.View. Each call checks the network, shows progress and clears
 * the stored failure body. It then builds the request inside an RxJava Observable on the io
 * scheduler, and the listener callbacks feed onNext or onError on the main thread. Successful
 * bodies are parsed with Gson into CreateCardModel and kept in card; failures pass the body saved
 * in response to the view. Progress is hidden on both outcomes, and destroy sets the flag that
 * makes every later callback return early.
 */
package com.pelleren.libs.kt_lang.card.create_card

import android.content.Context
import com.pelleren.libs.models.card.CreateCardModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs.wallet
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.utils.UserPref
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import com.google.gson.Gson
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CardPresenter(private val mContext: Context) : CardMVP.Presenter {
    private var subscription: Subscription? = null
    private var view: CardMVP.View? = null
    private var deviceAppId: String? = null
    /**
     * Last card parsed from a successful verify or create response; each success overwrites it.
     */
    private var card: CreateCardModel? = null
    /**
     * Failure body of the current request. It is cleared before each call and set by failure;
     * onError passes it to the view only when it is set.
     */
    var response: ResponseModel? = null
    /**
     * Public flag set by destroy; each callback checks it and returns without touching the
     * subscriber or the view.
     */
    var destroy: Boolean = false


    override fun callVerifyAuthenMemberCard(urlWallet: String) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        view?.showProgress()
        // Cleared so that a body left over from an earlier call cannot be reported for this one.
        response = null
        subscription = Observable.create<ResponseModel> { subscriber ->
            val builder = HttpRequest.Builder()
            builder.with(mContext)
            // The wallet token is read from UserPref on the io thread when the request is built,
            // not when this method is entered.
            builder.tokenHeader(UserPref.Get.tokenWallet())
            builder.load(wallet.verifyAuthenCard(urlWallet))
            builder.method(HttpRequest.HttpMethod.POST)
            builder.callback(object : ResponseListener() {

                override fun successfully(response: ResponseModel?) {
                    if (destroy) return
                    subscriber.onNext(response)
                    subscriber.onCompleted()
                }

                override fun failure(resp: ResponseModel?) {
                    super.failure(resp)
                    if (destroy) return
                    // Saved before onError so the main-thread handler can pass on the body; the
                    // Throwable carries only the text "failure".
                    response = resp
                    subscriber.onError(Throwable("failure"))
                }
            })
            builder.appId(deviceAppId)
            builder.sslPinning()
            builder.build()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseModel> {
                override fun onError(e: Throwable) {
                    if (destroy) return
                    // With no saved body the view gets no failure callback, but progress is still
                    // hidden on the next line.
                    response?.let { view!!.verifyAuthenCardFailure(it) }
                    view?.hideProgress()
                }

                override fun onNext(result: ResponseModel) {
                    if (destroy) return
                    // The body is parsed into card, yet verifyAuthenCardSuccess receives only the
                    // raw response.
                    card = Gson().fromJson(result.result, CreateCardModel::class.java)
                    view!!.verifyAuthenCardSuccess(result)
                    view?.hideProgress()
                }

                // Completion needs no work, because onNext has already updated the view.
                override fun onCompleted() {}


            })
    }

    override fun callCreateCard(urlWallet: String, issuer: String) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        view?.showProgress()
        response = null
        subscription = Observable.create<ResponseModel> { subscriber ->
            val params = HttpParams()
            // Device details come from UserPref and are read on the io thread when the request is
            // built, sent alongside the issuer argument.
            params.addPart("imei", UserPref.Get.imei())
            params.addPart("issuer", issuer)
            params.addPart("os", UserPref.Get.os())
            params.addPart("platform", UserPref.Get.platform())
            params.addPart("carrier", UserPref.Get.carrier())

            val builder = HttpRequest.Builder()
            builder.with(mContext)
            builder.tokenHeader(UserPref.Get.tokenWallet())
            builder.params(params)
            builder.load(wallet.createCard(urlWallet))
            builder.method(HttpRequest.HttpMethod.POST)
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
            builder.appId(deviceAppId)
            builder.sslPinning()
            builder.build()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseModel> {
                override fun onError(e: Throwable) {
                    if (destroy) return
                    response?.let { view!!.createCardFailure(it) }
                    view?.hideProgress()
                }

                override fun onNext(result: ResponseModel) {
                    if (destroy) return
                    card = Gson().fromJson(result.result, CreateCardModel::class.java)
                    // card was just assigned by Gson, so the success callback gets the freshly
                    // parsed model.
                    view!!.createCardSuccess(result, card!!)
                    view?.hideProgress()
                }

                override fun onCompleted() {}


            })
    }


    override fun destroy() {
        // The flag is set before unsubscribing, so any listener callback still in flight returns
        // early.
        destroy = true
        subscription?.unsubscribe()
    }

    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }

    override fun initView(view: CardMVP.View) {
        this.view = view
    }
}
