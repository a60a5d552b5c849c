/*
 * Static helper that builds a PurchaseWinnerPresenter via PresenterModule.providePurchaseWinner
 * and throws NullPointerException with a fixed message when the result is null.
 */
package com.samsung.privilege.di.presenter;

import com.pelleren.libs.kt_lang.card.create_card.PurchaseWinnerMVP;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public  final class PresenterModule_ProvidePurchaseWinnerFactory {
  public static PurchaseWinnerMVP.Presenter providePurchaseWinner(PresenterModule module) {
    return Preconditions.checkNotNull(module.providePurchaseWinner(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
