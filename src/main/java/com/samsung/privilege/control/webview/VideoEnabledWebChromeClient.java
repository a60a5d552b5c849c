/*
 * Moves a page's full-screen video view into and out of the activity layout. onShowCustomView
 * stores the view and the WebView's callback, hides the normal content, fills the video container
 * and notifies the listener. onHideCustomView undoes each of those steps, reports back through the
 * stored callback, drops both references and notifies again. isVideoFullscreen is the shared flag
 * that lets hiding run only once per show, so a finished video and a hide request cannot both undo
 * the swap.
 */
package com.samsung.privilege.control.webview;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * Shows a web page's video full screen: the page's view goes away, the video view the page hands
 * over is put into the video container, and the listener hears of each switch. A loading view is
 * shown while the video loads. Hiding the view or the end of the video switches back.
 */
public class VideoEnabledWebChromeClient extends WebChromeClient implements MediaPlayer.OnCompletionListener {

    public interface ToggledFullscreenCallback {
        void toggledFullscreen(boolean fullscreen);
    }

    /**
     * Any of these three views may be null; every use checks for null and skips that step.
     */
    private final View activityNonVideoView;
    private final ViewGroup activityVideoView;
    private final View loadingView;
    private final VideoEnabledWebView webView;
    /**
     * True from onShowCustomView until the matching onHideCustomView.
     */
    private boolean isVideoFullscreen;
    private View videoView;
    private CustomViewCallback videoViewCallback;
    private ToggledFullscreenCallback toggledFullscreenCallback;

    public VideoEnabledWebChromeClient(View activityNonVideoView, ViewGroup activityVideoView, View loadingView,
                                       VideoEnabledWebView webView) {
        this.activityNonVideoView = activityNonVideoView;
        this.activityVideoView = activityVideoView;
        this.loadingView = loadingView;
        this.webView = webView;
    }

    public void setOnToggledFullscreen(ToggledFullscreenCallback callback) {
        this.toggledFullscreenCallback = callback;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        isVideoFullscreen = true;
        videoView = view;
        videoViewCallback = callback;
        // When the page hands over a FrameLayout, its focused child is taken as the player;
        // otherwise the view itself is checked. Only a VideoView gets the completion listener, so
        // any other player leaves full screen only through onHideCustomView.
        View videoChild = view instanceof FrameLayout ? ((FrameLayout) view).getFocusedChild() : view;
        if (videoChild instanceof VideoView) ((VideoView) videoChild).setOnCompletionListener(this);
        if (activityNonVideoView != null) activityNonVideoView.setVisibility(View.INVISIBLE);
        if (activityVideoView != null) {
            activityVideoView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            activityVideoView.setVisibility(View.VISIBLE);
        }
        if (toggledFullscreenCallback != null) toggledFullscreenCallback.toggledFullscreen(true);
    }

    @Override
    public void onHideCustomView() {
        // This stops a hide that has no prior show, and a second hide after onCompletion has
        // already switched back.
        if (!isVideoFullscreen) return;
        isVideoFullscreen = false;
        if (activityVideoView != null) {
            activityVideoView.setVisibility(View.INVISIBLE);
            // Removing the view frees it for the next show, because adding a view that still has a
            // parent throws IllegalStateException.
            activityVideoView.removeView(videoView);
        }
        if (activityNonVideoView != null) activityNonVideoView.setVisibility(View.VISIBLE);
        // This tells the WebView that the custom view is gone. The references are cleared only
        // afterwards, so the next show starts fresh.
        if (videoViewCallback != null) videoViewCallback.onCustomViewHidden();
        videoView = null;
        videoViewCallback = null;
        if (toggledFullscreenCallback != null) toggledFullscreenCallback.toggledFullscreen(false);
    }

    @Override
    public View getVideoLoadingProgressView() {
        // With no loading view, the WebChromeClient default is returned. Otherwise the view given
        // here is made visible on each request.
        if (loadingView == null) return super.getVideoLoadingProgressView();
        loadingView.setVisibility(View.VISIBLE);
        return loadingView;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        onHideCustomView();
    }
}
