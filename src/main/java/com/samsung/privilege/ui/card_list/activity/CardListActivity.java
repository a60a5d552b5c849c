/*
 * Shows a list of wallet or membership cards inside a hosted CardListFragment, with a toolbar that
 * offers refresh and a change-mobile-number flow. Callers build the start Intent with
 * createIntent. extra() reads the wallet type and extras bundle, getLayoutResource() inflates the
 * data-bound layout, and createLayout() uses those fields, so both must have run first. Toolbar
 * clicks go to the fragment: refresh reloads the list, and change-mobile opens a dialog. In that
 * dialog an OTP request must succeed first, storing resOTPModel, which the confirm step then
 * requires.
 */
package com.samsung.privilege.ui.card_list.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.pelleren.libs.listener.OnChangeMobileCallback;
import com.pelleren.libs.listener.OnRequestOTPCallback;
import com.pelleren.libs.models.otp.ResOTPModel;
import com.pelleren.libs.models.profile.ChangeMobileModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.redeem.ErrorAction;
import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.google.gson.Gson;
import com.samsung.privilege.App;
import com.samsung.privilege.Constant;
import com.samsung.privilege.R;
import com.samsung.privilege.base.BaseAppChangeMobileNumberActivity;
import com.samsung.privilege.databinding.ActivityCardListBinding;
import com.samsung.privilege.di.component.ActivityComponent;
import com.samsung.privilege.ui.card_list.adapter.CardListPagerAdapter;
import com.samsung.privilege.ui.card_list.fragment.CardListFragment;
import com.samsung.privilege.ui.dialog.DialogApp;
import com.samsung.privilege.ui.dialog.DialogChangeMobileApp;
import com.samsung.privilege.utils.FlowLayoutUtils;
import com.samsung.privilege.utils.ToolbarDetailUtils;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

public class CardListActivity extends BaseAppChangeMobileNumberActivity {
    /**
     * Shared progress dialog; both the OTP request callback and the confirm callback show and
     * dismiss it.
     */
    @Inject
    Dialog progress;
    @Inject
    Gson gson;
    /**
     * Put into its content state during createLayout.
     */
    @Inject
    FlowLayoutUtils flowLayoutUtils;


    private ActivityCardListBinding binding;
    private ToolbarDetailUtils toolbarDetailUtils;
    /**
     * Read from the WALLET_TYPE extra; it picks the screen title and decides whether an extra
     * delayed tracking event fires.
     */
    private CardListPagerAdapter.WalletType type;
    /**
     * Either the fragment restored in R.id.container or a new CardListFragment; getFragment()
     * casts it, so only a CardListFragment may be stored here.
     */
    private Fragment fragment;
    /**
     * The whole extras bundle, handed unchanged to CardListFragment.newInstance so the fragment
     * receives every key set by createIntent.
     */
    private Bundle bundle;
    /**
     * Last successful OTP response. It stays null until an OTP request succeeds, and its refcode
     * is sent with the confirm request.
     */
    private ResOTPModel resOTPModel;

    /**
     * Short form: only the wallet type and header go into the extras, so issuer, emember_type and
     * isDisplaySingleCard are absent.
     */
    public static Intent createIntent(Context context, CardListPagerAdapter.WalletType type, String header) {
        Intent intent = new Intent(context, CardListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("WALLET_TYPE", type);
        bundle.putString("header", header);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Full form that also carries the issuer, member type and single-card flag; all keys end up in
     * the bundle given to CardListFragment.
     */
    public static Intent createIntent(Context context, CardListPagerAdapter.WalletType type, String header, String issuer, boolean isDisplaySingleCard, String ememberType) {
        Intent intent = new Intent(context, CardListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("WALLET_TYPE", type);
        bundle.putString("header", header);
        bundle.putString("issuer", issuer);
        bundle.putString("emember_type", ememberType);
        bundle.putBoolean("isDisplaySingleCard", isDisplaySingleCard);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public Toolbar toolbar() {
        // No toolbar is supplied here; createLayout installs the binding's toolbar with
        // setSupportActionBar instead.
        return null;
    }

    @Override
    public void extra() {
        // getExtras() is null for an Intent with no extras, so the next line needs an Intent built
        // by createIntent.
        bundle = getIntent().getExtras();
        type = (CardListPagerAdapter.WalletType) bundle.getSerializable("WALLET_TYPE");

    }

    @Override
    public int getLayoutResource() {
        // DataBindingUtil both sets the content view and fills binding, so every later use of
        // binding depends on this call having run.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_card_list);
        return useBinding;
    }

    @Override
    public void createLayout(Bundle savedInstanceState) {

        // Both branches track the same screen; only the wallet type also schedules a delayed event
        // through DeleyUtils.handler with 1D.
        if (type == CardListPagerAdapter.WalletType.WALLET) {
            App.Companion.trackScreen("Membership", false);
            DeleyUtils.handler(() -> App.Companion.trackEvent("Membership", "View %1$s", false, false), 1D);
        } else
            App.Companion.trackScreen("Membership",false);

        // Wraps the included toolbar layout; it must exist before setPoints and setTitle are
        // called on it.
        this.toolbarDetailUtils = new ToolbarDetailUtils(mActivity, binding.layoutToolbar);
        this.toolbarDetailUtils.setPoints();

        setSupportActionBar(binding.layoutToolbar.toolbar);
        setToolbarShowHome();

        // The refresh icon is always shown; the change-mobile icon is left to setShowChangeMobile.
        ViewUtils.visible(binding.layoutToolbar.imgRefresh);

        flowLayoutUtils.init(binding.flowLayout, true);
        flowLayoutUtils.content();
        // WALLET picks header_wallet; any other type, including null, picks header_membercard.
        toolbarDetailUtils.setTitle(getString(type == CardListPagerAdapter.WalletType.WALLET ? R.string.header_wallet : R.string.header_membercard));

        // On recreation the fragment manager has already restored the fragment in R.id.container,
        // so it is looked up instead of added again, which would stack a second copy. On first
        // launch, or when nothing is found, a new one is built from the extras bundle.
        fragment = savedInstanceState != null ? getSupportFragmentManager().findFragmentById(R.id.container) : null;
        if (fragment == null) {
            fragment = CardListFragment.newInstance(bundle);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.container, fragment);
            ft.commit();
        }
    }

    /**
     * Nothing is saved, so after recreation the fields are rebuilt from the Intent and any stored
     * OTP response is lost.
     */
    @Override
    public void savedInstanceState(Bundle outState) {

    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Plain cast with no null check; the click and back handlers below rely on createLayout having
     * set fragment.
     */
    public CardListFragment getFragment() {
        return (CardListFragment) fragment;
    }

    /**
     * true shows the change-mobile icon in the toolbar; false hides it through ViewUtils.gone.
     */
    public void setShowChangeMobile(boolean is) {
        if (is) {
            ViewUtils.visible(binding.layoutToolbar.imgChangeMobileNumber);
        } else {
            ViewUtils.gone(binding.layoutToolbar.imgChangeMobileNumber);
        }
    }

    @Override
    public void onBackPressed() {
        // While the fragment's isCheckCode is set, back calls onFlipDefault on the fragment
        // instead of leaving the activity.
        if (getFragment().isCheckCode) {
            getFragment().onFlipDefault();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.img_refresh)
    public void onClickRefresh(View view) {
        // Passes true to loadCardList, the same call made after a successful number change.
        getFragment().loadCardList(true);
    }

    @OnClick(R.id.img_change_mobile_number)
    public void onClickChangeMobile(View view) {
        // The dialog opens only when the fragment, its current card and that card's contact number
        // are all present; otherwise the click does nothing.
        if (ValidateUtils.notEmptyOrNull(getFragment()) && ValidateUtils.notEmptyOrNull(getFragment().getCurrentCardInfo()) && ValidateUtils.notEmptyOrNull(getFragment().getCurrentCardInfo().getAuthen_contact_number())) {
            App.Companion.trackEvent("Membership", "Click Change Mobile No",getFragment().getCurrentCardInfo().getIssuer(),false,false);
            DeleyUtils.handler(() -> App.Companion.trackEvent("Change Mobile No", "View",getFragment().getCurrentCardInfo().getIssuer(),false,false), 1D);
            // The current card's contact number is given to the dialog as the old number.
            DialogChangeMobileApp dialogChangeMobileApp = new DialogChangeMobileApp(mActivity, getFragment().getCurrentCardInfo().getAuthen_contact_number());
            dialogChangeMobileApp.setCallback(new DialogChangeMobileApp.AlertDialogCallback() {
                @Override
                public void ClickPositive(String old_mobile, String new_mobile, String otp_number, String confirm_new_number) {
                    App.Companion.trackEvent("Change Mobile No", "Click Next",getFragment().getCurrentCardInfo().getIssuer(),false,false);
                    // Dashes are removed before the checks and the request, so 012-345-6789
                    // becomes 0123456789.
                    String _new_number = new_mobile.replace("-", "");
                    String _old_number = old_mobile.replace("-", "");
                    String _confirm_number = confirm_new_number.replace("-", "");

                    // Checks run in order and stop at the first failure: empty OTP, OTP shorter
                    // than 6, empty new number, new number under 10 characters after trim,
                    // validatePhone failure, new number equal to old, then no OTP response yet.
                    if (otp_number.length() == 0) {
                        alert(getString(R.string.app_name), getString(R.string.change_mobile_number_alert_otp_input), getString(R.string.alert_text_close), null);
                        return;
                    }
                    if (otp_number.length() < 6) {
                        alert(getString(R.string.app_name), getString(R.string.change_mobile_number_alert_otp), getString(R.string.alert_text_close), null);
                        return;
                    }
                    if (ValidateUtils.emptyOrNull(_new_number)) {
                        alert(getString(R.string.app_name), getString(R.string.change_mobile_number_alert_new_mobile_input), getString(R.string.alert_text_close), null);
                        return;
                    }
                    if (_new_number.trim().length() < 10) {
                        alert(getString(R.string.app_name), getString(R.string.change_mobile_number_alert_new_mobile_input_10_digit), getString(R.string.alert_text_close), null);
                        return;
                    }
                    if (!ValidateUtils.validatePhone(_new_number)) {
                        alert(getString(R.string.app_name), getString(R.string.change_mobile_number_alert_new_mobile), getString(R.string.alert_text_close), null);
                        return;
                    }
                    // Both numbers have lost their dashes, so 012-345-6789 and 0123456789 count as
                    // the same number.
                    if (ValidateUtils.value(_old_number).equals(_new_number)) {
                        alert(getString(R.string.app_name), getString(R.string.dialog_change_password_alert_same_old_contact_number), getString(R.string.alert_text_close), null);
                        return;
                    }
                    // With no successful OTP request there is no refcode to send, so the same
                    // alert as for a short OTP is shown.
                    if (resOTPModel == null) {
                        alert(getString(R.string.app_name), getString(R.string.change_mobile_number_alert_otp), getString(R.string.alert_text_close), null);
                        return;
                    } else {
                        // Sends the stored token, the new and confirm numbers, the OTP and the
                        // refcode from the last OTP response.
                        confirmChangeMobileNumber("https://api.example/", UserPref.Get.tokenBuzz(), _new_number, _confirm_number, otp_number, ValidateUtils.value(resOTPModel.getRefcode()), new OnChangeMobileCallback() {
                            @Override
                            public void result(boolean isSucess, ResponseModel errorModel, @Nullable ChangeMobileModel model) {
                                Logg.json(errorModel);
                                // One DialogApp serves whichever result branch runs below.
                                DialogApp dialogApp = new DialogApp(mActivity, false, false);
                                if (isSucess && model != null) {
                                    // On success both stored tokens are replaced with the returned
                                    // ones before the success dialog appears.
                                    UserPref.Put.tokenBuzz(model.getToken());
                                    UserPref.Put.tokenWallet(model.getEwalletToken());
                                    // The {old_mobile} and {new_mobile} placeholders get the
                                    // numbers as typed, dashes included.
                                    dialogApp.showAlertDialog(getString(R.string.app_name), mActivity.getString(R.string.change_mobile_number_change_success).replace("{old_mobile}", old_mobile).replace("{new_mobile}", new_mobile), null, getString(R.string.alert_text_yes), new DialogApp.AlertDialogCallback() {
                                        @Override
                                        public void ClickNegative() {
                                            // Both buttons release the orientation lock set in
                                            // ScreenOrientation and close the change dialog; only
                                            // the positive button also reloads the card list.
                                            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                                            dialogChangeMobileApp.getDialog().dismiss();
                                        }

                                        @Override
                                        public void ClickPositive() {
                                            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                                            dialogChangeMobileApp.getDialog().dismiss();
                                            getFragment().loadCardList(true);
                                        }

                                        @Override
                                        public void ScreenOrientation() {
                                            // Keep the current orientation while the dialog is shown
                                            if (ScreenUtils.isPortrait(mActivity)) {
                                                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
                                            } else {
                                                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
                                            }
                                        }
                                    });
                                } else {
                                    // No error model gives error_auth_login_400; code 409 with
                                    // nested id 2091 gives the OTP alert; any other non-zero code
                                    // goes through ErrorAction.build; code 0 shows no dialog.
                                    if (errorModel == null) {
                                        dialogApp.showAlertDialog(getString(R.string.app_name), getString(R.string.error_auth_login_400), null, getString(R.string.alert_text_yes));
                                    } else if (errorModel.getCode() == 409 && errorModel.getError() != null && errorModel.getError().getError() != null && "2091".equals(errorModel.getError().getError().getId())) {
                                        dialogApp.showAlertDialog(getString(R.string.app_name), getString(R.string.change_mobile_number_alert_otp), null, getString(R.string.alert_text_yes));
                                    } else {
                                        if (errorModel.getCode() != 0) {
                                            dialogApp.showAlertDialog(getString(R.string.app_name), ErrorAction.build(mActivity,errorModel.getResult(),errorModel.getCode()), null, getString(R.string.alert_text_yes));
                                        }
                                    }
                                }

                            }

                            @Override
                            public void showProgress() {
                                // The request helper drives these two methods around the network
                                // call.
                                progress.show();
                            }

                            @Override
                            public void hideProgress() {
                                progress.dismiss();
                            }
                        });
                    }
                }

                @Override
                public void ClickRequestOTP(String mobileNumber) {
                    App.Companion.trackEvent("Change Mobile No", "Click Request OTP",getFragment().getCurrentCardInfo().getIssuer(),false,false);
                    // Sends the app id, the device uuid and the number exactly as the dialog
                    // passes it; unlike the confirm path, no dashes are removed here.
                    requestOTP("https://api.example/", Constant.getAppFacebookId(mActivity), UserPref.Get.uuid(), ValidateUtils.value(mobileNumber), new OnRequestOTPCallback() {
                        @Override
                        public void result(boolean isSucess, @Nullable ResOTPModel resOTPModel, @Nullable String message, @Nullable ResponseModel errorModel) {
                            if (isSucess) {
                                // The parameter shadows the field, so the qualified this is needed
                                // to store the response for ClickPositive.
                                CardListActivity.this.resOTPModel = resOTPModel;
                                // The countdown is cancelled and then restarted for each
                                // successful request.
                                dialogChangeMobileApp.cancelTimer();
                                dialogChangeMobileApp.countDownTimer();
                                if(ValidateUtils.notEmptyOrNull(resOTPModel))
                                    dialogChangeMobileApp.setRef(ValidateUtils.value(resOTPModel.getRefcode()));
                            } else {
                                // On failure progress is dismissed here as well as in
                                // hideProgress.
                                progress.dismiss();
                                // A nested error with code 409 and id 2109 or 3002 gets its own
                                // login alert; other nested errors show the server message; a
                                // missing error chain shows error_auth_login_400.
                                if(ValidateUtils.notEmptyOrNull(errorModel) && ValidateUtils.notEmptyOrNull(errorModel.getError()) && ValidateUtils.notEmptyOrNull(errorModel.getError().getError())){
                                    if (ValidateUtils.value(errorModel.getError().getError().getCode()).equals("409") && ValidateUtils.value(errorModel.getError().getError().getId()).equals("2109")) {
                                        alert(getString(R.string.app_name), getString(R.string.login_alert_noti_error_2109), getString(R.string.alert_text_close), null);
                                    } else if (ValidateUtils.value(errorModel.getError().getError().getCode()).equals("409") && ValidateUtils.value(errorModel.getError().getError().getId()).equals("3002")) {
                                        alert(getString(R.string.app_name), getString(R.string.login_alert_noti_error_3002), getString(R.string.alert_text_close), null);
                                    } else {
                                        alert(mActivity.getString(R.string.app_name), errorModel.getError().getError().getMessage(), mActivity.getString(R.string.alert_text_close), null);
                                    }
                                } else {
                                    alert(mActivity.getString(R.string.app_name), mActivity.getString(R.string.error_auth_login_400), mActivity.getString(R.string.alert_text_close), null);
                                }
                            }
                        }

                        @Override
                        public void showProgress() {
                            progress.show();
                        }

                        @Override
                        public void hideProgress() {
                            progress.dismiss();
                        }
                    });

                }

                @Override
                public void ClickOTPExpire() {
                    // Shown when the dialog reports that the OTP countdown has run out.
                    alert(getString(R.string.app_name), getString(R.string.change_mobile_number_alert_otp_expire), getString(R.string.alert_text_close), null);
                }
            });

            // Shown only after every callback has been attached.
            dialogChangeMobileApp.showDialog();
        }
    }


    /**
     * Builds a new DialogApp for each alert, with both constructor flags false as in the result
     * dialogs above.
     */
    protected void alert(String title, String msg, String textPositive, String textNegative) {
        DialogApp dialogApp = new DialogApp(mActivity, false, false);
        dialogApp.showAlertDialog(title, msg, textPositive, textNegative);
    }
}
