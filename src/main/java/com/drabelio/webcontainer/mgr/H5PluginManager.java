/*
 * A singleton routes bridge calls from web pages to native plugins by action name. registerPlugin
 * stores each plugin under its getJSApiName value. runPlugin looks up the event's action and calls
 * that plugin. An action with no plugin is posted on the Taffy bus if it is "hideLoading" or
 * "showLoading", so several subscribers can react; any other action is only logged. The plugin map
 * is a plain HashMap with no locking.
 */
package com.drabelio.webcontainer.mgr;

import android.text.TextUtils;

import com.alibaba.taffy.bus.TBusBuilder;
import com.alibaba.taffy.core.annotation.NotNullable;
import com.drabelio.webcontainer.H5Log;
import com.drabelio.webcontainer.dto.BridgeData;
import com.drabelio.webcontainer.event.BridgeEvent;
import com.drabelio.webcontainer.plugin.IBridgePlugin;

import java.util.HashMap;

/**
 * 插件管理器，所有插件的管理入口
 *
 */
public class H5PluginManager {

    /**
     * Keyed by JS API name; one plugin per name.
     */
    private HashMap<String, IBridgePlugin> pluginMap = new HashMap<>();
    private static H5PluginManager sInstance;

    private H5PluginManager() {

    }

    public static synchronized H5PluginManager getInstance() {
        if (sInstance == null) {
            sInstance = new H5PluginManager();
        }
        return sInstance;
    }

    public void registerPlugin(@NotNullable IBridgePlugin plugin) {
        // A second plugin with the same name replaces the first.
        pluginMap.put(plugin.getJSApiName(),plugin);
    }

    /**
     * 运行Plugin 统一入口
     */
    public void runPlugin(BridgeEvent event) {
        BridgeData data = event.data;
        // An event without data is dropped silently, and the handler's boolean result is ignored.
        if (data != null) {
            IBridgePlugin plugin = pluginMap.get(data.getAction());
            if (plugin != null) {
                plugin.handleBridgeEvent(event.data, event.bridge);
            } else {
                // Only used when no plugin is registered for the action, so a registered
                // "showLoading" plugin would take that action instead of the bus.
                if (isMultiPlugin(event.data.getAction())) {
                    //此类插件，使用taffy处理
                    TBusBuilder.instance().fire(event);
                } else {
                    H5Log.e("H5PluginManager", "runPlugin error " + event.data.getAction());
                }
            }
        }
    }

    /**
     * 可以多个响应的plugin处理
     */
    private boolean isMultiPlugin(String action) {
        return TextUtils.equals(action, "hideLoading") ||
                TextUtils.equals(action, "showLoading");
    }


}
