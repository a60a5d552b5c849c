/*
 * Shows the user's stamp cards in a pull-to-refresh list and runs the per-card actions (activate,
 * get stamp, renew, view locations) through two presenters. The list presenter loads the cards and
 * calls back successStampList or failureStampList, which switch the flow layout between content
 * and empty states. On each action tap the action presenter is cleared and re-initialised with the
 * tapped card, then answers through one of the showButton callbacks; buttonType, set by the tap,
 * decides whether that callback goes on to clickButtonStamp. The phone, OTP and renew dialogs pass
 * their results back to the action presenter. isGetStamp and stamp let a failed renew or card-info
 * load fall back to reloading that card's profile, and a push-message subscription plus an
 * event-bus registration trigger reloads or redraws.
 */
package com.samsung.privilege.ui.stamp_list.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelleren.libs.bus.BusProvider;
import com.pelleren.libs.dialog.EventDialog;
import com.pelleren.libs.kt_lang.stamp.my_stamp.StampMVP;
import com.pelleren.libs.kt_lang.stamp.my_stamp.StampPresenter;
import com.pelleren.libs.kt_lang.stamp.stamp_list.StampListMVP;
import com.pelleren.libs.kt_lang.stamp.stamp_list.StampListPresenter;
import com.pelleren.libs.models.card.InfoCardWalletModel;
import com.pelleren.libs.models.error.ErrorDialogModel;
import com.pelleren.libs.models.gcm.MessageGCM;
import com.pelleren.libs.models.otp.ResOTPModel;
import com.pelleren.libs.models.purchase.PurchaseModel;
import com.pelleren.libs.models.redeem.ConfirmOnDialogRedeemModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.models.stamp.StampModel;
import com.pelleren.libs.models.stamp.StampPagingModel;
import com.pelleren.libs.models.stamp.StampProfileModel;
import com.pelleren.libs.utils.ConnectionDetector;
import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.RxPermissionUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.listener.AddOnPermissions;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.samsung.privilege.R;
import com.samsung.privilege.base.BaseFragment;
import com.samsung.privilege.databinding.FragmentStampListBinding;
import com.samsung.privilege.di.component.FragmentComponent;
import com.samsung.privilege.models.EventLanguage;
import com.samsung.privilege.mvp.MainSubscription;
import com.samsung.privilege.ui.dialog.DialogApp;
import com.samsung.privilege.ui.dialog.DialogShowCodeStampApp;
import com.samsung.privilege.ui.stamp.StampActivity;
import com.samsung.privilege.ui.stamp.dialog.StampPhoneDialog;
import com.samsung.privilege.ui.stamp.dialog.StampPhoneOTPDialog;
import com.samsung.privilege.ui.stamp.dialog.StampRenewDialog;
import com.samsung.privilege.ui.stamp_list.adapter.StampListAdapter;
import com.samsung.privilege.ui.stamp_location.activity.StampLocationListActivity;
import com.samsung.privilege.utils.FlowLayoutUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.Headers;

import org.jetbrains.annotations.NotNull;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the view for both presenters, so callbacks from either one land on this single object
 * and share its state fields.
 */
public class StampListFragment extends BaseFragment implements StampListMVP.View, StampMVP.View {

    FragmentStampListBinding binding;
    /**
     * One progress dialog shared by all actions: shown on each activate or get-stamp tap and
     * dismissed by most presenter callbacks.
     */
    @Inject
    Dialog progress;
    @Inject
    FlowLayoutUtils flowLayoutUtils;

    DialogApp dialogApp;
    private StampListAdapter adapter;
    private DialogShowCodeStampApp showCodeApp;
    private Subscription mainSubscription;
    /**
     * Holds the last list passed to successStampList. Item clicks index into it by adapter
     * position, and the failure paths check its size to decide whether earlier cards can stay on
     * screen. It is null until the first successful load.
     */
    List<StampModel> stampLists;

    /**
     * Set by a get-stamp or renew tap. It makes updateStampProfile re-run init with the refreshed
     * card, and makes a failed card-info load reload the profile instead of showing an alert.
     */
    private Boolean isGetStamp = false;
    /**
     * Records the last tapped action as "activate", "get_stamp" or "renew". Each showButton
     * callback continues only when it matches, so a callback for any other state just dismisses
     * progress.
     */
    private String buttonType = "";
    /**
     * One-shot flag for a renew tap: showButtonRenew clears it before clicking, so later renew
     * callbacks from the same tap do not click again.
     */
    private boolean isRenewActive = false;
    /**
     * Stays false until the first onPause. This lets onResume skip a reload on first display,
     * where init has already started one, and reload on every later return.
     */
    private boolean isResume = false;
    private StampPresenter stampActionPresenter;
    private StampListMVP.Presenter stampListPresenter;
    /**
     * Card of the latest get-stamp or renew tap, used to reload its profile by stamp and card id
     * when card info fails to load.
     */
    private StampModel stamp;

    public static StampListFragment newInstance() {
        return new StampListFragment();
    }

    @Override
    public void inject(FragmentComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public int getLayoutResource() {
        return useBinding;
    }

    @Override
    protected void createLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        // The flow layout starts in its progress state. init then picks between the login prompt
        // and a load, and setup must run after init because it wires listeners only on an adapter
        // that init created.
        dialogApp = new DialogApp(mActivity);
        flowLayoutUtils.init(binding.flowLayout, false);
        flowLayoutUtils.progress();

        init();
        setup();
    }

    @Override
    public void arg() {
    }

    @Override
    protected View getLayoutBinding(LayoutInflater inflater, @Nullable ViewGroup root, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_stamp_list, root, false);
        return binding.getRoot();
    }

    @Override
    public void enabledButton(boolean isClell) {
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public void savedInstanceState(Bundle outState) {
    }

    private void init() {
        // With a null or empty wallet token only the login prompt is shown. The presenters, the
        // adapter and the push subscription are all left null.
        if (UserPref.Get.tokenWallet() == null || UserPref.Get.tokenWallet().equals("")) {
            flowLayoutUtils.setText(getString(R.string.stamp_txt_please_login));
            flowLayoutUtils.setImage(R.drawable.ic_error_error_state);
            flowLayoutUtils.empty();
        } else {
            stampListPresenter = new StampListPresenter(mActivity);
            stampListPresenter.initView(this);
            stampListPresenter.deviceAppId(com.samsung.privilege.Constant.getAppFacebookId(mActivity));
            stampListPresenter.callServiceStampList("https://wallet.backend.example/", UserPref.Get.tokenWallet());

            stampActionPresenter = new StampPresenter(mActivity);
            stampActionPresenter.initView(this);
            stampActionPresenter.deviceAppId(com.samsung.privilege.Constant.getAppFacebookId(mActivity));

            // The spinner starts at once because the list request above is already in flight;
            // successStampList or failureStampList turns it off.
            binding.mSwipeRefreshLayout.setRefreshing(true);

            adapter = new StampListAdapter(mActivity);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            binding.recyclerView.setAdapter(adapter);

            binding.mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mActivity, R.color.refresh_arrow));
            binding.mSwipeRefreshLayout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(mActivity, R.color.refresh_background));
            // Events are received on an io thread and handled on the main thread. A push message
            // of type "stamp" closes any open code dialog and reloads the list, so a stamp granted
            // elsewhere shows up here. onDestroy ends the subscription.
            mainSubscription = MainSubscription.Companion.getInstance().getMonitorView()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            event -> {
                                if (event instanceof MessageGCM) {
                                    MessageGCM gcm = (MessageGCM) event;
                                    if (gcm.type.equals("stamp")) {
                                        if (showCodeApp != null)
                                            showCodeApp.getDialog().dismiss();
                                        stampListPresenter.callServiceStampList("https://wallet.backend.example/", UserPref.Get.tokenWallet());
                                    }
                                }
                            }
                    );
        }
    }

    private void setup() {
        // A pull to refresh re-requests the whole list; any exception is logged instead of
        // reaching the UI.
        binding.mSwipeRefreshLayout.setOnRefreshListener(() -> {
            try {
                stampListPresenter.callServiceStampList("https://wallet.backend.example/", UserPref.Get.tokenWallet());
            } catch (Exception e) {
                Logg.e("Stamp:= " + e);
            }
        });


        if (adapter != null) {
            adapter.setOnRecyclerItemClickListener((v, position) -> {
                try {
                    // Opening a card's detail screen needs a connection. Without one an alert is
                    // shown and nothing starts.
                    if (!(new ConnectionDetector(mActivity)).isConnectingToInternet()) {
                        dialogApp.showAlertDialog(R.string.app_name, R.string.alert_internet, R.string.alert_text_close);
                        return;
                    }
                    mActivity.startActivity(StampActivity.createIntent(mActivity, stampLists.get(position)));
                } catch (Exception e) {
                    Logg.e("Stamp:= " + e);
                }
            });

            // After this re-init the presenter answers with showButtonActivate, which clicks
            // through because buttonType is "activate".
            adapter.setOnRecyclerItemClickListenerActivateCard((v, position) -> {
                progress.show();
                buttonType = "activate";
                stampActionPresenter.clearData();
                stampActionPresenter.init(adapter.getData(position), UserPref.Get.tokenWallet(), UserPref.Get.tokenBuzz(), "https://wallet.backend.example/", "https://api.backend.example/", adapter.getData(position).getIssuer());
            });

            adapter.setOnRecyclerItemClickListenerGetStamp((v, position) -> {
                progress.show();
                isRenewActive = false;
                // A card with room left takes the get-stamp path; for example 3 of 10 gives
                // "get_stamp". A full card such as 10 of 10 takes the renew path with
                // isRenewActive set.
                if (adapter.getData(position).getCurrentQuantity() < adapter.getData(position).getMaxQuantity()) {
                    buttonType = "get_stamp";
                } else {
                    isRenewActive = true;
                    buttonType = "renew";
                }
                stampActionPresenter.clearData();
                isGetStamp = true;
                stamp = adapter.getData(position);
                stampActionPresenter.init(adapter.getData(position), UserPref.Get.tokenWallet(), UserPref.Get.tokenBuzz(), "https://wallet.backend.example/", "https://api.backend.example/", adapter.getData(position).getIssuer());
            });

            adapter.setOnRecyclerItemClickListenerLocation((v, position) -> {
                try {
                    // The location list needs fine and coarse location permission first, then at
                    // least one enabled location provider.
                    RxPermissionUtils.Builder r = new RxPermissionUtils.Builder();
                    r.with(mActivity);
                    r.denyPermission("Please allow permission -> [Setting]");
                    r.permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
                    r.callback(new AddOnPermissions() {
                        @Override
                        public void isGranted(boolean granted) {
                            super.isGranted(granted);
                            if (granted) {
                                LocationManager locManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
                                boolean gps_enabled = false;
                                boolean network_enabled = false;
                                // Each provider check catches its own exception, so a failing
                                // lookup counts that provider as disabled instead of aborting the
                                // other check.
                                try {
                                    gps_enabled = locManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                                } catch (Exception ignored) {
                                }
                                try {
                                    network_enabled = locManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                                } catch (Exception ignored) {
                                }

                                // With both providers off, the alert offers to open the system
                                // location settings instead of the list; the negative choice does
                                // nothing.
                                if (!gps_enabled && !network_enabled) {
                                    dialogApp.showAlertDialog(mActivity.getString(R.string.location_gps_not_found_title), mActivity.getString(R.string.location_gps_not_found_message), mActivity.getString(R.string.alert_text_no), mActivity.getString(R.string.alert_text_yes), new DialogApp.AlertDialogCallback() {
                                        @Override
                                        public void ClickPositive() {
                                            Intent gpsOptionsIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                            mActivity.startActivity(gpsOptionsIntent);
                                        }

                                        @Override
                                        public void ClickNegative() {
                                        }

                                        @Override
                                        public void ScreenOrientation() {

                                        }
                                    });
                                } else if (ValidateUtils.sizeOf(stampLists) > 0) {
                                    mActivity.startActivity(StampLocationListActivity.createIntent(mActivity, stampLists.get(position)));
                                }
                            }
                        }
                    });
                    r.build();
                } catch (Exception ignored) {

                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Reloads when the user comes back to the fragment. Exceptions are logged, not thrown.
            if (isResume)
                stampListPresenter.callServiceStampList("https://wallet.backend.example/", UserPref.Get.tokenWallet());
        } catch (Exception e) {
            Logg.e("Stamp:= " + e);
        }
    }

    @Override
    public void successStampList(@NotNull ResponseModel responseModel, @Nullable ArrayList<StampModel> response) {
        // Keeps the response for position lookups, then passes it to the adapter and redraws. A
        // null or empty response shows the empty state with its button hidden.
        stampLists = response;
        Logg.i("successStampList  " + responseModel);
        binding.mSwipeRefreshLayout.setRefreshing(false);
        adapter.addStamps(response);
        adapter.refresh();
        if (ValidateUtils.sizeOf(response) > 0) {
            flowLayoutUtils.content();
        } else {
            flowLayoutUtils.setText(getString(R.string.alert_btn_empty_title));
            flowLayoutUtils.setImage(R.drawable.ic_error_error_state);
            flowLayoutUtils.visibilityButton(false);
            flowLayoutUtils.empty();
        }
    }

    @Override
    public void failureStampList(@NotNull ResponseModel response) {
        try {
            // Returns early if the refresh view is missing. Otherwise it re-enables and stops
            // refreshing.
            if (binding.mSwipeRefreshLayout == null) return;
            binding.mSwipeRefreshLayout.setEnabled(true);
            binding.mSwipeRefreshLayout.setRefreshing(false);
            // Cards already loaded stay visible after a failed reload; the empty state appears
            // only when nothing was ever loaded.
            if (ValidateUtils.sizeOf(stampLists) > 0) flowLayoutUtils.content();
            else {
                flowLayoutUtils.setText(getString(R.string.alert_btn_empty_title));
                flowLayoutUtils.setImage(R.drawable.ic_error_error_state);
                flowLayoutUtils.visibilityButton(false);
                flowLayoutUtils.empty();
            }
        } catch (Exception e) {
            Logg.w("Exception:= " + e);
        }
    }

    @Override
    public void alertInternet() {
        // Uses the same fallback as a failed load but with the no-internet message. It also closes
        // the progress dialog, because this can follow an action tap.
        progress.dismiss();
        binding.mSwipeRefreshLayout.setRefreshing(false);
        if (ValidateUtils.sizeOf(stampLists) > 0) {
            flowLayoutUtils.content();
        } else {
            flowLayoutUtils.empty();
            flowLayoutUtils.setImage(R.drawable.ic_error_error_state);
            flowLayoutUtils.setText(getString(R.string.alert_internet));
        }
    }

    @Override
    public void hideProgress() {
        progress.dismiss();
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void totalStamp(@NotNull String total) {
    }

    @Override
    public void showButtonActivate() {
        // Only an activate tap goes on to the click; any other tap just loses its progress dialog
        // here.
        progress.dismiss();
        if (buttonType.equals("activate")) {
            stampActionPresenter.clickButtonStamp();
        }
    }

    @Override
    public void showButtonRenew() {
        // Clicks through only for a renew tap, and only once per tap because isRenewActive is
        // cleared first.
        progress.dismiss();
        if (buttonType.equals("renew")) {
            if (isRenewActive) {
                isRenewActive = false;
                stampActionPresenter.clickButtonStamp();
            }
        }
    }

    @Override
    public void showButtonGetStamp() {
        progress.dismiss();
        // Only a get-stamp tap goes on to the click.
        if (buttonType.equals("get_stamp")) {
            stampActionPresenter.clickButtonStamp();
        }
    }

    @Override
    public void showEnterPhone() {
        // A successful request from the phone dialog is handed to the presenter, which can then
        // open the OTP step through showEnterOTP. A failure is only logged.
        new StampPhoneDialog(mActivity, "https://api.backend.example/", UserPref.Get.android_id(), com.samsung.privilege.Constant.getAppFacebookId(mActivity), UserPref.Get.tokenWallet(), new StampPhoneDialog.CallbackOtp() {
            @Override
            public void onSuccessful(String responseModel, ResOTPModel response) {
                stampActionPresenter.dialogPhoneSuccess(responseModel, response);
            }

            @Override
            public void onFailure(String responseModel, int state, Headers headers, String error) {
                Logg.i(error);
            }
        }).show();
    }

    @Override
    public void showEnterOTP(@NotNull String phone, @NotNull ResOTPModel responseModel) {
        new StampPhoneOTPDialog(mActivity, "https://api.backend.example/", UserPref.Get.android_id(), com.samsung.privilege.Constant.getAppFacebookId(mActivity), UserPref.Get.tokenBuzz(), phone, responseModel, new EventDialog() {
            @Override
            public void submit() {
                super.submit();
                // Submitting the OTP can change the stored tokens, so the presenter gets the
                // current ones before it checks activation again.
                stampActionPresenter.updateToken(UserPref.Get.tokenWallet(), UserPref.Get.tokenBuzz());
                stampActionPresenter.checkActivate();
            }

            @Override
            public void close() {
            }
        }).show();
    }

    @Override
    public void showRenew(@NotNull StampModel stamp) {
        // A successful renew rechecks activation. Inside the callback stamp refers to the card
        // passed to this method, not the field. On failure during a get-stamp tap that card's
        // profile is reloaded; otherwise activation is rechecked and errorMultiUser may show an
        // alert.
        new StampRenewDialog(mActivity, "https://wallet.backend.example/", UserPref.Get.tokenWallet(), stamp, new StampRenewDialog.CallBack() {
            @Override
            public void onSuccessful(String s, int state, Headers headers, String error) {
                stampActionPresenter.checkActivate();
            }

            @Override
            public void onFailure(String data, int statusNumber, Headers headers, String error) {
                if (isGetStamp && stamp != null) {
                    stampActionPresenter.callStampProfile(ValidateUtils.value(stamp.getStampId()), ValidateUtils.value(stamp.getCardId()));
                } else {
                    stampActionPresenter.checkActivate();
                    errorMultiUser(error, statusNumber);
                }
            }
        }).show();
    }

    @Override
    public void updateStampProfile(@NotNull StampProfileModel stampProfileModel, @NotNull StampModel stampModel) {
        progress.dismiss();
        // During a get-stamp tap the refreshed card re-inits the presenter once. The flag is
        // cleared first, so the next profile update reloads the list instead.
        if (isGetStamp) {
            isGetStamp = false;
            stampActionPresenter.init(stampModel, UserPref.Get.tokenWallet(), UserPref.Get.tokenBuzz(), "https://wallet.backend.example/", "https://api.backend.example/", stampModel.getIssuer());
        } else {
            stampListPresenter.callServiceStampList("https://wallet.backend.example/", UserPref.Get.tokenWallet());
        }
    }

    @Override
    public void updateStampProfileFailure() {
        progress.dismiss();
    }

    @Override
    public void updateStampPager(@NotNull ArrayList<StampPagingModel> responseModel, @NotNull StampProfileModel profileModel, int position) {
        progress.dismiss();
    }

    @Override
    public void initialStampPager(@NotNull ArrayList<StampPagingModel> responseModel, @NotNull StampProfileModel profileModel) {
        progress.dismiss();
    }

    @Override
    public void loadInfoCard() {
        progress.dismiss();
    }

    @Override
    public void showInfoCard(@NotNull InfoCardWalletModel infoCard, @NotNull PurchaseModel responseModel, @NotNull ConfirmOnDialogRedeemModel purchase) {
        progress.dismiss();
        // The code dialog opens right away but its data is filled in after a 2.0 delay through
        // DeleyUtils. The reference is kept so a "stamp" push message can dismiss it.
        showCodeApp = new DialogShowCodeStampApp(mActivity, false, false);
        showCodeApp.showDialog();
        DeleyUtils.handler(() -> showCodeApp.setDataDialog(responseModel, purchase), 2.0);
        isGetStamp = false;
    }

    @Override
    public void failureInfoCard() {
        progress.dismiss();
        // During a get-stamp tap with a known card, the profile reload is retried and leads back
        // to updateStampProfile. Otherwise the multi-user alert is shown, and its negative
        // callback reloads the list.
        if (isGetStamp) {
            if (stamp != null) {
                stampActionPresenter.callStampProfile(ValidateUtils.value(stamp.getStampId()), ValidateUtils.value(stamp.getCardId()));
                return;
            }
        }

        dialogApp.showAlertDialog(getString(R.string.app_name), getString(R.string.wallet_alert_multi_user), getString(R.string.alert_text_close), null, new DialogApp.AlertDialogCallback() {
            @Override
            public void ClickPositive() {
            }

            @Override
            public void ClickNegative() {
                try {
                    stampListPresenter.callServiceStampList("https://wallet.backend.example/", UserPref.Get.tokenWallet());
                } catch (Exception e) {
                    Logg.e("Stamp:= " + e);
                }
            }

            @Override
            public void ScreenOrientation() {

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Bus events are received only between onStart and onStop, so language changes made while
        // stopped do not reach this fragment.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onStop() {
        BusProvider.getInstance().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void EventLanguageUpdate(EventLanguage event) {
        // Null events and events not marked as updates are ignored. The adapter is null when no
        // wallet token was present.
        if (event == null || !event.isUpdate()) return;
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Not subscribed when the user has no wallet token
        if (mainSubscription != null)
            mainSubscription.unsubscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        // From now on, every onResume reloads the list.
        isResume = true;
    }

    private void errorMultiUser(String error, int statusNumber) {
        // Only a non-empty error body with a nonzero status is parsed, and JSON that fails to
        // parse is logged and dropped. Only the error id checked below opens the alert, whose
        // negative callback reloads the list.
        if (ValidateUtils.notEmptyOrNull(error) && statusNumber != 0) {
            ErrorDialogModel errorDialog;
            try {
                errorDialog = new Gson().fromJson(error, ErrorDialogModel.class);
            } catch (JsonSyntaxException e) {
                Logg.w("Exception:= " + e);
                return;
            }
            if (errorDialog.getError() != null) {
                if (ValidateUtils.value(errorDialog.getError().getId()).equals("1201")) {// Multi User
                    dialogApp.showAlertDialog(getString(R.string.app_name), getString(R.string.wallet_alert_multi_user), getString(R.string.alert_text_close), null, new DialogApp.AlertDialogCallback() {
                        @Override
                        public void ClickPositive() {
                        }

                        @Override
                        public void ClickNegative() {
                            try {
                                stampListPresenter.callServiceStampList("https://wallet.backend.example/", UserPref.Get.tokenWallet());
                            } catch (Exception e) {
                                Logg.e("Stamp:= " + e);
                            }
                        }

                        @Override
                        public void ScreenOrientation() {

                        }
                    });
                }
            }
        }
    }
}
