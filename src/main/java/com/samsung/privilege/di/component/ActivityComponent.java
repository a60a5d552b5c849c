/*
 * Declares the activity-level injection graph, built from ActivityModule, PresenterModule and
 * UtilModule plus whatever AppComponent exposes. It lists one inject method for each activity
 * class that can receive fields. A caller builds it with the module instances and an AppComponent.
 * It then passes an activity to the matching inject overload, which fills that activity's @Inject
 * fields in place.
 */
package com.samsung.privilege.di.component;

import com.samsung.privilege.SplashActivity;
import com.samsung.privilege.di.ActivityScope;
import com.samsung.privilege.di.module.ActivityModule;
import com.samsung.privilege.di.module.UtilModule;
import com.samsung.privilege.di.presenter.PresenterModule;
import com.samsung.privilege.ui.about.AboutUsActivity;
import com.samsung.privilege.ui.card_list.activity.CardListActivity;
import com.samsung.privilege.ui.card_list.activity.ScanCodeTopupActivity;
import com.samsung.privilege.ui.dashboard.activity.DashboardActivity;
import com.samsung.privilege.ui.dashboard.activity.DashboardSubActivity;
import com.samsung.privilege.ui.main.activity.MainActivity;
import com.samsung.privilege.ui.main.activity.ScanCodeActivity;
import com.samsung.privilege.ui.main_login.activity.LoginActivity;
import com.samsung.privilege.ui.main_login.activity.LoginSCSActivity;
import com.samsung.privilege.ui.market_detail.activity.MarketDetailActivity;
import com.samsung.privilege.ui.market_list.activity.MarketListActivity;
import com.samsung.privilege.ui.market_list.activity.MarketSingleListActivity;
import com.samsung.privilege.ui.market_list.activity.SearchMarketListActivity;
import com.samsung.privilege.ui.notification.activity.NotificationActivity;
import com.samsung.privilege.ui.profile.activity.ProfileActivity;
import com.samsung.privilege.ui.purchase_history.activity.HistoryActivity;
import com.samsung.privilege.ui.register.activity.RegisterActivity;
import com.samsung.privilege.ui.reply.activity.ReplyActivity;
import com.samsung.privilege.ui.requesthelp_review_list.activity.RequestHelpActivity;
import com.samsung.privilege.ui.stamp.StampActivity;
import com.samsung.privilege.ui.stamp_list.activity.StampListActivity;
import com.samsung.privilege.ui.stamp_location.activity.StampLocationListActivity;
import com.samsung.privilege.ui.web_view.activity.WebViewActivity;

import dagger.Component;

/**
 * A binding in these modules marked with this same scope is created once per component instance.
 * AppComponent is a dependency rather than a parent, so only its exposed methods, here getGson(),
 * can be reached.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class, PresenterModule.class, UtilModule.class})
public interface ActivityComponent {

    // The overload is chosen by static type, so injecting a subclass through a variable typed as
    // its parent fills only the parent's fields. An activity with no overload here cannot be
    // injected by this component.
    void inject(DashboardActivity dashboardActivity);
    void inject(DashboardSubActivity dashboardSubActivity);
    void inject(ProfileActivity profileActivity);
    void inject(MainActivity mainActivity);
    void inject(MarketListActivity marketListActivity);
    void inject(MarketSingleListActivity marketSingleListActivity);
    void inject(SearchMarketListActivity searchMarketListActivity);
    void inject(MarketDetailActivity marketDetailActivity);
    void inject(StampListActivity stampListActivity);
    void inject(RegisterActivity registerActivity);
    void inject(NotificationActivity notificationActivity);
    void inject(WebViewActivity webViewActivity);
    void inject(LoginActivity loginActivity);
    void inject(LoginSCSActivity loginSCSActivity);
    void inject(SplashActivity splashActivity);
    void inject(ReplyActivity replyActivity);
    void inject(HistoryActivity historyActivity);
    void inject(RequestHelpActivity requestHelpActivity);
    void inject(CardListActivity cardListActivity);
    void inject(ScanCodeActivity scanCodeActivity);
    void inject(ScanCodeTopupActivity scanCodeTopupActivity);
    void inject(StampLocationListActivity stampLocationListActivity);
    void inject(StampActivity stampActivity);
    // An activity added here needs every one of its @Inject field types to come from the listed
    // modules or from AppComponent, or the component fails to build.
    void inject(AboutUsActivity aboutUsActivity);
}
