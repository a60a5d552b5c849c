/*
 * Builds the application-wide object graph: a Builder collects an AppModule and a UtilAppModule,
 * build() refuses to continue if either is missing, and the constructor wires factory providers
 * from them. Only Gson is reachable from outside, through getGson(), and its provider caches the
 * first instance, so every later call returns the same object.
 */
package com.samsung.privilege.di.component;

import com.google.gson.Gson;
import com.samsung.privilege.di.module.AppModule;
import com.samsung.privilege.di.module.AppModule_ProvideApplicationContextFactory;
import com.samsung.privilege.di.module.AppModule_ProvideApplicationFactory;
import com.samsung.privilege.di.module.UtilAppModule;
import com.samsung.privilege.di.module.UtilAppModule_ProvideGsonFactory;
import com.samsung.privilege.di.module.UtilAppModule_ProvidesSharedPreferencesFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A Dagger Component is a way to bridge the modules together with the injection targets (activities, services, etc).
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Wrapped in DoubleCheck, so the module's Gson factory runs on the first get() and every later
  // get() returns that one instance for the life of this component.
  private Provider<Gson> provideGsonProvider;

  private DaggerAppComponent(AppModule appModuleParam, UtilAppModule utilAppModuleParam) {

    initialize(appModuleParam, utilAppModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam,
      final UtilAppModule utilAppModuleParam) {
    DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(appModuleParam));
    DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));
    DoubleCheck.provider(UtilAppModule_ProvidesSharedPreferencesFactory.create(utilAppModuleParam));
    this.provideGsonProvider = DoubleCheck.provider(UtilAppModule_ProvideGsonFactory.create(utilAppModuleParam));
  }

  @Override
  public Gson getGson() {
    return provideGsonProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private UtilAppModule utilAppModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder utilAppModule(UtilAppModule utilAppModule) {
      this.utilAppModule = Preconditions.checkNotNull(utilAppModule);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException naming the module class when its setter was never called. The
      // setters already reject null, so both fields are non-null once these checks pass.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(utilAppModule, UtilAppModule.class);
      return new DaggerAppComponent(appModule, utilAppModule);
    }
  }
}
