/*
 * Forwards scroll changes to at most one listener: setOnScrollChangedCallback installs or replaces
 * it, and onScrollChanged calls it after the base WebView has handled the change.
 */
package com.samsung.privilege.control.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** A WebView that tells a listener each time its content scrolls (terms read to the end). */
public class ObservableWebView extends WebView {

    public interface OnScrollChangedCallback {
        void onScroll(int scrollX, int scrollY);
    }

    private OnScrollChangedCallback onScrollChangedCallback;

    public ObservableWebView(Context context) {
        super(context);
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        this.onScrollChangedCallback = callback;
    }

    /**
     * Only the new left and top offsets reach the listener, and the old ones are dropped. With no
     * callback set, or after it is set to null, the view scrolls like a plain WebView.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedCallback != null) onScrollChangedCallback.onScroll(l, t);
    }
}
