/*
 * Writes a FlowLayoutUtils, a DialogApp and a progress Dialog directly into the matching fields of
 * a RegisterActivity; each call overwrites one field and keeps no state.
 */
package com.samsung.privilege.ui.register.activity;

import android.app.Dialog;

import com.samsung.privilege.ui.dialog.DialogApp;
import com.samsung.privilege.utils.FlowLayoutUtils;

public final class RegisterActivity_MembersInjector {
  public static void injectFlowLayoutUtils(RegisterActivity instance,
      FlowLayoutUtils flowLayoutUtils) {
    instance.flowLayoutUtils = flowLayoutUtils;
  }

  public static void injectDialogApp(RegisterActivity instance, DialogApp dialogApp) {
    instance.dialogApp = dialogApp;
  }

  public static void injectProgress(RegisterActivity instance, Dialog progress) {
    instance.progress = progress;
  }
}
