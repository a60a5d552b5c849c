/*
 * Builds, but does not show, a title-less dialog with a transparent window holding an already
 * started circular ProgressView. The caller shows and dismisses it.
 */
package com.pelleren.libs.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.pelleren.libs.v2.R;
import com.rey.material.widget.ProgressView;

public class ProgressDialogCustomUtils {
    public static Dialog getDialogProgress(Context context) {
        Dialog dialog = new Dialog(context, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_custom_progress);
        ProgressView progressView = dialog.findViewById(R.id.progress_pv_circular_colors);
        progressView.start();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        // The back button can cancel the dialog, but touches outside it cannot.
        dialog.setCancelable(true);
        return dialog;
    }
}
