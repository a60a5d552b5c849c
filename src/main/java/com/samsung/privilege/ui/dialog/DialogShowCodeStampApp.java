/*
 * Shows a stamp redemption code in a dialog as a barcode or QR image, with a countdown until the
 * code expires. The caller runs showDialog first, which builds the window, shows a loading state
 * through FlowLayoutUtils and wires dismiss handling. setDataDialog then stores the campaign and
 * redeem data, and onBind switches to content, picks the serial and expiry, and draws everything
 * in setUI. A CountDownTimer updates the remaining time once per second and, on finish, marks the
 * code expired so a blurred image replaces it. Dismissing the dialog cancels the timer and calls
 * ScreenBrightnessUtil.closeDialog.
 */
package com.samsung.privilege.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.pelleren.libs.models.purchase.PurchaseModel;
import com.pelleren.libs.models.redeem.ConfirmOnDialogRedeemModel;
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ScreenBrightnessUtil;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.google.zxing.WriterException;
import com.samsung.privilege.R;
import com.samsung.privilege.databinding.CustomDialogShowCodeStampBinding;
import com.samsung.privilege.utils.FlowLayoutUtils;
import com.samsung.privilege.utils.Pref;
import com.samsung.privilege.utils.zxing.ConvertBitmapCode;
import com.samsung.privilege.utils.zxing.QRCodeEncoder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.concurrent.TimeUnit;

public class DialogShowCodeStampApp {
    /**
     * Events passed back to the owner: ClickNegative after the negative button has dismissed the
     * dialog, and ScreenOrientation once while setupWidget wires the widgets.
     */
    public interface AlertDialogCallback {
        void ClickNegative();

        void ScreenOrientation();
    }

    private Activity mActivity;
    private Dialog dialog;
    private CustomDialogShowCodeStampBinding binding;
    private FlowLayoutUtils flowLayoutUtils;
    protected CountDownTimer gCountDownTimer;
    /**
     * Seconds until the code expires, copied from the redeem model; it is unboxed to long when the
     * timer starts, so it must not be null by then.
     */
    private Long expireIn;
    private String campaignName;
    private String imageUrl, serial;
    private ConfirmOnDialogRedeemModel confirmRedeem;
    /**
     * Set when the countdown finishes and not reset anywhere in this class, so later format
     * switches show the blurred placeholder instead of a real code.
     */
    private boolean isExpired = false;
    /**
     * Selects Code 128 when true and QR when false; it keeps its value across rebinds, so a second
     * setDataDialog redraws in the format last picked.
     */
    private boolean isBarcode = true;

    /**
     * flag decides whether the back button cancels and cancel decides whether an outside touch
     * cancels; both are applied in showDialog and again in onBind.
     */
    private boolean flag, cancel;

    public DialogShowCodeStampApp(Activity activity, boolean isBackDismiss, boolean isMissDismiss) {
        mActivity = activity;
        flag = isBackDismiss;
        cancel = isMissDismiss;
    }

    /**
     * Must run before setDataDialog, because onBind uses the dialog, binding and flowLayoutUtils
     * created here.
     */
    public void showDialog() {
        flowLayoutUtils = new FlowLayoutUtils(mActivity);

        dialog = new Dialog(mActivity, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.bind(LayoutInflater.from(mActivity).inflate(R.layout.custom_dialog_show_code_stamp, null, false));
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(cancel);
        dialog.setCancelable(flag);

        LanguageUtils.setLanguage(mActivity, LanguageUtils.getLanguage(mActivity, UserPref.Get.locale()));


        // With the admin preference on, screen capture protection is removed from both the
        // activity and dialog windows; otherwise FLAG_SECURE is set on both so the code cannot be
        // captured.
        if (Pref.get.admin()) {
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            if(dialog != null) {
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        } else {
            mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            if(dialog != null) {
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            }
        }
        // The content area starts in the progress state and stays there until onBind calls
        // content().
        flowLayoutUtils.init(binding.flowLayout, true);
        flowLayoutUtils.progress();

        setupWidget();

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Width is the screen width times the dialog space factor, divided by 1.7 in landscape.
        // With a 1080 px width and a factor of 0.9, that is 972 px in portrait and about 571 px in
        // landscape.
        params.width = (int) (ScreenUtils.getScreenWidth(mActivity) * ScreenUtils.getSpaceWidthDialog(mActivity) / (ScreenUtils.isPortrait(mActivity) ? 1 : 1.7));
        params.height = (int) (ScreenUtils.getScreenHeight(mActivity) * ScreenUtils.getSpaceHeightDialog(mActivity));
        dialog.getWindow().setAttributes(params);

        dialog.show();
    }

    public Dialog getDialog(){
        return dialog;
    }


    /**
     * Sets the campaign and redeem data, then binds them to the layout.
     */
    public void setDataDialog(PurchaseModel model, ConfirmOnDialogRedeemModel confirmRedeem) {
        this.confirmRedeem = confirmRedeem;
        campaignName = model.getName();
        // The image URL is built from a fixed base, the model's full image path and its ID passed
        // through ValidateUtils.value.
        imageUrl = UrlStampWalletBzbs.bzbs.fullImage("https://api.example/", model.getFullImageUrl(), ValidateUtils.value(model.getID()));
        // Binding happens at once, so showDialog must already have run.
        onBind();
    }

    private void onBind() {
        dialog.setCanceledOnTouchOutside(cancel);
        dialog.setCancelable(flag);

        // Paired with ScreenBrightnessUtil.closeDialog in the dismiss listener set in setupWidget.
        ScreenBrightnessUtil.openDialog(mActivity);

        flowLayoutUtils.content();

        initData();
        setUI();
    }

    private void initData() {
        // The wallet card number is used when it is neither empty nor null; otherwise the redeem
        // serial is used. Either value goes through ValidateUtils.value before it is displayed and
        // encoded.
        serial = ValidateUtils.value(ValidateUtils.notEmptyOrNull(confirmRedeem.getWalletCard()) ? confirmRedeem.getWalletCard() : confirmRedeem.getSerial());
        expireIn = confirmRedeem.getExpireIn();
    }

    private void setupWidget() {
        binding.btnNegative.setOnClickListener(view -> {
            dialog.dismiss();
            if (callback != null) callback.ClickNegative();
        });
        // Any dismissal, whether by button, back press or outside touch, stops the countdown so
        // onFinish does not run afterwards.
        dialog.setOnDismissListener(dialogInterface -> {
            ScreenBrightnessUtil.closeDialog(mActivity);
            cancelTimer();
        });


        if (callback != null) {
            callback.ScreenOrientation();
        }
    }

    private void setUI() {
        // The stamp image area is as tall as half the screen width, for example 540 px on a 1080
        // px wide screen.
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                ScreenUtils.getScreenWidth(mActivity) / 2);
        binding.contentItem.setLayoutParams(param);

        // Picasso shows the loading drawable until the stamp image arrives.
        RequestCreator creator = Picasso.with(mActivity).load(imageUrl);
        creator.placeholder(R.drawable.bg_loading_512x512);
        creator.into(binding.imgStamp);

        binding.tvName.setText(campaignName);
        onSetBitmapCode(isBarcode ? "CODE_128" : "QR_CODE", serial);
        binding.textViewCode.setSpacing(5);
        binding.textViewCode.setText(serial);
        // Any earlier timer is cancelled first, so a repeated bind does not leave two timers
        // updating the same text.
        cancelTimer();
        countDownTimer(expireIn);
        // Each tap flips isBarcode and redraws the same serial in the other format.
        binding.contentCodeSwitch.setOnClickListener(view -> {
            if (isBarcode) {
                isBarcode = false;
                onSetBitmapCode("QR_CODE", serial);
            } else {
                isBarcode = true;
                onSetBitmapCode("CODE_128", serial);
            }
        });
    }

    /**
     * type is the ZXing format name handed to ConvertBitmapCode; after expiry only the matching
     * blurred drawable is loaded and nothing is encoded.
     */
    private void onSetBitmapCode(String type, String serial) {
        if (isExpired) {
            if (type.equals("QR_CODE")) {
                Glide.with(mActivity).load(R.drawable.ic_blur_qr_code).into(binding.imgBarcodeBlur);
            } else {
                Glide.with(mActivity).load(R.drawable.ic_blur_barcode).into(binding.imgBarcodeBlur);
            }
        } else {
            // Encoding failures are only logged, and the image view keeps whatever it showed
            // before.
            try {
                Intent intent = ConvertBitmapCode.genIntentForXZing(type, serial, binding.imgBarcode);
                QRCodeEncoder encoder = new QRCodeEncoder(mActivity, intent, 500, false);
                try {
                    Bitmap bitmap = encoder.encodeAsBitmap();

                    // dip2px converts 10 to pixels for the bottom padding, which only the linear
                    // barcode gets.
                    int pxValue = 10;
                    int dpValue = ScreenUtils.dip2px(mActivity, (float) pxValue);
                    if (type.equals("QR_CODE")) {
                        binding.imgBarcode.setPadding(0, 0, 0, 0);
                        // The switch icon shows the other format, the one the next tap switches
                        // to.
                        Glide.with(mActivity).load(R.drawable.ic_barcode_wallet).into(binding.imgCodeSwitch);
                    } else {
                        binding.imgBarcode.setPadding(0, 0, 0, dpValue);
                        Glide.with(mActivity).load(R.drawable.ic_qrcode_wallet).into(binding.imgCodeSwitch);
                    }
                    binding.imgBarcode.setImageBitmap(bitmap);
                } catch (WriterException e) {
                    Logg.e("ZXING, (WriterException):" + e.getMessage());
                }
            } catch (Exception e) {
                Logg.e("ZXING, (Exception):" + e.getMessage());
            }
        }
    }

    /**
     * Called from the timer's onFinish; it returns early when the activity is null or finishing,
     * so views of a closing screen are not touched.
     */
    private void onSetCardCodeExpire() {
        try {
            if (mActivity == null) return;
            if (mActivity.isFinishing()) return;

            isExpired = true;
            // Only the activity window drops FLAG_SECURE here; the dialog window keeps the flag
            // setting from showDialog.
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            // The timer and code views are swapped for the time-out views, and the code text is
            // hidden too.
            binding.contentShowTime.setVisibility(View.GONE);
            binding.imgBarcode.setVisibility(View.GONE);
            binding.contentShowTimeOut.setVisibility(View.VISIBLE);
            binding.imgBarcodeBlur.setVisibility(View.VISIBLE);
            // The blurred image matches the format on screen at the moment of expiry.
            binding.imgBarcodeBlur.setImageResource(isBarcode ? R.drawable.ic_blur_barcode : R.drawable.ic_blur_qr_code);
            ViewUtils.invisible(binding.textViewCode);
        } catch (Exception error) {
            Logg.e("Exception:= " + error);
        }
    }

    /***
     * Method for count down time , 1 second.
     * @param seconds time to count down, in seconds
     */
    protected void countDownTimer(long seconds) {
        // Runs for seconds * 1000 ms with a 1000 ms tick, so an expireIn of 90 counts down 90000
        // ms.
        gCountDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into whole minutes and leftover seconds: 125000 ms
                // gives 2 minutes and 125 - 120 = 5 seconds.
                binding.textViewTimeLeft.setText(String.format("%d " + mActivity.getString(R.string.wallet_min) + " %d " + mActivity.getString(R.string.wallet_sec),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
                // The time-out text replaces the countdown before the code views switch to their
                // expired state.
                binding.textViewTimeLeft.setText(mActivity.getString(R.string.wallet_time_out));
                onSetCardCodeExpire();
            }
        };
        gCountDownTimer.start();
    }

    /***
     * Method for cancel count down time.
     */
    protected void cancelTimer() {
        // Does nothing when no timer has been started yet.
        if (gCountDownTimer != null) gCountDownTimer.cancel();
    }

    /**
     * Read by setupWidget and by the negative button click, each time after a null check.
     */
    private AlertDialogCallback callback;
}
