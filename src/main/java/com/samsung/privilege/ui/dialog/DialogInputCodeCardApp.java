/*
 * Shows a centered dialog that cannot be closed by touch or back key, with an editable code field
 * prefilled from the caller. The positive button hands the field's text to the callback after an
 * emptiness check, and the negative button dismisses and reports. The callback is read at click
 * time, so setCallback may come before or after showDialog.
 */
package com.samsung.privilege.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.samsung.privilege.R;
import com.samsung.privilege.databinding.CustomDialogCodeCardBinding;

public class DialogInputCodeCardApp {

    private Dialog dialog;
    private Activity mActivity;
    private CustomDialogCodeCardBinding binding;
    private AlertDialogCallback callback;


    public DialogInputCodeCardApp(Activity activity) {
        mActivity = activity;
    }

    public void showDialog(String authCode) {

        dialog = new Dialog(mActivity, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.bind(LayoutInflater.from(mActivity).inflate(R.layout.custom_dialog_code_card, null, false));
        dialog.setContentView(binding.getRoot());
        // Only the two buttons can close this dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        setupWidget(authCode);

        WindowManager.LayoutParams param = dialog.getWindow().getAttributes();
        // Width is screen width times the dialog width factor, divided by 1.7 in landscape; a 1080
        // px screen with factor 0.9 gives 972 px in portrait and about 571 px in landscape.
        param.width = (int) (ScreenUtils.getScreenWidth(mActivity) * ScreenUtils.getSpaceWidthDialog(mActivity) / ((ScreenUtils.isPortrait(mActivity)) ? 1 : 1.7));
        param.height = (int) (ScreenUtils.getScreenHeight(mActivity) * ScreenUtils.getSpaceHeightDialog(mActivity));
        dialog.getWindow().setAttributes(param);
        dialog.show();

    }

    public void setCallback(AlertDialogCallback callback) {
        this.callback = callback;
    }

    private void setupWidget(String authCode) {
        binding.edtCode.setText(authCode);

        binding.btnNegative.setOnClickListener(view -> {
            dialog.dismiss();
            if (callback != null) callback.ClickNegative();
        });

        binding.btnPositive.setOnClickListener(view -> {

            // Without a callback the positive button does nothing and the dialog stays open.
            if (callback == null) return;

            // An empty field reports ValidateMobileNumberInput and leaves the dialog open for
            // another try.
            if (ValidateUtils.string(binding.edtCode).length() == 0) {
                callback.ValidateMobileNumberInput();
                return;
            } else {
                // The dialog is dismissed before the code is delivered.
                dialog.dismiss();
                callback.ClickPositive(ValidateUtils.string(binding.edtCode));
            }

        });

    }

    public interface AlertDialogCallback {
        void ClickNegative();

        void ClickPositive(String authCode);

        void ValidateMobileNumberInput();
    }


}
