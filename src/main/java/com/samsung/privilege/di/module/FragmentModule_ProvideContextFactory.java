/*
 * Provider that supplies the fragment's Context: get and the static provideContext call
 * FragmentModule.provideContext and, through Preconditions.checkNotNull, throw rather than return
 * the null a fragment without a host gives.
 */
package com.samsung.privilege.di.module;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideContextFactory implements Provider{
  private final FragmentModule module;

  public FragmentModule_ProvideContextFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static FragmentModule_ProvideContextFactory create(FragmentModule module) {
    return new FragmentModule_ProvideContextFactory(module);
  }

  public static Context provideContext(FragmentModule module) {
    return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
