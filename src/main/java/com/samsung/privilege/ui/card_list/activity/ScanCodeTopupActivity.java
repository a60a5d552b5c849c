/*
 * Lets the user top up a card's wallet with a code that is either scanned by the camera or typed
 * in. The card arrives as JSON in the launching intent and is restored in extra(). Its id goes
 * with the code to TopupPresenter once the input dialog is confirmed. A scan result and the input
 * button both open the same DialogInputCodeCardApp, so every code passes through that dialog
 * before any request is made. The presenter answers through the TopupMVP.View callbacks: success
 * closes the screen with RESULT_OK, and failure restarts the camera and may show an error alert.
 */
package com.samsung.privilege.ui.card_list.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import butterknife.OnClick;

import com.pelleren.libs.kt_lang.topup.TopupMVP;
import com.pelleren.libs.kt_lang.topup.TopupPresenter;
import com.pelleren.libs.models.card.ItemCard;
import com.pelleren.libs.models.purchase.PurchaseModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.models.topup.BankTopupModel;
import com.pelleren.libs.models.topup.TopupConfigModel;
import com.pelleren.libs.redeem.ErrorAction;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.google.gson.Gson;
import com.google.zxing.Result;
import com.samsung.privilege.Constant;
import com.samsung.privilege.R;
import com.samsung.privilege.base.BaseActivity;
import com.samsung.privilege.control.scancode.ZXingScannerViewCustom;
import com.samsung.privilege.databinding.ActivityScanBarcodeTopupBinding;
import com.samsung.privilege.databinding.ToolbarDetailBinding;
import com.samsung.privilege.di.component.ActivityComponent;
import com.samsung.privilege.ui.dialog.DialogApp;
import com.samsung.privilege.ui.dialog.DialogInputCodeCardApp;

import java.util.ArrayList;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class ScanCodeTopupActivity extends BaseActivity implements ZXingScannerViewCustom.ResultHandler, TopupMVP.View {
    private ActivityScanBarcodeTopupBinding binding;
    private DialogInputCodeCardApp dialogInputCodeCardApp;
    private ItemCard itemCard;
    /**
     * Created in createLayout; every top-up request and its result callback go through this
     * presenter.
     */
    private TopupMVP.Presenter topupPresenter;

    /**
     * Shown when a code is confirmed and dismissed in both successTopup and failureTopup.
     */
    @Inject
    Dialog progress;
    @Inject
    DialogApp dialogApp;

    /**
     * This is the only code shown that fills the "data" extra that extra() reads. Starting the
     * activity without it leaves itemCard null, and the confirm action reads its card id.
     */
    public static Intent createIntent(Context context, ItemCard itemCard) {
        Intent i = new Intent(context, ScanCodeTopupActivity.class);
        Bundle b = new Bundle();
        b.putString("data", new Gson().toJson(itemCard));
        i.putExtras(b);
        return i;
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void extra() {
        try {
            // Any parse failure, including a missing extras bundle, is only logged, so itemCard
            // may stay null.
            itemCard = new Gson().fromJson(getIntent().getExtras().getString("data"), ItemCard.class);
        } catch (Exception e) {
            Logg.e("extra Exception:= " + e);
        }
    }

    @Override
    public int getLayoutResource() {
        // The binding field is assigned here as a side effect, and createLayout reads it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_barcode_topup);
        return useBinding;
    }

    @Override
    public void createLayout(Bundle savedInstanceState) {
        topupPresenter = new TopupPresenter(mActivity);
        topupPresenter.initView(this);
        topupPresenter.deviceAppId(Constant.getAppFacebookId(mActivity));
        ToolbarDetailBinding binderCustomBar = binding.toolbarHeader;
        setSupportActionBar(binding.toolbarHeader.toolbar);
        setToolbarShowHome();

        // Define the length of the QR scanner area
        int heightPercentUserRatio = findDesiredDimensionInRange(0.375f, ScreenUtils.getScreenHeight(mActivity), 240, 720);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, heightPercentUserRatio, 0, 0);
        binding.contentInfo.setLayoutParams(layoutParams);
        // Decoded codes arrive in handleResult.
        binding.qrDecoderView.setResultHandler(this);

        dialogInputCodeCardApp = new DialogInputCodeCardApp(mActivity);
        dialogInputCodeCardApp.setCallback(new DialogInputCodeCardApp.AlertDialogCallback() {
            @Override
            public void ClickNegative() {
                // Cancelling the dialog resumes scanning by starting the camera again.
                binding.qrDecoderView.startCamera();
            }

            @Override
            public void ClickPositive(String code) {
                // The progress dialog stays up until the presenter calls successTopup or
                // failureTopup. The request carries the wallet base URL, the stored wallet token,
                // the entered code and the card id from itemCard.
                progress.show();
                topupPresenter.callServiceTopupMyWallet("https://wallet.vendor.example/", UserPref.Get.tokenWallet(),
                        code, itemCard.getCardId());
            }

            @Override
            public void ValidateMobileNumberInput() {
                binding.qrDecoderView.startCamera();
            }
        });
    }

    @OnClick(R.id.btn_input_code)
    public void onClick(View view) {
        // An empty string opens the dialog with no code filled in, so the user types one.
        dialogInputCodeCardApp.showDialog("");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The camera runs only between onResume and onPause, so it is stopped whenever the screen
        // is not in the foreground.
        binding.qrDecoderView.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.qrDecoderView.stopCamera();
    }

    @Override
    public void handleResult(Result result) {
        // The scanned text is put into the dialog, so the user still confirms it before any top-up
        // request.
        dialogInputCodeCardApp.showDialog(result.getText());
    }

    @Override
    public void successTopup(@NotNull ResponseModel response) {
        progress.dismiss();
        // Returns the launching intent, unchanged, as the result data so the caller sees
        // RESULT_OK.
        setResult(RESULT_OK, getIntent());
        finish();
    }

    @Override
    public void failureTopup(@NotNull ResponseModel response) {
        progress.dismiss();
        // Restarts the camera so the user can scan another code after a failed top-up.
        binding.qrDecoderView.startCamera();
        if (ValidateUtils.notEmptyOrNull(response)) {
            // An alert appears only when the response has a non-empty result and a non-zero code;
            // otherwise the failure is silent apart from the camera restart.
            if (ValidateUtils.notEmptyOrNull(response.getResult()) && (response.getCode() != 0)) {
                dialogApp.showAlertDialog(null, ErrorAction.build(mActivity, response.getResult(), response.getCode()),
                        null, getString(R.string.alert_text_close), null);
            }
        }
    }

    /**
     * Left empty: the code on this screen requests no bank, config or purchase data, so these View
     * callbacks have nothing to update.
     */
    public void successBankTopup(@NotNull ResponseModel response, @NotNull ArrayList<BankTopupModel> list) {

    }

    public void failureBankTopup(@NotNull ResponseModel response) {

    }

    @Override
    public void successConfigTopup(@NotNull ResponseModel response, @NotNull TopupConfigModel configModel) {

    }

    @Override
    public void failureConfigTopup(@NotNull ResponseModel response) {

    }

    public void successPurchase(@NotNull ResponseModel response, @NotNull ArrayList<PurchaseModel> data) {

    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void savedInstanceState(Bundle outState) {

    }

    @Override
    public void alertInternet() {

    }

    /**
     * Takes heightPercentage of systemDimensionSize, truncates it toward zero through the int
     * cast, then clamps it into [minimum, maximum]. Values exactly on a bound pass unchanged.
     * Example: 0.375 × 1921 = 720.375, which becomes 720 and stays because it is not above 720.
     */
    private static int findDesiredDimensionInRange(float heightPercentage, int systemDimensionSize,
                                                   int minimumMarketUsableDimensionSize, int maximumMarketUsableDimensionSize) {
        int marketableDimensionSize = (int) (heightPercentage * systemDimensionSize);
        if (marketableDimensionSize < minimumMarketUsableDimensionSize) {
            marketableDimensionSize = minimumMarketUsableDimensionSize;
        } else if (marketableDimensionSize > maximumMarketUsableDimensionSize) {
            marketableDimensionSize = maximumMarketUsableDimensionSize;
        }
        return marketableDimensionSize;
    }
}
