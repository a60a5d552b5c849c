/*
 * Builds a fresh FlowLayoutUtils and a fresh DialogApp each time one is requested, because neither
 * method carries a scope. Both objects are built from the one Activity given at construction.
 */
package com.samsung.privilege.di.module;

import android.app.Activity;

import com.samsung.privilege.ui.dialog.DialogApp;
import com.samsung.privilege.utils.FlowLayoutUtils;

import dagger.Provides;

/**
 * UtilModule
 * provides UI helpers/utilities bound to the given activity
 */

@dagger.Module
public class UtilModule {
    private final Activity mActivity;

    public UtilModule(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Provides
    FlowLayoutUtils provideFlowLayoutUtils() {
        return new FlowLayoutUtils(mActivity);
    }

    @Provides
    DialogApp provideDialogApp() {
        return new DialogApp(mActivity, false, false);
    }

}
