/*
 * Calls UtilModule.provideDialogApp directly, without a Provider instance, and throws
 * NullPointerException if it returns null.
 */
package com.samsung.privilege.di.module;

import com.samsung.privilege.ui.dialog.DialogApp;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public  final class UtilModule_ProvideDialogAppFactory {
  public static DialogApp provideDialogApp(UtilModule module) {
    return Preconditions.checkNotNull(module.provideDialogApp(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
