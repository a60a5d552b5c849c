/*
 * Registered under the action name "hideShowButton", this plugin tells the calling page to show
 * its back button. It returns false only when no call data arrives.
 */
package com.drabelio.webcontainer.plugin.impl;

import com.drabelio.webcontainer.bridge.IBridgeCallback;
import com.drabelio.webcontainer.dto.BridgeData;
import com.drabelio.webcontainer.plugin.BaseBridgePlugin;
import com.drabelio.webcontainer.web.H5Page;

public class H5ShowBackPlugin extends BaseBridgePlugin {


    /**
     * Overwritten on every call, so it refers to the page from the most recent call.
     */
    private H5Page h5Page;

    @Override
    public boolean handleBridgeEvent(BridgeData bridgeData, IBridgeCallback bridge) {
        if (bridgeData != null) {
            h5Page = bridgeData.getTarget();
            h5Page.showBack();
            return true;
        }
        return false;
    }

    @Override
    public String getJSApiName() {
        return "hideShowButton";
    }

}
