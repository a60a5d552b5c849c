/*
 * Shows a one-shot payment or top-up result dialog. Each showAlertDialog call builds a fresh
 * Dialog and binding; only the cancel flags persist between calls. A success shows the success
 * icon and prefixes the message with a top-up or payment header, while a failure shows the fail
 * icon with the message unchanged. The positive button dismisses and then notifies the callback,
 * and ScreenOrientation fires right after the dialog is shown.
 */
package com.samsung.privilege.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.samsung.privilege.R;
import com.samsung.privilege.databinding.CustomDialogAlertPaymentBinding;

public class DialogPaymentStatus {

    private Context mContext;

    private boolean flag;
    private boolean cancel;

    /**
     * flag controls cancelling by back key and canceledOnTouchOutside cancelling by outside tap,
     * for every dialog this instance shows.
     */
    public DialogPaymentStatus(Context context, boolean flag, boolean canceledOnTouchOutside) {
        mContext = context;
        this.flag = flag;
        this.cancel = canceledOnTouchOutside;
    }

    public void showAlertDialog(boolean isSuccess, boolean isTopUp, String message, AlertDialogCallback callback) {

        Dialog dialog = new Dialog(mContext, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        CustomDialogAlertPaymentBinding binding = DataBindingUtil.bind(LayoutInflater.from(mContext).inflate(R.layout.custom_dialog_alert_payment, null, false));

        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(cancel);
        dialog.setCancelable(flag);

        if (isSuccess) {
            binding.imageViewStatus.setImageResource(R.drawable.ic_success);
            // With isSuccess true, isTopUp false and message "Paid 100", the text becomes the
            // payment success header, a newline, then "Paid 100".
            message = (isTopUp) ? mContext.getString(R.string.wallet_topup_success_header) + "\n" + message : mContext.getString(R.string.wallet_payment_success_header) + "\n" + message;
        } else {
            binding.imageViewStatus.setImageResource(R.drawable.ic_fail);
        }

        binding.tvMessage.setText(ValidateUtils.value(message));

        binding.btnPositive.setOnClickListener(view -> {
            dialog.dismiss();
            if (callback != null) callback.ClickPositive();
        });


        WindowManager.LayoutParams param = dialog.getWindow().getAttributes();
        param.width = (int) (ScreenUtils.getScreenWidth(mContext) * ScreenUtils.getSpaceWidthDialog(mContext) / ((ScreenUtils.isPortrait(mContext)) ? 1 : 1.7));
        param.height = (int) (ScreenUtils.getScreenHeight(mContext) * ScreenUtils.getSpaceHeightDialog(mContext));
        dialog.getWindow().setAttributes(param);

        dialog.show();

        // This runs after show, so the orientation hook sees the dialog already on screen.
        if (callback != null) callback.ScreenOrientation();

    }

    public interface AlertDialogCallback {
        void ClickPositive();
        void ScreenOrientation();
    }

}
