/*
 * Contract for bridge plugins: getJSApiName gives the action name that H5PluginManager registers
 * the plugin under, and handleBridgeEvent runs the call.
 */
package com.drabelio.webcontainer.plugin;

import com.drabelio.webcontainer.bridge.IBridgeCallback;
import com.drabelio.webcontainer.dto.BridgeData;

public interface IBridgePlugin {

    boolean handleBridgeEvent(BridgeData bridgeData,IBridgeCallback bridge);

    String getJSApiName();
}
