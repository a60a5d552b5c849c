/*
 * Runs the app's main screen: a side drawer built from a server menu config, a swipeable tab pager
 * of market categories built from a second menu reply, and a toolbar showing points, cart and
 * unread counts read from UserPref. createLayout creates the shared dialogs and presenters, and
 * build registers the network receiver and wires the drawer and NFC. On a fresh start only, build
 * also asks for the tab menu and replays notification, deep-link and extra-based navigation.
 * Presenter callbacks store their replies in fields such as marketsMenu, listMenu,
 * listNotification and market, which slideCategory, the restore path and the redeem chain read
 * later. A badge action can run a whole redeem in place: callService fetches the campaign,
 * onClickRedeem applies guard checks, and callServiceRedeem opens a result dialog that the redeem
 * reply then fills.
 */
package com.samsung.privilege.ui.main.activity;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.evtevan.flowlayout.util.ConnectivityListener;
import com.evtevan.flowlayout.util.NetworkReceiver;
import com.bumptech.glide.Glide;
import com.pelleren.libs.analytics.AnalyticsUtilsV2;
import com.pelleren.libs.bus.BusProvider;
import com.pelleren.libs.dialog.DialogUtils;
import com.pelleren.libs.kt_lang.card.create_card.ChatActionPresenter;
import com.pelleren.libs.kt_lang.card.create_card.ChatMVP;
import com.pelleren.libs.kt_lang.card.create_card.MarketDetailMVP;
import com.pelleren.libs.kt_lang.card.create_card.MarketDetailPresenter;
import com.pelleren.libs.kt_lang.card.create_card.MarketMenuMVP;
import com.pelleren.libs.kt_lang.card.create_card.MarketMenuPresenter;
import com.pelleren.libs.kt_lang.config.ConfigMVP;
import com.pelleren.libs.kt_lang.config.ConfigPresenter;
import com.pelleren.libs.kt_lang.nfc.NfcMVP;
import com.pelleren.libs.kt_lang.nfc.NfcPresenter;
import com.pelleren.libs.kt_lang.notification.NotificationMVP;
import com.pelleren.libs.kt_lang.notification.NotificationPresenter;
import com.pelleren.libs.kt_lang.pdpa.PDPAConsentMVP;
import com.pelleren.libs.kt_lang.pdpa.PDPAConsentPresenter;
import com.pelleren.libs.kt_lang.redeem_action.RedeemActionMVP;
import com.pelleren.libs.kt_lang.redeem_action.RedeemActionPresenter;
import com.pelleren.libs.models.action.BuzzeBeesPointModel;
import com.pelleren.libs.models.dashboard.DashboardModel;
import com.pelleren.libs.models.gcm.MessageGCM;
import com.pelleren.libs.models.login.BadgesEntity;
import com.pelleren.libs.models.login.LoginFacebookModel;
import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel;
import com.pelleren.libs.models.market_place.market_menu.MarketPlaceMenuModel;
import com.pelleren.libs.models.nfc.NFCModel;
import com.pelleren.libs.models.notification.ToolbarNotificationModel;
import com.pelleren.libs.models.papd_consent.PDPAConsentModel;
import com.pelleren.libs.models.profile.ProfileModel;
import com.pelleren.libs.models.redeem.ConfirmOnDialogRedeemModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.models.shipping_address.ShippingAddressModel;
import com.pelleren.libs.redeem.ErrorAction;
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs;
import com.pelleren.libs.utils.AppIconNotiUtil;
import com.pelleren.libs.utils.AuthUtils;
import com.pelleren.libs.utils.BitmapUtils;
import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.DeviceUtils;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.NFCUtils;
import com.pelleren.libs.utils.NetUtil;
import com.pelleren.libs.utils.RxPermissionUtils;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.ShareUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.libs.v2.listener.AddOnPermissions;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.samsung.privilege.App;
import com.samsung.privilege.Constant;
import com.samsung.privilege.R;
import com.samsung.privilege.base.BaseAppLoginActivity;
import com.samsung.privilege.databinding.ActivityMainBinding;
import com.samsung.privilege.databinding.CustomNavigationMainItemBinding;
import com.samsung.privilege.databinding.ToolbarMainBinding;
import com.samsung.privilege.di.component.ActivityComponent;
import com.samsung.privilege.fcm_mvp.FCMMVP;
import com.samsung.privilege.fcm_mvp.FCMPresenter;
import com.samsung.privilege.listener.DialogCallback;
import com.samsung.privilege.models.EventLanguage;
import com.samsung.privilege.models.ExtraModel;
import com.samsung.privilege.models.MenuConfigModel;
import com.samsung.privilege.mvp.MainSubscription;
import com.samsung.privilege.service.login.LoginSCSMVP;
import com.samsung.privilege.service.login.LoginSCSPresenter;
import com.samsung.privilege.service.nfc.PillowNfcManager;
import com.samsung.privilege.ui.card_list.activity.CardListActivity;
import com.samsung.privilege.ui.card_list.adapter.CardListPagerAdapter;
import com.samsung.privilege.ui.card_list.fragment.CardListFragment;
import com.samsung.privilege.ui.dashboard.activity.DashboardSubActivity;
import com.samsung.privilege.ui.dialog.DialogApp;
import com.samsung.privilege.ui.dialog.DialogBadgeApp;
import com.samsung.privilege.ui.dialog.DialogBlinkApp;
import com.samsung.privilege.ui.dialog.DialogDeliveryOrDrawApp;
import com.samsung.privilege.ui.dialog.DialogShippingAddressApp;
import com.samsung.privilege.ui.dialog.DialogShowCodeApp;
import com.samsung.privilege.ui.dialog.DialogTermAndConditionApp;
import com.samsung.privilege.ui.main.adapter.DrawerMenuData;
import com.samsung.privilege.ui.main.adapter.DrawerMenuExpandAdapter;
import com.samsung.privilege.ui.main.pager.MainPageAdapter;
import com.samsung.privilege.ui.main_login.activity.LoginActivity;
import com.samsung.privilege.ui.market_detail.activity.MarketDetailActivity;
import com.samsung.privilege.ui.market_detail.mvp.presenter.PresenterUiMarketDetailImp;
import com.samsung.privilege.ui.market_detail.mvp.view.ViewUiMarketDetailImp;
import com.samsung.privilege.ui.market_list.activity.MarketListActivity;
import com.samsung.privilege.ui.market_list.activity.SearchMarketListActivity;
import com.samsung.privilege.ui.market_list.fragment.DashboardWithMarketListFragment;
import com.samsung.privilege.ui.notification.activity.NotificationActivity;
import com.samsung.privilege.ui.profile.activity.ProfileActivity;
import com.samsung.privilege.ui.profile.mvp.ProfilePresenter;
import com.samsung.privilege.ui.profile.mvp.ProfilePresenterImpl;
import com.samsung.privilege.ui.profile.mvp.ProfileView;
import com.samsung.privilege.ui.reply.activity.ReplyActivity;
import com.samsung.privilege.ui.stamp_list.activity.StampListActivity;
import com.samsung.privilege.ui.web_view.activity.WebViewActivity;
import com.samsung.privilege.utils.DeviceRootedUtils;
import com.samsung.privilege.utils.EDHelper;
import com.samsung.privilege.utils.FlowLayoutUtils;
import com.samsung.privilege.utils.FontUtils;
import com.samsung.privilege.utils.Pref;
import com.samsung.privilege.utils.ResumeUtils;
import com.samsung.privilege.utils.VersionNameUtil;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements the view side of many presenters, so every presenter built in build, createLayout and
 * callService reports back to this one activity. Callbacks with empty bodies mean this screen
 * takes no action on that outcome.
 */
public class MainActivity extends BaseAppLoginActivity implements FCMMVP.ViewUi, ProfileView, MarketMenuMVP.View, ConnectivityListener
        , ChatMVP.ActionView, NfcMVP.View, ConfigMVP.View, NotificationMVP.View
        , LoginSCSMVP.View, MarketDetailMVP.View, ViewUiMarketDetailImp.ViewUiMarketDetail
        , RedeemActionMVP.View, PDPAConsentMVP.ViewPDPAConsent {
    /**
     * Request code for opening NotificationActivity. onActivityResult treats an OK result under
     * this code as a category pick: it reads the categoryId extra and switches the pager to that
     * tab.
     */
    public static final int KEY_CATEGORY = 1000;

    /**
     * Assigned in getLayoutResource. Every view access in this class goes through it, so no method
     * that touches views may run before that call.
     */
    private ActivityMainBinding binding;
    private ProfilePresenter profilePresenter;
    /**
     * Market menu presenter. Its successMenu reply builds the tab pager. callServiceMenu is sent
     * again on reconnect, after a login result and when a notification resume refreshes the
     * profile.
     */
    private MarketMenuMVP.Presenter presenter;
    private ChatMVP.ActionPresenter chatActionPresenter;
    private NfcMVP.Presenter nfcPresenter;
    private ConfigMVP.Presenter presenterConfig;
    private NotificationMVP.Presenter presenterNotification;
    private LoginSCSMVP.Presenter presenterLogin;
    private MarketDetailMVP.Presenter presenterDetail;
    /**
     * Set only inside callService, together with presenterDetail and redeemActionPresenter.
     * onClickRedeem, callServiceRedeem and the address dialog therefore depend on callService
     * having run first.
     */
    private ViewUiMarketDetailImp.PresenterUiMarketDetail presenterUiMarketDetailImp;
    private RedeemActionMVP.Presenter redeemActionPresenter;
    private PDPAConsentMVP.PDPAConsentPresenter pdpaConsentPresenter;

    /**
     * Injected FCM presenter. initialNotification initialises it after a delay and passes it the
     * launch intent, and it answers through the notification* callbacks below.
     */
    @Inject
    FCMMVP.PresenterUi fcmPresenterUi;
    @Inject
    FlowLayoutUtils flowLayoutUtils;

    /**
     * Forwarded the activity lifecycle in onResume, onPause and onNewIntent. Tag ids it reads are
     * sent to nfcPresenter from the listener set in build.
     */
    PillowNfcManager nfcManager;

    /**
     * The visible tab list after the user-visibility filter. Index i here is pager page i,
     * slideCategory searches it by id, and savedInstanceState writes it out as JSON.
     */
    private ArrayList<MarketPlaceMenuModel> marketsMenu = new ArrayList<>();
    /**
     * Drawer menu config left after the user-level filter in result(). initDrawer and
     * refreshMenuList pass it to DrawerMenuData to build the adapter rows.
     */
    private ArrayList<MenuConfigModel> listMenu = new ArrayList<>();
    /**
     * Last notification list from successNotification. notificationShowMessage searches it for a
     * message entry whose create time matches the push.
     */
    private ArrayList<ToolbarNotificationModel> listNotification = new ArrayList<>();
    private DrawerMenuData drawerMenuData;
    private DrawerMenuExpandAdapter menuRecyclerAdapter;

    // variable
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Rebuilt on every setupPager call and null until the first one. setSelectTab and the restore
     * path read fragments through it.
     */
    private MainPageAdapter mainPageAdapter;
    private NetworkReceiver mReceiver;
    /**
     * Rx bus subscription opened in createLayout and released in onDestroy.
     */
    private Subscription mainSubscription;
    DialogTermAndConditionApp dialogTermAndConditionApp;
    @Inject
    DialogApp dialogApp;
    /**
     * Spinner dialog from DialogUtils. It is shown before the PDPA fetch, the campaign-detail
     * fetch and the redeem requests, and their success and failure callbacks dismiss it.
     */
    Dialog progress;
    @Inject
    Dialog dialog;
    /**
     * Created in callServiceRedeem before the redeem request is sent. successRedeem fills it with
     * the reply and failureRedeem shows the error in it.
     */
    private DialogShowCodeApp showCodeApp;
    private DialogDeliveryOrDrawApp deliveryOrDrawApp;
    /**
     * Campaign detail from successDetail. It is read by onClickRedeem, callServiceRedeem,
     * successRedeem, the web-open callbacks and the install redeem.
     */
    private MarketPlaceDetailModel market;

    /**
     * Set by the first back press on the first tab and cleared again after a delay of 2.0 in
     * dispatchKeyEvent. A second press while it is set exits.
     */
    private boolean doubleBackToExitPressedOnce = false;
    /**
     * Connectivity seen on the previous onChanged call. It starts true, so a first "online" report
     * does not count as a reconnect.
     */
    private boolean lastStatusInternetEnable = true;
    private int lastOrientation;
    /**
     * Kept by onPause and onResume. onChanged reads it so that it does not request the menu while
     * the screen is paused.
     */
    private boolean isPause = false;
    /**
     * Index of the expanded drawer group, passed to DrawerMenuData.initialMenuList. It is saved
     * and restored with the instance state.
     */
    private int positionSlide = 0;
    /**
     * Toolbar icon choice made by onPageSelected: a shopping tab sets isShowCart and clears
     * isShowNotification. setToolbarCount re-applies both after the counts change.
     */
    private boolean isShowNotification = true;
    private boolean isShowCart = false;
    /**
     * Last drawer tap (group index, sub flag, sub index). onActivityResult with request code 101
     * replays it through onClickActionDrawer after a successful login.
     */
    private int position = 0;
    private boolean isSub = false;
    private int positionSub = 0;
    /**
     * Filled by the positive button of the shipping-address dialog and sent with the redeem
     * request in callServiceRedeem. They stay null when that dialog was not shown.
     */
    private String shippingAddress, shippingZipcode, shippingFirst, shippingLast;
    /**
     * Set from the config in setExtra. When it is true, onClickRedeem requires the device account
     * check even if the stored version note does not ask for it.
     */
    private boolean isCheckSamsungAccountFromCampaign = false;
    private String strLink = "";
    /**
     * Builds the launch intent. Push extras are copied whole only when the source intent has
     * fcm_notification set to true. Otherwise only its data URI is copied, and a null source gives
     * a bare intent to this activity.
     */
    public static Intent createIntent(Context context, Intent intent) {
        Intent launchIntent = new Intent(context, MainActivity.class);
        if (intent != null && intent.getExtras() != null && intent.getExtras().getBoolean("fcm_notification", false)) {
            launchIntent.putExtras(intent.getExtras());
        } else if (intent != null && intent.getData() != null) {
            launchIntent.setData(intent.getData());
        }
        return launchIntent;
    }

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public int getLayoutResource() {
        // DataBindingUtil.setContentView installs the layout and returns the binding in one step,
        // so this must run before any method here reads binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        return useBinding;
    }

    @Override
    public void savedInstanceState(Bundle outState) {
        // Saves what is needed to rebuild the tabs without a network call: the pager page, the
        // filtered tab list as JSON, and the toolbar and connectivity flags.
        outState.putInt("pagerPosition", getMainViewPager().getCurrentItem());
        outState.putString("marketsMenu", new Gson().toJson(marketsMenu));
        outState.putBoolean("lastStatusInternetEnable", lastStatusInternetEnable);
        outState.putInt("lastOrientation", lastOrientation);
        outState.putInt("positionSlide",positionSlide);
        outState.putBoolean("isShowNotification",isShowNotification);
        outState.putBoolean("isShowCart",isShowCart);
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
        // A null bundle means a fresh start, and then build fetches the menu instead.
        if (savedInstanceState != null) {
            positionSlide = savedInstanceState.getInt("positionSlide");
            lastOrientation = savedInstanceState.getInt("lastOrientation");
            lastStatusInternetEnable = savedInstanceState.getBoolean("lastStatusInternetEnable", true);
            isShowNotification = savedInstanceState.getBoolean("isShowNotification",true);
            // The default here is true when the key is missing.
            isShowCart = savedInstanceState.getBoolean("isShowCart",true);
            // Rebuilds the tab list from the saved JSON. Any parse error is logged and the pager
            // stays empty until the next menu reply.
            if (ValidateUtils.notEmptyOrNull(savedInstanceState.getString("marketsMenu"))) {
                try {
                    ArrayList<MarketPlaceMenuModel> array = new Gson().fromJson(savedInstanceState.getString("marketsMenu"),
                            new TypeToken<ArrayList<MarketPlaceMenuModel>>() {
                            }.getType());
                    ArrayList<MarketPlaceMenuModel> sendArray = new ArrayList<>();
                    // Re-applies the visibility rule used in successMenu, so a saved list is
                    // filtered again against the current login state. Example: a stamp-mode tab
                    // with no visibility saved while logged in is dropped after logout.
                    for (int i = 0; i < ValidateUtils.sizeOf(array); i++) {
                        if (ValidateUtils.nullOrEmpty(array.get(i).getUservisibility())) {
                            if(ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz())){
                                sendArray.add(array.get(i));
                            }else {
                                if(ValidateUtils.nullOrEmpty(array.get(i).getUservisibility()) && !array.get(i).getMode().toLowerCase().equals("stamp")){
                                    sendArray.add(array.get(i));
                                }
                            }
                        }else {
                            // A set visibility is a bit mask tested against the user level.
                            // Example: level 6 (binary 110) with visibility 4 gives 6 & 4 = 4 > 0,
                            // so the tab is kept, while visibility 1 gives 0 and the tab is
                            // dropped.
                            if(ValidateUtils.notEmptyOrNull(array.get(i).getUservisibility()) &&array.get(i).getUservisibility() > 0 && (UserPref.Get.login().getUserLevel() & array.get(i).getUservisibility()) > 0) {
                                sendArray.add(array.get(i));
                            }
                        }
                    }
                    marketsMenu = sendArray;
                    // The size test uses the unfiltered array. The pager rebuild is deferred
                    // through DeleyUtils with a delay of 1.0.
                    if (ValidateUtils.sizeOf(array) > 0) {
                        DeleyUtils.handler(() -> {
                            setupPager(sendArray);
                            setupTabMenu(savedInstanceState.getInt("pagerPosition", 0), sendArray);
                            // Fetches the fragment at page 0 through the adapter. If it is a
                            // DashboardWithMarketListFragment, it is reset and selected so it
                            // loads its content again.
                            Fragment currentFragment = (Fragment) mainPageAdapter.instantiateItem(binding.viewPagerMain, 0);
                            if (currentFragment instanceof DashboardWithMarketListFragment) {
                                DashboardWithMarketListFragment marketBzBs = (DashboardWithMarketListFragment) currentFragment;
                                marketBzBs.resetUpdate();
                                marketBzBs.select();
                            }
                        }, 1.0d);
                    }
                } catch (Exception e) {
                    Logg.e("marketsMenu Exception:= " + e);
                }
            }
        }
    }

    @Override
    public void createLayout(Bundle savedInstanceState) {
        // Created first because createLayout shows it before the PDPA request.
        progress = DialogUtils.getDialogProgress(mActivity);

        // The PDPA presenter is bound first, and its request is the last step of createLayout.
        pdpaConsentPresenter = new PDPAConsentPresenter(mActivity);
        pdpaConsentPresenter.initView(this);
        // Stores whether the installed app has the debuggable flag set in its ApplicationInfo.
        UserPref.Put.isDebug((0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)));
        App.Companion.trackUserId(UserPref.Get.login().getUserId());

        // Applies the stored locale before any views are built, so the strings resolved afterwards
        // use that language.
        LanguageUtils.setLanguage(mActivity,LanguageUtils.getLanguage(mActivity,UserPref.Get.locale()));

        // Keeps the keyboard hidden on entry and resizes the window when it opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        /** GetTracker App Analytical */
        if (Constant.getAppFacebookId(mActivity).equals(getString(R.string.facebook_app_id_laos))) {
            AnalyticsUtilsV2.getDefaultTrackerCustom(mActivity, R.xml.app_analytics_tracker_laos);
        } else {
            AnalyticsUtilsV2.getDefaultTrackerCustom(mActivity, R.xml.app_analytics_tracker);
        }
        /** SetFont Default this App */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ViewPump.Builder builder = ViewPump.builder();
            builder.addInterceptor(new CalligraphyInterceptor(new CalligraphyConfig.Builder().setDefaultFontPath("Fonts/thin.ttf").build()));
            ViewPump.init(builder.build());
        } else {
            uk.co.chrisjenx.calligraphy.CalligraphyConfig.initDefault(new uk.co.chrisjenx.calligraphy.CalligraphyConfig.Builder().setDefaultFontPath("Fonts/thin.ttf").build());
        }
        /** for Rxbus */
        mainSubscription = MainSubscription.getInstance().getMonitorView()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (o instanceof MessageGCM) {
                        presenterNotification.callServiceNotification("https://api.rewards.example/", UserPref.Get.tokenBuzz());
                    }
                });
        // Stores the device serial. onResume sends the login log only when both the stored imei
        // and this serial are non-empty.
        Pref.put.serial(DeviceUtils.getSRN());
        build(savedInstanceState);
        // Shown here and dismissed by the PDPA get callbacks, success or failure.
        progress.show();
        pdpaConsentPresenter.callServiceGetPDPAConsent("https://api.rewards.example/");
    }

    private void build(Bundle savedInstanceState) {
        // Reuses an existing receiver. Registration is wrapped in try so that a failure there does
        // not stop the rest of the screen setup.
        if (mReceiver == null) {
            mReceiver = new NetworkReceiver(this);
        }
        try {
            registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sets up the status/content layout; onChanged and onResume later call hideStatus on it.
        flowLayoutUtils.init(binding.flowLayout, true);
        flowLayoutUtils.content();

        // Shows the version name in the drawer footer.
        binding.incMenu.tvVersion.setText(VersionNameUtil.getVersion(mActivity, true));
        /** Profile */
        profilePresenter = new ProfilePresenterImpl(mActivity);
        profilePresenter.initView(this);
        profilePresenter.deviceAppId(Constant.getAppFacebookId(mActivity));
        profilePresenter.setDisableProgress();
        /** ChatPresenter */
        chatActionPresenter = new ChatActionPresenter(getApplication());
        chatActionPresenter.initView(this);
        chatActionPresenter.deviceAppId(Constant.getAppFacebookId(mActivity));
        /** NFC Presenter */
        nfcPresenter = new NfcPresenter(mActivity);
        nfcPresenter.initView(this);
        nfcPresenter.deviceAppId(Constant.getAppFacebookId(mActivity));
        /** CONFIG */
        presenterConfig = new ConfigPresenter(mActivity);
        presenterConfig.initView(this);
        presenterConfig.deviceAppId(Constant.getAppFacebookId(mActivity));
        // Config requests from this screen do not show their own no-internet alert.
        presenterConfig.setAlertInternet(false);
        /** Notification */
        presenterNotification = new NotificationPresenter(mActivity);
        presenterNotification.initView(this);
        presenterNotification.deviceAppId(Constant.getAppFacebookId(mActivity));

        presenterLogin = new LoginSCSPresenter(mActivity);
        presenterLogin.initView(this);
        presenterLogin.deviceAppId(Constant.getAppFacebookId(mActivity));
        // Sets the toolbar as the action bar with an up affordance, which drawerToggle turns into
        // the drawer button.
        setSupportActionBar(binding.toolbarMain.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        drawerToggle = new ActionBarDrawerToggle(mActivity, binding.drawerLayout, R.string.app_name, R.string.app_name);
        // The toggle is installed as a drawer listener so its icon follows the drawer. The extra
        // listener below only records analytics when the menu opens.
        binding.drawerLayout.setDrawerListener(drawerToggle);

        binding.drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Tracks the Menu screen at once and the "View Menu" event after a delay of 0.5.
                App.Companion.trackScreen("Menu", false);
                DeleyUtils.handler(()-> App.Companion.trackEvent("Menu",
                        "View Menu",false,false),0.5d);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        // get config menu
        presenter = new MarketMenuPresenter(mActivity);
        presenter.initView(this);
        presenter.deviceAppId(Constant.getAppFacebookId(mActivity));
        // The tag listener ignores empty ids. Any other id is sent with the user token to the NFC
        // service, and the reply arrives in one of the response*NFC callbacks.
        nfcManager = new PillowNfcManager(this);
        nfcManager.onActivityCreate();
        nfcManager.setOnTagReadListener(ncfID -> {
            if (ValidateUtils.notEmptyOrNull(ncfID)) {
                nfcPresenter.callServiceNFC("https://api.rewards.example/", UserPref.Get.tokenBuzz(), ncfID);
            }
        });
        /** Menu Recycle */
        drawerMenuData = new DrawerMenuData();
        // Runs only on a fresh start. After recreation the menu comes back from the saved state,
        // and push, deep-link and extra navigation are not replayed.
        if (savedInstanceState == null) {
            presenter.callServiceMenu("https://api.rewards.example/", "menu_gift_v4", false);
            initialNotification();
            initialDeepLink();
            initIntentAnotherApp();
        }

        // Runs on every creation. initBadge only acts while the stored login still holds badges.
        initDrawer();
        initBadge();
        initProfile();
    }

    // check internet
    @Override
    public void onChanged(boolean status) {
        // Refreshes only on an offline-to-online change. Example: last false and now true, while
        // not paused, requests the menu; a repeated true does nothing. The status view is hidden
        // after a delay of 1.0.
        if (status && !lastStatusInternetEnable) {
            if (!isPause) {
                presenter.callServiceMenu("https://api.rewards.example/", "menu_gift_v4", false);
            }
            DeleyUtils.handler(() -> flowLayoutUtils.hideStatus(), 1.0d);
        }
        lastStatusInternetEnable = status;
    }

    private void initIntentAnotherApp() {
        // Clears any stored scheme intent before the launch extras are read.
        UserPref.Put.schemeIntent(null);
        if (getIntent() != null && getIntent().getExtras() != null) {
            // Missing extras default to empty strings, so an unknown or absent type matches no
            // case and does nothing.
            String type = getIntent().getExtras().getString("type", "");
            String id = getIntent().getExtras().getString("id", "");
            String message = getIntent().getExtras().getString("message", "");
            switch (type) {
                case "dashboard":
                    startActivity(DashboardSubActivity.createIntent(mActivity, "",
                            ValidateUtils.value(id), "", "", ""));
                    break;
                case "marketplace":
                    startActivity(MarketListActivity.createIntent(mActivity
                            , null));
                    break;
                case "link":
                    startActivity(WebViewActivity.createIntent(mActivity, id,
                            getString(R.string.header_notification_link)));
                    break;
                case "message":
                    // Replaces the injected dialog with a new DialogApp; later code that uses
                    // dialogApp uses this one.
                    dialogApp =
                            new DialogApp(this, false, false);
                    dialogApp.showAlertDialog(getString(R.string.text_notification_message)
                            , message
                            , getString(R.string.alert_text_close));
                    break;
                case "campaign_detail":
                    startActivity(MarketDetailActivity.createIntent(mActivity,
                            ValidateUtils.value(id)));
                    break;
                case "category":
                    // slideCategory searches marketsMenu, which is filled only when the menu reply
                    // arrives, so the tab jump runs after a delay of 2.0. If the reply comes later
                    // still, the id is not found and slideCategory falls back to its login or
                    // dashboard branches.
                    DeleyUtils.handler(() -> slideCategory(ValidateUtils.value(id), null), 2.0d);
                    break;
            }
        }
    }

    @Override
    public Toolbar toolbar() {
        return binding.toolbarMain.toolbar;
    }

    public void setToolbarCount() {
        // Logged out: the notification bell is hidden and the cart icon is left as it is. Logged
        // in: the bell and cart follow the flags last set by onPageSelected.
        if (ValidateUtils.emptyOrNull(UserPref.Get.tokenBuzz())) {
            ViewUtils.gone(binding.toolbarMain.layoutNotification);
        }else {
            if(isShowNotification) {
                ViewUtils.visible(binding.toolbarMain.layoutNotification);
            }else {
                ViewUtils.gone(binding.toolbarMain.layoutNotification);
            }

            if(isShowCart) {
                ViewUtils.visible(binding.toolbarMain.layoutBasket);
            }else {
                ViewUtils.gone(binding.toolbarMain.layoutBasket);
            }
        }
        // The formatted point value has dots swapped for commas. Example: "1.250" is shown as
        // "1,250", both in the toolbar and in the drawer text.
        binding.toolbarMain.txtPoint.setText(ValidateUtils.value(UserPref.Get.point().getPoints(),"0",true,true).replace(".",","));
        binding.textViewPoint.setText(getString(R.string.text_you_have_point
                ,ValidateUtils.value(UserPref.Get.point().getPoints(),"0",true,true)).replace(".",","));

        // Basket count
        if (ValidateUtils.notEmptyOrNull(UserPref.Get.cart().getCart_count()) && UserPref.Get.cart().getCart_count() > 0) {
            binding.toolbarMain.txtBasketCount.setVisibility(View.VISIBLE);
            binding.toolbarMain.txtBasketCount.setText("" + ValidateUtils.value(UserPref.Get.cart().getCart_count(), "0", true, true));
        } else {
            binding.toolbarMain.txtBasketCount.setVisibility(View.GONE);
        }
        // Notifi count
        setToolbarNotificationCount();
    }

    /**
     * The text is always updated, but the view is visible only for a count above zero. Example: 0
     * unread hides the badge, and 3 shows "3".
     */
    private void setToolbarNotificationCount() {
        binding.toolbarMain.textNotification.setText(String.valueOf(UserPref.Get.notificationUnRead()));
        if (UserPref.Get.notificationUnRead() > 0) {
            ViewUtils.visible(binding.toolbarMain.textNotification);
        } else {
            ViewUtils.gone(binding.toolbarMain.textNotification);
        }
    }

    public ToolbarMainBinding getToolbarMainBar() {
        return binding.toolbarMain;
    }

    @OnClick({R.id.img_search})
    public void onClickMenu(View v) {
        switch (v.getId()) {
            case R.id.img_search: {
                // Opens the search screen for the market list.
                startActivity(SearchMarketListActivity.createIntent(mActivity, false));
                break;
            }
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the toggle icon with the drawer state after the activity's state has been
        // restored.
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes home taps to open or close the drawer. A home tap it does not
        // consume is still swallowed, so no up navigation happens.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    // menu slide

    private void initDrawer() {
        // The first build uses listMenu as it is at this point, usually empty. result() and
        // refreshMenuList replace the adapter once the config arrives.
        menuRecyclerAdapter = new DrawerMenuExpandAdapter(mActivity, drawerMenuData.initialMenuList(mActivity, listMenu, positionSlide), false);
        binding.incMenu.recyclerViewDrawer.setAdapter(menuRecyclerAdapter);
        GridLayoutManager mLayoutManager = new GridLayoutManager(mActivity, 3);
        // A three-column grid. A row that has config items spans all 3 columns, and any other row
        // takes 1. Example: four plain items then a group lay out as 3 on one row, 1 on the next,
        // then the group on its own full row.
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if(ValidateUtils.sizeOf(menuRecyclerAdapter.getItemMenu(position).getConfigItems()) > 0){
                    return 3;
                }
                return 1;
            }
        });
        binding.incMenu.recyclerViewDrawer.setLayoutManager(mLayoutManager);

        // No dimming scrim behind the open drawer.
        binding.drawerLayout.setScrimColor(Color.TRANSPARENT);

        // One vertical and one horizontal divider with the same drawable, so the grid cells get
        // lines on both axes.
        final DividerItemDecoration itemDecoration = new DividerItemDecoration(
                mActivity, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(mActivity,
                R.drawable.noround_gray_line));
        final DividerItemDecoration itemDecoration2 = new DividerItemDecoration(
                mActivity, DividerItemDecoration.HORIZONTAL);
        itemDecoration2.setDrawable(ContextCompat.getDrawable(mActivity,
                R.drawable.noround_gray_line));
        binding.incMenu.recyclerViewDrawer.addItemDecoration(itemDecoration);
        binding.incMenu.recyclerViewDrawer.addItemDecoration(itemDecoration2);

        // Makes the drawer as wide as the screen.
        DrawerLayout.LayoutParams lp = (DrawerLayout.LayoutParams) binding.menu.getLayoutParams();
        lp.width = ScreenUtils.getScreenWidth(mActivity);
        binding.menu.setLayoutParams(lp);
        binding.incMenu.recyclerViewDrawer.setNestedScrollingEnabled(false);
        // Passing null still marks the view clickable, so taps on the drawer background are
        // consumed and do not reach the views beneath.
        binding.incMenu.contentDrawer.setOnClickListener(null);
        // The login/logout row appears only when the DeviceUtils brand check passes; setupDrawer
        // styles it later.
        if (DeviceUtils.isSamsung()) {
            ViewUtils.visible(binding.incMenu.contentLoginLogout);
        } else {
            ViewUtils.gone(binding.incMenu.contentLoginLogout);
        }
    }

    // config menu, hidden entries removed by user level
    @Override
    public void result(boolean isSuccess, @Nullable ResponseModel model) {
        // Parses the drawer config and drops entries whose user-visibility mask shares no bit with
        // the user level. Example: level 2 with visibility 5 gives 2 & 5 = 0, so the entry is
        // removed, while visibility 6 gives 2 and the entry is kept. An entry with no visibility
        // is kept.
        if (isSuccess && ValidateUtils.notEmptyOrNull(model) && ValidateUtils.notEmptyOrNull(model.getResult())) {
            try {
                ArrayList<MenuConfigModel> configList = new Gson().fromJson(model.getResult(),
                        new TypeToken<ArrayList<MenuConfigModel>>() {
                        }.getType());
                // listMenu and configList are the same list object, so a removal shortens the list
                // being looped over. Stepping i back by one keeps the next element from being
                // skipped.
                listMenu = configList;
                for (int i = 0; i < ValidateUtils.sizeOf(configList); i++) {
                    if (ValidateUtils.notEmptyOrNull(configList.get(i).getUservisibility())
                            && configList.get(i).getUservisibility() > 0
                            && (UserPref.Get.login().getUserLevel() & configList.get(i).getUservisibility()) <= 0) {
                        listMenu.remove(i);
                        i--;
                    } else {
                        // Kept entries have their submenus filtered with the same bit test, with j
                        // stepped back after each removal for the same reason.
                        for (int j = 0; j < ValidateUtils.sizeOf(configList.get(i).getSubmenu()); j++) {
                            if (ValidateUtils.notEmptyOrNull(configList.get(i).getSubmenu().get(j).getUservisibility())
                                    && configList.get(i).getSubmenu().get(j).getUservisibility() > 0
                                    && (UserPref.Get.login().getUserLevel() & configList.get(i).getSubmenu().get(j).getUservisibility()) <= 0) {
                                listMenu.get(i).getSubmenu().remove(j);
                                j--;
                            }
                        }
                    }
                }
                refreshMenuList();
            } catch (Exception e) {
                // A malformed reply is logged, and the drawer keeps its previous rows.
                Logg.e("MenuConfigModel Exception:= " + e);
            }
        }
    }

    /**
     * Builds a fresh adapter. The tap and language listeners belong to the adapter, so setupDrawer
     * must run after each rebuild.
     */
    private void refreshMenuList() {
        menuRecyclerAdapter = new DrawerMenuExpandAdapter(mActivity, drawerMenuData.initialMenuList(mActivity, listMenu, positionSlide), false);
        binding.incMenu.recyclerViewDrawer.setAdapter(menuRecyclerAdapter);
        setupDrawer();
    }
    /**
     * Logged in gives the logout style. Logged out on a device that passes the brand check gives
     * the login style. Logged out on other devices leaves the row untouched; initDrawer already
     * hid it.
     */
    private void setupDrawer() {
        if (ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz())) {
            binding.incMenu.contentLoginLogout.setBackgroundResource(R.drawable.selector_round_transparent_strock_primarydark_primarydark);
            binding.incMenu.textViewItemMenu.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimaryDark2));
            binding.incMenu.imgMenu.setImageResource(R.drawable.ic_slide_menu_logout);
            binding.incMenu.textViewItemMenu.setText(getString(R.string.drawer_menu_logout));
        } else if (ValidateUtils.emptyOrNull(UserPref.Get.tokenBuzz()) && DeviceUtils.isSamsung()) {
            binding.incMenu.contentLoginLogout.setBackgroundResource(R.drawable.selector_round_primarydark_darkness);
            binding.incMenu.textViewItemMenu.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
            binding.incMenu.imgMenu.setImageResource(R.drawable.ic_slide_menu_login);
            binding.incMenu.textViewItemMenu.setText(getString(R.string.drawer_menu_login));
        }
        binding.incMenu.contentSlide.setOnClickListener(null);
        menuRecyclerAdapter.setOnTabItemListener((view, pos, isSub, subPos) -> {
            onClickActionDrawer(pos, isSub, subPos);
        });
        menuRecyclerAdapter.setOnCallbackLanguage(code -> {
            onChangeLanguage(code);
        });
    }

    /**
     * Records the tap first so a later login can replay it. Branches are checked in order:
     * network, login required for the item, login required for the sub item, language, drawer
     * close, login/logout icons, sub-item actions, group expand, and finally the row's own intent.
     */
    private void onClickActionDrawer(int pos, boolean isSub, int subPos) {
        position = pos;
        this.isSub = isSub;
        positionSub = subPos;
        // With no network, the tap only shows an alert and does nothing else.
        if (!NetUtil.isNetworkAvailable(mActivity)) {
            dialogApp =
                    new DialogApp(this, false, false);
            dialogApp.showAlertDialog(null, getString(R.string.alert_internet), getString(R.string.alert_text_close));
            return;
        }
        // go login
        if (menuRecyclerAdapter.getItemMenu(pos).isNeedToken() && ValidateUtils.emptyOrNull(UserPref.Get.tokenBuzz())) {
            if (DeviceUtils.isSamsung()) {
                dialogApp.showAlertDialog(null, getString(R.string.login_alert_login)
                        , getString(R.string.alert_text_cancel)
                        , getString(R.string.alert_text_ok)
                        , new DialogApp.AlertDialogCallback() {
                            @Override
                            public void ClickNegative() {
                            }

                            @Override
                            public void ClickPositive() {
                                loginApp(101);
                            }

                            @Override
                            public void ScreenOrientation() {
                            }
                        });
            } else {
                dialogApp.showAlertDialog(null, getString(R.string.alert_is_not_samsung),null
                        , getString(R.string.alert_text_ok),null);
            }
            return;
        } else if (ValidateUtils.sizeOf(menuRecyclerAdapter.getItemMenu(pos).getConfigItems()) > 0 && ValidateUtils.notEmptyOrNull(menuRecyclerAdapter.getItemMenu(pos).getConfigItems().get(subPos))
                && menuRecyclerAdapter.getItemMenu(pos).getConfigItems().get(subPos).isNeedToken() && ValidateUtils.emptyOrNull(UserPref.Get.tokenBuzz())) {
            if (DeviceUtils.isSamsung()) {
                dialogApp.showAlertDialog(null, getString(R.string.login_alert_login)
                        , getString(R.string.alert_text_cancel)
                        , getString(R.string.alert_text_ok)
                        , new DialogApp.AlertDialogCallback() {
                            @Override
                            public void ClickNegative() {
                            }

                            @Override
                            public void ClickPositive() {
                                loginApp(101);
                            }

                            @Override
                            public void ScreenOrientation() {
                            }
                        });
            } else {
                dialogApp.showAlertDialog(null, getString(R.string.alert_is_not_samsung),null
                        , getString(R.string.alert_text_ok),null);
            }
            return;
        }
        // first need
        else if (ValidateUtils.notEmptyOrNull(menuRecyclerAdapter.getItemMenu(pos).getIcon()) &&
                menuRecyclerAdapter.getItemMenu(pos).getIcon() == R.drawable.ic_slide_menu_language) {

            // analytics
            clickAnalytics(menuRecyclerAdapter.getItemMenu(pos).getAnalyticType());

            LanguageUtils.LANGUAGE language = LanguageUtils.LANGUAGE.EN;
            if (LanguageUtils.isEnglish(mActivity)) {
                language = Constant.getAppFacebookId(mActivity).equals(getString(R.string.facebook_app_id_laos))
                        ? LanguageUtils.LANGUAGE.LAOS : LanguageUtils.LANGUAGE.TH;
            } else {
                language = LanguageUtils.LANGUAGE.EN;
            }
            onChangeLanguage(language);
            return;
        } else if (menuRecyclerAdapter.getItemMenu(pos).isCloseSlide() || (ValidateUtils.sizeOf(menuRecyclerAdapter.getItemMenu(pos).getConfigItems()) > 0 && ValidateUtils.notEmptyOrNull(menuRecyclerAdapter.getItemMenu(pos).getConfigItems().get(subPos)) && menuRecyclerAdapter.getItemMenu(pos).getConfigItems().get(subPos).isCloseSlide())) {
            DeleyUtils.handler(() -> binding.drawerLayout.closeDrawers(), 0.4d);
        }
        // second need
        if (ValidateUtils.notEmptyOrNull(menuRecyclerAdapter.getItemMenu(pos).getIcon()) &&
                menuRecyclerAdapter.getItemMenu(pos).getIcon() == R.drawable.ic_slide_menu_login) {
            // The login icon starts login with code 100, which reloads the menu on success but
            // does not replay the tap.
            loginApp(100);
            return;
        } else if (ValidateUtils.notEmptyOrNull(menuRecyclerAdapter.getItemMenu(pos).getIcon()) &&
                menuRecyclerAdapter.getItemMenu(pos).getIcon() == R.drawable.ic_slide_menu_logout) {
            ResumeUtils.showDialogLogout(this);
            return;
        }
        // third need
        else if (ValidateUtils.sizeOf(menuRecyclerAdapter.getItemMenu(pos).getConfigItems()) > 0 && ValidateUtils.notEmptyOrNull(menuRecyclerAdapter.getItemMenu(pos).getConfigItems().get(subPos))
                && ValidateUtils.notEmptyOrNull(menuRecyclerAdapter.getItemMenu(pos).getConfigItems().get(subPos).getModel())) {
            // An "app" entry launches the installed package named in uri_playstore. If that fails
            // in any way, it opens the store app on the package's page, and if no store app
            // handles that, the store web page.
            if (ValidateUtils.value(menuRecyclerAdapter.getItemMenu(pos).getConfigItems().get(subPos).getModel().getMenu_type()).toLowerCase().equals("app")
                    && ValidateUtils.notEmptyOrNull(menuRecyclerAdapter.getItemMenu(pos).getConfigItems().get(subPos).getModel().getUri_playstore())) {
                try {
                    startActivity(getPackageManager().getLaunchIntentForPackage(menuRecyclerAdapter.getItemMenu(pos).getConfigItems().get(subPos).getModel().getUri_playstore()));
                } catch (Exception ex) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + menuRecyclerAdapter.getItemMenu(pos).getConfigItems().get(subPos).getModel().getUri_playstore())));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + menuRecyclerAdapter.getItemMenu(pos).getConfigItems().get(subPos).getModel().getUri_playstore())));
                    }
                }
            } else if (ValidateUtils.notEmptyOrNull(menuRecyclerAdapter.getItemMenu(pos).getConfigItems().get(subPos).getModel().getCat())) {
                // A model with a category id switches the pager to that tab.
                slideCategory(ValidateUtils.value(menuRecyclerAdapter.getItemMenu(pos).getConfigItems().get(subPos).getModel().getCat()),null);
            }else if (ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz()) && ValidateUtils.value(menuRecyclerAdapter.getItemMenu(pos).getConfigItems().get(subPos).getModel().getMenu_type()).toLowerCase().equals("link")) {
                startActivity(WebViewActivity.createIntent(mActivity, menuRecyclerAdapter.getItemMenu(pos).getConfigItems().get(subPos).getModel().getUrl(), ""));
            } else if (ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz()) && ValidateUtils.value(menuRecyclerAdapter.getItemMenu(pos).getConfigItems().get(subPos).getModel().getMenu_type()).toLowerCase().equals("cart")) {
                App.Companion.trackEvent("Menu",
                        "Click Shopping Cart",false,false);
                // The cart page URL is built from the cart base, the buy-point token and the app
                // scheme, then opened in the in-app web view.
                startActivity(WebViewActivity.createIntent(mActivity, UrlStampWalletBzbs.bzbs.cart("https://cart.rewards.example/payment/", UserPref.Get.tokenBuzzBuyPoint(), "galaxygift-app:"), mActivity.getString(R.string.header_main_cart)));
            } else if (ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz()) && ValidateUtils.value(menuRecyclerAdapter.getItemMenu(pos).getConfigItems().get(subPos).getModel().getMenu_type()).toLowerCase().equals("scan_code")) {
                App.Companion.trackEvent("Menu",
                        "Click Scan QR Code",false,false);
                // Asks for the camera permission and starts the scanner only when it is granted.
                // The scan result comes back in onActivityResult under CODE_TOPUP_CODE_CARD. The
                // return skips the intent launch at the end of this method.
                RxPermissionUtils.Builder scanQrCodePermission = new RxPermissionUtils.Builder();
                scanQrCodePermission.with(mActivity);
                scanQrCodePermission.permissions(Manifest.permission.CAMERA);
                scanQrCodePermission.callback(new AddOnPermissions() {
                    @Override
                    public void isGranted(boolean isGrantAll) {
                        super.isGranted(isGrantAll);
                        if (isGrantAll) {
                            startActivityForResult(
                                    ScanCodeActivity.createIntent(mActivity),
                                    CardListFragment.CODE_TOPUP_CODE_CARD);
                        }
                    }
                });
                scanQrCodePermission.build();
                return;
            } else if (ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz()) && ValidateUtils.value(menuRecyclerAdapter.getItemMenu(pos).getConfigItems().get(subPos).getModel().getMenu_type()).toLowerCase().equals("member_card")) {
                // The card list title follows the UI language: English name, Thai name, or else
                // the Laos name.
                App.Companion.trackEvent("Menu",
                        "Click Membercard",
                        menuRecyclerAdapter.getItemMenu(pos).getConfigItems().get(subPos).getModel().getIssuer_name(),false,false);
                startActivity(CardListActivity.createIntent(mActivity, CardListPagerAdapter.WalletType.MEMBERCARD
                        , LanguageUtils.isEnglish(mActivity) ? menuRecyclerAdapter.getItemMenu(pos).getConfigItems().get(subPos).getModel().getName() :
                                LanguageUtils.isThai(mActivity) ? menuRecyclerAdapter.getItemMenu(pos).getConfigItems().get(subPos).getModel().getMenu_name_th()
                                        : menuRecyclerAdapter.getItemMenu(pos).getConfigItems().get(subPos).getModel().getMenu_name_laos()
                        , menuRecyclerAdapter.getItemMenu(pos).getConfigItems().get(subPos).getModel().getIssuer_name(),false
                        , menuRecyclerAdapter.getItemMenu(pos).getConfigItems().get(subPos).getModel().getType()));
            } else if (ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz()) && ValidateUtils.value(menuRecyclerAdapter.getItemMenu(pos).getConfigItems().get(subPos).getModel().getMenu_type()).toLowerCase().equals("wallet_card")) {
                App.Companion.trackEvent("Menu",
                        "Click Wallet",
                        menuRecyclerAdapter.getItemMenu(pos).getConfigItems().get(subPos).getModel().getIssuer_name(),false,false);
                // The same as member_card but with the wallet type and an empty card type.
                startActivity(CardListActivity.createIntent(mActivity, CardListPagerAdapter.WalletType.WALLET
                        , LanguageUtils.isEnglish(mActivity) ? menuRecyclerAdapter.getItemMenu(pos).getConfigItems().get(subPos).getModel().getName() :
                                LanguageUtils.isThai(mActivity) ? menuRecyclerAdapter.getItemMenu(pos).getConfigItems().get(subPos).getModel().getMenu_name_th()
                                        : menuRecyclerAdapter.getItemMenu(pos).getConfigItems().get(subPos).getModel().getMenu_name_laos()
                        , menuRecyclerAdapter.getItemMenu(pos).getConfigItems().get(subPos).getModel().getIssuer_name(),false
                        , ""));
            }
            else if (ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz()) && ValidateUtils.value(menuRecyclerAdapter.getItemMenu(pos).getConfigItems().get(subPos).getModel().getMenu_type()).toLowerCase().equals("stamp")) {
                // Opens the stamp list. A "coin" entry matches the next branch, which does
                // nothing.
                App.Companion.trackEvent("Menu",
                        "Click Stamp List",false,false);
                startActivity(StampListActivity.createIntent(mActivity));
            } else if (ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz()) && ValidateUtils.value(menuRecyclerAdapter.getItemMenu(pos).getConfigItems().get(subPos).getModel().getMenu_type()).toLowerCase().equals("coin")) {
            }
            // bottom
        } else if (!isSub && ValidateUtils.notEmptyOrNull(menuRecyclerAdapter.getItemMenu(pos).getConfigItems())) {
            // A group tapped at the top level expands in place: its index becomes positionSlide
            // and the rows are rebuilt around it, with no navigation.
            clickAnalytics(menuRecyclerAdapter.getItemMenu(pos).getModel().getMenu_type());
            positionSlide = pos;
            menuRecyclerAdapter.setPositionSub(drawerMenuData.initialMenuList(mActivity, listMenu, pos));
            return;
        }
        // The intent comes from the group row or from the chosen sub item. A row with no intent
        // ends the tap here.
        Intent intent = null;
        if (!isSub) {
            intent = menuRecyclerAdapter.getItemMenu(pos).getIntent();
        } else {
            intent = menuRecyclerAdapter.getItemMenu(pos).getConfigItems().get(subPos).getIntent();
        }
        if (intent != null) {
            // A row whose text is the login label starts its intent and closes this activity. Any
            // other row logs its analytics type first.
            if (menuRecyclerAdapter.getItemMenu(pos).getTextMenu().equals(getString(R.string.drawer_menu_login))) {
                startActivity(intent);
                finish();
            } else {
                clickAnalytics(menuRecyclerAdapter.getItemMenu(pos).getAnalyticType());
                startActivity(intent);
            }
        }
    }

    /**
     * Maps known analytics types to fixed event names, and any other type is sent as it is. The
     * language case names the language active at the time of the click.
     */
    private void clickAnalytics(String type) {
        switch (ValidateUtils.value(type)) {
            case "history":
                App.Companion.trackEvent("Menu",
                        "Click History",false,false);
                break;
            case "gift_features":
                App.Companion.trackEvent("Menu",
                        "Click gift features",false,false);
                break;
            case "winner":
                App.Companion.trackEvent("Menu",
                        "Click Winner",false,false);
                break;
            case "partner_app":
                App.Companion.trackEvent("Menu",
                        "Click Partner's App",false,false);
                break;
            case "e_commerce":
                App.Companion.trackEvent("Menu",
                        "Click E-Commerce",false,false);
                break;
            case "about_us":
                App.Companion.trackEvent("Menu",
                        "Click About Us",false,false);
                break;
            case "request_help":
                App.Companion.trackEvent("Menu",
                        "Click Request Help",false,false);
                break;
            case "profile":
                App.Companion.trackEvent("Menu",
                        "Click My Account Settings",false,false);
                break;
            case "change_language":
                App.Companion.trackEvent("Menu",
                        "Click Language "+ (LanguageUtils.isEnglish(mActivity)
                                ? "Eng" : LanguageUtils.isThai(mActivity) ? "Thai" : "Laos"),false,false);
                break;
            default:
                App.Companion.trackEvent("Menu",
                        type,false,false);
                break;
        }
    }

    private void onChangeLanguage(LanguageUtils.LANGUAGE selectedLanguage) {
        // Needs the network, because the new language is also sent to the server.
        if (!NetUtil.isNetworkAvailable(mActivity)) {
            dialogApp =
                    new DialogApp(this, false, false);
            dialogApp.showAlertDialog(null, getString(R.string.alert_internet), getString(R.string.alert_text_close));
            return;
        }
        // The wait dialog is shown only when logged in, the same condition the callback uses
        // before dismissing it.
        if(ValidateUtils.notNullOrEmpty(UserPref.Get.tokenBuzz()))dialog.show();
        // Stores the locale code for the chosen language: EN gives "1033", TH gives "1054", and
        // any other gives "1108". The UI locale is then applied from that stored code.
        UserPref.Put.locale(selectedLanguage == LanguageUtils.LANGUAGE.EN ?
                "1033" : selectedLanguage == LanguageUtils.LANGUAGE.TH ?
                "1054" : "1108");
        LanguageUtils.setLanguage(mActivity,LanguageUtils.getLanguage(mActivity,UserPref.Get.locale()));
        // Once the server update replies, the main app id reloads the config, and other app ids
        // rebuild the drawer locally. The drawer, login banner and language-dependent texts are
        // then refreshed.
        AuthUtils.updateLanguageAndNotification(this
                , "https://api.rewards.example/"
                , UserPref.Get.tokenBuzz()
                , null
                , selectedLanguage
                , (code ) -> {
                    if(ValidateUtils.notNullOrEmpty(UserPref.Get.tokenBuzz()))dialog.dismiss();
                    if(Constant.getAppFacebookId(mActivity).equals(getString(R.string.facebook_app_id))){
                        presenterConfig.callConfig("https://api.rewards.example/api/", "samsunggift_inapp");
                    }else {
                        refreshMenuList();
                    }
                    setupDrawer();
                    initProfile();
                    updateLanguage();
                });
    }

    /**
     * Re-attaching the pager to the tab strip rebuilds the tab views, so their titles pick up the
     * new language. The EventLanguage post lets other subscribers refresh their texts.
     */
    private void updateLanguage() {
        binding.viewpagertabMain.setViewPager(binding.viewPagerMain);
        BusProvider.getInstance().post(new EventLanguage(true));
        setToolbarCount();
        getToolbarMainBar().tvToolbarPoint.setText(getString(R.string.text_my_points));

        binding.textViewLogin.setText(getString(R.string.login_alert_login));
    }

    /**
     * Does nothing when the device fails the brand check. The request code tells onActivityResult
     * whether to replay a drawer tap (101) or not (100).
     */
    public void loginApp(int code) {
        if (DeviceUtils.isSamsung()) {
            Intent intent = LoginActivity.createIntent(mActivity, true);
            startActivityForResult(intent, code);
        }
    }

    @OnClick({R.id.content_login_logout})
    public void onClickLoginLogout(View view) {
        // Logged in: tracks the click and asks to confirm logout. Logged out on a device that
        // passes the brand check: starts login with code 100.
        if (ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz())) {
            App.Companion.trackEvent("Menu",
                    "Click Log Out",false,false);
            ResumeUtils.showDialogLogout(this);
        } else if (ValidateUtils.emptyOrNull(UserPref.Get.tokenBuzz()) && DeviceUtils.isSamsung()) {
            App.Companion.trackEvent("Menu",
                    "Click Log In",false,false);
            loginApp(100);
        }
    }

    @Override
    public void successMenu(@NotNull ResponseModel model, @NotNull ArrayList<MarketPlaceMenuModel> listMenu) {
        ArrayList<MarketPlaceMenuModel> sendArray = new ArrayList<>();
        for (int i = 0; i < ValidateUtils.sizeOf(listMenu); i++) {
            if (ValidateUtils.nullOrEmpty(listMenu.get(i).getUservisibility())) {
                if(ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz())){
                    sendArray.add(listMenu.get(i));
                }else {
                    if(ValidateUtils.nullOrEmpty(listMenu.get(i).getUservisibility()) && !listMenu.get(i).getMode().toLowerCase().equals("stamp")){
                        sendArray.add(listMenu.get(i));
                    }
                }
            }else {
                if(ValidateUtils.notEmptyOrNull(listMenu.get(i).getUservisibility()) && listMenu.get(i).getUservisibility() > 0 && (UserPref.Get.login().getUserLevel() & listMenu.get(i).getUservisibility()) > 0) {
                    sendArray.add(listMenu.get(i));
                }
            }
        }
        marketsMenu = sendArray;
        // The pager is rebuilt at once. The tab strip follows after a delay of 1.0 and keeps the
        // page that was current.
        setupPager(sendArray);
        DeleyUtils.handler(() -> setupTabMenu(getMainViewPager().getCurrentItem(), sendArray), 1.0d);
    }

    @Override
    public void failureMenu(@NotNull ResponseModel model) {
    }

    // ViewPager
    private void setupPager(ArrayList<MarketPlaceMenuModel> sendArray) {
        try {
            // Old page listeners are removed before the new one is added, so repeated menu replies
            // do not stack listeners.
            binding.viewPagerMain.clearOnPageChangeListeners();
            mainPageAdapter = new MainPageAdapter(getSupportFragmentManager(), this, sendArray, 2);
            binding.viewPagerMain.setAdapter(mainPageAdapter);
            // The offscreen limit equals the tab count, so every tab's fragment stays alive once
            // created. Example: 5 tabs give a limit of 5.
            int offsetPage = ValidateUtils.sizeOf(sendArray);
            binding.viewPagerMain.setOffscreenPageLimit(offsetPage);
            //set paging
            binding.viewPagerMain.setPagingEnabled(true);

            binding.viewPagerMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    try {
                        // chang tab
                        setSelectTab(position);
                        setCurrentTabItem(position, sendArray);

                        if (ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz())) {
                            // A "shopping" tab shows the basket and hides the bell and scan icon.
                            // Any other tab shows the bell, shows the scan icon only when the
                            // version note allows it, and hides the basket. The flags are kept so
                            // setToolbarCount can re-apply them.
                            if (sendArray.get(position).getMode().toLowerCase().equals("shopping")
                                    && ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz())) {
                                ViewUtils.visible(binding.toolbarMain.layoutBasket);
                                ViewUtils.gone(binding.toolbarMain.layoutNotification);
                                ViewUtils.gone(binding.toolbarMain.imgScanCode);
                                isShowNotification = false;
                                isShowCart = true;
                            } else {
                                ViewUtils.visible(binding.toolbarMain.layoutNotification);
                                if(UserPref.Get.versionNote().isShowScancodeOntopMenubar()){
                                    ViewUtils.visible(binding.toolbarMain.imgScanCode);
                                }else {
                                    ViewUtils.gone(binding.toolbarMain.imgScanCode);
                                }
                                ViewUtils.gone(binding.toolbarMain.layoutBasket);
                                isShowNotification = true;
                                isShowCart = false;
                            }
                        }
                    } catch (Exception ex) {
                        // The index is read from sendArray, so a page position outside the list
                        // lands here and is only logged.
                        Logg.w("setupPager Exception:= " + ex);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });

        } catch (Exception e) {
            Logg.e("setupPager Exception:= " + e);
        }
    }

    private void setupTabMenu(int positionPager, ArrayList<MarketPlaceMenuModel> sendArray) {
        try {
            // Pads the tab strip by a third of the screen on each side and gives each tab that
            // same minimum width. Example: a 1080 px screen gives 360 px padding each side and 360
            // px tabs.
            binding.viewpagertabMain.setPadding(ScreenUtils.getScreenWidth(mActivity)/3,0
                    ,ScreenUtils.getScreenWidth(mActivity)/3,0);
            binding.viewpagertabMain.setCustomTabView((container, position, select) -> {
                CustomNavigationMainItemBinding bindTab = DataBindingUtil.inflate(LayoutInflater.from(mActivity)
                        , R.layout.custom_navigation_main_item, container, false);
                // Tab titles follow the UI language: English, Thai, or else Laos. The icon loads
                // through Glide only when an image URL is present, with a placeholder on error.
                bindTab.bottomNavigationItemTitle.setText(LanguageUtils.isEnglish(mActivity)
                        ? sendArray.get(position).getName_en() : LanguageUtils.isThai(mActivity)
                        ? sendArray.get(position).getName_th() : sendArray.get(position).getName_laos());
                bindTab.bottomNavigationItemTitle.setMinWidth(ScreenUtils.getScreenWidth(mActivity)/3);
                FontUtils.setBold(bindTab.bottomNavigationItemTitle);
                if (ValidateUtils.notEmptyOrNull(sendArray.get(position).getImage_url())) {
                    Glide.with(mActivity).load(sendArray.get(position).getImage_url())
                            .error(R.drawable.bg_loading_512x512)
                            .into(bindTab.bottomNavigationItemIcon);
                }
                return bindTab.getRoot();
            });
            // Attaching the pager after setCustomTabView makes the strip build each tab with that
            // view factory.
            binding.viewpagertabMain.setViewPager(binding.viewPagerMain);

            // The page jump and tab colouring run after a delay of 0.5, after the strip has its
            // tab views.
            DeleyUtils.handler(() -> {
                getMainViewPager().setCurrentItem(positionPager);
                setSelectTab(positionPager);
                setCurrentTabItem(positionPager, sendArray);
            }, 0.5d);
        } catch (Exception e) {
            Logg.e("setupTabMenu Exception:= " + e);
        }
    }

    public ViewPager getMainViewPager() {
        return binding.viewPagerMain;
    }

    public MainPageAdapter getMainPageAdapter() {
        return mainPageAdapter;
    }

    private void setSelectTab(int positionPager) {
        // Gets the fragment for the page through the adapter and calls select() on it only if it
        // is a DashboardWithMarketListFragment.
        Fragment currentFragment = (Fragment) mainPageAdapter.instantiateItem(binding.viewPagerMain, positionPager);
        if (currentFragment instanceof DashboardWithMarketListFragment) {
            DashboardWithMarketListFragment marketBzBs = (DashboardWithMarketListFragment) currentFragment;
            marketBzBs.select();
        }
    }

    public void setCurrentTabItem(int position, ArrayList<MarketPlaceMenuModel> sendArray) {
        // Greys every tab icon first, then restores the colour on the chosen one. Tabs whose view
        // is not yet created are skipped.
        for (int i = 0; i < ValidateUtils.sizeOf(sendArray); i++) {
            View view = binding.viewpagertabMain.getTabAt(i);
            if (view != null) {
                CustomNavigationMainItemBinding bindTab = DataBindingUtil.bind(view);
                BitmapUtils.setGrayColor(bindTab.bottomNavigationItemIcon);
            }
        }
        // selected when click tab
        View view = binding.viewpagertabMain.getTabAt(position);
        if (view != null) {
            CustomNavigationMainItemBinding bindTab = DataBindingUtil.bind(view);
            BitmapUtils.setDefaultColor(bindTab.bottomNavigationItemIcon);
        }
        // analytic
        if (ValidateUtils.sizeOf(sendArray) > 0)
            App.Companion.logViewCategoryEvent(mActivity, ValidateUtils.value(sendArray.get(position).getGa_label()));
    }

    public void slideCategory(String category, DashboardModel dashboard) {
        // Closes the drawer first so the tab change is visible.
        binding.drawerLayout.closeDrawer(Gravity.LEFT);
        if (ValidateUtils.notEmptyOrNull(category)) {
            int pos = 0;
            boolean isOpen = false;
            // Looks up the category id among the visible tabs. The first match is the page index.
            for (int i = 0; i < ValidateUtils.sizeOf(marketsMenu); i++) {
                if (category.equals(ValidateUtils.value(marketsMenu.get(i).getId()))) {
                    isOpen = true;
                    pos = i;
                    break;
                }
            }
            if (isOpen) {
                getMainViewPager().setCurrentItem(pos);
            } else if (ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz())) {
                slideCategory(dashboard);
            } else if (DeviceUtils.isSamsung()) {
                dialogApp.showAlertDialog(null, getString(R.string.login_alert_login), getString(R.string.alert_text_cancel), getString(R.string.alert_text_ok), new DialogApp.AlertDialogCallback() {
                    @Override
                    public void ClickPositive() {
                        loginApp(100);
                    }

                    @Override
                    public void ClickNegative() {

                    }

                    @Override
                    public void ScreenOrientation() {

                    }
                });
            } else {
                dialogApp.showAlertDialog(null,getString(R.string.alert_is_not_samsung),null
                        , getString(R.string.alert_text_ok),null);
            }
        } else {
            // An empty category shows the first tab.
            getMainViewPager().setCurrentItem(0);
        }
    }

    public void slideCategory(DashboardModel dashboard) {
        // An inactive campaign id wins over an inactive URL. When neither is set, or dashboard is
        // null, nothing happens.
        if (ValidateUtils.notEmptyOrNull(dashboard)) {
            if (ValidateUtils.notEmptyOrNull(dashboard.getCategory_inactive_campaign())) {
                startActivity(MarketDetailActivity.createIntent(mActivity, dashboard.getCategory_inactive_campaign()));
            } else if (ValidateUtils.notEmptyOrNull(dashboard.getCategory_inactive_url())) {
                startActivity(WebViewActivity.createIntent(mActivity, dashboard.getCategory_inactive_url(), getString(R.string.header_notification_link)));
            }
        }
    }

    public void openMarketPlaceBzBsCategory(String category) {
        startActivity(MarketListActivity.createIntent(mActivity, category));
    }

    /**
     * The login banner appears only on a device that passes the brand check and only while logged
     * out.
     */
    private void initProfile() {
        if (DeviceUtils.isSamsung()) {
            if (ValidateUtils.emptyOrNull(UserPref.Get.tokenBuzz())) {
                ViewUtils.visible(binding.contentLogin);
            } else {
                ViewUtils.gone(binding.contentLogin);
            }
        } else {
            ViewUtils.gone(binding.contentLogin);
        }
    }

    @Override
    public void successProfile(ResponseModel model, @NotNull ProfileModel dataResult) {
        hideProgress();
        // Stores the fetched profile in UserPref.
        UserPref.Put.profile(dataResult, false);
    }

    @Override
    public void failureProfile(ResponseModel model) {
        hideProgress();
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the pause flag so onChanged may reload the menu again.
        isPause = false;
        setToolbarCount();

        // Refreshes points, cart and profile through ResumeUtils. Each callback redraws the
        // toolbar counts or the profile-dependent parts.
        ResumeUtils.execute(this, true, new ResumeUtils.CallbackCount() {
            @Override
            public void point() {
                setToolbarCount();
            }

            @Override
            public void cart() {
                setToolbarCount();
            }

            @Override
            public void dashboard(boolean isRefresh) {
            }

            @Override
            public void profile() {
                initProfile();

                // Sets the blink-point flag once the profile is complete. The Laos app needs first
                // name, last name, birth date, gender and contact number; other app ids also need
                // address and zip code. This code only ever sets the flag to true.
                if(Constant.getAppFacebookId(mActivity).equals(getString(R.string.facebook_app_id_laos))){
                    if(!ValidateUtils.emptyOrNull(UserPref.Get.profile())
                            && !ValidateUtils.emptyOrNull(UserPref.Get.profile().getFirstName())
                            && !ValidateUtils.emptyOrNull(UserPref.Get.profile().getLastName())
                            && !ValidateUtils.emptyOrNull(UserPref.Get.profile().getBirthDate())
                            && !ValidateUtils.emptyOrNull(UserPref.Get.profile().getGender())
                            && !ValidateUtils.emptyOrNull(UserPref.Get.profile().getContact_Number())){
                        Pref.put.isShowBlinkPoint(true);
                    }

                }else {
                    if(!ValidateUtils.emptyOrNull(UserPref.Get.profile())
                            && !ValidateUtils.emptyOrNull(UserPref.Get.profile().getFirstName())
                            && !ValidateUtils.emptyOrNull(UserPref.Get.profile().getLastName())
                            && !ValidateUtils.emptyOrNull(UserPref.Get.profile().getBirthDate())
                            && !ValidateUtils.emptyOrNull(UserPref.Get.profile().getGender())
                            && !ValidateUtils.emptyOrNull(UserPref.Get.profile().getContact_Number())
                            && !ValidateUtils.emptyOrNull(UserPref.Get.profile().getAddress())
                            && !ValidateUtils.emptyOrNull(UserPref.Get.profile().getZipcode())){
                        Pref.put.isShowBlinkPoint(true);
                    }
                }
            }
        }, binding.toolbarMain.imgScanCode);
        // Notification
        presenterNotification.callServiceNotification("https://api.rewards.example/", UserPref.Get.tokenBuzz());
        // The main app id shows search, hides the points text and reloads the config. Other app
        // ids rebuild the drawer locally, show the points text when logged in and hide search.
        if(Constant.getAppFacebookId(mActivity).equals(getString(R.string.facebook_app_id))){
            ViewUtils.visible(binding.toolbarMain.imgSearch);
            ViewUtils.gone(binding.textViewPoint);
            presenterConfig.callConfig("https://api.rewards.example/api/", "samsunggift_inapp");
        }else {
            refreshMenuList();
            if(ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz())){
                ViewUtils.visible(binding.textViewPoint);
            }
            ViewUtils.gone(binding.toolbarMain.imgSearch);
        }

        // Re-styles the login/logout row and re-attaches the drawer listeners, since the login
        // state can change while this screen is in the background.
        setupDrawer();
        nfcManager.onActivityResume();

        // Logged out: the unread count and app icon badge are reset to 0. Logged in with both
        // device ids stored: the login log request is sent.
        if (ValidateUtils.emptyOrNull(UserPref.Get.tokenBuzz())) {
            UserPref.Put.notificationUnRead(0);
            AppIconNotiUtil.setBadge(mActivity, UserPref.Get.notificationUnRead());
        } else if (ValidateUtils.notEmptyOrNull(Pref.get.imei())
                && ValidateUtils.notEmptyOrNull(Pref.get.serial())) {
            presenterLogin.callServiceLog();
        }

        // Hides the offline status view when the network is up again.
        if(NetUtil.isNetworkAvailable(mActivity)
                && ValidateUtils.notEmptyOrNull(flowLayoutUtils)){
            flowLayoutUtils.hideStatus();
        }
    }

    @Override
    protected void onPause() {
        // The NFC manager is paused before the activity's own pause runs.
        nfcManager.onActivityPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bus subscription so events stop reaching this destroyed activity.
        mainSubscription.unsubscribe();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the NFC manager sees a new intent here; push extras or deep links in it are not
        // re-read.
        nfcManager.onActivityNewIntent(intent);
    }

    @OnClick({R.id.content_login})
    public void onClickLogin(View view) {
        loginApp(100);
    }

    // Notification
    private void initialNotification() {
        // Stores the current FCM token when logged in. The FCM presenter is then started after a
        // delay of 1.0 and given the launch intent to act on.
        if (ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz()) && ValidateUtils.notEmptyOrNull(FirebaseInstanceId.getInstance().getToken())) {
            UserPref.Put.gcmRegisterId(FirebaseInstanceId.getInstance().getToken());
        }
        DeleyUtils.handler(() -> {
            fcmPresenterUi.init(this);
            fcmPresenterUi.initialIntent(getIntent());
        }, 1.0d);
    }

    @Override
    public void notificationCampaign(String ref, FCMPresenter.FCMCampaignType from) {
        // The campaign ref is passed through EDHelper.ecpPost before the detail screen opens.
        startActivity(MarketDetailActivity.createIntent(mActivity, EDHelper.ecpPost(ValidateUtils.value(ref))));
    }

    @Override
    public void alertInternet() {
    }

    @Override
    public void notificationBadge(String customInfo, FCMPresenter.FCMCampaignType type) {
        openBadgeAction(customInfo);
    }

    @Override
    public void notificationDashboard(String dashboardId, FCMPresenter.FCMCampaignType from) {
        startActivity(DashboardSubActivity.createIntent(mActivity, "",
                dashboardId, "", "", ""));
    }

    @Override
    public void notificationStamp(String stampId, String user, String code, FCMPresenter.FCMCampaignType type) {
    }

    @Override
    public void notificationLink(String link, FCMPresenter.FCMCampaignType from) {
        // A link starting with the short-link service prefix opens in an outside viewer, and any
        // other link opens in the in-app web view.
        if(link.contains("https://bit.ly/")){
            Intent intent  =new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            mActivity.startActivity(intent);
        }else{
            startActivity(WebViewActivity.createIntent(mActivity, link,getString(R.string.header_notification_link)));
        }
    }

    @Override
    public void notificationAdminReply(String threadId, FCMPresenter.FCMCampaignType from) {
        startActivity(ReplyActivity.createIntent(mActivity, threadId, true));
    }

    @Override
    public void notificationCategory(String category, String sponsor, FCMPresenter.FCMCampaignType from) {
        // A category from this app's own sponsor switches to that tab, and a category from another
        // sponsor opens the market list.
        if (sponsor.equals(Constant.getSponsorId(mActivity))) {
            slideCategory(category, null);
        } else {
            openMarketPlaceBzBsCategory(category);
        }
    }

    @Override
    public void notificationShowMessage(String message, FCMPresenter.FCMCampaignType type, String time) {
        // A push with its own message text shows it at once. Without text, after a delay of 2.0
        // the stored notification list is searched for a "message" entry with the same create
        // time. An empty list opens the notification screen instead; a list with no match does
        // nothing.
        if (ValidateUtils.notEmptyOrNull(message)) {
            dialogApp =
                    new DialogApp(this, false, false);
            dialogApp.showAlertDialog(getString(R.string.text_notification_message)
                    , message
                    , getString(R.string.alert_text_close));
        } else {
            DeleyUtils.handler(()-> {
                if(ValidateUtils.sizeOf(listNotification) > 0){
                    for (int i=0;i<ValidateUtils.sizeOf(listNotification);i++){
                        if(ValidateUtils.value(listNotification.get(i).getObjectType()).equals("message")
                                && ValidateUtils.value(listNotification.get(i).getCreateTime()).equals(ValidateUtils.value(time))){
                            dialogApp =
                                    new DialogApp(this, false, false);
                            dialogApp.showAlertDialog(getString(R.string.text_notification_message), listNotification.get(i).getObject().get_message(), getString(R.string.alert_text_close));
                            break;
                        }
                    }
                }else {
                    startActivityForResult(NotificationActivity.createIntent(mActivity), KEY_CATEGORY);
                }
            },2.0d);
        }
    }

    @Override
    public void notificationResume(FCMPresenter.FCMCampaignType type) {
        // The same refresh as onResume, except that a profile refresh here reloads the tab menu.
        ResumeUtils.execute(this, true, new ResumeUtils.CallbackCount() {
            @Override
            public void point() {
                setToolbarCount();
            }

            @Override
            public void cart() {
                setToolbarCount();
            }

            @Override
            public void dashboard(boolean isRefresh) {
            }

            @Override
            public void profile() {
                presenter.callServiceMenu("https://api.rewards.example/", "menu_gift_v4", false);
            }
        });
    }

    @Override
    public void notificationCart(FCMPresenter.FCMCampaignType from) {
        startActivity(WebViewActivity.createIntent(mActivity, UrlStampWalletBzbs.bzbs.cart("https://cart.rewards.example/payment/", UserPref.Get.tokenBuzzBuyPoint(), "galaxygift-app:"), getString(R.string.header_main_cart)));
    }

    @Override
    public void notificationMarketPlace(FCMPresenter.FCMCampaignType from) {
        startActivity(MarketListActivity.createIntent(mActivity
                , null));
    }

    // notification
    @Override
    public void successNotification(@NotNull ResponseModel model, @NotNull ArrayList<ToolbarNotificationModel> arrayList) {
        // Counts entries not yet read and stores that count. Example: 5 notifications with 2
        // unread store 2, which then sets the app icon badge and the toolbar badge.
        listNotification = arrayList;
        int count = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).isIsRead() == false) {
                count+=1;
            }
        }
        UserPref.Put.notificationUnRead(count);

        try {
            // A failure to set the launcher badge is only printed; the toolbar count is still
            // updated.
            AppIconNotiUtil.setBadge(mActivity, UserPref.Get.notificationUnRead());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        setToolbarNotificationCount();
    }

    @Override
    public void failureNotification(@NotNull ResponseModel model) {
    }

    /**
     * A deep link is read from its target_url query parameter when present, and otherwise from its
     * type and id parameters. Query keys are logged first.
     */
    private void initialDeepLink() {
        if (getIntent() != null && getIntent().getData() != null) {
            Uri uri = getIntent().getData();
            if (ValidateUtils.notEmptyOrNull(uri)) {
                for (String key : uri.getQueryParameterNames()) {
                    Logg.i("Key : " + key);
                }
                if (ValidateUtils.notEmptyOrNull(uri.getQueryParameter("target_url"))) {
                    // The order matters: the fixed scheme prefix that is stripped contains
                    // "campaign", so any target with that prefix also matches the last branch.
                    // Category and dashboard are tested first. Only the category jump is delayed,
                    // because it needs marketsMenu.
                    if (ValidateUtils.value(uri.getQueryParameter("target_url")).contains("category")) {
                        DeleyUtils.handler(() -> slideCategory(ValidateUtils.value(uri.getQueryParameter("target_url")).replace("galaxygift-app://campaign/", ""), null),2.0d);
                    } else if (ValidateUtils.value(uri.getQueryParameter("target_url")).contains("dashboard")) {
                        startActivity(DashboardSubActivity.createIntent(mActivity, "",
                                ValidateUtils.value(uri.getQueryParameter("target_url")).replace("galaxygift-app://campaign/", ""), "", "", ""));
                    }else if (ValidateUtils.value(uri.getQueryParameter("target_url")).contains("campaign")) {
                        startActivity(MarketDetailActivity.createIntent(mActivity
                                , ValidateUtils.value(uri.getQueryParameter("target_url")).replace("galaxygift-app://campaign/", "")));
                    }
                }else {
                    // Without target_url, the type parameter picks the screen. A dashboard takes
                    // its id from the config parameter, and the others from id. An unknown type
                    // does nothing.
                    switch (ValidateUtils.value(uri.getQueryParameter("type"))){
                        case "category":
                            DeleyUtils.handler(() -> slideCategory(ValidateUtils.value(uri.getQueryParameter("id")),null),2.0d);
                            break;
                        case "dashboard":
                            startActivity(DashboardSubActivity.createIntent(mActivity, "",
                                    ValidateUtils.value(uri.getQueryParameter("config")), "", "", ""));
                            break;
                        case "campaign_detail":
                            startActivity(MarketDetailActivity.createIntent(mActivity
                                    , ValidateUtils.value(uri.getQueryParameter("id"))));
                            break;
                        default: break;
                    }
                }
            }
        }
    }

    @Override
    public void responsePostNFC(@Nullable ResponseModel model) {
    }

    @Override
    public void responseCheckinNFC(@Nullable ResponseModel model) {

    }

    @Override
    public void responseShareNFC(@Nullable ResponseModel model) {
    }

    @Override
    public void responseCampaignNFC(@Nullable ResponseModel model, @NotNull String ref) {
        // Opens the campaign the NFC service pointed to.
        startActivity(MarketDetailActivity.createIntent(mActivity, ref));
    }

    @Override
    public void responseFailureNFC(@Nullable ResponseModel model, @Nullable NfcMVP.NFCCampaignType type) {
        // Any failed NFC lookup, whatever its type, shows the same not-found alert.
        dialogApp.showAlertDialog(null
                , getString(R.string.text_scan_not_found)
                , getString(R.string.alert_text_close));
    }

    @Override
    public void responseOpenAppNFC(@Nullable ResponseModel model) {
        // Uses only the first plan's Android package: it launches it if installed, otherwise it
        // opens the store app page, then the store web page.
        if (ValidateUtils.notEmptyOrNull(model)) {
            NFCModel nfcModel = NFCModel.parse(model.getResult());
            if (ValidateUtils.notEmptyOrNull(nfcModel) && ValidateUtils.notEmptyOrNull(nfcModel.getPlans()) && ValidateUtils.sizeOf(nfcModel.getPlans()) > 0) {
                if (ValidateUtils.notEmptyOrNull(nfcModel.getPlans().get(0).getAndroidApp())) {
                    String ref = ValidateUtils.value(nfcModel.getPlans().get(0).getAndroidApp());
                    try {
                        startActivity(getPackageManager().getLaunchIntentForPackage(ref));
                    } catch (Exception ex) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ref)));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + ref)));
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the campaign detail with its third argument set to true, for the redeem action named
     * by the NFC reply.
     */
    @Override
    public void responseRedeemNFC(@Nullable ResponseModel model, @NotNull String ref, @Nullable String type, @Nullable String item) {
        // redeem
        startActivity(MarketDetailActivity.createIntent(mActivity, ref, true));
    }

    @Override
    public void responseAdsNFC(@Nullable ResponseModel model) {
        // Opens the campaign whose id is on the first plan of the NFC reply, when there is one.
        if (ValidateUtils.notEmptyOrNull(model)) {
            NFCModel nfcModel = NFCModel.parse(model.getResult());
            if (ValidateUtils.notEmptyOrNull(nfcModel) && ValidateUtils.notEmptyOrNull(nfcModel.getPlans()) && ValidateUtils.sizeOf(nfcModel.getPlans()) > 0) {
                if (ValidateUtils.notEmptyOrNull(nfcModel.getPlans().get(0).getId())) {
                    startActivity(MarketDetailActivity.createIntent(mActivity, ValidateUtils.value(nfcModel.getPlans().get(0).getId())));
                }
            }
        }
    }

    @Override
    public void responseLinkOrVideoNFC(@Nullable ResponseModel model, @NotNull String link) {
        // link and video
        startActivity(WebViewActivity.createIntent(mActivity, link, ""));
    }

    /**
     * Shows the badges stored with the login, then saves the login with an empty entity in their
     * place, so they are shown once. The stored token is then rewritten through EDHelper.dcp.
     */
    private void initBadge() {
        if (UserPref.Get.login().getBuzzebees() != null && UserPref.Get.login().getBuzzebees().getBadges() != null) {
            showBadge(0, UserPref.Get.login().getBuzzebees().getBadges());
            LoginFacebookModel getModel = UserPref.Get.login();
            LoginFacebookModel.BuzzebeesEntity buzzebeesEntity = new LoginFacebookModel.BuzzebeesEntity();
            getModel.setBuzzebees(buzzebeesEntity);
            UserPref.Put.login(getModel);
            UserPref.Put.tokenBuzz(EDHelper.dcp(UserPref.Get.tokenBuzz()));
        }
    }


    /**
     * Shows the badges one after another. Either button opens the next one, and the positive
     * button first runs the badge's action. Example: 3 badges show dialogs for index 0, 1 and 2;
     * index 3 stops the chain.
     */
    private void showBadge(int count, ArrayList<BadgesEntity> listBagde) {
        if (count < listBagde.size()) {
            new DialogBadgeApp(this, false, false).showAlertDialogUnlock(listBagde.get(count), getString(R.string.alert_text_close),
                    new DialogCallback() {
                        @Override
                        public void ClickPositive() {
                            String customInfo = ValidateUtils.notEmptyOrNull(listBagde) && ValidateUtils.notEmptyOrNull(listBagde.get(count)) ? ValidateUtils.value(listBagde.get(count).getCustomInfo()) : "";
                            openBadgeAction(customInfo);
                            showBadge(count + 1, listBagde);
                        }

                        @Override
                        public void ClickNegative() {
                            showBadge(count + 1, listBagde);
                        }
                    });
        }
    }

    private void openBadgeAction(String customInfo) {
        // Dispatches on a prefix in the custom info, matched without regard to case. Most branches
        // lowercase the whole string before stripping the prefix, so the id is passed in
        // lowercase. Example: "CategoryID:AB1" goes to tab "ab1".
        if (customInfo.toLowerCase().contains("dashboard:")) {
            App.Companion.trackEvent("Gift Badge",
                    "Click Dashboard",
                    customInfo.toLowerCase().replace("dashboard:", ""),
                    false,false);
            startActivity(DashboardSubActivity.createIntent(mActivity, "", customInfo.toLowerCase().replace("dashboard:", ""), "", "", ""));
        } else if (customInfo.toLowerCase().contains("url:")) {
            App.Companion.trackEvent("Gift Badge",
                    "Click link",
                    customInfo.toLowerCase().replace("url:", "")
                    ,false,false);
            // A URL keeps its original case; only the "url:" prefix is removed, by a
            // case-insensitive pattern.
            startActivity(WebViewActivity.createIntent(mActivity, customInfo.replaceAll("(?i)url:", ""), getString(R.string.header_notification_link)));
        } else if (customInfo.toLowerCase().contains("categoryid:")) {
            App.Companion.trackEvent("Gift Badge",
                    "Click Category",
                    customInfo.toLowerCase().replace("categoryid:", "")
                    ,false,false);
            slideCategory(customInfo.toLowerCase().replace("categoryid:", ""), null);
        } else if (customInfo.toLowerCase().contains("campaignid:") || customInfo.toLowerCase().contains("campaignbzbid:")) {
            App.Companion.trackEvent("Gift Badge",
                    customInfo.toLowerCase().contains("campaignid:") ? "Click Campaign" :
                            "Click Campaign BzBs",
                    customInfo.toLowerCase()
                    .replace("campaignid:", "").replace("campaignbzbid:", ""),
                    false,false);
            startActivity(MarketDetailActivity.createIntent(mActivity, customInfo.toLowerCase()
                    .replace("campaignid:", "").replace("campaignbzbid:", "")));
        } else if (customInfo.toLowerCase().contains("autoredeem:")) {
            // Auto-redeem fetches the campaign through callService, which then runs the whole
            // onClickRedeem chain without opening the detail screen.
            App.Companion.trackEvent("Gift Badge",
                    "Click Campaign",
                    customInfo.toLowerCase().replace("autoredeem:", "")
                    ,false,false);
            // autoredeem
            callService(customInfo.toLowerCase().replace("autoredeem:", ""));
        }

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Handles back on key release, in steps: close an open drawer, else return to the first
        // tab, else exit only on a second press before the flag clears after a delay of 2.0.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {


            if(binding.drawerLayout.isDrawerOpen(Gravity.LEFT)){
                binding.drawerLayout.closeDrawer(Gravity.LEFT);
                return true;
            }

            if (binding.viewPagerMain.getCurrentItem() != 0) {
                binding.viewPagerMain.setCurrentItem(0);
                return true;
            }

            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                return true;
            }
            doubleBackToExitPressedOnce = true;
            Logg.toast(this,
                    getString(R.string.alert_again_exit));
            DeleyUtils.handler(()-> {
                doubleBackToExitPressedOnce = false;
            },2d);
            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * Toolbar taps: the points page (language-specific), the scanner after the camera permission,
     * the cart web page, and the notification list when online.
     */
    @OnClick({R.id.layout_point, R.id.img_scan_code
        , R.id.layout_notification, R.id.layout_basket})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_point: {
                // Thai gets the Thai points page, and every other language gets the English one.
                startActivity(WebViewActivity.createIntent(mActivity
                        ,LanguageUtils.isThai(mActivity) ? "https://misc.rewards.example/general/point_th.html" : "https://misc.rewards.example/general/point_en.html"
                        , getString(R.string.drawer_menu_buzzebeespoint)));
            }
            break;
            case R.id.img_scan_code: {
                App.Companion.trackEvent("Menu",
                        "Click Scan QR Code",false,false);
                RxPermissionUtils.Builder scanQrCodePermission = new RxPermissionUtils.Builder();
                scanQrCodePermission.with(mActivity);
                scanQrCodePermission.permissions(Manifest.permission.CAMERA);
                scanQrCodePermission.callback(new AddOnPermissions() {
                    @Override
                    public void isGranted(boolean isGrantAll) {
                        super.isGranted(isGrantAll);
                        if (isGrantAll) {
                            // The scan result returns in onActivityResult under
                            // CODE_TOPUP_CODE_CARD.
                            startActivityForResult(
                                    ScanCodeActivity.createIntent(mActivity),
                                    CardListFragment.CODE_TOPUP_CODE_CARD);
                        }
                    }
                });
                scanQrCodePermission.build();
            }
            break;
            case R.id.layout_basket: {
                startActivity(WebViewActivity.createIntent(this, UrlStampWalletBzbs.bzbs.cart("https://cart.rewards.example/payment/", UserPref.Get.tokenBuzzBuyPoint(), "galaxygift-app:"), getString(R.string.header_main_cart)));
            }
            break;
            case R.id.layout_notification: {
                if (!NetUtil.isNetworkAvailable(mActivity)) {
                    dialogApp.showAlertDialog(R.string.app_name, R.string.alert_internet, R.string.alert_text_close);
                    return;
                }
                // Opened for a result so a category picked there comes back under KEY_CATEGORY.
                startActivityForResult(NotificationActivity.createIntent(mActivity),KEY_CATEGORY);
            }
            break;
        }
    }

    // scan
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result of any request stops here, including the share callback below.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        // After a successful login, prompts to turn NFC on when the device has it disabled, and
        // reloads the tab menu. Code 101 also replays the drawer tap that asked for login.
        if ((requestCode == 100 || requestCode == 101) && resultCode == Activity.RESULT_OK) {
            if (NFCUtils.isNfcOnDevice(mActivity) && !NFCUtils.isNfcEnable(mActivity)) {
                dialogApp.showAlertDialog(null, getString(R.string.login_alert_nfc_enable), getString(R.string.alert_text_cancel), getString(R.string.alert_text_ok), new DialogApp.AlertDialogCallback() {
                    @Override
                    public void ClickNegative() {
                    }

                    @Override
                    public void ClickPositive() {
                        startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
                    }

                    @Override
                    public void ScreenOrientation() {
                    }
                });
            }
            presenter.callServiceMenu("https://api.rewards.example/", "menu_gift_v4", false);
            if(requestCode == 101){
                onClickActionDrawer(position,isSub,positionSub);
            }
        } else if(requestCode == KEY_CATEGORY && resultCode == Activity.RESULT_OK
                && ValidateUtils.notEmptyOrNull(data.getStringExtra("categoryId"))){
            // A category returned by the notification screen switches to that tab.
            slideCategory(data.getStringExtra("categoryId"),null);
        } else if (resultCode == Activity.RESULT_OK && requestCode == CardListFragment.CODE_TOPUP_CODE_CARD
                && ValidateUtils.notEmptyOrNull(data) && ValidateUtils.notEmptyOrNull(data.getStringExtra("SCAN_RESULT"))) {
            // Wraps the scanned text as an action result and sends its source to the NFC service,
            // the same path a tag read takes.
            ChatMVP.ActionResult actionResult = new ChatMVP.ActionResult(data.getStringExtra("SCAN_RESULT"),null);
            if (ValidateUtils.notEmptyOrNull(actionResult) && ValidateUtils.notEmptyOrNull(actionResult.getSource())) {
                nfcPresenter.callServiceNFC("https://api.rewards.example/", UserPref.Get.tokenBuzz(), actionResult.getSource());
            }
        } else if (ShareUtils.callbackManager != null) {
            // Any other result goes to the share callback manager when one is set.
            ShareUtils.callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Hides the keyboard when a touch goes up or moves outside the focused EditText. Views in
        // android.webkit are left alone.
        View v = getCurrentFocus();
        if (v != null && (ev.getAction() == MotionEvent.ACTION_UP
                || ev.getAction() == MotionEvent.ACTION_MOVE) && v instanceof EditText &&
                !v.getClass().getName().startsWith("android.webkit.")) {
            int[] scrcoords = new int[2];
            v.getLocationOnScreen(scrcoords);
            // Converts the raw screen touch into the view's parent coordinates. Example: a field
            // at left 40 whose screen x is 40, touched at raw x 10, gives x = 10 + 40 - 40 = 10,
            // which is left of 40, so the keyboard is hidden.
            float x = ev.getRawX() + v.getLeft() - scrcoords[0];
            float y = ev.getRawY() + v.getTop() - scrcoords[1];
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom())
                ViewUtils.hideKeyboard(this);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onActionResult(@NotNull ChatMVP.ActionType action, boolean isSuccess, @Nullable ChatMVP.ActionResult result) {
        // Restores the stored orientation, then sends any action source to the NFC service.
        setRequestedOrientation(lastOrientation);
        if (ValidateUtils.notEmptyOrNull(result) && ValidateUtils.notEmptyOrNull(result.getSource()))
            nfcPresenter.callServiceNFC("https://api.rewards.example/", UserPref.Get.tokenBuzz(), result.getSource());
    }

    @Override
    public void resultLog(boolean isSuccess) {

    }

    @Override
    public void resultLoginSCS(boolean isSuccess, @NotNull ResponseModel responseModel) {
    }

    @Override
    public void extra() {
    }

    @Override
    public void setExtra(ExtraModel configData) {
        // Reads the account-check flag from the config. A failure is only logged and the flag
        // keeps its previous value.
        try {
            // Check account from redeem
            isCheckSamsungAccountFromCampaign = configData.ischeckSamsungAccountForRedeem();
        } catch (Exception ex) {
            Logg.w("Exception:= isCheckSamsungAccountFromCampaign:= " + ex);
        }
    }

    /**
     * Creates the detail and redeem presenters fresh on every call and binds them to this
     * activity. The detail request is then sent without cache, and its reply lands in
     * successDetail.
     */
    public void callService(String cid) {
        progress.show();

        presenterDetail = new MarketDetailPresenter(mActivity);
        presenterDetail.initView(this);
        presenterDetail.deviceAppId(Constant.getAppFacebookId(mActivity));

        presenterUiMarketDetailImp = new PresenterUiMarketDetailImp(mActivity);
        redeemActionPresenter = new RedeemActionPresenter(mActivity);
        presenterUiMarketDetailImp.init(this);
        redeemActionPresenter.initView(this);
        redeemActionPresenter.deviceAppId(Constant.getAppFacebookId(mActivity));

        // The campaign id is passed through EDHelper.ecd before it is sent.
        presenterDetail.callServiceDetailRelateWithOutCache("https://api.rewards.example/modules/samsung/", EDHelper.ecd(ValidateUtils.value(cid))
        );
    }

    @Override
    public void successDetail(@NotNull ResponseModel responseModel, @NotNull MarketPlaceDetailModel marketDetail) {
        // Keeps the campaign for the rest of the chain and starts the redeem checks at once.
        market = marketDetail;
        onClickRedeem();
    }

    @Override
    public void failureDetail(@NotNull ResponseModel responseModel) {
    }

    public void resultVerifyLogin(boolean success, @NotNull ResponseModel error) {
    }

    public void successVerifyAuthen(ResponseModel responseModel) {
    }

    public void failureVerifyAuthen(ResponseModel responseModel) {
    }

    @Override
    public void showCalculatePoint() {
    }

    @Override
    public void setTextRedeem(String result, ViewUiMarketDetailImp.ButtonType type) {
    }

    @Override
    public void setSpinnerSize(List<String> listAttr) {
    }

    @Override
    public void setSpinnerColor(List<String> listAttr) {
    }

    @Override
    public void showPoint(ViewUiMarketDetailImp.PointType type, ViewUiMarketDetailImp.CampaignType campaignType) {

    }

    @Override
    public void showDialogCondition(MarketPlaceDetailModel market, ViewUiMarketDetailImp.CampaignType campaignType) {

    }

    @Override
    public void setupWidgetSpinner(boolean colorVisible) {

    }

    @Override
    public void shareSuccess(String campaignId, Integer campaignType) {

    }

    @Override
    public void setComment(String campaignId, String campaignType, Integer counting) {

    }

    @Override
    public void setLike(String campaignId, boolean isSuccess, String like, Integer counting) {

    }

    /**
     * Guards run in order and stop at the first failure: logged in, network, device brand, device
     * account, real device, expiry, sold out, the device text check, network again. When all pass,
     * the campaign goes to the UI presenter, which answers through redeemError,
     * redeemActionDelivery, openWebsite or callServiceRedeem.
     */
    public void onClickRedeem() {
        progress.dismiss();
        dialogApp =
                new DialogApp(mActivity, false, false);
        if (ValidateUtils.nullOrEmpty(UserPref.Get.tokenBuzz())) {
            dialogApp.showAlertDialog(null, mActivity.getString(R.string.alert_register_success_sub_title), mActivity.getString(R.string.alert_text_close), null);
            return;
        }
        if (NetUtil.isNotNetworkAvailable(mActivity)) {
            dialogApp.showAlertDialog(null, mActivity.getString(R.string.alert_internet_are_not_connect), mActivity.getString(R.string.alert_text_close));
            return;
        }
        if (!DeviceUtils.isSamsung()) {
            dialogApp.showAlertDialog(null, mActivity.getString(R.string.alert_is_not_samsung),null
                    , mActivity.getString(R.string.alert_text_ok),null);
            return;
        }
            // The device account is required when the stored version note asks for it, or when the
            // config flag from setExtra does.
            if ((UserPref.Get.versionNote().ischeckSamsungAccountForRedeem() && !DeviceUtils.isSamsungAccount(mActivity))
                    || (isCheckSamsungAccountFromCampaign && !DeviceUtils.isSamsungAccount(mActivity))) {
                dialogApp.showAlertDialog(null, mActivity.getString(R.string.alert_samsung_account), null , mActivity.getString(R.string.alert_text_ok),null);
                return;
            }
            if (UserPref.Get.versionNote().isCheckRealDeviceForRedeem() && !DeviceUtils.isRealDevice()) {
                dialogApp.showAlertDialog(null, mActivity.getString(R.string.alert_real_device),null, mActivity.getString(R.string.alert_text_ok),null);
                return;
            }
            // Expired when the expire date minus the current date is below 1. Example: both 1700
            // give 0, so the campaign counts as expired. A missing expire date is read as 0.
            if ((Long.parseLong(ValidateUtils.value(market.getExpireDate(), 0)) - (Long.parseLong(ValidateUtils.value(market.getCurrentDate())))) < 1) {
                dialogApp.showAlertDialog(null, mActivity.getString(R.string.text_campaign_expire),null, mActivity.getString(R.string.alert_text_ok),null);
                return;
            }
            try {
                // Sold out when the sold count is at least the quantity. Example: "10" sold of
                // "10" stops here. A value that cannot be parsed is logged, and the redeem carries
                // on.
                if (market.getItemCountSold() != null && !market.getItemCountSold().equals("") && market.getQuantity() != null && !market.getQuantity().equals("") && Double.valueOf(market.getItemCountSold()) >= Double.valueOf(market.getQuantity())) {
                    dialogApp.showAlertDialog(null, mActivity.getString(R.string.market_place_detail_error_soldout), null, mActivity.getString(R.string.alert_text_ok),null);
                    return;
                }
            } catch (Exception ex) {
                Logg.e("onRedeem= (Exception|checkRedeemError|paramCampaign.ItemCountSold >= paramCampaign.Quantity):= " + ex);
            }

            // A non-empty text from DeviceRootedUtils is shown and the redeem stops. Its close
            // button logs the user out and clears Pref when a token is present.
            if(ValidateUtils.notEmptyOrNull(new DeviceRootedUtils().isCheatDeviceText(mActivity))){
                new DialogApp(mActivity, false, false).showAlertDialog(null,new DeviceRootedUtils().isCheatDeviceText(mActivity), mActivity.getString(R.string.alert_text_close), null, new DialogApp.AlertDialogCallback() {
                    @Override
                    public void ClickNegative() {
                        if(ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz())){
                            AuthUtils.deviceAppId(Constant.getAppFacebookId(mActivity));
                            AuthUtils.logout(mActivity, LoginActivity.class, "https://api.rewards.example/"
                                    , UserPref.Get.tokenBuzz(), UserPref.Get.android_id());
                            Pref.clear();
                        }
                    }

                    @Override
                    public void ClickPositive() {
                    }

                    @Override
                    public void ScreenOrientation() {

                    }
                });
                return;
            }
            if (NetUtil.isNotNetworkAvailable(mActivity)) {
                dialogApp =
                        new DialogApp(mActivity, false, false);
                dialogApp.showAlertDialog(R.string.app_name, R.string.alert_internet, R.string.alert_text_close);
                return;
            }
            progress.show();
            presenterUiMarketDetailImp.redeemAfterConfirmDialogCondition(market);
    }

    /**
     * Maps each redeem error type to its message. A type not listed only dismisses the progress
     * dialog.
     */
    @Override
    public void redeemError(Intent intent, ViewUiMarketDetailImp.RedeemType type) {
        progress.dismiss();
        dialogApp =
                new DialogApp(mActivity, false, false);
        switch (type) {
            case RemainingDate:
                dialogApp.showAlertDialog(null, mActivity.getString(R.string.text_campaign_expire), mActivity.getString(R.string.alert_text_close));
                break;
            case PointNotEnough:
                dialogApp.showAlertDialog(null, mActivity.getString(R.string.alert_point_not_enough), mActivity.getString(R.string.alert_text_close));
                break;
            case SelectSize:
                dialogApp.showAlertDialog(null, mActivity.getString(R.string.alert_select_size), mActivity.getString(R.string.alert_text_close));
                break;
            case SelectColor:
                dialogApp.showAlertDialog(null, mActivity.getString(R.string.alert_select_color), mActivity.getString(R.string.alert_text_close));
                break;
            case InvalidQty:
                dialogApp.showAlertDialog(null, mActivity.getString(R.string.alert_input_quantity), mActivity.getString(R.string.alert_text_close));
                break;
            case SoldOut:
                dialogApp.showAlertDialog(null, mActivity.getString(R.string.market_place_detail_error_soldout), mActivity.getString(R.string.alert_text_close));
                break;
        }
    }

    @Override
    public void redeemActionDelivery(ViewUiMarketDetailImp.RedeemDeliveryActionType type) {
        progress.dismiss();
        switch (type) {
            // An incomplete profile opens the profile screen. Otherwise the address dialog
            // collects the shipping details, each validation failure showing its own alert.
            case ProfileNoFill:
                mActivity.startActivity(new Intent(mActivity, ProfileActivity.class));
                break;
            case AddressDialog:
                new DialogShippingAddressApp(mActivity, false, false).showAlertDialogShippingAddress(mActivity.getString(R.string.alert_text_cancel)
                        , mActivity.getString(R.string.alert_text_confirm), UserPref.Get.profile(), new DialogShippingAddressApp.ShippingAddressDialogCallback() {
                            @Override
                            public void RequireFirstName() {
                                dialogApp = new DialogApp(mActivity, false, false);
                                dialogApp.showAlertDialog(R.string.app_name, R.string.alert_input_first_name, R.string.alert_text_close);
                            }

                            @Override
                            public void RequireLastName() {
                                dialogApp = new DialogApp(mActivity, false, false);
                                dialogApp.showAlertDialog(R.string.app_name, R.string.alert_input_last_name, R.string.alert_text_close);
                            }

                            @Override
                            public void RequireZipCode() {
                                dialogApp = new DialogApp(mActivity, false, false);
                                dialogApp.showAlertDialog(R.string.app_name, R.string.alert_input_zipcode, R.string.alert_text_close);
                            }

                            @Override
                            public void RequireShippingAddress() {
                                dialogApp = new DialogApp(mActivity, false, false);
                                dialogApp.showAlertDialog(R.string.app_name, R.string.alert_input_address_shipping, R.string.alert_text_close);
                            }

                            @Override
                            public void InvalidFirstName() {
                                dialogApp.showAlertDialog(R.string.app_name, R.string.alert_invalid_first_name, R.string.alert_text_close);
                            }

                            @Override
                            public void InvalidLastName() {
                                dialogApp = new DialogApp(mActivity, false, false);
                                dialogApp.showAlertDialog(R.string.app_name, R.string.alert_invalid_last_name, R.string.alert_text_close);
                            }

                            @Override
                            public void InvalidZipCode() {
                                dialogApp = new DialogApp(mActivity, false, false);
                                dialogApp.showAlertDialog(R.string.app_name, R.string.alert_input_zipcode_5_digit, R.string.alert_text_close);
                            }

                            @Override
                            public void RequireInternet() {
                                dialogApp = new DialogApp(mActivity, false, false);
                                dialogApp.showAlertDialog(R.string.app_name, R.string.alert_internet, R.string.alert_text_close);
                            }

                            @Override
                            public void ClickNegative() {
                            }

                            @Override
                            public void ClickPositive(String first, String last, String address, ShippingAddressModel.SubDistrict subDistrict, ShippingAddressModel.District district, ShippingAddressModel.Province province, String zipcode, ProfileModel model) {
                                // Builds the shipping address text with English place names in
                                // English and Thai names in any other language. The names and zip
                                // code are kept for the redeem request.
                                shippingAddress = mActivity.getString(R.string.text_shipping_address, address
                                        , ValidateUtils.value(LanguageUtils.isEnglish(mActivity) ? subDistrict.getSubDistrictEn() : subDistrict.getSubDistrictTh())
                                        , ValidateUtils.value(LanguageUtils.isEnglish(mActivity) ? district.getDistrictEn() : district.getDistrictTh())
                                        , ValidateUtils.value(LanguageUtils.isEnglish(mActivity) ? province.getProvinceEn() : province.getProvinceTh()));
                                shippingZipcode = zipcode;
                                shippingFirst = first;
                                shippingLast = last;
                                // Moves on to the campaign conditions, which lead on to
                                // callServiceRedeem.
                                presenterUiMarketDetailImp.showCondition(market);
                            }
                        });
                break;
        }
    }

    @Override
    public void openWebsite(String urlWeb, PresenterUiMarketDetailImp.WebType webType) {
        progress.dismiss();
        // A short-link URL opens outside the app. Otherwise the web type picks the page title, and
        // types not listed open nothing.
        if(urlWeb.contains("https://bit.ly/")){
            Intent intent  =new Intent(Intent.ACTION_VIEW, Uri.parse(urlWeb));
            mActivity.startActivity(intent);
        }else {
            switch (webType) {
                case Type3Buy:
                    mActivity.startActivity(WebViewActivity.createIntent(mActivity, urlWeb, market, mActivity.getString(R.string.header_web_type_3), webType));
                    break;
                case Type8Survey:
                    mActivity.startActivity(WebViewActivity.createIntent(mActivity, urlWeb, market, market.getName(), webType));
                    break;
                case Type8Web:
                    mActivity.startActivity(WebViewActivity.createIntent(mActivity, urlWeb, market, mActivity.getString(R.string.header_web_type_8_web), webType));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void openWebsiteType7(String url, MarketPlaceDetailModel market) {
        progress.dismiss();
        // A short-link URL opens outside the app; otherwise the register page opens in the in-app
        // web view.
        if(url.contains("https://bit.ly/")){
            Intent intent  =new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            mActivity.startActivity(intent);
        }else {
            mActivity.startActivity(WebViewActivity.createIntent(mActivity
                    , url, market, mActivity.getString(R.string.header_web_type_7), PresenterUiMarketDetailImp.WebType.Type7Register));
        }
    }

    @Override
    public void callServiceRedeem() {
        progress.dismiss();
        // install
        if (market.getType().equals("6")) {
            doActionInstall();
            return;
        }
        // Delivered campaigns and types "0" and "7" open the delivery-or-draw dialog. Type "8"
        // with point type "get" opens no dialog here. Every other case opens the show-code dialog.
        // The dialog is shown before the request, and successRedeem fills it.
        if (market.isDelivered() || market.getType().equals("0") || market.getType().equals("7")) {
            deliveryOrDrawApp = new DialogDeliveryOrDrawApp(mActivity, true, false);
            deliveryOrDrawApp.setCallback(new DialogDeliveryOrDrawApp.AlertDialogCallback() {
                @Override
                public void ClickNegative() {

                }

                @Override
                public void ScreenOrientation() {

                }
            });
            deliveryOrDrawApp.showDialog(mActivity.getString(R.string.alert_text_close));
        } else if (market.getType().equals("8") && market.getPointType().equalsIgnoreCase("get")) {
        } else {
            showCodeApp = new DialogShowCodeApp(mActivity, true, false);
            showCodeApp.setCallback(new DialogShowCodeApp.AlertDialogCallback() {
                @Override
                public void ClickNegative() {
                }

                @Override
                public void ScreenOrientation() {
                }
            });
            showCodeApp.showDialog(mActivity.getString(R.string.alert_text_close));
        }
        // Sends the redeem with the shipping fields from the address dialog, which are null when
        // that dialog was not used. The campaign id goes through EDHelper.ecd.
        progress.show();
        market.setShippingZipcode(shippingZipcode);
        market.setShippingAddress(shippingAddress);
        redeemActionPresenter.callServiceRedeemWithRedeemMedia("https://api.rewards.example/modules/samsung/"
                , UserPref.Get.tokenBuzz()
                , market
                , EDHelper.ecd(market.getID())
                , shippingFirst
                , shippingLast
                , ""
                , ""
                , null);
    }

    @Override
    public void successRedeem(@NotNull ResponseModel responseModel, @NotNull ConfirmOnDialogRedeemModel dataResult) {
        progress.dismiss();
        // Fills the dialog opened in callServiceRedeem and refreshes points. A type "8" "get"
        // campaign instead shows the points it returned, when present.
        if (market.isDelivered() || market.getType().equals("0") || market.getType().equals("7")) {
            deliveryOrDrawApp.setDataDialog(market, dataResult);
            updatePoint();
        } else if (market.getType().equals("8") && market.getPointType().equalsIgnoreCase("get")) {
            if (ValidateUtils.notEmptyOrNull(dataResult) && ValidateUtils.notEmptyOrNull(dataResult.getBuzzebees()) && ValidateUtils.notEmptyOrNull(dataResult.getBuzzebees().getPoints())) {
                new DialogBlinkApp(mActivity, false, false).showAlertDialog(dataResult.getBuzzebees().getPoints());
            }
        } else {
            showCodeApp.setDataDialog(market, dataResult);
            updatePoint();
        }
    }

    @Override
    public void failureRedeem(@NotNull ResponseModel responseModel) {
        progress.dismiss();
        // The error goes into the delivery dialog if one was ever created, else into the show-code
        // dialog, else into a plain alert.
        if (deliveryOrDrawApp != null) {
            deliveryOrDrawApp.error(null, ErrorAction.build(mActivity, responseModel.getResult(), responseModel.getCode()), () -> deliveryOrDrawApp.getDialog().dismiss());
        } else if (showCodeApp != null) {
            showCodeApp.error(null, ErrorAction.build(mActivity, responseModel.getResult(), responseModel.getCode()), () -> showCodeApp.getDialog().dismiss());
        } else {
            dialogApp.showAlertDialog(null, ErrorAction.build(mActivity, responseModel.getResult(), responseModel.getCode()), mActivity.getString(R.string.alert_text_close));
        }
    }

    public void successShippingAddress(@NotNull ResponseModel responseModel, @NotNull ProfileModel dataResult) {
    }

    public void failureShippingAddress(@NotNull ResponseModel responseModel) {
        // Shows the server error as a toast.
        Logg.toast(mActivity, ErrorAction.build(mActivity, responseModel.getResult(), responseModel.getCode()));
    }

    private void updatePoint() {
        // Refreshes the stored points through ResumeUtils. The callbacks are empty, so the toolbar
        // changes only on the next setToolbarCount.
        ResumeUtils.callMyPointAndMyCartAndProfile(mActivity, false, true, false, new ResumeUtils.CallbackCount() {
            @Override
            public void point() {
            }

            @Override
            public void cart() {
            }

            @Override
            public void dashboard(boolean isRefresh) {
            }

            @Override
            public void profile() {
            }
        });
    }

    private void doActionInstall() {
        // The account name is held in a one-element array so the permission callback can set it.
        // It stays empty if the permission is refused or no account is found.
        String aAcc = "";
        final String[] strAcc = {aAcc};
        AccountManager am = AccountManager.get(mActivity);
        try {

            RxPermissionUtils.Builder installPermission = new RxPermissionUtils.Builder();
            installPermission.with(mActivity);
            installPermission.permissions(Manifest.permission.GET_ACCOUNTS);
            installPermission.callback(new AddOnPermissions() {
                @Override
                public void isGranted(boolean isGrantAll) {
                    super.isGranted(isGrantAll);
                    if (isGrantAll && ContextCompat.checkSelfPermission(mActivity, Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED) {
                        // Uses the first account of type "com.google" when there is one.
                        Account[] accounts = am.getAccountsByType("com.google");
                        if (accounts.length > 0) {
                            Account account = accounts[0];
                            strAcc[0] = account.name.toString();
                        }
                    }
                    // The install redeem is sent whether or not the permission was granted.
                    callServiceRedeemInstall(strAcc[0]);
                }
            });
            installPermission.build();
        } catch (Exception ex) {
            ex.printStackTrace();
            // If building the permission request throws, the redeem is still sent, with an empty
            // account.
            callServiceRedeemInstall(strAcc[0]);
        }
    }

    private void callServiceRedeemInstall(String account) {
        progress.show();
        // Sends the install redeem with the app name, the account name and the campaign id passed
        // through EDHelper.dcp.
        redeemActionPresenter.callServiceRedeemInstall("https://api.rewards.example/", UserPref.Get.tokenBuzz(), mActivity.getString(R.string.app_name), account, EDHelper.dcp(market.getID()));
    }

    @Override
    public void successRedeemInstall(@NotNull ResponseModel responseModel) {
        progress.dismiss();
        // On code 200, sets the points of the profile returned by UserPref from the reply, shows
        // the points gained, and reruns onResume to refresh counts and menus.
        if (responseModel.getCode() == 200) {
            try {
                BuzzeBeesPointModel getBean = new Gson().fromJson(responseModel.getResult(), BuzzeBeesPointModel.class);
                if (getBean != null && getBean.getUpdated_points() != null) {
                    UserPref.Get.profile().getUpdated_points().setPoints(String.valueOf(getBean.getUpdated_points().getPoints()));
                    new DialogBlinkApp(mActivity, false, false).showAlertDialog(getBean.getPoints());
                    ((MainActivity) mActivity).onResume();
                }
            } catch (Exception ex) {
                Logg.e("successRedeemInstall Exception:= " + ex);
            }
        }
        // link downlaod playstore
        if (strLink != null && !strLink.equals(""))
            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(strLink)));
    }

    @Override
    public void successGetPDPAConsent(@NotNull ResponseModel responseModel, @Nullable PDPAConsentModel model) {
        progress.dismiss();
        // Picks the Thai or English terms and privacy pages by UI language.
        String termAndCondition = LanguageUtils.isThai(mActivity)
                ? "https://misc.rewards.example/gift/terms_th.html" : "https://misc.rewards.example/gift/terms_en.html";
        String privacyPolicyUrl = LanguageUtils.isThai(mActivity)
                ? "https://misc.rewards.example/vuemisc/#/pdpa/terms/appid/YOUR_APP_ID/locale/1054" : "https://misc.rewards.example/vuemisc/#/pdpa/terms/appid/YOUR_APP_ID/locale/1033";
        // Each consent not marked "1" gets its own web-view dialog, so both can open on one reply.
        // Accepting sends only that consent's flag.
        if(!ValidateUtils.value(model.getTermAndCondition()).equals("1")){
            new DialogTermAndConditionApp(mActivity, false, false,getString(R.string.header_term_and_condition)
                    , termAndCondition)
                    .showDialogWebView(new DialogCallback() {
                        @Override
                        public void ClickPositive() {
                            progress.show();
                            pdpaConsentPresenter.callServiceSetPDPAConsent("https://api.rewards.example/","1",null,null);
                        }

                        @Override
                        public void ClickNegative() {

                        }
                    });
        }
        if(!ValidateUtils.value(model.getDataPrivacy()).equals("1")){
            new DialogTermAndConditionApp(mActivity, false, false,getString(R.string.header_privacy_policy)
                    , privacyPolicyUrl)
                    .showDialogWebView(new DialogCallback() {
                        @Override
                        public void ClickPositive() {
                            progress.show();
                            pdpaConsentPresenter.callServiceSetPDPAConsent("https://api.rewards.example/",null,"1",null);
                        }

                        @Override
                        public void ClickNegative() {
                        }
                    });
        }
    }

    @Override
    public void successSetPDPAConsent(@NotNull ResponseModel responseModel, @Nullable PDPAConsentModel model) {
        // Dismisses the progress dialog shown when the consent was accepted.
        progress.dismiss();
    }

    public void showFailureGetPDPAConsent(@NotNull ResponseModel responseModel) {

        // Dismisses the progress dialog shown in createLayout, so a failed consent fetch still
        // clears the spinner.
        progress.dismiss();
    }

    @Override
    public void showFailureSetPDPAConsent(@NotNull ResponseModel responseModel) {
        // Dismisses the progress dialog when saving the consent fails.
        progress.dismiss();
    }

    public void alertFormatGetPDPAConsent() {

    }

    public void alertFormatSetPDPAConsent() {

    }

}
