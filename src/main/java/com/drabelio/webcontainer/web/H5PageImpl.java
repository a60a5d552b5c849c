/*
 * Implements H5Page for a WebCActivity, creating a DrabelioJSBridgeImpl at construction and
 * delegating release, back gestures and resume to it. Title and back-button visibility calls go to
 * an optional IWebTitleChange listener and are dropped when none is set.
 */
package com.drabelio.webcontainer.web;

import android.app.Activity;
import android.webkit.WebView;

import com.drabelio.webcontainer.IWebTitleChange;
import com.drabelio.webcontainer.WConstants;
import com.drabelio.webcontainer.WebCActivity;
import com.drabelio.webcontainer.WebContainerKit;
import com.drabelio.webcontainer.bridge.IDrabelioJSBridge;
import com.drabelio.webcontainer.bridge.impl.DrabelioJSBridgeImpl;

public class H5PageImpl implements H5Page {
    /**
     * Counts onBack calls over the page's lifetime and is never reset.
     */
    private int backCount = 0;
    private IDrabelioJSBridge mBridge;
    private final Activity mActivity;
    private WebView webView;
    private String mUrl;
    /**
     * Null until setSessionId is called.
     */
    private String sessionId;

    private IWebTitleChange titleListener;


    public H5PageImpl(WebCActivity webCActivity, WebView webView, String url) {
        this.mActivity = webCActivity;
        this.webView = webView;
        this.mUrl = url;
        init();
    }

    private void init() {
        this.mBridge = new DrabelioJSBridgeImpl();
    }

    public IDrabelioJSBridge getBridge() {
        return mBridge;
    }

    public Activity getActivity() {
        return this.mActivity;
    }

    public void release() {
        this.mBridge.release();
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    public void exit() {
        getActivity().finish();
    }

    @Override
    public String getUrl() {
        return mUrl;
    }

    /**
     * Only the second call returns false and skips the bridge; e.g. calls 1, 3 and 4 each raise
     * the bridge's back gesture and return true.
     */
    public boolean onBack() {
        backCount++;
        if (backCount == 2) {
            return false;
        }
        mBridge.callBackGesture(this);
        return true;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public void setTitle(String title) {
        if (titleListener != null) {
            titleListener.onTitleChange(title);
        }
    }

    @Override
    public void hideBack() {
        if (titleListener != null) {
            titleListener.onBackChange(false);
        }
    }

    @Override
    public void showBack() {
        if (titleListener != null) {
            titleListener.onBackChange(true);
        }
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Passes the H5_SESSION_POP_PARAM value from the shared WebContainerKit data to the bridge
     * only when one is present.
     */
    public void onResume() {
        String param = (String) WebContainerKit.getInstance().getData().get(WConstants.H5_SESSION_POP_PARAM);
        if (param != null) {
            mBridge.onResume(this, param);
        }
    }

    public void setTitleListener(IWebTitleChange titleListener) {
        this.titleListener = titleListener;
    }
}
