/*
 * Runs a change-mobile-number dialog with an OTP step: the current number is shown masked, the
 * user types a new one, requests an OTP and submits it. The host drives the flow through the
 * callback and through setRef, countDownTimer and cancelTimer. These act on the binding created by
 * showDialog, so they must run after it. The timeout flag, set by the countdown, decides whether
 * the positive button submits or reports that the OTP has expired.
 */
package com.samsung.privilege.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.libs.utils.mark.MaskEditTextChangedListener;
import com.samsung.privilege.App;
import com.samsung.privilege.R;
import com.samsung.privilege.databinding.CustomDialogChangeMobileNumberBinding;
import com.samsung.privilege.utils.FontUtils;

public class DialogChangeMobileApp {

    /**
     * Set through setCallback; while it is null, the request and positive buttons report nothing.
     */
    private AlertDialogCallback callback;
    protected CountDownTimer gCountDownTimer;
    private Dialog dialog;
    private Activity mActivity;
    private CustomDialogChangeMobileNumberBinding binding;
    private String mobile = "";
    /**
     * Set to true only when a countdown finishes and set back to false on each tick of a running
     * timer; while true, the positive button calls ClickOTPExpire instead of submitting.
     */
    private boolean timeout = false;

    public interface AlertDialogCallback {
        void ClickOTPExpire();

        void ClickPositive(String mobile, String newMobile, String otp, String ref);

        void ClickRequestOTP(String mobile);
    }

    public DialogChangeMobileApp(Activity activity, String mobile) {
        this.mActivity = activity;
        this.mobile = mobile;
    }

    /**
     * The dialog and binding are created here, so getDialog returns null before this call.
     */
    public void showDialog() {
        dialog = new Dialog(mActivity, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.bind(LayoutInflater.from(mActivity).inflate(R.layout.custom_dialog_change_mobile_number, null, false));
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        App.Companion.trackScreen("Change Mobile No", false);

        FontUtils.setBold(binding.textViewHeader);
        FontUtils.setBold(binding.tvMobile);
        setupWidget();

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) ((ScreenUtils.getScreenWidth(mActivity) * ScreenUtils.getSpaceWidthDialog(mActivity)) / (!ScreenUtils.isPortrait(mActivity) ? 1.7 : 1.0));
        lp.height = (int) (ScreenUtils.getScreenHeight(mActivity) * ScreenUtils.getSpaceHeightDialog(mActivity));
        dialog.getWindow().setAttributes(lp);
        dialog.show();
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void setCallback(AlertDialogCallback callback) {
        this.callback = callback;
    }

    private void setupWidget() {
        // Both fields use the ###-###-#### mask; tvMobile gets one too, so the number passed in is
        // shown formatted.
        MaskEditTextChangedListener maskMobile = new MaskEditTextChangedListener("###-###-####", binding.tvMobile);
        MaskEditTextChangedListener maskMobileNumber = new MaskEditTextChangedListener("###-###-####", binding.edtNewMobileNumber);
        maskMobileNumber.setOnTextWatcher(new MaskEditTextChangedListener.CallbackTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Twelve characters is the full masked length, ten digits plus two dashes, so the
                // keyboard hides once the number is complete.
                if (binding.edtNewMobileNumber.getText().length() >= 12) {
                    ViewUtils.hideKeyboard(mActivity, binding.edtNewMobileNumber);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The watcher is attached before setText so the initial number passes through the mask.
        binding.tvMobile.addTextChangedListener(maskMobile);
        binding.tvMobile.setText(mobile);
        binding.edtNewMobileNumber.addTextChangedListener(maskMobileNumber);

        binding.tvRequestOtp.setOnClickListener(v -> {
            // The request button is disabled and grayed at once to block repeat requests; only
            // onFinish of a countdown enables it again, so it stays disabled if countDownTimer is
            // never started.
            binding.tvRequestOtp.setEnabled(false);
            Drawable background = mActivity.getResources().getDrawable(R.drawable.selector_round_gray_light_dark);
            // mutate gives this view its own drawable state, so the change does not spread to
            // other users of the same resource.
            background.mutate();
            binding.tvRequestOtp.setBackgroundDrawable(background);
            binding.tvRequestOtp.setTextColor(ContextCompat.getColor(mActivity, R.color.gray1));
            // Reports the original number from the constructor, not the newly typed one.
            if (callback != null)
                callback.ClickRequestOTP(mobile);
        });

        binding.btnPositive.setOnClickListener(v -> {
            if (callback == null)
                return;
            if (timeout) {
                callback.ClickOTPExpire();
                return;
            }
            // Sends the masked current-number text, the new number and the OTP read through
            // ValidateUtils.string, and an empty ref; the ref shown by setRef is not passed back.
            callback.ClickPositive(binding.tvMobile.getText().toString(), ValidateUtils.string(binding.edtNewMobileNumber), ValidateUtils.string(binding.edtOtp), "");
        });
        binding.btnNegative.setOnClickListener(v -> {
            // Cancelled before dismissing so its ticks stop updating views of the closed dialog.
            cancelTimer();
            dialog.dismiss();
        });
    }

    /**
     * Shows the ref label followed by the ref, reveals the ref and countdown views, and clears any
     * earlier OTP entry.
     */
    public void setRef(String ref) {
        binding.tvRef.setText(mActivity.getString(R.string.text_auth_otp_ref) + " " + ref);
        ViewUtils.visible(binding.tvRef);
        ViewUtils.visible(binding.tvTimeCount);
        binding.edtOtp.setText("");
    }

    public void countDownTimer() {
        // Runs for 60000 ms with 1000 ms ticks, and the label shows whole seconds left, for
        // example 59 at 59500 ms. Each call starts a new timer and keeps only the latest in
        // gCountDownTimer, which is the one cancelTimer stops.
        gCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeout = false;
                if (ValidateUtils.notEmptyOrNull(binding.tvTimeCount))
                    binding.tvTimeCount.setText(mActivity.getString(R.string.text_auth_otp_time_remaining, "" + millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Marks the OTP as expired, gives the request button back its enabled look with
                // the primary background and white text, and shows the timeout text.
                timeout = true;
                if (ValidateUtils.notEmptyOrNull(binding.tvRequestOtp)) {
                    binding.tvRequestOtp.setEnabled(true);
                    Drawable background = mActivity.getResources().getDrawable(R.drawable.selector_round_primarydark_darkness);
                    background.mutate();
                    binding.tvRequestOtp.setBackgroundDrawable(background);
                    binding.tvRequestOtp.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                }
                if (ValidateUtils.notEmptyOrNull(binding.tvTimeCount))
                    binding.tvTimeCount.setText(mActivity.getString(R.string.text_auth_otp_timeout));
            }
        }.start();
    }

    public void cancelTimer() {
        if (gCountDownTimer != null)
            gCountDownTimer.cancel();
    }

}
