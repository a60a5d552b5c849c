/*
 * Shows a modal top-up dialog for one card. setData supplies the card and top-up config, and
 * showDialog builds the view. setupWidget fills in the header text and images and asks a
 * MarketListPresenter for the campaign list. The presenter answers through the MarketListMVP.View
 * methods: successList stores the markets and attaches a three-column TopUpListAdapter. The
 * positive button then hands the selected market, card id, config id and a fixed payment method to
 * the AlertDialogCallback.
 */
package com.samsung.privilege.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelleren.libs.kt_lang.card.create_card.MarketListMVP;
import com.pelleren.libs.kt_lang.card.create_card.MarketListPresenter;
import com.pelleren.libs.listener.OnClickItemCallback;
import com.pelleren.libs.models.card.ItemCard;
import com.pelleren.libs.models.market_place.market_list.MarketPlaceListModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.models.topup.TopupConfigModel;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.samsung.privilege.R;
import com.samsung.privilege.databinding.CustomDialogTopupBinding;
import com.samsung.privilege.ui.dialog.adapter.TopUpListAdapter;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class DialogTopUpWebApp  implements MarketListMVP.View {
    private Activity mActivity;
    private AlertDialogCallback callback;

    private Dialog dialog;
    private CustomDialogTopupBinding binding;

    private TopUpListAdapter adapter;

    /**
     * Null until successList runs; the positive button indexes into it with the adapter's selected
     * position.
     */
    private ArrayList<MarketPlaceListModel> markets;
    private MarketListMVP.Presenter presenter;

    /**
     * Both fields are set only by setData and are dereferenced inside setupWidget, so setData must
     * be called before showDialog or showDialog fails with a NullPointerException.
     */
    private ItemCard itemCard;
    private TopupConfigModel.Topupconfig topupconfig;


    public DialogTopUpWebApp(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Each call creates a new Dialog and binding and a new presenter, replacing the fields, so the
     * click listeners always act on the most recent dialog.
     */
    public void showDialog() {
        dialog = new Dialog(mActivity, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = LayoutInflater.from(mActivity).inflate(R.layout.custom_dialog_topup, null, false);
        binding = DataBindingUtil.bind(view);
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        // Runs before sizing and show, so the labels, images and list request are set up before
        // the dialog appears.
        setupWidget();

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();

        // Width is the screen width times the dialog width factor, divided by 1.7 in landscape.
        // For example, with a 1080 px screen and a factor of 0.9, portrait gives 972 px and
        // landscape gives (int)(972 / 1.7) = 571 px.
        double persenDiaolog = ScreenUtils.getScreenWidth(mActivity) * ScreenUtils.getSpaceWidthDialog(mActivity);

        double divide = 1;
        if (!ScreenUtils.isPortrait(mActivity)) {
            divide = 1.7;
        }

        lp.width = (int) (persenDiaolog / divide);
        // Height does not depend on orientation; it is always the screen height times the height
        // factor.
        lp.height = (int) (ScreenUtils.getScreenHeight(mActivity) * ScreenUtils.getSpaceHeightDialog(mActivity));

        dialog.getWindow().setAttributes(lp);
        dialog.show();
    }

    public void setCallback(AlertDialogCallback callback) {
        this.callback = callback;
    }

    private void setupWidget() {
        int columns = 3;
        // Lays the amount tiles out in three columns; the adapter itself is attached later, in
        // setupWidgetList, once the list arrives.
        binding.recyclerViewAmount.setLayoutManager(new GridLayoutManager(mActivity, columns));

        binding.textViewCardName.setText(mActivity.getString(R.string.wallet_dialog_topup_card, itemCard.getName()));
        binding.textViewTopup.setText(mActivity.getString(R.string.wallet_dialog_topup_by, ValidateUtils.value(topupconfig.getLabel())));

        DrawableRequestBuilder<String> thumbnailRequest = Glide
                .with(mActivity)
                .load(ValidateUtils.value(itemCard.getImageUrl()));

        thumbnailRequest.diskCacheStrategy(DiskCacheStrategy.ALL);
        thumbnailRequest.placeholder(R.drawable.bg_loading_600x400);
        thumbnailRequest.into(binding.imageViewCard);

        // The cover address is built from the config icon name plus a "_cover" suffix; if loading
        // fails, Picasso shows the 600x150 error drawable instead.
        String cover = "https://media-store.example/covers/" + topupconfig.getIcon() + "_cover";
        RequestCreator img = Picasso.with(mActivity).load(ValidateUtils.value(cover));
        img.error(R.drawable.bg_loading_600x150);
        img.into(binding.imageViewTopupCover);

        presenter = new MarketListPresenter(mActivity);
        presenter.initView(this);
        // Requests the campaign list in the top-up gift category with the stored user token; the
        // answer comes back through successList or failureList.
        presenter.callServiceList("https://api.gift-service.example/",
                UserPref.Get.tokenBuzz(), "",
                "campaign_gift_topup", "", "", "", "", false);

        //CLICK
        binding.btnNegative.setOnClickListener(view -> {
            dialog.dismiss();
            if (callback != null)
                callback.ClickNegative();
        });

        binding.btnPositive.setOnClickListener(view -> {

            // Does nothing until a callback is set and successList has created the adapter, so an
            // early tap neither reports a choice nor closes the dialog.
            if (callback != null && adapter != null) {
                // The payment method is always the string "1", and getSelectedIndex must be a
                // valid position in markets or get throws.
                callback.ClickPositive(markets.get(adapter.getSelectedIndex()), itemCard.getCardId(), topupconfig.getId(), "1");
                dialog.dismiss();
            }
        });
    }

    /**
     * Called from successList, so each list response creates a fresh adapter over the new markets
     * and attaches it to the grid.
     */
    private void setupWidgetList() {
        adapter = new TopUpListAdapter();
        binding.recyclerViewAmount.setAdapter(adapter);
        adapter.setData(markets);

        adapter.setOnItemClickListener(new OnClickItemCallback<MarketPlaceListModel>() {
            @Override
            public void onClick(View v, int position, MarketPlaceListModel item) {
            }
        });
    }


    /**
     * Receives the dialog outcome: ClickPositive carries the chosen market, card id, config id and
     * payment method, while ClickNegative fires after the dialog is dismissed.
     */
    public interface AlertDialogCallback {

        void ClickPositive(MarketPlaceListModel m, String cardId, String buzzeWiseCode, String paymentMethod);

        void ClickNegative();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void alertInternet() {

    }

    /**
     * Must run before showDialog; the stored card and config feed the labels, images and the
     * positive-button payload.
     */
    public void setData(ItemCard itemCard, TopupConfigModel.Topupconfig topupconfig){
        this.itemCard = itemCard;
        this.topupconfig = topupconfig;
    }

    @Override
    public void successList(@NotNull ResponseModel response, @NotNull ArrayList<MarketPlaceListModel> markets) {
        // Keeps the list for the positive button before building the adapter, which reads the same
        // list.
        this.markets = markets;
        setupWidgetList();
    }

    @Override
    public void failureList(@NotNull ResponseModel response) {

    }
}
