/*
 * Static helper that returns the FCMPresenterUi built by PresenterModule.provideFCMUi and raises
 * NullPointerException with a fixed message on a null result.
 */
package com.samsung.privilege.di.presenter;

import com.samsung.privilege.fcm_mvp.FCMMVP;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public  final class PresenterModule_ProvideFCMUiFactory {
  public static FCMMVP.PresenterUi provideFCMUi(PresenterModule module) {
    return Preconditions.checkNotNull(module.provideFCMUi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
