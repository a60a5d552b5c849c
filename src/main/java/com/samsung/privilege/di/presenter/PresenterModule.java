/*
 * Creates the screen presenters from the Context given at construction. Each provides method
 * builds a new presenter of its concrete class and returns it as the matching MVP Presenter
 * interface, or as PresenterUi for FCM. None is scoped, so every injection gets a separate
 * instance, while all of them share the one Context. The static PresenterModule_*Factory helpers
 * call these methods and reject a null result.
 */
package com.samsung.privilege.di.presenter;

import android.content.Context;

import com.pelleren.libs.kt_lang.card.create_card.ActionMVP;
import com.pelleren.libs.kt_lang.card.create_card.ActionPresenter;
import com.pelleren.libs.kt_lang.card.create_card.DashboardMVP;
import com.pelleren.libs.kt_lang.card.create_card.DashboardPresenter;
import com.pelleren.libs.kt_lang.card.create_card.MarketDetailMVP;
import com.pelleren.libs.kt_lang.card.create_card.MarketDetailPresenter;
import com.pelleren.libs.kt_lang.card.create_card.PurchaseUsedMVP;
import com.pelleren.libs.kt_lang.card.create_card.PurchaseUsedPresenter;
import com.pelleren.libs.kt_lang.card.create_card.PurchaseVerifySubmitMVP;
import com.pelleren.libs.kt_lang.card.create_card.PurchaseVerifySubmitPresenter;
import com.pelleren.libs.kt_lang.card.create_card.PurchaseWinnerMVP;
import com.pelleren.libs.kt_lang.card.create_card.PurchaseWinnerPresenter;
import com.samsung.privilege.fcm_mvp.FCMMVP;
import com.samsung.privilege.fcm_mvp.FCMPresenterUi;

import dagger.Provides;

@dagger.Module
public class PresenterModule {
    /**
     * Handed to every presenter constructor, and the module holds this reference for its whole
     * life.
     */
    private Context mContext;

    public PresenterModule(Context mContext) {
        this.mContext = mContext;
    }

    @Provides
    public DashboardMVP.Presenter provideDashboard() {
        return new DashboardPresenter(mContext);
    }

    @Provides
    public MarketDetailMVP.Presenter provideMarketDetail() {
        return new MarketDetailPresenter(mContext);
    }

    @Provides
    public PurchaseUsedMVP.Presenter providePurchaseUsed() {
        return new PurchaseUsedPresenter(mContext);
    }

    @Provides
    public PurchaseVerifySubmitMVP.Presenter providePurchaseVerify() {
        return new PurchaseVerifySubmitPresenter(mContext);
    }

    @Provides
    public PurchaseWinnerMVP.Presenter providePurchaseWinner() {
        return new PurchaseWinnerPresenter(mContext);
    }

    /**
     * Unlike the other methods, this binds a PresenterUi type rather than a Presenter type.
     */
    @Provides
    public FCMMVP.PresenterUi provideFCMUi() {
        return new FCMPresenterUi(mContext);
    }

    @Provides
    public ActionMVP.Presenter provideAction() {
        return new ActionPresenter(mContext);
    }
}
