/*
 * Adapts ActivityModule.provideDialog to a Provider. get() forwards to the static provideDialog,
 * which asks the module anew on each call and throws NullPointerException if the module yields
 * null, so a null Dialog never reaches the injection site.
 */
package com.samsung.privilege.di.module;

import android.app.Dialog;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideDialogFactory implements Provider{
  private final ActivityModule module;

  public ActivityModule_ProvideDialogFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Dialog get() {
    return provideDialog(module);
  }

  public static ActivityModule_ProvideDialogFactory create(ActivityModule module) {
    return new ActivityModule_ProvideDialogFactory(module);
  }

  public static Dialog provideDialog(ActivityModule module) {
    return Preconditions.checkNotNull(module.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
