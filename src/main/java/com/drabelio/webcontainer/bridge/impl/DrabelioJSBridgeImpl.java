/*
 * Carries calls between web pages and native plugins. callNative stores each event under its
 * callback object and runs the matching plugin on the main thread. The plugin's result comes back
 * through callBackWeb, which finds that stored event and injects a script into the event's page to
 * deliver the result to the waiting client id. The other methods inject plain call messages (back,
 * a named function, resume) into a given page. After release, results and resume messages are
 * dropped and only logged.
 */
package com.drabelio.webcontainer.bridge.impl;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.taffy.core.annotation.NotNullable;
import com.drabelio.webcontainer.H5Log;
import com.drabelio.webcontainer.WebContainerKit;
import com.drabelio.webcontainer.bridge.IBridgeCallback;
import com.drabelio.webcontainer.bridge.IDrabelioJSBridge;
import com.drabelio.webcontainer.event.BridgeEvent;
import com.drabelio.webcontainer.mgr.H5PluginManager;
import com.drabelio.webcontainer.util.H5Utils;
import com.drabelio.webcontainer.web.H5Page;

import java.util.HashMap;

public class DrabelioJSBridgeImpl implements IDrabelioJSBridge {

    /**
     * Keyed by callback instance, so a second call with the same callback replaces the earlier
     * event; entries are not removed here, so later results for a kept callback still find their
     * event.
     */
    private HashMap<IBridgeCallback, BridgeEvent> bridgeEvents = new HashMap<>();
    private boolean isRelease;


    @Override
    public void callNative(@NotNullable final BridgeEvent event) {
        IBridgeCallback bridge = event.bridge;
        // Events without a callback still run their plugin, but callBackWeb cannot find them to
        // answer.
        if (bridge != null) {
            bridgeEvents.put(bridge, event);
        }
        // Plugins run on the main thread whatever thread the call arrived on.
        H5Utils.runOnMain(new Runnable() {
            @Override
            public void run() {
                H5PluginManager.getInstance().runPlugin(event);
            }
        });

    }

    @Override
    public void callBackWeb(final BridgeCallbackImpl bridge, final JSONObject result) {
        // A released bridge or a null result sends nothing; a callback with no stored event is
        // dropped silently below.
        if (isRelease || result == null) {
            H5Log.d("DrabelioJSBridgeImpl", "call Web error info isRelease " + isRelease + " event " + result);
            return;
        }

        final BridgeEvent event = bridgeEvents.get(bridge);
        if (event == null) {
            return;
        }


        String clientId = event.data.getClientId();
        boolean keep = event.data.isKeep();

        JSONObject param = new JSONObject();
        param.put("clientId", clientId);

        param.put("param", result);
        param.put("msgType", "callback");
        param.put("keepCallback", keep);
        // The JSON text is encoded a second time as a JSON string, so the script gets a quoted
        // string literal: {"a":1} becomes "{\"a\":1}", which keeps the inner quotes valid
        // JavaScript.
        final String javascript = String.format("AlipayJSBridge._invokeJS(%s)", JSON.toJSONString(param.toJSONString()));

        try {
            H5Log.d("DrabelioJSBridgeImpl", "executeJavascript " + javascript);
            // loadUrl is posted to the main looper because WebView calls must run on the UI
            // thread, and results can be sent from any thread.
            if (event.data.getTarget() != null) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        event.data.getTarget().getWebView().loadUrl("javascript:" + javascript);
                    }
                });

            } else {
                H5Log.e("DrabelioJSBridgeImpl", "error webView is gone");
            }

        } catch (Exception e) {
            H5Log.e("DrabelioJSBridgeImpl", "executeJavascript exception", e);
        }
    }

    @Override
    public void callBackGesture(H5Page h5Page) {
        JSONObject param = new JSONObject();
        param.put("msgType", "call");
        param.put("func", "back");

        // Unlike callBackWeb, the message has no clientId and is a "call" for func "back"; loadUrl
        // runs directly, so the caller must already be on the main thread.
        final String javascript = String.format("AlipayJSBridge._invokeJS(%s)", JSON.toJSONString(param.toJSONString()));

        try {
            H5Log.d("DrabelioJSBridgeImpl", "executeJavascript " + javascript);

            if (h5Page != null) {
                h5Page.getWebView().loadUrl("javascript:" + javascript);

            } else {
                H5Log.e("DrabelioJSBridgeImpl", "error webView is gone");
            }

        } catch (Exception e) {
            H5Log.e("DrabelioJSBridgeImpl", "executeJavascript exception", e);
        }
    }

    @Override
    public void callBackToFun(H5Page h5Page, String fun) {
        JSONObject param = new JSONObject();
        param.put("msgType", "call");
        param.put("func", fun);

        final String javascript = String.format("AlipayJSBridge._invokeJS(%s)", JSON.toJSONString(param.toJSONString()));

        try {
            H5Log.d("DrabelioJSBridgeImpl", "executeJavascript " + javascript);

            if (h5Page != null) {
                h5Page.getWebView().loadUrl("javascript:" + javascript);

            } else {
                H5Log.e("DrabelioJSBridgeImpl", "error webView is gone");
            }

        } catch (Exception e) {
            H5Log.e("DrabelioJSBridgeImpl", "executeJavascript exception", e);
        }
    }


    @Override
    public void release() {
        isRelease = true;
    }

    @Override
    public void onResume(H5Page h5Page, String popData) {
        // popData only decides whether a resume is sent; the payload is read from the shared map.
        if (isRelease || popData == null) {
            H5Log.d("DrabelioJSBridgeImpl", "call Web error info isRelease " + isRelease + " onResume " + popData);
            return;
        }

        JSONObject param = new JSONObject();
        param.put("msgType", "call");
        param.put("func", "resume");


        // Each key is read and then cleared, so a stored value reaches only the first resume after
        // it was set.
        String pageData = (String) WebContainerKit.getInstance().getData().get("h5_session_pop_param");
        WebContainerKit.getInstance().getData().put("h5_session_pop_param", null);
        String resumeData = (String) WebContainerKit.getInstance().getData().get("h5_session_resume_param");
        WebContainerKit.getInstance().getData().put("h5_session_resume_param", null);
        JSONObject data = new JSONObject();

        if (!TextUtils.isEmpty(pageData)) {
            data.put("data", H5Utils.parseObject(pageData));
        }

        if (!TextUtils.isEmpty(resumeData)) {
            data.put("resumeParams", H5Utils.parseObject(resumeData));
        }

        param.put("param", H5Utils.parseObject(pageData));

        final String javascript = String.format("AlipayJSBridge._invokeJS(%s)", JSON.toJSONString(param.toJSONString()));

        try {
            H5Log.d("DrabelioJSBridgeImpl", "executeJavascript " + javascript);

            if (h5Page != null) {
                h5Page.getWebView().loadUrl("javascript:" + javascript);

            } else {
                H5Log.e("DrabelioJSBridgeImpl", "error webView is gone");
            }

        } catch (Exception e) {
            H5Log.e("DrabelioJSBridgeImpl", "executeJavascript exception", e);
        }
    }


}
