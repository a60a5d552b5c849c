/*
 * Shows one wallet or member card inside a pager. The front shows the card image and a formatted
 * card number, and the back shows a barcode or QR code with a countdown. After arg() has read the
 * arguments, createLayout runs init, which picks a dashboard key and starts presenter requests for
 * the card type, and then setCardInfo, which draws the front. The presenter callbacks store their
 * results in fields and pass them on through CardDataCallback. onFlipCard turns the card to the
 * code side and starts a timer that masks the code when it ends. Tapping the code area cancels
 * that timer and flips back.
 */
package com.samsung.privilege.ui.card_list.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelleren.libs.kt_lang.card.create_card.DashboardMVP;
import com.pelleren.libs.kt_lang.card.info_card.HistoryTransactionMVP;
import com.pelleren.libs.kt_lang.card.info_card.HistoryTransactionPresenter;
import com.pelleren.libs.kt_lang.topup.TopupMVP;
import com.pelleren.libs.kt_lang.topup.TopupPresenter;
import com.pelleren.libs.models.card.InfoCardWalletModel;
import com.pelleren.libs.models.card.ItemCard;
import com.pelleren.libs.models.card.ItemCardCustom;
import com.pelleren.libs.models.dashboard.DashboardModel;
import com.pelleren.libs.models.history_payment.PaymentTransactionModel;
import com.pelleren.libs.models.market_place.market_list.MarketPlaceListModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.models.topup.TopupConfigModel;
import com.pelleren.libs.utils.DateUtils;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ScreenBrightnessUtil;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.WriterException;
import com.samsung.privilege.App;
import com.samsung.privilege.Constant;
import com.samsung.privilege.R;
import com.samsung.privilege.base.BaseFragment;
import com.samsung.privilege.control.animationflip.AnimationFactory;
import com.samsung.privilege.databinding.FragmentCardListItemBinding;
import com.samsung.privilege.di.component.FragmentComponent;
import com.samsung.privilege.ui.card_list.adapter.CardListPagerAdapter;
import com.samsung.privilege.ui.market_list.mvp.presenter.PresenterUiMarketListImp;
import com.samsung.privilege.ui.market_list.mvp.view.ViewUiMarketListImp;
import com.samsung.privilege.utils.zxing.ConvertBitmapCode;
import com.samsung.privilege.utils.zxing.QRCodeEncoder;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * Implements four presenter view interfaces, so each presenter started in init reports its results
 * back here. Many of those callbacks are deliberately empty.
 */
public class CardFragment extends BaseFragment implements
        ViewUiMarketListImp.ViewUiMarketList,
        TopupMVP.View,
        DashboardMVP.View,
        HistoryTransactionMVP.View {

    FragmentCardListItemBinding binding;

    /**
     * Dashboard key chosen in init from the card's dashboard JSON. It stays empty when no entry
     * matches ememberType, and it is exposed through getKeyDashboard.
     */
    private String configList = "";

    private ArrayList<MarketPlaceListModel> markets = new ArrayList<>();
    private ArrayList<DashboardModel> dashboard = new ArrayList<>();
    /**
     * Both lists stay null until their presenter succeeds, so getTopupConfig and getHistoryList
     * can return null.
     */
    private ArrayList<TopupConfigModel.Topupconfig> topupConfig;
    private ArrayList<PaymentTransactionModel.History> transactionModel;

    /**
     * False while a live code is shown, and true again once the countdown finishes in
     * onSetCardCodeExpire.
     */
    public boolean isTimeOut = true;
    /**
     * True while the back (code side) is showing. setCardInfo resets it to false whenever the
     * front is redrawn.
     */
    public boolean isFlipCard = false;
    /**
     * Selects CODE_128 when true and QR_CODE when false. onFlipCard recomputes it, and the switch
     * button toggles it.
     */
    private boolean isBarcode = true;

    public TopupConfigModel topupConfigModel;

    public CardDataCallback cardDataCallback;
    public CardActionCallback cardActionCallback;

    private CardListPagerAdapter.WalletType cardType;
    private String ememberType = "";
    private ItemCard card;

    //- Presenter
    public TopupMVP.Presenter topupPresenter;
    public ViewUiMarketListImp.PresenterUiMarketList presenterUiMarketListImp;
    /**
     * Only presenterDashboard is injected. The other three presenters are built in init, and only
     * for non-MEMBERCARD types, so they stay null for member cards.
     */
    @Inject
    DashboardMVP.Presenter presenterDashboard;
    HistoryTransactionMVP.Presenter historyPresenter;


    protected CountDownTimer gCountDownTimer;

    /**
     * The card goes into the Bundle as a Gson JSON string and the type as a Serializable. arg()
     * reverses both steps.
     */
    public static CardFragment newInstance(ItemCard itemCard, CardListPagerAdapter.WalletType cardType, String ememberType) {
        CardFragment fragment = new CardFragment();
        Bundle args = new Bundle();
        args.putString("itemCard", new Gson().toJson(itemCard));
        args.putString("ememberType", ememberType);
        args.putSerializable("cardType", cardType);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void arg() {
        // A missing or unparsable JSON string only logs, leaving card null.
        if (ValidateUtils.notEmptyOrNull(getArguments().getString("itemCard", ""))) {
            try {
                card = new Gson().fromJson(getArguments().getString("itemCard", ""), ItemCard.class);
            } catch (Exception e) {
                Logg.e("itemCard Exception:= " + e);
            }
        }
        ememberType = getArguments().getString("ememberType", "");
        cardType = (CardListPagerAdapter.WalletType) getArguments().getSerializable("cardType");
    }

    @Override
    public void savedInstanceState(Bundle outState) {

    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {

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
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_card_list_item, container, false);
        return binding.getRoot();
    }

    @Override
    protected void createLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        // init must run before setCardInfo. It needs the card parsed in arg(), and setCardInfo
        // needs the binding inflated in getLayoutBinding.
        init();
        setCardInfo();
    }

    private void init() {
        //- Setup Dashboard in card
        String dashboards = "";
        ArrayList<ItemCardCustom> dashboard = new ArrayList<>();
        // The dashboard JSON is a list of ItemCardCustom. The first entry whose type matches
        // ememberType, ignoring case, wins. Its active value is used when the card has an id, and
        // its inactive value otherwise. Example: ememberType "Gold", entry {type "gold", active
        // "A", inactive "I"}, card id "123" gives configList "A".
        if (ValidateUtils.notEmptyOrNull(card.getMemberCardDashboard())) {
            try {
                dashboard = new Gson().fromJson(card.getMemberCardDashboard(), new TypeToken<ArrayList<ItemCardCustom>>() {
                }.getType());
            } catch (Exception e) {
                Logg.e("ItemCardCustom Exception:= " + e);
            }

            for (int i = 0; i < ValidateUtils.sizeOf(dashboard); i++) {
                if (ememberType.toLowerCase().equals(dashboard.get(i).getType().toLowerCase())) {
                    dashboards = ValidateUtils.notEmptyOrNull(card.getCardId()) ? dashboard.get(i).getActive()
                            : dashboard.get(i).getInactive();
                    configList = ValidateUtils.value(dashboards);
                    break;
                }
            }
        }

        //- Setup Card
        if (cardType.equals(CardListPagerAdapter.WalletType.MEMBERCARD)) {
            presenterDashboard.initView(this);
            presenterDashboard.deviceAppId(Constant.getAppFacebookId(mActivity));
            if (ValidateUtils.notEmptyOrNull(configList)) {
                App.Companion.trackScreen(String.format("Dashboard %1$s", configList), false);

                // The language argument follows the app language: English sends "1033", Thai sends
                // "1054", and anything else sends "1108". No request is made when configList is
                // empty.
                presenterDashboard.callServiceDashboardCustom("https://api.example/modules/client/",
                        configList,
                        LanguageUtils.isEnglish(mActivity) ? "1033" :
                                LanguageUtils.isThai(mActivity) ? "1054"
                                        : "1108");
            }
        } else {
            presenterUiMarketListImp = new PresenterUiMarketListImp(mActivity);
            presenterUiMarketListImp.initView(this);
            // Without a campaign config no refresh is requested, so markets stays the empty list
            // it was created as.
            if (ValidateUtils.notEmptyOrNull(card.getCampaignListConfig())) {
                presenterUiMarketListImp.loadRefresh("", card.getCampaignListConfig(), "");
            }

            topupPresenter = new TopupPresenter(mActivity);
            topupPresenter.initView(this);
            topupPresenter.deviceAppId(Constant.getAppFacebookId(mActivity));
            if (ValidateUtils.notEmptyOrNull(card.getTopupConfig())) {
                topupPresenter.callServiceConfigTopup("https://api.example/", UserPref.Get.tokenBuzz(),
                        ValidateUtils.value(card.getTopupConfig()));
            }

            historyPresenter = new HistoryTransactionPresenter(mActivity);
            historyPresenter.initView(this);
            historyPresenter.deviceAppId(Constant.getAppFacebookId(mActivity));
            // History is always requested here with the filter "all", whereas refreshHistory
            // passes an empty filter.
            historyPresenter.callServiceTransactionHistory("https://pay.example/",
                    ValidateUtils.value(card.getCardId()),
                    UserPref.Get.tokenWallet(),
                    "all");
        }
    }

    private void setCardInfo() {
        if (ValidateUtils.notEmptyOrNull(card)) {
            // The code area's height is a third of the screen width, e.g. 360 px on a 1080 px wide
            // screen.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenWidth(mActivity) / 3);
            binding.contentBackCard.contentShowCode.setLayoutParams(param);

            // setCardInfo also runs when flipping back to the front, so the flip state is reset
            // here.
            isFlipCard = false;
            ViewUtils.visible(binding.contentInfo);

            DrawableRequestBuilder drawableRequestBuilder = Glide.with(mActivity).load(ValidateUtils.value(card.getImageUrl()));
            drawableRequestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL);
            drawableRequestBuilder.placeholder(R.drawable.bg_loading_600x400);
            drawableRequestBuilder.into(binding.imgCard);

            String cardNumber = "";

            String cardId = ValidateUtils.value(card.getCardId());
            // Ids of 16 or more characters whose length is a multiple of 4 are split into groups
            // of four. The (i + 1) != length check stops a trailing space, so "1234567812345678"
            // becomes "1234 5678 1234 5678". Shorter ids are shown trimmed with spacing 8, and an
            // empty id hides contentInfo.
            if ((cardId.trim().length() >= 16) && (cardId.trim().length() % 4 == 0)) {
                for (int i = 0; i < cardId.trim().length(); i++) {
                    cardNumber += cardId.charAt(i);
                    if ((i + 1) % 4 == 0 && (i + 1) != cardId.trim().length()) {
                        cardNumber += " ";
                    }
                }

                binding.tvCardNumber.setSpacing(0);
            } else if (cardId.trim().length() > 0) {
                cardNumber = cardId.trim();

                binding.tvCardNumber.setSpacing(8);
            } else {
                binding.tvCardNumber.setSpacing(0);

                ViewUtils.gone(binding.contentInfo);
            }

            binding.tvCardNumber.setText(cardNumber);

            if (cardType.equals(CardListPagerAdapter.WalletType.MEMBERCARD)) {
                // The expiry is in seconds. Multiplying by 1000L makes the product long, so a
                // value above about 2,147,483 seconds cannot overflow int when converted to
                // milliseconds.
                binding.tvTopup.setText(getString(R.string.wallet_exp,
                        ValidateUtils.value(DateUtils.getDate(card.getExpire_date() * 1000L, 0, "dd MMM yyyy", false))));
                // Screen type 1 gets the smaller of the two text sizes for each card kind.
                if (ScreenUtils.getScreenType(mActivity) == 1) {
                    binding.tvTopup.setTextSize(getResources().getInteger(R.integer.text_size_normal));
                } else {
                    binding.tvTopup.setTextSize(getResources().getInteger(R.integer.text_size_large));
                }
            } else {
                binding.tvTopup.setText(getString(R.string.wallet_condition));
                if (ScreenUtils.getScreenType(mActivity) == 1) {
                    binding.tvTopup.setTextSize(getResources().getInteger(R.integer.text_size_mini_deep1));
                } else {
                    binding.tvTopup.setTextSize(getResources().getInteger(R.integer.text_size_normal));
                }
            }
        }
    }

    public ArrayList<MarketPlaceListModel> getMarketList() {
        return markets;
    }

    @Override
    public void successRefresh(ArrayList<MarketPlaceListModel> markets) {
        // The list is both kept for getMarketList and pushed to the callback, so a host can either
        // pull it later or receive it now.
        this.markets = markets;

        if (cardDataCallback != null) {
            cardDataCallback.callbackMarketList(markets);
        }
    }

    @Override
    public void failureRefresh() {
        // On failure an empty list replaces the old one, so the callback receives an empty list
        // rather than stale data.
        this.markets = new ArrayList<>();

        if (cardDataCallback != null) {
            cardDataCallback.callbackMarketList(markets);
        }
    }

    @Override
    public void successLoadMore(ArrayList<MarketPlaceListModel> model, ArrayList<MarketPlaceListModel> markets) {

    }

    @Override
    public void updateProgressLoadMore(ArrayList<MarketPlaceListModel> model) {

    }

    @Override
    public void failureLoadMore() {

    }

    @Override
    public void alertInternet() {

    }

    @Override
    public void openDetail(MarketPlaceListModel model, Intent intent, PresenterUiMarketListImp.IntentType intentType) {
        startActivity(intent);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void addCartSuccess() {

    }

    public ArrayList<DashboardModel> getDashboardList() {
        return dashboard;
    }

    public ArrayList<PaymentTransactionModel.History> getHistoryList() {
        return transactionModel;
    }

    @Override
    public void successDashboard(@NotNull ResponseModel responseModel, @NotNull ArrayList<DashboardModel> dashboardList) {
        // An empty result is ignored, which keeps any previous dashboard and skips the callback.
        if (ValidateUtils.sizeOf(dashboardList) > 0) {
            this.dashboard = dashboardList;

            if (cardDataCallback != null) {
                cardDataCallback.callbackDashboardList(dashboardList);
            }
        }
    }

    @Override
    public void failureDashboard(@NotNull ResponseModel responseModel) {

    }

    public String getKeyDashboard() {
        return configList;
    }

    @Override
    public void successTopup(@NotNull ResponseModel responseModel) {

    }

    public ArrayList<TopupConfigModel.Topupconfig> getTopupConfig() {
        return topupConfig;
    }

    @Override
    public void successConfigTopup(@NotNull ResponseModel responseModel, @NotNull TopupConfigModel configModel) {
        // The whole model is always kept, but topupConfig and the callback change only when the
        // model carries at least one entry.
        this.topupConfigModel = configModel;

        if(configModel.getTopupconfig() != null && configModel.getTopupconfig().size()>0){
            this.topupConfig = configModel.getTopupconfig();

            if (cardDataCallback != null) {
                cardDataCallback.callbackTopUpList(this.topupConfig);
            }
        }
    }

    @Override
    public void successTransactionHistoryList(@NotNull ResponseModel responseModel, @NotNull ArrayList<PaymentTransactionModel.History> history) {
        // Unlike the dashboard, history is stored and forwarded even when the list is empty.
        this.transactionModel = history;

        if (cardDataCallback != null) {
            cardDataCallback.callbackHistoryList(history);
        }
    }

    @Override
    public void failureConfigTopup(@NotNull ResponseModel responseModel) {

    }

    @Override
    public void failureTopup(@NotNull ResponseModel responseModel) {

    }

    @Override
    public void failureTransactionHistory(@NotNull ResponseModel responseModel) {

    }

    public void onFlipCard(InfoCardWalletModel infoCardWallet) {
        // isBarcode becomes false only for a non-null wallet whose code_format equals "qr"
        // ignoring case. A null wallet or any other format gives a barcode.
        isBarcode = !(ValidateUtils.notEmptyOrNull(infoCardWallet)
                && (ValidateUtils.notEmptyOrNull(infoCardWallet.getCode_format())
                && (infoCardWallet.getCode_format().toLowerCase().equals("qr"))));

        // The flip animation and callbackFlipCode happen only when the front is showing. A repeat
        // call while on the back just redraws the code and restarts the timer.
        if (!isFlipCard) {
            AnimationFactory.flipTransition(binding.viewFlipper, AnimationFactory.FlipDirection.LEFT_RIGHT);
            isFlipCard = true;

            if (cardActionCallback != null) {
                cardActionCallback.callbackFlipCode();
            }
        }

        // A null wallet shows a null code with a 0-second countdown.
        onSetCardShowCode(infoCardWallet != null ? infoCardWallet.getCode() : null,
                infoCardWallet != null ? infoCardWallet.getExpirein() : 0);
    }

    private void onSetCardShowCode(String code, int expirein) {
        ScreenBrightnessUtil.openDialog(mActivity);
        isTimeOut = false;
        binding.contentBackCard.contentShowTime.setVisibility(View.VISIBLE);
        ViewUtils.visible(binding.contentBackCard.imgBarcode);
        binding.contentBackCard.contentShowCode.setVisibility(View.VISIBLE);
        binding.contentBackCard.contentCodeSwitch.setVisibility(View.VISIBLE);
        binding.contentBackCard.contentShowTimeOut.setVisibility(View.GONE);

        // The first render follows isBarcode as computed by onFlipCard.
        onSetBitmapCode(isBarcode ? "CODE_128" : "QR_CODE", code);

        binding.contentBackCard.textViewCode.setSpacing(5);
        binding.contentBackCard.textViewCode.setText(code);

        binding.textViewCheckStatus.setVisibility(View.GONE);
        // OR-ing the underline flag keeps the view's existing paint flags.
        binding.textViewCheckStatus.setPaintFlags(binding.textViewCheckStatus.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Each call replaces this listener. The lambda captures this call's code, so toggling
        // re-renders the same value in the other format.
        binding.contentBackCard.contentCodeSwitch.setOnClickListener(view -> {
            if (isBarcode) {
                isBarcode = false;
                onSetBitmapCode("QR_CODE", code);
            } else {
                isBarcode = true;
                onSetBitmapCode("CODE_128", code);
            }
        });

        binding.textViewCheckStatus.setOnClickListener(view -> {

        });

        // Cancelling the timer before flipping keeps onFinish from masking the code after the user
        // has returned to the front. setCardInfo then resets isFlipCard.
        binding.contentBackCard.contentCardCode.setOnClickListener(view -> {
            cancelTimer();
            AnimationFactory.flipTransition(binding.viewFlipper, AnimationFactory.FlipDirection.LEFT_RIGHT);
            setCardInfo();

            if (cardActionCallback != null) {
                cardActionCallback.callbackFlipCard();
            }
        });

        // Any earlier countdown is cancelled first, so only one timer updates textViewTimeLeft.
        // expirein is in seconds.
        cancelTimer();
        countDownTimer(expirein);
    }

    /**
     * Runs when the countdown ends: it hides the code image and replaces the text with a fixed
     * mask, while leaving the switch visible.
     */
    private void onSetCardCodeExpire() {
        isTimeOut = true;
        // Clearing FLAG_SECURE on the activity window lets the screen be captured again.
        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);

        binding.contentBackCard.contentShowTime.setVisibility(View.GONE);
        binding.contentBackCard.contentShowCode.setVisibility(View.VISIBLE);
        binding.contentBackCard.contentCodeSwitch.setVisibility(View.VISIBLE);
        binding.contentBackCard.contentShowTimeOut.setVisibility(View.VISIBLE);

        ViewUtils.gone(binding.contentBackCard.imgBarcode);
        binding.contentBackCard.textViewCode.setText("XXXXXX");
    }

    /**
     * Does nothing for member cards, because historyPresenter is only created for other card
     * types.
     */
    public void refreshHistory() {
        if (historyPresenter != null) {
            historyPresenter.callServiceTransactionHistory("https://pay.example/",
                    ValidateUtils.value(card.getCardId()),
                    UserPref.Get.tokenWallet(),
                    "");
        }
    }

    /**
     * Flips back to the front without checking isFlipCard, redraws the front and notifies the
     * action callback.
     */
    public void onFlipCardDefault() {
        AnimationFactory.flipTransition(binding.viewFlipper, AnimationFactory.FlipDirection.LEFT_RIGHT);
        setCardInfo();

        if (cardActionCallback != null) {
            cardActionCallback.callbackFlipCard();
        }
    }

    private void onSetBitmapCode(String type, String code) {
        try {
            // QRCodeEncoder needs an Intent that contains the data
            Intent intent = ConvertBitmapCode.genIntentForXZing(type, code, binding.contentBackCard.imgBarcode);

            QRCodeEncoder qrCodeEncoder = new QRCodeEncoder(mActivity, intent, 500, false);
            try {
                Bitmap bitmap = qrCodeEncoder.encodeAsBitmap();
                // 10 dp is converted to pixels and used as bottom padding only for CODE_128. The
                // switch icon always shows the other format, so a QR code shows the barcode icon.
                int dp = ScreenUtils.dip2px(mActivity, 10f);
                if (type.equals("QR_CODE")) {
                    binding.contentBackCard.imgBarcode.setPadding(0, 0, 0, 0);
                    Glide.with(mActivity)
                            .load(R.drawable.ic_barcode_wallet)
                            .into(binding.contentBackCard.imgCodeSwitch);
                } else {
                    binding.contentBackCard.imgBarcode.setPadding(0, 0, 0, dp);
                    Glide.with(mActivity)
                            .load(R.drawable.ic_qrcode_wallet)
                            .into(binding.contentBackCard.imgCodeSwitch);
                }

                binding.contentBackCard.imgBarcode.setImageBitmap(bitmap);

            } catch (WriterException e) {
                Logg.e("ZXING, (WriterException):" + e.getMessage());
            }


        } catch (Exception e) {
            Logg.e("ZXING, (Exception):" + e.getMessage());
        }
    }

    /**
     * min is taken as seconds: the timer runs min * 1000 ms and ticks every second.
     */
    protected void countDownTimer(long min) {
        gCountDownTimer = new CountDownTimer(min * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                try {
                    // Ticks stop once the activity is gone or finishing, so views are not touched
                    // after it leaves.
                    if (mActivity == null) {
                        cancelTimer();
                        return;
                    } else if (mActivity.isFinishing()) {
                        cancelTimer();
                        return;
                    } else {
                        // Minutes and remaining seconds are computed from the milliseconds left.
                        // For 90000 ms, minutes is 1 and seconds is 90 - 60 = 30, giving "1 min 30
                        // sec".
                        binding.contentBackCard.textViewTimeLeft.setText(String.format("%d " + getString(R.string.wallet_min) + " %d " + getString(R.string.wallet_sec),
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));

                    }
                } catch (Exception e) {
                    Logg.w("Exception:= " + e);
                }
            }

            @Override
            public void onFinish() {
                try {
                    if (mActivity == null) {
                        cancelTimer();
                        return;
                    } else if (mActivity.isFinishing()) {
                        cancelTimer();
                        return;
                    } else {
                        // The zero time is written here explicitly before the code is masked,
                        // since the last tick may still show a second or more.
                        binding.contentBackCard.textViewTimeLeft.setText("0 " + getString(R.string.wallet_min) + " 0 " + getString(R.string.wallet_sec));
                        onSetCardCodeExpire();
                    }
                } catch (Exception e) {
                    Logg.w("Exception:= " + e);
                }
            }
        }.start();
    }

    protected void cancelTimer() {
        if (gCountDownTimer != null) {
            gCountDownTimer.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling here keeps a pending tick or finish from reaching the binding after the view
        // is gone.
        cancelTimer();
        super.onDestroyView();
    }

    /**
     * The callback may stay null: every use checks for null before calling it.
     */
    public void setCallback(CardDataCallback cardDataCallback) {
        this.cardDataCallback = cardDataCallback;
    }

    public void onFlip(CardActionCallback cardActionCallback) {
        this.cardActionCallback = cardActionCallback;
    }

    /**
     * Receives each list as soon as its presenter delivers it. Lists that arrived earlier can
     * still be read through the getters.
     */
    public interface CardDataCallback {
        void callbackMarketList(ArrayList<MarketPlaceListModel> marketList);

        void callbackDashboardList(ArrayList<DashboardModel> dashboardList);

        void callbackTopUpList(ArrayList<TopupConfigModel.Topupconfig> topupconfigs);

        void callbackHistoryList(ArrayList<PaymentTransactionModel.History> history);
    }

    /**
     * callbackFlipCode fires when the card first turns to the code side, and callbackFlipCard
     * fires whenever it returns to the front.
     */
    public interface CardActionCallback {
        void callbackFlipCode();

        void callbackFlipCard();
    }
}
