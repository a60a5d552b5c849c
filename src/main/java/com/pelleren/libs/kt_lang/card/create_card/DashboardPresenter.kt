/*
 * Fetches custom dashboard data and passes it to an attached view, with progress shown around each
 * request. Each call wraps an HttpRequest callback in an RxJava Observable: the request is built
 * on an io thread, its success, cache and failure callbacks feed the subscriber, and the
 * main-thread observer parses results into DashboardModel lists or hands the failing response to
 * the view. The view and device app id must be set through initView and deviceAppId before a call.
 * destroy raises a flag that stops the view from receiving later results and unsubscribes the
 * latest request.
 */
package com.pelleren.libs.kt_lang.card.create_card

import android.content.Context
import com.pelleren.libs.models.dashboard.DashboardModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.utils.UserPref
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * mContext is used both for the network check and as the context given to each HttpRequest.
 */
class DashboardPresenter(private val mContext: Context) : DashboardMVP.Presenter{
    /**
     * Holds only the subscription from the most recent call, and that is the one destroy
     * unsubscribes.
     */
    private var subscription: Subscription? = null
    private var view: DashboardMVP.View? = null
    private var httpRequest: HttpRequest? = null
    /**
     * Set through deviceAppId and sent as the app id on each request built afterwards; it stays
     * null until that setter is called.
     */
    private var deviceAppId: String? = null
    /**
     * Public flag set by destroy; once it is true the network callbacks and the observer callbacks
     * return early, so no view method runs after teardown even if a response arrives late.
     */
    var destroy = false


    override fun callServiceDashboardCustom(urlBzbs: String, appName: String, locale: String?) {
        // The view is alerted when there is no network, but the method does not return, so
        // progress is still shown and the request is still built.
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
        }
        view?.showProgress()
        // The local failureResponse declared below is captured only by this call's closures, so a
        // second call cannot overwrite the value that this call's onError reads, unlike the shared
        // response field.
        response = null
        var failureResponse: ResponseModel? = null
        // subscribeOn runs the OnSubscribe body, which builds and starts the request, on an io
        // thread; observeOn moves every Observer callback onto the Android main thread.
        subscription =
                Observable.create(Observable.OnSubscribe<ResponseModel> { subscriber ->
                    httpRequest = HttpRequest.Builder()
                            .with(mContext)
                            .load(UrlStampWalletBzbs.bzbs.dashboardCustom(urlBzbs, appName, locale))
                            .sslPinning()
                            .cache()
                            .appId(deviceAppId)
                            .tokenHeader(UserPref.Get.tokenBuzz())
                            .callback(object : ResponseListener() {
                                override fun successfully(response: ResponseModel?) {
                                    if (destroy) {
                                        return
                                    }
                                    // onNext followed by onCompleted ends the stream, which is why
                                    // the observer's onCompleted is left empty.
                                    subscriber?.onNext(response)
                                    subscriber?.onCompleted()
                                }

                                override fun failure(resp: ResponseModel?) {
                                    super.failure(resp)
                                    if (destroy) {
                                        return
                                    }
                                    // This is stored before onError so the main-thread observer
                                    // can read it. onError reads the per-call copy.
                                    failureResponse = resp
                                    response = resp
                                    // The Throwable carries no data; the failing response reaches
                                    // the view only through failureResponse.
                                    subscriber?.onError(Throwable("failure"))
                                }

                                // Cached data is emitted ahead of the network result
                                override fun cache(response: ResponseModel?) {
                                    // This callback does not check destroy itself; the observer's
                                    // onNext does. If both cache and successfully fire, onNext
                                    // runs twice, so successDashboard and hideProgress are each
                                    // called twice, first with the cached response and then with
                                    // the network one.
                                    subscriber?.onNext(response)
                                }

                            })
                            .build()
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Observer<ResponseModel> {
                            override fun onError(e: Throwable) {
                                if (destroy) {
                                    return
                                }
                                // This reads the per-call value written by failure(), not an onNext
                                // argument. It is null when the error did not come from failure().
                                failureResponse?.let { view?.failureDashboard(it) }
                                // hideProgress runs even when failureResponse is null, so progress
                                // is cleared for any error that reaches the observer.
                                view?.hideProgress()
                            }

                            override fun onNext(response: ResponseModel) {
                                if (destroy) {
                                    return
                                }
                                // Cached and network responses go through the same parse of the
                                // result field.
                                val dashboards =
                                    DashboardModel.parseDashboards(response.result)
                                view?.successDashboard(response, dashboards)
                                view?.hideProgress()
                            }

                            override fun onCompleted() {}
                        })
    }

    /**
     * This is the same flow as callServiceDashboardCustom except that the builder leaves out
     * cache() and no cache callback is overridden, so onNext runs only for the network result.
     */
    override fun callServiceDashboardCustomWithOutCache(
        urlBzbs: String,
        appName: String,
        locale: String?
    ) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
        }
        view?.showProgress()
        response = null
        var failureResponse: ResponseModel? = null
        subscription =
                Observable.create(Observable.OnSubscribe<ResponseModel> { subscriber ->
                    httpRequest = HttpRequest.Builder()
                            .with(mContext)
                            .load(UrlStampWalletBzbs.bzbs.dashboardCustom(urlBzbs, appName, locale))
                            .sslPinning()
                            .appId(deviceAppId)
                            .tokenHeader(UserPref.Get.tokenBuzz())
                            .callback(object : ResponseListener() {
                                override fun successfully(response: ResponseModel?) {
                                    if (destroy) {
                                        return
                                    }
                                    subscriber?.onNext(response)
                                    subscriber?.onCompleted()
                                }

                                override fun failure(resp: ResponseModel?) {
                                    super.failure(resp)
                                    if (destroy) {
                                        return
                                    }
                                    failureResponse = resp
                                    response = resp
                                    subscriber?.onError(Throwable("failure"))
                                }
                            })
                            .build()
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Observer<ResponseModel> {
                            override fun onError(e: Throwable) {
                                if (destroy) {
                                    return
                                }
                                failureResponse?.let { view?.failureDashboard(it) }
                                view?.hideProgress()
                            }

                            override fun onNext(response: ResponseModel) {
                                if (destroy) {
                                    return
                                }
                                val dashboards =
                                    DashboardModel.parseDashboards(response.result)
                                view?.successDashboard(response, dashboards)
                                view?.hideProgress()
                            }

                            override fun onCompleted() {}
                        })
    }

    /**
     * The presenter reaches the view only through safe calls, so until the view is set here,
     * progress and result calls do nothing.
     */
    override fun initView(view: DashboardMVP.View) {
        this.view = view
    }

    override fun destroy() {
        // The flag is set before unsubscribing so that callbacks already posted to the main thread
        // return early instead of reaching the view.
        destroy = true
        if (null != subscription) {
            subscription?.unsubscribe()
        }
    }

    override fun deviceAppId(deviceAppId: String?) {
        // The value is read when a request is built, so it affects only calls made after this one.
        this.deviceAppId = deviceAppId
    }

    /**
     * Shared by both requests. It holds the latest failure result passed to
     * failureDashboard.
     */
    var response: ResponseModel? = null
}
