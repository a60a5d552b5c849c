/*
 * Shows the detail screen for one marketplace item. Each createIntent overload packs the item as
 * JSON under "market", sometimes with an auto-redeem flag or wallet card and redeem-media extras,
 * and extra() reads them back. createLayout runs init, which sets up the presenter, toolbar, flow
 * layout and push subscription, and on a fresh start asks the presenter for details. The presenter
 * answers through successDetail, which shows or refreshes one content fragment, or through
 * failureDetail. Across recreation the flags go into the bundle and the model into Pref, and
 * restoreInstanceState re-finds the fragment and repeats the request only if a load was still
 * running.
 */
package com.samsung.privilege.ui.market_detail.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.pelleren.libs.kt_lang.card.create_card.MarketDetailMVP;
import com.pelleren.libs.kt_lang.card.create_card.MarketDetailPresenter;
import com.pelleren.libs.models.gcm.MessageGCM;
import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel;
import com.pelleren.libs.models.market_place.market_list.MarketPlaceListModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.redeem.ErrorAction;
import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.DeviceUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.google.gson.Gson;
import com.samsung.privilege.App;
import com.samsung.privilege.Constant;
import com.samsung.privilege.R;
import com.samsung.privilege.base.BaseActivity;
import com.samsung.privilege.databinding.ActivityMarketDetailBinding;
import com.samsung.privilege.di.component.ActivityComponent;
import com.samsung.privilege.mvp.MainSubscription;
import com.samsung.privilege.ui.main_login.activity.LoginActivity;
import com.samsung.privilege.ui.market_detail.fragment.MarketDetailAdsFragment;
import com.samsung.privilege.ui.market_detail.fragment.MarketDetailFragment;
import com.samsung.privilege.utils.EDHelper;
import com.samsung.privilege.utils.FlowLayoutUtils;
import com.samsung.privilege.utils.Pref;
import com.samsung.privilege.utils.ResumeUtils;
import com.samsung.privilege.utils.ToolbarDetailUtils;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MarketDetailActivity extends BaseActivity implements MarketDetailMVP.View {

    //region =========================== KEY ===========================
    public static final String KEY_WALLET_CARD_ID = "KEY_WALLET_CARD_ID";
    /**
     * Intent and saved-state keys for the wallet card ID and redeem media type; both values go
     * unchanged to the presenter and to the regular detail fragment.
     */
    public static final String KEY_WALLET_REDEEM_MEDIA = "KEY_WALLET_REDEEM_MEDIA";
    //endregion

    //region =========================== Creator ===========================

    /* TODO ----------- data from MarketPlaceListModel <ByModelClass> ----------- */
    public static Intent createIntent(Context ctx, MarketPlaceListModel variable) {
        // The whole list model is serialized, but extra() parses it as MarketPlaceDetailModel, so
        // Gson keeps only the fields whose JSON names the detail model also has.
        Intent intent = new Intent(ctx, MarketDetailActivity.class);
        Bundle extras = new Bundle();
        extras.putString("market", new Gson().toJson(variable));
        intent.putExtras(extras);
        return intent;
    }

    /* TODO ----------- data from String MarketID <ByMarketID> ----------- */
    public static Intent createIntent(Context ctx, String market) {
        Intent intent = new Intent(ctx, MarketDetailActivity.class);
        Bundle extras = new Bundle();
        // Only the ID is set, so until successDetail stores the server's model, the screen's model
        // carries just an ID and no name.
        MarketPlaceListModel markInner = new MarketPlaceListModel();
        markInner.setID(market);
        extras.putString("market", new Gson().toJson(markInner));
        intent.putExtras(extras);
        return intent;
    }

    public static Intent createIntent(Context ctx, String market, boolean isAutoRedeem) {
        Intent intent = new Intent(ctx, MarketDetailActivity.class);
        Bundle extras = new Bundle();
        MarketPlaceListModel markInner = new MarketPlaceListModel();
        markInner.setID(market);
        extras.putString("market", new Gson().toJson(markInner));
        // When true, callService uses the presenter's no-cache request variant.
        extras.putBoolean("isAutoRedeem", isAutoRedeem);
        intent.putExtras(extras);
        return intent;
    }

    public static Intent createIntent(Context ctx, String market, String card_id, String redeem_media) {
        Intent intent = new Intent(ctx, MarketDetailActivity.class);
        Bundle extras = new Bundle();
        MarketPlaceListModel markInner = new MarketPlaceListModel();
        markInner.setID(market);
        extras.putString("market", new Gson().toJson(markInner));
        extras.putString(KEY_WALLET_CARD_ID, ValidateUtils.value(card_id));
        extras.putString(KEY_WALLET_REDEEM_MEDIA, ValidateUtils.value(redeem_media));
        intent.putExtras(extras);
        return intent;
    }

    //endregion

    private Subscription mainSubscription;
    /**
     * Created in init and destroyed in onDestroy, so init must run before callService or onDestroy
     * use it.
     */
    private MarketDetailMVP.Presenter presenter;

    @Inject
    Gson gson;
    @Inject
    Dialog progress;
    @Inject
    FlowLayoutUtils flowLayoutUtils;

    private ActivityMarketDetailBinding binding;
    private ToolbarDetailUtils toolbarDetailUtils;


    /**
     * Starts as the model parsed from the intent, is replaced by the server result in
     * successDetail, and its ID is sent with every detail request.
     */
    private MarketPlaceDetailModel market;
    /**
     * The one content fragment, either MarketDetailFragment or MarketDetailAdsFragment; null until
     * the first successful load, or re-found from the fragment manager after recreation.
     */
    private Fragment fragment;
    private boolean isAutoRedeem = false;
    /**
     * Set from the intent in extra() and, on restore, from the saved bundle with "" as the
     * default.
     */
    private String cardId = "", typeRedeemMedia = "";

    @Override
    public void inject(ActivityComponent injector) {
        injector.inject(this);
    }

    @Override
    public void extra() {
        // Every createIntent overload puts a "market" extra, so intents built through them always
        // carry an extras bundle here.
        market = gson.fromJson(getIntent().getExtras().getString("market"), MarketPlaceDetailModel.class);
        isAutoRedeem = getIntent().getExtras().getBoolean("isAutoRedeem", false);
        cardId = getIntent().getExtras().getString(KEY_WALLET_CARD_ID);
        typeRedeemMedia = getIntent().getExtras().getString(KEY_WALLET_REDEEM_MEDIA);

    }

    @Override
    public int getLayoutResource() {
        // Creating the binding here makes it available to createLayout and init, which use its
        // toolbar and flow layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_market_detail);
        return useBinding;
    }

    @Override
    public void savedInstanceState(Bundle bundle) {
        // The model goes to Pref rather than into the bundle; restoreInstanceState reads it back
        // from there.
        Pref.save.market_detail(market);
        // Records whether the flow layout was still showing progress, so the restore can repeat
        // the interrupted request.
        bundle.putBoolean("isLoadingFlow", binding.flowLayout.isProgress());
        bundle.putBoolean("isAutoRedeem", isAutoRedeem);
        bundle.putString(KEY_WALLET_CARD_ID, cardId);
        bundle.putString(KEY_WALLET_REDEEM_MEDIA, typeRedeemMedia);
    }

    @Override
    public void restoreInstanceState(Bundle bundle) {
        if (bundle != null) {
            isAutoRedeem = bundle.getBoolean("isAutoRedeem", false);
            cardId = bundle.getString(KEY_WALLET_CARD_ID, "");
            typeRedeemMedia = bundle.getString(KEY_WALLET_REDEEM_MEDIA, "");

            try {
                // A failed read is only logged, and market keeps whatever value it already had.
                market = Pref.restore.market_detail();
            } catch (Exception e) {
                Logg.e("Exception:= " + e);
            }

            // Fragments survive recreation in the fragment manager, so the reference is looked up
            // again; if several match, the last one in the list is kept.
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f instanceof MarketDetailFragment || f instanceof MarketDetailAdsFragment) {
                    fragment = f;
                }
            }

            if (ValidateUtils.notEmptyOrNull(market)) {
                // A load cut off by recreation is restarted with the saved auto-redeem flag;
                // otherwise the flow layout goes straight to its content state.
                if (bundle.getBoolean("isLoadingFlow", false)) {
                    flowLayoutUtils.progress();
                    callService(isAutoRedeem);
                } else {
                    if (ValidateUtils.notEmptyOrNull(market)) {
                        flowLayoutUtils.content();
                    } else {
                        flowLayoutUtils.empty();
                    }
                }
            } else {
                flowLayoutUtils.empty();
            }
        }
    }

    @Override
    public void createLayout(Bundle savedInstanceState) {
        init();
        // The service is called here only on a fresh start. After recreation, the state comes from
        // restoreInstanceState(), which calls it again if a load was running.
        if (savedInstanceState == null) {
            callService(isAutoRedeem);
        }
        setSupportActionBar(binding.toolbarMain.toolbar);
    }

    public void init() {
        // The presenter reports back to this activity through the MarketDetailMVP.View callbacks
        // below.
        presenter = new MarketDetailPresenter(mActivity);
        presenter.initView(this);
        presenter.deviceAppId(Constant.getAppFacebookId(mActivity)); // for set app id to device

        toolbarDetailUtils = new ToolbarDetailUtils(this, binding.toolbarMain);
        setSupportActionBar(binding.toolbarMain.toolbar);
        setToolbarShowHome();

        flowLayoutUtils.init(binding.flowLayout, true);
        // Progress stays visible until successDetail switches to content or failureDetail switches
        // to the empty state.
        flowLayoutUtils.progress();

        // The bus is subscribed on the io scheduler and observed on the main thread, so the
        // fragment call below runs on the UI thread; onDestroy unsubscribes.
        mainSubscription = MainSubscription.getInstance()
                .getMonitorView()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action -> {
                    if (action instanceof MessageGCM) {
                        // Only "otp" messages are handled, and only while the regular detail
                        // fragment is present; the alert text is handed to onRedeemTrack after a
                        // DeleyUtils delay of 2.0.
                        if (((MessageGCM) action).type.equals("otp")) {
                            if (fragment != null)
                                if (fragment instanceof MarketDetailFragment) {
                                    DeleyUtils.handler(() ->
                                            ((MarketDetailFragment) fragment).onRedeemTrack(ValidateUtils.value(((MessageGCM) action).alert)), 2.0);
                                }
                        }
                    }
                });
    }

    public void setup() {
        // Without a stored tokenBuzz the basket is hidden, and the basket is then refreshed
        // through the toolbar helper.
        if (ValidateUtils.emptyOrNull(UserPref.Get.tokenBuzz())) {
            ViewUtils.gone(binding.toolbarMain.layoutBasket);
        }
        toolbarDetailUtils.setBasket(true);
    }

    public ToolbarDetailUtils getToolbarDetailUtils() {
        return toolbarDetailUtils;
    }

    /**
     * Storing the flag first keeps it in line with what savedInstanceState writes and what the
     * fragments receive. The item ID is passed through EDHelper.ecd and sent with the card ID and
     * redeem media.
     */
    public void callService(boolean res) {
        isAutoRedeem = res;
        if (isAutoRedeem) {
            presenter.callServiceDetailRelateWithOutCacheWithRedeemMedia("https://api.example/modules/app/", EDHelper.ecd(ValidateUtils.value(market.getID())), cardId, typeRedeemMedia);
        } else {
            presenter.callServiceDetailRelateWithRedeemMedia("https://api.example/modules/app/", EDHelper.ecd(ValidateUtils.value(market.getID())), cardId, typeRedeemMedia);
        }
    }

    @Override
    public void successDetail(@NotNull ResponseModel data, @NotNull MarketPlaceDetailModel market) {
        // Stored before the fragment work, so a later save or failure sees the loaded model.
        this.market = market;

        flowLayoutUtils.content();

        if (fragment != null) {
            // Types "5" and "6" use the ads fragment and all other types use the regular detail
            // fragment. An existing fragment is refreshed in place through setupView rather than
            // replaced.
            if (market.getType().equals("5") || market.getType().equals("6")) {
                ((MarketDetailAdsFragment) fragment).setupView(market, isAutoRedeem);
            } else {
                ((MarketDetailFragment) fragment).setupView(market, isAutoRedeem, cardId, typeRedeemMedia);
                // The basket shows only when a tokenBuzz is stored and the item's agency ID
                // differs from Constant.getSponsorId; ads-type items leave the basket unchanged.
                if (ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz()) && !market.getAgencyID().equals(Constant.getSponsorId(mActivity))) {
                    ViewUtils.visible(binding.toolbarMain.layoutBasket);
                } else {
                    ViewUtils.gone(binding.toolbarMain.layoutBasket);
                }
            }
        } else {
            if (market.getType().equals("5") || market.getType().equals("6")) {
                fragment = MarketDetailAdsFragment.newInstance(market, isAutoRedeem);
                replaceFragment(fragment);
            } else {
                fragment = MarketDetailFragment.newInstance(market, isAutoRedeem, cardId, typeRedeemMedia);
                replaceFragment(fragment);

                if (ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz()) && !market.getAgencyID().equals(Constant.getSponsorId(mActivity))) {
                    ViewUtils.visible(binding.toolbarMain.layoutBasket);
                } else {
                    ViewUtils.gone(binding.toolbarMain.layoutBasket);
                }
            }
        }

        // Records a viewed-content event with the item's mapped type, name, ID, currency and unit
        // price.
        App.Companion.logViewedContentEvent(mActivity, App.Companion.getContentType(market.getType()), market.getName(), market.getID(), App.Companion.getCurrency(), market.getPricePerUnit());
    }

    @Override
    public void failureDetail(@NotNull ResponseModel data) {
        // The empty error state replaces the screen only when the model has no name yet. For
        // example, an ID-only model from createIntent has no name, so a first-load failure shows
        // the error image and text, while a failed reload after a successful one keeps the
        // content.
        if (ValidateUtils.emptyOrNull(market.getName())) {
            flowLayoutUtils.empty();
            flowLayoutUtils.setImage(R.drawable.ic_error_error_state);
            flowLayoutUtils.setText(getString(R.string.text_empty));
        }
        // ErrorAction.build runs on every failure, but its message is used here only by the
        // force-logout dialog.
        String msg = ErrorAction.build(mActivity, data.getResult());

        /*force logout*/
        if (data.getCode() == 409) {
            // A 409 forces logout only for error IDs "1905" and "2076"; other 409s and other codes
            // do nothing more here.
            if (data.getError().getError().getId().equals("1905") || data.getError().getError().getId().equals("2076")) {
                ResumeUtils.showDialogForceLogout(mActivity, msg);
            }
        }
    }

    /**
     * These three presenter callbacks do nothing, and load state is shown through flowLayoutUtils
     * instead.
     */
    @Override
    public void alertInternet() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View v = getCurrentFocus();
        // Hides the keyboard when a touch moves or lifts outside the focused EditText; editors
        // whose class name starts with "android.webkit." are skipped.
        if (v != null && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) && v instanceof EditText && !v.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            v.getLocationOnScreen(scrcoords);
            // Moves the raw screen point into the view's parent coordinates. For raw x 300, view
            // screen x 100 and left 40, x is 240, which is outside only if the view's right edge
            // is below 240.
            float x = event.getRawX() + v.getLeft() - scrcoords[0];
            float y = event.getRawY() + v.getTop() - scrcoords[1];

            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom()) {
                ViewUtils.hideKeyboard(this);
            }
        }
        // The event is always passed on, so the touch still reaches its target.
        return super.dispatchTouchEvent(event);
    }

    /*utils*/

    public void showProgressDialog() {
        // The injected dialog is shown and dismissed only on explicit calls; nothing in this
        // activity dismisses it on its own.
        progress.show();
    }

    public void hideProgressDialog() {
        progress.dismiss();
    }

    public void loginApp(int requestCode) {
        // Starts login for a result only when DeviceUtils.isSamsung() returns true; otherwise the
        // call does nothing.
        if (DeviceUtils.isSamsung()) {
            startActivityForResult(LoginActivity.createIntent(mActivity, true), requestCode);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both objects come from init, so presenter and subscription must have been created by
        // then.
        presenter.destroy();
        mainSubscription.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the cart callback acts, refreshing the basket on each resume.
        ResumeUtils.execute(this, false, new ResumeUtils.CallbackCount() {
            @Override
            public void dashboard(boolean showAlertRegisterWholePrivilege) {

            }

            @Override
            public void profile() {

            }

            @Override
            public void point() {

            }

            @Override
            public void cart() {
                toolbarDetailUtils.setBasket(true);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful result for request code 102 or 103, the regular detail fragment's
        // redeem or like action runs. All other results go to callbackManager when it is set.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            if (fragment != null) {
                if (fragment instanceof MarketDetailFragment) {
                    ((MarketDetailFragment) fragment).onClickRedeem();
                }
            }
        } else if (requestCode == 103 && resultCode == RESULT_OK) {
            if (fragment != null) {
                if (fragment instanceof MarketDetailFragment) {
                    ((MarketDetailFragment) fragment).onClickLike();
                }
            }
        } else {
            if (callbackManager != null) {
                callbackManager.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
