/*
 * Static helper that builds a PurchaseVerifySubmitPresenter via
 * PresenterModule.providePurchaseVerify and throws NullPointerException with a fixed message when
 * the result is null.
 */
package com.samsung.privilege.di.presenter;

import com.pelleren.libs.kt_lang.card.create_card.PurchaseVerifySubmitMVP;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public  final class PresenterModule_ProvidePurchaseVerifyFactory {
  public static PurchaseVerifySubmitMVP.Presenter providePurchaseVerify(PresenterModule module) {
    return Preconditions.checkNotNull(module.providePurchaseVerify(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
