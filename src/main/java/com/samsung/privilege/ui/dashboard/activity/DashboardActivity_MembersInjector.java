/*
 * Static setters that write injected objects straight into DashboardActivity's @Inject fields, one
 * method per field, which is why those fields are package-visible rather than private.
 */
package com.samsung.privilege.ui.dashboard.activity;

import com.pelleren.libs.kt_lang.card.create_card.DashboardMVP;
import com.samsung.privilege.ui.dialog.DialogApp;
import com.samsung.privilege.utils.FlowLayoutUtils;

public final class DashboardActivity_MembersInjector {
  public static void injectFlowLayoutUtils(DashboardActivity instance,
      FlowLayoutUtils flowLayoutUtils) {
    instance.flowLayoutUtils = flowLayoutUtils;
  }

  public static void injectPresenter(DashboardActivity instance,
      DashboardMVP.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDialogApp(DashboardActivity instance, DialogApp dialogApp) {
    instance.dialogApp = dialogApp;
  }
}
