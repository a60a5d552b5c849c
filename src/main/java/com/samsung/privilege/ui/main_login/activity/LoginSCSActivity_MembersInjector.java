/*
 * Static setters that assign the injected progress dialog and DialogApp directly into a
 * LoginSCSActivity's fields.
 */
package com.samsung.privilege.ui.main_login.activity;

import android.app.Dialog;

import com.samsung.privilege.ui.dialog.DialogApp;

public final class LoginSCSActivity_MembersInjector {
  public static void injectProgress(LoginSCSActivity instance, Dialog progress) {
    instance.progress = progress;
  }

  public static void injectDialogApp(LoginSCSActivity instance, DialogApp dialogApp) {
    instance.dialogApp = dialogApp;
  }
}
