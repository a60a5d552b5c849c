/*
 * Static helpers that write the injected Dialog and Gson straight into StampListActivity's
 * package-visible fields.
 */
package com.samsung.privilege.ui.stamp_list.activity;

import android.app.Dialog;

import com.google.gson.Gson;

public final class StampListActivity_MembersInjector {

    public static void injectProgress(StampListActivity instance, Dialog progress) {
        instance.progress = progress;
    }

    public static void injectGson(StampListActivity instance, Gson gson) {
        instance.gson = gson;
    }
}
