/*
 * Shows a cash-card top-up code as a Code 128 barcode with a countdown, and reports back when a
 * top-up push message arrives. The constructor subscribes at once to the MainSubscription monitor
 * stream, observed on the main thread, and forwards each MessageGCM of type ewallet_topup_cash to
 * the callback's ClickPositive. The caller must call setData before showDialog, because
 * setupWidget reads the card model to start the timer and draw the code. Dismissing the dialog
 * ends both the subscription and the timer, so later events no longer reach the callback.
 */
package com.samsung.privilege.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.models.card.InfoCardWalletModel;
import com.pelleren.libs.models.gcm.MessageGCM;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.google.zxing.WriterException;
import com.samsung.privilege.R;
import com.samsung.privilege.databinding.CustomDialogCashCardBinding;
import com.samsung.privilege.mvp.MainSubscription;
import com.samsung.privilege.utils.zxing.ConvertBitmapCode;
import com.samsung.privilege.utils.zxing.QRCodeEncoder;

import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DialogTopUpCashCardApp {
    /**
     * ClickPositive fires on a matching top-up message, not from the dialog's own button, which
     * only dismisses.
     */
    public interface AlertDialogCallback {
        void ClickPositive();
    }

    private Activity mActivity;
    private Dialog dialog;
    private CustomDialogCashCardBinding binding;
    protected CountDownTimer gCountDownTimer;
    private InfoCardWalletModel infoCardWalletModel;
    /**
     * Unsubscribed only by the dismiss listener that showDialog sets.
     */
    private Subscription mainSubscription;

    public DialogTopUpCashCardApp(Activity activity) {
        mActivity = activity;

        // Work is subscribed on the io scheduler and delivered on the main thread, so the callback
        // runs on the UI thread.
        mainSubscription = MainSubscription.getInstance().getMonitorView()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next -> {
                    if (next instanceof MessageGCM) {
                        MessageGCM model = (MessageGCM) next;

                        // Other message types and other event classes are ignored. The callback
                        // field is read when each event arrives, so setCallback may be called
                        // after construction.
                        if (model.type.equals("ewallet_topup_cash")) {
                            if (callback != null) callback.ClickPositive();
                        }
                    }
                });
    }


    public void showDialog() {
        dialog = new Dialog(mActivity, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.bind(LayoutInflater.from(mActivity).inflate(R.layout.custom_dialog_cash_card, null, false));
        dialog.setContentView(binding.getRoot());
        // Back press and outside touch both cancel this dialog, and either triggers the same
        // dismiss cleanup.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        setupWidget();

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Same sizing rule as the other dialogs: screen width times the space factor, divided by
        // 1.7 in landscape.
        params.width = (int) (ScreenUtils.getScreenWidth(mActivity) * ScreenUtils.getSpaceWidthDialog(mActivity) / (ScreenUtils.isPortrait(mActivity) ? 1 : 1.7));
        params.height = (int) (ScreenUtils.getScreenHeight(mActivity) * ScreenUtils.getSpaceHeightDialog(mActivity));
        dialog.getWindow().setAttributes(params);

        // Stops top-up events and the countdown together when the dialog closes by any route.
        dialog.setOnDismissListener(dialog1 -> {
            mainSubscription.unsubscribe();
            cancelTimer();
        });
        dialog.show();
    }

    public void setCallback(AlertDialogCallback callback) {
        this.callback = callback;
    }

    public Dialog getDialog() {
        return dialog;
    }

    private void setupWidget() {

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                ScreenUtils.getScreenWidth(mActivity) / 3);
        binding.contentShowCode.setLayoutParams(param);

        cancelTimer();
        // getExpirein is treated as seconds; any previous timer has just been cancelled, so only
        // one runs.
        countDownTimer(infoCardWalletModel.getExpirein());
        onSetBitmapCode("CODE_128", infoCardWalletModel.getCode());
        binding.textViewCode.setText(infoCardWalletModel.getCode());
        binding.textViewCode.setSpacing(5);
        binding.btnPositive.setOnClickListener(view -> dialog.dismiss());

    }

    /**
     * Encodes serial in the given ZXing format and shows it. A QR code gets no padding, while a
     * linear barcode gets 10 converted through dip2px as bottom padding. Encoding errors are only
     * logged.
     */
    private void onSetBitmapCode(String type, String serial) {
        try {
            Intent intent = ConvertBitmapCode.genIntentForXZing(type, serial, binding.imgBarcode);
            QRCodeEncoder encoder = new QRCodeEncoder(mActivity, intent, 500, false);
            try {
                Bitmap bitmap = encoder.encodeAsBitmap();
                int pxValue = 10;
                int dpValue = ScreenUtils.dip2px(mActivity, (float) pxValue);
                if (type.equals("QR_CODE")) {
                    binding.imgBarcode.setPadding(0, 0, 0, 0);
                } else {
                    binding.imgBarcode.setPadding(0, 0, 0, dpValue);
                }
                binding.imgBarcode.setImageBitmap(bitmap);
            } catch (WriterException e) {
                Logg.e("ZXING, (WriterException):" + e.getMessage());
            }
        } catch (Exception e) {
            Logg.e("ZXING, (Exception):" + e.getMessage());
        }
    }

    /***
     * Method for count down time , 1 second.
     * @param seconds time to count down, in seconds
     */
    protected void countDownTimer(long seconds) {
        // The remaining time is shown as minutes and leftover seconds: with an expirein of 300,
        // 300000 ms shows as 5 and 0, and 299000 ms shows as 4 and 59.
        gCountDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                binding.textViewTimeLeft.setText(String.format("%d " + mActivity.getString(R.string.wallet_min) + " %d " + mActivity.getString(R.string.wallet_sec),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
                // On expiry the barcode and time header are hidden and the code text is replaced
                // by a fixed mask, while the dialog stays open.
                cancelTimer();
                binding.textViewTimeLeft.setText(mActivity.getString(R.string.wallet_time_out));
                ViewUtils.gone(binding.textViewTimeLeftHeader);
                ViewUtils.gone(binding.imgBarcode);
                binding.textViewCode.setText("XXXXXXX");
            }
        };
        gCountDownTimer.start();
    }

    /***
     * Method for cancel count down time.
     */
    protected void cancelTimer() {
        if (gCountDownTimer != null) gCountDownTimer.cancel();
    }

    private AlertDialogCallback callback;

    /**
     * Must be called before showDialog, because setupWidget reads this model without a null check.
     */
    public void setData(InfoCardWalletModel infoCardWalletModel) {
        this.infoCardWalletModel = infoCardWalletModel;
    }
}
