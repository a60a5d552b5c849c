/*
 * Fills the injectable fields of fragments from three modules plus an AppComponent. The Builder
 * collects all four and build() demands each one. The constructor keeps the presenter module, the
 * util module and the AppComponent for use at injection time; the fragment module is used only to
 * set up a cached Dialog provider. Each public inject overload forwards to a private helper that
 * calls the fragment's member injector once per field. Helpers and presenters come from module
 * methods on every call, Gson from the AppComponent, and the progress Dialog from the one provider
 * shared across this component.
 */
package com.samsung.privilege.di.component;

import android.app.Dialog;

import com.google.gson.Gson;
import com.samsung.privilege.di.module.FragmentModule;
import com.samsung.privilege.di.module.FragmentModule_ProvideActivityFactory;
import com.samsung.privilege.di.module.FragmentModule_ProvideContextFactory;
import com.samsung.privilege.di.module.FragmentModule_ProvideDialogFactory;
import com.samsung.privilege.di.module.UtilModule;
import com.samsung.privilege.di.module.UtilModule_ProvideDialogAppFactory;
import com.samsung.privilege.di.module.UtilModule_ProvideFlowLayoutUtilsFactory;
import com.samsung.privilege.di.presenter.PresenterModule;
import com.samsung.privilege.di.presenter.PresenterModule_ProvideDashboardFactory;
import com.samsung.privilege.di.presenter.PresenterModule_ProvidePurchaseUsedFactory;
import com.samsung.privilege.di.presenter.PresenterModule_ProvidePurchaseVerifyFactory;
import com.samsung.privilege.di.presenter.PresenterModule_ProvidePurchaseWinnerFactory;
import com.samsung.privilege.ui.card_list.fragment.CardFragment;
import com.samsung.privilege.ui.card_list.fragment.CardFragment_MembersInjector;
import com.samsung.privilege.ui.card_list.fragment.CardListBackgroundFragment;
import com.samsung.privilege.ui.card_list.fragment.CardListFragment;
import com.samsung.privilege.ui.card_list.fragment.CardListFragment_MembersInjector;
import com.samsung.privilege.ui.main_login.fragment.MainLoginFragment;
import com.samsung.privilege.ui.main_login.fragment.MainLoginFragment_MembersInjector;
import com.samsung.privilege.ui.market_detail.adapter.MarketPlaceViewPagerFragment;
import com.samsung.privilege.ui.market_detail.fragment.MarketDetailAdsFragment;
import com.samsung.privilege.ui.market_detail.fragment.MarketDetailAdsFragment_MembersInjector;
import com.samsung.privilege.ui.market_detail.fragment.MarketDetailFragment;
import com.samsung.privilege.ui.market_detail.fragment.MarketDetailFragment_MembersInjector;
import com.samsung.privilege.ui.market_list.fragment.DashboardWithMarketListFragment;
import com.samsung.privilege.ui.market_list.fragment.DashboardWithMarketListFragment_MembersInjector;
import com.samsung.privilege.ui.notification.fragment.NotificationFragment;
import com.samsung.privilege.ui.notification.fragment.NotificationFragment_MembersInjector;
import com.samsung.privilege.ui.profile.fragment.ProfileFragment;
import com.samsung.privilege.ui.profile.fragment.ProfileFragment_MembersInjector;
import com.samsung.privilege.ui.purchase_history.fragment.HistoryEarnAndPurchaseFragment;
import com.samsung.privilege.ui.purchase_history.fragment.HistoryEarnAndPurchaseFragment_MembersInjector;
import com.samsung.privilege.ui.reply.fragment.ReplyFragment;
import com.samsung.privilege.ui.reply.fragment.ReplyFragment_MembersInjector;
import com.samsung.privilege.ui.requesthelp_review_list.fragment.RequestHelpFragment;
import com.samsung.privilege.ui.requesthelp_review_list.fragment.RequestHelpFragment_MembersInjector;
import com.samsung.privilege.ui.stamp.fragment.StampRewardsInfoViewPagerFragment;
import com.samsung.privilege.ui.stamp.fragment.StampRewardsViewPagerFragment;
import com.samsung.privilege.ui.stamp_list.fragment.StampListFragment;
import com.samsung.privilege.ui.stamp_list.fragment.StampListFragment_MembersInjector;
import com.samsung.privilege.ui.stamp_location.fragment.StampLocationFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerFragmentComponent implements FragmentComponent {
  // Shared by every fragment injected through this component instance. Injecting a
  // MarketDetailFragment and then a MainLoginFragment hands both the same Dialog, because
  // DoubleCheck keeps the first value the factory returns.
  private Provider<Dialog> provideDialogProvider;

  // Kept because presenters are obtained by calling this module directly inside each inject
  // helper, not through a cached provider.
  private final PresenterModule presenterModule;

  // Source of Gson at injection time. The app component caches its own Gson, so fragments share
  // the app-wide instance.
  private final AppComponent appComponent;

  // Called directly by the helpers on each injection. Whether the flow-layout and dialog helpers
  // are new objects each time is decided by the module's methods, not here.
  private final UtilModule utilModule;

  private DaggerFragmentComponent(FragmentModule fragmentModuleParam,
      PresenterModule presenterModuleParam, UtilModule utilModuleParam,
      AppComponent appComponentParam) {
    // Assigned before initialize runs, though initialize works only from its parameters and only
    // the helpers read these fields later.
    this.presenterModule = presenterModuleParam;
    this.appComponent = appComponentParam;
    this.utilModule = utilModuleParam;
    initialize(fragmentModuleParam, presenterModuleParam, utilModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final FragmentModule fragmentModuleParam,
      final PresenterModule presenterModuleParam, final UtilModule utilModuleParam,
      final AppComponent appComponentParam) {
    // Only the wrapper is built here. The Dialog itself is created on the first get(), which
    // happens during the first injection that needs a progress field.
    this.provideDialogProvider = DoubleCheck.provider(FragmentModule_ProvideDialogFactory.create(fragmentModuleParam));
    DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(fragmentModuleParam));
    DoubleCheck.provider(FragmentModule_ProvideContextFactory.create(fragmentModuleParam));
  }

  // Each overload picks its helper by the fragment type known at compile time. The helper's
  // returned instance is ignored, since the fields are set on the object passed in.
  @Override
  public void inject(RequestHelpFragment requestHelpFragment) {
    injectRequestHelpFragment(requestHelpFragment);
  }

  @Override
  public void inject(ReplyFragment fragment) {
    injectReplyFragment(fragment);
  }

  @Override
  public void inject(MarketDetailFragment marketDetailFragment) {
    injectMarketDetailFragment(marketDetailFragment);
  }

  @Override
  public void inject(MarketDetailAdsFragment marketDetailAdsFragment) {
    injectMarketDetailAdsFragment(marketDetailAdsFragment);
  }

  // A call here leaves the fragment unchanged; the same holds for the other overloads that say
  // there are no members.
  @Override
  public void inject(MarketPlaceViewPagerFragment marketPlaceViewPagerFragment) {
    // No members to inject.
  }

  @Override
  public void inject(DashboardWithMarketListFragment dashboardWithMarketListFragment) {
    injectDashboardWithMarketListFragment(dashboardWithMarketListFragment);
  }

  @Override
  public void inject(CardListBackgroundFragment fragment) {
    // No members to inject.
  }

  @Override
  public void inject(ProfileFragment fragment) {
    injectProfileFragment(fragment);
  }

  @Override
  public void inject(HistoryEarnAndPurchaseFragment fragment) {
    injectHistoryEarnAndPurchaseFragment(fragment);
  }

  @Override
  public void inject(NotificationFragment notificationFragment) {
    injectNotificationFragment(notificationFragment);
  }

  @Override
  public void inject(MainLoginFragment fragment) {
    injectMainLoginFragment(fragment);
  }

  @Override
  public void inject(StampRewardsInfoViewPagerFragment stampRewardsInfoViewPagerFragment) {
    // No members to inject.
  }

  @Override
  public void inject(StampRewardsViewPagerFragment stampRewardsViewPagerFragment) {
    // No members to inject.
  }

  @Override
  public void inject(StampListFragment fragment) {
    injectStampListFragment(fragment);
  }

  @Override
  public void inject(StampLocationFragment fragment) {
    // No members to inject.
  }

  @Override
  public void inject(CardListFragment f) {
    injectCardListFragment(f);
  }

  @Override
  public void inject(CardFragment f) {
    injectCardFragment(f);
  }

  private RequestHelpFragment injectRequestHelpFragment(RequestHelpFragment instance) {
    // Calls the module method anew on every injection, so two RequestHelpFragment instances each
    // receive whatever that method returns per call.
    RequestHelpFragment_MembersInjector.injectFlowLayoutUtils(instance, UtilModule_ProvideFlowLayoutUtilsFactory.provideFlowLayoutUtils(utilModule));
    return instance;
  }

  private ReplyFragment injectReplyFragment(ReplyFragment instance) {
    ReplyFragment_MembersInjector.injectFlowLayoutUtils(instance, UtilModule_ProvideFlowLayoutUtilsFactory.provideFlowLayoutUtils(utilModule));
    return instance;
  }

  private MarketDetailFragment injectMarketDetailFragment(MarketDetailFragment instance) {
    // Throws NullPointerException with this message if the AppComponent hands back null, before
    // the progress field is set.
    MarketDetailFragment_MembersInjector.injectGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    MarketDetailFragment_MembersInjector.injectProgress(instance, provideDialogProvider.get());
    return instance;
  }

  private MarketDetailAdsFragment injectMarketDetailAdsFragment(MarketDetailAdsFragment instance) {
    // Same pair of fields as MarketDetailFragment, in the same order: first Gson from the
    // AppComponent, checked for null, then the shared Dialog.
    MarketDetailAdsFragment_MembersInjector.injectGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    MarketDetailAdsFragment_MembersInjector.injectProgress(instance, provideDialogProvider.get());
    return instance;
  }

  private DashboardWithMarketListFragment injectDashboardWithMarketListFragment(DashboardWithMarketListFragment instance) {
    DashboardWithMarketListFragment_MembersInjector.injectFlowLayoutUtils(instance, UtilModule_ProvideFlowLayoutUtilsFactory.provideFlowLayoutUtils(utilModule));
    // The presenter comes from a direct module call, so no presenter instance is shared through
    // this component with CardFragment, which asks for the dashboard presenter separately.
    DashboardWithMarketListFragment_MembersInjector.injectPresenter(instance, PresenterModule_ProvideDashboardFactory.provideDashboard(presenterModule));
    DashboardWithMarketListFragment_MembersInjector.injectDialogApp(instance, UtilModule_ProvideDialogAppFactory.provideDialogApp(utilModule));
    DashboardWithMarketListFragment_MembersInjector.injectProgress(instance, provideDialogProvider.get());
    return instance;
  }

  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    ProfileFragment_MembersInjector.injectFlowLayoutUtils(instance, UtilModule_ProvideFlowLayoutUtilsFactory.provideFlowLayoutUtils(utilModule));
    // The dialog helper from UtilModule is a different path from the progress Dialog, which comes
    // from FragmentModule through the cached provider. ProfileFragment gets only the former.
    ProfileFragment_MembersInjector.injectDialogApp(instance, UtilModule_ProvideDialogAppFactory.provideDialogApp(utilModule));
    return instance;
  }

  private HistoryEarnAndPurchaseFragment injectHistoryEarnAndPurchaseFragment(HistoryEarnAndPurchaseFragment instance) {
    // Fields are set in this order. If any module call throws, the fields assigned before it stay
    // set and the rest stay as they were.
    HistoryEarnAndPurchaseFragment_MembersInjector.injectPurchaseUsedPresenter(instance, PresenterModule_ProvidePurchaseUsedFactory.providePurchaseUsed(presenterModule));
    HistoryEarnAndPurchaseFragment_MembersInjector.injectPurchaseVerifySubmitPresenter(instance, PresenterModule_ProvidePurchaseVerifyFactory.providePurchaseVerify(presenterModule));
    HistoryEarnAndPurchaseFragment_MembersInjector.injectPurchaseWinnerPresenter(instance, PresenterModule_ProvidePurchaseWinnerFactory.providePurchaseWinner(presenterModule));
    HistoryEarnAndPurchaseFragment_MembersInjector.injectFlowLayoutUtils(instance, UtilModule_ProvideFlowLayoutUtilsFactory.provideFlowLayoutUtils(utilModule));
    HistoryEarnAndPurchaseFragment_MembersInjector.injectDialogApp(instance, UtilModule_ProvideDialogAppFactory.provideDialogApp(utilModule));
    // Same cached Dialog as every other fragment given a progress field by this component.
    HistoryEarnAndPurchaseFragment_MembersInjector.injectProgress(instance, provideDialogProvider.get());
    return instance;
  }

  private NotificationFragment injectNotificationFragment(NotificationFragment instance) {
    NotificationFragment_MembersInjector.injectFlowLayoutUtils(instance, UtilModule_ProvideFlowLayoutUtilsFactory.provideFlowLayoutUtils(utilModule));
    return instance;
  }

  private MainLoginFragment injectMainLoginFragment(MainLoginFragment instance) {
    MainLoginFragment_MembersInjector.injectProgress(instance, provideDialogProvider.get());
    return instance;
  }

  private StampListFragment injectStampListFragment(StampListFragment instance) {
    StampListFragment_MembersInjector.injectFlowLayoutUtils(instance, UtilModule_ProvideFlowLayoutUtilsFactory.provideFlowLayoutUtils(utilModule));
    // Sets the flow-layout helper first, then the shared Dialog. The first get() on that Dialog
    // across this component is what creates it.
    StampListFragment_MembersInjector.injectProgress(instance, provideDialogProvider.get());
    return instance;
  }

  private CardListFragment injectCardListFragment(CardListFragment instance) {
    CardListFragment_MembersInjector.injectFlowLayoutUtils(instance, UtilModule_ProvideFlowLayoutUtilsFactory.provideFlowLayoutUtils(utilModule));
    // A second, separate module call, so flowLayoutUtils and flowLayoutUtilsHistory are the same
    // object only if the module's method returns a shared one.
    CardListFragment_MembersInjector.injectFlowLayoutUtilsHistory(instance, UtilModule_ProvideFlowLayoutUtilsFactory.provideFlowLayoutUtils(utilModule));
    CardListFragment_MembersInjector.injectProgress(instance, provideDialogProvider.get());
    return instance;
  }

  private CardFragment injectCardFragment(CardFragment instance) {
    CardFragment_MembersInjector.injectPresenterDashboard(instance, PresenterModule_ProvideDashboardFactory.provideDashboard(presenterModule));
    return instance;
  }

  // Each setter rejects null at once with NullPointerException, and calling a setter again
  // replaces the earlier value.
  public static final class Builder {
    private FragmentModule fragmentModule;

    private PresenterModule presenterModule;

    private UtilModule utilModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder presenterModule(PresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder utilModule(UtilModule utilModule) {
      this.utilModule = Preconditions.checkNotNull(utilModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Every call builds a fresh component with its own Dialog provider, so the progress Dialog is
     * shared only among fragments injected through one built instance. A missing setter call fails
     * here with IllegalStateException naming the class.
     */
    public FragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      Preconditions.checkBuilderRequirement(presenterModule, PresenterModule.class);
      Preconditions.checkBuilderRequirement(utilModule, UtilModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFragmentComponent(fragmentModule, presenterModule, utilModule, appComponent);
    }
  }
}
