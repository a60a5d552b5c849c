/*
 * Singleton-scoped root graph built from two modules; it exposes only Gson, which dependent
 * components such as ActivityComponent can reach.
 */
package com.samsung.privilege.di.component;

import com.google.gson.Gson;
import com.samsung.privilege.di.module.AppModule;
import com.samsung.privilege.di.module.UtilAppModule;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = {AppModule.class, UtilAppModule.class})
@Singleton
public interface AppComponent {
    Gson getGson();
}
