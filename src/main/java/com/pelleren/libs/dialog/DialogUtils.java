/*
 * Builds a transparent, non-cancelable dialog that shows a circular progress view which is already
 * running.
 */
package com.pelleren.libs.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.pelleren.libs.v2.R;
import com.rey.material.widget.ProgressView;

public class DialogUtils {

    public static Dialog getDialogProgress(Activity mActivity) {
        final Dialog dialog = new Dialog(mActivity, R.style.CustomDialog);
        // A failure here is only printed, and the dialog is still built.
        try {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.setContentView(R.layout.dialog_custom_progress);
        ProgressView pv_circular_colors = (ProgressView) dialog.findViewById(R.id.progress_pv_circular_colors);
        // The animation starts at creation, so each show displays a spinner that is already
        // moving.
        pv_circular_colors.start();

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The user cannot dismiss the dialog, so the caller must call dismiss.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }
}
