/*
 * Fetches a signed-in user's profile, a profile module, point balance and cart count from remote
 * endpoints, and reports each result to a ProfileMVP.View. Every call follows the same path: it
 * checks the network and token, shows progress, and wraps an HttpRequest.Builder listener in an Rx
 * Observable that is subscribed on the io scheduler and observed on the main thread. On success
 * the response is parsed and passed to a success method on the view. On failure the failure body,
 * parked in a call-local variable, goes to a failure method. The destroy flag and the subscription
 * field are shared by all calls, and initView and deviceAppId need to be called before any request
 * for the view and app id to take effect.
 */
package com.pelleren.libs.kt_lang.profile

import android.content.Context
import com.pelleren.libs.models.profile.AddCartModel
import com.pelleren.libs.models.profile.ProfileModel
import com.pelleren.libs.models.profile.PointModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.utils.UserPref
import com.pelleren.libs.utils.ValidateUtils
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import java.io.File
import rx.Observable
import rx.Observer
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The Context is used both for the connectivity check and as the first argument of every
 * HttpRequest.Builder.
 */
class ProfilePresenter(private val mContext: Context): ProfileMVP.Presenter {
    /**
     * Each call overwrites this field, so destroy() unsubscribes only the most recently started
     * request.
     */
    private var subscription: Subscription? = null
    /**
     * Checked in both the HTTP listener callbacks and the Rx observer callbacks, so a response
     * arriving after destroy() reaches neither the subscriber nor the view.
     */
    private var destroy = false
    private var view: ProfileMVP.View? = null
    /**
     * Read inside the Observable.create lambda, that is, when the request builder runs on
     * subscription rather than when a call method is entered.
     */
    private var deviceAppId: String? = null

    /**
     * Delegates with no params, so the request keeps the builder's default method and sends no
     * image.
     */
    override fun callServiceProfile(urlBuzz: String, tokenBuzz: String?){
        callServiceProfile(urlBuzz, tokenBuzz, null)
    }
    /**
     * Passing non-null params turns the request into a POST. No image is attached on this path.
     */
    fun callServiceProfile(urlBuzz: String, tokenBuzz: String?, params: HttpParams?){
        callServiceProfile(urlBuzz, tokenBuzz, params, null, null)
    }
    /**
     * Full form. Both short overloads end up here with null for the values they omit.
     */
    fun callServiceProfile(urlBuzz: String, tokenBuzz: String?, params: HttpParams?, keyImage: String?, fileImage: String?){
        // When offline, only the alert is shown: no progress indicator and no request.
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        // A null or empty token returns silently, without an alert or progress, so the view
        // receives no callback at all.
        if (tokenBuzz.isNullOrEmpty()) return
        // onError reads the failure body from failureResponse, which belongs to this call only.
        var failureResponse: ResponseModel? = null
        // Progress is hidden again in onNext or onError. If destroy was set first, both return
        // early and leave it shown.
        view?.showProgress()
        // The lambda runs once per subscription, on the io thread because of subscribeOn below,
        // and emits at most one response.
        val observableList = Observable.create<ResponseModel> { subscriber: Subscriber<in ResponseModel> ->
            val builder: HttpRequest.Builder = HttpRequest.Builder(mContext, UrlStampWalletBzbs.bzbs.profile(urlBuzz), object : ResponseListener() {
                // Emits the single response and then completes, so onCompleted always follows
                // onNext.
                override fun successfully(response: ResponseModel?) {
                    if (destroy) return
                    subscriber.onNext(response)
                    subscriber.onCompleted()
                }

                // super.failure runs before the destroy check, so the base listener's handling
                // still happens after destroy().
                override fun failure(resp: ResponseModel?) {
                    super.failure(resp)
                    if (destroy) return
                    // onError only receives a generic Throwable, so the failure body is parked in
                    // this call's failureResponse here and read back by the observer's onError.
                    // failure() names its own parameter resp, so this assignment writes the
                    // captured local.
                    failureResponse = resp
                    // The message is only a marker. The observer ignores e and reads
                    // failureResponse instead.
                    val e = Throwable("failure")
                    subscriber.onError(e)
                }
            })
            // Every request carries the stored app id, the bearer token and pinning, whatever the
            // endpoint.
            builder.appId(deviceAppId)
            builder.tokenHeader(tokenBuzz)
            builder.sslPinning()
            if (params != null) {
                builder.params(params)
                builder.method(HttpRequest.HttpMethod.POST)
            }
            // An image is attached only when both the key and the path are non-empty. The path is
            // wrapped in a File without checking that it exists.
            if (ValidateUtils.notEmptyOrNull(keyImage) && ValidateUtils.notEmptyOrNull(fileImage)) {
                builder.postImage(keyImage, File(fileImage))
            }
            // Called last, after every option above is applied to the builder.
            builder.build()
        }
        // observeOn moves the observer callbacks to the main thread, where the view methods are
        // invoked.
        subscription = observableList.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<ResponseModel> {
                // Left empty because onNext already does all the success work.
                override fun onCompleted() {

                }

                override fun onError(e: Throwable) {
                    if (destroy) return
                    if (view != null) {
                        // If the listener reported failure(null), failureResponse stays null and
                        // the view only has its progress hidden.
                        failureResponse?.let { view!!.failureProfile(it) }
                    }
                    view?.hideProgress()
                }

                override fun onNext(response: ResponseModel) {
                    if (destroy) return
                    // The profile is parsed from response.result before progress is hidden, and
                    // the view gets both the raw response and the parsed model.
                    val mProfile = ProfileModel.parseProfile(response.result)
                    view?.hideProgress()
                    if (view != null) {
                        view!!.successProfile(response, mProfile)
                    }
                }
            })
    }
    /**
     * Same flow as callServiceProfile, but the URL is built from both urlBuzz and moduleName.
     */
    fun callServiceProfileModule(urlBuzz: String, tokenBuzz: String?, moduleName: String?){
        callServiceProfileModule(urlBuzz, tokenBuzz, moduleName, null)
    }
    fun callServiceProfileModule(urlBuzz: String, tokenBuzz: String?, moduleName: String?, params: HttpParams?){
        callServiceProfileModule(urlBuzz, tokenBuzz, moduleName, params, null, null)
    }
    /**
     * Only the profileModule URL differs from the profile call. Success and failure go to the same
     * successProfile and failureProfile view methods.
     */
    fun callServiceProfileModule(urlBuzz: String, tokenBuzz: String?, moduleName: String?, params: HttpParams?, keyImage: String?, fileImage: String?){
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        if (tokenBuzz.isNullOrEmpty()) return
        // Each call gets its own holder, so overlapping requests cannot read each other's failure
        // body.
        var failureResponse: ResponseModel? = null
        view?.showProgress()
        val observableList = Observable.create<ResponseModel> { subscriber: Subscriber<in ResponseModel> ->
            val builder: HttpRequest.Builder = HttpRequest.Builder(mContext, UrlStampWalletBzbs.bzbs.profileModule(urlBuzz, moduleName), object : ResponseListener() {
                override fun successfully(response: ResponseModel?) {
                    if (destroy) return
                    subscriber.onNext(response)
                    subscriber.onCompleted()
                }

                override fun failure(resp: ResponseModel?) {
                    super.failure(resp)
                    if (destroy) return
                    failureResponse = resp
                    val e = Throwable("failure")
                    subscriber.onError(e)
                }
            })
            builder.appId(deviceAppId)
            builder.tokenHeader(tokenBuzz)
            builder.sslPinning()
            if (params != null) {
                builder.params(params)
                builder.method(HttpRequest.HttpMethod.POST)
            }
            if (ValidateUtils.notEmptyOrNull(keyImage) && ValidateUtils.notEmptyOrNull(fileImage)) {
                builder.postImage(keyImage, File(fileImage))
            }
            builder.build()
        }
        subscription = observableList.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<ResponseModel> {
                override fun onCompleted() {

                }

                override fun onError(e: Throwable) {
                    if (destroy) return
                    if (view != null) {
                        failureResponse?.let { view!!.failureProfile(it) }
                    }
                    view?.hideProgress()
                }

                override fun onNext(response: ResponseModel) {
                    if (destroy) return
                    val mProfile = ProfileModel.parseProfile(response.result)
                    view?.hideProgress()
                    if (view != null) {
                        view!!.successProfile(response, mProfile)
                    }
                }
            })
    }

    /**
     * The request takes no params or image and always uses the builder's default method.
     */
    override fun callServiceMyPoint(urlBuzz: String, tokenBuzz: String?) {
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        if (tokenBuzz.isNullOrEmpty()) return
        var failureResponse: ResponseModel? = null
        view?.showProgress()
        val observableList = Observable.create<ResponseModel> { subscriber: Subscriber<in ResponseModel> ->
            val builder: HttpRequest.Builder = HttpRequest.Builder(mContext, UrlStampWalletBzbs.bzbs.myPoints(urlBuzz), object : ResponseListener() {
                override fun successfully(response: ResponseModel?) {
                    if (destroy) return
                    subscriber.onNext(response)
                    subscriber.onCompleted()
                }

                override fun failure(resp: ResponseModel?) {
                    super.failure(resp)
                    if (destroy) return
                    failureResponse = resp
                    val e = Throwable("failure")
                    subscriber.onError(e)
                }
            })
            builder.appId(deviceAppId)
            builder.tokenHeader(tokenBuzz)
            builder.sslPinning()
            builder.build()
        }
        subscription = observableList.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<ResponseModel> {
                override fun onCompleted() {

                }

                override fun onError(e: Throwable) {
                    if (destroy) return
                    // Unlike the profile calls, progress is hidden before the failure callback is
                    // delivered.
                    view?.hideProgress()
                    if (view != null) {
                        failureResponse?.let { view!!.failureMyPoint(it) }
                    }
                }

                override fun onNext(response: ResponseModel) {
                    if (destroy) return
                    val model = PointModel.parseItem(response.result)
                    // The parsed points are saved to UserPref before the view check, so they are
                    // stored even when no view is attached.
                    UserPref.Put.point(model)
                    view?.hideProgress()
                    if (view != null) {
                        view!!.successMyPoint(response, model)
                    }
                }
            })
    }

    /**
     * Cart count request, built exactly like the points request apart from the URL and the view
     * callbacks.
     */
    override fun callServiceMyCountCart(urlBuzz: String, tokenBuzz: String?) {
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        if (tokenBuzz.isNullOrEmpty()) return
        var failureResponse: ResponseModel? = null
        view?.showProgress()
        val observableList = Observable.create<ResponseModel> { subscriber: Subscriber<in ResponseModel> ->
            val builder: HttpRequest.Builder = HttpRequest.Builder(mContext, UrlStampWalletBzbs.bzbs.myCountCart(urlBuzz), object : ResponseListener() {
                override fun successfully(response: ResponseModel?) {
                    if (destroy) return
                    subscriber.onNext(response)
                    subscriber.onCompleted()
                }

                override fun failure(resp: ResponseModel?) {
                    super.failure(resp)
                    if (destroy) return
                    failureResponse = resp
                    val e = Throwable("failure")
                    subscriber.onError(e)
                }
            })
            builder.appId(deviceAppId)
            builder.tokenHeader(tokenBuzz)
            builder.sslPinning()
            builder.build()
        }
        subscription = observableList.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<ResponseModel> {
                override fun onCompleted() {

                }

                override fun onError(e: Throwable) {
                    if (destroy) return
                    if (view != null) {
                        failureResponse?.let { view!!.failureMyCountCart(it) }
                    }
                    view?.hideProgress()
                }

                override fun onNext(response: ResponseModel) {
                    if (destroy) return
                    // The model is parsed only when a view is attached. Progress is hidden
                    // afterwards in either case.
                    if (view != null) {
                        val model: AddCartModel = AddCartModel.parseItem(response.result)
                        view!!.successMyCountCart(response, model)
                    }
                    view?.hideProgress()
                }
            })
    }

    /**
     * The flag is set before unsubscribing, so listener callbacks already under way are dropped as
     * well. The view reference is kept.
     */
    override fun destroy() {
        destroy = true
        subscription?.unsubscribe()
    }

    /**
     * Stored for later requests. A value set after a request has started only applies if that
     * request's builder has not run yet.
     */
    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }

    /**
     * Until this is called, view is null: progress, alerts and results are skipped, though points
     * are still saved to UserPref.
     */
    override fun initView(view: ProfileMVP.View) {
        this.view = view
    }
}
