/*
 * Declares which fragments can receive fields and where the values come from: the three listed
 * modules, plus whatever AppComponent exposes, such as Gson. Each inject overload takes one
 * fragment type, chosen by the argument's declared type at compile time, and sets that fragment's
 * injectable fields in place. Bindings marked with FragmentScope live once per built component
 * instance.
 */
package com.samsung.privilege.di.component;

import com.samsung.privilege.di.FragmentScope;
import com.samsung.privilege.di.module.FragmentModule;
import com.samsung.privilege.di.module.UtilModule;
import com.samsung.privilege.di.presenter.PresenterModule;
import com.samsung.privilege.ui.card_list.fragment.CardFragment;
import com.samsung.privilege.ui.card_list.fragment.CardListBackgroundFragment;
import com.samsung.privilege.ui.card_list.fragment.CardListFragment;
import com.samsung.privilege.ui.main_login.fragment.MainLoginFragment;
import com.samsung.privilege.ui.market_detail.adapter.MarketPlaceViewPagerFragment;
import com.samsung.privilege.ui.market_detail.fragment.MarketDetailAdsFragment;
import com.samsung.privilege.ui.market_detail.fragment.MarketDetailFragment;
import com.samsung.privilege.ui.market_list.fragment.DashboardWithMarketListFragment;
import com.samsung.privilege.ui.notification.fragment.NotificationFragment;
import com.samsung.privilege.ui.profile.fragment.ProfileFragment;
import com.samsung.privilege.ui.purchase_history.fragment.HistoryEarnAndPurchaseFragment;
import com.samsung.privilege.ui.reply.fragment.ReplyFragment;
import com.samsung.privilege.ui.requesthelp_review_list.fragment.RequestHelpFragment;
import com.samsung.privilege.ui.stamp.fragment.StampRewardsInfoViewPagerFragment;
import com.samsung.privilege.ui.stamp.fragment.StampRewardsViewPagerFragment;
import com.samsung.privilege.ui.stamp_list.fragment.StampListFragment;
import com.samsung.privilege.ui.stamp_location.fragment.StampLocationFragment;

import dagger.Component;

/**
 * A component that depends on AppComponent must be given a built AppComponent instance before
 * build(). It can use only the objects that interface exposes, not the other bindings of its
 * modules.
 */
@FragmentScope
@Component(
		dependencies = AppComponent.class,
		modules = {FragmentModule.class, PresenterModule.class, UtilModule.class}
)
public interface FragmentComponent {

  void inject(CardListFragment cardListFragment);

  void inject(CardFragment fragment);

  void inject(CardListBackgroundFragment fragment);

  // These four fragment types have no injectable fields in the built component, so calling inject
  // on them does nothing.
  void inject(StampRewardsViewPagerFragment stampRewardsViewPagerFragment);
  void inject(StampRewardsInfoViewPagerFragment stampRewardsInfoViewPagerFragment);
  void inject(StampLocationFragment stampLocationFragment);
  void inject(MarketPlaceViewPagerFragment marketPlaceViewPagerFragment);

  // Passing a fragment typed as none of these listed classes or their subclasses does not compile.
  // A subclass passed here is filled only with the fields of its listed parent.
  void inject(DashboardWithMarketListFragment dashboardWithMarketListFragment);

  void inject(StampListFragment stampListFragment);

  void inject(MarketDetailFragment marketDetailFragment);
  void inject(MarketDetailAdsFragment marketDetailAdsFragment);

  void inject(RequestHelpFragment requestHelpFragment);
  void inject(ReplyFragment fragment);

  /** ___ Inject Notification  ____ */
  void inject(NotificationFragment notificationFragment);

  /** ___ Inject Profile  ____ */
  void inject(ProfileFragment fragment);

  /** ___ Inject History  ____ */
  void inject(HistoryEarnAndPurchaseFragment fragment);

  /** ___ Inject Login  ____ */
  void inject(MainLoginFragment fragment);
}
