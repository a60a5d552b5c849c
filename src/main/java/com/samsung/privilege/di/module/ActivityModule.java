/*
 * Dagger module around one Activity that supplies that activity and a progress dialog built on it,
 * each kept once per activity scope so all injections in that scope share the same instances.
 */
package com.samsung.privilege.di.module;

import android.app.Activity;
import android.app.Dialog;

import com.pelleren.libs.dialog.DialogUtils;
import com.samsung.privilege.di.ActivityScope;

import dagger.Provides;

/**
 * ActivityModule
 * provides the activity itself and its progress dialog
 */
@dagger.Module
public class ActivityModule {
    private final Activity mActivity;

    public ActivityModule(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Provides
    @ActivityScope
    Activity provideActivity() {
        return mActivity;
    }

    @Provides
    @ActivityScope
    Dialog provideDialog() {
        return DialogUtils.getDialogProgress(mActivity);
    }
}
