/*
 * Shows a non-cancelable dialog where the user types a mobile number and asks for a one-time code.
 * show() builds the view with data binding, creates a StampOTPPresenter registered as the OTP
 * view, sizes the window by screen-size class and wires the buttons. The send button shows the
 * progress indicator and passes the typed number to the presenter, which answers through the
 * StampMVP.ViewOTP callbacks below. Mobile-number alerts hide the indicator and open a modal
 * alert; success reports to CallbackOtp and dismisses; failure shows an inline error, clears the
 * field and reports too. show() must run before any callback, because binding, presenter and
 * dialogApp are only assigned there.
 */
package com.samsung.privilege.ui.stamp.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.models.otp.ConfirmOTPModel;
import com.pelleren.libs.models.otp.ResOTPModel;
import com.pelleren.libs.redeem.ErrorAction;
import com.pelleren.libs.utils.ViewUtils;
import com.samsung.privilege.R;
import com.samsung.privilege.databinding.CustomDialogStampPhoneOtpBinding;
import com.samsung.privilege.ui.dialog.DialogApp;
import com.samsung.privilege.ui.stamp.mvp.StampMVP;
import com.samsung.privilege.ui.stamp.mvp.StampOTPPresenter;
import com.samsung.privilege.utils.FontUtils;

import okhttp3.Headers;

public class StampPhoneDialog implements StampMVP.ViewOTP {

    /**
     * Sent unchanged, together with appId, with each OTP request made from the send button.
     */
    private final String udid;
    private final String appId;

    private Activity mActivity;

    // Dialog
    private Dialog dialog;
    private CustomDialogStampPhoneOtpBinding binding;
    private DialogApp dialogApp;
    private StampOTPPresenter presenter;

    private CallbackOtp callbackOtp;

    /**
     * Only stores references and builds no views, so calling a view callback before show() would
     * dereference null fields.
     */
    public StampPhoneDialog(Activity activity, String title, String udid, String appId, String subTitle, CallbackOtp callbackOtp) {

        this.mActivity = activity;
        this.udid = udid;
        this.appId = appId;

        this.callbackOtp = callbackOtp;

    }

    public void show() {
        // FEATURE_NO_TITLE has to be requested before setContentView, otherwise the window rejects
        // the feature request.
        dialog = new Dialog(mActivity, android.R.style.Theme_Holo_Light_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        // Inflated with no parent and not attached, then bound; the binding's root becomes the
        // dialog content on the next lines.
        View _view = inflater.inflate(R.layout.custom_dialog_stamp_phone_otp, null, false);
        binding = DataBindingUtil.bind(_view);
        dialog.setContentView(binding.getRoot());
        // Back press and outside touches do not dismiss it, so only the close button or a
        // successful OTP request closes it.
        dialog.setCancelable(false);

        // A new presenter is made on each show(), and initView routes its results to this object's
        // overrides.
        presenter = new StampOTPPresenter(mActivity);
        presenter.initView(this);

        dialogApp = new DialogApp(mActivity, false, false);

        // The size class is screenLayout masked with SCREENLAYOUT_SIZE_MASK. Small screens get the
        // full display width and every other class gets 90%, for example 972 px on a 1080 px
        // display. The transparent background leaves only the layout's own background visible.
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

        // Listeners are attached before the dialog appears, so no tap can arrive before they
        // exist.
        setUIDialog(dialog);
        dialog.show();
    }


    private void setUIDialog(final Dialog dialog) {
        FontUtils.setBold(binding.textViewHeader);

        // Event
        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Destroys this show()'s presenter and then dismisses. Nothing is reused, so a
                // later show() builds everything again.
                presenter.destroy();
                dialog.dismiss();
            }
        });

        binding.btnSendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The indicator stays visible until one of the result callbacks hides it. The
                // number is passed exactly as typed, with no local check.
                ViewUtils.visible(binding.pvCircle);
                presenter.requestOTP("https://otp-host.example/", appId, udid, binding.edtMobileNumber.getText().toString());
            }
        });
    }


    @Override
    public void alertFormatOTP() {

    }

    /**
     * Each mobile-number alert hides the indicator and leaves this dialog open behind a modal
     * alert, so the user can correct the number.
     */
    @Override
    public void alertMobileEmpty() {
        ViewUtils.gone(binding.pvCircle);
        dialogApp.showAlertDialog(R.string.app_name, R.string.dialog_stamp_txt_alert_mobile_empty, R.string.alert_text_close);
    }

    @Override
    public void alertFormatMobileNumber() {
        ViewUtils.gone(binding.pvCircle);
        dialogApp.showAlertDialog(R.string.app_name, R.string.dialog_stamp_txt_alert_mobile_digit, R.string.alert_text_close);
    }

    @Override
    public void alertInvalidMobileNumber() {
        ViewUtils.gone(binding.pvCircle);
        dialogApp.showAlertDialog(R.string.app_name, R.string.dialog_stamp_txt_alert_mobile_zero_lead, R.string.alert_text_close);
    }

    @Override
    public void successConfirmOTP(ConfirmOTPModel model) {

    }

    /**
     * The callback gets the number as the presenter reports it, together with the response, before
     * the dialog is dismissed. The null check covers a call that arrives when show() never ran.
     */
    @Override
    public void successOTP(ResOTPModel model, String mobile_number) {
        ViewUtils.gone(binding.pvCircle);
        if (callbackOtp != null) {
            callbackOtp.onSuccessful(mobile_number, model);
        }

        if (dialog != null) {
            dialog.dismiss();
        }

    }

    @Override
    public void showFailureOTP(String message, int code, Headers headers, String errorBody) {
        // The error text is built by ErrorAction from the error body and status code. The field is
        // cleared and the dialog stays open for another attempt, while the owner is still
        // notified.
        ViewUtils.gone(binding.pvCircle);
        ViewUtils.visible(binding.tvError);

        if (binding.tvError != null) {
            binding.tvError.setText(ErrorAction.build(mActivity, errorBody, code));
        }
        binding.edtMobileNumber.setText("");
        if (callbackOtp != null) {
            callbackOtp.onFailure(message, code, headers, errorBody);
        }

    }

    @Override
    public void showFailureConfirmOTP(String message, int code, Headers headers, String errorBody) {

    }

    /**
     * onSuccessful fires right before the dialog closes; onFailure fires while it stays open.
     */
    public interface CallbackOtp {

        void onSuccessful(String mobileNumber, ResOTPModel resOTPModel);

        void onFailure(String message, int code, Headers headers, String errorBody);
    }
}
