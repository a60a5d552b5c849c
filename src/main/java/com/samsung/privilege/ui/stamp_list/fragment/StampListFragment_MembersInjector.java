/*
 * Sets the two injected fields of StampListFragment directly on a given instance, one field per
 * method; these writes need progress and flowLayoutUtils to remain non-private.
 */
package com.samsung.privilege.ui.stamp_list.fragment;

import android.app.Dialog;

import com.samsung.privilege.utils.FlowLayoutUtils;

public final class StampListFragment_MembersInjector {

    public static void injectFlowLayoutUtils(StampListFragment instance, FlowLayoutUtils flowLayoutUtils) {
        instance.flowLayoutUtils = flowLayoutUtils;
    }

    public static void injectProgress(StampListFragment instance, Dialog progress) {
        instance.progress = progress;
    }
}
