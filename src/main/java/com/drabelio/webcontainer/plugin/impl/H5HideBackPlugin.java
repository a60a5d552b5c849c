/*
 * Handles "hideBackButton" by telling the calling page to hide its back button. It returns false
 * only when no call data arrives.
 */
package com.drabelio.webcontainer.plugin.impl;

import com.drabelio.webcontainer.bridge.IBridgeCallback;
import com.drabelio.webcontainer.dto.BridgeData;
import com.drabelio.webcontainer.plugin.BaseBridgePlugin;

public class H5HideBackPlugin extends BaseBridgePlugin {


    @Override
    public boolean handleBridgeEvent(BridgeData bridgeData, IBridgeCallback bridge) {
        if (bridgeData != null) {
            // The target page is used without a null check, so each call's data must carry one.
            bridgeData.getTarget().hideBack();
            return true;
        }
        return false;
    }

    @Override
    public String getJSApiName() {
        return "hideBackButton";
    }
}
