/*
 * Static setters that write each of SplashActivity's five injected fields directly, which means
 * those fields must stay visible within the package.
 */
package com.samsung.privilege;

import android.app.Activity;
import android.app.Dialog;

import com.pelleren.libs.kt_lang.card.create_card.DashboardMVP;
import com.google.gson.Gson;
import com.samsung.privilege.ui.dialog.DialogApp;

public final class SplashActivity_MembersInjector {
  public static void injectGson(SplashActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectProgress(SplashActivity instance, Dialog progress) {
    instance.progress = progress;
  }

  /**
   * This Activity is the context that SplashActivity passes to the Constant lookups and to the
   * intents it builds.
   */
  public static void injectMActivity(SplashActivity instance, Activity mActivity) {
    instance.mActivity = mActivity;
  }

  public static void injectDialogApp(SplashActivity instance, DialogApp dialogApp) {
    instance.dialogApp = dialogApp;
  }

  public static void injectPresenter(SplashActivity instance,
      DashboardMVP.Presenter presenter) {
    instance.presenter = presenter;
  }
}
