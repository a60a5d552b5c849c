/*
 * Shows a scrollable conditions dialog for a marketplace item, with the agency name as header, the
 * condition text (hidden when empty) and two buttons that each close the dialog before calling
 * back. A scroll listener swaps a divider line for a shadow once the content moves off the top.
 * The window is sized like the other dialogs, and ScreenOrientation is called after show.
 */
package com.samsung.privilege.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.samsung.privilege.R;
import com.samsung.privilege.databinding.CustomDialogConditionBinding;
import com.samsung.privilege.utils.FontUtils;

public class DialogConditionApp {

    private Context mContext;
    private boolean flag, cancel;

    public DialogConditionApp(Context context, boolean flag, boolean cancel) {
        this.mContext = context;
        this.flag = flag;
        this.cancel = cancel;
    }

    /**
     * Button labels are set exactly as passed; unlike DialogApp, a null label does not hide its
     * button.
     */
    public void showConditionDialog(MarketPlaceDetailModel model, String btnNegative, String btnPositive, final AlertDialogCallback callback) {
        Dialog dialog = new Dialog(mContext, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        CustomDialogConditionBinding binding = DataBindingUtil.bind(LayoutInflater.from(mContext).inflate(R.layout.custom_dialog_condition, null, false));

        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(cancel);
        dialog.setCancelable(flag);

        FontUtils.setBold(binding.tvAgencyName);
        binding.tvAgencyName.setText(ValidateUtils.value(model.getAgencyName()));
        // A null or empty condition hides the text view instead of showing an empty block.
        if (ValidateUtils.notEmptyOrNull(model.getCondition()))
            binding.tvCondition.setText(model.getCondition());
        else
            ViewUtils.gone(binding.tvCondition);

        // Swap the divider line for a shadow once the content is scrolled
        binding.contentScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Only an offset of exactly zero brings the line back; any positive offset, even 1
                // px, shows the shadow.
                if(scrollY > 0) {
                    ViewUtils.gone(binding.viewLine);
                    ViewUtils.visible(binding.viewShadow);
                }
                else {
                    ViewUtils.visible(binding.viewLine);
                    ViewUtils.gone(binding.viewShadow);
                }
            }
        });
        binding.btnPositive.setText(btnPositive);
        binding.btnNegative.setText(btnNegative);

        binding.btnNegative.setOnClickListener(v -> {
            dialog.dismiss();
            if (callback != null)
                callback.ClickNegative();
        });
        binding.btnPositive.setOnClickListener(v -> {
            dialog.dismiss();
            if (callback != null)
                callback.ClickPositive();
        });

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // For example, a 1000 px screen with a ratio of 0.9 gives 900 px in portrait and 529 px in
        // landscape.
        lp.width = (int) ((ScreenUtils.getScreenWidth(mContext) * ScreenUtils.getSpaceWidthDialog(mContext)) / (!ScreenUtils.isPortrait(mContext) ? 1.7 : 1.0));
        lp.height = (int) (ScreenUtils.getScreenHeight(mContext) * ScreenUtils.getSpaceHeightDialog(mContext));
        dialog.getWindow().setAttributes(lp);
        dialog.show();

        // Runs once, right after show, with no wait for any user action.
        if (callback != null)
            callback.ScreenOrientation();
    }

    /**
     * ClickNegative and ClickPositive each run after the dialog has already been dismissed.
     */
    public interface AlertDialogCallback {
        void ClickNegative();

        void ClickPositive();

        void ScreenOrientation();
    }

}
