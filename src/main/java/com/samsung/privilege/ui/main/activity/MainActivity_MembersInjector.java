/*
 * Static setters that write injected dependencies straight into MainActivity's package-visible
 * fields: the FCM presenter, a plain Dialog, a DialogApp and a FlowLayoutUtils. Each method
 * assigns exactly one field with no null check, so a field stays null until its setter has run.
 */
package com.samsung.privilege.ui.main.activity;

import android.app.Dialog;

import com.samsung.privilege.fcm_mvp.FCMMVP;
import com.samsung.privilege.ui.dialog.DialogApp;
import com.samsung.privilege.utils.FlowLayoutUtils;

/**
 * MainActivity member injector.
 */
public final class MainActivity_MembersInjector {

    public static void injectFcmPresenterUi(MainActivity mainActivity, FCMMVP.PresenterUi fcmPresenterUi) {
        mainActivity.fcmPresenterUi = fcmPresenterUi;
    }

    public static void injectDialog(MainActivity mainActivity, Dialog dialog) {
        mainActivity.dialog = dialog;
    }

    public static void injectDialogApp(MainActivity mainActivity, DialogApp dialogApp) {
        mainActivity.dialogApp = dialogApp;
    }

    public static void injectFlowLayoutUtils(MainActivity mainActivity, FlowLayoutUtils flowLayoutUtils) {
        mainActivity.flowLayoutUtils = flowLayoutUtils;
    }
}
