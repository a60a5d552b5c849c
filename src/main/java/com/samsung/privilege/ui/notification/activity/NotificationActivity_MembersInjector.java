/*
 * Sets the injected progress dialog straight into NotificationActivity's package-visible field.
 */
package com.samsung.privilege.ui.notification.activity;

import android.app.Dialog;

public final class NotificationActivity_MembersInjector {
  public static void injectProgress(NotificationActivity instance, Dialog progress) {
    instance.progress = progress;
  }
}
