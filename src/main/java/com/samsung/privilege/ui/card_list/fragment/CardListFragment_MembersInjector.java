/*
 * Static setters that write injected dependencies into CardListFragment's package-visible fields:
 * two FlowLayoutUtils instances and a progress Dialog.
 */
package com.samsung.privilege.ui.card_list.fragment;

import android.app.Dialog;

import com.samsung.privilege.utils.FlowLayoutUtils;

public final class CardListFragment_MembersInjector {
    public static void injectFlowLayoutUtils(CardListFragment instance, FlowLayoutUtils flowLayoutUtils) {
        instance.flowLayoutUtils = flowLayoutUtils;
    }

    /**
     * This takes the same type as injectFlowLayoutUtils, so the caller alone decides which
     * instance becomes the history one.
     */
    public static void injectFlowLayoutUtilsHistory(CardListFragment instance, FlowLayoutUtils flowLayoutUtilsHistory) {
        instance.flowLayoutUtilsHistory = flowLayoutUtilsHistory;
    }

    public static void injectProgress(CardListFragment instance, Dialog progress) {
        instance.progress = progress;
    }
}
