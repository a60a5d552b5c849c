/*
 * Handles "popTo" by reading a page count "index" from the call parameters and popping that many
 * of the newest pages from the calling page's session.
 */
package com.drabelio.webcontainer.plugin;

import com.alibaba.fastjson.JSONObject;
import com.drabelio.webcontainer.WebContainerKit;
import com.drabelio.webcontainer.bridge.IBridgeCallback;
import com.drabelio.webcontainer.dto.BridgeData;
import com.drabelio.webcontainer.util.H5Utils;

public class H5PopToPlugin extends BaseBridgePlugin {

    @Override
    public boolean handleBridgeEvent(BridgeData bridgeData, IBridgeCallback bridge) {
        if (bridgeData != null) {
            if (bridgeData.getParam() != null) {
                JSONObject jsonObject = bridgeData.getParam();
                // getIntValue yields 0 when the key is absent, so a missing "index" pops nothing.
                int index = bridgeData.getParam().getIntValue("index");
                // If the key exists, it is read again through H5Utils.getInt, with the first value
                // as the fallback.
                index = jsonObject != null && jsonObject.containsKey("index") ?
                        H5Utils.getInt(jsonObject,"index",index):index;
                String sessionId = bridgeData.getTarget().getSessionId();
                WebContainerKit.getInstance().getSessionManager().pop(sessionId,index);
            }
            // True is returned even when there are no params and nothing was done; false is
            // returned only for null data.
            return true;
        }
        return false;
    }

    @Override
    public String getJSApiName() {
        return "popTo";
    }
}
