/*
 * Dagger module that builds application-wide singletons from the App: one shared Gson and one
 * SharedPreferences file.
 */
package com.samsung.privilege.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.samsung.privilege.App;

import javax.inject.Singleton;

import dagger.Provides;

/**
 * UtilAppModule
 * provides application-wide helpers: one Gson and the app's shared preferences
 */
@dagger.Module
public class UtilAppModule {
    private final App application;

    public UtilAppModule(App application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Gson provideGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    SharedPreferences providesSharedPreferences() {
        // The file is named after the package and opened with MODE_PRIVATE, so every injection
        // reads the same private file.
        return application.getSharedPreferences(application.getPackageName(), Context.MODE_PRIVATE);
    }
}
