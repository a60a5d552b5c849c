/*
 * Runs two network calls for the shipping screen: a POST that updates the shipping address, and a
 * post-code lookup by zip code. The parsed results go to an attached view. Each call checks
 * connectivity and shows progress, then wraps an HttpRequest listener in an Rx Observable that
 * runs on the io scheduler and delivers on the main thread. On success the response result is
 * parsed into a ProfileModel or a PostCodeModel list; on failure the stored ResponseModel goes to
 * the view. initView must run before any call, and destroy sets a flag that every callback checks
 * before it unsubscribes.
 */
package com.pelleren.libs.kt_lang.shipping

import android.content.Context

import com.pelleren.libs.models.address.PostCodeModel
import com.pelleren.libs.models.profile.ProfileModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs.bzbs
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener

import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class AddressPresenter(private val mContext : Context) : AddressMVP.Presenter {
    /**
     * Holds only the most recent call's subscription; a new call overwrites it, so destroy
     * unsubscribes just that one.
     */
    private var subscription: Subscription? = null
    /**
     * Once this is true, both the HTTP listeners and the Rx observers return early, so no view
     * method runs after destroy.
     */
    var destroy = false
    private var view : AddressMVP.View? = null
    /**
     * Stays null until deviceAppId is called, and is passed to appId as it stands when the request
     * is built.
     */
    private var deviceAppId : String?=null

    override fun callServiceUpdateShippingAddress(urlBzbs: String, tokenBzbs: String,params: HttpParams) {
        // With no network the view gets alertInternet and no progress is shown; view is
        // dereferenced with !! here, so initView must come first.
        if (!NetUtil.isNetworkAvailable(mContext)){
            view!!.alertInternet()
            return
        }
        view?.showProgress()
        // Captured so the anonymous listener and observer read the destroy flag of this presenter.
        val presenter = this
        // Local to this call, so each call keeps its own failure response.
        var failureResponse: ResponseModel? = null
        // The create block runs on Schedulers.io() once subscribe is called, so the request is
        // built off the main thread.
        subscription = Observable.create<ResponseModel> { subscriber ->
            HttpRequest.Builder()
                .with(mContext)
                .tokenHeader(tokenBzbs)
                .method(HttpRequest.HttpMethod.POST)
                .load(bzbs.updateShippingAddress(urlBzbs))
                .sslPinning()
                .params(params)
                .appId(deviceAppId)
                .callback(object : ResponseListener() {
                    override fun successfully(response: ResponseModel?) {
                        if (presenter.destroy) {
                            return
                        }
                        // hideProgress is done in onNext rather than on completion, because the
                        // observer's onCompleted is empty.
                        subscriber.onNext(response)
                        subscriber.onCompleted()
                    }

                    override fun failure(resp: ResponseModel?) {
                        super.failure(resp)
                        if (presenter.destroy) {
                            return
                        }
                        failureResponse = resp
                        // The Throwable only signals the error path; the failure details reach the
                        // view through failureResponse.
                        subscriber.onError(Throwable("failure"))
                    }
                }).build()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseModel> {
                override fun onError(e: Throwable) {
                    if (presenter.destroy) {
                        return
                    }
                    // This depends on the failure listener having stored failureResponse. Any other
                    // error path would reach here with it still null.
                    view!!.failureShippingAddress(failureResponse!!)
                    view?.hideProgress()
                }

                override fun onCompleted() {
                }

                override fun onNext(response: ResponseModel) {
                    if (presenter.destroy) {
                        return
                    }
                    // The response result is parsed into a ProfileModel and passed along with the
                    // raw response.
                    view!!.successShippingAddress(response,ProfileModel.parseProfile(response.result))
                    view?.hideProgress()
                }
            })
    }

    /**
     * Follows the same flow as the address update, but sets no POST method and no params; the zip
     * code goes into the URL built by bzbs.zipcode.
     */
    override fun callServiceZipCode(urlBzbs: String, tokenBzbs: String, zipCode: String) {
        if (!NetUtil.isNetworkAvailable(mContext)){
            view!!.alertInternet()
            return
        }
        view?.showProgress()
        val presenter = this
        var failureResponse: ResponseModel? = null
        subscription = Observable.create<ResponseModel> { subscriber ->
            HttpRequest.Builder()
                .with(mContext)
                .tokenHeader(tokenBzbs)
                .load(bzbs.zipcode(urlBzbs,zipCode))
                .sslPinning()
                .appId(deviceAppId)
                .callback(object : ResponseListener() {
                    override fun successfully(response: ResponseModel?) {
                        if (presenter.destroy) {
                            return
                        }
                        subscriber.onNext(response)
                        subscriber.onCompleted()
                    }

                    override fun failure(resp: ResponseModel?) {
                        super.failure(resp)
                        if (presenter.destroy) {
                            return
                        }
                        failureResponse = resp
                        subscriber.onError(Throwable("failure"))
                    }

                    // Cached data is emitted without completing the stream
                    override fun cache(response: ResponseModel?) {
                        // Each cached emission reaches onNext, so successZipCode and hideProgress
                        // can run more than once per call: for cached data, and again when
                        // successfully fires.
                        subscriber.onNext(response)
                    }
                }).build()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseModel> {
                override fun onError(e: Throwable) {
                    if (presenter.destroy) {
                        return
                    }
                    // Reads the response stored by the failure listener just before it called
                    // onError.
                    view!!.failureZipCode(failureResponse!!)
                    view?.hideProgress()
                }

                override fun onCompleted() {
                }

                override fun onNext(response: ResponseModel) {
                    if (presenter.destroy) {
                        return
                    }
                    // PostCodeModel.parseList turns the response result into the list passed to
                    // successZipCode.
                    view!!.successZipCode(response,PostCodeModel.parseList(response.result))
                    view?.hideProgress()
                }
            })
    }

    override fun initView(view: AddressMVP.View) {
        // Kept nullable, yet both service methods use it with !!, so it must be set before either
        // is called.
        this.view = view
    }

    override fun deviceAppId(deviceAppId:String){
        this.deviceAppId = deviceAppId
    }

    override fun destroy() {
        // The flag comes first because the listeners check it, so callbacks HttpRequest still
        // delivers return without emitting; unsubscribe then detaches the latest observer.
        destroy = true
        subscription?.unsubscribe()
    }
}
