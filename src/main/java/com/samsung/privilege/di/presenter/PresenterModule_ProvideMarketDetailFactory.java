/*
 * Static helper that obtains a new MarketDetailPresenter through
 * PresenterModule.provideMarketDetail and throws NullPointerException if the module returns null.
 */
package com.samsung.privilege.di.presenter;

import com.pelleren.libs.kt_lang.card.create_card.MarketDetailMVP;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public  final class PresenterModule_ProvideMarketDetailFactory {
  public static MarketDetailMVP.Presenter provideMarketDetail(PresenterModule module) {
    return Preconditions.checkNotNull(module.provideMarketDetail(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
