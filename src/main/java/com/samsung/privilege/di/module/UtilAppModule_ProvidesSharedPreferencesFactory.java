/*
 * Adapts UtilAppModule.providesSharedPreferences to a Provider whose get() delegates to the static
 * method. That method calls the module on every request and adds no caching of its own. It
 * converts a null result into a NullPointerException carrying a fixed message.
 */
package com.samsung.privilege.di.module;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilAppModule_ProvidesSharedPreferencesFactory implements Provider{
  private final UtilAppModule module;

  public UtilAppModule_ProvidesSharedPreferencesFactory(UtilAppModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return providesSharedPreferences(module);
  }

  public static UtilAppModule_ProvidesSharedPreferencesFactory create(UtilAppModule module) {
    return new UtilAppModule_ProvidesSharedPreferencesFactory(module);
  }

  public static SharedPreferences providesSharedPreferences(UtilAppModule module) {
    return Preconditions.checkNotNull(module.providesSharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
