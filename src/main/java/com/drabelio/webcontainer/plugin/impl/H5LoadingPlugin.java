/*
 * Constructing the plugin binds it to the Taffy bus as a main-thread subscriber for BridgeEvent;
 * onEvent unpacks each event, and handleBridgeEvent switches the WebCActivity's loading view. Any
 * action other than hideLoading shows the indicator, so showLoading and every other action that
 * reaches this plugin display it.
 */
package com.drabelio.webcontainer.plugin.impl;

import android.app.Activity;

import com.alibaba.taffy.bus.Subscriber;
import com.alibaba.taffy.bus.TBus;
import com.alibaba.taffy.bus.TBusBuilder;
import com.alibaba.taffy.bus.listener.EventListener;
import com.drabelio.webcontainer.WebCActivity;
import com.drabelio.webcontainer.bridge.IBridgeCallback;
import com.drabelio.webcontainer.dto.BridgeData;
import com.drabelio.webcontainer.event.BridgeEvent;
import com.drabelio.webcontainer.plugin.BaseBridgePlugin;

/**
 * Shows and hides the page's loading indicator. showLoading and hideLoading may have several
 * responders, so H5PluginManager fires them on the Taffy bus, where this plugin listens.
 */
public class H5LoadingPlugin extends BaseBridgePlugin implements EventListener {

    public H5LoadingPlugin() {
        TBusBuilder.instance().bind(new Subscriber(-1, "H5LoadingPlugin", BridgeEvent.class.getName(),
                0, TBus.THREAD_MAIN, TBus.STATUS_ACTIVE, null, this));
    }

    @Override
    public void onEvent(Object event) {
        handleBridgeEvent(((BridgeEvent) event).data, ((BridgeEvent) event).bridge);
    }

    @Override
    public boolean handleBridgeEvent(BridgeData bridgeData, IBridgeCallback bridge) {
        // Without data or a target page nothing changes and false is returned.
        if (bridgeData == null || bridgeData.getTarget() == null) {
            return false;
        }
        Activity activity = bridgeData.getTarget().getActivity();
        // Pages hosted by any other activity are left alone but still reported as handled.
        if (activity instanceof WebCActivity) {
            ((WebCActivity) activity).setLoading(!"hideLoading".equals(bridgeData.getAction()));
        }
        return true;
    }

    @Override
    public String getJSApiName() {
        return "loading";
    }
}
