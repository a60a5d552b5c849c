/*
 * Static setters that assign the three @Inject fields of CardListActivity directly. This works
 * because those fields are package-private and this class is in the same package.
 */
package com.samsung.privilege.ui.card_list.activity;

import android.app.Dialog;

import com.google.gson.Gson;
import com.samsung.privilege.utils.FlowLayoutUtils;

public final class CardListActivity_MembersInjector {
    public static void injectGson(CardListActivity instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectProgress(CardListActivity instance, Dialog progress) {
        instance.progress = progress;
    }

    public static void injectFlowLayoutUtils(CardListActivity instance, FlowLayoutUtils flowLayoutUtils) {
        instance.flowLayoutUtils = flowLayoutUtils;
    }
}
