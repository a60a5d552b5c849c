/*
 * Presenter for the consent contract, built on RxJava 1. Each call first checks connectivity and
 * shows progress. It then builds an HttpRequest inside Observable.create, which runs on the io
 * scheduler and is observed on the main thread. The response listener parses the result JSON into
 * a model field before emitting, and the observer hands that field and the response to the view.
 * initView must come before any call, or the callbacks have no target.
 */
package com.pelleren.libs.kt_lang.pdpa

import android.content.Context
import com.pelleren.libs.models.papd_consent.PDPAConsentModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.utils.UserPref
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import com.google.gson.Gson
import rx.Observable
import rx.Observer
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class PDPAConsentPresenter: PDPAConsentMVP.PDPAConsentPresenter {

    /**
     * Set by initView. Until then it is null, and the ?. calls do nothing.
     */
    private var view: PDPAConsentMVP.ViewPDPAConsent? = null

    private val mContext: Context
    /**
     * Holds only the most recent call's subscription, since each call overwrites it, so destroy
     * unsubscribes that one alone.
     */
    private var subscription: Subscription? = null
    private var request: HttpRequest? = null

    /**
     * Checked by the listener callbacks, so a response that arrives after destroy is dropped
     * without emitting.
     */
    @JvmField
    var destroy = false

    /**
     * Filled from the get response before onNext, so the observer can pass the parsed model to the
     * view.
     */
    @JvmField
    var pdpaGetConsentModel: PDPAConsentModel? = null
    /**
     * Same role as pdpaGetConsentModel, for the set response.
     */
    @JvmField
    var pdpaSetConsentModel: PDPAConsentModel? = null

    constructor(mContext: Context) {
        this.mContext = mContext
    }

    /**
     * The request is disconnected first, then the flag is raised so late callbacks return early,
     * then the Rx chain is unsubscribed.
     */
    override fun destroy() {
        if (request != null) {
            request!!.disconnect()
        }
        destroy = true
        if (subscription != null) {
            subscription!!.unsubscribe()
        }
    }

    override fun callServiceGetPDPAConsent(urlBuzz: String) {
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
        } else {
            view?.showProgress()
            // A local per call, so two overlapping calls never share a failure body.
            var failureResponse: ResponseModel? = null
            val presenter = this
            // urlBuzz must end with a slash: a base "h/" yields "h/api/consent", while "h" would
            // yield "hapi/consent".
            val url = "${urlBuzz}api/consent"
            // Nothing runs until subscribe, and subscribeOn(io) moves this block off the main
            // thread.
            subscription = Observable.create { subscriber: Subscriber<in ResponseModel> ->
                val builder = HttpRequest.Builder()
                builder.with(mContext)
                builder.load(url)
                // The token is read at subscribe time, so it is the current stored value.
                builder.tokenHeader(UserPref.Get.tokenBuzz())
                builder.callback(object : ResponseListener() {
                    override fun successfully(response: ResponseModel?) {
                        if (presenter.destroy) {
                            return
                        }
                        // A null result gives Gson a null string, which yields a null model, and
                        // the view still receives the response.
                        pdpaGetConsentModel = Gson().fromJson(response?.result, PDPAConsentModel::class.java)
                        // Emits once and completes. onCompleted is empty, so the view is updated
                        // from onNext alone.
                        subscriber.onNext(response)
                        subscriber.onCompleted()
                    }

                    override fun failure(resp: ResponseModel?) {
                        // The base failure handling runs before the destroy check.
                        super.failure(resp)
                        if (presenter.destroy) {
                            return
                        }
                        // Stored before onError because the observer reads the failure body from
                        // this call's local, not from the Throwable.
                        failureResponse = resp
                        subscriber.onError(Throwable("failure"))
                    }
                })
                // Pinning is configured before build, the last builder call.
                builder.sslPinning()
                builder.build()
            }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<ResponseModel> {
                        override fun onCompleted() {

                        }

                        override fun onError(e: Throwable) {
                            // Get failures go through the same showFailureSetPDPAConsent callback
                            // that set failures use.
                            view!!.showFailureSetPDPAConsent(failureResponse!!)
                            view?.hideProgress()
                        }

                        override fun onNext(response: ResponseModel) {
                            // Progress is hidden after the view receives the result.
                            view!!.successGetPDPAConsent(response, pdpaGetConsentModel)
                            view?.hideProgress()
                        }
                    })
        }
    }

    override fun callServiceSetPDPAConsent(
            urlBuzz: String,
            termAndCondition: String?,
            dataPrivacy: String?,
            marketingOption: String?
    ) {
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
        } else {
            view?.showProgress()
            val presenter = this
            var failureResponse: ResponseModel? = null
            val url = "${urlBuzz}api/consent"

            // Only non-null fields become parts. If all three are null, the POST still goes out
            // with empty params.
            val params = HttpParams()
            if (termAndCondition != null) params.addPart("termandcondition", termAndCondition)
            if (dataPrivacy != null) params.addPart("dataprivacy", dataPrivacy)
            if (marketingOption != null) params.addPart("marketingoption", marketingOption)

            subscription = Observable.create { subscriber: Subscriber<in ResponseModel> ->
                val builder = HttpRequest.Builder()
                builder.with(mContext)
                builder.load(url)
                builder.tokenHeader(UserPref.Get.tokenBuzz())
                // Unlike the get call, this one sets POST and attaches the parts.
                builder.method(HttpRequest.HttpMethod.POST)
                builder.params(params)
                builder.callback(object : ResponseListener() {
                    override fun successfully(response: ResponseModel?) {
                        if (presenter.destroy) {
                            return
                        }
                        // Parsed before onNext for the same reason as in the get call.
                        pdpaSetConsentModel = Gson().fromJson(response?.result, PDPAConsentModel::class.java)
                        subscriber.onNext(response)
                        subscriber.onCompleted()
                    }

                    override fun failure(resp: ResponseModel?) {
                        super.failure(resp)
                        if (presenter.destroy) {
                            return
                        }
                        // Stored before onError, as in the get call.
                        failureResponse = resp
                        subscriber.onError(Throwable("failure"))
                    }
                })
                builder.sslPinning()
                builder.build()
            }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<ResponseModel> {
                        override fun onCompleted() {

                        }

                        override fun onError(e: Throwable) {
                            view!!.showFailureSetPDPAConsent(failureResponse!!)
                            view?.hideProgress()
                        }

                        override fun onNext(response: ResponseModel) {
                            // Passes the parsed set model, which may be null.
                            view!!.successSetPDPAConsent(response, pdpaSetConsentModel)
                            view?.hideProgress()
                        }
                    })
        }
    }

    /**
     * Replaces any earlier view, and null detaches it.
     */
    override fun initView(view: PDPAConsentMVP.ViewPDPAConsent?) {
        this.view = view
    }

    /**
     * Required by BasePresenter, and empty here.
     */
    override fun deviceAppId(deviceAppId: String?) {

    }
}
