/*
 * Wires dependencies into the app's activities. The nested Builder collects four required inputs,
 * build() creates the component, and the constructor stores the modules and sets up two cached
 * providers. Each public inject(...) forwards to a private helper, which sets that activity's
 * fields one by one through its members injector. Values come from three sources: the Dialog and
 * Activity providers, which compute once and then return the same object; presenter and util
 * module methods called anew on each injection; and the Gson returned by AppComponent, checked for
 * null. Four activities receive nothing.
 */
package com.samsung.privilege.di.component;

import android.app.Activity;
import android.app.Dialog;

import com.samsung.privilege.SplashActivity;
import com.samsung.privilege.SplashActivity_MembersInjector;
import com.samsung.privilege.di.module.ActivityModule;
import com.samsung.privilege.di.module.ActivityModule_ProvideActivityFactory;
import com.samsung.privilege.di.module.ActivityModule_ProvideDialogFactory;
import com.samsung.privilege.di.module.UtilModule;
import com.samsung.privilege.di.module.UtilModule_ProvideDialogAppFactory;
import com.samsung.privilege.di.module.UtilModule_ProvideFlowLayoutUtilsFactory;
import com.samsung.privilege.di.presenter.PresenterModule;
import com.samsung.privilege.di.presenter.PresenterModule_ProvideActionFactory;
import com.samsung.privilege.di.presenter.PresenterModule_ProvideDashboardFactory;
import com.samsung.privilege.di.presenter.PresenterModule_ProvideFCMUiFactory;
import com.samsung.privilege.di.presenter.PresenterModule_ProvideMarketDetailFactory;
import com.samsung.privilege.ui.about.AboutUsActivity;
import com.samsung.privilege.ui.about.AboutUsActivity_MembersInjector;
import com.samsung.privilege.ui.card_list.activity.CardListActivity;
import com.samsung.privilege.ui.card_list.activity.CardListActivity_MembersInjector;
import com.samsung.privilege.ui.card_list.activity.ScanCodeTopupActivity;
import com.samsung.privilege.ui.card_list.activity.ScanCodeTopupActivity_MembersInjector;
import com.samsung.privilege.ui.dashboard.activity.DashboardActivity;
import com.samsung.privilege.ui.dashboard.activity.DashboardActivity_MembersInjector;
import com.samsung.privilege.ui.dashboard.activity.DashboardSubActivity;
import com.samsung.privilege.ui.dashboard.activity.DashboardSubActivity_MembersInjector;
import com.samsung.privilege.ui.main.activity.MainActivity;
import com.samsung.privilege.ui.main.activity.MainActivity_MembersInjector;
import com.samsung.privilege.ui.main.activity.ScanCodeActivity;
import com.samsung.privilege.ui.main.activity.ScanCodeActivity_MembersInjector;
import com.samsung.privilege.ui.main_login.activity.LoginActivity;
import com.samsung.privilege.ui.main_login.activity.LoginActivity_MembersInjector;
import com.samsung.privilege.ui.main_login.activity.LoginSCSActivity;
import com.samsung.privilege.ui.main_login.activity.LoginSCSActivity_MembersInjector;
import com.samsung.privilege.ui.market_detail.activity.MarketDetailActivity;
import com.samsung.privilege.ui.market_detail.activity.MarketDetailActivity_MembersInjector;
import com.samsung.privilege.ui.market_list.activity.MarketListActivity;
import com.samsung.privilege.ui.market_list.activity.MarketListActivity_MembersInjector;
import com.samsung.privilege.ui.market_list.activity.MarketSingleListActivity;
import com.samsung.privilege.ui.market_list.activity.MarketSingleListActivity_MembersInjector;
import com.samsung.privilege.ui.market_list.activity.SearchMarketListActivity;
import com.samsung.privilege.ui.market_list.activity.SearchMarketListActivity_MembersInjector;
import com.samsung.privilege.ui.notification.activity.NotificationActivity;
import com.samsung.privilege.ui.notification.activity.NotificationActivity_MembersInjector;
import com.samsung.privilege.ui.profile.activity.ProfileActivity;
import com.samsung.privilege.ui.purchase_history.activity.HistoryActivity;
import com.samsung.privilege.ui.register.activity.RegisterActivity;
import com.samsung.privilege.ui.register.activity.RegisterActivity_MembersInjector;
import com.samsung.privilege.ui.reply.activity.ReplyActivity;
import com.samsung.privilege.ui.reply.activity.ReplyActivity_MembersInjector;
import com.samsung.privilege.ui.requesthelp_review_list.activity.RequestHelpActivity;
import com.samsung.privilege.ui.stamp.StampActivity;
import com.samsung.privilege.ui.stamp.StampActivity_MembersInjector;
import com.samsung.privilege.ui.stamp_list.activity.StampListActivity;
import com.samsung.privilege.ui.stamp_list.activity.StampListActivity_MembersInjector;
import com.samsung.privilege.ui.stamp_location.activity.StampLocationListActivity;
import com.samsung.privilege.ui.web_view.activity.WebViewActivity;
import com.samsung.privilege.ui.web_view.activity.WebViewActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * One instance holds one cached Dialog and one cached Activity, so fresh ones require building a
 * new component.
 */
@SuppressWarnings("unchecked")
public final class DaggerActivityComponent implements ActivityComponent {
    /**
     * Kept for the life of the component because the injection helpers call into these modules,
     * and into AppComponent for Gson, on every inject call. ActivityModule is not kept, since it
     * is read only while building the two providers.
     */
    private final PresenterModule presenterModule;
    private final AppComponent appComponent;
    private final UtilModule utilModule;

    /**
     * Wrapped by DoubleCheck in initialize, so the module's dialog method runs on the first get()
     * only. Every later injection through this component, into any activity, receives that same
     * Dialog instance.
     */
    private Provider<Dialog> provideDialogProvider;
    /**
     * Cached the same way. LoginActivity and SplashActivity are the only helpers that read it,
     * each passing it to injectMActivity.
     */
    private Provider<Activity> provideActivityProvider;

    /**
     * Sole way to construct the component, since its constructor is private.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Reached only from Builder.build(), after every argument has been checked non-null. The
     * providers must exist before any inject call, because the helpers call get() on them with no
     * null check.
     */
    private DaggerActivityComponent(final ActivityModule activityModule, final PresenterModule presenterModule, final UtilModule utilModule, final AppComponent appComponent) {
        this.presenterModule = presenterModule;
        this.appComponent = appComponent;
        this.utilModule = utilModule;
        initialize(activityModule, presenterModule, utilModule, appComponent);
    }

    /**
     * Creates the provider wrappers but calls nothing on ActivityModule yet. The factory's create
     * only captures the module, and DoubleCheck defers the real call until the first get(). So
     * injecting only activities that take no Dialog, such as DashboardActivity, never invokes the
     * module's dialog method.
     */
    private void initialize(ActivityModule activityModule, PresenterModule presenterModule, UtilModule utilModule, AppComponent appComponent) {
        this.provideDialogProvider = DoubleCheck.provider(ActivityModule_ProvideDialogFactory.create(activityModule));
        this.provideActivityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(activityModule));
    }

    /**
     * Each public inject method hands off to the helper named after its activity; the helper's
     * return value is dropped because fields are set on the instance in place.
     */
    @Override
    public void inject(DashboardActivity dashboardActivity) {
        injectDashboardActivity(dashboardActivity);
    }

    @Override
    public void inject(DashboardSubActivity dashboardSubActivity) {
        injectDashboardSubActivity(dashboardSubActivity);

    }

    @Override
    public void inject(ProfileActivity profileActivity) {
        // No injected members.
    }

    @Override
    public void inject(MainActivity mainActivity) {
        injectMainActivity(mainActivity);
    }

    @Override
    public void inject(MarketListActivity marketListActivity) {
        injectMarketListActivity(marketListActivity);
    }

    @Override
    public void inject(MarketSingleListActivity marketSingleListActivity) {
        injectMarketSingleListActivity(marketSingleListActivity);
    }

    @Override
    public void inject(SearchMarketListActivity searchMarketListActivity) {
        injectSearchMarketListActivity(searchMarketListActivity);
    }

    @Override
    public void inject(MarketDetailActivity marketDetailActivity) {
        injectMarketDetailActivity(marketDetailActivity);
    }

    @Override
    public void inject(StampListActivity stampListActivity) {
        injectStampListActivity(stampListActivity);
    }

    @Override
    public void inject(RegisterActivity registerActivity) {
        injectRegisterActivity(registerActivity);
    }

    @Override
    public void inject(NotificationActivity notificationActivity) {
        injectNotificationActivity(notificationActivity);
    }

    @Override
    public void inject(WebViewActivity webViewActivity) {
        injectWebViewActivity(webViewActivity);
    }

    @Override
    public void inject(LoginActivity loginActivity) {
        injectLoginActivity(loginActivity);
    }

    @Override
    public void inject(LoginSCSActivity loginSCSActivity) {
        injectLoginSCSActivity(loginSCSActivity);
    }

    @Override
    public void inject(SplashActivity splashActivity) {
        injectSplashActivity(splashActivity);

    }

    @Override
    public void inject(ReplyActivity replyActivity) {
        injectReplyActivity(replyActivity);

    }

    /**
     * Same empty body as ProfileActivity: the instance is accepted and left unchanged.
     */
    @Override
    public void inject(HistoryActivity historyActivity) {
        // No injected members.
    }

    /**
     * Empty body; RequestHelpActivity receives no values from this component.
     */
    @Override
    public void inject(RequestHelpActivity requestHelpActivity) {
        // No injected members.
    }

    @Override
    public void inject(CardListActivity cardListActivity) {
        injectCardListActivity(cardListActivity);
    }

    @Override
    public void inject(ScanCodeActivity scanCodeActivity) {
        injectScanCodeActivity(scanCodeActivity);
    }

    @Override
    public void inject(ScanCodeTopupActivity scanCodeTopupActivity) {
        injectScanCodeTopupActivity(scanCodeTopupActivity);
    }

    /**
     * Empty body; StampLocationListActivity receives no values from this component.
     */
    @Override
    public void inject(StampLocationListActivity stampLocationListActivity) {
        // No injected members.
    }

    @Override
    public void inject(StampActivity stampActivity) {
        injectStampActivity(stampActivity);

    }

    @Override
    public void inject(AboutUsActivity aboutUsActivity) {
        injectAboutUsActivity(aboutUsActivity);
    }

    /**
     * Sets three fields: flow layout utils and dialog app from UtilModule, and the presenter from
     * PresenterModule's dashboard method. None of these is cached here, so re-injecting the
     * activity calls those module methods again.
     */
    private DashboardActivity injectDashboardActivity(DashboardActivity instance) {
        DashboardActivity_MembersInjector.injectFlowLayoutUtils(instance, UtilModule_ProvideFlowLayoutUtilsFactory.provideFlowLayoutUtils(utilModule));
        DashboardActivity_MembersInjector.injectPresenter(instance, PresenterModule_ProvideDashboardFactory.provideDashboard(presenterModule));
        DashboardActivity_MembersInjector.injectDialogApp(instance, UtilModule_ProvideDialogAppFactory.provideDialogApp(utilModule));
        return instance;
    }

    /**
     * Sets only the flow layout utils; unlike DashboardActivity, DashboardSubActivity gets no
     * presenter and no dialog app.
     */
    private DashboardSubActivity injectDashboardSubActivity(DashboardSubActivity instance) {
        DashboardSubActivity_MembersInjector.injectFlowLayoutUtils(instance, UtilModule_ProvideFlowLayoutUtilsFactory.provideFlowLayoutUtils(utilModule));
        return instance;
    }

    /**
     * Sets four fields: a presenter from the FCMUi method, the shared cached Dialog, and two util
     * values. MarketListActivity receives the identical set of four fields.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
        MainActivity_MembersInjector.injectFcmPresenterUi(instance, PresenterModule_ProvideFCMUiFactory.provideFCMUi(presenterModule));
        MainActivity_MembersInjector.injectDialog(instance, provideDialogProvider.get());
        MainActivity_MembersInjector.injectDialogApp(instance, UtilModule_ProvideDialogAppFactory.provideDialogApp(utilModule));
        MainActivity_MembersInjector.injectFlowLayoutUtils(instance, UtilModule_ProvideFlowLayoutUtilsFactory.provideFlowLayoutUtils(utilModule));
        return instance;
    }

    private MarketListActivity injectMarketListActivity(MarketListActivity instance) {
        MarketListActivity_MembersInjector.injectFcmPresenterUi(instance, PresenterModule_ProvideFCMUiFactory.provideFCMUi(presenterModule));
        MarketListActivity_MembersInjector.injectDialog(instance, provideDialogProvider.get());
        MarketListActivity_MembersInjector.injectDialogApp(instance, UtilModule_ProvideDialogAppFactory.provideDialogApp(utilModule));
        MarketListActivity_MembersInjector.injectFlowLayoutUtils(instance, UtilModule_ProvideFlowLayoutUtilsFactory.provideFlowLayoutUtils(utilModule));

        return instance;
    }

    /**
     * Sets only the flow layout utils, with no dialog and no presenter.
     */
    private MarketSingleListActivity injectMarketSingleListActivity(MarketSingleListActivity instance) {
        MarketSingleListActivity_MembersInjector.injectFlowLayoutUtils(instance, UtilModule_ProvideFlowLayoutUtilsFactory.provideFlowLayoutUtils(utilModule));
        return instance;
    }

    private SearchMarketListActivity injectSearchMarketListActivity(SearchMarketListActivity instance) {
        SearchMarketListActivity_MembersInjector.injectFlowLayoutUtils(instance, UtilModule_ProvideFlowLayoutUtilsFactory.provideFlowLayoutUtils(utilModule));
        // The cached Dialog goes into a field named progress here. Every injectProgress call in
        // this class receives that same shared Dialog object.
        SearchMarketListActivity_MembersInjector.injectProgress(instance, provideDialogProvider.get());
        SearchMarketListActivity_MembersInjector.injectDialogApp(instance, UtilModule_ProvideDialogAppFactory.provideDialogApp(utilModule));
        return instance;
    }

    private MarketDetailActivity injectMarketDetailActivity(MarketDetailActivity instance) {
        // Gson comes from the AppComponent dependency. checkNotNull throws NullPointerException
        // with this message if getGson() returns null, so the failure shows at injection rather
        // than at first use. The same check guards every Gson injection below.
        MarketDetailActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
        MarketDetailActivity_MembersInjector.injectProgress(instance, provideDialogProvider.get());
        MarketDetailActivity_MembersInjector.injectFlowLayoutUtils(instance, UtilModule_ProvideFlowLayoutUtilsFactory.provideFlowLayoutUtils(utilModule));
        return instance;
    }

    /**
     * Gson plus the shared Dialog; StampListActivity takes no util values.
     */
    private StampListActivity injectStampListActivity(StampListActivity instance) {
        StampListActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
        StampListActivity_MembersInjector.injectProgress(instance, provideDialogProvider.get());
        return instance;
    }

    /**
     * Two util values plus the shared Dialog as progress, with no presenter.
     */
    private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
        RegisterActivity_MembersInjector.injectFlowLayoutUtils(instance, UtilModule_ProvideFlowLayoutUtilsFactory.provideFlowLayoutUtils(utilModule));
        RegisterActivity_MembersInjector.injectDialogApp(instance, UtilModule_ProvideDialogAppFactory.provideDialogApp(utilModule));
        RegisterActivity_MembersInjector.injectProgress(instance, provideDialogProvider.get());
        return instance;
    }

    private NotificationActivity injectNotificationActivity(NotificationActivity instance) {
        NotificationActivity_MembersInjector.injectProgress(instance, provideDialogProvider.get());
        return instance;
    }

    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
        WebViewActivity_MembersInjector.injectProgress(instance, provideDialogProvider.get());
        // WebViewActivity is the only activity given two presenters: one from the market-detail
        // method and one from the action method.
        WebViewActivity_MembersInjector.injectPresenter(instance, PresenterModule_ProvideMarketDetailFactory.provideMarketDetail(presenterModule));
        WebViewActivity_MembersInjector.injectFlowLayoutUtils(instance, UtilModule_ProvideFlowLayoutUtilsFactory.provideFlowLayoutUtils(utilModule));
        WebViewActivity_MembersInjector.injectActionPresenter(instance, PresenterModule_ProvideActionFactory.provideAction(presenterModule));
        WebViewActivity_MembersInjector.injectDialogApp(instance, UtilModule_ProvideDialogAppFactory.provideDialogApp(utilModule));
        return instance;
    }

    /**
     * LoginActivity and SplashActivity receive the same five values in the same order: Gson, the
     * cached Dialog as progress, the cached Activity, dialog app, and the dashboard presenter.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
        LoginActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
        LoginActivity_MembersInjector.injectProgress(instance, provideDialogProvider.get());
        // The Activity is whatever object ActivityModule returns on the first get(), and it stays
        // fixed for this component's lifetime.
        LoginActivity_MembersInjector.injectMActivity(instance, provideActivityProvider.get());
        LoginActivity_MembersInjector.injectDialogApp(instance, UtilModule_ProvideDialogAppFactory.provideDialogApp(utilModule));
        LoginActivity_MembersInjector.injectPresenter(instance, PresenterModule_ProvideDashboardFactory.provideDashboard(presenterModule));
        return instance;
    }

    /**
     * Sets the shared Dialog as progress and a dialog app; no Gson and no presenter.
     */
    private LoginSCSActivity injectLoginSCSActivity(LoginSCSActivity instance) {
        LoginSCSActivity_MembersInjector.injectProgress(instance, provideDialogProvider.get());
        LoginSCSActivity_MembersInjector.injectDialogApp(instance, UtilModule_ProvideDialogAppFactory.provideDialogApp(utilModule));
        return instance;
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
        SplashActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
        SplashActivity_MembersInjector.injectProgress(instance, provideDialogProvider.get());
        SplashActivity_MembersInjector.injectMActivity(instance, provideActivityProvider.get());
        SplashActivity_MembersInjector.injectDialogApp(instance, UtilModule_ProvideDialogAppFactory.provideDialogApp(utilModule));
        SplashActivity_MembersInjector.injectPresenter(instance, PresenterModule_ProvideDashboardFactory.provideDashboard(presenterModule));
        return instance;
    }

    /**
     * ReplyActivity takes only Gson, so injecting it calls neither cached provider.
     */
    private ReplyActivity injectReplyActivity(ReplyActivity instance) {
        ReplyActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Gson, the shared Dialog and the flow layout utils, with no dialog app.
     */
    private CardListActivity injectCardListActivity(CardListActivity instance) {
        CardListActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
        CardListActivity_MembersInjector.injectProgress(instance, provideDialogProvider.get());
        CardListActivity_MembersInjector.injectFlowLayoutUtils(instance, UtilModule_ProvideFlowLayoutUtilsFactory.provideFlowLayoutUtils(utilModule));
        return instance;
    }

    /**
     * ScanCodeActivity and ScanCodeTopupActivity receive the same two values: the shared Dialog as
     * progress and a dialog app.
     */
    private ScanCodeActivity injectScanCodeActivity(ScanCodeActivity instance) {
        ScanCodeActivity_MembersInjector.injectProgress(instance, provideDialogProvider.get());
        ScanCodeActivity_MembersInjector.injectDialogApp(instance, UtilModule_ProvideDialogAppFactory.provideDialogApp(utilModule));
        return instance;
    }

    private ScanCodeTopupActivity injectScanCodeTopupActivity(ScanCodeTopupActivity instance) {
        ScanCodeTopupActivity_MembersInjector.injectProgress(instance, provideDialogProvider.get());
        ScanCodeTopupActivity_MembersInjector.injectDialogApp(instance, UtilModule_ProvideDialogAppFactory.provideDialogApp(utilModule));
        return instance;
    }

    /**
     * Sets only the flow layout utils from UtilModule.
     */
    private StampActivity injectStampActivity(StampActivity instance) {
        StampActivity_MembersInjector.injectFlowLayoutUtils(instance, UtilModule_ProvideFlowLayoutUtilsFactory.provideFlowLayoutUtils(utilModule));
        return instance;
    }

    /**
     * Sets only the dialog app from UtilModule.
     */
    private AboutUsActivity injectAboutUsActivity(AboutUsActivity instance) {
        AboutUsActivity_MembersInjector.injectDialogApp(instance, UtilModule_ProvideDialogAppFactory.provideDialogApp(utilModule));
        return instance;
    }

    /**
     * Collects the four inputs through chained setters. Each setter rejects null at once with
     * NullPointerException, and calling one twice keeps the last value. Nothing is built until
     * build().
     */
    public static final class Builder {
        private ActivityModule activityModule;
        private PresenterModule presenterModule;
        private UtilModule utilModule;
        private AppComponent appComponent;

        /**
         * Private, so builder() is the only way to obtain a Builder.
         */
        private Builder() {
        }

        /**
         * Returns this so calls can chain; the order in which the setters are called does not
         * matter.
         */
        public Builder activityModule(final ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder presenterModule(final PresenterModule presenterModule) {
            this.presenterModule = Preconditions.checkNotNull(presenterModule);
            return this;
        }

        public Builder utilModule(final UtilModule utilModule) {
            this.utilModule = Preconditions.checkNotNull(utilModule);
            return this;
        }

        public Builder appComponent(final AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * All four inputs are mandatory. checkBuilderRequirement throws IllegalStateException
         * naming the first missing class in this order, so with nothing set the error names
         * ActivityModule. Each build() call returns a new component with its own cached Dialog and
         * Activity.
         */
        public ActivityComponent build() {
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(presenterModule, PresenterModule.class);
            Preconditions.checkBuilderRequirement(utilModule, UtilModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerActivityComponent(activityModule, presenterModule, utilModule, appComponent);
        }
    }
}
