/*
 * Sets each @Inject field of MarketListActivity from a supplied value, writing straight into the
 * package-visible fields, which is why those fields cannot be private. Each setter is static and
 * independent of the others, so the order in which they are called does not matter.
 */
package com.samsung.privilege.ui.market_list.activity;

import android.app.Dialog;

import com.samsung.privilege.fcm_mvp.FCMMVP;
import com.samsung.privilege.ui.dialog.DialogApp;
import com.samsung.privilege.utils.FlowLayoutUtils;

public final class MarketListActivity_MembersInjector {
  public static void injectFcmPresenterUi(MarketListActivity instance,
      FCMMVP.PresenterUi fcmPresenterUi) {
    instance.fcmPresenterUi = fcmPresenterUi;
  }

  public static void injectDialog(MarketListActivity instance, Dialog dialog) {
    instance.dialog = dialog;
  }

  public static void injectDialogApp(MarketListActivity instance, DialogApp dialogApp) {
    instance.dialogApp = dialogApp;
  }

  public static void injectFlowLayoutUtils(MarketListActivity instance,
      FlowLayoutUtils flowLayoutUtils) {
    instance.flowLayoutUtils = flowLayoutUtils;
  }
}
