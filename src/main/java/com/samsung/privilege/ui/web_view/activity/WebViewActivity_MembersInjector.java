/*
 * Static setters assign each dependency to its package-visible field on WebViewActivity, so they
 * can be supplied from outside the activity. Each method does one plain assignment with no null
 * check.
 */
package com.samsung.privilege.ui.web_view.activity;

import android.app.Dialog;

import com.pelleren.libs.kt_lang.card.create_card.ActionMVP;
import com.pelleren.libs.kt_lang.card.create_card.MarketDetailMVP;
import com.samsung.privilege.ui.dialog.DialogApp;
import com.samsung.privilege.utils.FlowLayoutUtils;

@SuppressWarnings("WeakerAccess")
public final class WebViewActivity_MembersInjector {

    /**
     * No setter reads another field, so they can be called in any order.
     */
    public static void injectProgress(WebViewActivity webViewActivity, Dialog progress) {
        webViewActivity.progress = progress;
    }

    public static void injectPresenter(WebViewActivity webViewActivity, MarketDetailMVP.Presenter presenter) {
        webViewActivity.presenter = presenter;
    }

    public static void injectFlowLayoutUtils(WebViewActivity webViewActivity, FlowLayoutUtils flowLayoutUtils) {
        webViewActivity.flowLayoutUtils = flowLayoutUtils;
    }

    public static void injectActionPresenter(WebViewActivity webViewActivity, ActionMVP.Presenter actionPresenter) {
        webViewActivity.actionPresenter = actionPresenter;
    }

    public static void injectDialogApp(WebViewActivity webViewActivity, DialogApp dialogApp) {
        webViewActivity.dialogApp = dialogApp;
    }
}
