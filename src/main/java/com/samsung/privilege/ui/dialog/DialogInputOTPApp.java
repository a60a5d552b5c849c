/*
 * Shows a cancellable OTP entry dialog with a 60-second countdown started in setupWidget. Each
 * tick shows the remaining seconds; when the countdown ends it sets timeout and enables the resend
 * link. The positive button checks network, code length and timeout in turn and passes the code on
 * without dismissing, so the caller closes the dialog through getDialog. Any dismissal cancels the
 * timer through the dismiss listener.
 */
package com.samsung.privilege.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.utils.NetUtil;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.samsung.privilege.R;
import com.samsung.privilege.control.OnSingleClickListener;
import com.samsung.privilege.databinding.CustomDialogOtpBinding;
import com.samsung.privilege.utils.FontUtils;

public class DialogInputOTPApp {

    private Activity mActivity;
    private Dialog dialog;
    private CustomDialogOtpBinding binding;
    private AlertDialogCallback callback;
    private String mobile = "";
    private String refCode = "";
    /**
     * Written by the countdown and read by the positive button, it turns true only when the 60
     * seconds run out.
     */
    private boolean timeout = false;

    /**
     * Holds the running countdown so cancelTimer can stop it; it stays null until setupWidget
     * first starts one.
     */
    protected CountDownTimer gCountDownTimer;

    public DialogInputOTPApp(Activity activity, String mobilePhone, String refCode) {
        mActivity = activity;
        mobile = mobilePhone;
        this.refCode = refCode;
    }

    public void showDialog() {

        dialog = new Dialog(mActivity, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.bind(LayoutInflater.from(mActivity).inflate(R.layout.custom_dialog_otp, null, false));
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // Button, back-key and outside-tap dismissals all cancel the countdown, so it stops
        // updating the closed dialog's views.
        dialog.setOnDismissListener(d -> cancelTimer());
        FontUtils.setBold(binding.textViewHeader);
        FontUtils.setBold(binding.tvMobile);
        FontUtils.setBold(binding.pinViewOtp);

        setupWidget();

        WindowManager.LayoutParams param = dialog.getWindow().getAttributes();
        param.width = (int) (ScreenUtils.getScreenWidth(mActivity) * ScreenUtils.getSpaceWidthDialog(mActivity) / ((ScreenUtils.isPortrait(mActivity)) ? 1 : 1.7));
        param.height = (int) (ScreenUtils.getScreenHeight(mActivity) * ScreenUtils.getSpaceHeightDialog(mActivity));
        dialog.getWindow().setAttributes(param);
        dialog.show();

    }

    public Dialog getDialog() {
        return dialog;
    }

    public void setCallback(AlertDialogCallback callback) {
        this.callback = callback;
    }

    private void setupWidget() {

        // Cancelling first ensures a repeated setupWidget call does not leave an earlier countdown
        // still running.
        cancelTimer();
        countDownTimer();

        binding.pinViewOtp.setAnimationEnable(true);
        binding.pinViewOtp.setFocusable(true);
        binding.pinViewOtp.setFocusableInTouchMode(true);
        binding.tvMobile.setText(mobile);
        // Shows the reference string after a space, for example the label followed by " A1B2".
        binding.tvRef.setText(mActivity.getString(R.string.text_auth_otp_ref) + " " + refCode);

        // Resend dismisses the dialog, which also stops the timer, then disables the link. With no
        // network it reports ValidateNoInternet instead of ClickResendOTP, and with no callback it
        // only closes.
        binding.tvResendOtp.setOnClickListener(p -> {
            dialog.dismiss();
            binding.tvResendOtp.setEnabled(false);
            binding.tvResendOtp.setSelected(false);

            if (callback != null) {
                if (!NetUtil.isNetworkAvailable(mActivity)) {
                    callback.ValidateNoInternet();
                    return;
                }
                callback.ClickResendOTP();
            }
        });

        binding.btnNegative.setOnClickListener(view -> {
            dialog.dismiss();
            if (callback != null) callback.ClickNegative();
        });

        binding.btnPositive.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                if (callback == null) return;

                if (!NetUtil.isNetworkAvailable(mActivity)) {
                    callback.ValidateNoInternet();
                    return;
                }

                // Fewer than 6 characters after trimming, such as "12345", reports
                // ValidateOTPInput. This check runs before the timeout check, so a short code
                // after expiry gets the input error rather than ClickOTPExpire.
                if (binding.pinViewOtp.getText().toString().trim().length() < 6) {
                    callback.ValidateOTPInput();
                    return;
                }

                if (timeout) {
                    callback.ClickOTPExpire();
                    return;
                }

                // Unlike the other buttons, this leaves the dialog open; closing it is up to the
                // caller.
                callback.ClickPositive(binding.pinViewOtp.getText().toString());

            }
        });

    }

    protected void countDownTimer() {
        // Runs 60,000 ms and ticks every 1,000 ms. Integer division turns the remaining
        // milliseconds into whole seconds, so 42,700 ms shows as "42".
        gCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                timeout = false;
                if (ValidateUtils.notEmptyOrNull(binding.tvTimeCount)) {
                    binding.tvTimeCount.setText(mActivity.getString(R.string.text_auth_otp_time_remaining, millisUntilFinished / 1000 + ""));
                }
            }

            public void onFinish() {
                timeout = true;
                // Re-enabling and selecting the resend link here is the only path that turns it
                // back on after the resend click disabled it.
                if (ValidateUtils.notEmptyOrNull(binding.tvResendOtp)) {
                    binding.tvResendOtp.setEnabled(true);
                    binding.tvResendOtp.setSelected(true);
                }
                if (ValidateUtils.notEmptyOrNull(binding.tvTimeCount)) {
                    binding.tvTimeCount.setText(mActivity.getString(R.string.text_auth_otp_timeout));
                }
            }
        }.start();
    }

    protected void cancelTimer() {
        if (gCountDownTimer != null)
            gCountDownTimer.cancel();
    }

    public interface AlertDialogCallback {
        void ClickNegative();
        void ClickPositive(String otp);
        void ClickOTPExpire();
        void ClickResendOTP();
        void ValidateOTPInput();
        void ValidateNoInternet();
    }


}
