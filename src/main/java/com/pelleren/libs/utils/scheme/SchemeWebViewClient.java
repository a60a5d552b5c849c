/*
 * WebViewClient that passes URLs starting with the app scheme to an OnSchemeListener instead of
 * loading them, and hands market links to another app; every other URL loads normally.
 */
package com.pelleren.libs.utils.scheme;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelleren.libs.utils.Logg;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

class SchemeWebViewClient extends WebViewClient {

    final String appScheme;

    final SchemeUtils.OnSchemeListener onSchemeListener;

    final Activity activity;

    SchemeWebViewClient(final String appScheme, final SchemeUtils.OnSchemeListener onSchemeListener, Activity activity) {
        this.appScheme = appScheme;
        this.onSchemeListener = onSchemeListener;
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        if (url != null && url.startsWith(appScheme)) {
            try {
                // If decoding for the log throws, onResult is skipped but true is still returned.
                Logg.i(URLDecoder.decode(url.substring(appScheme.length()), "UTF-8"));
                onSchemeListener.onResult(url);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            return true;
        } else if (url != null && url.startsWith("market://")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                activity.startActivity(intent);
                // The activity stays open here; if starting fails, control falls through to return
                // false.
                return true;
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return false;
    }

}
