/*
 * Loads the notification list over HTTP and hands it to an attached view, and also posts a read
 * mark for one notification. initView and deviceAppId should be called before any request, since
 * the view receives every callback and the app id is attached to each request.
 * callServiceNotification bridges the HttpRequest listener into an Observable that is subscribed
 * on the io scheduler and observed on the main thread, so view calls run on the UI thread. destroy
 * raises a flag that both the listener and the observer check, then unsubscribes.
 */
package com.pelleren.libs.kt_lang.notification

import android.content.Context
import com.pelleren.libs.models.notification.ToolbarNotificationModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.utils.UserPref
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class NotificationPresenter(private val mContext: Context) : NotificationMVP.Presenter {

    /**
     * Holds only the latest list request's subscription, which destroy unsubscribes.
     */
    private var subscription: Subscription? = null
    private var view: NotificationMVP.View? = null
    /**
     * Stays null until deviceAppId() is called, and is passed to appId on both requests.
     */
    private var deviceAppId: String? = null

    /**
     * Once set by destroy it is never reset, so later callbacks on this instance are dropped.
     */
    var destroy = false

    override fun callServiceNotification(urlBzbs: String, tokenBzbs: String) {

        // When offline, only alertInternet is called; progress was never shown, so nothing needs
        // hiding.
        if (NetUtil.isNotNetworkAvailable(mContext!!)) {
            view?.alertInternet()
            return
        }

        view?.showProgress()
        var failureResponse: ResponseModel? = null
        // The builder runs when the Observable is subscribed, which happens on an io thread
        // because of subscribeOn.
        subscription = Observable.create<ResponseModel>({
            val e = it
            HttpRequest.Builder(
                    mContext, UrlStampWalletBzbs.bzbs.notification(urlBzbs), object : ResponseListener() {
                override fun successfully(response: ResponseModel?) {
                    // After destroy, nothing is emitted, so the observer never hears about this
                    // request.
                    if (destroy)
                        return
                    e.onNext(response)
                    e.onCompleted()
                }

                override fun failure(resp: ResponseModel?) {
                    super.failure(resp)
                    if (destroy)
                        return
                    // The failure body is kept in this call's local because the Throwable passed
                    // on carries only the text "failure".
                    failureResponse = resp
                    e.onError(Throwable("failure"))
                }
            }).apply {
                appId(deviceAppId)
                tokenHeader(tokenBzbs)
                sslPinning()
            }.build()

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : rx.Observer<ResponseModel> {

                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        if (destroy)
                            return
                        // This reads the local set by the listener. When the error carries no
                        // body, only the progress is hidden.
                        if (failureResponse != null)
                            view?.failureNotification(failureResponse!!)

                        view?.hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy)
                            return
                        // The raw result string is parsed into the list before the view is
                        // notified, and progress is hidden afterwards.
                        view?.successNotification(response, ToolbarNotificationModel.parseNotifications(response.result))
                        view?.hideProgress()
                    }
                })
    }

    override fun callServiceReadNotification(urlBzbs: String, notificationId: String) {

        if (NetUtil.isNotNetworkAvailable(mContext!!)) {
            view?.alertInternet()
            return
        }

        // This uses the token stored in UserPref, not one from the caller. It passes no callback,
        // so the view never learns the outcome, and it is not kept in subscription, so destroy
        // does not cancel it.
        HttpRequest.Builder().run {
            with(mContext)
            load(UrlStampWalletBzbs.bzbs.readNotification(urlBzbs, notificationId))
            sslPinning()
            appId(deviceAppId)
            tokenHeader(UserPref.Get.tokenBuzz())
            method(HttpRequest.HttpMethod.POST)
            build()
        }
    }

    override fun destroy() {
        this.destroy = true
        // The flag is set before unsubscribing, so a listener callback already in flight is
        // ignored.
        if (subscription != null) subscription?.unsubscribe()
    }

    override fun deviceAppId(deviceAppId: String?){
        this.deviceAppId = deviceAppId
    }

    override fun initView(view: NotificationMVP.View) {
        this.view = view
    }

}
