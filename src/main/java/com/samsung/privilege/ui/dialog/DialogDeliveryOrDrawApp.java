/*
 * Shows a bottom-anchored dialog that confirms a draw or delivery redemption, filled in two steps.
 * showDialog builds the window and puts the flow layout into its progress state; setDataDialog
 * later supplies the market and confirmation models and switches it to content. Between the two,
 * error can swap in an error view whose retry returns to progress and hands control back to the
 * caller. The dialog, binding and flow layout helper are created in showDialog and used by every
 * later method, so showDialog must run first.
 */
package com.samsung.privilege.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel;
import com.pelleren.libs.models.redeem.ConfirmOnDialogRedeemModel;
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs;
import com.pelleren.libs.utils.DateUtils;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.NetUtil;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.samsung.privilege.R;
import com.samsung.privilege.databinding.CustomDialogDeliveryOrDrawBinding;
import com.samsung.privilege.utils.FlowLayoutUtils;
import com.samsung.privilege.utils.Pref;

public class DialogDeliveryOrDrawApp {

    private Activity mActivity;
    private Dialog dialog;
    private FlowLayoutUtils flowLayoutUtils;
    private CustomDialogDeliveryOrDrawBinding binding;
    private AlertDialogCallback callback;

    private MarketPlaceDetailModel market;
    private ConfirmOnDialogRedeemModel confirmRedeem;
    private String privilegeMessageType;
    private String privilegeMessage;
    private String serial;
    private String redeemDate;
    private boolean cancel;
    private boolean flag;

    /**
     * flag decides whether the back key cancels the dialog and canceledOnTouchOutside whether an
     * outside tap does; onBind reapplies both, while error forces both to true.
     */
    public DialogDeliveryOrDrawApp(Activity activity, boolean flag, boolean canceledOnTouchOutside) {
        mActivity = activity;
        this.flag = flag;
        this.cancel = canceledOnTouchOutside;
    }

    public void showDialog(String type) {

        flowLayoutUtils = new FlowLayoutUtils(mActivity);

        // The same style also supplies the window animations on the next line.
        dialog = new Dialog(mActivity, R.style.CustomDialogBottom);
        dialog.getWindow().getAttributes().windowAnimations = R.style.CustomDialogBottom;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.bind(LayoutInflater.from(mActivity).inflate(R.layout.custom_dialog_delivery_or_draw, null, false));
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(cancel);
        dialog.setCancelable(flag);

        // The flow layout stays in its progress state until onBind calls content, so the dialog
        // shows a loader until setDataDialog arrives.
        flowLayoutUtils.init(binding.flowLayout, true);
        flowLayoutUtils.progress();
        // setupWidget reads the callback only at this moment, so ScreenOrientation fires only if
        // setCallback was called before showDialog.
        setupWidget();

        WindowManager.LayoutParams param = dialog.getWindow().getAttributes();
        param.gravity = Gravity.BOTTOM;
        param.width = ScreenUtils.getScreenWidth(mActivity);
        // The window spans the full screen width and three quarters of the height; a 2400 px tall
        // screen gives an 1800 px dialog pinned to the bottom.
        param.height = ScreenUtils.getScreenHeight(mActivity) * 3 / 4;
        dialog.getWindow().setAttributes(param);
        dialog.show();

    }

    public void setCallback(AlertDialogCallback callback) {
        this.callback = callback;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void setDataDialog(MarketPlaceDetailModel data, ConfirmOnDialogRedeemModel confirm) {
        this.market = data;
        this.confirmRedeem = confirm;

        // data must be non-null because its format is read at once; lower-casing lets "HTML" and
        // "html" both pick the web view path in setupUi.
        this.privilegeMessageType = ValidateUtils.value(data.getDefaultPrivilegeMessageFormat()).toLowerCase();

        onBind();

    }

    /**
     * Non-admin users get FLAG_SECURE on both the activity and the dialog window, which blocks
     * screenshots; the activity keeps the flag after the dialog closes. flowLayoutUtils exists
     * only after showDialog, so this needs showDialog first.
     */
    private void onBind() {

        if (Pref.get.admin()) {
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            if (dialog != null)
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);

        } else {
            mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            if (dialog != null)
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancel);
            dialog.setCancelable(flag);
        }

        flowLayoutUtils.content();

        // initData must run before setupUi because setupUi displays the redeemDate it sets.
        initData();
        setupUi();

    }


    /**
     * Sets redeemDate to the current time as day, short month, year, hour and minute, in Thai when
     * the activity language is Thai.
     */
    private void initData() {

        String agencyName = market.getAgencyName();
        String imageUrl = market.getFullImageUrl();
        String baseUrl = "https://api.example/";
        UrlStampWalletBzbs.bzbs.fullImage(baseUrl, imageUrl, market.getID());

        String point = mActivity.getResources().getQuantityString
                (R.plurals.market_place_detail_dialog_show_code_point_used, (int)market.getPointPerUnit(), ValidateUtils.value((int)market.getPointPerUnit()), 0);

        int formatType = 7;
        String format = "dd MMM yyyy HH:mm";
        // The value from getCurrentTime is multiplied by 1000 and then passed to getDate, with the
        // long literal keeping the product in long arithmetic.
        long time = DateUtils.getCurrentTime() * 1000L;
        String timeString = DateUtils.getDate(time, formatType, format, LanguageUtils.isThai(mActivity));
        redeemDate = timeString;


    }

    /**
     * The negative button closes the dialog before notifying the callback, so ClickNegative runs
     * with the dialog already dismissed.
     */
    private void setupWidget() {

        binding.btnNegative.setOnClickListener(view -> {
            dialog.dismiss();
            if (callback != null) callback.ClickNegative();
        });

        if (callback != null) callback.ScreenOrientation();

    }

    /**
     * With confirmation data, an "html" message goes to the web view, any other non-empty message
     * goes to the text view, and an empty one hides the web view. The market type then overwrites
     * the text view for draws, and for delivered items, so their thank-you text replaces a plain
     * message.
     */
    private void setupUi() {

        if (ValidateUtils.notNullOrEmpty(confirmRedeem)) {

            privilegeMessage = ValidateUtils.value(confirmRedeem.getPrivilegeMessage());
            serial = ValidateUtils.value(confirmRedeem.getSerial());

            WebSettings settings = binding.wvDisplay.getSettings();
            settings.setAppCacheMaxSize(5 * 1024 * 1024); // 5MB
            settings.setAppCachePath(mActivity.getCacheDir().getAbsolutePath());
            settings.setAllowFileAccess(true);
            settings.setAppCacheEnabled(true);
            settings.setJavaScriptEnabled(true);
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);

            // When offline, the web view serves cached content before trying the network.
            if (NetUtil.isNotNetworkAvailable(mActivity)) {
                settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            }

            binding.wvDisplay.setBackgroundColor(Color.TRANSPARENT);
            // Consuming the long click returns true, so no text selection or context menu appears
            // on the rendered message.
            binding.wvDisplay.setOnLongClickListener(v -> true);
            binding.wvDisplay.setLongClickable(false);
            binding.wvDisplay.setHapticFeedbackEnabled(false);
            settings.setPluginState(WebSettings.PluginState.ON);
            binding.wvDisplay.setWebChromeClient(new WebChromeClient());
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

            if (ValidateUtils.notEmptyOrNull(privilegeMessage) && privilegeMessageType.equals("html")) {
                binding.wvDisplay.setVisibility(View.VISIBLE);
                binding.tvMsg.setVisibility(View.GONE);
                // String.replace substitutes every "<serial>" occurrence; "Code: <serial>" with
                // serial "AB12" renders "Code: AB12".
                binding.wvDisplay.loadDataWithBaseURL("", privilegeMessage.replace("<serial>", serial), "text/html", "UTF-8", "");

            } else if (ValidateUtils.notEmptyOrNull(privilegeMessage)) {
                binding.wvDisplay.setVisibility(View.GONE);
                binding.tvMsg.setVisibility(View.VISIBLE);
                binding.tvMsg.setText(ValidateUtils.value(privilegeMessage));

            } else {
                binding.wvDisplay.setVisibility(View.GONE);
            }

        }

        // The user's saved locale is reapplied before the date and thank-you strings are set.
        LanguageUtils.setLanguage(mActivity, LanguageUtils.getLanguage(mActivity, UserPref.Get.locale()));
        binding.tvRedeemOn.setText(redeemDate);

        // Type "0" marks a draw. getType must not return null here.
        if (market.getType().equals("0")) {
            binding.tvMsg.setText(mActivity.getString(R.string.text_dialog_thank_draw_message));
        } else {
            if (market.isDelivered()) {
                binding.tvMsg.setText(R.string.text_dialog_thank_delivery_message);
            }
        }

    }

    /**
     * Shows an error view in place of the content and makes the dialog closable by both back key
     * and outside tap, whatever the constructor flags said. Retry puts the flow layout back into
     * progress and then calls back, so the caller can reload and later call setDataDialog.
     */
    public void error(Integer showError, String message, DialogShowCodeApp.ErrorCallback back) {

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        flowLayoutUtils.setView(showError, message, mActivity.getString(R.string.alert_text_close));
        flowLayoutUtils.empty();

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        flowLayoutUtils.retryCallback(() -> {
            flowLayoutUtils.progress();
            if (back != null) back.callback();
        });
    }

    /**
     * Receives the negative-button tap and the orientation hook fired during showDialog.
     */
    public interface AlertDialogCallback {
        void ClickNegative();
        void ScreenOrientation();
    }

}
