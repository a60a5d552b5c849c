/*
 * Adapts AppModule.provideApplicationContext to a Provider. get() and the static method both
 * return the App held by the module. A null App, such as one passed to the AppModule constructor,
 * fails with NullPointerException rather than being injected.
 */
package com.samsung.privilege.di.module;

import com.samsung.privilege.App;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideApplicationContextFactory implements Provider{
  private final AppModule module;

  public AppModule_ProvideApplicationContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public App get() {
    return provideApplicationContext(module);
  }

  public static AppModule_ProvideApplicationContextFactory create(AppModule module) {
    return new AppModule_ProvideApplicationContextFactory(module);
  }

  public static App provideApplicationContext(AppModule module) {
    return Preconditions.checkNotNull(module.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
