/*
 * Shows a badge-unlock dialog for one badge, with its image, name and description and a single
 * button that closes it. Showing records a screen analytics event at once and a badge-view event
 * later, and sizes the window to 90% of the screen width.
 */
package com.samsung.privilege.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.models.login.BadgesEntity;
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs;
import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.samsung.privilege.App;
import com.samsung.privilege.R;
import com.samsung.privilege.databinding.CustomDialogBadgeUnlockBinding;
import com.samsung.privilege.listener.DialogCallback;
import com.squareup.picasso.Picasso;

public class DialogBadgeApp {

    private Context mContext;
    private boolean flag, cancel;
    private Dialog dialog;

    public DialogBadgeApp(Context context, boolean flag, boolean cancel) {
        this.mContext = context;
        this.flag = flag;
        this.cancel = cancel;
    }

    public void showAlertDialogUnlock(BadgesEntity badgesEntity, String imgBadgeUrl, final DialogCallback callback) {
        // Each call replaces the stored dialog; the positive-button lambda reads this field, so it
        // acts on the latest dialog.
        dialog = new Dialog(mContext, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        CustomDialogBadgeUnlockBinding binding = DataBindingUtil.bind(LayoutInflater.from(mContext).inflate(R.layout.custom_dialog_badge_unlock, null, false));

        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(cancel);
        dialog.setCancelable(flag);

        App.Companion.trackScreen("Badge Blink", false);
        // The view event is deferred through DeleyUtils.handler, so it fires after the screen
        // event and reads the badge name at that later moment.
        DeleyUtils.handler(() -> App.Companion.trackEvent("Gift Badge", "View Badge", badgesEntity.getName(), false,  false), 1.0);
        // Picasso loads the image asynchronously from a URL built from the badge id, so the image
        // may appear after the dialog is already shown.
        Picasso.with(mContext).load(ValidateUtils.value(UrlStampWalletBzbs.bzbs.imageBadge("https://api.example/", badgesEntity.getId(), false))).into(binding.imgBadge);
        binding.tvBadgeName.setText(ValidateUtils.value(badgesEntity.getName()));
        binding.tvDescription.setText(ValidateUtils.value(badgesEntity.getDescription()));

        binding.btnPositive.setOnClickListener(v -> {
            dialog.dismiss();
            if (callback != null)
                callback.ClickPositive();
        });

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Only the width is set, for example 972 px on a 1080 px screen; the height keeps its
        // layout value.
        lp.width = (int) (ScreenUtils.getScreenWidth(mContext) * 0.9);
        dialog.getWindow().setAttributes(lp);
        dialog.show();
    }


}
