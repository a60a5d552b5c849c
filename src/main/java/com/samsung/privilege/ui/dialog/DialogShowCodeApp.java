/*
 * Shows a bottom-sheet dialog that presents a redeemed code as plain serial text, a CODE_128
 * barcode or a QR code, along with an optional HTML or text message and an optional countdown
 * after which the code is masked. Callers construct it, optionally call setCallback, and call
 * showDialog to build the window in a progress state. They then call one of the setDataDialog
 * overloads, which read the barcode type and redeem date from the model and run onBind. onBind
 * applies the secure-window flag and loads serial, expiry and message from the
 * ConfirmOnDialogRedeemModel before building the views. A background thread updates the time left
 * once a second and shares the dismiss flag with the dialog's dismiss listener.
 */
package com.samsung.privilege.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel;
import com.pelleren.libs.models.purchase.PurchaseModel;
import com.pelleren.libs.models.redeem.ConfirmOnDialogRedeemModel;
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs;
import com.pelleren.libs.utils.BitmapUtils;
import com.pelleren.libs.utils.DateUtils;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.NetUtil;
import com.pelleren.libs.utils.ScreenBrightnessUtil;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.libs.widget.barcode.zxing.QRCodeEncoder;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.samsung.privilege.BuildConfig;
import com.samsung.privilege.R;
import com.samsung.privilege.databinding.CustomDialogShowCodeBinding;
import com.samsung.privilege.models.ExtraModel;
import com.samsung.privilege.utils.FlowLayoutUtils;
import com.samsung.privilege.utils.FontUtils;
import com.samsung.privilege.utils.Pref;

import java.util.Date;
import java.util.Locale;

/**
 * Fields are filled across showDialog, setDataDialog and onBind, then read later by click
 * listeners and by the countdown thread, so the call order of those three methods matters.
 */
public class DialogShowCodeApp {

    private FlowLayoutUtils flowLayoutUtils;
    /**
     * Text encoded into both barcode images and shown as text; initData takes it from the wallet
     * card or from the serial, depending on isCodeTypeWallet.
     */
    private String serial;
    /**
     * Lowercased barcode type with the wallet card suffix stripped; setUI uses it to pick which of
     * the three views is revealed first.
     */
    private String codeType = null;
    private boolean isCodeTypeWallet = false;
    /**
     * Seconds left until expiry, counted from the moment initData runs; null hides the timer, zero
     * or more starts the countdown, negative masks the code at once.
     */
    private Long expireIn;
    /**
     * Both hold the same epoch second from initData; the countdown adds the seconds elapsed since
     * local_time to server_time to get the current time.
     */
    private long server_time, local_time;
    /**
     * Written by the dismiss listener and by the countdown on expiry, read by the countdown loop,
     * which stops once it is true.
     */
    private boolean dismiss;
    private AlertDialogCallback callback;
    private Dialog dialog;
    private String redeemDate;
    private String privilegeMessageType;
    private String privilegeMessage;
    private ConfirmOnDialogRedeemModel confirmRedeem;
    Activity mActivity;
    private String textExpire;
    private boolean flag, cancel;
    private ExtraModel itemExtra;
    CustomDialogShowCodeBinding binding;
    /**
     * Constructor
     *
     * @param mActivity: Activity
     * @param flag:      Cancelable
     * @param cancel:    Cancel on click outside
     */
    public DialogShowCodeApp(Activity mActivity, boolean flag, boolean cancel) {
        this.mActivity = mActivity;
        this.flag = flag;
        this.cancel = cancel;
    }
    /**
     * Show bottom dialog
     *
     * @param code : code
     */
    public void showDialog(String code) {
        // Must run before setDataDialog, because onBind, setUI and error all use the flow layout
        // helper, the dialog and the binding created in this method.
        flowLayoutUtils = new FlowLayoutUtils(mActivity);
        dialog = new Dialog(mActivity, R.style.CustomDialogBottom);
        dialog.getWindow().getAttributes().windowAnimations = R.style.CustomDialogBottom;
        // The title feature has to be requested before setContentView below, or Dialog throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with a null parent, so the XML root's layout params are not applied; the window
        // size set further down decides the sheet's size.
        binding=DataBindingUtil.bind(LayoutInflater.from(mActivity).inflate(R.layout.custom_dialog_show_code, null, false));
        dialog.setContentView(binding.getRoot());

        dialog.setCanceledOnTouchOutside(cancel);
        dialog.setCancelable(flag);

        FontUtils.setBold(binding.tvSerial);

        // Reapplies the saved user locale before any string resources are read, so the dialog
        // texts match the app language.
        LanguageUtils.LANGUAGE lang = LanguageUtils.getLanguage(mActivity, UserPref.Get.locale());
        LanguageUtils.setLanguage(mActivity, lang);

        // Starts in the progress state; onBind later switches to content and error switches to the
        // empty state.
        flowLayoutUtils.init(binding.flowLayout, true);
        flowLayoutUtils.progress();

        // Listeners are wired before any data arrives, so the negative button already works while
        // loading; the callback's ScreenOrientation fires here only if setCallback ran before
        // showDialog.
        setupWidget();

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ScreenUtils.getScreenWidth(mActivity);
        // Full width, three quarters of the height, anchored at the bottom; for example, a 1080 x
        // 2400 screen gives a 1080 x 1800 sheet.
        params.height = ScreenUtils.getScreenHeight(mActivity) * 3 / 4;
        dialog.getWindow().setAttributes(params);
        dialog.show();
    }

    /**
     * Is showing dialog
     *
     * @return boolean: are you showing dialog
     */
    public boolean isShowing() {
        // False before showDialog, since dialog is still null then.
        return dialog != null && dialog.isShowing();
    }

    /**
     * Set callback
     *
     * @param callback: callback
     */
    public void setCallback(AlertDialogCallback callback) {
        this.callback = callback;
    }

    /**
     * Get dialog
     *
     * @return Dialog
     */
    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Set data dialog
     *
     * @param data:          MarketPlaceDetailModel
     * @param confirmRedeem: ConfirmOnDialogRedeemModel
     */
    public void setDataDialog(MarketPlaceDetailModel data, ConfirmOnDialogRedeemModel confirmRedeem) {
        this.confirmRedeem = confirmRedeem;
        // Example: a barcode value of Code_128_WalletCard lowercases to code_128_walletcard, so
        // codeType becomes code_128 and isCodeTypeWallet becomes true.
        codeType = ValidateUtils.value(data.getBarcode()).toLowerCase().replace("_walletcard", "");
        isCodeTypeWallet = ValidateUtils.value(data.getBarcode()).toLowerCase().contains("_walletcard");
        String name = ValidateUtils.value(data.getName());
        String imageUrl = UrlStampWalletBzbs.bzbs.fullImage("https://api.example/", ValidateUtils.value(data.getFullImageUrl()), ValidateUtils.value(data.getID()));
        String point_per_unit = mActivity.getResources().getQuantityString(R.plurals.market_place_detail_dialog_show_code_point_used,
                (int) data.getPointPerUnit(),
                ValidateUtils.value((int) data.getPointPerUnit()), 0);
        // The redeem time here is the current time; multiplying by 1000L turns the seconds value
        // into the milliseconds DateUtils receives.
        redeemDate = DateUtils.getDate(DateUtils.getCurrentTime() * 1000L, 7, "dd MMM yyyy HH:mm", LanguageUtils.isThai(mActivity));
        privilegeMessageType = ValidateUtils.value(data.getDefaultPrivilegeMessageFormat()).toLowerCase();
        // Extra is optional JSON; a parse failure is only logged and leaves itemExtra holding
        // whatever it held before, which setUISamsungPay then reads.
        if (ValidateUtils.notEmptyOrNull(data.getExtra())) {
            try {
                itemExtra = new Gson().fromJson(data.getExtra(), ExtraModel.class);
            } catch (Exception e) {
                Logg.e("setDataDialog Exception:= " + e);
            }
        }
        // onBind reads confirmRedeem, codeType and the redeem date, so all of them must be set
        // before this call.
        onBind();
    }

    /**
     * Set data dialog
     *
     * @param data:          PurchaseModel
     * @param confirmRedeem: ConfirmOnDialogRedeemModel
     */
    public void setDataDialog(PurchaseModel data, ConfirmOnDialogRedeemModel confirmRedeem) {
        this.confirmRedeem = confirmRedeem;
        codeType = ValidateUtils.value(data.getBarcode()).toLowerCase().replace("_walletcard", "");
        isCodeTypeWallet = ValidateUtils.value(data.getBarcode()).toLowerCase().contains("_walletcard");
        String name = data.getName();
        String imageUrl = UrlStampWalletBzbs.bzbs.fullImage("https://api.example/", data.getFullImageUrl(), ValidateUtils.value(data.getID()));
        String point_per_unit = mActivity.getResources().getQuantityString(R.plurals.market_place_detail_dialog_show_code_point_used, data.getPointPerUnit(), data.getPointPerUnit());
        // Uses the purchase's own redeem time (seconds, converted to milliseconds) when present;
        // otherwise it falls back to the current time, as the other overload does.
        if (ValidateUtils.notEmptyOrNull(data.getRedeemDate()))
            redeemDate = DateUtils.getDate(data.getRedeemDate() * 1000L, 0, "dd MMM yyyy HH:mm", LanguageUtils.isThai(mActivity));
        else
            redeemDate = DateUtils.getDate(DateUtils.getCurrentTime() * 1000L, 7, "dd MMM yyyy HH:mm", LanguageUtils.isThai(mActivity));
        // This overload never parses extra, so itemExtra keeps any value left from an earlier
        // MarketPlaceDetailModel call on the same instance.
        privilegeMessageType = ValidateUtils.value(data.getPrivilegeMessageFormat()).toLowerCase();
        onBind();
    }

    /**
     * Applies the window flags and cancel rules, hooks the dismiss cleanup, then fills data and
     * builds the views; it runs on every setDataDialog call.
     */
    private void onBind() {
        // Admins may take screenshots; everyone else gets a secure window
        if (Pref.get.admin()) {
            mActivity.getWindow(). clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            if (dialog != null)
                dialog.getWindow(). clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }else {
            // FLAG_SECURE is set on both the activity and the dialog window, because each is its
            // own window and the flag applies per window.
            mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            if (dialog != null)
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Restores the constructor's cancel rules, which error may have loosened to fully
        // cancelable before new data arrived.
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancel);
            dialog.setCancelable(flag);
        }
        // Paired with ScreenBrightnessUtil.closeDialog in the dismiss listener below.
        ScreenBrightnessUtil.openDialog(mActivity);

        // Replaces any earlier dismiss listener; setting dismiss here also ends the countdown
        // thread within about one sleep interval of a second.
        dialog.setOnDismissListener(dialogInterface -> {
            dismiss = true;
            ScreenBrightnessUtil.closeDialog(mActivity);
        });
        // The order matters: initData fills serial, expiry and message that setUI reads, and
        // setUISamsungPay needs itemExtra from setDataDialog.
        flowLayoutUtils.content();
        initData();
        setUI();
        setUISamsungPay();
    }

    /**
     * Error callback
     */
    public interface ErrorCallback {
        /**
         * Callback
         */
        void callback();
    }

    /**
     * Error dialog
     *
     * @param code:    Code
     * @param message: Message
     * @param cbf:     cbf
     */
    public void error(Integer code, String message, ErrorCallback cbf) {
        // The dialog becomes cancelable in every way here, so the user can leave the error state
        // whatever flags the constructor set.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        flowLayoutUtils.setView(code, message, mActivity.getString(R.string.alert_text_close));
        flowLayoutUtils.empty();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // Retry returns to the progress state before handing control to cbf; a later setDataDialog
        // call then switches back to content through onBind.
        flowLayoutUtils.retryCallback(() -> {
            flowLayoutUtils.progress();
            if (cbf != null)
                cbf.callback();
        });
    }

    /**
     * Init data
     */
    private void initData() {
        // Reads everything from confirmRedeem, which setDataDialog must have set; a null
        // confirmRedeem fails here.
        privilegeMessage = confirmRedeem.getPrivilegeMessage();

        // A wallet-type barcode encodes the wallet card value instead of the serial.
        serial = ValidateUtils.value(isCodeTypeWallet ? confirmRedeem.getWalletCard() : confirmRedeem.getSerial());
        expireIn = confirmRedeem.getExpireIn();
        // Both clocks start at the same device time in seconds, so the remaining time works out to
        // expireIn minus the seconds elapsed since this line.
        server_time = local_time = new Date().getTime() / 1000;
        textExpire = mActivity.getString(R.string.market_place_detail_dialog_show_code_code_expire);
    }

    /**
     * Setup widget
     */
    private void setupWidget() {
        // Dismissing first fires the dismiss listener, which stops the countdown and calls
        // closeDialog, before the callback is told about the click.
        binding.btnNegative.setOnClickListener(v -> {
                    dialog.dismiss();
                    if (callback != null) {
                        callback.ClickNegative();
                    }
                }
        );
        if (callback != null) {
            callback.ScreenOrientation();
        }
    }

    /**
     * Set UI
     */
    private void setUI() {
        binding.tvRedeemOn.setText(mActivity.getString(R.string.market_place_detail_dialog_redeem_on, redeemDate));

        // toMiddle hides the current view and fromMiddle reveals the next; these two instances are
        // shared by the initial reveal and by all three switch buttons.
        Animation toMiddle = AnimationUtils.loadAnimation(mActivity, R.anim.to_middle);
        Animation fromMiddle = AnimationUtils.loadAnimation(mActivity, R.anim.from_middle);
        // Loops the clock frames on imgProcess; every expiry path hides this view.
        loadImageAnimate(binding.imgProcess);

        // WebView
        WebSettings webSettings = binding.wvDisplay.getSettings();
        webSettings.setAppCacheMaxSize(5 * 1024 * 1024); // 5MB
        webSettings.setAppCachePath(mActivity.getCacheDir().getAbsolutePath());
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // When offline, cached resources are used even if stale, so anything the message
        // references can still load from an earlier visit.
        if (NetUtil.isNotNetworkAvailable(mActivity)) {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        binding.wvDisplay.setBackgroundColor(Color.TRANSPARENT); //or any color with transparency
        // Consuming long clicks and disabling long-click and haptics stops the selection menu from
        // appearing on the message.
        binding.wvDisplay.setOnLongClickListener(v -> true);
        binding.wvDisplay.setLongClickable(false);
        binding.wvDisplay.setHapticFeedbackEnabled(false);

        webSettings.setPluginState(WebSettings.PluginState.ON);
        binding.wvDisplay.setWebChromeClient(new WebChromeClient());
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // HTML messages go to the web view with each <serial> placeholder replaced; other
        // non-empty messages show as plain text without replacement; with no message only the web
        // view is hidden and tvMsg keeps its layout visibility.
        if (ValidateUtils.notEmptyOrNull(privilegeMessage) && privilegeMessageType.equals("html")) {
            binding.wvDisplay.setVisibility(View.VISIBLE);
            binding.tvMsg.setVisibility(View.GONE);
            // Empty base URL and history URL; the data is the message markup itself, decoded as
            // UTF-8.
            binding.wvDisplay.loadDataWithBaseURL("", privilegeMessage.replace("<serial>", serial), "text/html", "UTF-8", "");
        } else if (ValidateUtils.notEmptyOrNull(privilegeMessage)) {
            binding.wvDisplay.setVisibility(View.GONE);
            binding.tvMsg.setVisibility(View.VISIBLE);
            binding.tvMsg.setText(ValidateUtils.value(privilegeMessage));
        } else {
            binding.wvDisplay.setVisibility(View.GONE);
        }

        if (ValidateUtils.notNull(serial)) {
            binding.tvSerial.setText(serial);
            binding.tvSerialBarcode.setText(serial);
            binding.tvSerialQRCode.setText(serial);
        }

        // Both images are built whatever codeType is, so any switch button can show them; an
        // encoding failure only leaves that image empty and writes to the log.
        try {
            Intent encodeIntent = genIntentForXZing("CODE_128", serial, binding.imgBarcode);
            QRCodeEncoder qrCodeEncoder = new QRCodeEncoder(mActivity, encodeIntent, 500, false);
            try {
                Bitmap bitmap = qrCodeEncoder.encodeAsBitmap();
                binding.imgBarcode.setImageBitmap(bitmap);
            } catch (WriterException e) {
                Logg.e("ZXING (WriterException):" + e.getMessage());
            }
        } catch (Exception e) {
            Logg.e("ZXING (Exception):" + e.getMessage());
        }
        try {
            Intent encodeIntent = genIntentForXZing("QR_CODE", serial, binding.imgQRcode);
            QRCodeEncoder qrCodeEncoder = new QRCodeEncoder(mActivity, encodeIntent, 500, false);
            try {
                Bitmap bitmap = qrCodeEncoder.encodeAsBitmap();
                binding.imgQRcode.setImageBitmap(bitmap);
            } catch (WriterException e) {
                Logg.e("ZXING (WriterException):" + e.getMessage());
            }
        } catch (Exception e) {
            Logg.e("ZXING (Exception):" + e.getMessage());
        }
        // Picks the first view: a null, empty or unrecognised type shows the serial, code_128 the
        // barcode and qr_code the QR image.
        if (codeType == null) {
            // none
            onShowCode(fromMiddle);
        } else if (codeType.equals("")) {
            // none
            onShowCode(fromMiddle);
        } else if (codeType.toLowerCase().equals("code_128")) {
            onShowBarcode(fromMiddle);
        } else if (codeType.toLowerCase().equals("qr_code")) {
            onShowQRCode(fromMiddle);
        } else if (codeType.toLowerCase().equals("none")) {
            // Check if enable display privilegeMessage
            if (ValidateUtils.notNull(privilegeMessage)) {
                // With a message present the switch area is hidden and no reveal animation runs
                // here.
                binding.contentSwiftBarcode.setVisibility(View.GONE);
            } else {
                binding.contentSwiftBarcode.setVisibility(View.VISIBLE);
                onShowCode(fromMiddle);
            }
        } else {
            onShowCode(fromMiddle);
        }

        // Three cases: no expiry hides the timer block, zero or more counts down on a thread, and
        // negative masks everything immediately.
        if (expireIn == null) {
            ViewUtils.gone(binding.contentTime);
        } else if (expireIn >= 0) {
            // Runs off the UI thread and posts every view change through runOnUiThread; the loop
            // ends on dismissal, on expiry, or if mActivity is null.
            Runnable runnable = () -> {
                while (mActivity != null && !dismiss) {
                    try {
                        // Example: expireIn 3725 with both clocks at 1000 gives expireIn_Server
                        // 4725; after 0 s elapsed currentTime is 1000, leaving 3725 s.
                        long expireIn_Server = server_time + expireIn;
                        long expireTime = (new Date().getTime() / 1000) - local_time;
                        long currentTime = server_time + expireTime;
                        // Strictly greater, so the tick where elapsed equals expireIn still shows
                        // 00 : 00 : 00 before masking on the next tick.
                        if (currentTime > expireIn_Server) {
                            mActivity.runOnUiThread(() -> {
                                binding.tvSerial.setText(" XXXXXXX ");
                                binding.contentBarcode.setVisibility(View.GONE);
                                binding.contentQRCode.setVisibility(View.GONE);
                                binding.tvSerial.setVisibility(View.VISIBLE);
                                binding.btnSwithToBarcode.setVisibility(View.GONE);
                                binding.btnSwithToSerial.setVisibility(View.GONE);
                                binding.btnSwithToQRCode.setVisibility(View.GONE);
                                binding.imgProcess.setVisibility(View.GONE);
                            });
                            dismiss = true;
                            break;
                        }
                        // Continuing the example, 3725 s splits into 1 hour, 2 minutes and 5
                        // seconds, which prints as 01 : 02 : 05.
                        long seconds = expireIn_Server - currentTime;
                        long hours = seconds / 3600;
                        long minutes = (seconds % 3600) / 60;
                        seconds = seconds % 60;
                        // Pads to two digits only; hours are not capped, so 100 hours prints as
                        // 100.
                        String localize_hh = hours < 10 ? "0" + hours : "" + hours;
                        String localize_mm = minutes < 10 ? "0" + minutes : "" + minutes;
                        String localize_ss = seconds < 10 ? "0" + seconds : "" + seconds;
                        String localize = localize_hh + " : " + localize_mm + " : " + localize_ss;
                        mActivity.runOnUiThread(() -> binding.tvTimeLeft.setText(localize));
                    } catch (Exception e) {
                        Logg.e("DialogUtil (Exception|showDialogSerial):" + e.getMessage());
                    }
                    // One-second ticks; an interrupt is only logged and the loop carries on.
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        Logg.e("DialogUtil (InterruptedException|showDialogSerial):" + e.getMessage());
                    }
                }
                // Reached after expiry or after the dialog closed, since both set dismiss; it
                // masks the code, replaces the serial in the message with dashes and shows the
                // expired label.
                if (dismiss) {
                    mActivity.runOnUiThread(() -> {
                        binding.tvSerial.setText(" XXXXXXX ");
                        binding.contentBarcode.setVisibility(View.GONE);
                        binding.contentQRCode.setVisibility(View.GONE);
                        binding.tvSerial.setVisibility(View.VISIBLE);
                        binding.btnSwithToBarcode.setVisibility(View.GONE);
                        binding.btnSwithToSerial.setVisibility(View.GONE);
                        binding.btnSwithToQRCode.setVisibility(View.GONE);
                        binding.imgProcess.setVisibility(View.GONE);
                        binding.tvCodeExpireIn.setVisibility(View.GONE);
                        if (ValidateUtils.notEmptyOrNull(privilegeMessage)) {
                            binding.wvDisplay.loadDataWithBaseURL("",
                                    privilegeMessage.replace("<serial>", serial).replace(serial, " --- "), "text/html", "UTF-8", "");
                            binding.tvMsg.setText(ValidateUtils.value(privilegeMessage).replace(serial, " --- "));
                        }
                    });
                    dismiss = true;
                    mActivity.runOnUiThread(() -> binding.tvTimeLeft.setText(textExpire));
                }
            };
            Thread runnerThread = new Thread(runnable);
            runnerThread.start();
        } else if (expireIn < 0) {
            binding.tvTimeLeft.setText(textExpire);
            binding.tvSerial.setText(" XXXXXXX ");
            binding.btnSwithToBarcode.setVisibility(View.GONE);
            binding.contentBarcode.setVisibility(View.GONE);
            binding.contentQRCode.setVisibility(View.GONE);
            binding.tvSerial.setVisibility(View.VISIBLE);
            binding.btnSwithToSerial.setVisibility(View.GONE);
            binding.btnSwithToQRCode.setVisibility(View.GONE);
            binding.imgProcess.setVisibility(View.GONE);
            binding.tvCodeExpireIn.setVisibility(View.GONE);
            if (ValidateUtils.notEmptyOrNull(privilegeMessage)) {
                binding.wvDisplay.loadDataWithBaseURL("",
                        privilegeMessage.replace("<serial>", serial).replace(serial, " --- "), "text/html", "UTF-8", "");
                binding.tvMsg.setText(ValidateUtils.value(privilegeMessage).replace(serial, " --- "));
            }
        }

        // Highlights the barcode button right away, then fades out the serial if it is visible,
        // otherwise the QR view; the listener set below reveals the barcode once the fade ends.
        binding.btnSwithToBarcode.setOnClickListener(v -> {
            codeStateSelect("barcode");
            // The animation toMiddle is shared by all three buttons, so each click replaces its listener.
            // The last click decides which view appears when the fade-out ends.
            toMiddle.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    onShowBarcode(fromMiddle);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // toMiddle is played on whichever view is showing now. When it ends, the target view is
            // revealed with fromMiddle.
            if (binding.tvSerial.getVisibility() == View.VISIBLE) {
                binding.tvSerial.clearAnimation();
                binding.tvSerial.setAnimation(toMiddle);
                binding.tvSerial.startAnimation(toMiddle);
            } else {
                binding.contentQRCode.clearAnimation();
                binding.contentQRCode.setAnimation(toMiddle);
                binding.contentQRCode.startAnimation(toMiddle);
            }
        });

        // Fades out the barcode if it is visible, otherwise the QR view; onShowCode then reveals
        // the serial.
        binding.btnSwithToSerial.setOnClickListener(v -> {
            codeStateSelect("serial");
            toMiddle.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    onShowCode(fromMiddle);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            if (binding.contentBarcode.getVisibility() == View.VISIBLE) {
                binding.contentBarcode.clearAnimation();
                binding.contentBarcode.setAnimation(toMiddle);
                binding.contentBarcode.startAnimation(toMiddle);
            } else {
                binding.contentQRCode.clearAnimation();
                binding.contentQRCode.setAnimation(toMiddle);
                binding.contentQRCode.startAnimation(toMiddle);
            }
        });

        // Fades out the barcode if it is visible, otherwise the serial; onShowQRCode then reveals
        // the QR view.
        binding.btnSwithToQRCode.setOnClickListener(v -> {
            codeStateSelect("qrcode");
            toMiddle.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    onShowQRCode(fromMiddle);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            if (binding.contentBarcode.getVisibility() == View.VISIBLE) {
                binding.contentBarcode.clearAnimation();
                binding.contentBarcode.setAnimation(toMiddle);
                binding.contentBarcode.startAnimation(toMiddle);
            } else {
                binding.tvSerial.clearAnimation();
                binding.tvSerial.setAnimation(toMiddle);
                binding.tvSerial.startAnimation(toMiddle);
            }
        });

    }

    /**
     * Samsung Pay from voucher
     */
    private void setUISamsungPay() {
        // The button appears only when the parsed extra has its payment flag set, and only the
        // MarketPlaceDetailModel overload parses extra.
        if (ValidateUtils.notEmptyOrNull(itemExtra) && itemExtra.isSamsung_pay()) {
            ViewUtils.visible(binding.contentSamsungPay);
            binding.contentSamsungPay.setOnClickListener(v -> {
                if (isSamsungPayAvailable()) {
                    // Opens the payment app through its deep-link scheme at the favourite cards
                    // screen.
                    Uri uri = Uri.parse("samsungpay://launch?action=favouritecards");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // NEW_TASK starts the target in its own task, apart from this activity's.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mActivity.startActivity(intent);
                } else {
                    // Without the app, asks whether to open the store page; only the positive
                    // answer does anything.
                    new DialogApp(mActivity).showAlertDialog(null,
                            mActivity.getString(R.string.market_place_detail_dialog_samsungpay_alert),
                            mActivity.getString(R.string.alert_text_no),
                            mActivity.getString(R.string.alert_text_yes),
                            new DialogApp.AlertDialogCallback() {
                                @Override
                                public void ClickNegative() {

                                }

                                @Override
                                public void ScreenOrientation() {
                                }

                                @Override
                                public void ClickPositive() {
                                    mActivity.runOnUiThread(() -> {
                                        // %% in the format yields a literal percent sign, so the
                                        // referrer carries percent-encoded = and & around the
                                        // application id, which fills both %s slots.
                                        Uri uri = Uri.parse(String.format(Locale.ENGLISH, "market://details?id=com.sec.android.app.samsungapps&referrer=appId%%3D%s%%26pn%%3D%s", BuildConfig.APPLICATION_ID, BuildConfig.APPLICATION_ID));
                                        Intent market = new Intent(Intent.ACTION_VIEW, uri);
                                        market.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                        mActivity.startActivity(market);
                                    });
                                }
                            });
                }
            });
        }
    }

    private void codeStateSelect(String type) {
        // Returns before any graying when either view is missing, leaving all buttons as they
        // were.
        if (binding.btnSwithToSerial == null || binding.btnSwithToQRCode == null) {
            return;
        }
        // All three are grayed first, so exactly one ends highlighted for a known type.
        BitmapUtils.setGrayColor(binding.btnSwithToBarcode);
        BitmapUtils.setGrayColor(binding.btnSwithToSerial);
        BitmapUtils.setGrayColor(binding.btnSwithToQRCode);
        // Matching ignores case; an unknown type leaves all three buttons gray.
        if (type.equalsIgnoreCase("barcode")) BitmapUtils.setDefaultColor(binding.btnSwithToBarcode);
        if (type.equalsIgnoreCase("serial")) BitmapUtils.setDefaultColor(binding.btnSwithToSerial);
        if (type.equalsIgnoreCase("qrcode")) BitmapUtils.setDefaultColor(binding.btnSwithToQRCode);
    }
    /**
     * True only when brand or manufacturer matches the vendor name (ignoring case), the payment
     * package is installed, and it is signed like the platform.
     */
    private boolean isSamsungPayAvailable() {
        String brand = Build.BRAND;
        String manufacturer = Build.MANUFACTURER;
        if ("Samsung".compareToIgnoreCase(brand) == 0 || "Samsung".compareToIgnoreCase(manufacturer) == 0) {
            try {
                // Throws when the package is not installed, and that case returns false.
                mActivity.getPackageManager().getPackageInfo("com.samsung.android.spay", PackageManager.GET_ACTIVITIES);
            } catch (PackageManager.NameNotFoundException nameNotFoundException) {
                return false;
            }
            // 0 is PackageManager.SIGNATURE_MATCH, so the package must share its signing key with
            // the platform package android.
            int returnResult = mActivity.getPackageManager().checkSignatures("android", "com.samsung.android.spay");
            return returnResult == 0;
        } else {
            return false;
        }
    }
    /**
     * Highlights the serial button and shows only the serial; the other two views go INVISIBLE,
     * which keeps their layout space, before reveal plays on the serial.
     */
    private void onShowCode(Animation reveal) {
        codeStateSelect("serial");
        binding.tvSerial.setVisibility(View.VISIBLE);
        binding.contentQRCode.setVisibility(View.INVISIBLE);
        binding.contentBarcode.setVisibility(View.INVISIBLE);
        binding.tvSerial.clearAnimation();
        binding.tvSerial.setAnimation(reveal);
        binding.tvSerial.startAnimation(reveal);
    }
    /**
     * Same pattern as onShowCode, but only the barcode container is visible and animated.
     */
    private void onShowBarcode(Animation reveal) {
        codeStateSelect("barcode");
        binding.tvSerial.setVisibility(View.INVISIBLE);
        binding.contentQRCode.setVisibility(View.INVISIBLE);
        binding.contentBarcode.setVisibility(View.VISIBLE);
        binding.contentBarcode.clearAnimation();
        binding.contentBarcode.setAnimation(reveal);
        binding.contentBarcode.startAnimation(reveal);
    }
    /**
     * Same pattern as onShowCode, but only the QR container is visible and animated.
     */
    private void onShowQRCode(Animation reveal) {
        codeStateSelect("qrcode");
        binding.contentQRCode.setVisibility(View.VISIBLE);
        binding.contentBarcode.setVisibility(View.INVISIBLE);
        binding.tvSerial.setVisibility(View.INVISIBLE);
        binding.contentQRCode.clearAnimation();
        binding.contentQRCode.setAnimation(reveal);
        binding.contentQRCode.startAnimation(reveal);
    }

    /**
     * Load clock animate
     *
     * @param imageView: imageView
     */
    public void loadImageAnimate(final ImageView imageView) {
        // Sixteen frames of 100 ms each make a 1.6 s cycle, which setOneShot(false) repeats.
        AnimationDrawable frameAnimation = new AnimationDrawable();
        frameAnimation.addFrame(ContextCompat.getDrawable(mActivity, R.drawable.ic_clock1), 100);
        frameAnimation.addFrame(ContextCompat.getDrawable(mActivity, R.drawable.ic_clock2), 100);
        frameAnimation.addFrame(ContextCompat.getDrawable(mActivity, R.drawable.ic_clock3), 100);
        frameAnimation.addFrame(ContextCompat.getDrawable(mActivity, R.drawable.ic_clock4), 100);
        frameAnimation.addFrame(ContextCompat.getDrawable(mActivity, R.drawable.ic_clock5), 100);
        frameAnimation.addFrame(ContextCompat.getDrawable(mActivity, R.drawable.ic_clock6), 100);
        frameAnimation.addFrame(ContextCompat.getDrawable(mActivity, R.drawable.ic_clock7), 100);
        frameAnimation.addFrame(ContextCompat.getDrawable(mActivity, R.drawable.ic_clock8), 100);
        frameAnimation.addFrame(ContextCompat.getDrawable(mActivity, R.drawable.ic_clock9), 100);
        frameAnimation.addFrame(ContextCompat.getDrawable(mActivity, R.drawable.ic_clock10), 100);
        frameAnimation.addFrame(ContextCompat.getDrawable(mActivity, R.drawable.ic_clock11), 100);
        frameAnimation.addFrame(ContextCompat.getDrawable(mActivity, R.drawable.ic_clock12), 100);
        frameAnimation.addFrame(ContextCompat.getDrawable(mActivity, R.drawable.ic_clock13), 100);
        frameAnimation.addFrame(ContextCompat.getDrawable(mActivity, R.drawable.ic_clock14), 100);
        frameAnimation.addFrame(ContextCompat.getDrawable(mActivity, R.drawable.ic_clock15), 100);
        frameAnimation.addFrame(ContextCompat.getDrawable(mActivity, R.drawable.ic_clock16), 100);
        frameAnimation.setOneShot(false);

        imageView.setImageDrawable(frameAnimation);
        // start is posted to the view's message queue, so it runs after the drawable is set rather
        // than during this call.
        imageView.post(frameAnimation::start);
    }


    /**
     * Builds an intent that only carries the format and data extras for QRCodeEncoder; here it is
     * passed to the encoder, not started as an activity.
     */
    private Intent genIntentForXZing(String barcodeText, String codeError, ImageView view) {
        Intent intent = new Intent();
        intent.setAction("com.google.zxing.client.android.ENCODE");
        // The name is compared in upper case, so qr_code and QR_CODE both match.
        if (barcodeText.toUpperCase().equals("AZTEC")) {
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.AZTEC.toString());
        } else if (barcodeText.toUpperCase().equals("CODABAR")) {
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.CODABAR.toString());
            // Linear formats are cropped to fill the view, QR_CODE is fitted inside it, and other
            // formats keep the view's current scale type.
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else if (barcodeText.toUpperCase().equals("CODE_39")) {
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.CODE_39.toString());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else if (barcodeText.toUpperCase().equals("CODE_93")) {
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.CODE_93.toString());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else if (barcodeText.toUpperCase().equals("CODE_128")) {
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.CODE_128.toString());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else if (barcodeText.toUpperCase().equals("DATA_MATRIX")) {
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.DATA_MATRIX.toString());
        } else if (barcodeText.toUpperCase().equals("EAN_8")) {
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.EAN_8.toString());
        } else if (barcodeText.toUpperCase().equals("EAN_13")) {
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.EAN_13.toString());
        } else if (barcodeText.toUpperCase().equals("ITF")) {
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.ITF.toString());
        } else if (barcodeText.toUpperCase().equals("MAXICODE")) {
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.MAXICODE.toString());
        } else if (barcodeText.toUpperCase().equals("PDF_417")) {
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.PDF_417.toString());
        } else if (barcodeText.toUpperCase().equals("QR_CODE")) {
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.QR_CODE.toString());
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else if (barcodeText.toUpperCase().equals("RSS_14")) {
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.RSS_14.toString());
        } else if (barcodeText.toUpperCase().equals("RSS_EXPANDED")) {
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.RSS_EXPANDED.toString());
        } else if (barcodeText.toUpperCase().equals("UPC_A")) {
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.UPC_A.toString());
        } else if (barcodeText.toUpperCase().equals("UPC_E")) {
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.UPC_E.toString());
        } else if (barcodeText.toUpperCase().equals("UPC_EAN_EXTENSION")) {
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.UPC_EAN_EXTENSION.toString());
        } else {
            // Unknown names fall back to CODE_128.
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.CODE_128.toString());
        }
        intent.putExtra("ENCODE_TYPE", "TEXT_TYPE");
        // codeError is the text to encode; setUI passes the serial.
        intent.putExtra("ENCODE_DATA", codeError);
        return intent;
    }

    /**
     * Alert Dialog Callback
     */
    public interface AlertDialogCallback {
        /**
         * Click Negative
         */
        public void ClickNegative();

        /**
         * Screen Orientation
         */
        public void ScreenOrientation();

    }
}
