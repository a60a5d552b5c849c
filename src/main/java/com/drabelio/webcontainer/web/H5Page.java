/*
 * Page hosted in an activity, exposing its WebView, JS bridge, title and back-button controls,
 * session id and URL.
 */
package com.drabelio.webcontainer.web;

import android.app.Activity;
import android.webkit.WebView;

import com.drabelio.webcontainer.bridge.IDrabelioJSBridge;

public interface H5Page {
    Activity getActivity();

    IDrabelioJSBridge getBridge();

    WebView getWebView();

    void setTitle(String title);

    void hideBack();

    void showBack();

    void exit();

    String getSessionId();

    String getUrl();
}
