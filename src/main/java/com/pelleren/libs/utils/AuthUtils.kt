/*
 * Handles the app's account lifecycle against a remote API: several login flows, session resume,
 * logout, and pushing language and notification settings to the profile service. Each network call
 * builds an HttpParams body of device details such as uuid, OS, platform, carrier, mac_address and
 * client_version. It wraps an HttpRequest.Builder in an RxJava Observable that runs on the io
 * scheduler and delivers the outcome to the caller's callback on the main thread. Login and resume
 * write those device details to UserPref through initPref, and resume later reuses the stored
 * carrier and mac_address. Three of the four login entry points store the app id in deviceAppId,
 * which logout and resume then send as the request app id.
 */
package com.pelleren.libs.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import com.pelleren.libs.kt_lang.auth.AuthCallback
import com.pelleren.libs.kt_lang.auth.AuthLoginCallback
import com.pelleren.libs.kt_lang.auth.ResumeCallback
import com.pelleren.libs.kt_lang.profile.ProfileMVP
import com.pelleren.libs.kt_lang.profile.ProfilePresenter
import com.pelleren.libs.kt_lang.utils.notEmptyOrNull
import com.pelleren.libs.models.login.LoginFacebookModel
import com.pelleren.libs.models.login.LoginType
import com.pelleren.libs.models.profile.AddCartModel
import com.pelleren.libs.models.profile.PointModel
import com.pelleren.libs.models.profile.ProfileModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.utils.LanguageUtils.LANGUAGE
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.HttpRequest.HttpMethod
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import rx.Observable
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class AuthUtils {
    companion object {

        @JvmStatic
        @JvmOverloads
        fun updateLanguageAndNotification(mContext: Context, urlBzbs: String, tokenBzbs: String?, notification: Boolean? = null, language: LANGUAGE? = null, callbackUpdateLanguage: CallbackUpdateLanguage? = null) {
            // The presenter reports results through this anonymous View. Progress and internet
            // alerts are ignored, and cart and point results are written straight to UserPref.
            val presenter = ProfilePresenter(mContext)
            presenter.initView(object : ProfileMVP.View {
                override fun showProgress() {

                }

                override fun hideProgress() {

                }

                override fun alertInternet() {

                }

                override fun successMyCountCart(response: ResponseModel, cart: AddCartModel) {
                    UserPref.Put.cart(cart)
                }

                override fun failureMyCountCart(response: ResponseModel) {

                }

                override fun successMyPoint(response: ResponseModel, point: PointModel) {
                    UserPref.Put.point(point)
                }

                override fun failureMyPoint(response: ResponseModel) {

                }

                // Merges only locale, token and the notification flag into the stored profile, so
                // the other profile fields held in UserPref stay as they were.
                override fun successProfile(response: ResponseModel, profile: ProfileModel) {
                    val m = UserPref.Get.profile()
                    m.locale = profile.locale
                    m.token = profile.token
                    m.isNotificationEnable = profile.isNotificationEnable
                    UserPref.Put.profile(m, true)
                    if (callbackUpdateLanguage != null) {
                        callbackUpdateLanguage!!.UpdateLanguage(LanguageUtils.getLanguage(mContext))
                    }
                    Logg.i("  profile.locale  " + profile.locale)
                }

                // A failed profile call still reports the language, so the caller gets a callback
                // whether the request succeeded or failed.
                override fun failureProfile(response: ResponseModel) {
                    if (callbackUpdateLanguage != null) {
                        callbackUpdateLanguage!!.UpdateLanguage(LanguageUtils.getLanguage(mContext))
                    }
                }
            })
            val params = HttpParams()
            // This runs before the token check and before any request, so the local language
            // changes even when nothing is sent to the server.
            if (language != null) {
                LanguageUtils.setLanguage(mContext, language)
            }
            // The same Boolean goes under both keys. When notification is null, neither key is
            // sent and the server's setting is left alone.
            if (notification != null) {
                params.addPart("device_noti_enable", notification)
                params.addPart("notification", notification)
            }
            // With no token there is no request, so the callback fires here, synchronously, with
            // the language set just above.
            if (ValidateUtils.nullOrEmpty(tokenBzbs)) {
                if (callbackUpdateLanguage != null) {
                    callbackUpdateLanguage.UpdateLanguage(LanguageUtils.getLanguage(mContext))
                }
            } else {
                // Any language other than EN or LAOS sends "1054". A call without a language sends
                // no locale, so the server keeps the current one.
                if (language != null) {
                    params.addPart("locale", if (language == LANGUAGE.EN) "1033" else if (language == LANGUAGE.LAOS) "1108" else "1054")
                }
                // A stored module name routes the call to the module-scoped profile endpoint.
                // Otherwise the plain profile endpoint is used with the same params.
                if (ValidateUtils.notNullOrEmpty(UserPref.Get.moduleName())) {
                    presenter.callServiceProfileModule(urlBzbs, tokenBzbs, UserPref.Get.moduleName(), params)
                } else {
                    presenter.callServiceProfile(urlBzbs, tokenBzbs, params)
                }
            }
        }

        /**
         * Parameter keys shared by the login, resume and logout request bodies.
         */
        private val OS = "os"
        private val PLATFORM = "platform"
        private val CARRIER = "carrier"
        private val MAC_ADDRESS = "mac_address"

        /**
         * App id sent as the request app id by logout and callServiceResume. It stays null until
         * an entry point or the setter below assigns it, and it is not part of UserPref, so
         * clearing UserPref does not reset it.
         */
        private var deviceAppId: String? = null

        /**
         * Public setter for the app id that later logout and resume requests send.
         */
        @JvmStatic
        fun deviceAppId(deviceAppId: String?) {
            Companion.deviceAppId = deviceAppId
        }


        /**
         * Device login that uses a caller-supplied uuid and contract number. Without network it
         * fails at once with ResponseModel("login", 0, "") and sends no request.
         */
        @JvmStatic
        @JvmOverloads

        fun authLoginContractNumber(mContext: Context, buzzUrl: String, appId: String, prefix: String, sponsorId: String? = null, fbToken: String? = null, contractNumber: String? = null, uuid: String? = null, authCallback: AuthLoginCallback) {
            if (!NetUtil.isNetworkAvailable(mContext)) {
                authCallback.failure(ResponseModel("login", 0, ""))
                return
            }
            // Stored only after the network check passes, so a call that fails offline leaves the
            // previous app id in place.
            deviceAppId(appId)
            loginContractNumber(mContext, buzzUrl, appId, prefix, sponsorId, fbToken, contractNumber, uuid, authCallback)
        }

        /**
         * Merchant login. Unlike the other login entry points, it does not store appId in
         * deviceAppId; loginMerchant passes appId to its own request only.
         */
        @JvmStatic
        @JvmOverloads

        fun authLoginWithMerchant(mContext: Context, buzzUrl: String, appId: String, prefix: String, sponsorId: String? = null, fbToken: String? = null, username: String? = null, password: String? = null, brand: String? = null, terminal: String? = null, branch: String? = null, deviceToken: String? = null, authCallback: AuthCallback) {
            if (!NetUtil.isNetworkAvailable(mContext)) {
                authCallback.failure(ResponseModel("login", 0, ""))
                return
            }
            // requireImei is false here, so loginMerchant sends the Android ID as uuid.
            loginMerchant(mContext, buzzUrl, appId, prefix, sponsorId, fbToken, username, password, brand, terminal, branch, deviceToken, false, authCallback)
        }

        /**
         * Login with the Android ID as uuid. The endpoint is chosen by login from which
         * credentials are non-null. lineJsonModel is the last parameter, after authCallback, so
         * Kotlin callers pass it by name.
         */
        @JvmStatic
        @JvmOverloads
        fun authLoginWithOutImei(mContext: Context, buzzUrl: String, appId: String, prefix: String, sponsorId: String? = null, fbToken: String? = null, username: String? = null, password: String? = null, deviceToken: String? = null, customParams: HttpParams? = null, authCallback: AuthCallback, lineJsonModel: String? = null) {
            if (!NetUtil.isNetworkAvailable(mContext)) {
                authCallback.failure(ResponseModel("login", 0, ""))
                return
            }
            deviceAppId(appId)
            // savedImei and module are null here, so uuid falls through to the Android ID and the
            // URL keeps its plain api/ path.
            login(mContext, buzzUrl, appId, prefix, sponsorId, fbToken, username, password, deviceToken, false, null, customParams, null, authCallback, lineJsonModel)
        }

        /**
         * Like authLoginWithOutImei, but a non-empty savedImei is used as uuid, and module can
         * move the call under the modules/ path.
         */
        @JvmOverloads
        @JvmStatic

        fun authLoginWithSavedImei(mContext: Context, buzzUrl: String, appId: String, prefix: String, sponsorId: String? = null, fbToken: String? = null, username: String? = null, password: String? = null, deviceToken: String? = null, savedImei: String? = null, customParams: HttpParams? = null, module: String? = null, authCallback: AuthCallback) {
            if (!NetUtil.isNetworkAvailable(mContext)) {
                authCallback.failure(ResponseModel("login", 0, ""))
                return
            }
            deviceAppId(appId)
            // requireImei is false, so an empty savedImei falls back to the Android ID rather than
            // DeviceUtils.getImei.
            login(mContext, buzzUrl, appId, prefix, sponsorId, fbToken, username, password, deviceToken, false, savedImei, customParams, module, authCallback)
        }

        /**
         * Sends a logout request in the background and, without waiting for it, clears local state
         * and opens clazz. The result of the request is ignored, so local logout happens even when
         * the server call fails or there is no network.
         */
        @JvmStatic
        fun logout(mActivity: Activity, clazz: Class<*>?, buzzUrl: String, tokenBuzz: String, android_id: String) {
            val params = HttpParams()
            params.addPart(OS, "android " + Build.VERSION.RELEASE)
            params.addPart(MAC_ADDRESS, android_id)

            // The body is built inside create, so the request starts on an io thread when
            // subscribe runs. The listener turns a server failure into onError.
            Observable.create(Observable.OnSubscribe<ResponseModel> { subscriber ->
                val builder = HttpRequest.Builder(mActivity, buzzUrl + "api/auth/logout",

                        object : ResponseListener() {
                            override fun successfully(response: ResponseModel?) {
                                subscriber.onNext(response)
                                subscriber.onCompleted()
                            }

                            override fun failure(response: ResponseModel?) {
                                super.failure(response)
                                subscriber.onError(Throwable("failure"))
                            }
                        })
                builder.params(params)
                builder.appId(deviceAppId)
                builder.tokenHeader(tokenBuzz)
                builder.method(HttpMethod.POST)
                builder.sslPinning()
                builder.build()
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<ResponseModel> {
                override fun onCompleted() {

                }

                override fun onError(e: Throwable) {

                }

                override fun onNext(response: ResponseModel) {

                }
            })

            // Runs right after subscribe returns, usually before the request finishes. tokenBuzz
            // was passed in directly, so clearing UserPref does not change the token the request
            // sends.
            logout(mActivity, clazz)
        }

        /**
         * Context-based copy of the Activity logout above. It sends the same request and then runs
         * the Context variant of the local logout.
         */
        @JvmStatic
        fun logout(mContext: Context, clazz: Class<*>?, buzzUrl: String, tokenBuzz: String, android_id: String) {
            val params = HttpParams()
            params.addPart(OS, "android " + Build.VERSION.RELEASE)
            params.addPart(MAC_ADDRESS, android_id)

            Observable.create(Observable.OnSubscribe<ResponseModel> { subscriber ->
                val builder = HttpRequest.Builder(mContext, buzzUrl + "api/auth/logout",
                        object : ResponseListener() {
                            override fun successfully(response: ResponseModel?) {
                                subscriber.onNext(response)
                                subscriber.onCompleted()
                            }

                            override fun failure(response: ResponseModel?) {
                                super.failure(response)
                                subscriber.onError(Throwable("failure"))
                            }
                        })
                builder.params(params)
                builder.appId(deviceAppId)
                builder.tokenHeader(tokenBuzz)
                builder.method(HttpMethod.POST)
                builder.sslPinning()
                builder.build()
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<ResponseModel> {
                override fun onCompleted() {

                }

                override fun onError(e: Throwable) {

                }

                override fun onNext(response: ResponseModel) {

                }
            })

            logout(mContext, clazz)
        }

        /**
         * Resumes a session with requireImei fixed to false. Passing a saved uuid and module lets
         * the resume match a login done through authLoginWithSavedImei.
         */
        @JvmOverloads
        @JvmStatic

        fun resumeWithSavedImei(mContext: Context, buzzUrl: String, tokenBuzz: String, prefix: String, notification: Boolean, fbToken: String? = null, deviceToken: String? = null, savedImei: String? = null, module: String? = null, resumeCallback: ResumeCallback? = null) {
            callServiceResume(mContext, buzzUrl, tokenBuzz, prefix, notification, fbToken, deviceToken, false, savedImei, module, resumeCallback)
        }

        /**
         * Picks between two requests. An empty tokenBuzz sends a GET to the no-token resume URL
         * with no body params. A non-empty one sends a POST to the device resume URL with device
         * details and refreshes them in UserPref. resumeCallback gets the server response, or on
         * failure the ResponseModel captured by the listener, which can be null.
         */
        private fun callServiceResume(mContext: Context, buzzUrl: String, tokenBuzz: String, prefix: String, notification: Boolean, fbToken: String?, deviceToken: String?, requireImei: Boolean, savedImei: String?, module: String?, resumeCallback: ResumeCallback?) {

            // If the package lookup fails, versionName stays "". For example, prefix "and_" then
            // gives client_version "and_".
            var versionName: String? = ""
            try {
                versionName = mContext.packageManager.getPackageInfo(mContext.packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                Logg.d("Can't get versionName:" + e.message)
            }

            var url = ""
            val params = HttpParams()
            var method: HttpMethod? = HttpMethod.GET
            // Default target for the empty-token case. It is replaced below when a token is
            // present.
            url = UrlStampWalletBzbs.bzbs.resumeNoToken(buzzUrl, prefix + versionName)
            // Everything in this block is skipped without a token, so method stays GET and params
            // stays empty.
            if (ValidateUtils.notEmpty(tokenBuzz)) {
                if (fbToken != null) {
                    params.addPart("access_token", fbToken)
                }
                params.addPart("client_version", prefix + versionName)
                val helper = DeviceHelper(mContext)
                var imei: String?
                if (ValidateUtils.notEmptyOrNull(savedImei)) {
                    imei = savedImei
                } else {
                    if (requireImei) {
                        try {
                            imei = DeviceUtils.getImei(mContext)
                        } catch (ex: Exception) {
                            imei = helper.androidID
                        }

                    } else {
                        imei = helper.androidID
                    }
                }
                val macAddress: String
                // Values stored by an earlier login or resume take priority over fresh device
                // lookups, so the same mac_address and carrier keep being sent across sessions.
                if (ValidateUtils.notNullOrEmpty(UserPref.Get.mac_address())) {
                    macAddress = UserPref.Get.mac_address()
                } else {
                    macAddress = helper.androidID
                }


                val carrier: String
                // A carrier that was stored earlier is sent even if the SIM has since changed. The
                // live SIM operator is read only when nothing is stored.
                if (ValidateUtils.notNullOrEmpty(UserPref.Get.carrier())) {
                    carrier = UserPref.Get.carrier()
                } else {
                    carrier = PhoneManagerUtil.GetSimOperator(mContext)
                }

                params.addPart(CARRIER, carrier)
                params.addPart(MAC_ADDRESS, ValidateUtils.value(macAddress))
                params.addPart("uuid", imei)

                val os = "android " + Build.VERSION.RELEASE
                params.addPart(OS, os)
                val platform = Build.MANUFACTURER + " " + Build.MODEL
                params.addPart(PLATFORM, platform)

                params.addPart("device_token", deviceToken)
                params.addPart("transfer_points", "manual")
                params.addPart("device_account", ValidateUtils.value(UserPref.Get.deviceAccount()))

                // The token case switches to the device resume endpoint and to POST further down.
                url = UrlStampWalletBzbs.bzbs.deviceResume(buzzUrl)
                if (notEmptyOrNull(module)) {
                    url = url.replace("api/", "modules/" + ValidateUtils.value(module) + "/")
                }
                method = HttpMethod.POST
                // Writes the values just sent back to UserPref, so the next resume reuses the same
                // mac_address and carrier.
                if (imei != null) {
                    initPref(imei!!, os, platform, carrier, macAddress)
                }
            }

            // Set by the listener before it signals onError, so the observer's onError on the main
            // thread can forward the server's failure body rather than the generic Throwable.
            var failureResponse: ResponseModel? = null
            Observable.create(Observable.OnSubscribe<ResponseModel> { subscriber ->
                val builder = HttpRequest.Builder(mContext, url,
                        object : ResponseListener() {
                            override fun successfully(response: ResponseModel?) {

                                subscriber.onNext(response)
                                subscriber.onCompleted()
                            }

                            override fun failure(resp: ResponseModel?) {
                                super.failure(resp)
                                failureResponse = resp
                                subscriber.onError(Throwable("failure"))
                            }
                        })
                builder.params(params)
                builder.tokenHeader(tokenBuzz)
                builder.appId(deviceAppId)
                // method starts as GET and is only ever reassigned to POST, so the !! cannot meet
                // null here.
                builder.method(method!!)
                builder.sslPinning()
                builder.build()
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<ResponseModel> {


                // Reports failureResponse, which is still null if the error did not come from the
                // listener's failure path.
                override fun onError(e: Throwable) {
                    if (resumeCallback != null) {
                        resumeCallback!!.failure(failureResponse)
                    }
                }

                override fun onNext(response: ResponseModel) {
                    if (resumeCallback != null) {
                        resumeCallback!!.success(response)
                    }
                }

                override fun onCompleted() {

                }
            })
        }

        /**
         * Shared body of the two generic login entry points. The endpoint depends on the
         * credentials: a non-null fbToken goes to auth/login, otherwise non-null username and
         * password go to bzbs_login, otherwise a non-empty lineJsonModel goes to line_login, and
         * with none of these the call goes to device_login. Each credential is added to params
         * whenever it is non-null, whichever endpoint was picked.
         */
        private fun login(mContext: Context, buzzUrl: String, appId: String, prefix: String, sponsorId: String?, fbToken: String?, username: String?, password: String?, deviceToken: String?, requireImei: Boolean, savedImei: String?, customParams: HttpParams? = null, module: String? = null, authCallback: AuthCallback, lineJsonModel: String? = null) {
            // device_login is the fallback when no fbToken, username and password, or LINE token
            // is supplied.
            var url = buzzUrl + "api/auth/device_login"

            if (fbToken != null) {
                url = buzzUrl + "api/auth/login"
            } else {
                if (username != null && password != null) {
                    url = buzzUrl + "api/auth/bzbs_login"
                } else if (ValidateUtils.notEmptyOrNull(lineJsonModel)) {
                    url = buzzUrl + "api/auth/line_login"
                }


            }
            // The module rewrite runs after the endpoint is chosen, so it applies to all four
            // login URLs.
            if (notEmptyOrNull(module)) {
                url = url.replace("api/", "modules/" + ValidateUtils.value(module) + "/")
            }
            // A val copy of the final URL, for use inside the Observable lambda.
            val tempUrl = url
            val params = HttpParams()
            params.addPart("app_id", appId)
            var versionName: String? = ""
            try {
                versionName = mContext.packageManager.getPackageInfo(mContext.packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            params.addPart("client_version", prefix + versionName)
            val helper = DeviceHelper(mContext)

            // Same uuid order as resume, except that DeviceUtils.getImei is called here without a
            // try/catch fallback.
            val imei: String?
            if (ValidateUtils.notEmptyOrNull(savedImei)) {
                imei = savedImei
            } else {
                if (requireImei) {
                    imei = DeviceUtils.getImei(mContext)

                } else {
                    imei = helper.getAndroidID()
                }
            }

            params.addPart("uuid", imei)
            val os = "android " + Build.VERSION.RELEASE
            params.addPart(OS, os)
            val platform = Build.MANUFACTURER + " " + Build.MODEL
            params.addPart(PLATFORM, platform)
            if (sponsorId != null) {
                params.addPart("sponsorId", sponsorId)
            }
            if (fbToken != null) {
                params.addPart("access_token", fbToken)
            }
            if (username != null) {
                params.addPart("username", username)
            }
            if (password != null) {
                params.addPart("password", password)
            }
            if (deviceToken != null) {
                params.addPart("device_token", deviceToken)
            }
            if (ValidateUtils.notEmptyOrNull(lineJsonModel)) {
                params.addPart("line_access_token", lineJsonModel)
            }
            // Login always asks for notifications to be on. updateLanguageAndNotification is the
            // way to change that later.
            params.addPart("device_noti_enable", true)
            params.addPart("notification", true)
            params.addPart("device_account", ValidateUtils.value(UserPref.Get.deviceAccount()))

            val android_id = helper.getAndroidID()
            params.addPart(MAC_ADDRESS, android_id)
            val carrier = PhoneManagerUtil.GetSimOperator(mContext)
            params.addPart(CARRIER, carrier)

            // Any exception from reading the phone number is swallowed, and the request then goes
            // without contact_number.
            try {
                // prevent crash
                params.addPart("contact_number", ValidateUtils.value(helper.getPhoneNumber()))
            } catch (e: Exception) {
            }

            params.addPart("transfer_points", "manual")
            // The inner call reads the current LANGUAGE from the context. The outer overload turns
            // it into the value sent as device_locale.
            params.addPart("device_locale", LanguageUtils.getLanguage(LanguageUtils.getLanguage(mContext)))

            // Caller-supplied key/value pairs are added after all the built-in parts.
            customParams?.getKeyValueModels()?.forEach {
                params.addPart(it.key, it.value)
            }

            // Saves the device details before the request is sent, so they are in UserPref whether
            // login succeeds or fails.
            initPref(imei!!, os, platform, carrier, android_id)
            var failureResponse: ResponseModel? = null

            // This request sets no token header and no appId header; app_id goes in the body
            // instead.
            Observable.create(Observable.OnSubscribe<ResponseModel> { subscriber ->
                val builder = HttpRequest.Builder(mContext, tempUrl,
                        object : ResponseListener() {
                            override fun successfully(response: ResponseModel?) {

                                subscriber.onNext(response)
                                subscriber.onCompleted()
                            }

                            override fun failure(resp: ResponseModel?) {
                                super.failure(resp)
                                failureResponse = resp
                                subscriber.onError(Throwable("failure"))
                            }
                        })
                builder.params(params)

                builder.method(HttpMethod.POST)
                builder.sslPinning()
                builder.build()
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<ResponseModel> {


                override fun onError(e: Throwable) {
                    authCallback.failure(failureResponse)
                }

                override fun onNext(response: ResponseModel) {
                    // The raw response goes to the callback together with a LoginFacebookModel
                    // parsed from response.result, whichever endpoint was used.
                    authCallback.success(response, LoginFacebookModel.parseLoginModel(response.result))
                }

                override fun onCompleted() {

                }
            })
        }


        /**
         * Merchant login to api/merchant/login. appId goes only as the request app id, with no
         * app_id body part. It sends brand, terminal and branch ids along with the usual device
         * details, and it has no module rewrite and no custom params.
         */
        private fun loginMerchant(mContext: Context, buzzUrl: String, appId: String, prefix: String, sponsorId: String?, fbToken: String?, username: String?, password: String?, brand: String?, terminal: String?, branch: String?, deviceToken: String?, requireImei: Boolean, authCallback: AuthCallback) {
            val url = buzzUrl + "api/merchant/login"
            val tempUrl = url
            val params = HttpParams()
            var versionName: String? = ""
            try {
                versionName = mContext.packageManager.getPackageInfo(mContext.packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            params.addPart("client_version", prefix + versionName)
            val helper = DeviceHelper(mContext)

            // requireImei reads helper.deviceId. The only shown caller passes false, which uses
            // the Android ID.
            val imei: String?
            if (requireImei) {
                imei = helper.deviceId
            } else {
                imei = helper.androidID
            }

            params.addPart("uuid", imei)
            val os = "android " + Build.VERSION.RELEASE
            params.addPart(OS, os)
            val platform = Build.MANUFACTURER + " " + Build.MODEL
            params.addPart(PLATFORM, platform)
            if (sponsorId != null) {
                params.addPart("sponsorId", sponsorId)
            }
            if (fbToken != null) {
                params.addPart("access_token", fbToken)
            }
            if (username != null) {
                params.addPart("username", username)
            }
            if (password != null) {
                params.addPart("password", password)
            }
            if (brand != null) {
                params.addPart("brandId", brand)
            }
            // Unlike brandId, terminalId and branchId are added without a null check.
            params.addPart("terminalId", terminal)
            params.addPart("branchId", branch)
            if (deviceToken != null) {
                params.addPart("device_token", deviceToken)
            }
            params.addPart("device_noti_enable", true)
            params.addPart("notification", true)

            val android_id = helper.androidID
            params.addPart(MAC_ADDRESS, android_id)
            val carrier = PhoneManagerUtil.GetSimOperator(mContext)
            params.addPart(CARRIER, carrier)

            try {
                params.addPart("contact_number", ValidateUtils.value(helper.getPhoneNumber()))
            } catch (e: Exception) {
            }

            params.addPart("transfer_points", "manual")
            // A non-empty stored locale is preferred. Otherwise the app's current language is
            // converted the same way login does it.
            params.addPart("device_locale", if (ValidateUtils.emptyOrNull(UserPref.Get.locale())) LanguageUtils.getLanguage(LanguageUtils.getLanguage(mContext)) else ValidateUtils.value(UserPref.Get.locale(), LanguageUtils.getLanguage(LanguageUtils.getLanguage(mContext))))
            if (imei != null) {
                initPref(imei!!, os, platform, carrier, android_id)
            }
            var failureResponse: ResponseModel? = null


            Observable.create(Observable.OnSubscribe<ResponseModel> { subscriber ->
                val builder = HttpRequest.Builder(mContext, tempUrl,
                        object : ResponseListener() {
                            override fun successfully(response: ResponseModel?) {

                                subscriber.onNext(response)
                                subscriber.onCompleted()
                            }

                            override fun failure(resp: ResponseModel?) {
                                super.failure(resp)
                                failureResponse = resp
                                subscriber.onError(Throwable("failure"))
                            }
                        })
                builder.params(params)
                // Uses the appId argument directly, not the shared deviceAppId field.
                builder.appId(appId)
                builder.method(HttpMethod.POST)
                builder.sslPinning()
                builder.build()
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<ResponseModel> {


                override fun onError(e: Throwable) {
                    authCallback.failure(failureResponse)
                }

                override fun onNext(response: ResponseModel) {
                    authCallback.success(response, LoginFacebookModel.parseLoginModel(response.result))
                }

                override fun onCompleted() {

                }
            })
        }

        /**
         * Device login with a caller-supplied uuid. fbToken is sent as device_token, not
         * access_token. contractNumber goes out as contact_number. Success carries
         * LoginType.Device.
         */
        private fun loginContractNumber(mContext: Context, buzzUrl: String, appId: String, prefix: String, sponsorId: String?, fbToken: String?, contractNumber: String?, uuid: String?, authCallback: AuthLoginCallback) {
            val url = buzzUrl + "api/auth/device_login"
            val tempUrl = url
            val params = HttpParams()
            params.addPart("app_id", appId)
            var versionName: String? = ""
            try {
                versionName = mContext.packageManager.getPackageInfo(mContext.packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            params.addPart("client_version", prefix + versionName)
            val helper = DeviceHelper(mContext)


            // The caller's uuid is sent as given. No savedImei, DeviceHelper or IMEI lookup is
            // involved.
            params.addPart("uuid", uuid)
            if (sponsorId != null) {
                params.addPart("sponsorId", sponsorId)
            }
            val os = "android " + Build.VERSION.RELEASE
            params.addPart(OS, os)
            val platform = Build.MANUFACTURER + " " + Build.MODEL
            params.addPart(PLATFORM, platform)
            // Here the fbToken argument fills device_token, unlike login and loginMerchant, which
            // send it as access_token.
            if (fbToken != null) {
                params.addPart("device_token", fbToken)
            }
            params.addPart("device_noti_enable", true)
            params.addPart("notification", true)

            val android_id = helper.androidID
            params.addPart(MAC_ADDRESS, android_id)
            val carrier = PhoneManagerUtil.GetSimOperator(mContext)
            params.addPart(CARRIER, carrier)
            try {
                // prevent crash
                params.addPart("contact_number", ValidateUtils.value(contractNumber))
            } catch (e: Exception) {
            }

            params.addPart("transfer_points", "manual")
            // Same device_locale rule as loginMerchant: a stored locale first, then the app's
            // language.
            params.addPart("device_locale", if (ValidateUtils.emptyOrNull(UserPref.Get.locale())) LanguageUtils.getLanguage(LanguageUtils.getLanguage(mContext)) else ValidateUtils.value(UserPref.Get.locale(), LanguageUtils.getLanguage(LanguageUtils.getLanguage(mContext))))
            // UserPref stores the Android ID as imei, not the uuid sent in this request, so a
            // later resume without savedImei sends the Android ID.
            if (android_id != null) {
                initPref(android_id, os, platform, carrier, android_id)
            }
            var failureResponse: ResponseModel? = null


            Observable.create(Observable.OnSubscribe<ResponseModel> { subscriber ->
                val builder = HttpRequest.Builder(mContext, tempUrl,
                        object : ResponseListener() {
                            override fun successfully(response: ResponseModel?) {

                                subscriber.onNext(response)
                                subscriber.onCompleted()
                            }

                            override fun failure(resp: ResponseModel?) {
                                super.failure(resp)
                                failureResponse = resp
                                subscriber.onError(Throwable("failure"))
                            }
                        })
                builder.params(params)
                builder.appId(appId)
                builder.method(HttpMethod.POST)
                builder.sslPinning()
                builder.build()
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<ResponseModel> {


                override fun onError(e: Throwable) {
                    authCallback.failure(failureResponse)
                }

                override fun onNext(response: ResponseModel) {
                    // The only login path whose callback also gets a LoginType, here always
                    // Device.
                    authCallback.success(response, LoginFacebookModel.parseLoginModel(response.result), LoginType.Device)
                }

                override fun onCompleted() {

                }
            })
        }


        /**
         * Writes the five device values to UserPref. callServiceResume reads mac_address and
         * carrier back from there and prefers them over fresh lookups.
         */
        private fun initPref(imei: String, os: String, platform: String, carrier: String, mac_address: String) {
            UserPref.Put.imei(imei)
            UserPref.Put.os(os)
            UserPref.Put.platform(platform)
            UserPref.Put.carrier(carrier)
            UserPref.Put.mac_address(mac_address)
        }

        /**
         * Local-only logout: clears UserPref, then opens clazz using the Intent prepared by
         * AndroidUtils.clearActivity. deviceAppId is not reset.
         */
        @JvmStatic
        fun logout(mActivity: Activity, clazz: Class<*>?) {
            UserPref.clear()

            // When clazz fails this check, UserPref is still cleared and no screen is started.
            if (ValidateUtils.notEmptyOrNull(clazz)) {
                mActivity.startActivity(AndroidUtils.clearActivity(Intent(mActivity, clazz)))
            }

        }

        /**
         * Context variant of the local logout, used by the network logout that takes a Context.
         */
        @JvmStatic
        fun logout(mContext: Context, clazz: Class<*>?) {
            UserPref.clear()

            if (ValidateUtils.notEmptyOrNull(clazz)) {

                mContext.startActivity(AndroidUtils.clearActivity(Intent(mContext, clazz)))
            }

        }

        /**
         * Callback from updateLanguageAndNotification that receives the app language once the
         * update path finishes.
         */
        interface CallbackUpdateLanguage {
            fun UpdateLanguage(language: LANGUAGE)
        }
    }
}
