/*
 * Shows the user's wallet or member cards in a swipeable pager, with a panel below for card info,
 * promotions or dashboard, top-up options and payment history, and runs the card actions:
 * activation, card creation, OTP checks on a mobile number, payment-code generation and status
 * checks, and cash, scanned-code and web top-ups. The fragment is the view for every presenter
 * built in init and callService; each presenter call returns through one of the callbacks below.
 * loadCardList leads to loadCardSuccess, which builds the pager adapter. setDataInfo then fills
 * the panels for the selected page from that page's CardFragment. Flags shared between flows:
 * isBuyCard, isCheckCode and modelCardInfoCode.
 */
package com.samsung.privilege.ui.card_list.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.pelleren.libs.kt_lang.card.create_card.CardMVP;
import com.pelleren.libs.kt_lang.card.create_card.CardPresenter;
import com.pelleren.libs.kt_lang.card.create_card.MarketDetailMVP;
import com.pelleren.libs.kt_lang.card.create_card.MarketDetailPresenter;
import com.pelleren.libs.kt_lang.card.info_card.InfoCardMVP;
import com.pelleren.libs.kt_lang.card.info_card.InfoCardPresenter;
import com.pelleren.libs.kt_lang.card.my_card.CardListMVP;
import com.pelleren.libs.kt_lang.otp.OTPMVP;
import com.pelleren.libs.kt_lang.otp.OTPPresenter;
import com.pelleren.libs.kt_lang.redeem_action.RedeemActionMVP;
import com.pelleren.libs.kt_lang.redeem_action.RedeemActionPresenter;
import com.pelleren.libs.listener.OnClickItemCallback;
import com.pelleren.libs.models.card.CreateCardModel;
import com.pelleren.libs.models.card.InfoCardWalletModel;
import com.pelleren.libs.models.card.ItemCard;
import com.pelleren.libs.models.card.ItemCardCustom;
import com.pelleren.libs.models.card.ResultCheckStatusModel;
import com.pelleren.libs.models.dashboard.DashboardModel;
import com.pelleren.libs.models.error.ErrorDialogModel;
import com.pelleren.libs.models.gcm.MessageGCM;
import com.pelleren.libs.models.history_payment.PaymentTransactionModel;
import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel;
import com.pelleren.libs.models.market_place.market_list.MarketPlaceListModel;
import com.pelleren.libs.models.otp.ConfirmOTPModel;
import com.pelleren.libs.models.otp.ResOTPModel;
import com.pelleren.libs.models.redeem.ConfirmOnDialogRedeemModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.models.topup.TopupConfigModel;
import com.pelleren.libs.redeem.ErrorAction;
import com.pelleren.libs.utils.DateUtils;
import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.DeviceHelper;
import com.pelleren.libs.utils.FormatterUtils;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.NetUtil;
import com.pelleren.libs.utils.RxPermissionUtils;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.nineoldandroids.view.ViewHelper;
import com.samsung.privilege.App;
import com.samsung.privilege.Constant;
import com.samsung.privilege.R;
import com.samsung.privilege.base.BaseFragment;
import com.samsung.privilege.databinding.FragmentCardListBinding;
import com.samsung.privilege.di.component.FragmentComponent;
import com.samsung.privilege.models.ExtraModel;
import com.samsung.privilege.mvp.MainSubscription;
import com.samsung.privilege.ui.card_list.activity.CardListActivity;
import com.samsung.privilege.ui.card_list.adapter.CardHistoryListAdapter;
import com.samsung.privilege.ui.card_list.adapter.CardListPagerAdapter;
import com.samsung.privilege.ui.card_list.adapter.CardOptionsListAdapter;
import com.samsung.privilege.ui.dashboard.adapter.DashboardAdapter;
import com.samsung.privilege.ui.dashboard.mvp.presenter.PresenterUiDashboardImp;
import com.samsung.privilege.ui.dashboard.mvp.view.ViewUiDashboardImp;
import com.samsung.privilege.ui.dialog.DialogApp;
import com.samsung.privilege.ui.dialog.DialogInputMobileApp;
import com.samsung.privilege.ui.dialog.DialogInputOTPApp;
import com.samsung.privilege.ui.dialog.DialogPaymentStatus;
import com.samsung.privilege.ui.dialog.DialogTopUpCashCardApp;
import com.samsung.privilege.ui.dialog.DialogTopUpWebApp;
import com.samsung.privilege.ui.main_login.activity.LoginActivity;
import com.samsung.privilege.ui.market_detail.activity.MarketDetailActivity;
import com.samsung.privilege.ui.market_detail.mvp.presenter.PresenterUiMarketDetailImp;
import com.samsung.privilege.ui.market_detail.mvp.view.ViewUiMarketDetailImp;
import com.samsung.privilege.ui.market_list.adapter.MarketListAdapter;
import com.samsung.privilege.ui.card_list.activity.ScanCodeTopupActivity;
import com.samsung.privilege.ui.web_view.activity.WebViewActivity;
import com.samsung.privilege.utils.EDHelper;
import com.samsung.privilege.utils.FlowLayoutUtils;
import com.samsung.privilege.utils.Pref;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.Headers;

import org.jetbrains.annotations.NotNull;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements the view interfaces of every presenter this screen creates, so each presenter reports
 * back to this one instance. Interface methods for which the screen has no UI are left as empty
 * bodies so that those presenter calls have no effect here.
 */
public class CardListFragment extends BaseFragment implements CardListMVP.View, ObservableScrollViewCallbacks, CardMVP.View, OTPMVP.ViewOTP, RedeemActionMVP.View, ViewUiDashboardImp.ViewUiDashboard, InfoCardMVP.View, MarketDetailMVP.View, ViewUiMarketDetailImp.ViewUiMarketDetail {

    /**
     * Request code for the web top-up page opened by sendWebTopUp; onActivityResult matches it and
     * reloads the current card's balance when a return URL comes back.
     */
    public static int CODE_TOPUP_WEB = 1234;
    /**
     * Request code for the scan-code top-up screen started from the "scc" top-up option; any
     * RESULT_OK carrying this code reloads the current card's balance.
     */
    public static int CODE_TOPUP_CODE_CARD = 1235;
    private MarketListAdapter adapterMarket;
    private CardOptionsListAdapter adapterCardOptions;
    private CardHistoryListAdapter historyAdapter;
    private DashboardAdapter adapterDashboard;
    CardListPagerAdapter adapterCardList;
    FragmentCardListBinding binding;
    private GridLayoutManager managerPromotion;
    private GridLayoutManager managerTopup;
    private LinearLayoutManager managerHistory;

    /**
     * Drives the loading, content and empty states of the card pager area: progress in init,
     * content or empty after a list load, and an error state in loadCardFailure.
     */
    @Inject FlowLayoutUtils flowLayoutUtils;
    /**
     * Drives the states of the history panel; init gives it no image and the "no history" text,
     * and the history callbacks switch it to content or empty.
     */
    @Inject FlowLayoutUtils flowLayoutUtilsHistory;
    /**
     * Shared blocking progress dialog. It is shown before each network call and dismissed in the
     * matching success or failure callback, so any new call path needs to dismiss it on both
     * outcomes.
     */
    @Inject Dialog progress;

    /**
     * Issuer used to choose the starting page after a list load, and passed as the request filter
     * when isDisplaySingleCard is true. createCardSuccess overwrites it so the reload lands on the
     * card just created.
     */
    private String wallet_issuer = "";
    /**
     * When true, the list request filters by wallet_issuer instead of an empty type, and the
     * first-load branch in loadCardSuccess is skipped.
     */
    private boolean isDisplaySingleCard = false;
    /**
     * Set on the first onPause and never cleared, so onResume refreshes balance and history only
     * after the fragment has been paused at least once, not on its first display.
     */
    private boolean isResume = false;

    private CardMVP.Presenter cardPresenter;
    private RedeemActionMVP.Presenter redeemPresenter;
    private OTPMVP.OTPPresenter otpPresenter;
    private CardListMVP.Presenter cardListPresenter;

    /**
     * Last list delivered to loadCardSuccess. setDataInfo reads a card's dashboard JSON from it by
     * page index, so it has to stay in the same order as the pager adapter's cards.
     */
    private ArrayList<ItemCard> cardList;
    /**
     * Set when a member-card activation starts (pay button or OTP confirm). loadCardSuccess reads
     * it to continue into redeeming a still-inactive first card. Every load result, failure or
     * offline alert clears it.
     */
    private boolean isBuyCard = false;
    /**
     * Member flow type from the arguments, default get_membercard. It picks the campaign entry out
     * of the dashboard JSON and chooses between a direct redeem and the market-detail path after
     * activation.
     */
    private String ememberType = "";
    /**
     * Campaign id taken from the current member card's dashboard JSON in setDataInfo. If no entry
     * matches, it keeps whatever value it had before.
     */
    private String campaign_id = "";
    /**
     * Reference code from the last OTP request, shown in the OTP input dialog.
     */
    private String refCode = "";
    /**
     * Campaign detail stored by successDetail. onClickRedeem and openWebsite read it, so both
     * depend on a detail load having finished first.
     */
    private MarketPlaceDetailModel market;

    private DialogApp dialogApp;
    private DialogTopUpWebApp dialogTopUpWebApp;
    private com.samsung.privilege.ui.dialog.DialogTopUpCashCardApp dialogTopUpCashCardApp;
    private com.samsung.privilege.ui.dialog.DialogInputMobileApp dialogInputMobileApp;
    private DialogInputOTPApp dialogInputOTPApp;
    /**
     * WALLET or MEMBERCARD from the arguments. It decides which adapters init creates and which
     * branch setDataInfo, onClickButtonPay and the activation flows take.
     */
    private CardListPagerAdapter.WalletType type;
    private ViewUiDashboardImp.PresenterUiDashboard presenterUiHomeImp;
    private InfoCardMVP.Presenter infoCardPresenter;
    /**
     * Payment code returned by the last successful pay request. Null means no code is outstanding,
     * and onCheckCode then does nothing. It is cleared when a new code is requested and after a
     * successful payment.
     */
    private InfoCardWalletModel modelCardInfoCode;
    private DialogPaymentStatus dialogPaymentStatus;
    private MarketDetailMVP.Presenter presenter;
    private ViewUiMarketDetailImp.PresenterUiMarketDetail presenterUiMarketDetailImp;
    /**
     * True while the current card is flipped to its payment code. The pay button then checks
     * status instead of generating a code, paging is locked, and onResume skips its refresh.
     */
    public boolean isCheckCode = false;
    /**
     * Argument of the last loadCardList call. loadCardSuccess uses it to restore lastPosition
     * instead of searching for wallet_issuer.
     */
    private boolean isRefresh = false;
    /**
     * Page chosen in the last onPageSelected; restored after a refresh load because the pager
     * adapter is rebuilt on every load.
     */
    private int lastPosition = 0;
    /**
     * Subscription to the app-wide message stream opened in setup and released in onDestroy.
     */
    private Subscription mainSubscription;
    /**
     * "wallet" or "membercard", sent with every card-list request; init sets it once from type.
     */
    private String card_type;

    public CardListFragment() {
    }

    /**
     * Nests the caller's bundle under the key WALLET_TYPE. arg later reads the wallet type,
     * issuer, single-card flag and member type back out of that nested bundle, so callers put
     * those keys into the bundle they pass here.
     */
    public static CardListFragment newInstance(Bundle savedInstanceState) {

        CardListFragment fragment = new CardListFragment();

        Bundle bundle = new Bundle();
        bundle.putBundle("WALLET_TYPE", savedInstanceState);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void arg() {

        // Precondition: the fragment was made through newInstance. Otherwise there is no nested
        // bundle, and the reads below fail.
        Bundle bundle = getArguments().getBundle("WALLET_TYPE");

        type = (CardListPagerAdapter.WalletType) bundle.getSerializable("WALLET_TYPE");

        wallet_issuer = bundle.getString("issuer", "");

        isDisplaySingleCard = bundle.getBoolean("isDisplaySingleCard", false);

        // Missing emember_type falls back to get_membercard, the type that redeems directly after
        // activation.
        ememberType = bundle.getString("emember_type", "get_membercard");
    }

    @Override
    public void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public int getLayoutResource() {
        return useBinding;
    }

    @Override
    protected View getLayoutBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept so that every later method reaches its views through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_card_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void savedInstanceState(Bundle outState) {
        // Saves the pay button label (pay now, check code or activate) and the top-up panel
        // visibility so a recreated view shows the same state.
        outState.putString("textButton", binding.btnPayNow.getText().toString());
        outState.putInt("topupVisible", binding.contentTopup.getVisibility());
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            binding.btnPayNow.setText(savedInstanceState.getString("textButton"));
            // Only VISIBLE and GONE are applied back, so any other saved value leaves the layout's
            // own visibility in place.
            topupVisible = savedInstanceState.getInt("topupVisible");
            if (topupVisible == View.VISIBLE) {
                binding.contentTopup.setVisibility(View.VISIBLE);
            } else if (topupVisible == View.GONE) {
                binding.contentTopup.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void createLayout(LayoutInflater inflater, @Nullable ViewGroup container) {

        // The dialogs are created before init starts the first card-list request, so they exist by
        // the time any presenter callback shows them.
        dialogApp = new DialogApp(mActivity, false, false);
        dialogTopUpCashCardApp = new DialogTopUpCashCardApp(mActivity);
        dialogPaymentStatus = new DialogPaymentStatus(mActivity, false, false);
        init();
        setup();
    }

    /**
     * Default for the top-up panel state until restoreInstanceState overwrites it.
     */
    private int topupVisible = View.VISIBLE;

    private void init() {

        // Starts as an empty list so loadCardFailure's size check has a list to measure even
        // before the first successful load.
        cardList = new ArrayList<>();
        // Card list
        this.cardListPresenter = new com.pelleren.libs.kt_lang.card.my_card.CardListPresenter(mActivity);
        // Each presenter is bound to this view and given the app id from Constant before any call
        // is made through it; callService follows the same order for the presenters it builds.
        this.cardListPresenter.initView(this);
        this.cardListPresenter.deviceAppId(Constant.getAppFacebookId(mActivity));
        // OTP
        this.otpPresenter = new OTPPresenter(mActivity);
        this.otpPresenter.initView(this);
        this.otpPresenter.deviceAppId(Constant.getAppFacebookId(mActivity));
        // Create card
        this.cardPresenter = new CardPresenter(mActivity);
        this.cardPresenter.initView(this);
        this.cardPresenter.deviceAppId(Constant.getAppFacebookId(mActivity));
        // Redeem
        this.redeemPresenter = new RedeemActionPresenter(mActivity);
        this.redeemPresenter.initView(this);
        this.redeemPresenter.deviceAppId(Constant.getAppFacebookId(mActivity));
        // Dashboard
        this.presenterUiHomeImp = new PresenterUiDashboardImp(mActivity);
        this.presenterUiHomeImp.init(this);
        // Payment status
        this.infoCardPresenter = new InfoCardPresenter(mActivity);
        this.infoCardPresenter.initView(this);
        this.infoCardPresenter.deviceAppId(Constant.getAppFacebookId(mActivity));

        // Any type other than WALLET is requested as "membercard".
        if (type == CardListPagerAdapter.WalletType.WALLET) {
            card_type = "wallet";
        } else {
            card_type = "membercard";
        }
        // The first load always issues the request, because loadCardList only checks the timeout
        // flag when isRefresh is true.
        loadCardList(false);

        // The pager area starts in its progress state; loadCardSuccess or loadCardFailure moves it
        // to content or empty.
        flowLayoutUtils.init(binding.flowLayout, false);
        flowLayoutUtils.progress();

        flowLayoutUtilsHistory.init(binding.flowLayoutHistory, false);
        flowLayoutUtilsHistory.visibilityImage(View.INVISIBLE);
        flowLayoutUtilsHistory.setText(getString(R.string.wallet_no_history));
        flowLayoutUtilsHistory.progress();

        adapterDashboard = new DashboardAdapter(mActivity);
        adapterMarket = new MarketListAdapter(2, "medium");

        // Member cards show a two-column dashboard grid. An item whose size contains "small" takes
        // one column, and any other item spans both: sizes small, small, large give two cards side
        // by side, then one full-width card. Wallets show a one-column market list plus top-up
        // options and history. adapterCardOptions and historyAdapter exist only for wallets, and
        // setDataInfo's wallet branch relies on them.
        if (type.equals(CardListPagerAdapter.WalletType.MEMBERCARD)) {
            managerPromotion = new GridLayoutManager(mActivity, 2);
            managerPromotion.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return adapterDashboard.getItem(position).getSize().contains("small") ? 1 : 2;
                }
            });
            binding.recyclerViewPromotion.setAdapter(adapterDashboard);
        } else {
            managerPromotion = new GridLayoutManager(mActivity, 1);
            binding.recyclerViewPromotion.setAdapter(adapterMarket);

            adapterCardOptions = new CardOptionsListAdapter();
            binding.recyclerViewTopup.setAdapter(adapterCardOptions);

            historyAdapter = new CardHistoryListAdapter();
            binding.recyclerViewHistory.setAdapter(historyAdapter);
        }

        binding.recyclerViewPromotion.setLayoutManager(managerPromotion);
        binding.recyclerViewPromotion.setNestedScrollingEnabled(false);

        // Top-up options are laid out two per row for both card types.
        managerTopup = new GridLayoutManager(mActivity, 2);
        binding.recyclerViewTopup.setLayoutManager(managerTopup);
        binding.recyclerViewTopup.setNestedScrollingEnabled(false);

        // Nested scrolling is turned off on all three lists so they do not scroll on their own.
        managerHistory = new LinearLayoutManager(mActivity);
        binding.recyclerViewHistory.setLayoutManager(managerHistory);
        binding.recyclerViewHistory.setNestedScrollingEnabled(false);

        // One web top-up dialog is reused; setDataInfo resets its data and callback each time the
        // user taps a web option.
        dialogTopUpWebApp = new DialogTopUpWebApp(mActivity);
    }

    public void setup() {

        // Listens to the app-wide message stream on the main thread. A MessageGCM of type
        // ewallet_pay triggers onCheckCode, which asks for payment status only when a payment code
        // is outstanding.
        mainSubscription = MainSubscription.getInstance().getMonitorView()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (o instanceof MessageGCM && ((MessageGCM) o).type.equals("ewallet_pay")) {
                        onCheckCode();
                    }
                });

        // Changing page fades the info panel out. When the fade-out ends, the fade-in starts, and
        // the fade-in's start listener fills the panel, so the new card's data replaces the old
        // one while the panel is hidden.
        Animation out = AnimationUtils.loadAnimation(mActivity, R.anim.fade_out_center);
        Animation in = AnimationUtils.loadAnimation(mActivity, R.anim.fade_in_center);

        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.contentInfo.startAnimation(in);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        binding.scroll.setScrollViewCallbacks(this);

        // The card area is two thirds of the screen width tall; a 1080 px wide screen gives a 720
        // px card area.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenWidth(mActivity) * 2 / 3);

        binding.contentCard.setLayoutParams(layoutParams);
        // With clipToPadding off, the side padding set in loadCardSuccess leaves room for
        // neighbouring cards to show at the edges.
        binding.viewPagerCard.setClipToPadding(false);
        binding.viewPagerCard.setPageTransformer(true, new DepthPageTransformer());

        binding.viewPagerCard.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // Starts the fade-out; setDataInfo runs only later, from the fade-in's start.
                binding.contentInfo.startAnimation(out);

                // The fade-in listener is replaced on every page change so that it captures the
                // newest position. If the user swipes again before the fade-out ends, only the
                // last page's data is filled.
                in.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        setDataInfo(position);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });

                ((CardListActivity) mActivity).setShowChangeMobile(ValidateUtils.notEmptyOrNull(getCurrentCardInfo().getAuthen_contact_number()));

                // Saved so a refresh load can return to this page after the adapter is rebuilt.
                lastPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the push listener so that a later ewallet_pay message cannot reach this fragment
        // after it is destroyed.
        mainSubscription.unsubscribe();
    }

    /**
     * Redraws the panels for the card at position. It takes lists already cached on that page's
     * CardFragment; where a list is empty it calls loadCallback so the child pushes the list once
     * its load finishes. Name and balance are set for both card types at the end. position has to
     * be valid in both adapterCardList and cardList.
     */
    private void setDataInfo(final int position) {

        // Sends the membership view event for the card's issuer through DeleyUtils rather than
        // inline.
        DeleyUtils.handler(() ->
                App.Companion.trackEvent("Membership",
                        String.format("View %1$s", adapterCardList.getItemCards(position).getIssuer()),
                        adapterCardList.getItemCards(position).getIssuer(), false, false), 1);

        // Gets the child page for position from the pager adapter and stores it in the shared
        // fragment field. Later flip, history, analytics and payment code cast that field to
        // CardFragment, so it always means the page last drawn here.
        fragment = (Fragment) adapterCardList.instantiateItem(binding.viewPagerCard, position);

        if (type.equals(CardListPagerAdapter.WalletType.MEMBERCARD)) {

            // Cleared first so the previous card's dashboard never shows while this card's list is
            // still loading.
            adapterDashboard.clearData();
            if (ValidateUtils.sizeOf(((CardFragment) fragment).getDashboardList()) > 0) {

                adapterDashboard.setData(((CardFragment) fragment).getDashboardList());
            } else {

                loadCallback(fragment);
            }

            // Dashboard taps go to the dashboard presenter, which answers through
            // openMarketPlaceDetail, openWebByUrl or selectCategory.
            adapterDashboard.setClickItemDashboardListener(new DashboardAdapter.ClickItemDashboardListener() {
                @Override
                public void clickItemDashboard(DashboardModel model) {

                    presenterUiHomeImp.clickItemDashboard(model);
                }

                @Override
                public void clickItemDashboardRotate(DashboardModel model) {

                    presenterUiHomeImp.clickItemDashboardRotate(model);
                }

                @Override
                public void AnalyticsView(@NotNull String type, @NotNull String label) {

                    // Lower-cases the banner type and maps it to a view action. For example, type
                    // BZBS_Market gives "View BZB Marketplace Banner", and an unlisted type gives
                    // "n/a". The event category is "Dashboard " followed by the child page's
                    // dashboard key.
                    if (type.toLowerCase().equals("campaign") || type.toLowerCase().equals("event") || type.toLowerCase().equals("media")) {

                        App.Companion.trackEvent(String.format("Dashboard %1$s", ((CardFragment) fragment).getKeyDashboard()),
                                "View Campaign Banner", label, false, false);
                    } else if (type.toLowerCase().equals("bzbs_campaign") || type.toLowerCase().equals("bzbs_campaign_ads")) {

                        App.Companion.trackEvent(String.format("Dashboard %1$s", ((CardFragment) fragment).getKeyDashboard()),
                                "View BZB Campaign Banner", label, false, false);
                    } else if (type.toLowerCase().equals("bzbs_market")) {

                        App.Companion.trackEvent(String.format("Dashboard %1$s", ((CardFragment) fragment).getKeyDashboard()),
                                "View BZB Marketplace Banner", label, false, false);
                    } else if (type.toLowerCase().equals("cat")) {

                        App.Companion.trackEvent(String.format("Dashboard %1$s", ((CardFragment) fragment).getKeyDashboard()),
                                "View Category Banner", label, false, false);
                    } else if (type.toLowerCase().equals("bzbs_cat")) {

                        App.Companion.trackEvent(String.format("Dashboard %1$s", ((CardFragment) fragment).getKeyDashboard()),
                                "View Bzbs Category Banner", label, false, false);
                    } else if (type.toLowerCase().equals("wallet_card")) {

                        App.Companion.trackEvent(String.format("Dashboard %1$s", ((CardFragment) fragment).getKeyDashboard()),
                                "View Wallet", label, false, false);
                    } else if (type.toLowerCase().equals("get_membercard") || type.toLowerCase().equals("buy_membercard")) {

                        App.Companion.trackEvent(String.format("Dashboard %1$s", ((CardFragment) fragment).getKeyDashboard()),
                                "View Member", label, false, false);
                    } else if (type.toLowerCase().equals("sub_dashboard")) {

                        App.Companion.trackEvent(String.format("Dashboard %1$s", ((CardFragment) fragment).getKeyDashboard()),
                                "View Sub Dashboard", label, false, false);
                    } else if (type.toLowerCase().equals("auto_redeem")) {

                        App.Companion.trackEvent(String.format("Dashboard %1$s", ((CardFragment) fragment).getKeyDashboard()),
                                "View Campaign Auto Redeem", label, false, false);
                    } else if (type.toLowerCase().equals("none")) {

                        App.Companion.trackEvent(String.format("Dashboard %1$s", ((CardFragment) fragment).getKeyDashboard()),
                                "View None", label, false, false);
                    } else if (type.toLowerCase().equals("link")) {

                        App.Companion.trackEvent(String.format("Dashboard %1$s", ((CardFragment) fragment).getKeyDashboard()),
                                "View Link", label, false, false);
                    } else if (type.toLowerCase().equals("openapp")) {

                        App.Companion.trackEvent(String.format("Dashboard %1$s", ((CardFragment) fragment).getKeyDashboard()),
                                "View Open App", label, false, false);
                    } else {
                        App.Companion.trackEvent(String.format("Dashboard %1$s", ((CardFragment) fragment).getKeyDashboard()),
                                "n/a", label, false, false);
                    }
                }
            });

            // Member cards have no balance, top-up or tab menu. The info detail and the promotion
            // grid are shown together instead of through selectMenu.
            ViewUtils.gone(binding.contentMenu);
            ViewUtils.gone(binding.contentBalance);
            ViewUtils.gone(binding.contentTopup);
            ViewUtils.visible(binding.contentInfoDetail);
            ViewUtils.visible(binding.recyclerViewPromotion);

            // A card without a card id is not activated yet. The inactive notice shows, and the
            // pay button becomes the activate button.
            if (ValidateUtils.notEmptyOrNull(adapterCardList.getItemCards(position).getCardId())) {

                ViewUtils.gone(binding.textViewTextInactiveCard);
                ViewUtils.gone(binding.btnPayNow);
            } else {
                ViewUtils.visible(binding.textViewTextInactiveCard);
                ViewUtils.visible(binding.btnPayNow);
                binding.btnPayNow.setText(getString(R.string.wallet_activate));
            }

            // Parses the card's dashboard JSON and takes the id of the first entry whose type
            // equals ememberType, ignoring case. With ememberType buy_membercard and entries
            // get_membercard→A, buy_membercard→B, campaign_id becomes B. A parse error is logged;
            // the list stays empty, and the previous campaign_id is kept.
            ArrayList<ItemCardCustom> card_list = new ArrayList<>();
            if (ValidateUtils.notEmptyOrNull(cardList.get(position).getMemberCardDashboard())) {
                try {
                    card_list = new Gson().fromJson(cardList.get(position).getMemberCardDashboard(), new TypeToken<ArrayList<ItemCardCustom>>() {
                    }.getType());
                } catch (Exception e) {
                    Logg.e("ItemCardCustom Exception:= " + e);
                }

                for (int i = 0; i < ValidateUtils.sizeOf(card_list); i++) {
                    if (ememberType.toLowerCase().equals(card_list.get(i).getType().toLowerCase())) {
                        campaign_id = ValidateUtils.value(card_list.get(i).getId());
                        break;
                    }
                }
            }
        } else {

            // All three wallet lists are cleared before refilling so a new page never shows the
            // previous card's items.
            adapterMarket.clearData();
            adapterCardOptions.clearData();
            historyAdapter.clearData();

            // With market items, the promotion tab shows and the other tabs size to their text.
            // With none, the promotion tab is hidden, the info and history tabs get a 100 dp
            // minimum width, and a promotion selection moves to info.
            if (ValidateUtils.sizeOf(((CardFragment) fragment).getMarketList()) > 0) {

                adapterMarket.setData(((CardFragment) fragment).getMarketList());
                ViewUtils.visible(binding.textViewPromotion);
                binding.textViewInfo.setMinWidth(0);
                binding.textViewHistory.setMinWidth(0);
            } else {

                loadCallback(fragment);
                ViewUtils.gone(binding.textViewPromotion);
                binding.textViewInfo.setMinWidth(ScreenUtils.dpToPx(100));
                binding.textViewHistory.setMinWidth(ScreenUtils.dpToPx(100));
                if (binding.textViewPromotion.isSelected())
                    selectMenu(R.id.text_view_info);
            }

            // Top-up options and history follow the same rule: use the child's cached list, or
            // wait for it through loadCallback.
            if (ValidateUtils.sizeOf(((CardFragment) fragment).getTopupConfig()) > 0)
                adapterCardOptions.setData(((CardFragment) fragment).getTopupConfig());
            else
                loadCallback(fragment);

            if (ValidateUtils.sizeOf(((CardFragment) fragment).getHistoryList()) > 0) {
                historyAdapter.setData(((CardFragment) fragment).getHistoryList());
                flowLayoutUtilsHistory.content();
            } else
                loadCallback(fragment);

            // Market item taps are handled by the child page's market-list presenter.
            adapterMarket.setOnClickItemListener(new OnClickItemCallback<MarketPlaceListModel>() {
                @Override
                public void onClick(View view, int position, MarketPlaceListModel model) {

                    ((CardFragment) fragment).presenterUiMarketListImp.clickItem(model);
                }
            });

            // Option ids: "cash" asks the server for a top-up code, but only once the child page
            // has its top-up config. "scc" asks for camera permission and opens the scan screen.
            // Any other id opens the web top-up dialog. position is the card page; position1 is
            // the tapped option.
            adapterCardOptions.setOnTabItemListener((view, position1) -> {

                final TopupConfigModel.Topupconfig data = adapterCardOptions.getData(position1);

                if (data.getId().toLowerCase().equals("cash")) {
                    if (((CardFragment) fragment).topupConfigModel != null) onGetCodeTopUp(((CardFragment) fragment).topupConfigModel, position);
                } else if (data.getId().toLowerCase().equals("scc")) {

                    RxPermissionUtils.Builder builder = new RxPermissionUtils.Builder();
                    builder.with(mActivity);
                    builder.permissions("android.permission.CAMERA");
                    builder.callback(new RxPermissionUtils.Callback() {
                        @Override
                        public void result(boolean isCallback, boolean isAllow) {

                            if (isAllow) {
                                try {
                                    // If the scan screen cannot be started, the error is logged
                                    // and the same camera message as for a denied permission is
                                    // shown.
                                    startActivityForResult(ScanCodeTopupActivity.createIntent(mActivity, adapterCardList.getItemCards(position)),
                                            CODE_TOPUP_CODE_CARD);
                                } catch (Exception e) {
                                    Logg.e("Exception:= " + e);
                                    dialogApp.showAlertDialog(null, mActivity.getString(R.string.error_camera_permission_deny), mActivity.getString(R.string.alert_text_close));
                                }
                            } else {
                                dialogApp.showAlertDialog(null, mActivity.getString(R.string.error_camera_permission_deny), mActivity.getString(R.string.alert_text_close));
                            }
                        }
                    });
                    builder.build();
                } else {
                    // Confirming the web dialog opens the top-up page and also reloads the card
                    // list straight away. The balance is reloaded again in onActivityResult when
                    // the page returns.
                    dialogTopUpWebApp.setData(adapterCardList.getItemCards(position), data);
                    dialogTopUpWebApp.setCallback(new DialogTopUpWebApp.AlertDialogCallback() {
                        @Override
                        public void ClickPositive(MarketPlaceListModel m, String cardId, String buzzeWiseCode, String paymentMethod) {
                            sendWebTopUp(m, cardId, buzzeWiseCode, paymentMethod);
                            loadCardList(false);
                        }

                        @Override
                        public void ClickNegative() {
                        }
                    });
                    dialogTopUpWebApp.showDialog();
                }
            });

            ((CardFragment) fragment).onFlip(new CardFragment.CardActionCallback() {
                @Override
                public void callbackFlipCode() {

                    // The card now shows a payment code. Paging is locked so the code stays tied
                    // to this card; the button switches to check code, and top-up, promotion and
                    // history are disabled until the card flips back.
                    isCheckCode = true;
                    binding.viewPagerCard.setPagingEnabled(false);
                    binding.btnPayNow.setText(getString(R.string.wallet_check_code));
                    ViewUtils.gone(binding.contentTopup);
                    binding.textViewPromotion.setEnabled(false);
                    binding.textViewHistory.setEnabled(false);
                }

                @Override
                public void callbackFlipCard() {

                    // Undoes every change made in callbackFlipCode, so the two states stay
                    // symmetric.
                    isCheckCode = false;
                    binding.viewPagerCard.setPagingEnabled(true);
                    binding.btnPayNow.setText(getString(R.string.wallet_pay_now));
                    ViewUtils.visible(binding.contentTopup);
                    binding.textViewPromotion.setEnabled(true);
                    binding.textViewHistory.setEnabled(true);
                }
            });

            // An active wallet shows its tab menu, balance, top-up options and the pay-now label.
            // An inactive one is forced to the info tab and offers only activation.
            if (ValidateUtils.notEmptyOrNull(adapterCardList.getItemCards(position).getCardId())) {
                ViewUtils.visible(binding.contentMenu);
                ViewUtils.visible(binding.contentBalance);
                ViewUtils.visible(binding.contentTopup);
                ViewUtils.gone(binding.textViewTextInactiveCard);
                binding.btnPayNow.setText(getString(R.string.wallet_pay_now));
            } else {
                selectMenu(R.id.text_view_info);
                ViewUtils.gone(binding.contentMenu);
                ViewUtils.gone(binding.contentBalance);
                ViewUtils.gone(binding.contentTopup);
                ViewUtils.visible(binding.textViewTextInactiveCard);
                binding.btnPayNow.setText(getString(R.string.wallet_activate));
            }

            adapterMarket.setOnClickItemListener(new OnClickItemCallback<MarketPlaceListModel>() {
                @Override
                public void onClick(View view, int position, MarketPlaceListModel model) {
                    ((CardFragment) fragment).presenterUiMarketListImp.clickItem(model);
                }
            });
        }

        // Runs for both card types; the balance uses formatter2Digit followed by the currency
        // text.
        binding.textViewCardName.setText(getString(R.string.wallet_card_name, adapterCardList.getItemCards(position).getName()));
        binding.textViewBalance.setText(FormatterUtils.formatter2Digit.format(adapterCardList.getItemCards(position).getAmount()) + " " + getString(R.string.text_bath));
    }

    /**
     * Registers on the child page a callback that fills the adapters when its lists arrive.
     * setDataInfo calls this whenever one cached list is empty, and every call installs a new
     * callback on that child.
     */
    private void loadCallback(Fragment fragment) {
        ((CardFragment) fragment).setCallback(new CardFragment.CardDataCallback() {
            @Override
            public void callbackMarketList(ArrayList<MarketPlaceListModel> marketPlaceModelList) {

                // Repeats the tab layout rule from setDataInfo, because a late market list can
                // change whether the promotion tab is shown.
                adapterMarket.setData(marketPlaceModelList);
                if (ValidateUtils.sizeOf(marketPlaceModelList) > 0) {
                    ViewUtils.visible(binding.textViewPromotion);
                    binding.textViewInfo.setMinWidth(0);
                    binding.textViewHistory.setMinWidth(0);
                } else {
                    ViewUtils.gone(binding.textViewPromotion);
                    binding.textViewInfo.setMinWidth(ScreenUtils.dpToPx(100));
                    binding.textViewHistory.setMinWidth(ScreenUtils.dpToPx(100));
                }
            }

            @Override
            public void callbackTopUpList(ArrayList<TopupConfigModel.Topupconfig> topupConfigList) {

                adapterCardOptions.setData(topupConfigList);
            }

            @Override
            public void callbackHistoryList(ArrayList<PaymentTransactionModel.History> historyList) {

                // History switches its panel to content or to the "no history" empty state,
                // depending on whether any rows arrived.
                historyAdapter.setData(historyList);
                if (ValidateUtils.sizeOf(historyList) > 0) {
                    flowLayoutUtilsHistory.content();
                } else {
                    flowLayoutUtilsHistory.empty();
                }
            }

            @Override
            public void callbackDashboardList(ArrayList<DashboardModel> dashboardModelArrayList) {

                adapterDashboard.setData(dashboardModelArrayList);
            }
        });
    }

    /**
     * Usable only after a successful non-empty load, because adapterCardList is created there.
     */
    public ItemCard getCurrentCardInfo() {
        return adapterCardList.getItemCards(binding.viewPagerCard.getCurrentItem());
    }

    /**
     * With isRefresh false the list is always requested. With true, it is requested only when the
     * current child page is a CardFragment reporting isTimeOut. The issuer filter is wallet_issuer
     * in single-card mode and an empty type otherwise. The flag is stored for loadCardSuccess.
     */
    public void loadCardList(boolean isRefresh) {

        this.isRefresh = isRefresh;

        String wallet_type = "";
        if (isRefresh) {
            if (fragment instanceof CardFragment && ((CardFragment) fragment).isTimeOut) {
                this.cardListPresenter.callLoadCardUser("https://pay.example/", UserPref.Get.tokenWallet(), isDisplaySingleCard ? wallet_issuer : wallet_type, "user_all", card_type);
            }
        } else {
            this.cardListPresenter.callLoadCardUser("https://pay.example/", UserPref.Get.tokenWallet(), isDisplaySingleCard ? wallet_issuer : wallet_type, "user_all", card_type);
        }

    }


    /*=============================================================*/
    // Interface: CardListMVP.View
    /*=============================================================*/

    private boolean isFirstLoad = true;

    /**
     * A single-card result replaces the card on the current page and redraws its panels, for
     * example after a balance reload.
     */
    @Override
    public void loadCardSuccess(@NotNull CardListMVP.LoadCardType loadCardType, @NotNull ItemCard itemCard) {

        if (ValidateUtils.notEmptyOrNull(itemCard)) {
            adapterCardList.setItemCards(binding.viewPagerCard.getCurrentItem(), itemCard);
            setDataInfo(binding.viewPagerCard.getCurrentItem());
        }
        isBuyCard = false;
    }

    /**
     * Each successful list load builds a new pager adapter, so all card pages are recreated, and
     * setDataInfo(0) reassigns the shared fragment field.
     */
    @Override
    public void loadCardSuccess(@NotNull CardListMVP.LoadCardType loadCardType, @NotNull ArrayList<ItemCard> arrayList) {

        progress.dismiss();
        flowLayoutUtils.content();
        cardList = arrayList;
        if (ValidateUtils.sizeOf(arrayList) > 0) {

            adapterCardList = new CardListPagerAdapter(getChildFragmentManager(), mActivity, arrayList, this.type, ememberType);
            binding.viewPagerCard.setAdapter(adapterCardList);
            // Keeps every card page alive so their loaded lists and flip state survive swiping; 4
            // cards give an off-screen limit of 4.
            binding.viewPagerCard.setOffscreenPageLimit(ValidateUtils.sizeOf(arrayList));

            // Panels are filled for page 0 first. When setCurrentItem below moves to another page,
            // onPageSelected redraws for that page.
            selectMenu(R.id.text_view_info);
            setDataInfo(0);
            ((CardListActivity) mActivity).setShowChangeMobile(ValidateUtils.notEmptyOrNull(getCurrentCardInfo().getAuthen_contact_number()));
            if (!isRefresh) {
                // Both branches jump to the first card whose issuer equals the lower-cased
                // wallet_issuer; only the first branch clears isFirstLoad. The card's issuer is
                // compared as it stands: wallet_issuer ABC matches a card issuer abc, but a card
                // issuer ABC matches nothing.
                if (isDisplaySingleCard == false && ValidateUtils.notEmptyOrNull(this.wallet_issuer) && isFirstLoad) {
                    isFirstLoad = false;
                    for (int i = 0; i < ValidateUtils.sizeOf(arrayList); i++) {
                        if (this.wallet_issuer.toLowerCase().equals(arrayList.get(i).getIssuer())) {
                            binding.viewPagerCard.setCurrentItem(i);
                            break;
                        }
                    }
                } else {
                    for (int i = 0; i < ValidateUtils.sizeOf(arrayList); i++) {
                        if (this.wallet_issuer.toLowerCase().equals(arrayList.get(i).getIssuer())) {
                            binding.viewPagerCard.setCurrentItem(i);
                            break;
                        }
                    }
                }
            } else {
                // After a refresh the adapter is new, so the page the user last picked is restored
                // by index.
                binding.viewPagerCard.setCurrentItem(lastPosition);
            }

            //check new member card -> goto activate card
            if (isBuyCard && ValidateUtils.emptyOrNull(arrayList.get(0).getCardId())) {
                if (type == CardListPagerAdapter.WalletType.MEMBERCARD && ememberType.equals("get_membercard")) {
                    App.Companion.trackEvent("Membership", "Click Activate",
                            adapterCardList.getItemCards(binding.viewPagerCard.getCurrentItem()).getIssuer(), false, false);
                    progress.show();
                    redeemPresenter.callServiceRedeemMemberCard("https://api.example/", UserPref.Get.tokenBuzz(), ememberType, EDHelper.ecd(campaign_id), null);
                } else if (type == CardListPagerAdapter.WalletType.MEMBERCARD && ememberType.equals("buy_membercard")) {
                    App.Companion.trackEvent("Membership", "Click Activate",
                            adapterCardList.getItemCards(binding.viewPagerCard.getCurrentItem()).getIssuer(), false, false);
                    callService(campaign_id);
                }
            }
        } else {
            flowLayoutUtils.empty();
        }

        // More than one card gets side padding of one eighth of the screen width (135 px on a 1080
        // px screen) so neighbours show. A single card or an empty list gets one twentieth (54
        // px).
        if (ValidateUtils.sizeOf(arrayList) > 1) {
            binding.viewPagerCard.setPadding(ScreenUtils.getScreenWidth(mActivity) / 8, 0, ScreenUtils.getScreenWidth(mActivity) / 8, 0);
        } else {
            binding.viewPagerCard.setPadding(ScreenUtils.getScreenWidth(mActivity) / 20, 0, ScreenUtils.getScreenWidth(mActivity) / 20, 0);
        }
        isBuyCard = false;

    }

    /**
     * Keeps the pager content if any card list is already loaded; otherwise shows the error image
     * and text in the empty state.
     */
    @Override
    public void loadCardFailure(@NotNull CardListMVP.LoadCardType loadCardType) {
        isBuyCard = false;
        if (ValidateUtils.sizeOf(cardList) > 0) {

            flowLayoutUtils.content();
        } else {

            flowLayoutUtils.setText(getString(R.string.stamp_txt_not_have_stamp));
            flowLayoutUtils.setImage(R.drawable.ic_error_error_state);
            flowLayoutUtils.empty();
        }
    }

    /**
     * Offline callback; it only ends the activation flow.
     */
    @Override
    public void alertInternet() {
        isBuyCard = false;
    }

    @Override
    public void hideProgress() {
    }


    /*=============================================================*/
    // Action: CardListFragment
    /*=============================================================*/

    @OnClick(R.id.btn_pay_now)
    public void onClickButtonPay(View view) {

        // The button's meaning depends on the card. For member cards it starts activation when a
        // session token exists: verify, then OTP if required, then redeem through loadCardSuccess.
        // With no token, a member tap does nothing. For active wallets it checks or generates a
        // payment code. For wallets without a card id it creates the card, or opens login with
        // request code 999 when no session exists.
        if (!NetUtil.isNetworkAvailable(mActivity)) {
            dialogApp.showAlertDialog(R.string.app_name, R.string.alert_internet, R.string.alert_text_close);
            return;
        }
        if (type.equals(CardListPagerAdapter.WalletType.MEMBERCARD)) {

            if (ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz())) {
                App.Companion.trackEvent("Membership", "Click Activate Card",
                        adapterCardList.getItemCards(binding.viewPagerCard.getCurrentItem()).getIssuer(), false, false);
                // Set before verifying so the list load that follows verifyAuthenCardSuccess goes
                // on to the redeem step.
                isBuyCard = true;
                progress.show();
                cardPresenter.callVerifyAuthenMemberCard("https://pay.example/");
            }
        } else {
            if (ValidateUtils.notEmptyOrNull(adapterCardList.getItemCards(binding.viewPagerCard.getCurrentItem()).getCardId())) {
                // While a code is shown, the button checks payment status instead of asking for a
                // new code.
                if (isCheckCode) {
                    progress.show();
                    onCheckCode();
                } else {
                    onGeneratePaymentCode(adapterCardList.getItemCards(binding.viewPagerCard.getCurrentItem()).getCardId());
                }
            } else if (com.pelleren.libs.utils.ValidateUtils.emptyOrNull(adapterCardList.getItemCards(binding.viewPagerCard.getCurrentItem()).getCardId())) {
                if (ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz())) {
                    progress.show();
                    cardPresenter.callCreateCard("https://pay.example/", adapterCardList.getItemCards(binding.viewPagerCard.getCurrentItem()).getIssuer());
                } else {
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    intent.putExtra("isLogin", true);
                    mActivity.startActivityForResult(intent, 999);
                }
            }
        }
    }

    /**
     * Requests a "topup" code for the card at postion and shows it in the cash top-up dialog.
     * Confirming shows a success status, reloads that card's balance and refreshes the child's
     * history. Error id 1201 shows the multi-user alert, whose negative button reloads with
     * isRefresh true, so a reload happens only if the child reports a timeout.
     */
    private void onGetCodeTopUp(TopupConfigModel topupConfigModel, final int postion) {

        if (!NetUtil.isNetworkAvailable(mActivity)) {
            dialogApp.showAlertDialog(R.string.app_name, R.string.alert_internet, R.string.alert_text_close);
            return;
        }

        progress.show();

        com.pelleren.libs.req_wallet_stamp_bzbs.InfoCardWallet infoCardWallet = new com.pelleren.libs.req_wallet_stamp_bzbs.InfoCardWallet(mActivity, UserPref.Get.tokenWallet(),
                "https://pay.example/", adapterCardList.getItemCards(postion).getCardId(), UserPref.Get.mac_address(), "topup");
        infoCardWallet.execute(new ResponseListener() {

            @Override
            public void successfully(String url, int code, Headers headers, String json) {

                progress.dismiss();
                try {
                    // A fresh dialog is built for each code. If parsing fails, the error is logged
                    // and the previously built dialog instance is given the callback and shown.
                    InfoCardWalletModel infoCardWalletModel = new Gson().fromJson(json, InfoCardWalletModel.class);
                    dialogTopUpCashCardApp = new DialogTopUpCashCardApp(mActivity);
                    dialogTopUpCashCardApp.setData(infoCardWalletModel);
                } catch (Exception exception) {
                    Logg.e("onGetCodeTopUp Exception:= " + exception);
                }

                dialogTopUpCashCardApp.setCallback(new DialogTopUpCashCardApp.AlertDialogCallback() {
                    @Override
                    public void ClickPositive() {
                        // The success text has {date} replaced by the current time, scaled by 1000
                        // and formatted as "dd MMM yyyy HH:mm", in Thai when the app language is
                        // Thai.
                        String detail = getString(R.string.wallet_payment_success_detail_cash).replace("{date}", DateUtils.getDate(DateUtils.getCurrentTime() * 1000L, 0, "dd MMM yyyy HH:mm", LanguageUtils.isThai(mActivity)));
                        dialogPaymentStatus = new DialogPaymentStatus(mActivity, false, false);
                        dialogPaymentStatus.showAlertDialog(true, true,
                                detail,
                                new DialogPaymentStatus.AlertDialogCallback() {
                                    @Override
                                    public void ClickPositive() {
                                        // Closing the status dialog also closes the top-up dialog
                                        // underneath it.
                                        dialogTopUpCashCardApp.getDialog().dismiss();
                                    }

                                    @Override
                                    public void ScreenOrientation() {
                                        // Locks the activity to its current orientation (user
                                        // portrait or user landscape) while the status dialog is
                                        // shown.
                                        if (ScreenUtils.isPortrait(mActivity)) {
                                            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
                                        } else {
                                            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
                                        }
                                    }
                                });

                        cardListPresenter.callLoadCardBalance("https://pay.example/", UserPref.Get.tokenWallet(), adapterCardList.getItemCards(postion).getCardId());
                        ((CardFragment) fragment).refreshHistory();
                    }
                });
                dialogTopUpCashCardApp.showDialog();
            }

            @Override
            public void failure(String url, int code, @Nullable Headers headers, String json, ErrorAction.ErrorStatus errorStatus) {
                super.failure(url, code, headers, json, errorStatus);

                progress.dismiss();
                // The body is inspected only when it is non-empty and the code is nonzero.
                // parseError returns an empty model for a non-JSON body, so getError() is null and
                // the generic error text is shown.
                if (ValidateUtils.notEmptyOrNull(json) && code != 0) {
                    ErrorDialogModel error = parseError(json);
                    if (error.getError() != null && ValidateUtils.value(error.getError().getId()).equals("1201")) {
                        dialogApp.showAlertDialog(getString(R.string.app_name), getString(R.string.wallet_alert_multi_user), getString(R.string.alert_text_close), null, new DialogApp.AlertDialogCallback() {
                            @Override
                            public void ClickPositive() {

                            }

                            @Override
                            public void ClickNegative() {
                                try {
                                    loadCardList(true);
                                } catch (Exception e) {
                                    Logg.e("Stamp:= " + e);
                                }
                            }

                            @Override
                            public void ScreenOrientation() {

                            }
                        });

                    } else {
                        dialogApp.showAlertDialog(null, ErrorAction.build(mActivity, json, code), mActivity.getString(R.string.alert_text_close));
                    }
                } else {
                    dialogApp.showAlertDialog(null, ErrorAction.build(mActivity, json, code), mActivity.getString(R.string.alert_text_close));
                }

                Logg.i("InfoCardWallet() failure " + json);
            }
        });
    }


    /*=============================================================*/
    // Interface: CardMVP.View
    /*=============================================================*/

    private void authOTP() {

        // Collects a mobile number and requests an OTP; successOTP then shows the OTP input. It is
        // reached when card creation or verification fails with 409 and error id 1201. The OTP
        // request event is tracked only for member cards.
        if (type != CardListPagerAdapter.WalletType.WALLET) {
            App.Companion.trackEvent("Membership", "View Request OTP",
                    adapterCardList.getItemCards(binding.viewPagerCard.getCurrentItem()).getIssuer(), false, false);
        }
        //show mobile dialog
        dialogInputMobileApp = new DialogInputMobileApp(mActivity);
        dialogInputMobileApp.showDialog();
        dialogInputMobileApp.setCallback(new DialogInputMobileApp.AlertDialogCallback() {
            @Override
            public void ClickPositive(String mobileNumber) {
                App.Companion.trackEvent("Membership", "Click Send OTP",
                        adapterCardList.getItemCards(binding.viewPagerCard.getCurrentItem()).getIssuer(), false, false);
                // Progress stays up from here until successOTP or showFailureOTP.
                progress.show();
                otpPresenter.requestOTP("https://api.example/",
                        Constant.getAppFacebookId(mActivity),
                        ValidateUtils.value(Pref.get.imei()),
                        mobileNumber);
            }


            @Override
            public void ClickNegative() {
                progress.dismiss();
            }

            @Override
            public void ValidateMobileNumberInputEmpty() {
                // An empty number shows its alert without dismissing progress, unlike the other
                // validation failures.
                dialogApp.showAlertDialog(R.string.app_name, R.string.alert_mobile_input_empty, R.string.alert_text_close);
            }

            @Override
            public void ValidateMobileNumberFormat() {
                progress.dismiss();
                dialogApp.showAlertDialog(R.string.app_name, R.string.alert_mobile_format, R.string.alert_text_close);
            }

            @Override
            public void ValidateMobileNumberInput() {
                progress.dismiss();
                dialogApp.showAlertDialog(R.string.app_name, R.string.dialog_stamp_txt_alert_mobile_digit, R.string.alert_text_close);
            }

            @Override
            public void ValidateNoInternet() {
                dialogApp.showAlertDialog(R.string.app_name, R.string.alert_internet, R.string.alert_text_close);
            }
        });
    }

    @Override
    public void createCardSuccess(@NotNull ResponseModel responseModel, @NotNull CreateCardModel createCardModel) {
        progress.dismiss();
        // Remembers the issuer of the card just created so the reload in loadCardSuccess lands on
        // it.
        this.wallet_issuer = adapterCardList.getItemCards(binding.viewPagerCard.getCurrentItem()).getIssuer();
        loadCardList(false);
    }

    @Override
    public void createCardFailure(@NotNull ResponseModel responseModel) {
        progress.dismiss();
        // 409 with error id 1201 means the number must be verified first, so the OTP flow starts.
        // Any other error unlocks orientation and shows the server's error text.
        if (responseModel.getCode() == 409 && responseModel.getError().getError().getId().equals("1201")) {
            authOTP();
        } else {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            dialogApp.showAlertDialog(null, ErrorAction.build(mActivity, responseModel.getResult(), responseModel.getCode()), mActivity.getString(R.string.alert_text_close));
        }
    }


    /*=============================================================*/
    // Interface: OTPMVP.ViewOTP
    /*=============================================================*/

    @Override
    public void successOTP(@NotNull ResponseModel responseModel, @org.jetbrains.annotations.Nullable ResOTPModel resOTPModel, @NotNull String mobileNumber) {

        progress.dismiss();
        // Keeps the reference code shown in the OTP dialog; the same resOTPModel is sent back when
        // confirming.
        refCode = resOTPModel.getRefcode();
        dialogInputOTPApp = new DialogInputOTPApp(mActivity, mobileNumber, refCode);
        dialogInputOTPApp.setCallback(new DialogInputOTPApp.AlertDialogCallback() {
            @Override
            public void ClickPositive(String OTP) {
                progress.show();
                // The OTP is confirmed with the current session token; the reply returns through
                // successConfirmOTP or showFailureConfirmOTP.
                otpPresenter.confirmOTP("https://api.example/", resOTPModel, OTP, mobileNumber, UserPref.Get.tokenBuzz());
            }

            @Override
            public void ValidateOTPInput() {
                dialogApp.showAlertDialog(null, mActivity.getString(R.string.alert_otp_format), null, getString(R.string.alert_text_close), null);

            }

            @Override
            public void ValidateNoInternet() {
                dialogApp.showAlertDialog(R.string.app_name, R.string.alert_internet, R.string.alert_text_close);
            }

            @Override
            public void ClickNegative() {
                progress.dismiss();
            }

            @Override
            public void ClickResendOTP() {
                progress.show();
                // Resend issues a new request for the same number, so successOTP builds a new OTP
                // dialog with the new reference code.
                otpPresenter.requestOTP("https://api.example/", Constant.getAppFacebookId(mActivity), Pref.get.imei(), mobileNumber);
            }

            @Override
            public void ClickOTPExpire() {
                dialogApp.showAlertDialog(getString(R.string.app_name), getString(R.string.change_mobile_number_alert_otp_expire), getString(R.string.alert_text_close), null);
            }
        });
        dialogInputOTPApp.showDialog();
    }

    @Override
    public void alertFormatMobileNumber() {
    }

    @Override
    public void alertInvalidMobileNumber() {
    }

    @Override
    public void alertFormatOTP() {
    }


    /*=============================================================*/
    // Interface: OTPMVP.ViewOTP
    /*=============================================================*/

    @Override
    public void showFailureOTP(@NotNull ResponseModel responseModel) {

        progress.dismiss();
        if (ValidateUtils.notEmptyOrNull(responseModel) && ValidateUtils.notEmptyOrNull(responseModel.getError()) && ValidateUtils.notEmptyOrNull(responseModel.getError().getError())) {
            // 409 with id 2109 or 3002 maps to app-defined messages. Any other error shows the
            // server's own message. A response with no nested error shows the generic auth error.
            if (ValidateUtils.value(responseModel.getError().getError().getCode()).equals("409") &&
                    ValidateUtils.value(responseModel.getError().getError().getId()).equals("2109")) {
                dialogApp.showAlertDialog(R.string.app_name, R.string.login_alert_noti_error_2109, R.string.alert_text_close);
            } else if (ValidateUtils.value(responseModel.getError().getError().getCode()).equals("409") &&
                    ValidateUtils.value(responseModel.getError().getError().getId()).equals("3002")) {
                dialogApp.showAlertDialog(R.string.app_name, R.string.login_alert_noti_error_3002, R.string.alert_text_close);
            } else {
                dialogApp.showAlertDialog(mActivity.getString(R.string.app_name), responseModel.getError().getError().getMessage(), mActivity.getString(R.string.alert_text_close));
            }
        } else {
            dialogApp.showAlertDialog(mActivity.getString(R.string.app_name), mActivity.getString(R.string.error_auth_login_400), mActivity.getString(R.string.alert_text_close));
        }
    }


    /*=============================================================*/
    // Interface: OTPMVP.ViewOTP
    /*=============================================================*/

    @Override
    public void successConfirmOTP(@NotNull ResponseModel responseModel, @org.jetbrains.annotations.Nullable ConfirmOTPModel confirmOTPModel) {

        progress.dismiss();
        if (dialogInputOTPApp != null) {
            // The OTP dialog is closed only on success, so the user can retry after a failure.
            dialogInputOTPApp.getDialog().dismiss();
        }

        // Stores the new wallet and session tokens and the user level; every later request reads
        // these through UserPref.
        UserPref.Put.tokenWallet(confirmOTPModel.getEwallet_token());
        UserPref.Put.tokenBuzz(confirmOTPModel.getToken());
        UserPref.Get.login().setUserLevel(confirmOTPModel.getUserLevel());

        // Resumes the interrupted action with the new tokens. Wallets retry card creation for the
        // current card; member cards set isBuyCard and verify again, which leads back into the
        // redeem step.
        DeleyUtils.handler(() -> {
            if (type == CardListPagerAdapter.WalletType.WALLET) {
                progress.show();
                cardPresenter.callCreateCard("https://pay.example/", adapterCardList.getItemCards(binding.viewPagerCard.getCurrentItem()).getIssuer());
            } else {
                isBuyCard = true;
                progress.show();
                cardPresenter.callVerifyAuthenMemberCard("https://pay.example/");
            }
        }, 1);
    }

    @Override
    public void showFailureConfirmOTP(@NotNull ResponseModel responseModel) {

        progress.dismiss();
        // A failure with no response body or a zero code shows no dialog; only progress is
        // dismissed.
        if (ValidateUtils.notEmptyOrNull(responseModel) && ValidateUtils.notEmptyOrNull(responseModel.getResult()) && responseModel.getCode() != 0) {
            dialogApp.showAlertDialog(null, ErrorAction.build(mActivity, responseModel.getResult(), responseModel.getCode()), null, getString(R.string.alert_text_close), null);
        }
    }


    /*=============================================================*/
    // Interface: CardMVP.View
    /*=============================================================*/

    @Override
    public void verifyAuthenCardSuccess(@NotNull ResponseModel responseModel) {

        // Progress stays shown; loadCardSuccess dismisses it and, with isBuyCard set, continues
        // into the redeem.
        loadCardList(false);
    }

    @Override
    public void verifyAuthenCardFailure(@NotNull ResponseModel responseModel) {
        // Verification failed, so the activation flow ends here whichever branch follows.
        isBuyCard = false;
        progress.dismiss();
        if (responseModel.getCode() == 409 && responseModel.getError().getError().getId().equals("1201")) {
            authOTP();
        } else {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            dialogApp.showAlertDialog(null, ErrorAction.build(mActivity, responseModel.getResult(), responseModel.getCode()), mActivity.getString(R.string.alert_text_close));
        }
    }


    /*=============================================================*/
    // Interface: RedeemActionMVP.View
    /*=============================================================*/

    @Override
    public void successRedeem(@NotNull ResponseModel responseModel, @NotNull ConfirmOnDialogRedeemModel confirmOnDialogRedeemModel) {
        progress.dismiss();
        // Reloads only if the current card is still inactive, so the page picks up its new card
        // id.
        if (ValidateUtils.emptyOrNull(adapterCardList.getItemCards(binding.viewPagerCard.getCurrentItem()).getCardId()))
            loadCardList(false);
    }

    @Override
    public void successRedeemInstall(@NotNull ResponseModel responseModel) {
    }

    @Override
    public void failureRedeem(@NotNull ResponseModel responseModel) {
        progress.dismiss();
        // Restores free rotation, which status dialogs may have locked, before showing the error.
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        dialogApp.showAlertDialog(null, ErrorAction.build(mActivity, responseModel.getResult(), responseModel.getCode()), mActivity.getString(R.string.alert_text_close));
    }

    @Override
    public void autoRedeem(String dealsId) {
    }

    /** An error body that is not JSON gives an empty model, so the generic error text shows. */
    private static ErrorDialogModel parseError(String json) {
        try {
            return new Gson().fromJson(json, ErrorDialogModel.class);
        } catch (JsonSyntaxException e) {
            return new ErrorDialogModel();
        }
    }

    @Override
    public void callServiceRedeem() {
    }


    /*=============================================================*/
    // Interface: MarketDetailMVP.View
    /*=============================================================*/

    public void callService(String campaignId) {

        // Progress stays shown through the detail load; onClickRedeem dismisses it.
        progress.show();
        presenter = new MarketDetailPresenter(mActivity);
        presenter.initView(this);
        presenter.deviceAppId(Constant.getAppFacebookId(mActivity));
        this.presenterUiMarketDetailImp = new PresenterUiMarketDetailImp(mActivity);
        // A new OTP presenter replaces the one made in init; it is bound to this view in the same
        // way.
        this.otpPresenter = new OTPPresenter(mActivity);
        this.presenterUiMarketDetailImp.init(this);
        this.otpPresenter.initView(this);
        this.otpPresenter.deviceAppId(Constant.getAppFacebookId(mActivity));
        // Loads the campaign detail without cache, using the encoded id; successDetail continues
        // to onClickRedeem.
        presenter.callServiceDetailRelateWithOutCache("https://api.example/modules/app/", EDHelper.ecd(ValidateUtils.value(campaignId)));
    }

    @Override
    public void failureDetail(@NotNull ResponseModel responseModel) {
    }

    @Override
    public void successDetail(@NotNull ResponseModel responseModel, @NotNull MarketPlaceDetailModel marketPlaceDetailModel) {

        // Stores the detail for onClickRedeem and openWebsite before starting the redeem.
        this.market = marketPlaceDetailModel;
        onClickRedeem();
    }


    /*=============================================================*/
    // Interface: ViewUiMarketDetailImp.ViewUiMarketDetail
    /*=============================================================*/

    public void onClickRedeem() {

        // A new alert dialog replaces the shared one; later alerts in this fragment use this
        // instance.
        dialogApp = new DialogApp(mActivity, false, false);
        // A redeem needs a session token and network; each missing one shows its own alert and
        // stops the redeem.
        if (ValidateUtils.nullOrEmpty(UserPref.Get.tokenBuzz())) {
            dialogApp.showAlertDialog(null, mActivity.getString(R.string.alert_register_success_sub_title), mActivity.getString(R.string.alert_text_close), null);
            return;
        }
        if (NetUtil.isNotNetworkAvailable(mActivity)) {
            dialogApp.showAlertDialog(null, mActivity.getString(R.string.alert_internet_are_not_connect), mActivity.getString(R.string.alert_text_close));
            return;
        }
        // Hands the campaign to the detail UI presenter. Its answers come back through openWebsite
        // or showDialogCondition.
        presenterUiMarketDetailImp.redeemAfterConfirmDialogCondition(market);
        progress.dismiss();
    }

    @Override
    public void openWebsite(String url, PresenterUiMarketDetailImp.WebType type) {

        // Each web type opens the web view with a different title: fixed text for Type8Web and
        // Type3Buy, and the campaign name for Type8Survey. Any other type opens nothing.
        switch (type) {
            case Type8Web:
                mActivity.startActivity(WebViewActivity.createIntent(mActivity, url, market, mActivity.getString(R.string.header_web_type_8_web), type));
                break;
            case Type8Survey:
                mActivity.startActivity(WebViewActivity.createIntent(mActivity, url, market, market.getName(), type));
                break;
            case Type3Buy:
                mActivity.startActivity(WebViewActivity.createIntent(mActivity, url, market, mActivity.getString(R.string.header_web_type_3), type));
                break;
        }
    }

    @Override
    public void openWebsiteType7(String url, MarketPlaceDetailModel market) {
    }

    @Override
    public void shareSuccess(String id, Integer position) {
    }

    @Override
    public void showPoint(ViewUiMarketDetailImp.PointType pointType, ViewUiMarketDetailImp.CampaignType campaignType) {
    }

    @Override
    public void showCalculatePoint() {
    }

    @Override
    public void redeemError(Intent intent, ViewUiMarketDetailImp.RedeemType redeemType) {
    }

    @Override
    public void setLike(String id, boolean isLike, String path, Integer likeCount) {
    }

    @Override
    public void setComment(String id, String cmt_flg, Integer redeem_media) {
    }

    @Override
    public void setExtra(ExtraModel extra) {
    }

    @Override
    public void showDialogCondition(MarketPlaceDetailModel market, ViewUiMarketDetailImp.CampaignType campaignType) {
        // Redeems straight away instead of showing the conditions dialog first.
        presenterUiMarketDetailImp.redeemAfterConfirmDialogCondition(market);
    }

    @Override
    public void redeemActionDelivery(ViewUiMarketDetailImp.RedeemDeliveryActionType redeemDeliveryActionType) {
    }

    @Override
    public void setupWidgetSpinner(boolean isAssignSelection) {
    }

    @Override
    public void setSpinnerColor(List<String> colorList) {
    }

    @Override
    public void setSpinnerSize(List<String> sizeList) {
    }

    @Override
    public void setTextRedeem(String text, ViewUiMarketDetailImp.ButtonType buttonType) {
    }

    @Override
    public void showProgress() {
    }


    /**
     * Only the scale changes; there is no fade or offset. A page half a step away (position ±0.5)
     * scales to 0.925, and a page two steps away scales below the floor, to 0.70.
     */
    public class DepthPageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // Scale pages between 0.85 (off-centre) and 1.0 (centred)
            final float scale = (1 - Math.abs(position)) * (1 - 0.85f) + 0.85f;
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }


    /*=============================================================*/
    // Interface: InfoCardMVP.View
    /*=============================================================*/

    private void onGeneratePaymentCode(final String cardId) {

        // Needs network and a balance that is not exactly 0; a zero balance shows the no-money
        // alert. It then requests a "pay" code and flips the child card to show it.
        if (!NetUtil.isNetworkAvailable(mActivity)) {
            dialogApp.showAlertDialog(R.string.app_name, R.string.alert_internet, R.string.alert_text_close);
            return;
        }
        if (adapterCardList.getItemCards(binding.viewPagerCard.getCurrentItem()).getAmount() == 0) {
            dialogApp.showAlertDialog(R.string.app_name, R.string.wallet_no_money, R.string.alert_text_close);
            return;
        }
        progress.show();
        // Cleared before the request so that a status check made while the request is in flight
        // finds no code.
        modelCardInfoCode = null;
        com.pelleren.libs.req_wallet_stamp_bzbs.InfoCardWallet infoCardWallet = new com.pelleren.libs.req_wallet_stamp_bzbs.InfoCardWallet(mActivity, UserPref.Get.tokenWallet(), "https://pay.example/", cardId, UserPref.Get.mac_address(), "pay");
        infoCardWallet.execute(new ResponseListener() {

            @Override
            public void successfully(String url, int code, Headers headers, String json) {
                // The button switches to check code as soon as a response arrives, before the body
                // is parsed.
                binding.btnPayNow.setText(getString(R.string.wallet_check_code));
                progress.dismiss();
                try {
                    final InfoCardWalletModel model = new Gson().fromJson(json, InfoCardWalletModel.class);
                    // Stored for onCheckCode; the push handler and the button both check status
                    // with this code.
                    modelCardInfoCode = model;
                    ((CardFragment) fragment).onFlipCard(model);
                } catch (Exception exception) {
                    Logg.e("onGeneratePaymentCode Exception:= " + exception);
                }
            }

            @Override
            public void failure(String url, int code, @Nullable Headers headers, String json, ErrorAction.ErrorStatus errorStatus) {
                super.failure(url, code, headers, json, errorStatus);

                progress.dismiss();
                if (ValidateUtils.notEmptyOrNull(json) && code != 0) {
                    ErrorDialogModel error = parseError(json);
                    if (error.getError() != null && ValidateUtils.value(error.getError().getId())
                            .equals("1201")) {
                        dialogApp.showAlertDialog(getString(R.string.app_name), getString(R.string.wallet_alert_multi_user), getString(R.string.alert_text_close), null, new DialogApp.AlertDialogCallback() {
                            @Override
                            public void ClickPositive() {

                            }

                            @Override
                            public void ClickNegative() {
                                try {
                                    // Unlike the top-up path, this reload always issues the
                                    // request.
                                    loadCardList(false);
                                } catch (Exception e) {
                                    Logg.e("Stamp:= " + e);
                                }
                            }

                            @Override
                            public void ScreenOrientation() {

                            }
                        });

                    } else {
                        dialogApp.showAlertDialog(null, ErrorAction.build(mActivity, json, code), mActivity.getString(R.string.alert_text_close));
                    }
                } else {
                    dialogApp.showAlertDialog(null, ErrorAction.build(mActivity, json, code), mActivity.getString(R.string.alert_text_close));
                }

                Logg.i("InfoCardWallet() failure " + json);
            }
        });
    }

    /**
     * Called from the pay button in check-code mode and from ewallet_pay push messages. With no
     * outstanding code it does nothing.
     */
    private void onCheckCode() {
        if (ValidateUtils.notEmptyOrNull(modelCardInfoCode)) {
            infoCardPresenter.callCheckPaymentStatus("https://pay.example/", UserPref.Get.tokenWallet(), modelCardInfoCode.getCode());
        }
    }


    /*=============================================================*/
    // Interface: InfoCardMVP.View
    /*=============================================================*/

    @Override
    public void successCheckPaymentStatus(@NotNull ResponseModel responseModel, @NotNull ResultCheckStatusModel resultCheckStatusModel) {

        progress.dismiss();
        String result;
        boolean isSuccess;
        // Only a result equal to "failed", ignoring case, counts as failure. Any other value is
        // treated as success, with the paid amount and current time put into the message.
        // onSuccessPayment updates the card before the dialog appears.
        if (resultCheckStatusModel.getResult().equalsIgnoreCase("failed")) {
            result = getString(R.string.wallet_check_payment_fail);
            isSuccess = false;
        } else {
            result = getString(R.string.wallet_payment_success_detail)
                    .replace("{amount}", FormatterUtils.formatter2Digit.format(resultCheckStatusModel.getAmount()))
                    .replace("{date}", DateUtils.getDate(DateUtils.getCurrentTime() * 1000L, 0, "dd MMM yyyy HH:mm", LanguageUtils.isThai(mActivity)));

            isSuccess = true;
            onSuccessPayment(resultCheckStatusModel);
        }

        dialogPaymentStatus.showAlertDialog(isSuccess, false, result, new DialogPaymentStatus.AlertDialogCallback() {
            @Override
            public void ClickPositive() {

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

    @Override
    public void failureCheckPaymentStatus(@NotNull ResponseModel responseModel) {

        progress.dismiss();
        // 1201 shows the multi-user alert, whose negative button reloads the list. Any other
        // failure, including a zero code, shows a failed payment status dialog with the built
        // error text.
        if (ValidateUtils.notEmptyOrNull(responseModel) && responseModel.getCode() != 0) {
            if (responseModel.getError() != null && responseModel.getError().getError() != null && ValidateUtils.value(responseModel.getError().getError().getId())
                    .equals("1201")) {
                dialogApp.showAlertDialog(getString(R.string.app_name), getString(R.string.wallet_alert_multi_user), getString(R.string.alert_text_close), null, new DialogApp.AlertDialogCallback() {
                    @Override
                    public void ClickPositive() {

                    }

                    @Override
                    public void ClickNegative() {
                        try {
                            loadCardList(false);
                        } catch (Exception e) {
                            Logg.e("Stamp:= " + e);
                        }
                    }

                    @Override
                    public void ScreenOrientation() {
                    }
                });
            } else {
                dialogPaymentStatus.showAlertDialog(false, false, ErrorAction.build(mActivity, responseModel.getResult(), responseModel.getCode()),
                        new DialogPaymentStatus.AlertDialogCallback() {
                            @Override
                            public void ClickPositive() {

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
        } else {
            dialogPaymentStatus.showAlertDialog(false, false, ErrorAction.build(mActivity, responseModel.getResult(), responseModel.getCode()),
                    new DialogPaymentStatus.AlertDialogCallback() {
                        @Override
                        public void ClickPositive() {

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
    }

    private void onSuccessPayment(ResultCheckStatusModel resultCheckStatusModel) {

        // Clears the code first so a late push cannot check the same payment twice.
        modelCardInfoCode = null;
        onFlipDefault();
        ((CardFragment) fragment).refreshHistory();
        selectMenu(R.id.text_view_history);
        // Subtracts the paid amount from the cached balance so the new figure shows without
        // waiting for the server; a balance of 500.00 with 120.50 paid becomes 379.50.
        double balance = adapterCardList.getListCards().get(binding.viewPagerCard.getCurrentItem()).getAmount() - resultCheckStatusModel.getAmount();
        adapterCardList.getListCards().get(binding.viewPagerCard.getCurrentItem()).setAmount(balance);
        binding.textViewBalance.setText(FormatterUtils.formatter2Digit.format(adapterCardList.getItemCards(binding.viewPagerCard.getCurrentItem()).getAmount()) + " " + getString(R.string.text_bath));
    }

    public void onFlipDefault() {
        ((CardFragment) fragment).onFlipCardDefault();
    }

    @OnClick({R.id.text_view_promotion, R.id.text_view_history, R.id.text_view_info})
    public void onClickButtonSelectMenu(View view) {

        selectMenu(view.getId());
    }

    /**
     * Hides all three panels and clears every tab selection, then shows the one for id. An unknown
     * id leaves every panel hidden.
     */
    private void selectMenu(int id) {

        ViewUtils.gone(binding.contentInfoDetail);
        ViewUtils.gone(binding.recyclerViewPromotion);
        ViewUtils.gone(binding.flowLayoutHistory);

        binding.textViewInfo.setSelected(false);
        binding.textViewPromotion.setSelected(false);
        binding.textViewHistory.setSelected(false);
        switch (id) {
            case R.id.text_view_promotion:
                binding.textViewPromotion.setSelected(true);
                ViewUtils.visible(binding.recyclerViewPromotion);
                break;
            case R.id.text_view_history:
                binding.textViewHistory.setSelected(true);
                ViewUtils.visible(binding.flowLayoutHistory);
                break;
            case R.id.text_view_info:
                binding.textViewInfo.setSelected(true);
                ViewUtils.visible(binding.contentInfoDetail);
                break;
        }
    }

    @Override
    public void openMarketPlaceDetail(String marketId, DashboardModel dashboardModel) {

        // Opens the campaign detail together with the current card's id and the item's redeem
        // media.
        startActivity(MarketDetailActivity.createIntent(mActivity, marketId, adapterCardList.getItemCards(binding.viewPagerCard.getCurrentItem()).getCardId(), dashboardModel.getRedeem_media()));
    }

    @Override
    public void selectCategory(@Nullable DashboardModel model, PresenterUiDashboardImp.SelectCategory type) {
    }

    @Override
    public void openWebByUrl(String url, String id) {

        startActivity(WebViewActivity.createIntent(mActivity, url, id));

    }

    /**
     * Moves the card area down by the scroll distance while fading it and shrinking the pager.
     * scrollY/2 uses integer division. At scrollY 100: alpha (250−50)/250 = 0.8, scale
     * (500−50)/500 = 0.9. Scale is clamped at 0.9, so shrinking stops at 100 px. Alpha reaches 0
     * at scrollY 500 and stays there.
     */
    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {

        ViewHelper.setTranslationY(binding.contentCard, scrollY);
        float alpha = (float) (250 - (scrollY / 2)) / (float) 250;
        float scale = (float) (500 - (scrollY / 2)) / (float) 500;
        binding.contentCard.setAlpha(alpha < 0 ? 0 : alpha);
        binding.viewPagerCard.setScaleX(scale < 0.9f ? 0.9f : scale);
        binding.viewPagerCard.setScaleY(scale < 0.9f ? 0.9f : scale);
    }

    @Override
    public void onDownMotionEvent() {
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
    }

    final void sendWebTopUp(MarketPlaceListModel market, String cardId, String channel, String qty) {
        if (ValidateUtils.notEmptyOrNull(market) && ValidateUtils.notEmptyOrNull(market.getWebsite())) {
            try {
                String url = market.getWebsite();
                try {
                    url = url.replaceAll("<deviceId>", new DeviceHelper(mActivity).getDeviceId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!url.startsWith("https://") && !url.startsWith("http://")) {
                    url = "https://" + url;
                }
                if (url.contains("?")) {
                    url = url + "&token=" + UserPref.Get.tokenBuzzBuyPoint() + "&cardId=" + cardId + "&channel=" + channel + "&qty=" + qty + "&return_url=" + "example-app://views/index?id=" + market.getID() + "&header=" + "false";
                } else {
                    url = url + "?token=" + UserPref.Get.tokenBuzzBuyPoint() + "&cardId=" + cardId + "&channel=" + channel + "&qty=" + qty + "&return_url=" + "example-app://views/index?id=" + market.getID() + "&header=" + "false";
                }
                url = url + "&locale=" + UserPref.Get.locale();
                startActivityForResult(WebViewActivity.createIntent(mActivity, url, getString(R.string.wallet_topup)),
                        CODE_TOPUP_WEB);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same type mapping as the AnalyticsView handler in setDataInfo, with "Click" action names in
     * place of "View".
     */
    @Override
    public void AnalyticsClickType(@NotNull String type, @NotNull String label) {

        if (type.toLowerCase().equals("campaign") || type.toLowerCase().equals("event") || type.toLowerCase().equals("media")) {

            App.Companion.trackEvent(String.format("Dashboard %1$s", ((CardFragment) fragment).getKeyDashboard()),
                    "Click Campaign Banner", label, false, false);
        } else if (type.toLowerCase().equals("bzbs_campaign") || type.toLowerCase().equals("bzbs_campaign_ads")) {

            App.Companion.trackEvent(String.format("Dashboard %1$s", ((CardFragment) fragment).getKeyDashboard()),
                    "Click BZB Campaign Banner", label, false, false);
        } else if (type.toLowerCase().equals("bzbs_market")) {

            App.Companion.trackEvent(String.format("Dashboard %1$s", ((CardFragment) fragment).getKeyDashboard()),
                    "Click BZB Marketplace Banner", label, false, false);
        } else if (type.toLowerCase().equals("cat")) {

            App.Companion.trackEvent(String.format("Dashboard %1$s", ((CardFragment) fragment).getKeyDashboard()),
                    "Click Category Banner", label, false, false);
        } else if (type.toLowerCase().equals("bzbs_cat")) {

            App.Companion.trackEvent(String.format("Dashboard %1$s", ((CardFragment) fragment).getKeyDashboard()),
                    "Click Bzbs Category Banner", label, false, false);
        } else if (type.toLowerCase().equals("wallet_card")) {

            App.Companion.trackEvent(String.format("Dashboard %1$s", ((CardFragment) fragment).getKeyDashboard()),
                    "Click Wallet", label, false, false);
        } else if (type.toLowerCase().equals("get_membercard") || type.toLowerCase().equals("buy_membercard")) {

            App.Companion.trackEvent(String.format("Dashboard %1$s", ((CardFragment) fragment).getKeyDashboard()),
                    "Click Member", label, false, false);
        } else if (type.toLowerCase().equals("sub_dashboard")) {

            App.Companion.trackEvent(String.format("Dashboard %1$s", ((CardFragment) fragment).getKeyDashboard()),
                    "Click Sub Dashboard", label, false, false);
        } else if (type.toLowerCase().equals("auto_redeem")) {

            App.Companion.trackEvent(String.format("Dashboard %1$s", ((CardFragment) fragment).getKeyDashboard()),
                    "Click Campaign Auto Redeem", label, false, false);
        } else if (type.toLowerCase().equals("none")) {

            App.Companion.trackEvent(String.format("Dashboard %1$s", ((CardFragment) fragment).getKeyDashboard()),
                    "Click None", label, false, false);
        } else if (type.toLowerCase().equals("link")) {

            App.Companion.trackEvent(String.format("Dashboard %1$s", ((CardFragment) fragment).getKeyDashboard()),
                    "Click Link", label, false, false);
        } else if (type.toLowerCase().equals("openapp")) {

            App.Companion.trackEvent(String.format("Dashboard %1$s", ((CardFragment) fragment).getKeyDashboard()),
                    "Click Open App", label, false, false);
        } else {
            App.Companion.trackEvent(String.format("Dashboard %1$s", ((CardFragment) fragment).getKeyDashboard()),
                    "n/a", label, false, false);
        }
    }

    @Override
    public void onPause() {

        super.onPause();
        // Marks that the fragment has been paused, which onResume requires before refreshing.
        isResume = true;
    }

    @Override
    public void onResume() {

        super.onResume();
        // Refreshes the balance and the child's history on return only when no payment code is
        // showing, after a pause, with both tokens present, a loaded card list, and an active
        // current card.
        if (!isCheckCode && isResume && ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz()) && ValidateUtils.notEmptyOrNull(UserPref.Get.tokenWallet())) {
            if (ValidateUtils.notEmptyOrNull(adapterCardList) && ValidateUtils.sizeOf(adapterCardList.getListCards()) > 0) {
                if (ValidateUtils.notEmptyOrNull(adapterCardList.getItemCards(binding.viewPagerCard.getCurrentItem()).getCardId())) {
                    cardListPresenter.callLoadCardBalance("https://pay.example/", UserPref.Get.tokenWallet(),
                            adapterCardList.getItemCards(binding.viewPagerCard.getCurrentItem()).getCardId());
                    ((CardFragment) fragment).refreshHistory();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A web top-up reloads the balance only if the page returned a non-empty return URL. A
        // scan top-up with RESULT_OK always reloads. Either way the reload is for the current
        // card.
        if (resultCode == Activity.RESULT_OK && requestCode == CODE_TOPUP_WEB) {
            final String returnUrl = data.getStringExtra("bzbs_buy_return_url");
            if (returnUrl != null && !returnUrl.equals("")) {
                cardListPresenter.callLoadCardBalance("https://pay.example/", UserPref.Get.tokenWallet(), adapterCardList.getItemCards(binding.viewPagerCard.getCurrentItem()).getCardId());
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == CODE_TOPUP_CODE_CARD) {
            cardListPresenter.callLoadCardBalance("https://pay.example/", UserPref.Get.tokenWallet(), adapterCardList.getItemCards(binding.viewPagerCard.getCurrentItem()).getCardId());
        }
    }
}
