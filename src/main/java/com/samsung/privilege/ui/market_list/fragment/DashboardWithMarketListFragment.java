/*
 * Shows up to three server-fed sections in one RecyclerView: dashboard entries, a menu and a paged
 * market list. Each is fetched only when its dashboardName, menuConfig or config value is
 * non-empty. createLayout runs init before setup, because setup wires listeners onto the adapter,
 * layout manager and presenters that init creates. Presenter callbacks write into the shared
 * markets, dashboards and marketsMenu lists, then pick the content or empty state of the flow
 * layout by looking at all three. When menuConfig is empty, a dashboard list whose last entry is
 * of type configlist or hashtag supplies the menu or market config and starts that load.
 */
package com.samsung.privilege.ui.market_list.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtevan.flowlayout.FlowLayout;
import com.pelleren.libs.bus.BusProvider;
import com.pelleren.libs.kt_lang.card.create_card.DashboardMVP;
import com.pelleren.libs.kt_lang.card.create_card.MarketDetailMVP;
import com.pelleren.libs.kt_lang.card.create_card.MarketDetailPresenter;
import com.pelleren.libs.kt_lang.card.create_card.MarketMenuMVP;
import com.pelleren.libs.kt_lang.card.create_card.MarketMenuPresenter;
import com.pelleren.libs.listener.OnClickItemCallback;
import com.pelleren.libs.models.dashboard.DashboardModel;
import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel;
import com.pelleren.libs.models.market_place.market_list.MarketPlaceListModel;
import com.pelleren.libs.models.market_place.market_menu.MarketPlaceMenuModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.redeem.ErrorAction;
import com.pelleren.libs.utils.AuthUtils;
import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.DeviceUtils;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.NetUtil;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.samsung.privilege.App;
import com.samsung.privilege.Constant;
import com.samsung.privilege.R;
import com.samsung.privilege.base.BaseFragment;
import com.samsung.privilege.databinding.FragmentMarketListBinding;
import com.samsung.privilege.di.component.FragmentComponent;
import com.samsung.privilege.models.EventLanguage;
import com.samsung.privilege.ui.dialog.DialogApp;
import com.samsung.privilege.ui.dialog.DialogWinnerDetailApp;
import com.samsung.privilege.ui.main.activity.MainActivity;
import com.samsung.privilege.ui.main_login.activity.LoginActivity;
import com.samsung.privilege.ui.market_list.activity.MarketListActivity;
import com.samsung.privilege.ui.market_list.activity.SearchMarketListActivity;
import com.samsung.privilege.ui.market_list.adapter.MarketListAdapter;
import com.samsung.privilege.ui.market_list.mvp.presenter.PresenterUiMarketListImp;
import com.samsung.privilege.ui.market_list.mvp.view.ViewUiMarketListImp;
import com.samsung.privilege.utils.DeviceRootedUtils;
import com.samsung.privilege.utils.EDHelper;
import com.samsung.privilege.utils.FlowLayoutUtils;
import com.samsung.privilege.utils.Pref;
import com.samsung.privilege.utils.ResumeUtils;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * This fragment shows dashboard entries, a menu and a market list in one RecyclerView through
 * MarketListAdapter. Each source is loaded only when its own config string is non-empty.
 * viewTypeItem changes the layout and the screen tracking.
 */
public class DashboardWithMarketListFragment extends BaseFragment
        implements ViewUiMarketListImp.ViewUiMarketList,
        DashboardMVP.View, MarketMenuMVP.View, MarketDetailMVP.View {

    /**
     * Inflated in getLayoutBinding; every view access below goes through it, so those methods rely
     * on getLayoutBinding having run first.
     */
    private FragmentMarketListBinding binding;
    /**
     * Built in init with one or two columns; savedInstanceState reads its scroll state, so init
     * has to run before any state save.
     */
    private GridLayoutManager layoutManager;
    /**
     * Passed unchanged to every market-list load, paging included; setConfig replaces it, and it
     * stays null when the fragment has no arguments.
     */
    private String categoryId;
    /**
     * Market-list config: when non-empty, refresh, retry and select load the market list. setData
     * can overwrite it from a trailing hashtag dashboard entry.
     */
    private String config = "";
    /**
     * Search text sent with each market load. With view type 5, a blank keyword means there is
     * nothing to search, so refresh stops at once and a restored empty screen still shows content.
     */
    private String keyword = "";
    /**
     * Filled with the tapped view's on-screen rectangle in zoomImageFromAddCart.
     */
    Rect startBounds = new Rect();
    private View mView;
    /**
     * Injected, but the login prompt in the auto-redeem listener replaces it with a new instance,
     * and failureDetail then shows errors through whichever instance is current.
     */
    @Inject DialogApp dialogApp;
    private MarketListAdapter adapter;
    @Inject FlowLayoutUtils flowLayoutUtils;
    ViewUiMarketListImp.PresenterUiMarketList presenterUiMarketListImp;
    /**
     * Non-empty enables the dashboard source on refresh, retry and select, and adds a dashboard
     * screen-tracking call on refresh.
     */
    private String dashboardName="";
    /**
     * Non-empty enables the menu source; setData fills it from a trailing configlist entry only
     * while it is still empty.
     */
    private String menuConfig="";
    /**
     * The value small, in any case, gives init a two-column grid; the value is also handed to the
     * adapter.
     */
    private String sizeItem="";
    /**
     * Set by select so its delayed reload runs only once until resetUpdate clears it; also decides
     * whether a language event rebinds the adapter.
     */
    private boolean isUpdate;
    private boolean isShowContent=false;
    /**
     * Defaults to 2. Values 3 and 4 track the screen under a partner category name. Value 3 also
     * forces two columns and, inside MarketListActivity, toggles the divider while scrolling.
     * Value 5 starts in the content state and treats a blank keyword as nothing to load.
     */
    private int viewTypeItem= 2;
    private String categoryName="";

    /**
     * The three lists are read together by every callback: if any of them has items, the screen
     * shows content rather than the empty state.
     */
    private ArrayList<MarketPlaceListModel> markets=new ArrayList<>();
    private ArrayList<DashboardModel> dashboards=new ArrayList<>();
    private ArrayList<MarketPlaceMenuModel> marketsMenu=new ArrayList<>();

    /**
     * Dashboard presenter, injected; the menu and detail presenters below are created in init with
     * the host activity.
     */
    @Inject DashboardMVP.Presenter presenter;
    private MarketMenuMVP.Presenter presenterMenu;

    private MarketDetailMVP.Presenter presenterMarketDetail;

    /**
     * Stores each value under the key arg reads back. A key that does not match there falls back
     * to arg's default: an empty string, 2 or false. keyword is not passed and starts empty.
     */
    public static DashboardWithMarketListFragment newInstance(String config,String dashboardName,String menuConfig,
                                                              String categoryId,
                                                              String sizeItem,int viewTypeItem
            ,boolean isShowContent,String categoryName) {
        DashboardWithMarketListFragment fragment = new DashboardWithMarketListFragment();
        Bundle args = new Bundle();
        args.putString("config", config);
        args.putString("dashboardName", dashboardName);
        args.putString("menuConfig", menuConfig);
        args.putString("categoryId", categoryId);
        args.putString("sizeItem", sizeItem);
        args.putInt("viewTypeItem", viewTypeItem);
        args.putBoolean("isShowContent", isShowContent);
        args.putString("categoryName", categoryName);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Shown by callServiceDetail and dismissed by both detail callbacks.
     */
    @Inject Dialog progress;
    @Override
    public void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    /**
     * With no arguments, the field initialisers stay in place, and categoryId, which has none,
     * stays null.
     */
    @Override
    public void arg() {
        if (getArguments() != null) {
            config = getArguments().getString("config","");
            dashboardName = getArguments().getString("dashboardName","");
            categoryId = getArguments().getString("categoryId","");
            sizeItem = getArguments().getString("sizeItem","");
            menuConfig = getArguments().getString("menuConfig","");
            viewTypeItem = getArguments().getInt("viewTypeItem", 2);
            isShowContent = getArguments().getBoolean("isShowContent", false);
            categoryName = getArguments().getString("categoryName","");
        }
    }

    @Override
    public int getLayoutResource() {
        return useBinding;
    }

    @Override
    public View getLayoutBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,  R.layout.fragment_market_list,container, false);
        return binding.getRoot();
    }

    /**
     * Writes every key restoreInstanceState reads. Before serialising, the extra text is cleared
     * on the live market items, not on copies. A failure while turning markets into JSON is
     * logged, and the remaining keys are still written.
     */
    @Override
    public void savedInstanceState(Bundle outState) {

        try {
            if (ValidateUtils.notEmptyOrNull(markets)) {
                for (int i = 0; i < ValidateUtils.sizeOf(markets) ; i++) {
                    markets.get(i).setExtra("");
                }
                // every view type keeps its own list in its own bundle
                outState.putString("data_markets", new Gson().toJson(markets));
            }
        } catch (Exception e) {
            Logg.w("Exception:= savedInstanceState = " + e);
        }

        outState.putString("categoryId", categoryId);
        outState.putString("config", config);
        outState.putString("keyword", keyword);

        // Unlike markets, the menu and dashboard lists are written even when empty, so restore
        // always finds those keys.
        outState.putString("marketsMenu", new Gson().toJson(marketsMenu));
        outState.putString("sizeItem", sizeItem);
        // Saves the scroll position and the loading flags, so the indicators reappear after
        // restore; restore itself does not restart the loads.
        outState.putParcelable("KeyForLayoutManagerState", layoutManager.onSaveInstanceState());
        outState.putBoolean("isLoadingFlow", binding.flowLayout.isProgress());
        outState.putBoolean("isLoadingRefresh", binding.swipeRefresh.isRefreshing());
        // Keeps the presenter's page so loadMore continues from the same page once restore hands
        // it back.
        outState.putInt("page", presenterUiMarketListImp.getPage());
        outState.putString("data_dashboard", new Gson().toJson(dashboards));
        outState.putBoolean("isUpdate", isUpdate);
        outState.putBoolean("isShowContent", isShowContent);
        outState.putInt("viewTypeItem", viewTypeItem);
        outState.putString("categoryName", categoryName);

    }

    /**
     * Reverses savedInstanceState. Dashboards go back through setData, so the user-level and model
     * filters run again, and a trailing configlist or hashtag entry can start a load just as it
     * did on first arrival.
     */
    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null){

            isUpdate = savedInstanceState.getBoolean("isUpdate", false);
            // A parse failure only logs, leaving the lists as they were before this call.
            try {
                dashboards= new Gson().fromJson(
                        savedInstanceState.getString("data_dashboard"),
                        new TypeToken<ArrayList<DashboardModel>>() {}.getType());
                marketsMenu = new Gson().fromJson(
                        savedInstanceState.getString("marketsMenu"),
                        new TypeToken<ArrayList<MarketPlaceMenuModel>>() {}.getType());
            } catch (Exception e) {
                Logg.e("DashboardModel MarketPlaceListModel MarketPlaceMenuModel Exception:= " + e);
            }

            // These replace the values arg read; a missing key yields null rather than an empty
            // string.
            categoryId = savedInstanceState.getString("categoryId");
            config = savedInstanceState.getString("config");
            keyword = savedInstanceState.getString("keyword");
            sizeItem = savedInstanceState.getString("sizeItem");
            isShowContent = savedInstanceState.getBoolean("isShowContent", false);
            viewTypeItem = savedInstanceState.getInt("viewTypeItem", 2);
            categoryName = savedInstanceState.getString("categoryName");

            // Every view type reads the list from its own bundle, as savedInstanceState wrote it.
            try {
                markets = new Gson().fromJson(
                        savedInstanceState.getString("data_markets"),
                        new TypeToken<ArrayList<MarketPlaceListModel>>() {}.getType()
                );
            } catch (Exception e) {
                Logg.e("DashboardModel MarketPlaceListModel MarketPlaceMenuModel Exception:= " + e);
            }

            // Gson returns null for a missing data_markets string, so an empty list replaces it
            // before sizeOf and the adapter see it.
            if (markets == null) {
                markets = new ArrayList<>();
            }

            if (ValidateUtils.sizeOf(dashboards) > 0) {
                setData(dashboards);
            }

            // Page and list go back to the presenter only when items were saved, keeping the
            // presenter's paging in step with what the adapter shows.
            if (ValidateUtils.sizeOf(markets) > 0) {
                adapter.setData(markets);
                presenterUiMarketListImp.setPage(
                        savedInstanceState.getInt("page", 0)
                );
                presenterUiMarketListImp.setMarkets(markets);
            }

            if (ValidateUtils.sizeOf(marketsMenu) > 0) {
                adapter.setDataMenu(marketsMenu);
            }

            if (savedInstanceState.getBoolean("isLoadingRefresh", false)) {
                binding.swipeRefresh.setRefreshing(true);
            }

            // The checks run in order. A saved flow-layout progress wins. Otherwise any non-empty
            // list shows content. Otherwise view type 5 with no keyword shows an empty search page
            // as content. Otherwise the empty state appears, with its text chosen by network
            // availability.
            if (savedInstanceState.getBoolean("isLoadingFlow", false)) {
                binding.flowLayout.setMode(FlowLayout.MODE.PROGRESS);
            }
            else if (ValidateUtils.sizeOf(dashboards) > 0 || ValidateUtils.sizeOf(markets) > 0 || ValidateUtils.sizeOf(marketsMenu) > 0){
                binding.flowLayout.setMode(FlowLayout.MODE.CONTENT);
            }else{
                if (viewTypeItem == 5 && ValidateUtils.emptyOrNull(keyword)){
                    binding.flowLayout.setMode(FlowLayout.MODE.CONTENT);
                }else {
                    flowLayoutUtils.empty();
                    flowLayoutUtils.setImage(R.drawable.ic_error_error_state);
                    if (NetUtil.isNetworkAvailable(mActivity)) {
                        flowLayoutUtils.setText(getString(R.string.text_empty));
                    } else {
                        flowLayoutUtils.setText(getString(R.string.alert_internet));
                    }
                }
            }

            // Applied after the adapter has its items, so the saved position exists to scroll back
            // to.
            Parcelable mListState = savedInstanceState.getParcelable("KeyForLayoutManagerState");
            layoutManager.onRestoreInstanceState(mListState);


        }
    }

    /**
     * init creates the adapter, layout manager and presenters that setup then attaches listeners
     * to, so the order cannot be swapped.
     */
    @Override
    protected void createLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        init();
        setup();
    }

    /**
     * Besides building the grid, this sets the flow layout to progress and binds all three
     * presenters to this fragment as their view, with the same app id for each.
     */
    public void init(){
        if (viewTypeItem == 3 || viewTypeItem == 4) {
            App.Companion.trackScreen(String.format("Partner Category-%1$s", categoryName),false);
        } else {
            App.Companion.trackScreen(String.format("Category-%1$s", categoryName),false);
        }
        presenter.initView(this);
        presenter.deviceAppId(Constant.getAppFacebookId(mActivity));
        presenterMenu = new MarketMenuPresenter(mActivity);
        presenterMenu.initView(this);
        presenterMenu.deviceAppId(Constant.getAppFacebookId(mActivity));
        adapter = new MarketListAdapter(viewTypeItem,sizeItem,this, isShowContent, categoryName);

        // Examples: sizeItem SMALL with type 2 gives 2 columns; large with type 3 gives 2; large
        // with type 2 gives 1. Adapter view types 0 and 1 always span the whole row, and every
        // other type takes one cell, so in a two-column grid those items sit in pairs.
        final int finalRow = (sizeItem.toLowerCase().equals("small") || viewTypeItem == 3) ? 2 : 1;
        layoutManager = new GridLayoutManager(mActivity, finalRow);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override public int getSpanSize(int position) {
                switch (adapter.getItemViewType(position)) {
                    case 0:
                        return finalRow;
                    case 1:
                        return finalRow;
                    default:
                        return 1;
                }
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(false);
        presenterUiMarketListImp = new PresenterUiMarketListImp(mActivity);
        presenterUiMarketListImp.initView(this);
        flowLayoutUtils.init(binding.flowLayout,false);
        flowLayoutUtils.progress();
        // Search mode skips the initial spinner, since nothing loads until a keyword arrives.
        if (viewTypeItem == 5){
            flowLayoutUtils.content();
        }
        presenterMarketDetail = new MarketDetailPresenter(mActivity);
        presenterMarketDetail.initView(this);
        presenterMarketDetail.deviceAppId(Constant.getAppFacebookId(mActivity));

    }

    public void setup() {
        binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(mActivity, R.color.refresh_arrow));
        binding.swipeRefresh.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(mActivity, R.color.refresh_background));
        binding.recyclerView.setAdapter(adapter);
        // Only partner lists inside MarketListActivity get the listener: the divider is hidden
        // while the first item is fully visible and shown once it scrolls away.
        if (viewTypeItem == 3 && mActivity instanceof MarketListActivity) {
            binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if(layoutManager.findFirstCompletelyVisibleItemPosition() == 0){
                        ViewUtils.gone(binding.viewLine);
                    }else{
                        ViewUtils.visible(binding.viewLine);
                    }
                }
            });
        }
        // Refresh reloads every source whose config is non-empty, and each started load sets
        // isLoading. Stopping the spinner after a load is left to hideProgress, alertInternet or
        // the delayed fallback below.
        binding.swipeRefresh.setOnRefreshListener(() -> {
            if (viewTypeItem == 5 && ValidateUtils.emptyOrNull(keyword.trim())){
                binding.swipeRefresh.setRefreshing(false);
                return;
            }
            adapter.setLoaded();
            binding.swipeRefresh.setRefreshing(true);
            boolean isLoading = false;
            if (ValidateUtils.notEmptyOrNull(dashboardName)) {
                App.Companion.trackScreen(String.format("Dashboard %1$s", dashboardName),false);
                // The language argument is one of three fixed values picked from the app language:
                // English first, then Thai, else the third.
                presenter.callServiceDashboardCustom("https://api.vendor.example/modules/shop/",dashboardName,
                        LanguageUtils.isEnglish(mActivity)?"1033": LanguageUtils.isThai(mActivity)?"1054":"1108");

                isLoading =  true;
            }
            if (ValidateUtils.notEmptyOrNull(config)) {
                App.Companion.trackScreen("Partner Marketplace" ,false);
                presenterUiMarketListImp.loadRefresh(categoryId,config,keyword);
                isLoading =  true;
            }

            if (ValidateUtils.notEmptyOrNull(menuConfig)) {
                presenterMenu.callServiceMenuWithCampaign("https://api.vendor.example/",menuConfig, false, 5);
                isLoading =  true;
            }

            // nothing to load, so stop the refresh indicator after a short delay
            if (!isLoading) {
                DeleyUtils.handler(()-> {
                    binding.swipeRefresh.setRefreshing(false);
                },2.0);
            }
        });

        // Retry reloads the same sources as refresh, but shows the flow-layout progress instead of
        // the swipe spinner, skips screen tracking, and has no view-type-5 keyword check.
        flowLayoutUtils.retryCallback(()->{
            flowLayoutUtils.progress();
            if (ValidateUtils.notEmptyOrNull(config)) {
                presenterUiMarketListImp.loadRefresh(categoryId,config,keyword);
            }

            if (ValidateUtils.notEmptyOrNull(dashboardName)) {
                presenter.callServiceDashboardCustom("https://api.vendor.example/modules/shop/",dashboardName,
                        LanguageUtils.isEnglish(mActivity)?"1033": LanguageUtils.isThai(mActivity)?"1054":"1108");
            }


            if (ValidateUtils.notEmptyOrNull(menuConfig)) {
                presenterMenu.callServiceMenuWithCampaign("https://api.vendor.example/",menuConfig, false, 5);
            }
        });

        // Each further page uses the current categoryId, config and keyword, so a later setConfig
        // changes what load-more fetches.
        adapter.setOnLoadMoreListener(() -> {

            presenterUiMarketListImp.loadMore(categoryId,config,keyword);

        },binding.recyclerView);

        adapter.setOnClickItemListener(new OnClickItemCallback<MarketPlaceListModel>() {
            @Override
            public void onClick(View view, int position, MarketPlaceListModel myInterface) {
                // The presenter handles the click first. On the search screen, a copy holding just
                // ID, name, agency, category and image is then saved to search history.
                presenterUiMarketListImp.clickItem(myInterface);
                if (mActivity instanceof SearchMarketListActivity){
                    MarketPlaceListModel marketPlaceListModel=new MarketPlaceListModel();
                    marketPlaceListModel.setID(myInterface.getID());
                    marketPlaceListModel.setName(myInterface.getName());
                    marketPlaceListModel.setAgencyName(myInterface.getAgencyName());
                    marketPlaceListModel.setCategoryId(myInterface.getCategoryId());
                    marketPlaceListModel.setFullImageUrl(myInterface.getFullImageUrl());
                    ((SearchMarketListActivity)mActivity).saveSearchHistory(false,marketPlaceListModel);
                }
            }
        });

        adapter.setOnClickCartItemListener(new OnClickItemCallback<MarketPlaceListModel>() {
            @Override
            public void onClick(View view, int position, MarketPlaceListModel myInterface) {
                addToCart(view,myInterface);
            }
        });

        // Acts only when no login token is stored. The checks run in order, and the first failing
        // one shows its alert and stops: the device check, then the account check if the version
        // note asks for it, then the real-device check, then the cheat-device text. Only when all
        // pass is the login prompt shown.
        adapter.setOnClickAutoRedeemItemListener((view, position, item) -> {

            if(ValidateUtils.emptyOrNull(UserPref.Get.tokenBuzz())){
                if (!DeviceUtils.isSamsung()) {
                    dialogApp.showAlertDialog(null,mActivity.getString(R.string.alert_is_not_samsung),null,mActivity.getString(R.string.alert_text_ok),null);
                } else if (UserPref.Get.versionNote().ischeckSamsungAccountForRedeem() && !DeviceUtils.isSamsungAccount(mActivity)) {
                    //samsung account
                    dialogApp.showAlertDialog(null,mActivity.getString(R.string.alert_samsung_account),null,mActivity.getString(R.string.alert_text_ok),null);
                } else if (UserPref.Get.versionNote().isCheckRealDeviceForRedeem() && !DeviceUtils.isRealDevice()) {
                    //real device
                    dialogApp.showAlertDialog(null,mActivity.getString(R.string.alert_real_device),null,mActivity.getString(R.string.alert_text_ok),null);
                } else {
                    // Any non-empty cheat-device text blocks the login prompt, and that text is
                    // fetched again to serve as the dialog message.
                    if(ValidateUtils.notEmptyOrNull(new DeviceRootedUtils().isCheatDeviceText(mActivity))){
                        new DialogApp(mActivity,false,false).showAlertDialog(null, new DeviceRootedUtils().isCheatDeviceText(mActivity),
                                getString(R.string.alert_text_close), null,
                                new DialogApp.AlertDialogCallback() {
                                    @Override
                                    public void ClickPositive() {

                                    }

                                    @Override
                                    public void ClickNegative() {
                                        // Logs out only if a token exists when the button is
                                        // pressed; Pref.clear runs after the logout call.
                                        if (ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz())) {
                                            AuthUtils.deviceAppId(Constant.getAppFacebookId(mActivity));
                                            AuthUtils.logout(mActivity, LoginActivity.class, "https://api.vendor.example/", UserPref.Get.tokenBuzz(), UserPref.Get.android_id());
                                            Pref.clear();
                                        }
                                    }

                                    @Override
                                    public void ScreenOrientation() {

                                    }
                                });
                    }else {
                        dialogApp = new DialogApp(mActivity, false, false);
                        // Both login paths use request code 100: MainActivity through loginApp,
                        // any other host through startActivityForResult.
                        dialogApp.showAlertDialog(null, getString(R.string.login_alert_login), getString(R.string.alert_text_cancel), getString(R.string.alert_text_ok), new DialogApp.AlertDialogCallback() {
                            @Override
                            public void ClickPositive() {
                                if (mActivity instanceof MainActivity) {
                                    ((MainActivity) mActivity).loginApp(100);
                                } else if (DeviceUtils.isSamsung()) {
                                    startActivityForResult(LoginActivity.createIntent(mActivity, true), 100);
                                }
                            }

                            @Override
                            public void ClickNegative() {

                            }

                            @Override
                            public void ScreenOrientation() {

                            }
                        });
                    }
                }
            }

        });
    }

    /**
     * Stores the new category and keyword, then reloads the first page with the spinner on. If
     * swipeRefresh is null, the values are still stored but nothing loads. Any exception is logged
     * rather than thrown.
     */
    public void setConfig(String categoryId,String keyword){
        try {
            this.categoryId = categoryId;
            this.keyword = keyword;
            if (binding.swipeRefresh == null) return;
            binding.swipeRefresh.setRefreshing(true);
            presenterUiMarketListImp.loadRefresh(categoryId,config,keyword);
        }catch (Exception e){
            Logg.e("setConfig:= " + e);
        }
    }

    /**
     * Empties the list and shows the content state instead of the empty state, so a cleared search
     * shows a blank page with no error.
     */
    public void clearList(){
        this.keyword = "";
        markets.clear();
        adapter.setData(markets);
        flowLayoutUtils.content();
    }

    public void resetUpdate(){
        isUpdate = false;
    }

    /**
     * The first call after resetUpdate schedules the reloads after a 0.2 delay, and later calls
     * return at once. The market list goes through setConfig with a blank keyword, so any search
     * keyword is dropped too.
     */
    public void select(){
        if (isUpdate) return;
        isUpdate = true;
        DeleyUtils.handler(() ->{
            if (ValidateUtils.notEmptyOrNull(dashboardName) && ValidateUtils.notEmptyOrNull(presenter)) {
                presenter.callServiceDashboardCustom("https://api.vendor.example/modules/shop/",dashboardName,
                        LanguageUtils.isEnglish(mActivity)?"1033": LanguageUtils.isThai(mActivity)?"1054":"1108");
            }
            if (ValidateUtils.notEmptyOrNull(config) && ValidateUtils.notEmptyOrNull(presenterUiMarketListImp)) {
                setConfig(categoryId, "");
            }
            if (ValidateUtils.notEmptyOrNull(menuConfig) && ValidateUtils.notEmptyOrNull(presenterMenu)) {
                presenterMenu.callServiceMenuWithCampaign("https://api.vendor.example/",menuConfig, false, 5);
            }
        },0.2D);
    }

    /**
     * The presenter passes the whole accumulated list and this page's items separately. Example: a
     * page of 25 calls setLoaded; a page of 24 leaves setLoaded uncalled here.
     */
    @Override
    public void successLoadMore(ArrayList<MarketPlaceListModel> markets, ArrayList<MarketPlaceListModel> listSuccess) {
        this.markets = markets;
        adapter.setData(markets);
        // a full page means there may be more to load
        if (ValidateUtils.sizeOf(listSuccess) == 25){
            adapter.setLoaded();
        }
    }

    /**
     * Unlike failureRefresh, the empty state here always says text_empty, whatever the network
     * state.
     */
    @Override
    public void successRefresh(ArrayList<MarketPlaceListModel> markets) {
        this.markets = markets;
        adapter.setData(markets);
        if (ValidateUtils.sizeOf(dashboards) > 0 || ValidateUtils.sizeOf(markets) > 0 || ValidateUtils.sizeOf(marketsMenu) > 0){
            flowLayoutUtils.content();
        }else{
            flowLayoutUtils.empty();
            flowLayoutUtils.setImage(R.drawable.ic_error_error_state);
            flowLayoutUtils.setText(getString(R.string.text_empty));
        }
    }

    @Override
    public void failureLoadMore() {
    }

    /**
     * Returns early while the host is missing or finishing. Any exception is logged so a late
     * callback cannot crash the screen.
     */
    @Override
    public void failureRefresh() {
        try {
            if (mActivity == null) return;
            if (mActivity.isFinishing()) return;
            if (ValidateUtils.sizeOf(dashboards) > 0 || ValidateUtils.sizeOf(markets) > 0 || ValidateUtils.sizeOf(marketsMenu) > 0){
                flowLayoutUtils.content();
            }else{
                flowLayoutUtils.empty();
                flowLayoutUtils.setImage(R.drawable.ic_error_error_state);
                if (NetUtil.isNetworkAvailable(mActivity)) {
                    flowLayoutUtils.setText(getString(R.string.text_empty));
                } else {
                    flowLayoutUtils.setText(getString(R.string.alert_internet));
                }
            }
        }catch (Exception e){
            Logg.e("Exception:= " + e);
        }

    }

    @Override
    public void showProgress() {

    }

    /**
     * Stops the spinner; content stays if any list has items, otherwise the empty state shows the
     * internet message.
     */
    @Override
    public void alertInternet() {
        try {
            if (mActivity == null) return;
            if (mActivity.isFinishing()) return;
            if (binding.swipeRefresh == null) return;
            if (flowLayoutUtils == null) return;
            binding.swipeRefresh.setRefreshing(false);
            if (ValidateUtils.sizeOf(dashboards) > 0 || ValidateUtils.sizeOf(markets) > 0 || ValidateUtils.sizeOf(marketsMenu) > 0){
                flowLayoutUtils.content();
            }else{
                flowLayoutUtils.empty();
                flowLayoutUtils.setImage(R.drawable.ic_error_error_state);
                flowLayoutUtils.setText(getString(R.string.alert_internet));
            }
        }catch (Exception e){
            Logg.w("Exception:= " + e);
        }

    }

    /**
     * The empty state set here gets no image or text in this method.
     */
    @Override
    public void hideProgress() {
        try {
            if (mActivity == null) return;
            if (mActivity.isFinishing()) return;
            if (binding.swipeRefresh == null) return;
            if (flowLayoutUtils == null) return;
            binding.swipeRefresh.setRefreshing(false);
            if (ValidateUtils.sizeOf(dashboards) > 0 || ValidateUtils.sizeOf(markets) > 0 || ValidateUtils.sizeOf(marketsMenu) > 0){
                flowLayoutUtils.content();
            }else{
                flowLayoutUtils.empty();
            }
        }catch (Exception e){
            Logg.w("Exception:= " + e);
        }


    }

    /**
     * Replaces the shown list with the one the presenter passes during load-more progress.
     */
    @Override
    public void updateProgressLoadMore(ArrayList<MarketPlaceListModel> markets) {
        this.markets = markets;
        adapter.setData(markets);
    }

    /**
     * Filters cs in place. When called from successDashboard or restore, cs is the same object as
     * dashboards, so removed entries are also gone from the saved state.
     */
    private void setData(ArrayList<DashboardModel> cs){

        if (cs.size() > 0) {
            //limit user level
            for (int i = 0; i < cs.size(); i++) {
                // Entries with no visibility text are kept for every user level.
                if (ValidateUtils.notEmptyOrNull(cs.get(i).getUservisibility())) {
                    // A user level of "0" removes every entry that has a visibility list. Any
                    // other level keeps an entry only if the visibility text contains the level as
                    // a whole number, so level 1 does not match a list that holds only 10.
                    if (!ValidateUtils.value(Long.valueOf(UserPref.Get.login().getUserLevel())).equals("0")) {
                        if (!ValidateUtils.value(cs.get(i).getUservisibility()).matches("(?s).*(?<!\\d)" + ValidateUtils.value(Long.valueOf(UserPref.Get.login().getUserLevel())) + "(?!\\d).*")) {
                            // i-- makes the loop re-check the index that the next entry has
                            // shifted into. Without it, the entry after each removal would be
                            // skipped: removing index 2 moves index 3 to 2, and the loop moves on
                            // to 3.
                            cs.remove(i);
                            i--;
                        }
                    }else{
                        cs.remove(i);
                        i--;
                    }
                }
            }

            //limit model
            for (int i = 0; i < cs.size(); i++) {
                // Entries with model text are kept only if that text contains the device model,
                // ignoring case. Example: entry abc-1,XYZ-2 is kept on device xyz-2, and also on
                // xyz, since this is a substring match. The entry is removed when the device model
                // is empty.
                if (ValidateUtils.notEmptyOrNull(cs.get(i).getModel())) {
                        if (ValidateUtils.notEmptyOrNull(DeviceUtils.getModel())) {
                            if (!ValidateUtils.value(cs.get(i).getModel()).toLowerCase().contains(ValidateUtils.value(DeviceUtils.getModel()).toLowerCase())) {
                                cs.remove(i);
                                i--;
                            }
                        }else{
                            cs.remove(i);
                            i--;
                        }
                }
            }
        }

        adapter.setDataDashboard(cs,dashboardName);
        if (ValidateUtils.sizeOf(cs) > 0 || ValidateUtils.sizeOf(markets) > 0 || ValidateUtils.sizeOf(marketsMenu) > 0){
            flowLayoutUtils.content();
            // Only the last entry is checked, and only while menuConfig is empty. configlist fills
            // menuConfig and loads the menu. hashtag overwrites config and refreshes the market
            // list. Once menuConfig has a value, later setData calls skip both branches.
            if (ValidateUtils.emptyOrNull(menuConfig) && ValidateUtils.sizeOf(cs) > 0 && cs.get(ValidateUtils.sizeOf(cs) - 1).getType().toLowerCase().equals("configlist")){
                menuConfig = cs.get(ValidateUtils.sizeOf(cs)-1).getList_config();
                presenterMenu.callServiceMenuWithCampaign("https://api.vendor.example/",menuConfig, false, 5);
            }else if (ValidateUtils.emptyOrNull(menuConfig) && ValidateUtils.sizeOf(cs) > 0 && cs.get(ValidateUtils.sizeOf(cs) - 1).getType().toLowerCase().equals("hashtag")){
                config = cs.get(ValidateUtils.sizeOf(cs)-1).getHashtag_list_config();
                presenterUiMarketListImp.loadRefresh(categoryId,config,keyword);
            }
        }else{
            // The empty state appears only if all three lists are empty, with its text chosen by
            // network availability.
            flowLayoutUtils.empty();
            flowLayoutUtils.setImage(R.drawable.ic_error_error_state);
            if (NetUtil.isNetworkAvailable(mActivity)) {
                flowLayoutUtils.setText(getString(R.string.text_empty));
            } else {
                flowLayoutUtils.setText(getString(R.string.alert_internet));
            }
        }
    }

    /**
     * Keeps the list before filtering; since setData filters the same object, dashboards ends up
     * holding only the filtered entries.
     */
    @Override
    public void successDashboard(@NotNull ResponseModel response, @NotNull ArrayList<DashboardModel> cs) {
        this.dashboards = cs;
        setData(cs);

    }

    /**
     * The message is built on every failure but shown only for code 409 with one of the two listed
     * error ids, as a forced-logout dialog. Every other failure changes nothing on screen here.
     */
    @Override
    public void failureDashboard(@NotNull ResponseModel response) {
        String MSG = ErrorAction.build(mActivity,response.getResult());
        if (response.getCode() == 409){
            if (response.getError().getError().getId().equals("1905") || response.getError().getError().getId().equals("2076")) {
                ResumeUtils.showDialogForceLogout(mActivity, MSG);
            }
        }
    }

    /**
     * Does not switch the flow layout to content; that happens in whichever refresh, dashboard or
     * progress callback runs next.
     */
    @Override
    public void successMenu(@NotNull ResponseModel response, @NotNull ArrayList<MarketPlaceMenuModel> marketPlaceMenuModels) {
        marketsMenu = marketPlaceMenuModels;
        adapter.setDataMenu(marketsMenu);
    }

    @Override
    public void failureMenu(@NotNull ResponseModel response) {
        String MSG = ErrorAction.build(mActivity,response.getResult());
        if (response.getCode() == 409){
            if (response.getError().getError().getId().equals("1905") || response.getError().getError().getId().equals("2076")) {
                ResumeUtils.showDialogForceLogout(mActivity, MSG);
            }
        }
    }


    /**
     * Winner items fetch their detail and show it in a dialog; every other type starts the intent
     * the presenter built.
     */
    @Override
    public void openDetail(MarketPlaceListModel marketPlaceListModel, Intent i, PresenterUiMarketListImp.IntentType intentType) {
       if (intentType == PresenterUiMarketListImp.IntentType.Winner){
           callServiceDetail(marketPlaceListModel.getID());
       }else{
           startActivity(i);
       }
    }

    @Override
    public void addCartSuccess() {
        zoomImageFromAddCart(mView);
    }

    /**
     * The tapped view is kept in mView so addCartSuccess can animate it. If a second tap lands
     * before the first success arrives, the latest view is the one animated.
     */
    public void addToCart(View v,MarketPlaceListModel marketPlaceListModel){
        this.mView = v;
        presenterUiMarketListImp.addCart(marketPlaceListModel.getID());
    }

    /**
     * Loads the cart icon into the expanded image, shakes the tapped view and the host's basket
     * icon, then calls the host activity's onResume directly. Hosts other than MainActivity and
     * MarketListActivity get only the view shake.
     */
    private void zoomImageFromAddCart(View view) {
        if (binding.expandedImage !=null) {
            Picasso.with(mActivity)
                    .load(R.drawable.ic_cart_2)
                    .into(binding.expandedImage);
        }

        view.getGlobalVisibleRect(startBounds);
        YoYo.with(Techniques.Shake)
                .duration(700)
                .playOn(view);

        if (mActivity instanceof MainActivity) {
            if (((MainActivity) mActivity).getToolbarMainBar() !=null) {
                YoYo.with(Techniques.Shake)
                        .duration(700)
                        .playOn(((MainActivity) mActivity).getToolbarMainBar().layoutBasket);
                ((MainActivity) mActivity).onResume();
            }
        }else  if (mActivity instanceof MarketListActivity) {
            YoYo.with(Techniques.Shake)
                    .duration(700)
                    .playOn(((MarketListActivity) mActivity).getToolbarMainBar().layoutBasket);
            ((MarketListActivity) mActivity).onResume();
        }
    }

    /**
     * Subscribed to the event bus only between onStart and onStop, so language events arriving
     * while stopped are not delivered.
     */
    @Override
    public void onStart() {
        super.onStart();
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onStop() {
        BusProvider.getInstance().unregister(this);
        super.onStop();
    }

    /**
     * Rebinds the adapter only for an update event, and only after select has run since the last
     * resetUpdate.
     */
    @Subscribe
    public void EventLanguageUpdate(EventLanguage update) {
        if (update == null) return;
        if (!update.isUpdate()) return;
        if (isUpdate) {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Shows the blocking progress dialog; the item ID is encoded with EDHelper.ecd before the
     * request.
     */
    public void callServiceDetail(String bannerA){
        progress.show();
        presenterMarketDetail.callServiceDetailRelateWithOutCache("https://api.vendor.example/modules/shop/",EDHelper.ecd(ValidateUtils.value(bannerA)));
    }

    /**
     * The dialog's button uses the item's custom caption, or the close text if it has none. While
     * the dialog is open the orientation stays locked to its current one, and the lock is released
     * when the dialog is dismissed.
     */
    @Override
    public void successDetail(@NotNull ResponseModel response, @NotNull MarketPlaceDetailModel model) {


            progress.dismiss();
            new DialogWinnerDetailApp(mActivity,false,false).showConditionDialog(model,ValidateUtils.value(model.getCustomCaption(),mActivity.getString(R.string.alert_text_close)),
                    new DialogWinnerDetailApp.AlertDialogCallback() {
                        @Override
                        public void ClickNegative() {
                            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                        }

                        @Override
                        public void ScreenOrientation() {
                            if (ScreenUtils.isPortrait(mActivity)) {
                                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
                            } else {
                                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
                            }
                        }

                    });

    }

    /**
     * An error alert appears only when the response and its result are non-empty and the code is
     * not 0; otherwise the progress dialog just closes.
     */
    @Override
    public void failureDetail(@NotNull ResponseModel response) {
        progress.dismiss();
        if (ValidateUtils.notEmptyOrNull(response) && ValidateUtils.notEmptyOrNull(response.getResult()) && response.getCode() != 0) {
            dialogApp.showAlertDialog(null,ErrorAction.build(mActivity,response.getResult(),response.getCode()),null,getString(R.string.alert_text_close),null);
        }

    }
}
