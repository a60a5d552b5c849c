/*
 * Shows a non-cancelable dialog that sends a renewal request for one stamp card. show() creates a
 * StampOTPPresenter registered through initViewRenew, sizes the window by screen-size class and
 * wires the buttons. The send button hides the keyboard, shows the indicator and passes the stamp
 * id and card id from the StampModel, plus the saved wallet token, to renewStamp. The presenter
 * answers through successRenew or failureRenew. Both forward the raw response to CallBack and
 * dismiss, so showing the outcome is left to the owner.
 */
package com.samsung.privilege.ui.stamp.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.pelleren.libs.models.stamp.StampModel;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ViewUtils;
import com.rey.material.widget.ProgressView;
import com.samsung.privilege.R;
import com.samsung.privilege.ui.stamp.mvp.StampMVP;
import com.samsung.privilege.ui.stamp.mvp.StampOTPPresenter;
import com.samsung.privilege.utils.FontUtils;

import okhttp3.Headers;

public class StampRenewDialog implements StampMVP.ViewRenew {

    // Activity
    private Activity mActivity;

    // StampModel
    private StampModel stampModel;

    // ProgressView
    private ProgressView pvCircle;

    // Dialog
    private Dialog dialog;
    /**
     * Made anew on each show() and registered only as the renew view.
     */
    private StampOTPPresenter presenter;
    /**
     * May be null; both result callbacks check before using it.
     */
    private CallBack callback;

    // TextView
    private TextView tvError;

    // Button
    private Button btnClose, btnSendOTP;


    /**
     * Only stores references. The stamp and card ids are read from stampModel when send is tapped,
     * so it must be non-null by then.
     */
    public StampRenewDialog(Activity activity, String headerTitle, String description,
                            StampModel stampModel, CallBack callback) {

        this.mActivity = activity;
        this.stampModel = stampModel;
        this.callback = callback;

    }

    public void show() {
        this.dialog = new Dialog(mActivity, android.R.style.Theme_Holo_Light_Dialog);
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Views are looked up by id in setUIDialog, which is why that method runs after this line.
        this.dialog.setContentView(R.layout.dialog_libs_stamp_renew);
        this.dialog.setCancelable(false);

        this.presenter = new StampOTPPresenter(mActivity);
        this.presenter.initViewRenew(this);

        // Small screens get the full display width and every other size class gets 90%, for
        // example 972 px on a 1080 px display.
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

        // Buttons are wired before the dialog appears.
        setUIDialog(dialog);
        dialog.show();

    }

    private void setUIDialog(final Dialog dialog) {

        // init views
        TextView tvHeaderDialogLibs = dialog.findViewById(R.id.text_view_header);
        btnClose = dialog.findViewById(R.id.btn_close);
        btnSendOTP = dialog.findViewById(R.id.btn_send_otp);
        pvCircle = dialog.findViewById(R.id.pv_circle);
        tvError = dialog.findViewById(R.id.tv_error);

        // set font
        FontUtils.setBold(tvHeaderDialogLibs);

        // btnClose - action
        btnClose.setOnClickListener(view -> dialog.dismiss());
        // The ids and wallet token are read at tap time, not at construction. The indicator stays
        // visible until a result callback closes the dialog.
        btnSendOTP.setOnClickListener(view -> {
            ViewUtils.hideKeyboard(mActivity);
            ViewUtils.visible(pvCircle);
            presenter.renewStamp("https://stamp-host.example/",
                    stampModel.getStampId(),
                    stampModel.getCardId(),
                    UserPref.Get.tokenWallet());
        });

    }


    @Override
    public void successRenew(String message, int code, Headers headers, String successBody) {
        // The callback runs before dismissal and receives the message, code, headers and success
        // body unchanged.
        ViewUtils.gone(pvCircle);
        ViewUtils.visible(tvError);
        if (callback != null) {
            callback.onSuccessful(message, code, headers, successBody);
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void failureRenew(String message, int code, Headers headers, String errorBody) {
        // No error is shown inline; the dialog closes and the owner gets the message, code,
        // headers and error body.
        if (callback != null) {
            callback.onFailure(message, code, headers, errorBody);
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Receives the raw response parts. In both cases the dialog is dismissed right after the
     * method returns.
     */
    public interface CallBack {
        void onSuccessful(String message, int code, Headers headers, String successBody);

        void onFailure(String message, int code, Headers headers, String errorBody);


    }
}
