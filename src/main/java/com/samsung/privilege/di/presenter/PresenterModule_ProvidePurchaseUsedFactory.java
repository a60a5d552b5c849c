/*
 * Static helper that returns the new PurchaseUsedPresenter from
 * PresenterModule.providePurchaseUsed and turns a null result into a NullPointerException with a
 * fixed message.
 */
package com.samsung.privilege.di.presenter;

import com.pelleren.libs.kt_lang.card.create_card.PurchaseUsedMVP;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public  final class PresenterModule_ProvidePurchaseUsedFactory {
  public static PurchaseUsedMVP.Presenter providePurchaseUsed(PresenterModule module) {
    return Preconditions.checkNotNull(module.providePurchaseUsed(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
