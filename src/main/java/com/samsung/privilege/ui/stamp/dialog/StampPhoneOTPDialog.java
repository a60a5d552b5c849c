/*
 * Shows a non-cancelable dialog where the user enters the one-time code sent to a given mobile
 * number, can ask for a new code, and can confirm the code. show() builds the window, a
 * StampOTPPresenter registered as the OTP view and a DialogApp, and notifies eventDialog.
 * setUIDialog then looks up the views, fills in the number and reference code and starts a
 * 60-second countdown. Resend requests a new code for the stored number: successOTP replaces the
 * stored response and restarts the countdown, while mobile alerts and request failures re-enable
 * resend at once. Confirm sends the stored response, the entered pin and a saved token.
 * successConfirmOTP saves the returned tokens, dismisses and calls eventDialog.submit, while close
 * calls eventDialog.close. Each countdown start is preceded by cancelTimer, so the single timer
 * field never leaves an older countdown running.
 */
package com.samsung.privilege.ui.stamp.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.pelleren.libs.dialog.EventDialog;
import com.pelleren.libs.models.otp.ConfirmOTPModel;
import com.pelleren.libs.models.otp.ResOTPModel;
import com.pelleren.libs.redeem.ErrorAction;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.libs.widget.text.UnderlineTextView;
import com.rey.material.widget.ProgressView;
import com.samsung.privilege.R;
import com.samsung.privilege.control.PinView;
import com.samsung.privilege.ui.dialog.DialogApp;
import com.samsung.privilege.ui.stamp.mvp.StampMVP;
import com.samsung.privilege.ui.stamp.mvp.StampOTPPresenter;
import com.samsung.privilege.utils.FontUtils;

import okhttp3.Headers;

public class StampPhoneOTPDialog implements StampMVP.ViewOTP {

    // Activity
    private Activity mActivity;

    /**
     * udid and appId are only used for resend requests.
     */
    private final String udid;
    private final String appId;
    /**
     * Shown in the description and used for resend and confirm. successOTP overwrites it with the
     * number the presenter reports.
     */
    private String mobileNumber;

    // ResOTPModel
    private ResOTPModel resOTPModel;

    // ProgressView
    private ProgressView pvCircle;

    // Dialog
    private Dialog dialog;
    /**
     * Used only for the pin-format alert; every other problem is shown inline in tvError.
     */
    private DialogApp dialogApp;
    private StampOTPPresenter presenter;

    // TextView
    private TextView tvError, tvRefCode, tvTimeCount;

    // Button
    private Button btnClose, btnActive;

    // PinView
    private PinView pinViewOtp;

    // UnderlineTextView
    private UnderlineTextView tvResendOTP;

    // EventDialog
    private EventDialog eventDialog;

    // CountDownTimer
    protected CountDownTimer gCountDownTimer;

    /**
     * Only stores references, including the ResOTPModel of the first request. Its refcode is read
     * in setUIDialog, so it must be non-null by then.
     */
    public StampPhoneOTPDialog(Activity activity, String headerTitle, String udid, String appId, String descriptionOTPDialog,
                               String mobileNumber, ResOTPModel resOTPModel, EventDialog eventDialog) {

        this.mActivity = activity;
        this.udid = udid;
        this.appId = appId;
        this.mobileNumber = mobileNumber;
        this.resOTPModel = resOTPModel;
        this.eventDialog = eventDialog;

    }

    public void show() {
        this.dialog = new Dialog(mActivity, android.R.style.Theme_Holo_Light_Dialog);
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The content comes from a layout id, so the findViewById calls in setUIDialog only work
        // after this line.
        this.dialog.setContentView(R.layout.dialog_libs_stamp_otp);
        this.dialog.setCancelable(false);

        this.presenter = new StampOTPPresenter(mActivity);
        this.presenter.initView(this);

        this.dialogApp = new DialogApp(mActivity, false, false);

        // Small screens get the full display width and every other size class gets 90%, for
        // example 648 px on a 720 px display.
        if ((mActivity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            Window window = dialog.getWindow();
            window.setLayout((int) (window.getWindowManager().getDefaultDisplay().getWidth() * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else if ((mActivity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            Window window = dialog.getWindow();
            window.setLayout((int) (window.getWindowManager().getDefaultDisplay().getWidth() * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else if ((mActivity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
            Window window = dialog.getWindow();
            window.setLayout((int) (window.getWindowManager().getDefaultDisplay().getWidth() * 1), WindowManager.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            Window window = dialog.getWindow();
            window.setLayout((int) (window.getWindowManager().getDefaultDisplay().getWidth() * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // The owner is told before this dialog appears. A null eventDialog is tolerated here and
        // on close and confirm.
        if (eventDialog != null) {
            eventDialog.show();
        }

        setUIDialog(dialog);
        dialog.show();

    }

    private void setUIDialog(final Dialog dialog) {

        // init views
        TextView tvHeaderTitleOTPDialogLibs = dialog.findViewById(R.id.text_view_header);
        // Views that the callbacks touch later are kept in fields; the header and description
        // labels stay local.
        tvResendOTP = dialog.findViewById(R.id.tv_resend_otp);
        TextView tvDescriptionOTPDialogLibs = dialog.findViewById(R.id.tv_phone_number);
        tvRefCode = dialog.findViewById(R.id.tv_ref_code);
        pinViewOtp = dialog.findViewById(R.id.pin_view_otp);
        btnClose = dialog.findViewById(R.id.btn_close);
        btnActive = dialog.findViewById(R.id.btn_active);
        pvCircle = dialog.findViewById(R.id.pv_circle);
        tvError = dialog.findViewById(R.id.tv_error);
        tvTimeCount = dialog.findViewById(R.id.tv_time_count);

        // set font
        FontUtils.setBold(tvHeaderTitleOTPDialogLibs);
        FontUtils.setBold(pinViewOtp);
        FontUtils.setBold(tvDescriptionOTPDialogLibs);

        // set data
        pinViewOtp.setAnimationEnable(true);
        // Focusable in touch mode, so tapping the pin view gives it focus for typing.
        pinViewOtp.setFocusable(true);
        pinViewOtp.setFocusableInTouchMode(true);

        tvDescriptionOTPDialogLibs.setText(mobileNumber);
        // The label is the localized prefix, a space, then the refcode of the response passed to
        // the constructor.
        tvRefCode.setText(mActivity.getString(R.string.text_auth_otp_ref) + " " + ValidateUtils.value(resOTPModel.getRefcode()));
        // Cancelling first means that at most one countdown writes to tvTimeCount. On the first
        // show the field is still null and nothing is cancelled.
        cancelTimer();
        countDownTimer();

        // tvResendOTP - action
        tvResendOTP.setOnClickListener(view -> {
            // Resend stays disabled until a countdown's onFinish enables it again; a successful
            // resend restarts that countdown, and a failed one enables it again.
            tvResendOTP.setEnabled(false);
            // Selected state mirrors enabled state; enableResend sets both back to true.
            tvResendOTP.setSelected(false);
            // The old digits are cleared so they are not confirmed against the new code.
            pinViewOtp.setText("");
            // Resend always uses the stored number, never typed input.
            presenter.requestOTP("https://otp-host.example/", appId, udid, mobileNumber);
        });

        // btnClose - action
        btnClose.setOnClickListener(view -> {
            // The timer is stopped first so its callbacks stop writing to the closing dialog. Then
            // the presenter is destroyed and the owner is told the flow was closed.
            cancelTimer();
            dialog.dismiss();
            presenter.destroy();
            if (eventDialog != null) {
                eventDialog.close();
            }
        });

        // btnActive - action
        btnActive.setOnClickListener(view -> {
            // Shows the indicator and hides any earlier error. It then sends the current response,
            // the entered pin, the stored number and the saved token read at tap time.
            ViewUtils.visible(pvCircle);
            ViewUtils.gone(tvError);
            presenter.confirmOTP("https://otp-host.example/", resOTPModel,
                    ValidateUtils.value(pinViewOtp.getText().toString()),
                    mobileNumber,
                    UserPref.Get.tokenBuzz());
        });

    }

    @Override
    public void successConfirmOTP(ConfirmOTPModel model) {
        // Tokens and user level are saved only for a non-null model, but the dialog closes and
        // submit is signalled either way.
        if (model != null) {
            UserPref.Put.tokenWallet(model.getEwallet_token());
            UserPref.Put.tokenBuzz(model.getToken());
            UserPref.Get.login().setUserLevel(model.getUserLevel());
        }
        ViewUtils.gone(pvCircle);
        cancelTimer();
        dialog.dismiss();
        presenter.destroy();
        if (eventDialog != null) {
            // Signals success to the owner only after the dialog is gone.
            eventDialog.submit();
        }
    }

    @Override
    public void alertFormatOTP() {
        // The pin-format problem goes to a modal alert and leaves resend untouched, since no new
        // code was requested.
        ViewUtils.gone(pvCircle);
        dialogApp.showAlertDialog(R.string.app_name, R.string.alert_otp_format, R.string.alert_text_close);
    }

    @Override
    public void alertMobileEmpty() {
        // Mobile-number problems are shown inline. Resend is re-enabled even if the countdown is
        // still running, so the user can retry at once.
        ViewUtils.gone(pvCircle);
        ViewUtils.visible(tvError);
        String s = mActivity.getString(R.string.dialog_stamp_txt_alert_mobile_empty);
        tvError.setText(s);
        enableResend();
    }

    @Override
    public void alertFormatMobileNumber() {
        ViewUtils.gone(pvCircle);
        ViewUtils.visible(tvError);
        String s = mActivity.getString(R.string.dialog_stamp_txt_alert_mobile_digit);
        tvError.setText(s);
        enableResend();
    }

    @Override
    public void alertInvalidMobileNumber() {
        ViewUtils.gone(pvCircle);
        ViewUtils.visible(tvError);
        String s = mActivity.getString(R.string.dialog_stamp_txt_alert_mobile_zero_lead);
        tvError.setText(s);
        enableResend();
    }

    @Override
    public void successOTP(ResOTPModel model, String mobileNumber) {
        // Later confirms use this response and number. The countdown restarts, so resend stays
        // disabled until its onFinish.
        this.resOTPModel = model;
        this.mobileNumber = mobileNumber;
        tvRefCode.setText(mActivity.getString(R.string.text_auth_otp_ref) + " " + ValidateUtils.value(model.getRefcode()));
        cancelTimer();
        countDownTimer();
    }

    @Override
    public void showFailureOTP(String message, int code, Headers headers, String errorBody) {

        ViewUtils.gone(pvCircle);
        ViewUtils.visible(tvError);

        if (tvError != null) {
            // Text comes from ErrorAction using the error body and code, and resend is re-enabled
            // immediately rather than waiting for the countdown.
            tvError.setText(ErrorAction.build(mActivity, errorBody, code));
        }
        enableResend();

    }

    @Override
    public void showFailureConfirmOTP(String message, int code, Headers headers, String errorBody) {

        // Every confirm failure shows the same invalid-code message whatever the code or body. The
        // pin and the timer are left as they are.
        ViewUtils.gone(pvCircle);
        ViewUtils.visible(tvError);

        String s = mActivity.getString(R.string.stamp_alert_invalid_otp);
        tvError.setText(s);
    }

    /**
     * cancel timer
     */
    protected void cancelTimer() {
        // The field is null until the first countdown starts, hence the check.
        if (gCountDownTimer != null)
            gCountDownTimer.cancel();
    }

    /**
     * Undoes both flags that the resend click cleared.
     */
    private void enableResend() {
        tvResendOTP.setEnabled(true);
        tvResendOTP.setSelected(true);
    }

    /**
     * Starts the 60-second countdown before a resend is allowed.
     */
    protected void countDownTimer() {
        // Runs for 60 000 ms with a tick every 1 000 ms. onTick shows whole seconds by integer
        // division, so 42 700 ms remaining shows 42.
        gCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (ValidateUtils.notEmptyOrNull(tvTimeCount)) {
                    tvTimeCount.setText(mActivity.getString(R.string.text_auth_otp_time_remaining, "" + (millisUntilFinished / 1000)));
                }
            }

            @Override
            public void onFinish() {
                // When time runs out, resend is enabled and the counter text is replaced by the
                // timeout message.
                if (ValidateUtils.notEmptyOrNull(tvResendOTP)) {
                    enableResend();
                }
                if (ValidateUtils.notEmptyOrNull(tvTimeCount)) {
                    tvTimeCount.setText(mActivity.getString(R.string.text_auth_otp_timeout));
                }
            }
        }.start();

    }
}
