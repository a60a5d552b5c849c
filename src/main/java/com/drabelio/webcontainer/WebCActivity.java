/*
 * Each activity builds one page: onCreate reads the intent extras, creates an H5PageImpl with a
 * session id (a fresh random one when none is passed) and registers it with the session and page
 * managers. It then loads the offline copy if the offline manager has one, otherwise the url
 * itself. The WebView client recomputes bridgeAllowed at each page start and finish and injects
 * BRIDGE_JS only into pages that match the opened url or its scheme, host and port. postMessage
 * turns each bridge message into a BridgeEvent for the page's bridge; onDestroy undoes the
 * page-manager registration and tears the WebView down.
 */
package com.drabelio.webcontainer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.drabelio.builder.R;
import com.drabelio.webcontainer.bridge.impl.BridgeCallbackImpl;
import com.drabelio.webcontainer.dto.BridgeData;
import com.drabelio.webcontainer.dto.TitleBarConfig;
import com.drabelio.webcontainer.event.BridgeEvent;
import com.drabelio.webcontainer.util.H5Utils;
import com.drabelio.webcontainer.web.H5PageImpl;

import java.io.File;
import java.util.UUID;

/**
 * Hosts one H5 page: a title bar and a WebView whose JavaScript reaches native plugins through
 * AlipayJSBridge.call(func, param, callback). Started by WebContainerKit.openUrl with the extras
 * "url" and, for pages pushed from another page, "sessionId".
 */
public class WebCActivity extends Activity implements IWebTitleChange {

    /**
     * Name under which this activity is exposed to JavaScript; BRIDGE_JS posts to it, and
     * onDestroy removes it by the same name.
     */
    static final String JS_INTERFACE = "DrabelioJSBridge";

    /** The page side of the bridge, put into each page of the opened origin once it has loaded. */
    private static final String BRIDGE_JS = "(function(){if(window.AlipayJSBridge)return;"
            + "var callbacks={},seq=0;"
            + "function fire(name,data){var e=document.createEvent('Events');e.initEvent(name,false,false);"
            + "e.data=data;document.dispatchEvent(e);}"
            + "window.AlipayJSBridge={call:function(func,param,callback){"
            + "if(typeof param==='function'){callback=param;param=null;}"
            + "var clientId='' + (++seq);if(callback)callbacks[clientId]=callback;"
            + JS_INTERFACE + ".postMessage(JSON.stringify({func:func,param:param||{},clientId:clientId}));},"
            + "_invokeJS:function(text){var msg=JSON.parse(text);"
            + "if(msg.msgType==='callback'){var cb=callbacks[msg.clientId];"
            + "if(!msg.keepCallback)delete callbacks[msg.clientId];if(cb)cb(msg.param);}"
            + "else{fire(msg.func,msg.param);}}};"
            + "fire('AlipayJSBridgeReady');})();";

    private H5PageImpl page;
    private WebView webView;
    private TextView titleView;
    private View backView;
    private View loadingView;
    private String pageUrl;
    /**
     * file: uri of the offline copy, or null when the page comes from the network; isTrustedUrl
     * accepts it as an exact match.
     */
    private String localUrl;
    /**
     * Written on the main thread by the WebView client and read on the bridge thread in
     * postMessage, hence volatile. It starts true, before any page event has been seen.
     */
    private volatile boolean bridgeAllowed = true;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webc);
        titleView = findViewById(R.id.title);
        backView = findViewById(R.id.h5_nav_back);
        loadingView = findViewById(R.id.h5_loading);
        webView = findViewById(R.id.h5_web_view);
        applyTitleBarConfig(WebContainerKit.getInstance().getTitleBarConfig());

        String url = getIntent().getStringExtra("url");
        pageUrl = url;
        String sessionId = getIntent().getStringExtra("sessionId");
        // A page pushed from another page joins that page's session; otherwise it starts its own.
        if (TextUtils.isEmpty(sessionId)) {
            sessionId = UUID.randomUUID().toString();
        }
        page = new H5PageImpl(this, webView, url);
        page.setSessionId(sessionId);
        page.setTitleListener(this);
        WebContainerKit.getInstance().getSessionManager().registerSessionActivity(sessionId, page);
        WebContainerKit.getInstance().getPageManager().addPage(page);

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.addJavascriptInterface(this, JS_INTERFACE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String started, Bitmap favicon) {
                // Recomputed at each navigation, so messages from a page of another origin are
                // ignored from its start, not only after it finishes loading.
                bridgeAllowed = isTrustedUrl(started);
            }

            @Override
            public void onPageFinished(WebView view, String loaded) {
                bridgeAllowed = isTrustedUrl(loaded);
                if (bridgeAllowed) {
                    // Injected after load; BRIDGE_JS returns early when AlipayJSBridge already
                    // exists, so a second onPageFinished for the same page keeps its pending
                    // callbacks.
                    view.loadUrl("javascript:" + BRIDGE_JS);
                }
            }
        });
        String local = WebContainerKit.getInstance().getOfflineManager().getCacheUrl(url);
        // Kept in file: uri form so it can be compared with the urls the WebView client reports.
        localUrl = TextUtils.isEmpty(local) ? null : Uri.fromFile(new File(local)).toString();
        webView.loadUrl(localUrl == null ? url : localUrl);
    }

    /**
     * True for the exact local or opened url; otherwise only when scheme, host (ignoring case) and
     * port all match pageUrl. Example: for a page opened over https on host h, another path on H
     * passes, http on h fails on scheme, and an explicit port 8443 fails because the opened uri
     * reports -1.
     */
    private boolean isTrustedUrl(String target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        }
        if (target.equals(localUrl) || target.equals(pageUrl)) {
            return true;
        }
        if (TextUtils.isEmpty(pageUrl)) {
            return false;
        }
        Uri origin = Uri.parse(pageUrl);
        Uri uri = Uri.parse(target);
        // A pageUrl without a host, such as a file: url, matches only exactly.
        return origin.getHost() != null
                && TextUtils.equals(origin.getScheme(), uri.getScheme())
                && origin.getHost().equalsIgnoreCase(uri.getHost() == null ? "" : uri.getHost())
                && origin.getPort() == uri.getPort();
    }

    private void applyTitleBarConfig(TitleBarConfig config) {
        // For each colour, zero counts as unset and leaves the layout's own colour.
        if (config == null) {
            return;
        }
        if (config.titleBarBgColor != 0) {
            findViewById(R.id.h5_title_bar).setBackgroundColor(config.titleBarBgColor);
        }
        if (config.titleColor != 0) {
            titleView.setTextColor(config.titleColor);
        }
        // Applied only when the back view is a TextView; otherwise the colour is ignored.
        if (config.backBtnColor != 0 && backView instanceof TextView) {
            ((TextView) backView).setTextColor(config.backBtnColor);
        }
    }

    /**
     * The bridge's entry from JavaScript: {"func": action, "param": {...}, "clientId": id,
     * "keepCallback": bool}, as AlipayJSBridge.call sends it. Runs on a WebView thread; the bridge
     * moves the plugin call to the main thread.
     */
    @JavascriptInterface
    public void postMessage(String message) {
        // Dropped silently while the current page is not on the opened origin.
        if (!bridgeAllowed) {
            return;
        }
        JSONObject json = H5Utils.parseObject(message);
        if (json == null) {
            H5Log.e("WebCActivity", "bad bridge message " + message);
            return;
        }
        BridgeData data = new BridgeData();
        data.setAction(H5Utils.getString(json, "func"));
        data.setParam(H5Utils.getJSONObject(json, "param", null));
        data.setClientId(H5Utils.getString(json, "clientId"));
        // Missing fields become null or false; a missing param becomes null, not an empty object.
        data.setKeep(H5Utils.getBoolean(json, "keepCallback", false));
        data.setTarget(page);
        data.setActivity(this);
        BridgeEvent event = new BridgeEvent();
        event.data = data;
        event.bridge = new BridgeCallbackImpl(page.getBridge());
        page.getBridge().callNative(event);
    }

    @Override
    public void onTitleChange(String title) {
        titleView.setText(title);
    }

    @Override
    public void onBackChange(boolean show) {
        backView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Shown by H5LoadingPlugin for showLoading, hidden for hideLoading. */
    public void setLoading(boolean show) {
        loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public H5PageImpl getPage() {
        return page;
    }

    @Override
    protected void onResume() {
        super.onResume();
        page.onResume();
    }

    /** The first back goes to the page as a "back" event; the second closes it. */
    @Override
    public void onBackPressed() {
        if (!page.onBack()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Removed from the page manager before release, so exitPage and isPageExist no longer see
        // it; the JS interface is removed before the WebView is destroyed.
        WebContainerKit.getInstance().getPageManager().removePage(page);
        page.release();
        webView.removeJavascriptInterface(JS_INTERFACE);
        webView.destroy();
        super.onDestroy();
    }
}
