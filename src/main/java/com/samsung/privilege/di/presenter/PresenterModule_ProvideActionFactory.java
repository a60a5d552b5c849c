/*
 * Static helper that calls PresenterModule.provideAction, producing a new ActionPresenter, and
 * throws NullPointerException instead of returning null.
 */
package com.samsung.privilege.di.presenter;

import com.pelleren.libs.kt_lang.card.create_card.ActionMVP;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public  final class PresenterModule_ProvideActionFactory {
  public static ActionMVP.Presenter provideAction(PresenterModule module) {
    return Preconditions.checkNotNull(module.provideAction(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
