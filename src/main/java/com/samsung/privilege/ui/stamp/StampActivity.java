/*
 * Shows one loyalty stamp card (image, description, paged stamp grid, reward campaigns, promotions
 * and other cards) and drives activation, renewal, stamp collection and the store-location list.
 * The stamp arrives as JSON in the launching intent and is parsed in extra(). After a short delay
 * from createLayout(), init() builds the views and two presenters, and then setup() wires
 * listeners and requests the grid pages. StampPresenter answers through the StampMVP.View
 * callbacks here, and StampListPresenter through the other-card list callbacks. Stamp push
 * messages on a shared Rx stream and Otto stamp-click events feed back into the same presenter,
 * and onDestroy() releases the presenter and the stream subscription.
 */
package com.samsung.privilege.ui.stamp;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Layout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.pelleren.libs.bus.BusProvider;
import com.pelleren.libs.dialog.EventDialog;
import com.pelleren.libs.kt_lang.stamp.my_stamp.StampMVP;
import com.pelleren.libs.kt_lang.stamp.my_stamp.StampPresenter;
import com.pelleren.libs.kt_lang.stamp.stamp_list.StampListMVP;
import com.pelleren.libs.kt_lang.stamp.stamp_list.StampListPresenter;
import com.pelleren.libs.models.EventStampClick;
import com.pelleren.libs.models.card.InfoCardWalletModel;
import com.pelleren.libs.models.dashboard.DashboardModel;
import com.pelleren.libs.models.gcm.MessageGCM;
import com.pelleren.libs.models.otp.ResOTPModel;
import com.pelleren.libs.models.purchase.PurchaseModel;
import com.pelleren.libs.models.redeem.ConfirmOnDialogRedeemModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.models.stamp.StampModel;
import com.pelleren.libs.models.stamp.StampPagingModel;
import com.pelleren.libs.models.stamp.StampProfileModel;
import com.pelleren.libs.utils.DateUtils;
import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.RxPermissionUtils;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.libs.v2.listener.AddOnPermissions;
import com.google.gson.Gson;
import com.samsung.privilege.Constant;
import com.samsung.privilege.R;
import com.samsung.privilege.base.BaseActivity;
import com.samsung.privilege.control.ZoomFadeTransformer;
import com.samsung.privilege.databinding.ActivityStampBinding;
import com.samsung.privilege.di.component.ActivityComponent;
import com.samsung.privilege.mvp.MainSubscription;
import com.samsung.privilege.ui.dialog.DialogApp;
import com.samsung.privilege.ui.dialog.DialogShowCodeStampApp;
import com.samsung.privilege.ui.stamp.adapter.StampDetailOtherCardAdapter;
import com.samsung.privilege.ui.stamp.dialog.StampPhoneDialog;
import com.samsung.privilege.ui.stamp.dialog.StampPhoneOTPDialog;
import com.samsung.privilege.ui.stamp.dialog.StampRenewDialog;
import com.samsung.privilege.ui.stamp.pager.StampPagerAdapter;
import com.samsung.privilege.ui.stamp.pager.StampPromotionPagerAdapter;
import com.samsung.privilege.ui.stamp_list.adapter.StampRewardsPagerAdapter;
import com.samsung.privilege.ui.stamp_location.activity.StampLocationListActivity;
import com.samsung.privilege.utils.FlowLayoutUtils;
import com.samsung.privilege.utils.FontUtils;
import com.samsung.privilege.utils.ToolbarDetailUtils;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.Headers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StampActivity extends BaseActivity implements StampMVP.View, StampListMVP.View {

    private ActivityStampBinding binding;
    /**
     * Two adapters over the same campaign list: the image pager uses the one built with true, the
     * info pager the one built with false, and page listeners keep both on the same index.
     */
    StampRewardsPagerAdapter stampRewardsPagerAdapter;
    StampRewardsPagerAdapter stampRewardsInfoPagerAdapter;
    /**
     * Kept so that a stamp push message can dismiss the code dialog before the presenter is
     * re-initialised.
     */
    private DialogShowCodeStampApp showCodeApp;
    @Inject
    FlowLayoutUtils flowLayoutUtils;
    /**
     * Set only when a renewal succeeds, so that the next updateStampProfile() runs one activation
     * check and then clears the flag.
     */
    private Boolean isRenewStamp = false;
    /**
     * The card currently shown; showRenew() replaces it with the renewal offer.
     */
    private StampModel stamp;
    /**
     * Keeps the card parsed from the intent, whose stamp and card ids are used to reload the
     * profile after a renewal.
     */
    private StampModel stampInit;
    private StampPresenter presenter;
    private StampListPresenter stampListPresenter;
    private StampPagerAdapter stampPagerAdapter;
    private StampPromotionPagerAdapter otherPromotionAdapter;
    private StampDetailOtherCardAdapter otherCardAdapter;
    private Subscription mainSubscription;
    private ToolbarDetailUtils toolbarDetailUtils;
    private DialogApp dialogApp;

    /**
     * The extra key written here must match the one extra() reads back with Gson.
     */
    public static Intent createIntent(Context context, StampModel objStamp) {
        Intent intent = new Intent(context, StampActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("@:stamp", new Gson().toJson(objStamp));
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public void extra() {
        // If the extra is missing or is not valid JSON, the exception is only logged. init() and
        // setup() read stamp directly, so callers are expected to launch through createIntent().
        Bundle bundle = getIntent().getExtras();
        try {
            stamp = new Gson().fromJson(bundle.getString("@:stamp"), StampModel.class);

            // Both fields point at the same object until showRenew() replaces stamp.
            this.stampInit = stamp;
        } catch (Exception ignored) {
            Logg.e("Exception:= " + ignored);
        }
    }

    @Override
    public int getLayoutResource() {
        // The content view is set here through data binding, and the binding is stored for every
        // later view access. The value returned is the base class's own field.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_stamp);
        return useBinding;
    }

    @Override
    public void restoreInstanceState(Bundle bundle) {

    }

    @Override
    public void savedInstanceState(Bundle bundle) {

    }

    @Override
    public void createLayout(Bundle bundle) {
        // init() must run before setup(), because setup() uses presenter and otherCardAdapter,
        // which init() creates. Both calls are posted through DeleyUtils with a small delay rather
        // than run inline.
        DeleyUtils.handler(() -> {
            init();
            setup();
        }, 0.05);
    }

    private void init() {

        FontUtils.setBold(binding.tvMyTotalStamp);
        flowLayoutUtils.init(binding.flowLayout, true);
        flowLayoutUtils.content();

        dialogApp = new DialogApp(mActivity);

        setToolbarShowHome();
        toolbarDetailUtils = new ToolbarDetailUtils(mActivity, binding.toolbarDetail);

        // The loading dialog is dismissed by whichever callback answers first: a button-state
        // call, updateStampProfile(), alertInternet(), a stamp-list result or an info-card result.
        getDialog().show();
        // The presenter gets its view, device app id, both tokens, both base URLs and the issuer
        // before any request. setup() repeats the same init() when a stamp push message arrives.
        presenter = new StampPresenter(this);
        presenter.initView(this);
        presenter.deviceAppId(Constant.getAppFacebookId(mActivity));
        presenter.init(stamp
                , UserPref.Get.tokenWallet()
                , UserPref.Get.tokenBuzz()
                , "https://wallet.loyalty-api.example/"
                , "https://api.loyalty-api.example/"
                , stamp.getIssuer());

        {
            // The profile request uses the stamp and card ids, and its answer arrives in
            // updateStampProfile().
            presenter.callStampProfile(ValidateUtils.value(stamp.getStampId()), ValidateUtils.value(stamp.getCardId()));
        }

        // Second presenter, for the list of other stamp cards answered in successStampList() and
        // failureStampList(). It gets its own view and device app id but no init() with tokens
        // here.
        stampListPresenter = new StampListPresenter(this);
        stampListPresenter.initView(this);
        stampListPresenter.deviceAppId(Constant.getAppFacebookId(mActivity));

        Picasso.with(StampActivity.this).load(ValidateUtils.value(stamp.getImageUrl())).into(binding.imgStampPage);

        toolbarDetailUtils.setTitle(ValidateUtils.value(stamp.getName()));
        binding.tvDetail.setText(ValidateUtils.value(stamp.getDescription()));

        // Toggles the description. Text that shows exactly two lines counts as collapsed: it is
        // expanded to unlimited lines and the arrow turns to 180 degrees. Any other line count
        // collapses it back to two lines and turns the arrow to 360 degrees.
        binding.imageViewArrowDetail.setOnClickListener(view -> {
            binding.imageViewArrowDetail.animate().rotation(binding.tvDetail.getLineCount() == 2 ? 180 : 360).start();
            if(binding.tvDetail.getLineCount() == 2) {
                binding.tvDetail.setMaxLines(Integer.MAX_VALUE);
            }
            else {
                binding.tvDetail.setMaxLines(2);
            }
        });

        // The arrow is shown only if the last laid-out line of the description is ellipsised. The
        // delay lets the TextView lay out first, because isEllipsizeText() returns false while
        // getLayout() is null.
        DeleyUtils.handler(() -> {
            if(isEllipsizeText(binding.tvDetail)) {
                ViewUtils.visible(binding.imageViewArrowDetail);
            }
            else {
                ViewUtils.gone(binding.imageViewArrowDetail);
            }
        }, 0.5);

        stampPagerAdapter = new StampPagerAdapter(getSupportFragmentManager());
        binding.layoutStamp.viewPagerStamp.setAdapter(stampPagerAdapter);

        {
            // The other-card and promotion sections start hidden. successStampList() and
            // updateStampProfile() show them only when they have items.
            ViewUtils.gone(binding.layoutStamp.layoutOtherCard);
        }

        {
            ViewUtils.gone(binding.layoutStamp.layoutOtherPromotion);
        }


        otherCardAdapter = new StampDetailOtherCardAdapter(mActivity);
        binding.layoutStamp.recyclerViewOtherCards.setAdapter(otherCardAdapter);
        binding.layoutStamp.recyclerViewOtherCards.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.layoutStamp.recyclerViewOtherCards.setNestedScrollingEnabled(false);

        // With clipToPadding off, a quarter of the screen width as padding on each side lets
        // neighbouring reward images show. On a 1080 px screen that is 270 px per side, leaving a
        // 540 px page in the middle. The left padding is also passed to ZoomFadeTransformer.
        binding.viewPagerRewardsImage.setClipToPadding(false);
        binding.viewPagerRewardsImage.setPadding(ScreenUtils.getScreenWidth(mActivity) / 4, 0, ScreenUtils.getScreenWidth(mActivity) / 4, 0);
        binding.viewPagerRewardsImage.setPageTransformer(false, new ZoomFadeTransformer(binding.viewPagerRewardsImage.getPaddingLeft(), 0.6f, 1f));

        // Height is fixed at 35/64 of the screen width using integer math: 1080 * 35 / 64 = 590
        // px.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenWidth(mActivity) * 35 /64);
        binding.viewPagerRewardsImage.setLayoutParams(params);

        binding.viewPagerRewardsInfo.setClipToPadding(false);
        binding.viewPagerRewardsInfo.setPadding(ScreenUtils.getScreenWidth(mActivity) / 4, 0, ScreenUtils.getScreenWidth(mActivity) / 4, 0);

        binding.viewPagerRewardsInfo.setPagingEnabled(true);

        // The image and info pagers mirror each other's selection. ViewPager fires onPageSelected
        // only when the page actually changes, so setting the other pager to the same index does
        // not bounce back.
        binding.viewPagerRewardsImage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.viewPagerRewardsInfo.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.viewPagerRewardsInfo.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.viewPagerRewardsImage.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setup() {


        // Listens to the app-wide monitor stream, subscribing on an io thread and handling events
        // on the main thread. Only a MessageGCM whose type is stamp reacts: the code dialog is
        // closed and the presenter is re-initialised with the current stamp, which may be the
        // renewed one.
        mainSubscription = MainSubscription.getInstance().getMonitorView()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    if (event instanceof MessageGCM) {
                        MessageGCM messageGCM = (MessageGCM) event;
                        if (messageGCM.type.equals("stamp")) {
                            if (showCodeApp != null)
                                showCodeApp.getDialog().dismiss();
                            presenter.init(stamp
                                    , UserPref.Get.tokenWallet()
                                    , UserPref.Get.tokenBuzz()
                                    , "https://wallet.loyalty-api.example/"
                                    , "https://api.loyalty-api.example/"
                                    , stamp.getIssuer());
                        }
                    }
                });

        // Placeholder background shown until updateStampPager() loads the profile background into
        // the same view.
        RequestCreator requestCreator = Picasso.with(mActivity).load(R.drawable.bg_loading_600x400);
        requestCreator.fit();
        requestCreator.centerCrop();
        requestCreator.into(binding.layoutStamp.imgBgStamp);

        // The page count is maxQuantity / 10 rounded up. Going through a double keeps the division
        // from truncating: a max of 25 gives 2.5, which becomes 3, and the label gets 1 and 3.
        double indexPagerView = Double.parseDouble(String.valueOf(stamp.getMaxQuantity())) / 10;
        String stampCard = getString(R.string.stamp_txt_card, String.valueOf(1), String.valueOf((int) Math.ceil(indexPagerView)));
        binding.layoutStamp.tvCardOf.setText(stampCard);
        binding.layoutStamp.viewPagerStamp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Recomputed on each selection from stamp, so a replaced stamp is picked up.
                // position is zero-based, hence the + 1.
                double indexPagerView = Double.parseDouble(String.valueOf(stamp.getMaxQuantity())) / 10;
                String stampCard = getString(R.string.stamp_txt_card, String.valueOf(position + 1), String.valueOf((int) Math.ceil(indexPagerView)));
                binding.layoutStamp.tvCardOf.setText(stampCard);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        // Tapping another card posts an OtherCardItem event on the bus. eventActionStamp() in this
        // class handles that event type.
        otherCardAdapter.setOnTabItemListener((v, position) -> {
            BusProvider.getInstance().post(new EventStampClick(new EventStampClick.StampOtherCardItem(otherCardAdapter.getItem(position)), EventStampClick.TypeStampAction.OtherCardItem));
        });

        // Requests the grid pages for the stamp passed in the intent.
        presenter.getPagingStampCard(stamp);
    }

    @Override
    public void totalStamp(@NonNull String size) {
        binding.tvMyTotalStamp.setText(mActivity.getString(R.string.stamp_txt_my_stamp) + " " + size);
    }

    @Override
    public void showButtonActivate() {
        // Not-activated state: the button reads activate, the inactive content replaces the active
        // content, and enableAuth(false) resets the counts, the date and paging.
        getDialog().dismiss();
        binding.btnStamp.setText(R.string.stamp_activate);
        enableAuth(false);
        ViewUtils.visible(binding.contentStampInactivate);
        ViewUtils.gone(binding.contentStampActivate);
    }

    @Override
    public void showButtonRenew() {
        // Renew and get-stamp differ only in the button text. Both show the active content and
        // turn grid paging on.
        getDialog().dismiss();
        binding.btnStamp.setText(R.string.stamp_renew);
        enableAuth(true);
        ViewUtils.gone(binding.contentStampInactivate);
        ViewUtils.visible(binding.contentStampActivate);
    }

    @Override
    public void showButtonGetStamp() {
        getDialog().dismiss();
        binding.btnStamp.setText(R.string.stamp_get_stamp);
        enableAuth(true);
        ViewUtils.gone(binding.contentStampInactivate);
        ViewUtils.visible(binding.contentStampActivate);
    }

    @Override
    public void enabledButton(boolean enabled) {
        binding.btnStamp.setEnabled(enabled);
    }

    @Override
    public void alertInternet() {
        // Only ends the loading dialog; no message is shown here.
        getDialog().dismiss();
    }

    @Override
    public void showEnterPhone() {
        // The phone dialog gets the base URL, device id, app id and wallet token. A successful OTP
        // request hands the phone number and OTP model to the presenter.
        new StampPhoneDialog(this
                , "https://api.loyalty-api.example/"
                , UserPref.Get.android_id()
                , Constant.getAppFacebookId(mActivity)
                , UserPref.Get.tokenWallet(), new StampPhoneDialog.CallbackOtp() {
            @Override
            public void onSuccessful(String phone, ResOTPModel otpModel) {
                presenter.dialogPhoneSuccess(phone, otpModel);
            }

            @Override
            public void onFailure(String response, int code, Headers headers, String message) {
                // Failure is only logged here.
                Logg.i(message);
            }
        }).show();
    }

    @Override
    public void showEnterOTP(@NonNull String phone, @NonNull ResOTPModel otpModel) {
        // Unlike the phone dialog, the OTP dialog receives the buzz token.
        new StampPhoneOTPDialog(this
                , "https://api.loyalty-api.example/"
                , UserPref.Get.android_id()
                , Constant.getAppFacebookId(mActivity)
                , UserPref.Get.tokenBuzz()
                , phone, otpModel, new EventDialog() {
            @Override
            public void close() {

            }

            @Override
            public void submit() {
                // The presenter first takes the tokens currently stored in UserPref and then
                // re-checks activation. This order makes the check run with any tokens the OTP
                // step just stored.
                super.submit();
                /*update token.*/
                presenter.updateToken(UserPref.Get.tokenWallet(), UserPref.Get.tokenBuzz());
                /*call to update.*/
                presenter.checkActivate();
            }
        }).show();
    }

    @Override
    public void updateStampPager(@NonNull ArrayList<StampPagingModel> pagingModels
            , @NonNull StampProfileModel profileModel, int indexViewPaster) {

        // Pages are added only while the adapter has not reported a finished initial setup. Later
        // calls update the existing fragments instead of adding duplicate pages.
        if (!stampPagerAdapter.hasInitialViewSuccess()) {
            stampPagerAdapter.addItem(pagingModels);
            stampPagerAdapter.notifyDataSetChanged();
        }

        Picasso.with(mActivity).load(profileModel.getBackgroundUrl()).into(binding.layoutStamp.imgBgStamp);

        // Moves the grid to the page index chosen by the presenter.
        binding.layoutStamp.viewPagerStamp.setCurrentItem(indexViewPaster);


        // Page i is updated with pagingModels.get(i), so pagingModels must hold at least as many
        // entries as the adapter has pages.
        for (int i = 0; i < stampPagerAdapter.getCount(); i++) {
            stampPagerAdapter.getFragment(i).updateStamp(pagingModels.get(i), profileModel);
        }

        // The expire date is multiplied by 1000L, which treats it as seconds and makes the product
        // a long in milliseconds, before formatting as day, short month and year.
        binding.tvExpiredDate.setText(getString(R.string.stamp_txt_expire_date,
        DateUtils.getDate(profileModel.getExpireDate() * 1000L, 0, "dd MMM yyyy", false)));


    }

    @Override
    public void initialStampPager(@NonNull ArrayList<StampPagingModel> pagingModels , @NonNull StampProfileModel profileModel) {
        // Unlike updateStampPager(), this always appends pages.
        stampPagerAdapter.addItem(pagingModels);
        stampPagerAdapter.notifyDataSetChanged();

        // The offscreen limit equals the page count, so every page fragment stays alive while
        // another page is shown.
        binding.layoutStamp.viewPagerStamp.setOffscreenPageLimit(ValidateUtils.sizeOf(pagingModels));

        for (int i = 0; i < stampPagerAdapter.getCount(); i++) {
            stampPagerAdapter.getFragment(i).updateStamp(pagingModels.get(i), profileModel);
        }
    }

    @Override
    public void loadInfoCard() {
        // The loading dialog stays up until showInfoCard() or failureInfoCard() dismisses it.
        getDialog().show();
    }

    @Override
    public void showInfoCard(@NonNull InfoCardWalletModel infoCardWalletModel
            , @NonNull PurchaseModel purchaseModel
            , @NonNull ConfirmOnDialogRedeemModel confirmDialogModel) {

        getDialog().dismiss();
        // The code dialog is shown first and is filled with the purchase and confirm data after a
        // DeleyUtils delay. It is stored in showCodeApp so that a stamp push message can close it.
        showCodeApp = new DialogShowCodeStampApp(mActivity, false, false);
        showCodeApp.showDialog();
        DeleyUtils.handler(() -> showCodeApp.setDataDialog(purchaseModel, confirmDialogModel), 2);
    }

    @Override
    public void updateStampProfile(@NonNull StampProfileModel profileModel, @NonNull StampModel stampModel) {
        getDialog().dismiss();

        {/*update title. */
            // The title comes from stamp, not from stampModel.
            toolbarDetailUtils.setTitle(ValidateUtils.value(stamp.getName()));
        }


        // Finds the other stamps whose name matches stampModel's, ignoring case, and shows that
        // stamp's description. If several match, the last one wins, and each match schedules its
        // own arrow check.
        if (profileModel.getOtherStamps() != null && profileModel.getOtherStamps().size() > 0) {
            for (int i = 0; i < profileModel.getOtherStamps().size(); i++) {
                if (stampModel.getName().equalsIgnoreCase(profileModel.getOtherStamps().get(i).getName())) {
                    binding.tvDetail.setText(ValidateUtils.value(profileModel.getOtherStamps().get(i).getDescription()));
                    DeleyUtils.handler(() -> {
                        if(isEllipsizeText(binding.tvDetail)) {
                            ViewUtils.visible(binding.imageViewArrowDetail);
                        }
                        else {
                            ViewUtils.gone(binding.imageViewArrowDetail);
                        }
                    }, 0.5);
                }
            }
        }

        Picasso.with(mActivity).load(stampModel.getImageUrl()).into(binding.imgStampPage);
        // The card label uses stampModel's max and the pager's current page. With a max of 20 and
        // page index 1, the label gets 2 and 2.
        double indexPagerView = Double.parseDouble(String.valueOf(stampModel.getMaxQuantity())) / 10;
        String stampCard = getString(R.string.stamp_txt_card, String.valueOf(binding.layoutStamp.viewPagerStamp.getCurrentItem() + 1), String.valueOf((int) Math.ceil(indexPagerView)));
        binding.layoutStamp.tvCardOf.setText(stampCard);
        // Grid pages are requested again from the fresh profile.
        presenter.getPagingStampCard(profileModel);
        // Promotions pager: a right padding of screen width / 1.975 leaves room for the next card,
        // which is 546 px on a 1080 px screen, with 4 dp between pages. Each profile update
        // replaces any earlier adapter.
        if (ValidateUtils.sizeOf(profileModel.getOtherPromotions()) > 0) {

            ViewUtils.visible(binding.layoutStamp.layoutOtherPromotion);

            otherPromotionAdapter = new StampPromotionPagerAdapter(getSupportFragmentManager());
            binding.layoutStamp.viewPager.setAdapter(otherPromotionAdapter);
            binding.layoutStamp.viewPager.setPadding(0, 0
                    , (int) ((ScreenUtils.getScreenWidth(mActivity) / 1.975)), 0);

            binding.layoutStamp.viewPager.setPageMargin((int) ScreenUtils.convertDpToPixel(4, mActivity));

            otherPromotionAdapter.addItem(profileModel.getOtherPromotions());
            otherPromotionAdapter.notifyDataSetChanged();
        }


        // The page indicator is hidden when there is exactly one campaign. Both reward pagers get
        // fresh adapters over the same list, and the image pager keeps every campaign page alive.
        if (ValidateUtils.sizeOf(profileModel.getCampaigns()) > 0) {

            if(ValidateUtils.sizeOf(profileModel.getCampaigns()) == 1) {
                ViewUtils.gone(binding.indicatorViewPager);
            }
            else {
                ViewUtils.visible(binding.indicatorViewPager);
            }

            ViewUtils.visible(binding.viewPagerRewardsInfo);
            ViewUtils.visible(binding.viewPagerRewardsImage);

            stampRewardsPagerAdapter = new StampRewardsPagerAdapter(getSupportFragmentManager(), profileModel.getCampaigns(), profileModel.getCurrentQuantity(), profileModel.getCardId(), true);
            stampRewardsInfoPagerAdapter = new StampRewardsPagerAdapter(getSupportFragmentManager(), profileModel.getCampaigns(), profileModel.getCurrentQuantity(), profileModel.getCardId(), false);
            binding.viewPagerRewardsImage.setAdapter(stampRewardsPagerAdapter);
            binding.viewPagerRewardsInfo.setAdapter(stampRewardsInfoPagerAdapter);
            binding.indicatorViewPager.setViewPager(binding.viewPagerRewardsImage);
            binding.viewPagerRewardsImage.setOffscreenPageLimit(ValidateUtils.sizeOf(profileModel.getCampaigns()));

            // Selects the first campaign whose qty is at least currentQuantity. With current 7 and
            // campaign qtys 5, 10 and 15, index 0 fails because 7 > 5, and index 1 matches and
            // stops the loop. Before a match, a current count at or above maxQuantity sets the
            // index to the campaign count, which ViewPager limits to its last page.
            for (int i = 0; i < ValidateUtils.sizeOf(profileModel.getCampaigns()); i++) {
                if (profileModel.getCurrentQuantity() <= profileModel.getCampaigns().get(i).getQty()) {
                    binding.viewPagerRewardsImage.setCurrentItem(i);
                    break;
                }

                if (profileModel.getCurrentQuantity() >= profileModel.getMaxQuantity()) {
                    binding.viewPagerRewardsImage.setCurrentItem(ValidateUtils.sizeOf(profileModel.getCampaigns()));
                }
            }

        }
        else {
            // With no campaigns, both reward pagers and the indicator are hidden.
            ViewUtils.gone(binding.viewPagerRewardsInfo);
            ViewUtils.gone(binding.viewPagerRewardsImage);
            ViewUtils.gone(binding.indicatorViewPager);
        }


        // After a successful renewal, this profile refresh is followed by exactly one activation
        // check. The flag is cleared first so that later profile updates do not repeat it.
        if (isRenewStamp) {
            isRenewStamp = false;
            presenter.checkActivate();
        }
    }

    /**
     * Butter Knife binds both views. The stamp button's action is left to the presenter, and
     * view-all just closes this screen.
     */
    @OnClick({R.id.content_get_stamp, R.id.layout_view_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.content_get_stamp:
                presenter.clickButtonStamp();
                break;
            case R.id.layout_view_all:
                finish();
                break;
        }
    }

    @Override
    public void updateStampProfileFailure() {

    }

    @Override
    public void showRenew(StampModel renewStamp) {
        // From here on, stamp points at the renewal offer, so later re-inits, card labels and the
        // location list use it. The profile reload below still uses the original ids from
        // stampInit.
        stamp = renewStamp;
        new StampRenewDialog(mActivity, "https://wallet.loyalty-api.example/", UserPref.Get.tokenWallet(), renewStamp, new StampRenewDialog.CallBack() {

            @Override
            public void onSuccessful(String response, int code, Headers headers, String message) {
                isRenewStamp = true;
                presenter.callStampProfile(ValidateUtils.value(stampInit.getStampId()), ValidateUtils.value(stampInit.getCardId()));

            }

            @Override
            public void onFailure(String response, int code, Headers headers, String message) {
                // On failure, the presenter re-checks activation instead of reloading the profile.
                presenter.checkActivate();
            }
        }).show();
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter and the monitor-stream subscription. Either may be null if the
        // screen closes before the delayed init() and setup() have run.
        super.onDestroy();
        if (presenter != null)
            presenter.destroy();
        presenter = null;
        if (mainSubscription != null)
            mainSubscription.unsubscribe();
    }

    @Subscribe
    public void eventActionStamp(EventStampClick eventStamp) {
        // Otto bus handler; null events are ignored. Notification counts are forwarded only when
        // positive. Next advances the stamp grid by one page. OtherCardItem closes this screen and
        // opens a new one for the tapped card through createIntent().
        if (eventStamp == null)
            return;
        DashboardModel homeLoad = new DashboardModel();
        switch (eventStamp.getAction()) {
            case Notification:
                if (eventStamp.getUpdateNotification() > 0)
                    presenter.updateStampNotification(eventStamp.getUpdateNotification());
                break;
            case Next:
                binding.layoutStamp.viewPagerStamp.setCurrentItem(binding.layoutStamp.viewPagerStamp.getCurrentItem() + 1);
                break;
            case OtherCardItem:
                finish();
                startActivity(createIntent(this, eventStamp.getStampOtherCardItem().getOtherStamp()));
                break;
        }
    }

    /**
     * true only hides the not-activated note and turns grid paging on. false puts the screen into
     * its empty state: the note is shown, other cards and promotions are hidden, the total is set
     * to 0, the card label reads 1 of the computed page count, the expire date shows a placeholder
     * and the note's click listener is removed.
     */
    private void enableAuth(boolean enabled) {
        if (enabled) {
            ViewUtils.gone(binding.layoutStamp.tvNoActivateCard);
        } else {
            ViewUtils.visible(binding.layoutStamp.tvNoActivateCard);
            ViewUtils.gone(binding.layoutStamp.layoutOtherCard);
            ViewUtils.gone(binding.layoutStamp.layoutOtherPromotion);

            binding.tvMyTotalStamp.setText(mActivity.getString(R.string.stamp_txt_my_stamp) + " 0");
            double indexPagerView = Double.parseDouble(String.valueOf(stamp.getMaxQuantity())) / 10;
            String stampCardMax = getString(R.string.stamp_txt_card, String.valueOf(1), String.valueOf((int) Math.ceil(indexPagerView)));
            binding.layoutStamp.tvCardOf.setText(stampCardMax);
            binding.tvExpiredDate.setText(getString(R.string.stamp_txt_expire_date, "--/--/----"));
            binding.layoutStamp.tvNoActivateCard.setOnClickListener(null);
        }
        binding.layoutStamp.viewPagerStamp.setPagingEnabled(enabled);
    }

    @Override
    public void successStampList(@NotNull ResponseModel res, @Nullable ArrayList<StampModel> stampLists) {
        getDialog().dismiss();
        Logg.i(new Gson().toJson(stampLists));
        // Other cards are appended and the section is shown only for a non-empty result. Otherwise
        // the section is left as it was.
        if (ValidateUtils.sizeOf(stampLists) > 0) {
            Logg.i(" ValidateUtils.sizeOf(stampLists) " + ValidateUtils.sizeOf(stampLists));
            ViewUtils.visible(binding.layoutStamp.layoutOtherCard);
            otherCardAdapter.addItem(stampLists);
        }
    }

    @Override
    public void failureStampList(@NotNull ResponseModel res) {

    }

    @Override
    public void failureInfoCard() {
        getDialog().dismiss();

        // Alert with only a close button, and closing it also closes this screen.
        dialogApp.showAlertDialog(getString(R.string.app_name),
                getString(R.string.wallet_alert_multi_user),
                getString(R.string.alert_text_close),
                null, new DialogApp.AlertDialogCallback() {
                    @Override
                    public void ClickPositive() {

                    }

                    @Override
                    public void ClickNegative() {
                        finish();
                    }

                    @Override
                    public void ScreenOrientation() {

                    }
                });
    }

    /**
     * Returns true only when the last laid-out line has ellipsised characters. A TextView that is
     * not laid out yet (null layout) or has no lines counts as not ellipsised.
     */
    private boolean isEllipsizeText(TextView textView) {
        Layout layout = textView.getLayout();
        if (layout != null) {
            int lines = layout.getLineCount();
            if (lines > 0) {
                int ellipsisCount = layout.getEllipsisCount(lines - 1);
                if (ellipsisCount > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @SuppressWarnings("unused")
    public void search(ArrayList<StampModel> stampLists) {

    }

    @OnClick(R.id.content_get_location)
    public void onClickLocation(View view) {
        // Requests fine and coarse location permission through RxPermissionUtils. Once granted,
        // the store-location list opens only if the GPS or the network provider is enabled.
        // Otherwise an alert offers to open the system location settings.
        try {
            RxPermissionUtils.Builder permission = new RxPermissionUtils.Builder();
            permission.with(mActivity);
            permission.denyPermission("Please allow permission -> [Setting]");
            permission.permissions(Manifest.permission.ACCESS_FINE_LOCATION
                    , Manifest.permission.ACCESS_COARSE_LOCATION);
            permission.callback(new AddOnPermissions() {

                @Override
                public void isGranted(boolean granted) {
                    super.isGranted(granted);
                    if (granted) {
                        LocationManager locManager = (LocationManager) mActivity
                                .getSystemService(Context.LOCATION_SERVICE);
                        // Each provider check has its own try, so an exception from one leaves
                        // only that flag false and does not skip the other check.
                        boolean gpsLoc = false;
                        boolean networkLoc = false;
                        try {
                            gpsLoc = locManager
                                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
                        } catch (Exception ignored) {
                        }
                        try {
                            networkLoc = locManager
                                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                        } catch (Exception ignored) {
                        }

                        if (gpsLoc || networkLoc) {
                            // The list needs a stamp, so with no stamp nothing opens.
                            if(stamp != null) {
                                mActivity.startActivity(StampLocationListActivity.createIntent(mActivity, stamp));
                            }
                        } else {
                            dialogApp.showAlertDialog(
                                    mActivity.getString(R.string.location_gps_not_found_title),
                                    mActivity.getString(R.string.location_gps_not_found_message),
                                    mActivity.getString(R.string.alert_text_no),
                                    mActivity.getString(R.string.alert_text_yes),
                                    new DialogApp.AlertDialogCallback() {
                                        @Override
                                        public void ClickPositive() {
                                            Intent callGPSSettingIntent =
                                                    new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                            mActivity.startActivity(callGPSSettingIntent);
                                        }

                                        @Override
                                        public void ClickNegative() {
                                        }

                                        @Override
                                        public void ScreenOrientation() {

                                        }
                                    });
                        }
                    }
                }
            });
            // build() starts the permission request. Any exception thrown while building or
            // requesting is swallowed, so nothing is shown to the user.
            permission.build();
        } catch (Exception ignored) {

        }
    }
}
