/*
 * Static setters that place the injected progress Dialog and DialogApp into ScanCodeActivity's
 * package-visible fields, one field per call, with no checks.
 */
package com.samsung.privilege.ui.main.activity;

import android.app.Dialog;

import com.samsung.privilege.ui.dialog.DialogApp;

/**
 * ScanCodeActivity member injector.
 */
public final class ScanCodeActivity_MembersInjector {

    public static void injectProgress(ScanCodeActivity scanCodeActivity, Dialog progress) {
        scanCodeActivity.progress = progress;
    }

    public static void injectDialogApp(ScanCodeActivity scanCodeActivity, DialogApp dialogApp) {
        scanCodeActivity.dialogApp = dialogApp;
    }
}
