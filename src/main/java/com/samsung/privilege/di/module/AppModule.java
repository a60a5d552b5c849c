/*
 * Supplies the two application objects passed in at construction. The App instance is provided
 * under the ContextLife("Application") annotation and the platform Application separately. Both
 * are marked @Singleton, so a component holding this module hands out one shared reference of
 * each.
 */
package com.samsung.privilege.di.module;

import android.app.Application;

import com.samsung.privilege.App;
import com.samsung.privilege.di.ContextLife;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AppModule {
    private final App application;
    private Application myApplication;

    public AppModule(App application, Application myApplication) {
        this.application = application;
        this.myApplication = myApplication;
    }

    @ContextLife("Application")
    @Provides
    @Singleton
    App provideApplicationContext() {
        return application;
    }

    @Provides
    @Singleton
    Application provideApplication() {
        return myApplication;
    }

}
