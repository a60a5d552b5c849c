/*
 * Sends two POST requests for a login screen, one with username and password and one with serial
 * and IMEI values passed through EDHelper.ecpPost. Each call wraps the callback-based HttpRequest
 * in an Rx Observable that runs on an io thread and delivers to the main thread, where the view
 * gets showProgress, a result callback and hideProgress. initView must come before either call,
 * and deviceAppId is read when the request is built. destroy raises a flag that every Rx callback
 * and the success and failure listeners check, and it unsubscribes the latest call.
 */
package com.samsung.privilege.service.login

import android.content.Context
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.utils.UserPref
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import com.samsung.privilege.R
import com.samsung.privilege.utils.EDHelper
import com.samsung.privilege.utils.Pref
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class LoginSCSPresenter(private val mContext: Context): LoginSCSMVP.Presenter {

    private var view: LoginSCSMVP.View? = null

    private var deviceAppId: String? = null
    private var subscription: Subscription? = null
    /**
     * Once true, every Rx callback and the success and failure listeners return early, so none of
     * them reach the subscriber or the view.
     */
    var destroy:Boolean = false

    override fun initView(view: LoginSCSMVP.View) {
        this.view = view
    }

    override fun callServiceLoginSCS(username: String, password: String) {
        // With no network the view is alerted and nothing is sent; view!! throws if initView was
        // never called.
        if (!NetUtil.isNetworkAvailable(mContext)) {
            this.view!!.alertInternet()
            return
        }
        val params = HttpParams()
        params.addPart("username", username)
        params.addPart("password", password)
        // The appid part is the facebook_app_id string resource.
        params.addPart("appid", mContext.getString(R.string.facebook_app_id))

        // Filled by the failure listener so that onError, which only gets a generic Throwable, can
        // pass the server's response to the view.
        var failureResponse: ResponseModel? = null
        view?.showProgress()
        // Only the latest call's subscription is kept; a second call overwrites it, so destroy
        // unsubscribes only that one.
        subscription = Observable.create<ResponseModel> { subscriber ->
            val builder = HttpRequest.Builder()
            builder.with(mContext)
            builder.tokenHeader(UserPref.Get.tokenBuzz())
            builder.load("https://api.rewards.example/modules/samsung/imei/login")
            builder.sslPinning()
            builder.params(params)
            builder.method(HttpRequest.HttpMethod.POST)
            builder.appId(deviceAppId)
            builder.callback(object : ResponseListener() {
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
                    // If resp is null, failureResponse stays null, and onError sends no result to
                    // the view but still hides the progress.
                    subscriber.onError(Throwable("failure"))
                }

                // A cached response is emitted without completing and without the destroy check,
                // so a cache hit followed by a network success reaches onNext twice and the view
                // gets two success results.
                override fun cache(response: ResponseModel?) {
                    subscriber.onNext(response)
                }
            })
            builder.build()

        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                object : Observer<ResponseModel> {
                    override fun onError(e: Throwable) {
                        if (destroy)
                            return
                        failureResponse?.let { view!!.resultLoginSCS(false, it) }
                        view?.hideProgress()
                    }

                    // Any emitted response, cached or fresh, counts as a success.
                    override fun onNext(response: ResponseModel) {
                        if (destroy)
                            return
                        view!!.resultLoginSCS(true, response)
                        view?.hideProgress()
                    }

                    override fun onCompleted() {

                    }
                }
        )

    }

    override fun callServiceLog() {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            this.view!!.alertInternet()
            return
        }
        val params = HttpParams()
        // Only success or failure reaches the view; the response body is not read.
        params.addPart("serial", EDHelper.ecpPost(Pref.get.serial()))
        params.addPart("imei", EDHelper.ecpPost(Pref.get.imei()))
        params.addPart("appid", mContext.getString(R.string.facebook_app_id))

        view?.showProgress()
        subscription = Observable.create<ResponseModel> { subscriber ->
            val builder = HttpRequest.Builder()
            builder.with(mContext)
            builder.tokenHeader(UserPref.Get.tokenBuzz())
            builder.load("https://api.rewards.example/modules/samsung/log/serial")
            builder.params(params)
            builder.sslPinning()
            builder.method(HttpRequest.HttpMethod.POST)
            builder.appId(deviceAppId)
            builder.callback(object : ResponseListener() {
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
                    // Unlike login, no failure response is kept, since resultLog takes only a
                    // flag.
                    subscriber.onError(Throwable("failure"))
                }

                override fun cache(response: ResponseModel?) {
                    subscriber.onNext(response)
                }
            })
            builder.build()

        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                object : Observer<ResponseModel> {
                    override fun onError(e: Throwable) {
                        if (destroy)
                            return
                        view!!.resultLog(false)
                        view?.hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy)
                            return
                        view!!.resultLog(true)
                        view?.hideProgress()
                    }

                    override fun onCompleted() {

                    }
                }
        )

    }

    /**
     * The flag is set before unsubscribing; unsubscribing adds no cancellation for the request
     * here, so the flag is what stops its later callbacks from emitting.
     */
    override fun destroy() {
        destroy = true
        subscription?.unsubscribe()
    }

    /**
     * Stored for later calls; each request reads it when its builder runs.
     */
    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }
}
