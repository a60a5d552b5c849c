/*
 * Handles "popWindow": closes the calling page by its URL, then stores the call parameters as JSON
 * text in the container's shared data under WConstants.H5_SESSION_POP_PARAM.
 */
package com.drabelio.webcontainer.plugin.impl;

import com.drabelio.webcontainer.WConstants;
import com.drabelio.webcontainer.WebContainerKit;
import com.drabelio.webcontainer.bridge.IBridgeCallback;
import com.drabelio.webcontainer.dto.BridgeData;
import com.drabelio.webcontainer.plugin.BaseBridgePlugin;

/**
 * 内嵌页面 控制主框架 关闭操作
 *
 */
public class H5PopupPlugin extends BaseBridgePlugin {


    @Override
    public boolean handleBridgeEvent(BridgeData bridgeData, IBridgeCallback bridge) {
        if (bridgeData != null) {
            // Without params, the page is not closed and nothing is stored, yet true is still
            // returned.
            if (bridgeData.getParam() != null) {
                String url = bridgeData.getTarget().getUrl();
                WebContainerKit.getInstance().exitPage(url);
                // Stored as a JSON string, so whoever reads the key must parse it again.
                String popJson = bridgeData.getParam().toJSONString();
                WebContainerKit.getInstance().getData().put(WConstants.H5_SESSION_POP_PARAM,popJson);
            }
            return true;
        }
        return false;
    }

    @Override
    public String getJSApiName() {
        return "popWindow";
    }
}
