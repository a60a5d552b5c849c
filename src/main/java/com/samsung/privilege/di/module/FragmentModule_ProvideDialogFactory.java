/*
 * Adapts FragmentModule.provideDialog to a Provider. Both get() and the static provideDialog ask
 * the module for a Dialog on every call, and they turn a null result into a NullPointerException
 * carrying a fixed message.
 */
package com.samsung.privilege.di.module;

import android.app.Dialog;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideDialogFactory implements Provider{
  private final FragmentModule module;

  public FragmentModule_ProvideDialogFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public Dialog get() {
    return provideDialog(module);
  }

  public static FragmentModule_ProvideDialogFactory create(FragmentModule module) {
    return new FragmentModule_ProvideDialogFactory(module);
  }

  public static Dialog provideDialog(FragmentModule module) {
    return Preconditions.checkNotNull(module.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
