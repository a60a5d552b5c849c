/*
 * Shows a read-only details dialog for one marketplace campaign. showConditionDialog fills in the
 * title, agency, details and condition from a MarketPlaceDetailModel and formats the expiry date.
 * It picks a preview image through FullImageUrlThumb and toggles a divider or a shadow as the
 * content scrolls. The single button closes the dialog and reports ClickNegative.
 * ScreenOrientation fires once the dialog is shown.
 */
package com.samsung.privilege.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel;
import com.pelleren.libs.utils.DateUtils;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.samsung.privilege.R;
import com.samsung.privilege.databinding.CustomDialogWinnerBinding;
import com.samsung.privilege.utils.FontUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class DialogWinnerDetailApp {

    private Context mContext;
    private boolean cancel;
    private boolean flag;

    /**
     * flag controls back-key cancelling and cancel controls outside-touch cancelling; they are
     * applied to each dialog that showConditionDialog creates.
     */
    public DialogWinnerDetailApp(Context context, boolean flag, boolean cancel) {
        this.mContext = context;
        this.flag = flag;
        this.cancel = cancel;
    }

    public void showConditionDialog(MarketPlaceDetailModel model, String button, AlertDialogCallback callback) {
        Dialog dialog = new Dialog(mContext, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = LayoutInflater.from(mContext).inflate(R.layout.custom_dialog_winner, null, false);
        CustomDialogWinnerBinding binding = DataBindingUtil.bind(view);
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(cancel);
        dialog.setCancelable(flag);

        FontUtils.setBold(binding.textViewAgency);
        FontUtils.setBold(binding.textViewTimeLeft);
        FontUtils.setBold(binding.textViewConditionHeader);

        binding.textViewTitle.setText(ValidateUtils.value(model.getName()));
        binding.textViewAgency.setText(ValidateUtils.value(model.getAgencyName()));
        binding.textViewDetails.setText(ValidateUtils.value(model.getDetail()));
        binding.textViewCondition.setText(ValidateUtils.value(model.getCondition()));

        // The expiry is treated as seconds and multiplied by 1000 for the millisecond-based date
        // helper, then shown as "dd MMM yyyy", in Thai when the context language is Thai.
        String date = DateUtils.getDate(Long.valueOf(model.getExpireDate()) * 1000,
                0, "dd MMM yyyy", LanguageUtils.isThai(mContext));

        String timeLeftHolder = mContext.getString(R.string.market_place_detail_date_winner, date);
        binding.textViewTimeLeft.setText(timeLeftHolder);

        String url = FullImageUrlThumb(model.getFullImageUrl(), model.getID());
        // If the model has more than one picture, the second picture (index 1) is previewed; with
        // zero or one picture, the main image URL is used.
        String image_preview = ValidateUtils.sizeOf(model.getPictures()) > 1
                ? FullImageUrlThumb(model.getPictures().get(1).getFullImageUrl(), model.getID())
                : url;

        RequestCreator img = Picasso.with(mContext).load(image_preview);
        img.placeholder(R.drawable.bg_loading_600x400);
        img.into(binding.imgCampaign);

        binding.contentScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view1, scrollX, scrollY, oldScrollX, oldScrollY) -> {

            // Any downward scroll swaps the flat divider for a shadow; returning to the top
            // restores the divider.
            if (scrollY > 0) {
                ViewUtils.gone(binding.viewLine);
                ViewUtils.visible(binding.viewShadow);
            } else {
                ViewUtils.visible(binding.viewLine);
                ViewUtils.gone(binding.viewShadow);
            }
        });


        // The caller supplies the button label, so the same dialog can read as close, OK or
        // similar.
        binding.btnNegative.setText(button);
        //CLICK
        binding.btnNegative.setOnClickListener(view1 -> {
            dialog.dismiss();
            if (callback != null)
                callback.ClickNegative();
        });

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();

        double persenDiaolog = ScreenUtils.getScreenWidth(mContext) * ScreenUtils.getSpaceWidthDialog(mContext);

        double divide = 1;
        if (!ScreenUtils.isPortrait(mContext)) {
            divide = 1.7;
        }

        lp.width = (int) (persenDiaolog / divide);
        lp.height = (int) (ScreenUtils.getScreenHeight(mContext) * ScreenUtils.getSpaceHeightDialog(mContext));

        dialog.getWindow().setAttributes(lp);
        dialog.show();

        // Invoked right after show, so the caller can react to orientation with the dialog already
        // on screen.
        if (callback != null)
            callback.ScreenOrientation();
    }

    public interface AlertDialogCallback {
        void ClickNegative();

        void ScreenOrientation();
    }


    /**
     * A non-empty URL gets "-large" inserted before every "?", so "pic.jpg?v=2" becomes
     * "pic.jpg-large?v=2". An empty URL falls back to the campaign picture endpoint for the given
     * id, and a null URL throws on equals.
     */
    public String FullImageUrlThumb(String fullImageUrl, String field) {
        if (!fullImageUrl.equals("")) {
            return fullImageUrl.replace("?", "-large?");
        }
        return "https://api.gift-service.example/api/campaign/" + field + "/picture?type=large";
    }
}
