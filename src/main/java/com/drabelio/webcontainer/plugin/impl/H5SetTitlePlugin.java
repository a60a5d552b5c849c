/*
 * Handles "setTitle" by setting the calling page's title to the "title" parameter. If the key is
 * absent, getString yields null and null is passed as the title.
 */
package com.drabelio.webcontainer.plugin.impl;

import com.drabelio.webcontainer.bridge.IBridgeCallback;
import com.drabelio.webcontainer.dto.BridgeData;
import com.drabelio.webcontainer.plugin.BaseBridgePlugin;
import com.drabelio.webcontainer.web.H5Page;

public class H5SetTitlePlugin extends BaseBridgePlugin {
    @Override
    public boolean handleBridgeEvent(BridgeData bridgeData, IBridgeCallback bridge) {
        // Returns false only for null data; without params the title is left unchanged but true is
        // returned.
        if (bridgeData != null) {
            H5Page h5Page = bridgeData.getTarget();
            if (bridgeData.getParam() != null) {
                h5Page.setTitle(bridgeData.getParam().getString("title"));
            }
            return true;
        }
        return false;
    }

    @Override
    public String getJSApiName() {
        return "setTitle";
    }
}
