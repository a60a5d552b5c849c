/*
 * Shows a cancellable dialog for entering a mobile number. The positive button runs a chain of
 * checks, and the first failing check reports through its own callback method while the dialog
 * stays open. Only input that passes every check dismisses the dialog and reaches ClickPositive.
 * The negative button dismisses and reports ClickNegative, and the window is sized as a fraction
 * of the screen, narrower in landscape.
 */
package com.samsung.privilege.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.utils.NetUtil;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.samsung.privilege.R;
import com.samsung.privilege.databinding.CustomDialogMobileBinding;
import com.samsung.privilege.utils.FontUtils;

public class DialogInputMobileApp {

    private Activity mActivity;
    private Dialog dialog;
    private CustomDialogMobileBinding binding;
    private AlertDialogCallback callback;

    public DialogInputMobileApp(Activity activity) {
        mActivity = activity;
    }

    public void showDialog() {

        dialog = new Dialog(mActivity, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.bind(LayoutInflater.from(mActivity).inflate(R.layout.custom_dialog_mobile, null, false));
        dialog.setContentView(binding.getRoot());
        // Unlike the code dialog, this one closes on an outside tap or the back key without
        // calling any callback.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        FontUtils.setBold(binding.textViewHeader);

        setupWidget();

        WindowManager.LayoutParams param = dialog.getWindow().getAttributes();
        param.width = (int) (ScreenUtils.getScreenWidth(mActivity) * ScreenUtils.getSpaceWidthDialog(mActivity) / ((ScreenUtils.isPortrait(mActivity)) ? 1 : 1.7));
        param.height = (int) (ScreenUtils.getScreenHeight(mActivity) * ScreenUtils.getSpaceHeightDialog(mActivity));
        dialog.getWindow().setAttributes(param);
        dialog.show();

    }

    public void setCallback(AlertDialogCallback callback) {
        this.callback = callback;
    }

    private void setupWidget() {

        binding.btnNegative.setOnClickListener(view -> {
            dialog.dismiss();
            if (callback != null) callback.ClickNegative();
        });

        // Checks run in order: network, empty field, length under 10, then phone format. For
        // example, "081234" is non-empty but only 6 characters long, so it reports
        // ValidateMobileNumberInput and never reaches the format check.
        binding.btnPositive.setOnClickListener(view -> {

            if (callback == null) return;

            if (!NetUtil.isNetworkAvailable(mActivity)) {
                callback.ValidateNoInternet();
                return;
            }

            // The emptiness test reads the raw Editable, while the later checks use the string
            // from ValidateUtils.
            if (ValidateUtils.emptyOrNull(binding.edtMobileNumber.getText())) {
                callback.ValidateMobileNumberInputEmpty();
                return;
            }
            if (ValidateUtils.string(binding.edtMobileNumber).length() < 10){
                callback.ValidateMobileNumberInput();
                return;
            }

            if (!ValidateUtils.validatePhone(ValidateUtils.string(binding.edtMobileNumber))) {
                callback.ValidateMobileNumberFormat();
                return;
            }
            // Dismissal happens before ClickPositive, so the callback runs with this dialog
            // already closed.
            dialog.dismiss();
            callback.ClickPositive(ValidateUtils.string(binding.edtMobileNumber));


        });

    }

    public interface AlertDialogCallback {
        void ClickNegative();
        void ClickPositive(String mobilePhone);
        void ValidateMobileNumberInput();
        void ValidateMobileNumberInputEmpty();
        void ValidateMobileNumberFormat();
        void ValidateNoInternet();
    }


}
