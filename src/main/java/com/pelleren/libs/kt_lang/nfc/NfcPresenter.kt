/*
 * Handles the result of scanning an NFC tag. callServiceNFC posts the tag token to the NFC
 * endpoint inside an Rx Observable that runs on the io scheduler and is observed on the main
 * thread. handlerNFC then turns the parsed reply into one View callback. initView and deviceAppId
 * should be set before calling, because the view receives progress and results and the app id goes
 * into the request. destroy stops later replies from reaching the subscriber.
 */
package com.pelleren.libs.kt_lang.nfc

import android.content.Context
import com.pelleren.libs.models.nfc.NFCModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.utils.ValidateUtils
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

internal class NfcPresenter(private val mContext: Context) : NfcMVP.Presenter {

    /**
     * Set by destroy; the HTTP listener checks it so a reply arriving after teardown emits nothing
     * to the subscriber.
     */
    var destroy = false

    private var view: NfcMVP.View? = null
    private var deviceAppId: String? = null
    private var httpRequest: HttpRequest.Builder? = null
    private var subscription: Subscription? = null
    /**
     * Holds the failure reply because onError only receives a Throwable; it is cleared at the
     * start of each call so an old failure is never reported for a new request.
     */
    private var response: ResponseModel? = null

    override fun callServiceNFC(urlBzbs: String, tokenBzbs: String, code: String) {
        // Without a network the request is skipped and no progress is shown.
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        response = null
        val params = HttpParams().apply {
            addPart("nfc_token", code)
        }
        view?.showProgress()
        subscription = Observable.create<ResponseModel> { subscriber ->
            HttpRequest.Builder().apply {
                with(mContext)
                load(UrlStampWalletBzbs.bzbs.nfc(urlBzbs))
                method(HttpRequest.HttpMethod.POST)
                sslPinning()
                tokenHeader(tokenBzbs)
                appId(deviceAppId)
                params(params)
                callback(object : ResponseListener() {
                    override fun successfully(response: ResponseModel?) {
                        if (destroy) return
                        subscriber.onNext(response)
                        subscriber.onCompleted()
                    }

                    override fun failure(resp: ResponseModel?) {
                        super.failure(resp)
                        if (destroy) return
                        // Stores the reply before signalling the error so onError can pass it on;
                        // the Throwable itself carries no data.
                        response = resp
                        subscriber.onError(Throwable("failure"))
                    }
                })
                httpRequest = this
            }.build()
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {

                    override fun onCompleted() {
                        // Completion follows onNext, which has already run handlerNFC, so the
                        // subscription is only released here.
                        subscription?.unsubscribe()
                    }

                    override fun onError(e: Throwable) {
                        // response is the field set in failure, so the view gets the server's
                        // failure reply with no parsed model and reports type None.
                        handlerNFC(response, null)
                    }

                    override fun onNext(response: ResponseModel) {
                        // The parameter shadows the field, so this parses the successful reply and
                        // not any stored failure.
                        val objResult = NFCModel.parse(response.result)
                        handlerNFC(response, objResult)
                    }
                })
    }

    private fun handlerNFC(response: ResponseModel?, nfc: NFCModel?) {
        view?.hideProgress()
        if (nfc != null) {
            val plans = nfc.plans
            val nfc_info = nfc.nfc_info
            val location_id = nfc.location_id

            // Only the first plan is used; a null or empty plan list, or a first plan with no
            // type, falls through to the None failure at the end.
            if (plans != null && ValidateUtils.sizeOf(plans) > 0) {
                val bean = plans[0]
                val type = bean.type
                if (type != null) {
                    when (type) {
                        "openapp" -> {
                            view?.responseOpenAppNFC(response)
                            return
                        }
                        "redeem" -> {
                            // A redeem plan whose campaignId fails notEmptyOrNull reports failure
                            // type Redeem; campaign, link and video plans check their field the
                            // same way.
                            if (ValidateUtils.notEmptyOrNull(bean.campaignId)) {
                                view?.responseRedeemNFC(response, bean.campaignId, nfc_info, location_id)
                            } else {
                                view?.responseFailureNFC(response, NfcMVP.NFCCampaignType.Redeem)
                            }
                            return
                        }
                        "campaign" -> {
                            if (ValidateUtils.notEmptyOrNull(bean.campaignId)) {
                                view?.responseCampaignNFC(response, bean.campaignId)
                            } else {
                                view?.responseFailureNFC(response, NfcMVP.NFCCampaignType.Campaign)
                            }
                            return
                        }
                        "link", "video" -> {
                            if (ValidateUtils.notEmptyOrNull(bean.url)) {
                                view?.responseLinkOrVideoNFC(response, bean.url)
                            } else {
                                view?.responseFailureNFC(response, NfcMVP.NFCCampaignType.linkOrVideo)
                            }
                            return
                        }
                        "ads" -> {
                            view?.responseAdsNFC(response)
                            return
                        }
                        "post" -> {
                            view?.responsePostNFC(response)
                            return
                        }
                        "share" -> {
                            view?.responseShareNFC(response)
                            return
                        }
                        "checkin" -> {
                            view?.responseCheckinNFC(response)
                            return
                        }
                    }
                    // A type that matches no branch reports failure with the default type None and
                    // returns, so the final call below is not reached.
                    view?.responseFailureNFC(response)
                    return
                }
            }
        }
        // Only a model that reached no callback above reports None here, so a parsed model never
        // gets two failure callbacks.
        view?.responseFailureNFC(response, NfcMVP.NFCCampaignType.None)
    }

    override fun destroy() {
        // Sets the flag first so a reply already in flight is dropped in the listener, then
        // unsubscribes to stop delivery to the observer.
        destroy = true
        subscription?.unsubscribe()
    }

    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }

    override fun initView(view: NfcMVP.View?) {
        this.view = view
    }
}
