/*
 * Handles "pushWindow": opens the page named by param "url" and passes the nested "param" entries
 * plus the caller's sessionId in a Bundle, so the new page joins the caller's session. A relative
 * url is resolved against the directory of the calling page's URL. A missing url, or a relative
 * url with no caller URL, is logged and nothing is opened; true is still returned.
 */
package com.drabelio.webcontainer.plugin.impl;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabelio.webcontainer.H5Log;
import com.drabelio.webcontainer.WebContainerKit;
import com.drabelio.webcontainer.bridge.IBridgeCallback;
import com.drabelio.webcontainer.dto.BridgeData;
import com.drabelio.webcontainer.plugin.BaseBridgePlugin;

import java.util.Map;

public class H5PushPlugin extends BaseBridgePlugin {

    @Override
    public boolean handleBridgeEvent(BridgeData bridgeData, IBridgeCallback bridge) {
        if (bridgeData != null) {
            /**
             * "param":{
             *         "param":{"travelRuleRequest":{}},
             *         "url":"paymentPage_v11111"
             *       }
             */
            if (bridgeData.getParam() != null) {
                String url = bridgeData.getParam().getString("url");
                // Returning true here marks the call as handled even though no window opens.
                if (url == null) {
                    H5Log.e("H5PushPlugin", "push window error url " + url);
                    return true;
                }
                JSONObject pushParam = bridgeData.getParam().getJSONObject("param");
                // Each entry of the nested param object is put into a Bundle as a string (other
                // values as JSON text); without it an empty Bundle is made below.
                Bundle bundle = null;
                if (pushParam != null) {
                    bundle = new Bundle();
                    for (Map.Entry<String, Object> entry : pushParam.entrySet()) {
                        Object value = entry.getValue();
                        // Example: {"a":"x","b":{"c":1}} puts a="x" and b="{\"c\":1}". A null
                        // value is stored as a null string.
                        bundle.putString(entry.getKey(), value == null || value instanceof String
                                ? (String) value : JSON.toJSONString(value));
                    }
                }
                String contextUrl = bridgeData.getTarget().getUrl();
                // Any URL starting with "http", including "https", is used unchanged.
                if (!url.startsWith("http")) {
                    if (contextUrl == null) {
                        H5Log.e("H5PushPlugin", "push window error url " + url);
                        return true;
                    }
                    String pre = contextUrl.substring(0, contextUrl.lastIndexOf("/"));
                    url = pre + "/" + url;
                }
                if (bundle == null) {
                    bundle = new Bundle();
                }
                // Put last, so it overwrites any "sessionId" entry that came from the nested
                // param.
                bundle.putString("sessionId", bridgeData.getTarget().getSessionId());
                WebContainerKit.getInstance().openUrl(url,bundle);
            }
            return true;
        }
        return false;
    }

    @Override
    public String getJSApiName() {
        return "pushWindow";
    }

}
