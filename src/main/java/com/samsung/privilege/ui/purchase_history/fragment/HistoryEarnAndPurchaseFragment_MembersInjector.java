/*
 * Assigns dependencies to a HistoryEarnAndPurchaseFragment. Each static method writes the value it
 * is given straight into one field of the fragment: three presenters, a FlowLayoutUtils, a
 * DialogApp and a progress Dialog. The methods keep no state of their own, so repeating a call
 * simply overwrites that field. Because the fields are assigned directly rather than through
 * setters, they cannot be private. Fragment code that reads them depends on these calls having run
 * first.
 */
package com.samsung.privilege.ui.purchase_history.fragment;

import android.app.Dialog;

import com.pelleren.libs.kt_lang.card.create_card.PurchaseUsedMVP;
import com.pelleren.libs.kt_lang.card.create_card.PurchaseVerifySubmitMVP;
import com.pelleren.libs.kt_lang.card.create_card.PurchaseWinnerMVP;
import com.samsung.privilege.ui.dialog.DialogApp;
import com.samsung.privilege.utils.FlowLayoutUtils;

public final class HistoryEarnAndPurchaseFragment_MembersInjector {
  public static void injectPurchaseUsedPresenter(
      HistoryEarnAndPurchaseFragment instance, PurchaseUsedMVP.Presenter purchaseUsedPresenter) {
    instance.purchaseUsedPresenter = purchaseUsedPresenter;
  }

  public static void injectPurchaseVerifySubmitPresenter(
      HistoryEarnAndPurchaseFragment instance,
      PurchaseVerifySubmitMVP.Presenter purchaseVerifySubmitPresenter) {
    instance.purchaseVerifySubmitPresenter = purchaseVerifySubmitPresenter;
  }

  public static void injectPurchaseWinnerPresenter(
      HistoryEarnAndPurchaseFragment instance,
      PurchaseWinnerMVP.Presenter purchaseWinnerPresenter) {
    instance.purchaseWinnerPresenter = purchaseWinnerPresenter;
  }

  public static void injectFlowLayoutUtils(
      HistoryEarnAndPurchaseFragment instance, FlowLayoutUtils flowLayoutUtils) {
    instance.flowLayoutUtils = flowLayoutUtils;
  }

  public static void injectDialogApp(
      HistoryEarnAndPurchaseFragment instance, DialogApp dialogApp) {
    instance.dialogApp = dialogApp;
  }

  public static void injectProgress(HistoryEarnAndPurchaseFragment instance, Dialog progress) {
    instance.progress = progress;
  }
}
