/*
 * Installs a WebViewClient that routes each navigation a page starts: phone, mail and LINE plug-in
 * links, a matching query parameter, the app's own scheme, store links, web links and other-scheme
 * intents each take their own branch. The callbacks share the caller's optional dialog and
 * CallbackSchemeUtils. The dialog is shown when a page starts and dismissed when a URL is handed
 * off, a page finishes or loading fails. Results go to OnSchemesListener: onValue gets handled
 * URLs and finished pages, with parameters from getParams using the given keys, and onFailed gets
 * load and SSL errors. Some branches start another activity and finish the calling one.
 */
package com.pelleren.libs.utils.scheme

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import com.pelleren.libs.utils.Logg
import com.pelleren.libs.utils.ValidateUtils
import com.pelleren.libs.v2.http.okhttp.HttpParams
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

/**
 * All behaviour lives in the companion's static method, and instances hold no state.
 */
class SchemeUtilsV2 : SchemeUtils(){

    /**
     * hideProgress runs next to the dialog dismissal on the app-scheme, web-link, page-finished,
     * error and SSL-cancel paths. It does not run on the tel, mailto, LINE, matched-parameter,
     * store or intent paths.
     */
    interface CallbackSchemeUtils {
        fun hideProgress()
    }

    companion object {
        /**
         * Utility: webViewScheme
         *
         * @param mActivity
         * @param webView
         * @param APP_SCHEME Ex: if your App Scheme is "sampleapp://" just input "sampleapp"
         * @param onSchemeListener
         * @param partValue
         * @param dialog loading progress
         * @param callbackSchemeUtils
         */
        @JvmStatic
        fun  webViewScheme(mActivity: Activity,
                           webView: WebView,
                           APP_SCHEME: String,
                           onSchemeListener: OnSchemesListener,
                           key: Array<String>,
                           partValue: HttpParams.PartValue?,
                           dialog: Dialog?,
                           callbackSchemeUtils: CallbackSchemeUtils?,
                           ignoreSslError : Boolean) {

            // Replaces any client already set on webView and loads nothing itself.
            webView.webViewClient = object : WebViewClient() {
                // Returning true stops the WebView from loading url and returning false lets it
                // load. Branches that report a URL and return false therefore also reach
                // onPageFinished for the same page.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    val uri = Uri.parse(url)
                    Logg.i(url)
                    try {
                        //Clear scheme from other url
                        if (url != null) {
                            // indexOf matches anywhere, not only as a prefix, so a web URL
                            // carrying "tel:" in its query also lands here and is reported with an
                            // empty list instead of loaded.
                            if (url.indexOf("tel:") > -1) {
                                dialog?.dismiss()
                                onSchemeListener.onValue(url, arrayListOf())
                                return true
                            } else if (url.indexOf("mailto:") > -1) {
                                dialog?.dismiss()
                                onSchemeListener.onValue(url, arrayListOf())
                                return true
                            } else if(url.contains("social-plugins.line.me")) {
                                dialog?.dismiss()
                                onSchemeListener.onValue(url, arrayListOf())
                                return true
                            }
                        }
                        // Example: with key "status" and value "ok", a URL ending "?status=ok" is
                        // reported with getParams(url, "status=ok") and still loaded. This check
                        // runs before the app-scheme check, so it wins on a URL that fits both.
                        if (partValue != null) {
                            if (ValidateUtils.value(uri.getQueryParameter(partValue.key)) == partValue.value) {
                                dialog?.dismiss()
                                onSchemeListener.onValue(url, getParams(url, partValue.key + "=" + partValue.value))
                                return false
                            }
                        }

                        //Access WebScheme
                        if (url != null && url!!.startsWith(APP_SCHEME.lowercase())) {
                            var stringParams = ""
                            try {
                                val lengthScheme = APP_SCHEME.length
                                stringParams = url.substring(lengthScheme)
                                val decodeUrl = URLDecoder.decode(stringParams, "UTF-8")

                                Logg.i(decodeUrl)

                                callbackSchemeUtils?.hideProgress()
                                dialog?.dismiss()
                                onSchemeListener.onValue(url, getParams(url, *key))
                            } catch (e1: UnsupportedEncodingException) {
                                e1.printStackTrace()
                            }
                            // Returns true even when decoding threw, so URLs in the app's scheme
                            // are never loaded by the WebView.
                            return true
                        } else if (url != null && url!!.startsWith("market://")) {
                            try {
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.setData(Uri.parse(url))
                                // Opens the store link in another app and finishes the host
                                // activity. If either call throws, false lets the WebView try the
                                // URL itself.
                                mActivity!!.startActivity(intent)
                                mActivity!!.finish()
                                return true
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            return false
                        } else {
                            if (url != null) {
                                // Uses contains, not startsWith, so any URL with http: or https:
                                // anywhere takes this branch. It is reported, then falls through
                                // to return false, so the WebView loads it.
                                if (url.contains("http:") || url.contains("https:")) {
                                    callbackSchemeUtils?.hideProgress()
                                    dialog?.dismiss()
                                    onSchemeListener.onValue(url, getParams(url, *key))
                                } else {
                                    if (url.contains("://")) {
                                        val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                                        intent.component = null
                                        intent.selector = null

                                        if (intent.resolveActivity(mActivity!!.packageManager) != null) {
                                            mActivity.startActivity(intent)
                                            //Corner Samsung Pay only
                                            if (url.contains("scheme=samsungpay") || url.contains("com.samsung.android.spay")) {
                                                // Samsung Pay links keep the host activity alive and
                                                // are reported with an empty list. Every other
                                                // resolved intent finishes the activity without
                                                // calling the listener.
                                                onSchemeListener.onValue(url, arrayListOf())
                                            } else {
                                                mActivity.finish()
                                            }
                                        }else{
                                            // When nothing can handle the intent, its
                                            // browser_fallback_url extra, if present, is loaded in
                                            // the same WebView, which runs these callbacks again
                                            // for it.
                                            val data = intent.getStringExtra("browser_fallback_url")
                                            if(data != null) {
                                                webView!!.loadUrl(data)
                                            }
                                        }
                                    }
                                    // URLs with no "://" and no http: or https:, such as
                                    // "about:blank", also end here and are neither loaded nor
                                    // reported.
                                    return true
                                }
                            }
                            return false
                        }
                    }catch (e : Exception){
                        e.printStackTrace()
                    }
                    // Reached only when a branch throws, and false hands the URL back to the
                    // WebView.
                    return false
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    try {
                        // Exceptions from show are logged so that a failing dialog does not break
                        // navigation.
                        dialog?.show()
                    } catch (e: Exception) {
                        Logg.w(e.message)
                    }
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    try {
                        // Every finished page reaches onValue, including pages already reported
                        // from shouldOverrideUrlLoading. If onValue throws, hideProgress and
                        // dismiss are skipped.
                        onSchemeListener!!.onValue(url, getParams(url, *key))
                        callbackSchemeUtils?.hideProgress()
                        dialog?.dismiss()
                    } catch (e: Exception) {
                        Logg.w(e.message)
                    }
                }

                override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                    try {
                        callbackSchemeUtils?.hideProgress()
                        dialog?.dismiss()
                    }catch (e: Exception){
                        Logg.w(e.message)
                    }
                    // This call sits outside the try, so an exception thrown by onFailed
                    // propagates out of this callback.
                    onSchemeListener!!.onFailed(errorCode, description, failingUrl)
                }

                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                    // proceed continues loading despite the certificate error. cancel stops the
                    // load and reports the error text and failing URL through onFailed.
                    if(ignoreSslError) {
                        handler?.proceed()
                    } else {
                        handler?.cancel()
                        callbackSchemeUtils?.hideProgress()
                        dialog?.dismiss()
                        onSchemeListener.onFailed(ERROR_FAILED_SSL_HANDSHAKE, error?.toString(), error?.url)
                    }
                }
            }
        }
    }
}
