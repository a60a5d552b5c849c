/*
 * Static setters that each write one dependency straight into a field of a LoginActivity. Each
 * method only assigns: it does no null check, so any value passed, null included, replaces that
 * field.
 */
package com.samsung.privilege.ui.main_login.activity;

import android.app.Activity;
import android.app.Dialog;

import com.pelleren.libs.kt_lang.card.create_card.DashboardMVP;
import com.google.gson.Gson;
import com.samsung.privilege.ui.dialog.DialogApp;

public final class LoginActivity_MembersInjector {
  public static void injectGson(LoginActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectProgress(LoginActivity instance, Dialog progress) {
    instance.progress = progress;
  }

  public static void injectMActivity(LoginActivity instance, Activity mActivity) {
    instance.mActivity = mActivity;
  }

  public static void injectDialogApp(LoginActivity instance, DialogApp dialogApp) {
    instance.dialogApp = dialogApp;
  }

  /**
   * The presenter is typed as DashboardMVP.Presenter, so the activity's presenter field has to
   * accept that type.
   */
  public static void injectPresenter(LoginActivity instance,
      DashboardMVP.Presenter presenter) {
    instance.presenter = presenter;
  }
}
