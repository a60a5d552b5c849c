/*
 * Login flow: extra() reads the result mode and any kept link, and createLayout either forwards an
 * existing session or adds MainLoginFragment, whose buttons enter callServiceNotification or
 * skipLogin. The notification request runs first; on success the channel picks loginFacebook or
 * loginDevice. Both of these end in successLogin, which saves the app and sponsor ids, or in
 * failureLogin, which shows an alert. The injected progress dialog covers each network step except
 * the Facebook login.
 */
package com.samsung.privilege.ui.main_login.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.kt_lang.auth.AuthLoginCallback;
import com.pelleren.libs.kt_lang.auth.AuthLoginFacebookCallback;
import com.pelleren.libs.kt_lang.card.create_card.DashboardMVP;
import com.pelleren.libs.kt_lang.market_place.otp.ApiNotificationOtp;
import com.pelleren.libs.kt_lang.market_place.otp.Channel;
import com.pelleren.libs.models.login.LoginFacebookModel;
import com.pelleren.libs.models.login.LoginType;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.redeem.ErrorAction;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.google.gson.Gson;
import com.samsung.privilege.Constant;
import com.samsung.privilege.R;
import com.samsung.privilege.base.BaseAppLoginActivity;
import com.samsung.privilege.databinding.ActivityLoginBinding;
import com.samsung.privilege.di.component.ActivityComponent;
import com.samsung.privilege.ui.dialog.DialogApp;
import com.samsung.privilege.ui.main.activity.MainActivity;
import com.samsung.privilege.ui.main_login.fragment.MainLoginFragment;
import com.samsung.privilege.ui.register.activity.RegisterActivity;
import com.samsung.privilege.utils.EDHelper;
import com.samsung.privilege.utils.Pref;

import javax.inject.Inject;

import kotlin.Unit;

import org.json.JSONObject;

/**
 * Login screen. It hosts MainLoginFragment, whose buttons call callServiceNotification with the
 * chosen channel (Facebook or device) or skipLogin. Opened with isLogin true (from a screen that
 * needs a login) it returns RESULT_OK after a login; opened from the splash it goes on to the
 * profile form after a login and to the main screen when skipped or already logged in.
 */
public class LoginActivity extends BaseAppLoginActivity {

    /**
     * Read in extra(); true means the caller expects a result rather than onward navigation.
     */
    public static final String KEY_IS_LOGIN = "isLogin";
    private static final String BUZZ_URL = "https://api.example/";

    public static Intent createIntent(Context context, boolean isLogin) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(KEY_IS_LOGIN, isLogin);
        return intent;
    }

    /**
     * Set in getLayoutResource, which builds the layout through data binding.
     */
    ActivityLoginBinding binding;
    @Inject
    Gson gson;
    @Inject
    Activity mActivity;
    @Inject
    Dialog progress;
    @Inject
    DialogApp dialogApp;
    @Inject
    DashboardMVP.Presenter presenter;

    private boolean isLogin;

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public int getLayoutResource() {
        binding = DataBindingUtil.setContentView(LoginActivity.this, R.layout.activity_login);
        // The content view is already set above, so useBinding is returned in place of a layout
        // id.
        return useBinding;
    }

    @Override
    public Toolbar toolbar() {
        return null;
    }

    @Override
    public void extra() {
        // Defaults to false, the splash start, when the extra is missing.
        isLogin = getIntent().getBooleanExtra(KEY_IS_LOGIN, false);
        // A link kept by the splash goes on to MainActivity with this intent, as after the intro.
        if (ValidateUtils.notEmptyOrNull(UserPref.Get.schemeIntent())) getIntent().setData(Uri.parse(UserPref.Get.schemeIntent()));
    }

    @Override
    public void createLayout(Bundle savedInstanceState) {
        useStatusWhiteFlag();
        presenter.deviceAppId(Constant.getAppFacebookId(mActivity));
        // A session kept from an earlier start goes straight on; only the splash start checks this.
        if (!isLogin && ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz())) {
            // The current intent, with any kept link set in extra(), goes on to MainActivity.
            startActivity(MainActivity.createIntent(mActivity, getIntent()));
            finish();
            // Returning here skips adding the login fragment to a screen that is finishing.
            return;
        }
        // On a recreate the fragment manager restores the fragment, so adding it again would stack
        // a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, MainLoginFragment.newInstance())
                    .commit();
        }
    }

    @Override
    public void savedInstanceState(Bundle outState) {
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
    }

    /**
     * Announces the login on the user's devices, then logs in through the channel's flow: the
     * Facebook login for LOGIN_FB, the device login otherwise.
     */
    public void callServiceNotification(Channel channel) {
        // Dismissed in the callback on both outcomes.
        progress.show();
        // The device id from Pref.get.imei is passed through EDHelper.ecp before it is sent, and
        // the GCM id through ValidateUtils.value.
        ApiNotificationOtp.requestNotificationOtp(mActivity, BUZZ_URL, channel,
                ValidateUtils.value(UserPref.Get.gcmRegisterId()), EDHelper.ecp(Pref.get.imei()),
                (status, response, errorResponse) -> {
                    progress.dismiss();
                    // A failed notification stops the flow here, and no login starts.
                    if (!status) {
                        showNotificationError(errorResponse);
                    } else if (channel == Channel.LOGIN_FB) {
                        loginFacebook();
                    } else {
                        loginDevice();
                    }
                    // The callback is a Kotlin function, so it has to return Unit.
                    return Unit.INSTANCE;
                });
    }

    /**
     * Leaves the login screen without a session: back to the caller when opened for a result,
     * otherwise on to the main screen.
     */
    public void skipLogin() {
        // When the screen was opened for a result, finishing alone returns to the caller with the
        // default result, RESULT_CANCELED.
        if (!isLogin) {
            startActivity(MainActivity.createIntent(mActivity, getIntent()));
        }
        finish();
    }

    private void loginFacebook() {
        // No progress dialog is shown for the Facebook login, unlike the device login below.
        loginWithFacebook(BUZZ_URL, Constant.getAppFacebookId(mActivity), Constant.getPrefix(mActivity),
                UserPref.Get.gcmRegisterId(), null, false, null, null, new AuthLoginFacebookCallback() {
                    @Override
                    public void success(ResponseModel responseModel, LoginFacebookModel loginFacebookModel, LoginType loginType, JSONObject object) {
                        successLogin(loginFacebookModel, loginType);
                    }

                    @Override
                    public void failure(ResponseModel responseModel, JSONObject object) {
                        failureLogin(responseModel);
                    }
                });
    }

    private void loginDevice() {
        // Shown again because the notification callback dismissed it before calling this method.
        progress.show();
        loginWithDevice(mActivity, BUZZ_URL, Constant.getAppFacebookId(mActivity), Constant.getPrefix(mActivity),
                UserPref.Get.gcmRegisterId(), new AuthLoginCallback() {
                    @Override
                    public void success(ResponseModel responseModel, LoginFacebookModel loginFacebookModel, LoginType loginType) {
                        progress.dismiss();
                        successLogin(loginFacebookModel, loginType);
                    }

                    @Override
                    public void failure(ResponseModel responseModel) {
                        progress.dismiss();
                        failureLogin(responseModel);
                    }
                });
    }

    private void successLogin(LoginFacebookModel model, LoginType type) {
        // The base class records the session first; the app and sponsor ids from the same model
        // are then saved.
        initialLogin(model, type);
        // Constant reads these back for every call made while logged in.
        Pref.put.appId(model.getAppId());
        // The sponsor id is stored as text, e.g. 25 becomes "25".
        Pref.put.sponsorId(String.valueOf(model.getSponsorId()));
        // A caller waiting for a result gets RESULT_OK; a splash start goes on to the profile form
        // instead.
        if (isLogin) {
            setResult(RESULT_OK);
        } else {
            startActivity(RegisterActivity.createIntent(mActivity));
        }
        finish();
    }

    private void failureLogin(ResponseModel responseModel) {
        // With no response, or no message from ErrorAction, the generic login error text is shown.
        String message = responseModel == null ? null : ErrorAction.build(mActivity, responseModel.getResult());
        if (ValidateUtils.emptyOrNull(message)) message = getString(R.string.error_auth_login_400);
        // Shown with a close button and no title.
        dialogApp.showAlertDialog(null, message, getString(R.string.alert_text_close), null, null);
    }

    private void showNotificationError(ResponseModel errorResponse) {
        // Stays empty unless the response is a 409 carrying an inner error with an id; any id
        // other than 2109 and 3002 shows the generic error.
        String id = "";
        if (errorResponse != null && errorResponse.getCode() == 409 && errorResponse.getError() != null
                && errorResponse.getError().getError() != null) {
            id = ValidateUtils.value(errorResponse.getError().getError().getId());
        }
        if (id.equals("2109")) {
            dialogApp.showAlertDialog(R.string.app_name, R.string.login_alert_noti_error_2109, R.string.alert_text_close);
        } else if (id.equals("3002")) {
            dialogApp.showAlertDialog(R.string.app_name, R.string.login_alert_noti_error_3002, R.string.alert_text_close);
        } else {
            dialogApp.showAlertDialog(R.string.app_name, R.string.error_auth_register_401_unauthorized, R.string.alert_text_close);
        }
    }
}
