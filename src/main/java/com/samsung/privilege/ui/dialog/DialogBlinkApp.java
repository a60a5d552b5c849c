/*
 * Shows a short-lived animated dialog with a point count that closes itself after a delay set
 * through DeleyUtils, or at once when its circle is tapped. Each call builds a new Dialog and
 * keeps no reference to it, so callers cannot dismiss it themselves.
 */
package com.samsung.privilege.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.ScreenUtils;
import com.samsung.privilege.R;
import com.samsung.privilege.databinding.CustomDialogBlinkBinding;
import com.samsung.privilege.utils.FontUtils;

public class DialogBlinkApp {

    private Context mContext;
    private boolean flag, cancel;

    public DialogBlinkApp(Context context, boolean flag, boolean cancel) {
        this.mContext = context;
        this.flag = flag;
        this.cancel = cancel;
    }

    public void showAlertDialog(int point) {
        Dialog dialog = new Dialog(mContext, R.style.CustomDialogAnimation);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        CustomDialogBlinkBinding binding = DataBindingUtil.bind(LayoutInflater.from(mContext).inflate(R.layout.custom_dialog_blink, null, false));
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(cancel);
        dialog.setCancelable(flag);

        FontUtils.setBold(binding.tvPoint);
        binding.tvPoint.setText(String.valueOf(point));

        // The delayed dismiss is scheduled before show and still fires even if a tap has already
        // closed the dialog.
        DeleyUtils.handler(dialog::dismiss, 3.0);
        binding.layoutCirclePoint.setOnClickListener(v -> dialog.dismiss());

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Same sizing as the other dialogs: the width ratio is divided by 1.7 in landscape, and
        // the height uses the height ratio.
        lp.width = (int) ((ScreenUtils.getScreenWidth(mContext) * ScreenUtils.getSpaceWidthDialog(mContext)) / (!ScreenUtils.isPortrait(mContext) ? 1.7 : 1.0));
        lp.height = (int) (ScreenUtils.getScreenHeight(mContext) * ScreenUtils.getSpaceHeightDialog(mContext));
        dialog.getWindow().setAttributes(lp);

        dialog.show();
    }

}
