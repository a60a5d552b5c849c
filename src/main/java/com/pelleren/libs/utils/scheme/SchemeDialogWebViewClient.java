/*
 * WebViewClient that ties a dialog to page loading and turns navigations into listener callbacks.
 * The dialog is shown when a page starts and dismissed on finish, on error and on matched URLs.
 * Each navigation is checked in order against a query parameter/value pair, the app scheme prefix
 * and the market scheme. App-scheme URLs are kept from the WebView, while other non-market URLs
 * are still reported to onValue with their parameters and then load.
 */
package com.pelleren.libs.utils.scheme;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.http.okhttp.HttpParams;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

class SchemeDialogWebViewClient extends WebViewClient {

    final HttpParams.PartValue partValue;
    final Dialog dialog;
    final SchemeUtils.OnSchemesListener onSchemeListener;
    final String appScheme;
    final String[] keys;
    final Activity activity;

    SchemeDialogWebViewClient(final HttpParams.PartValue partValue, Dialog dialog, final SchemeUtils.OnSchemesListener onSchemeListener, final String appScheme, final String[] keys, Activity activity) {
        this.partValue = partValue;
        this.dialog = dialog;
        this.onSchemeListener = onSchemeListener;
        this.appScheme = appScheme;
        this.keys = keys;
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, String url) {
        Uri uri = Uri.parse(url);
        Logg.i(url);
        try {
            // Matches when the query parameter named by partValue's key equals its value; the URL
            // is reported, yet false still lets the WebView load it.
            if (partValue != null && ValidateUtils.value(uri.getQueryParameter(partValue.getKey())).equals(partValue.getValue())) {
                if (dialog != null) dialog.dismiss();
                onSchemeListener.onValue(url, SchemeUtils.getParams(url, partValue.getKey() + "=" + partValue.getValue()));
                return false;
            } else if (url != null && url.startsWith(appScheme)) {
                try {
                    // If decoding for the log throws, the dialog stays open and onValue is
                    // skipped, but true is still returned.
                    Logg.i(URLDecoder.decode(url.substring(appScheme.length()), "UTF-8"));
                    if (dialog != null) dialog.dismiss();
                    onSchemeListener.onValue(url, SchemeUtils.getParams(url, keys));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                return true;
            } else if (url != null && url.startsWith("market://")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    activity.startActivity(intent);
                    // The hosting activity is finished after handing the link to another app; if
                    // starting fails, false lets the WebView try the URL.
                    activity.finish();
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
            // Ordinary page URLs are reported with the parameters named by keys, then loaded
            // because the method returns false.
            if (dialog != null) dialog.dismiss();
            onSchemeListener.onValue(url, SchemeUtils.getParams(url, keys));
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        try {
            if (dialog != null) dialog.show();
        }catch (Exception e) {
            Logg.w(e.getMessage());
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        try {
            if (dialog != null) dialog.dismiss();
        } catch (Exception e) {
            Logg.w(e.getMessage());
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        try {
            if (dialog != null) dialog.dismiss();
        } catch (Exception e) {
            Logg.w(e.getMessage());
        }

        // Runs outside the try, so the failure is reported even when dismissing threw.
        onSchemeListener.onFailed(errorCode, description, failingUrl);
    }
}
