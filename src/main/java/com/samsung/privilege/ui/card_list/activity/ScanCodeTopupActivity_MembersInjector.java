/*
 * Static setters that assign the two @Inject fields, dialog and progress, on a
 * ScanCodeTopupActivity; they work because both fields are package-private.
 */
package com.samsung.privilege.ui.card_list.activity;

import android.app.Dialog;

import com.samsung.privilege.ui.dialog.DialogApp;

public final class ScanCodeTopupActivity_MembersInjector {

    public static void injectProgress(ScanCodeTopupActivity instance, Dialog progress) {
        instance.progress = progress;
    }

    public static void injectDialogApp(ScanCodeTopupActivity instance, DialogApp dialogApp) {
        instance.dialogApp = dialogApp;
    }
}
