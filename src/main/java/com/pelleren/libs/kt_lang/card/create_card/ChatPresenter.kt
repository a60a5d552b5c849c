/*
 * Runs the chat, help-request, review, reply, post and like calls for a ChatMVP view and hands
 * parsed results back to that view. Each call checks the network, then wraps an
 * HttpRequest.Builder call in an Observable that subscribes on the io scheduler and delivers on
 * the Android main thread, so the view callbacks run on the UI thread. Shared fields link the
 * steps: response carries a failure payload from the listener to onError, destroy silences
 * callbacks, and progress controls the spinner. initView and deviceAppId should be called before
 * any request, and destroy at the end.
 */
package com.pelleren.libs.kt_lang.card.create_card

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.pelleren.libs.kt_lang.utils.notEmptyOrNull
import com.pelleren.libs.models.action.BuzzeBeesPointModel
import com.pelleren.libs.models.chat.RequestHelpCodeModel
import com.pelleren.libs.models.chat.ReviewModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.utils.PhoneManagerUtil
import com.pelleren.libs.utils.ValidateUtils
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import java.io.File
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ChatPresenter (private val mContext: Context):ChatMVP.Presenter {

    /**
     * When true, requests call showProgress and hideProgress on the view; disableProgress sets it
     * to false and nothing here sets it back.
     */
    private var progress: Boolean = true
    /**
     * Reassigned inside each Observable's subscribe action on the io thread, so it always refers
     * to the most recently started request.
     */
    private var httpRequest: HttpRequest.Builder? = null
    /**
     * Stays null until deviceAppId() is called; it is passed to appId() by every request except
     * callServiceCode.
     */
    private var deviceAppId: String? = null
    /**
     * Stays null until initView; every view call uses ?. so a request made before initView reaches
     * no UI.
     */
    var view:ChatMVP.View? = null

    override fun initView(view: ChatMVP.View) {
        this.view = view
    }
    /**
     * Failure payload passed from a listener's failure callback to onError, because the Throwable
     * sent through Rx carries only the text "failure". Most calls reset it to null before they
     * start; if it is still null in onError, the view gets no failure callback.
     */
    var response: ResponseModel? = null
    /**
     * Holds only the latest call's subscription, so destroy() can unsubscribe only that one;
     * earlier calls still in flight are kept away from the view by the destroy flag.
     */
    private var subscription: Subscription? = null
    /**
     * Once set by destroy(), the listener callbacks and observer methods all return early, so
     * nothing reaches the view after teardown.
     */
    var destroy = false

    /**
     * Posts device details (platform, OS release, app version, carrier) as form parts and reports
     * the parsed help code through successChatCode, or the failure through failureChatCode.
     */
    override fun callServiceCode(urlBzbs:String, tokenBzbs:String,prefix:String) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        // Cleared so onError cannot report a failure left over from an earlier call.
        response = null
        if(progress)view?.showProgress()

        val params = HttpParams()
        // Manufacturer and model are joined by a single space, for example "Maker Model1".
        params.addPart("platform", Build.MANUFACTURER + " " + Build.MODEL)
        params.addPart("os", "android " + Build.VERSION.RELEASE)
        // Stays empty if the package lookup throws or versionName is null, in which case
        // client_version is just the prefix.
        var version = ""
        try {
            val pInfo = mContext.packageManager.getPackageInfo(mContext.packageName, 0)
            version = pInfo.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }


        // The prefix is joined directly to the version with no separator: prefix "x" and version
        // "2.0" give "x2.0".
        params.addPart("client_version", prefix + version)
        params.addPart("carrier", PhoneManagerUtil.GetSimOperator(mContext))

        // The builder is created and built only when the subscription runs, on the io thread. The
        // listener connects the library callbacks to the Rx subscriber.
        subscription = Observable.create(Observable.OnSubscribe<ResponseModel> { subscriber ->
            httpRequest = HttpRequest.Builder()
            httpRequest?.with(mContext)
            httpRequest?.load(UrlStampWalletBzbs.bzbs.requestHelpCode(urlBzbs))
            httpRequest?.sslPinning()
            httpRequest?.tokenHeader(tokenBzbs)
            httpRequest?.method(HttpRequest.HttpMethod.POST)
            httpRequest?.params(params)

            httpRequest?.callback(object : ResponseListener() {
                override fun successfully(response1: ResponseModel?) {
                    // After destroy the subscriber is never signalled, so the chain ends silently.
                    if (destroy) {
                        return
                    }
                    subscriber.onNext(response1)
                    subscriber.onCompleted()
                }

                override fun failure(resp: ResponseModel?) {
                    super.failure(resp)
                    if (destroy) {
                        return
                    }
                    // Stored before onError is raised, so the observer can read it on the main
                    // thread.
                    response = resp
                    subscriber.onError(Throwable("failure"))
                }
            })
            httpRequest?.build()
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    // Empty because onNext already does all the work for a single response.
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        if (destroy) return
                        // The spinner is hidden even when there is no failure payload to report.
                        if (response != null) view?.failureChatCode(response!!)
                        if(progress)view?.hideProgress()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        // The raw result is parsed into a RequestHelpCodeModel, and the view
                        // receives both the raw and the parsed form.
                        view?.successChatCode(response, RequestHelpCodeModel.parseRequestHelpCodeModel(response.result))
                        if(progress)view?.hideProgress()
                    }
                })
    }

    /**
     * Loads a single reply item for a notification. A non-empty module selects the module URL
     * built from module and rowkey; otherwise the URL is built from keyBuzz.
     */
    override fun callServiceReplyByUserNotification(urlBzbs:String, tokenBzbs:String, keyBuzz: String?, module: String?, rowkey: String?) {
            if (!NetUtil.isNetworkAvailable(mContext)) {
                view?.alertInternet()
                return
            }
            response = null
            val url = if (ValidateUtils.notNullOrEmpty(module)) {
                UrlStampWalletBzbs.bzbs.replyByUserNotificationModule(urlBzbs, module, rowkey)
            } else {
                UrlStampWalletBzbs.bzbs.replyByUserNotification(urlBzbs, keyBuzz)
            }
            if(progress)view?.showProgress()
            subscription = Observable.create(Observable.OnSubscribe<ResponseModel> { subscriber ->
                httpRequest = HttpRequest.Builder()
                httpRequest?.with(mContext)
                httpRequest?.load(url)
                httpRequest?.sslPinning()
                httpRequest?.tokenHeader(tokenBzbs)
                // Unlike callServiceCode, this request carries the device app id.
                httpRequest?.appId(deviceAppId)
                httpRequest?.callback(object : ResponseListener() {
                    override fun successfully(response1: com.pelleren.libs.models.request.ResponseModel?) {
                        if (destroy) return
                        subscriber.onNext(response1)
                        subscriber.onCompleted()
                    }
                    override fun failure(resp: ResponseModel?) {
                        super.failure(resp)
                        if (destroy) {
                            return
                        }
                        response = resp
                        subscriber.onError(Throwable("failure"))
                    }
                })
                httpRequest?.build()
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<ResponseModel> {
                        override fun onCompleted() {
                        }
                        override fun onError(e: Throwable) {
                            if (destroy) {
                                return
                            }
                            if (response != null) {
                                view?.failureReplyByUserNotification(response!!)
                            }
                            if(progress)
                                view?.hideProgress()
                        }
                        override fun onNext(response: ResponseModel) {
                            if (destroy) {
                                return
                            }
                            // parseItem produces one ReviewModel, where loadList produces a list.
                            view?.successReplyByUserNotification(response, ReviewModel.parseItem(response.result))
                            if(progress)view?.hideProgress()
                        }
                    })
        }

        /**
         * A non-empty module selects the module endpoint with rowKey and campaignId; otherwise the
         * userId endpoint is used. Both load a list through loadList.
         */
        override fun callServiceRequestHelp(urlBzbs: String, tokenBzbs: String, userId: String, rowKey: String?, module: String?, campaignId: String?) {
            val url = if (notEmptyOrNull(module)) {
                UrlStampWalletBzbs.bzbs.requestHelpModule(urlBzbs, module, rowKey, campaignId)
            } else {
                UrlStampWalletBzbs.bzbs.requestHelp(urlBzbs,userId, rowKey, campaignId)
            }

            loadList(url, tokenBzbs)
        }

        override fun callServiceReply(urlBzbs: String, tokenBzbs: String, keyBuzz: String?, rowKey: String?, module: String?) {
            // A null keyBuzz returns silently, with no network alert and no view callback, even
            // when module would make keyBuzz unnecessary.
            if (keyBuzz == null) return
            val url = if (notEmptyOrNull(module)) {
                UrlStampWalletBzbs.bzbs.replyModule(urlBzbs, module, rowKey)
            } else {
                UrlStampWalletBzbs.bzbs.reply(urlBzbs, keyBuzz, rowKey)
            }

            loadList(url, tokenBzbs)
        }

        /**
         * Review lists use a single URL shape built from campaignId and rowKey, and are loaded
         * through loadList.
         */
        override fun callServiceReview(urlBzbs: String, tokenBzbs: String, campaignId: String, rowKey: String?) {
            val url = UrlStampWalletBzbs.bzbs.review(urlBzbs, campaignId, rowKey)
            loadList(url, tokenBzbs)
        }

        /**
         * Only this entry point forwards a sticker; rowkey and campaignId fall back to post's null
         * defaults.
         */
        override fun callServicePost(urlBzbs: String, tokenBzbs: String, campaignId: String, message: String, image: File?, sticker: String?) {
            val url = UrlStampWalletBzbs.bzbs.post(urlBzbs, campaignId)
            post(url, tokenBzbs, message, image, sticker)
        }

        /**
         * Both branches send the same parts: message, the optional image and campaignId. Only the
         * URL differs, built from module or from userId.
         */
        override fun callServicePostRequestHelp(urlBzbs: String, tokenBzbs: String, userId: String, message: String, image: File?, module: String?, campaignId: String?) {
            if (notEmptyOrNull(module)) {
                val url = UrlStampWalletBzbs.bzbs.postRequestHelpModule(urlBzbs, module)
                post(url, tokenBzbs, message, image, null, null, campaignId)
            } else {
                val url = UrlStampWalletBzbs.bzbs.postRequestHelp(urlBzbs, userId)
                post(url, tokenBzbs, message, image, null, null, campaignId)
            }
        }

        /**
         * Replies never carry an image or sticker, and rowkey is sent only on the module branch.
         */
        override fun callServicePostReply(urlBzbs: String, tokenBzbs: String, buzzKey: String, message: String, module: String?, rowkey: String?) {
            if (notEmptyOrNull(module)) {
                val url = UrlStampWalletBzbs.bzbs.postReplyModule(urlBzbs, module)
                post(url, tokenBzbs, message, null, null, rowkey, null)
            } else {
                val url = UrlStampWalletBzbs.bzbs.postReply(urlBzbs, buzzKey)
                post(url, tokenBzbs, message, null, null, null, null)
            }
        }

        /**
         * urlBzbs is passed on as like's url argument, which serves as the base for likeComment.
         */
        override fun callServiceLike(urlBzbs: String, tokenBzbs: String, buzzKey: String, isLike: Boolean) {
            like(urlBzbs, tokenBzbs, buzzKey, isLike)
        }

        /**
         * data is the token sent through tokenHeader. Results are parsed as a list and go to the
         * ChatReviewList callbacks.
         */
        private fun loadList(url: String, data: String) {
            if (!NetUtil.isNetworkAvailable(mContext)) {
                view?.alertInternet()
                return
            }
            response = null
            if(progress)view?.showProgress()
            subscription = Observable.create(Observable.OnSubscribe<ResponseModel> { subscriber ->
                httpRequest = HttpRequest.Builder()
                httpRequest?.with(mContext)
                httpRequest?.load(url)
                httpRequest?.sslPinning()
                httpRequest?.tokenHeader(data)
                httpRequest?.appId(deviceAppId)
                httpRequest?.callback(object : ResponseListener() {
                    override fun successfully(response1: com.pelleren.libs.models.request.ResponseModel?) {
                        if (destroy) return
                        subscriber.onNext(response1)
                        subscriber.onCompleted()
                    }

                    override fun failure(resp: ResponseModel?) {
                        super.failure(resp)
                        if (destroy) {
                            return
                        }
                        response = resp
                        subscriber.onError(Throwable("failure"))
                    }
                })
                httpRequest?.build()
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<ResponseModel> {
                        override fun onCompleted() {

                        }

                        override fun onError(e: Throwable) {
                            if (destroy) return
                            if (response != null) view?.failureChatReviewList(response!!)
                            // Here progress is hidden without checking the progress flag, on both
                            // the success and the failure path.
                            view?.hideProgress()
                        }

                        override fun onNext(response: ResponseModel) {
                            if (destroy) return
                            view?.successChatReviewList(response, ReviewModel.parseItems(response.result))
                            view?.hideProgress()
                        }
                    })
        }

        /**
         * Likes with POST and unlikes with DELETE on the same likeComment URL. It shows no spinner
         * and does not reset response before starting.
         */
        private fun like(url: String, data: String, buzzKey: String, isLike: Boolean) {
            if (!NetUtil.isNetworkAvailable(mContext)) {
                view?.alertInternet()
                return
            }

            subscription = Observable.create(Observable.OnSubscribe<ResponseModel> { subscriber ->
                httpRequest = HttpRequest.Builder()
                httpRequest?.with(mContext)
                httpRequest?.load(UrlStampWalletBzbs.bzbs.likeComment(url, buzzKey, isLike))
                httpRequest?.sslPinning()
                httpRequest?.tokenHeader(data)
                httpRequest?.appId(deviceAppId)
                // isLike affects both the URL, through likeComment, and the HTTP method.
                httpRequest?.method(if (isLike) HttpRequest.HttpMethod.POST else HttpRequest.HttpMethod.DELETE)

                httpRequest?.callback(object : ResponseListener() {
                    override fun successfully(response1: com.pelleren.libs.models.request.ResponseModel?) {
                        if (destroy) return
                        subscriber.onNext(response1)
                        subscriber.onCompleted()
                    }

                    override fun failure(resp: ResponseModel?) {
                        super.failure(resp)
                        if (destroy) {
                            return
                        }
                        response = resp
                        subscriber.onError(Throwable("failure"))
                    }
                })
                httpRequest?.build()
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<ResponseModel> {
                        override fun onCompleted() {
                        }

                        override fun onError(e: Throwable) {
                            if (destroy) return
                            if (response != null) view?.failureLike(response!!)
                        }

                        // Both branches parse the result as a BuzzeBeesPointModel; isLike only
                        // picks which view callback gets it.
                        override fun onNext(response: ResponseModel) {
                            if (destroy) return
                            if (isLike) {
                                view?.successLike(response, BuzzeBeesPointModel.parseItem(response.result))
                            } else {
                                view?.successUnLike(response, BuzzeBeesPointModel.parseItem(response.result))
                            }
                        }
                    })
        }

        /**
         * Sends a multipart POST. message is always included, passed through ValidateUtils.value.
         * rowkey, campaignId and sticker are added only when non-empty, and a non-empty image goes
         * in as the "source" part.
         */
        private fun post(url: String, data: String, message: String, image: File?, sticker: String?, rowkey: String? = null, campaignId: String? = null) {
            if (!NetUtil.isNetworkAvailable(mContext)) {
                view?.alertInternet()
                return
            }

            if (progress)view?.showProgress()

            val param = HttpParams()
            param.addPart("message", ValidateUtils.value(message))
            if (notEmptyOrNull(rowkey)) param.addPart("rowkey", ValidateUtils.value(rowkey))
            if (notEmptyOrNull(campaignId)) param.addPart("campaignId", ValidateUtils.value(campaignId))
            if (ValidateUtils.notEmpty(sticker)) param.addPart("sticker", sticker)

            // Reset after the parts are built and just before the subscription starts, so a
            // failure payload from an earlier call is not reported.
            response = null
            subscription = Observable.create(Observable.OnSubscribe<ResponseModel> { subscriber ->
                httpRequest = HttpRequest.Builder()
                httpRequest?.with(mContext)
                httpRequest?.load(url)
                httpRequest?.sslPinning()
                httpRequest?.tokenHeader(data)
                httpRequest?.appId(deviceAppId)
                httpRequest?.params(param)
                httpRequest?.method(HttpRequest.HttpMethod.POST)
                httpRequest?.callback(object : ResponseListener() {
                    override fun successfully(response1: com.pelleren.libs.models.request.ResponseModel?) {
                        if (destroy) return
                        subscriber.onNext(response1)
                        subscriber.onCompleted()
                    }

                    override fun failure(resp: ResponseModel?) {
                        super.failure(resp)
                        if (destroy) {
                            return
                        }
                        response = resp
                        subscriber.onError(Throwable("failure"))
                    }

                    // Inside this override, progress is the Float parameter and not the
                    // presenter's flag, so upload progress still reaches the view after
                    // disableProgress.
                    override fun progress(uploadSize: Long, totalUploadSize: Long, progress: Float) {
                        super.progress(uploadSize, totalUploadSize, progress)
                        // upload progress is only reported when an image is attached
                        if (ValidateUtils.notEmpty(image)) view?.progressPost(uploadSize, totalUploadSize, progress)
                    }
                })

                // The image part is added after the callback is set and before build() sends the
                // request.
                if (ValidateUtils.notEmpty(image)) httpRequest?.postImage("source", image)

                httpRequest?.build()
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<ResponseModel> {
                        override fun onCompleted() {

                        }

                        override fun onError(e: Throwable) {
                            if (destroy) return
                            // The spinner is hidden before the failure is reported, which is the
                            // reverse of the order used in the other calls.
                            if (progress)view?.hideProgress()
                            if (response != null) view?.failurePost(response!!)
                        }

                        override fun onNext(response: ResponseModel) {
                            if (destroy) return
                            if (progress)view?.hideProgress()
                            view?.successPost(response, ReviewModel.parseItem(response.result))
                        }
                    })
        }


    /**
     * Call this before starting a request: if a request is already running, its spinner has been
     * shown, and most calls will then skip hideProgress.
     */
    override fun disableProgress() {
        progress = false
    }

    /**
     * The flag is set before unsubscribing, so callbacks that are already queued return early
     * instead of touching the view.
     */
    override fun destroy(){
        destroy = true
        subscription?.unsubscribe()
    }

    /**
     * Takes effect only for requests started afterwards, because each request reads the field when
     * its builder is set up.
     */
    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }
}
