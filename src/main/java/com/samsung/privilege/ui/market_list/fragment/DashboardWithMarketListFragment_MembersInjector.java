/*
 * Assigns a dashboard fragment's flow layout helper, presenter, dialog helper and progress dialog
 * by writing straight into its fields. Each static method only stores the object it is given, so a
 * field stays unset until its method has been called.
 */
package com.samsung.privilege.ui.market_list.fragment;

import android.app.Dialog;

import com.pelleren.libs.kt_lang.card.create_card.DashboardMVP;
import com.samsung.privilege.ui.dialog.DialogApp;
import com.samsung.privilege.utils.FlowLayoutUtils;

public final class DashboardWithMarketListFragment_MembersInjector {
  public static void injectFlowLayoutUtils(DashboardWithMarketListFragment instance,
      FlowLayoutUtils flowLayoutUtils) {
    instance.flowLayoutUtils = flowLayoutUtils;
  }

  public static void injectPresenter(DashboardWithMarketListFragment instance,
      DashboardMVP.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDialogApp(DashboardWithMarketListFragment instance,
      DialogApp dialogApp) {
    instance.dialogApp = dialogApp;
  }

  public static void injectProgress(DashboardWithMarketListFragment instance, Dialog progress) {
    instance.progress = progress;
  }
}
