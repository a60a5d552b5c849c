/*
 * Static helper that obtains a new DashboardPresenter through PresenterModule.provideDashboard and
 * fails with NullPointerException if the module returns null.
 */
package com.samsung.privilege.di.presenter;

import com.pelleren.libs.kt_lang.card.create_card.DashboardMVP;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public  final class PresenterModule_ProvideDashboardFactory {
  public static DashboardMVP.Presenter provideDashboard(PresenterModule module) {
    return Preconditions.checkNotNull(module.provideDashboard(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
