/*
 * A static setter that assigns the injected progress dialog into a MainLoginFragment.
 */
package com.samsung.privilege.ui.main_login.fragment;

import android.app.Dialog;

public final class MainLoginFragment_MembersInjector {
  public static void injectProgress(MainLoginFragment instance, Dialog progress) {
    instance.progress = progress;
  }
}
