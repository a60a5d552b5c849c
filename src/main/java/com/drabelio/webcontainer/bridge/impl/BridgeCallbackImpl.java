/*
 * Callback attached to a bridge call. It passes a native result back through the bridge it was
 * built with, and that bridge finds the pending event stored under this exact callback instance.
 */
package com.drabelio.webcontainer.bridge.impl;

import com.alibaba.fastjson.JSONObject;
import com.drabelio.webcontainer.H5Log;
import com.drabelio.webcontainer.bridge.IBridgeCallback;
import com.drabelio.webcontainer.bridge.IDrabelioJSBridge;
import com.drabelio.webcontainer.dto.BridgeData;
import com.drabelio.webcontainer.event.BridgeEvent;

public class BridgeCallbackImpl implements IBridgeCallback {

    private final IDrabelioJSBridge mBridge;

    public BridgeCallbackImpl(IDrabelioJSBridge bridge) {
        mBridge = bridge;
    }

    /**
     * Returns false on every path; with no bridge the result is only logged.
     */
    @Override
    public boolean sendBridgeResult(JSONObject event) {
        H5Log.d("BridgeCallbackImpl", "sendBridgeResult " + event.toJSONString());

        if (mBridge != null) {
            BridgeEvent bridgeEvent = new BridgeEvent();
            bridgeEvent.data = new BridgeData();
            mBridge.callBackWeb(this, event);
        }

        return false;
    }

}
