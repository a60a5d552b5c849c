/*
 * Sets the DialogApp dependency on an AboutUsActivity by writing its package-private field
 * directly.
 */
package com.samsung.privilege.ui.about;

import com.samsung.privilege.ui.dialog.DialogApp;

public final class AboutUsActivity_MembersInjector {
  public static void injectDialogApp(AboutUsActivity instance, DialogApp dialogApp) {
    instance.dialogApp = dialogApp;
  }
}
