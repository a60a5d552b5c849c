/*
 * Sets each @Inject field of SearchMarketListActivity from a supplied value, writing straight into
 * the package-visible fields. The setters are static and independent, so their call order does not
 * matter.
 */
package com.samsung.privilege.ui.market_list.activity;

import android.app.Dialog;

import com.samsung.privilege.ui.dialog.DialogApp;
import com.samsung.privilege.utils.FlowLayoutUtils;

public final class SearchMarketListActivity_MembersInjector {
  public static void injectFlowLayoutUtils(SearchMarketListActivity instance,
      FlowLayoutUtils flowLayoutUtils) {
    instance.flowLayoutUtils = flowLayoutUtils;
  }

  public static void injectProgress(SearchMarketListActivity instance, Dialog progress) {
    instance.progress = progress;
  }

  public static void injectDialogApp(SearchMarketListActivity instance, DialogApp dialogApp) {
    instance.dialogApp = dialogApp;
  }
}
