package com.drabelio.webcontainer.bridge;

import com.alibaba.fastjson.JSONObject;

/**
 * Hands a plugin's result back to the web call that started it.
 */
public interface IBridgeCallback {
    boolean sendBridgeResult(JSONObject event);
}
