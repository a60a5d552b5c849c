/*
 * Builds and shows a custom alert dialog with an optional header, an optional message, up to two
 * buttons and an optional request-help button that opens an email chooser with device and login
 * details. Callers set the instance up first through the constructor, setRequestHelp and
 * setDismiss, then call one of the showAlertDialog overloads, which all end in the five-argument
 * String version. Each show call creates a new Dialog and stores it in the dialog field, so
 * getDialog returns the one shown most recently. Button clicks and the step after showing are
 * reported through AlertDialogCallback.
 */
package com.samsung.privilege.ui.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.models.login.LoginType;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.samsung.privilege.Constant;
import com.samsung.privilege.R;
import com.samsung.privilege.databinding.CustomDialogAlertBinding;
import com.samsung.privilege.utils.FontUtils;
import com.samsung.privilege.utils.Pref;

public class DialogApp {

    private Context mContext;
    /**
     * flag goes to setCancelable (back key) and cancel goes to setCanceledOnTouchOutside; both
     * stay false when the one-argument constructor is used.
     */
    private boolean flag, cancel;
    /**
     * When false, the positive button leaves the dialog open so the callback can decide what
     * happens next; the negative button dismisses in every case.
     */
    private boolean isDismiss = true;
    private boolean isRequestHelp = false;
    private String msgError, codeError;
    private LoginType loginType;
    private Dialog dialog;

    public DialogApp(Context context, boolean flag, boolean cancel) {
        this.mContext = context;
        this.flag = flag;
        this.cancel = cancel;
    }

    public DialogApp(Context context) {
        this.mContext = context;
    }

    /**
     * Must be called before showAlertDialog for the help button to appear, because its visibility
     * is decided while the dialog is built; codeError and msgError are read only later, when the
     * button is clicked.
     */
    public void setRequestHelp(boolean isRequestHelp, LoginType loginType, String codeError, String msgError) {
        this.isRequestHelp = isRequestHelp;
        this.loginType = loginType;
        this.msgError = msgError;
        this.codeError = codeError;
    }

    public void setDismiss(boolean dismiss) {
        isDismiss = dismiss;
    }

    /**
     * Single-button form: passing null as the negative label hides the negative button and the
     * spacer.
     */
    public void showAlertDialog(String header, String message, String ok) {
        showAlertDialog(header, message, null, ok, null);
    }

    public void showAlertDialog(String header, String message, String negative, String positive) {
        showAlertDialog(header, message, negative, positive, null);
    }

    /**
     * The resource-id overloads resolve each id through the context and then delegate, so these
     * overloads offer no way to hide a button or the message.
     */
    public void showAlertDialog(int header, int message, int ok) {
        showAlertDialog(mContext.getString(header), mContext.getString(message), mContext.getString(ok));
    }

    public void showAlertDialog(int header, int message, int negative, int positive, AlertDialogCallback callback) {
        showAlertDialog(mContext.getString(header), mContext.getString(message), mContext.getString(negative), mContext.getString(positive), callback);
    }

    /**
     * A null argument hides the matching view: a null negative or positive also removes the
     * spacer, a null message hides the message text, and a null header falls back to the app name.
     */
    public void showAlertDialog(String header, String message, String negative, String positive, final AlertDialogCallback callback) {
        // Also kept in the field so getDialog can reach it; the click lambdas capture the local
        // final copy.
        final Dialog dialog = this.dialog = new Dialog(mContext, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        CustomDialogAlertBinding binding = DataBindingUtil.bind(LayoutInflater.from(mContext).inflate(R.layout.custom_dialog_alert, null, false));
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(cancel);
        dialog.setCancelable(flag);
        FontUtils.setBold(binding.tvHeader);

        if (isRequestHelp) {
            ViewUtils.visible(binding.btnRequestHelp);
        } else {
            ViewUtils.gone(binding.btnRequestHelp);
        }

        // The spacer only separates two buttons, so it goes as soon as either is missing; for
        // example negative=null and positive="OK" shows a single OK button with no spacer.
        if (negative == null || positive == null) {
            ViewUtils.gone(binding.spacer);
        }

        if (negative == null) {
            ViewUtils.gone(binding.btnNegative);
        }

        if (positive == null) {
            ViewUtils.gone(binding.btnPositive);
        }

        if (message == null) {
            ViewUtils.gone(binding.tvMessage);
        }

        if (header == null) {
            binding.tvHeader.setText(mContext.getString(R.string.app_name));
        } else {
            binding.tvHeader.setText(ValidateUtils.value(header));
        }
        binding.tvMessage.setText(ValidateUtils.value(message));
        binding.btnNegative.setText(ValidateUtils.value(negative));
        binding.btnPositive.setText(ValidateUtils.value(positive));

        binding.btnNegative.setOnClickListener(v -> {
            dialog.dismiss();
            if (callback != null)
                callback.ClickNegative();
        });
        binding.btnPositive.setOnClickListener(v -> {
            if (isDismiss) dialog.dismiss();
            if (callback != null)
                callback.ClickPositive();
        });
        // Builds a plain-text report and opens an email chooser; any exception raised inside,
        // including from the error fields, is caught and logged instead of reaching the click
        // dispatcher.
        binding.btnRequestHelp.setOnClickListener(v -> {
            try {
                String errorTitle = "-";
                // A null or empty login type leaves the label as "-".
                if (ValidateUtils.notEmptyOrNull(loginType))
                    switch (loginType) {
                        case Facebook:
                            errorTitle = "Facebook";
                            break;
                        case SamsungAccount:
                            errorTitle = "Samsung account";
                            break;
                        case Device:
                            errorTitle = "Device";
                            break;
                        default:
                            errorTitle = "-";
                            break;
                    }

                String mVersionName = "";
                try {
                    // If the package lookup fails, the version stays empty in the report.
                    PackageInfo pinfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
                    mVersionName = pinfo.versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                String osVersion = Build.VERSION.RELEASE;
                String deviceSystemName = Build.MANUFACTURER + " " + Build.MODEL;
                // "(0)" is kept when nothing matches; the checks run in order, so a codeError
                // containing "403" wins over any message match, and messages must equal the
                // localized string resources exactly.
                String codeErrorNumber = "(0)";
                if (codeError.contains("403"))
                    codeErrorNumber = "(1)(3)";
                else if (msgError.equals(mContext.getString(R.string.alert_is_not_samsung)))
                    codeErrorNumber = "(2)";
                else if (msgError.equals(mContext.getString(R.string.login_incorrect_imei)))
                    codeErrorNumber = "(4)";
                else if (msgError.equals(mContext.getString(R.string.alert_clone_app)))
                    codeErrorNumber = "(5)";
                else if (msgError.equals(mContext.getString(R.string.alert_real_device)))
                    codeErrorNumber = "(6)";
                else if (msgError.equals(mContext.getString(R.string.alert_root_device)))
                    codeErrorNumber = "(7)";

                // The body holds a code marker line, the app id, the stored IMEI or serial ("-"
                // when empty), manufacturer plus model, the login label, the OS release, the app
                // version and the raw error message.
                String body = "--------- "+codeErrorNumber+" ---------" +
                        "\nAPP= " + Constant.getAppFacebookId(mContext) +
                        "\nIMEI/Serial number= " + (ValidateUtils.notEmptyOrNull(Pref.get.imei()) ? Pref.get.imei() : "-") +
                        "\nplatform= " + deviceSystemName +
                        "\nLogin with= " + errorTitle +
                        "\nosVersion= Android" + osVersion +
                        "\nAppVersion= " + mVersionName +
                        "\nError Message= " + msgError;

                Intent email = new Intent(Intent.ACTION_SEND);
                email.setType("message/rfc822");
                // The recipient depends only on whether the message equals the redeem error
                // string.
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{
                        msgError.equals(mContext.getString(R.string.error_redeem_409_1422)) ?
                                "support@company.example" :
                                "cases@mail.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, "Can not Login");
                email.putExtra(Intent.EXTRA_TEXT, body);
                try {
                    // The chooser lets the user pick a mail app; if no app can handle the intent,
                    // the failure is only logged.
                    mContext.startActivity(Intent.createChooser(email, "Send RequestHelp..."));
                } catch (ActivityNotFoundException ex) {
                    Logg.e("Exception:= " + ex);
                }
            } catch (Exception ex) {
                Logg.e("Exception:= " + ex);
            }
        });

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Width is the screen width times the dialog width ratio, divided by 1.7 in landscape; for
        // example, 1000 px with a ratio of 0.9 gives 900 in portrait and 529 in landscape. Height
        // applies the height ratio with no orientation change.
        lp.width = (int) ((ScreenUtils.getScreenWidth(mContext) * ScreenUtils.getSpaceWidthDialog(mContext)) / (!ScreenUtils.isPortrait(mContext) ? 1.7 : 1.0));
        lp.height = (int) (ScreenUtils.getScreenHeight(mContext) * ScreenUtils.getSpaceHeightDialog(mContext));
        dialog.getWindow().setAttributes(lp);
        // A failure in show is logged as a warning rather than thrown, and the ScreenOrientation
        // callback below still runs.
        try {
            dialog.show();
        } catch (Exception ex) {
            Logg.w("Exception:= " + ex);
        }

        if (callback != null)
            callback.ScreenOrientation();
    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * ClickNegative always runs after a dismiss; ClickPositive runs after a dismiss only when
     * isDismiss is true; ScreenOrientation runs once, right after show is attempted.
     */
    public interface AlertDialogCallback {
        void ClickNegative();

        void ClickPositive();

        void ScreenOrientation();
    }

}
