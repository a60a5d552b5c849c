/*
 * Shows one tab of the user's purchase history, chosen by the integer `type` argument, and handles
 * what happens when an entry is tapped. `PurchaseViewPresenter` loads the list in pages and calls
 * back into this fragment, which keeps `purchases`, the presenter and the adapter in step and
 * switches the `FlowLayout` between its progress, content and empty states. Tapping an entry opens
 * a web view with a URL filled in from the purchase, or hands the item to the presenter. The three
 * injected presenters run the use-code, winner and app-install verification requests. Their
 * results come back through the view callbacks here, and the shared `progress` dialog covers the
 * requests that are in flight.
 */
package com.samsung.privilege.ui.purchase_history.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evtevan.flowlayout.FlowLayout;
import com.pelleren.bzbslibs.mvp.view.purchase.PurchaseViewMVP;
import com.pelleren.bzbslibs.mvp.view.purchase.PurchaseViewPresenter;
import com.pelleren.libs.kt_lang.card.create_card.PurchaseUsedMVP;
import com.pelleren.libs.kt_lang.card.create_card.PurchaseVerifySubmitMVP;
import com.pelleren.libs.kt_lang.card.create_card.PurchaseWinnerMVP;
import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel;
import com.pelleren.libs.models.purchase.InstallAppModel;
import com.pelleren.libs.models.purchase.PostWinnerModel;
import com.pelleren.libs.models.purchase.PurchaseModel;
import com.pelleren.libs.models.redeem.ConfirmOnDialogRedeemModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.redeem.ErrorAction;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.samsung.privilege.Constant;
import com.samsung.privilege.R;
import com.samsung.privilege.base.BaseFragment;
import com.samsung.privilege.databinding.FragmentHistoryPurchaseBinding;
import com.samsung.privilege.di.component.FragmentComponent;
import com.samsung.privilege.ui.dialog.DialogApp;
import com.samsung.privilege.ui.dialog.DialogConditionApp;
import com.samsung.privilege.ui.dialog.DialogShowCodeApp;
import com.samsung.privilege.ui.market_detail.mvp.presenter.PresenterUiMarketDetailImp;
import com.samsung.privilege.ui.purchase_history.adapter.HistoryEarnAndPurchaseAdapter;
import com.samsung.privilege.ui.web_view.activity.WebViewActivity;
import com.samsung.privilege.utils.FlowLayoutUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * Acts as the view for four presenters at once, so several callbacks are left empty where this tab
 * has nothing to show.
 */
public class HistoryEarnAndPurchaseFragment extends BaseFragment implements PurchaseViewMVP.PurchaseView, PurchaseUsedMVP.View, PurchaseWinnerMVP.View, PurchaseVerifySubmitMVP.View {

    /**
     * One modal dialog shared by the purchase-used and verify requests: each request shows it, and
     * its success or failure callback dismisses it.
     */
    @Inject Dialog                      progress;
    @Inject FlowLayoutUtils             flowLayoutUtils;
    @Inject DialogApp                   dialogApp;
    @Inject PurchaseUsedMVP.Presenter   purchaseUsedPresenter;
    /**
     * Not injected: `init` builds it with the activity and this view, so it is null until `init`
     * has run.
     */
    PurchaseViewMVP.PurchasePresenter   purchaseViewPresenter;
    @Inject PurchaseWinnerMVP.Presenter purchaseWinnerPresenter;
    @Inject PurchaseVerifySubmitMVP.Presenter purchaseVerifySubmitPresenter;

    private FragmentHistoryPurchaseBinding binding;
    private HistoryEarnAndPurchaseAdapter           adapter;
    private LinearLayoutManager         layoutManager;

    /**
     * Holds the same list the adapter shows, so the click listener can read the tapped purchase by
     * adapter position; every success callback replaces it and passes it to the adapter.
     */
    private ArrayList<PurchaseModel>    purchases;
    /**
     * Set once by `callServiceSelect` to stop a second initial load, and saved across recreation
     * so the list is restored only when a load was actually started.
     */
    private boolean isUpdate;
    /**
     * Service key sent with every refresh and load-more call; it is set from `type` in
     * `createLayout`.
     */
    private String config;
    private int type;
    DialogShowCodeApp showCodeApp;

    /**
     * Stores the tab type in the arguments so `arg` can read it back when the system recreates the
     * fragment.
     */
    public static HistoryEarnAndPurchaseFragment newInstance(int type) {
        HistoryEarnAndPurchaseFragment fragment = new HistoryEarnAndPurchaseFragment();
        Bundle arg = new Bundle();
        arg.putInt("type", type);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public void arg() {
        type = getArguments().getInt("type");
    }

    @Override
    public int getLayoutResource() {
        return useBinding;
    }

    @Override
    public View getLayoutBinding(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_history_purchase, container, false);
        return binding.getRoot();
    }

    @Override
    public void savedInstanceState(@NonNull Bundle outState) {
        outState.putInt("type", type);
        outState.putString("config", config);
        outState.putBoolean("isUpdate", isUpdate);
        outState.putBoolean("isLoaded", adapter.isLoaded());
        // The list is stored as a JSON string, and `restoreInstanceState` parses it back with
        // Gson. The layout manager state and the presenter page are saved with it so scrolling and
        // paging resume where they stopped.
        outState.putString("purchases", new Gson().toJson(purchases));
        outState.putParcelable("KeyForLayoutManagerState", layoutManager.onSaveInstanceState());
        outState.putBoolean("isLoadingFlow", binding.flowLayout.isProgress());
        outState.putBoolean("isLoadingRefresh", binding.swipeRefresh.isRefreshing());
        outState.putInt("page", purchaseViewPresenter.getPage());
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
        // Reads `adapter`, `binding`, `flowLayoutUtils` and the presenter, so it relies on `init`
        // having created them first.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type");
            config = savedInstanceState.getString("config");
            isUpdate = savedInstanceState.getBoolean("isUpdate", false);
            adapter.setLoaded(savedInstanceState.getBoolean("isLoaded"));

            // The list is rebuilt only if a load had been started. A parse failure is only logged
            // and leaves `purchases` as it was, and the size check below then sends a null list to
            // the empty state.
            if (isUpdate && ValidateUtils.notEmptyOrNull(savedInstanceState.getString("purchases"))) {
                try {
                    Gson gson = new Gson();
                    purchases = gson.fromJson(savedInstanceState.getString("purchases"), new TypeToken<ArrayList<PurchaseModel>>(){}.getType());
                } catch (Exception e) {
                    Logg.e("PurchaseModel Exception:= " + e);
                }

                if(savedInstanceState.getBoolean("isLoadingRefresh", false))
                    binding.swipeRefresh.setRefreshing(true);

                // If the first load was still running, only the spinner comes back. The list and
                // page are not rebuilt in that case, because the pending presenter callback is
                // expected to fill them in.
                if(savedInstanceState.getBoolean("isLoadingFlow", false)) {
                    binding.flowLayout.setMode(FlowLayout.MODE.PROGRESS);
                } else {
                    if(ValidateUtils.sizeOf(purchases) > 0) {
                        purchaseViewPresenter.setPurchase(purchases);
                        purchaseViewPresenter.setPage(savedInstanceState.getInt("page", 0));
                        flowLayoutUtils.content();
                        adapter.setData(purchases);
                        Parcelable listState = savedInstanceState.getParcelable("KeyForLayoutManagerState");
                        layoutManager.onRestoreInstanceState(listState);
                    } else {
                        flowLayoutUtils.empty();
                        flowLayoutUtils.setImage(R.drawable.ic_error_error_state);
                        flowLayoutUtils.setText(getString(R.string.text_empty));
                    }
                }
            }
        }
    }

    @Override
    protected void createLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        // `init` must come first, because `setup` attaches listeners to the adapter and uses the
        // presenter that `init` creates.
        init();
        setup();

        // Chooses the service key per tab. Only type 0 starts a list load here, and type 1 asks
        // for the app-install campaigns. Types 2 and 3 only set the key, so their list loads on a
        // pull-to-refresh or a retry.
        switch (type) {
            case 0:
                config = "purchase_get";
                callServiceSelect();
                break;
            case 1:
                config = "purchase";
                // Its result arrives in `responsePurchaseAppInstall`, which checks each returned
                // app against the installed packages.
                purchaseVerifySubmitPresenter.callServicePurchaseAppInstall("https://api.service.example/", UserPref.Get.tokenBuzz());
                break;
            case 2:
                config = "purchase_used";
                break;
            case 3:
                config = "purchase_not_use";
                break;
            default:
                config = "purchase";
                break;
        }
    }

    public void init() {
        // The adapter gets the tab type, so each tab can lay out its rows differently.
        adapter = new HistoryEarnAndPurchaseAdapter(type);
        layoutManager = new LinearLayoutManager(mActivity);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(false);
        binding.recyclerView.setAdapter(adapter);

        // Each presenter gets this view and the same app id from `Constant` before any request can
        // run.
        purchaseUsedPresenter.initView(this);
        purchaseUsedPresenter.deviceAppId(Constant.getAppFacebookId(mActivity));

        purchaseWinnerPresenter.initView(this);
        purchaseWinnerPresenter.deviceAppId(Constant.getAppFacebookId(mActivity));

        purchaseVerifySubmitPresenter.initView(this);
        purchaseVerifySubmitPresenter.deviceAppId(Constant.getAppFacebookId(mActivity));

        purchaseViewPresenter = new PurchaseViewPresenter(mActivity, this);
        // Starts in the progress state, which stays until a success, failure or no-internet
        // callback replaces it.
        flowLayoutUtils.init(binding.flowLayout, true);
        flowLayoutUtils.progress();
    }

    public void setup() {
        binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(mActivity, R.color.refresh_arrow));
        binding.swipeRefresh.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(mActivity, R.color.refresh_background));
        // A manual refresh first calls `adapter.setLoaded()`, the same call a full load-more page
        // triggers, and then reloads from the first page with the current key.
        binding.swipeRefresh.setOnRefreshListener(() -> {
            adapter.setLoaded();
            binding.swipeRefresh.setRefreshing(true);
            purchaseViewPresenter.loadRefresh("https://api.service.example/", config);
        });

        // The adapter calls back when the list scrolls near its end, and the presenter fetches the
        // next page for the same key.
        adapter.setOnLoadMoreListener(() -> purchaseViewPresenter.loadMore("https://api.service.example/", config), binding.recyclerView);
        adapter.setOnClickItemListener((view, position, purchase) -> {
            // Does nothing until a list has loaded. The purchase is read from `purchases` by
            // position, not from the adapter's `purchase` argument.
            if (purchases != null && ValidateUtils.sizeOf(purchases) > 0) {
                // First branch: a type 8 item whose display mode is "web" (compared in lower case)
                // and whose privilege message names one of two providers. Here the message itself
                // is the URL template.
                if(purchases.get(position).getType() == 8 &&
                        ValidateUtils.value(purchases.get(position).getInterfaceDisplay()).toLowerCase().equals("web") &&
                        (ValidateUtils.value(purchases.get(position).getPrivilegeMessage()).toLowerCase().contains("garena") ||
                                ValidateUtils.value(purchases.get(position).getPrivilegeMessage()).toLowerCase().contains("truemoney"))) {

                    // A null expiry or one of zero or more counts as still valid. A negative
                    // expiry matches this branch but opens nothing.
                    if(purchases.get(position).getExpireIn() == null || purchases.get(position).getExpireIn() >= 0) {

                        // Fills the placeholders `<campaign_id>`, `<token>`, `<serial>` and
                        // `<locale>` by plain text replacement. A missing campaign id or serial
                        // becomes the value that `ValidateUtils.value` returns.
                        String uri = ValidateUtils.value(purchases.get(position).getPrivilegeMessage());
                        uri = uri.replace("<campaign_id>", ValidateUtils.value(purchases.get(position).getID()));
                        uri = uri.replace("<token>", UserPref.Get.tokenBuzzBuyPoint());
                        uri = uri.replace("<serial>", ValidateUtils.value(purchases.get(position).getSerial()));
                        uri = uri.replace("<locale>", UserPref.Get.locale());
                        mActivity.startActivity(WebViewActivity.createIntent(mActivity, uri, ""));
                    }

                } else if(ValidateUtils.value(purchases.get(position).getInterfaceDisplay()).toLowerCase().equals("web") || ValidateUtils.value(purchases.get(position).getWebsite()).contains("linesticker")) {
                    // Any other item with display mode "web", or whose website contains the
                    // sticker marker, opens the URL built by `openWebsite` in a type 8 web view
                    // with its own header.
                    String webWithQuery = openWebsite(purchases.get(position));
                    mActivity.startActivity(WebViewActivity.createIntent(mActivity, webWithQuery, null, mActivity.getString(R.string.header_web_type_8_web), PresenterUiMarketDetailImp.WebType.Type8Web));
                } else if (purchases.get(position).getType() == 8 && ValidateUtils.value(purchases.get(position).getInterfaceDisplay()).toLowerCase().equals("web")
                        && ValidateUtils.value(purchases.get(position).getWebsite()).contains("wondd?campaign_id")) {
                    // nothing to open for this item
                } else {
                    // Everything else goes to the presenter with the logistics status base URL.
                    // The presenter may then call back `showDialogConfirmUsed`,
                    // `openDialogInstall` or the purchase service methods.
                    purchaseViewPresenter.clickItem(position, "https://misc.service.example/logistic/status.html?code=", false);
                }
            }
        });

        // The retry button on the empty or error state shows the spinner again and reloads the
        // first page.
        flowLayoutUtils.retryCallback(() -> {
            flowLayoutUtils.progress();
            purchaseViewPresenter.loadRefresh("https://api.service.example/", config);
        });
    }

    /**
     * Guards the first load of tab 0, so it runs at most once per `isUpdate` lifetime, including
     * after a restore that saved `isUpdate` as true.
     */
    public void callServiceSelect() {
        if(isUpdate) return;
        isUpdate = true;
        purchaseViewPresenter.loadRefresh("https://api.service.example/", config);
    }

    @Override
    public void successRefresh(@NonNull ArrayList<PurchaseModel> purchases) {
        this.purchases = purchases;
        purchaseViewPresenter.setPurchase(this.purchases);
        adapter.setData(this.purchases);

        if(ValidateUtils.sizeOf(this.purchases) > 0) {
            flowLayoutUtils.content();
        } else {
            flowLayoutUtils.empty();
            flowLayoutUtils.setImage(R.drawable.ic_error_error_state);
            flowLayoutUtils.setText(getString(R.string.text_empty));
        }
    }

    @Override
    public void failureRefresh() {
        try {
            flowLayoutUtils.empty();
            flowLayoutUtils.setImage(R.drawable.ic_error_error_state);
            flowLayoutUtils.setText(getString(R.string.text_empty));
        } catch (Exception e) {
            Logg.w("Exception failureRefresh:= " + e);
        }
    }

    @Override
    public void failureLoadMore() {

    }

    @Override
    public void successLoadMore(@NonNull ArrayList<PurchaseModel> purchases, @NonNull ArrayList<PurchaseModel> originPurchases) {
        this.purchases = purchases;
        purchaseViewPresenter.setPurchase(this.purchases);
        adapter.setData(this.purchases);

        // `originPurchases` is the raw page. `adapter.setLoaded()` is called only when that page
        // holds exactly 25 items: a page of 25 calls it, but a page of 24 or 0 does not.
        if(ValidateUtils.sizeOf(originPurchases) == 25) {
            adapter.setLoaded();
        }
    }

    @Override
    public void updateProgressLoadMore(@NonNull ArrayList<PurchaseModel> purchases) {
        this.purchases = purchases;
        adapter.setData(purchases);
    }

    @Override
    public void alertInternet() {
        flowLayoutUtils.empty();
        flowLayoutUtils.setImage(R.drawable.ic_error_error_state);
        flowLayoutUtils.setText(getString(R.string.alert_internet));
    }

    @Override
    public void openProfile(@NotNull PurchaseViewPresenter.IntentType intentType) {

    }

    @Override
    public void openWebsiteWithOutClass(@NotNull Intent intent, @NotNull PurchaseViewPresenter.IntentType intentType) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
        binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void callServicePurchaseUsed(PurchaseModel purchaseModel) {
        // While a code dialog is still showing, a second request is not sent.
        if (showCodeApp != null && showCodeApp.isShowing()) {
            return;
        }
        purchaseUsedPresenter.callServicePurchaseUsed("https://api.service.example/", UserPref.Get.tokenBuzz(), purchaseModel);
        // The dialog is shown after the request is sent. `successPurchaseUsed` and
        // `failurePurchaseUsed` both dismiss it.
        progress.show();
    }

    @Override
    public void callServicePurchaseWinner(PurchaseModel purchaseModel) {
        purchaseWinnerPresenter.callServicePurchaseWinner("https://api.service.example/", UserPref.Get.tokenBuzz(), purchaseModel);
    }

    @Override
    public void successPurchaseUsed(@NotNull ResponseModel response, @NotNull ConfirmOnDialogRedeemModel confirmOnDialogRedeemModel, @org.jetbrains.annotations.Nullable PurchaseModel purchaseModel) {
        progress.dismiss();

        // A new code dialog is created for each success, and the reference is kept so
        // `callServicePurchaseUsed` can check whether it is still showing.
        showCodeApp = new DialogShowCodeApp(mActivity, true, false);
        showCodeApp.setCallback(new DialogShowCodeApp.AlertDialogCallback(){
            @Override
            public void ClickNegative() {
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
            @Override
            public void ScreenOrientation(){
                // While the dialog is open, the activity is held to its current orientation, and
                // closing it hands rotation back to the user.
                if (ScreenUtils.isPortrait(mActivity)) {
                    mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
                } else {
                    mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
                }
            }
        });
        showCodeApp.showDialog(getString(R.string.alert_text_close));
        showCodeApp.setDataDialog(purchaseModel, confirmOnDialogRedeemModel);

        // Tells the presenter the item has been used, so it can update its own state.
        purchaseViewPresenter.updateUse(true);
    }

    @Override
    public void failurePurchaseUsed(@NotNull ResponseModel response) {
        progress.dismiss();
        dialogApp.showAlertDialog(null, ErrorAction.build(mActivity, response.getResult(), response.getCode()), getString(R.string.alert_text_close), null);
    }

    @Override
    public void successPurchaseWinner(@NotNull ResponseModel response, @NotNull PostWinnerModel postWinnerModel, @NotNull PurchaseModel purchaseModel) {

    }

    @Override
    public void failurePurchaseWinner(@NotNull ResponseModel response) {
        dialogApp.showAlertDialog(null, ErrorAction.build(mActivity, response.getResult(), response.getCode()), getString(R.string.alert_text_close), null);
    }

    @Override
    public void openDialogInstall() {
        // On confirm, the presenter carries out the install step, and both buttons release the
        // orientation lock that `ScreenOrientation` set.
        dialogApp.showAlertDialog(R.string.app_name, R.string.purchase_message_dialog_install, R.string.alert_text_cancel, R.string.alert_text_confirm, new DialogApp.AlertDialogCallback() {
            @Override
            public void ClickNegative() {
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }

            @Override
            public void ClickPositive() {
                purchaseViewPresenter.clickPositiveInstall();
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

    @Override
    public void showDialogConfirmUsed(PurchaseModel purchase, MarketPlaceDetailModel marketPlaceDetailModel) {
        // Shows the campaign conditions from the market detail model. Only the positive button
        // goes on to the purchase-used request, which runs through the same guard as a direct
        // call.
        DialogConditionApp dialogConditionApp = new DialogConditionApp(mActivity, false, false);
        dialogConditionApp.showConditionDialog(marketPlaceDetailModel, getString(R.string.alert_text_close), getString(R.string.alert_text_ok), new DialogConditionApp.AlertDialogCallback(){
            @Override
            public void ClickNegative() {
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
            @Override
            public void ClickPositive() {
                callServicePurchaseUsed(purchase);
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
    public void responsePurchaseAppInstall(boolean success, @NotNull ResponseModel response) {
        try {
            Gson gson = new Gson();
            // The response result is parsed as a JSON list. Any exception ends the whole loop and
            // is only logged, for example a parse failure or a null verify type, so later apps are
            // not checked.
            ArrayList<InstallAppModel> installAppModels = gson.fromJson(response.getResult(), new TypeToken<List<InstallAppModel>>(){}.getType());
            for(InstallAppModel model : installAppModels) {
                Logg.i(new Gson().toJson(model));

                boolean isInstalled = false;
                // An empty or null package name counts as not installed, so that campaign is
                // skipped.
                if (model.getInstallPackageName() != null && !model.getInstallPackageName().equals("")) {
                    isInstalled = appInstalledOrNot(model.getInstallPackageName());
                }

                if(isInstalled) {
                    // "manual" sends the plain campaign id. Any other value sends the id encoded
                    // by `getEncrypt`. Neither call shows the `progress` dialog.
                    if (model.getVerifyTypeAndroid().equals("manual")) {
                        purchaseVerifySubmitPresenter.callServicePurchaseVerify("https://api.service.example/", UserPref.Get.tokenBuzz(), String.valueOf(ValidateUtils.value(model.getID())));
                    } else {
                        purchaseVerifySubmitPresenter.callServicePurchaseVerifyAuto("https://api.service.example/", UserPref.Get.tokenBuzz(), getEncrypt(model.getID()));
                    }
                }
            }
        } catch (Exception e) {
            Logg.e("InstallAppModel Exception:= " + e);
        }
    }

    @Override
    public void callServicePurchaseVerify(String  campaign_id) {
        progress.show();
        purchaseVerifySubmitPresenter.callServicePurchaseVerify("https://api.service.example/", UserPref.Get.tokenBuzz(), campaign_id);
    }

    @Override
    public void callServicePurchaseVerifyAuto(String campaign_id) {
        progress.show();
        // `Integer.valueOf` throws `NumberFormatException` for a non-numeric id, and nothing
        // catches it here.
        purchaseVerifySubmitPresenter.callServicePurchaseVerifyAuto("https://api.service.example/", UserPref.Get.tokenBuzz(), getEncrypt(Integer.valueOf(campaign_id)));
    }

    @Override
    public void successPurchaseVerify(@NotNull ResponseModel response) {
        progress.dismiss();
    }

    @Override
    public void failurePurchaseVerify(@NotNull ResponseModel response) {
        progress.dismiss();
    }

    /**
     * Returns true only if the package manager finds a package with this name;
     * `NameNotFoundException` means it is absent.
     */
    private boolean appInstalledOrNot(String uri) {
        Logg.d("appInstalledOrNot= " + uri);
        PackageManager pm = mActivity.getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            Logg.d("errorAppInstalledOrNot= " + e);
            app_installed = false;
        }
        return app_installed;
    }

    private String getEncrypt(int id) {
        // Builds a small JSON object with the numeric campaign id and the current token. For id 42
        // it reads {"campaign_id":42,"token":"…"}.
        String callField = "{\"campaign_id\":" + id + ",\"token\":\"" + UserPref.Get.tokenBuzz() + "\"}";

        String base64Encode = "";
        try {
            // `Base64.DEFAULT` wraps long output into lines and ends with a line break. These
            // characters are part of the string that the next step rotates.
            base64Encode = Base64.encodeToString(callField.trim().getBytes("UTF-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // move the last five characters of the Base64 text to the front
        String splitString = base64Encode.substring(base64Encode.length() - 5, base64Encode.length());
        // Rotates the last five characters to the front: the text ABCDEFGHIJ becomes FGHIJABCDE.
        // The final `trim` and `replace` remove only surrounding whitespace and spaces.
        base64Encode = splitString + base64Encode.substring(0, base64Encode.length() - 5);

        return   base64Encode.trim().replace(" ","");
    }

    private String openWebsite(PurchaseModel mPurchase) {

        // A null purchase or an empty website yields an empty string, and that string is still
        // passed to the web view.
        if (mPurchase == null || ValidateUtils.value(mPurchase.getWebsite()).equals("")) {
            return "";
        }

        String wUrl = mPurchase.getWebsite();
        try {
            // `<uid>`, `<deviceId>` and `<userId>` are replaced as regular expressions (they hold
            // no special characters) and `{CampaignId}` as plain text. If any step throws, the
            // replacements already made are kept and the rest of this block is skipped.
            wUrl = wUrl.replaceAll("<uid>", mActivity.getString(R.string.facebook_app_id));
            wUrl = wUrl.replaceAll("<deviceId>", UserPref.Get.android_id());
            wUrl = wUrl.replaceAll("<userId>", UserPref.Get.login().getUserId());
            wUrl = wUrl.replace("{CampaignId}", ValidateUtils.value(mPurchase.getID()));
            // Adds the theme parameter with "&" or "?" depending on whether a query is already
            // present. Once this runs, the URL always contains "?", so the later check picks the
            // "&token=" form.
            wUrl = wUrl + (wUrl.contains("?") ? "&" : "?") + "theme=galaxygift";
        } catch (Exception ignored) {}

        // if http protocol not include in url then create https protocol at first
        if (!wUrl.startsWith("https://") && !wUrl.startsWith("http://")) {
            wUrl = "https://" + wUrl;
        }

        // if web url contains ? or not contains this will action
        if (wUrl.contains("?")) {
            wUrl = wUrl + "&token=" + UserPref.Get.tokenBuzzBuyPoint() + "&return_url=galaxygift-app://views/index?id=" + ValidateUtils.value(mPurchase.getID()) + "&header=false";
        } else {
            wUrl = wUrl + "?token=" + UserPref.Get.tokenBuzzBuyPoint() + "&return_url=galaxygift-app://views/index?id=" + ValidateUtils.value(mPurchase.getID()) + "&header=false";
        }

        // Serial, info2 and info3 are added only when present. They always start with "&", because
        // a "?" is already in the URL by this point.
        if (ValidateUtils.notEmptyOrNull(mPurchase.getSerial())) {
            wUrl = wUrl + "&serial=" + ValidateUtils.value(mPurchase.getSerial());
        }

        if (ValidateUtils.notEmptyOrNull(mPurchase.getInfo2())) {
            wUrl = wUrl + "&info2=" + ValidateUtils.value(mPurchase.getInfo2());
        }

        if (ValidateUtils.notEmptyOrNull(mPurchase.getInfo3())) {
            wUrl = wUrl + "&info3=" + ValidateUtils.value(mPurchase.getInfo3());
        }

        // Locale, redeem key and the history flag are always appended last. The redeem key may be
        // whatever `ValidateUtils.value` returns for a missing key.
        wUrl = wUrl + "&locale=" + UserPref.Get.locale();
        wUrl = wUrl + "&RedeemKey=" + ValidateUtils.value(mPurchase.getRedeemKey());
        wUrl = wUrl + "&is_history=true";

        return wUrl;
    }

}
