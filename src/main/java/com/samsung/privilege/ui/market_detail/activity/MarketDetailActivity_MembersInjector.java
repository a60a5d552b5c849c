/*
 * Static setters assign the Gson, progress Dialog and FlowLayoutUtils straight into
 * MarketDetailActivity's @Inject fields, which works because those fields are package-private.
 */
package com.samsung.privilege.ui.market_detail.activity;

import android.app.Dialog;

import com.google.gson.Gson;
import com.samsung.privilege.utils.FlowLayoutUtils;

public final class MarketDetailActivity_MembersInjector {
    public static void injectGson(MarketDetailActivity instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectProgress(MarketDetailActivity instance, Dialog progress) {
        instance.progress = progress;
    }

    public static void injectFlowLayoutUtils(MarketDetailActivity instance, FlowLayoutUtils flowLayoutUtils) {
        instance.flowLayoutUtils = flowLayoutUtils;
    }
}
