/*
 * Adapts UtilAppModule.provideGson to a Provider. Each get() calls the static provideGson, which
 * asks the module for a Gson and throws NullPointerException if it is null. Whether instances are
 * shared depends on the module, not on this class.
 */
package com.samsung.privilege.di.module;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilAppModule_ProvideGsonFactory implements Provider{
  private final UtilAppModule module;

  public UtilAppModule_ProvideGsonFactory(UtilAppModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static UtilAppModule_ProvideGsonFactory create(UtilAppModule module) {
    return new UtilAppModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(UtilAppModule module) {
    return Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
