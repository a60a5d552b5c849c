/*
 * Activity base offering password recovery and several login routes. Forgot-password goes through
 * a change-profile presenter that subclasses set up with initialBase, then setupBase. Each login
 * route calls an AuthUtils method with the credentials in fixed argument slots, wrapping the
 * result in a callback that adds the login type. Facebook login uses the Facebook SDK:
 * loginWithFacebook creates a callback manager in ShareUtils, onActivityResult hands it the result
 * while isLoginFacebook is set, a profile request follows, and isCallLogin allows one backend
 * login at a time. Other activity results go to onResultCallbackListener.
 */
package com.pelleren.libs.base_bzbs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.pelleren.libs.kt_lang.auth.AuthCallback;
import com.pelleren.libs.kt_lang.auth.AuthLoginCallback;
import com.pelleren.libs.kt_lang.auth.AuthLoginFacebookCallback;
import com.pelleren.libs.kt_lang.profile.ChangeProfileMVP;
import com.pelleren.libs.kt_lang.profile.ChangeProfilePresenter;
import com.pelleren.libs.listener.OnForgotPasswordCallback;
import com.pelleren.libs.listener.onActivityResultCallback;
import com.pelleren.libs.models.login.LoginFacebookModel;
import com.pelleren.libs.models.login.LoginType;
import com.pelleren.libs.models.profile.ChangeMobileModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.utils.AuthUtils;
import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.NetUtil;
import com.pelleren.libs.utils.ShareUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public class BzbsBaseLoginActivity extends BzbsBase {

    /**
     * Read permissions asked for on every Facebook login; PERMISSIONS_ACTION is requested only
     * when withPublish is true.
     */
    public static final List<String> PERMISSIONS = Arrays.asList("public_profile", "email");
    public static final List<String> PERMISSIONS_ACTION = Arrays.asList("publish_actions");
    /**
     * True from the moment a Facebook profile response starts a backend login until that login
     * answers, so a repeated profile response is ignored meanwhile.
     */
    private boolean isCallLogin;
    /**
     * Set when a Facebook login starts and cleared once the profile response passes its checks;
     * while set, onActivityResult sends results to the Facebook callback manager instead of the
     * listener.
     */
    private boolean isLoginFacebook;

    /**
     * Single listener slot, replaced by each forgotPassword call and cleared when the presenter
     * hides progress.
     */
    private OnForgotPasswordCallback onForgotPasswordCallback;
    private ChangeProfileMVP.Presenter presenter;

    public void setOnResultCallbackListener(onActivityResultCallback onResultCallbackListener) {
        this.onResultCallbackListener = onResultCallbackListener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A Facebook result with a null intent falls to the else branch. Example: with
        // isLoginFacebook true and a null intent, the listener is called with that null intent.
        if (isLoginFacebook && intent != null) {
            ShareUtils.callbackManager.onActivityResult(requestCode, resultCode, intent);
        } else {
            // The listener call is scheduled through DeleyUtils.handler with 0.2 rather than run
            // inline. The listener is checked for null only when the task runs, so clearing it
            // before then skips the call.
            DeleyUtils.handler(() -> {
                if (onResultCallbackListener != null) {
                    onResultCallbackListener.onResult(requestCode, resultCode, intent);
                }
            }, 0.2);
        }
    }

    /**
     * Must run before setupBase and before either forgotPassword call, since both use the
     * presenter.
     */
    protected void initialBase() {
        presenter = new ChangeProfilePresenter(this);
    }

    protected void setupBase() {
        presenter.initView(new ChangeProfileMVP.View() {
            @Override
            public void showProgress() {
                if (onForgotPasswordCallback != null) {
                    onForgotPasswordCallback.showProgress();
                }
            }

            @Override
            public void hideProgress() {
                if (onForgotPasswordCallback != null) {
                    onForgotPasswordCallback.hideProgress();
                }
                // Dropping the callback here means a result reported after hideProgress is not
                // delivered; the next forgotPassword sets a new one.
                onForgotPasswordCallback = null;
            }

            @Override
            public void alertInternet() {

            }

            @Override
            public void successChangeMobileNumber(@Nullable ResponseModel responseModel, @NotNull ChangeMobileModel requisitionModel) {

            }

            @Override
            public void failureChangeMobileNumber(@Nullable ResponseModel responseModel) {

            }

            @Override
            public void responseForgotPwd(boolean success, ResponseModel responseModel) {
                if (onForgotPasswordCallback != null) {
                    onForgotPasswordCallback.result(success, responseModel);
                }
            }
        });
    }

    public void forgotPassword(String langTH, String email, OnForgotPasswordCallback onForgotPasswordCallback) {
        this.onForgotPasswordCallback = onForgotPasswordCallback;
        presenter.callServiceForgotPwd(langTH, email);
    }

    /**
     * Same as the two-argument form, but also hands prefixCode to the presenter.
     */
    public void forgotPassword(String langTH, String email, String prefixCode, OnForgotPasswordCallback onForgotPasswordCallback) {
        this.onForgotPasswordCallback = onForgotPasswordCallback;
        presenter.callServiceForgotPwd(langTH, email, prefixCode);
    }


    public void loginWithDevice(Context context,
                                String append_prefix, String host,
                                String app_secret,
                                String data, @NonNull AuthLoginCallback callback) {
        // Only data is sent besides the app settings; the other credential slots and params are
        // null, and the result is tagged Device.
        AuthUtils.authLoginWithOutImei(context,
                append_prefix,
                host,
                app_secret,
                null,
                null,
                null,
                null,
                data,
                null, new AuthCallback() {
                    @Override
                    public void success(ResponseModel responseModel, LoginFacebookModel loginFacebookModel) {
                        callback.success(responseModel, loginFacebookModel, LoginType.Device);
                    }

                    @Override
                    public void failure(ResponseModel responseModel) {
                        callback.failure(responseModel);
                    }
                });
    }

    public void loginWithDeviceContractNumber(Context context,
                                              String append_prefix, String host,
                                              String app_secret,
                                              String accessToken,
                                              String appId, String email, String phone, AuthLoginCallback callback) {
        AuthUtils.authLoginContractNumber(context,
                append_prefix,
                host,
                app_secret,
                accessToken,
                appId,
                email,
                phone, new AuthLoginCallback() {
                    @Override
                    public void success(ResponseModel responseModel, LoginFacebookModel loginFacebookModel, LoginType loginType) {
                        // Whatever login type AuthUtils reports is replaced by Device before
                        // reaching the caller.
                        callback.success(responseModel, loginFacebookModel, LoginType.Device);
                    }

                    @Override
                    public void failure(ResponseModel responseModel) {
                        callback.failure(responseModel);
                    }
                });
    }

    public void loginWithFacebook(String append_prefix, String host,
                                  String app_secret,
                                  String data, String facebookId,
                                  boolean withPublish, String accessToken, HttpParams params,
                                  @NonNull AuthLoginFacebookCallback callback) {
        // With no network it returns at once and the callback is never called.
        if (NetUtil.isNotNetworkAvailable(this)) {
            return;
        }
        isLoginFacebook = true;
        // Logging out first makes this login start from a signed-out state.
        LoginManager.getInstance().logOut();
        // A new callback manager is stored in ShareUtils because onActivityResult reads it from
        // there. The login result comes back through onActivityResult after this method returns,
        // so the callback registered below still catches it.
        ShareUtils.callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().logInWithReadPermissions(this, PERMISSIONS);
        if (withPublish) {
            // Publish permissions are requested in a second login call, made right after the
            // read-permission one.
            LoginManager.getInstance().logInWithPublishPermissions(this, BzbsBaseLoginActivity.PERMISSIONS_ACTION);
        }
        LoginManager.getInstance().registerCallback(ShareUtils.callbackManager, new FacebookCallback<LoginResult>() {
            /**
             * Login Success
             *
             * @param loginResult Data
             */
            @Override
            public void onSuccess(LoginResult loginResult) {
                // On success a Graph me request fetches the profile; its JSON object is later
                // handed back to the caller together with the login result.
                final GraphRequest request = GraphRequest.newMeRequest(
                        loginResult.getAccessToken(),
                        (object, response) -> {
                            try {
                                if (response.getError() == null) {

                                    // Skips the backend login when one is already running.
                                    if (isCallLogin) {
                                        return;
                                    }
                                    FacebookSdk.isInitialized();
                                    if (object.has("id")) {
                                        try {
                                            // The Facebook id from the profile is saved when
                                            // present; a parse failure is only printed and the
                                            // login carries on.
                                            UserPref.Put.facebookId(object.getString("id"));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // Without a current access token, or with an empty token, the
                                    // flow ends here and the callback is never called.
                                    if (ValidateUtils.emptyOrNull(AccessToken.getCurrentAccessToken())) {
                                        return;
                                    }
                                    if (ValidateUtils.emptyOrNull(AccessToken.getCurrentAccessToken().getToken())) {
                                        return;
                                    }

                                    // Both flags change before the backend call: isCallLogin
                                    // blocks duplicates, and clearing isLoginFacebook sends later
                                    // activity results back to the listener.
                                    isCallLogin = true;
                                    isLoginFacebook = false;
                                    showProgress();
                                    UserPref.Put.tokenFacebook(AccessToken.getCurrentAccessToken().getToken());
                                    // A non-empty facebookId chooses loginFacebookWithSavedImei,
                                    // which also sends facebookId and accessToken; otherwise
                                    // loginFacebook is used.
                                    if (ValidateUtils.notEmptyOrNull(facebookId)) {
                                        loginFacebookWithSavedImei(BzbsBaseLoginActivity.this,
                                                append_prefix, host,
                                                app_secret,
                                                data,
                                                AccessToken.getCurrentAccessToken().getToken(),
                                                facebookId,
                                                params,
                                                object,
                                                accessToken,
                                                callback);
                                    } else {
                                        loginFacebook(BzbsBaseLoginActivity.this,
                                                append_prefix,
                                                host,
                                                app_secret,
                                                data,
                                                AccessToken.getCurrentAccessToken().getToken(),
                                                params,
                                                object,
                                                callback);
                                    }
                                }
                            } catch (Exception e) {
                                // Any exception in the handler is only logged, and the callback is
                                // not called.
                                Logg.w("Exception:" + "= " + e);
                            }
                        });
                Bundle parameters = new Bundle();
                // Fields asked from the Graph API for the profile object.
                parameters.putString("fields", "id,name,first_name,last_name,email,gender,birthday");
                request.setParameters(parameters);
                request.executeAsync();
            }

            // Cancel and error both end the flow without calling the callback; an error is only
            // logged.
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException e) {
                Logg.i(e.getMessage());
            }
        });
    }

    private void loginFacebook(Context context,
                               String append_prefix, String host,
                               String app_secret,
                               String data, String tokenfacebook, HttpParams params, JSONObject object,
                               @NonNull AuthLoginFacebookCallback callback) {
        // The Facebook token goes in the second credential slot, with the username and password
        // slots null.
        AuthUtils.authLoginWithOutImei(context,
                append_prefix,
                host,
                app_secret,
                null,
                tokenfacebook,
                null,
                null,
                data,
                params, new AuthCallback() {
                    @Override
                    public void success(ResponseModel responseModel, LoginFacebookModel loginFacebookModel) {
                        // Each outcome clears isCallLogin and hides progress before calling back,
                        // so another Facebook login can start.
                        isCallLogin = false;
                        hideProgress();
                        callback.success(responseModel, loginFacebookModel, LoginType.Facebook, object);
                    }

                    @Override
                    public void failure(ResponseModel responseModel) {
                        isCallLogin = false;
                        hideProgress();
                        callback.failure(responseModel, object);
                    }
                });
    }

    public void loginLine(Context context,
                          String append_prefix, String host,
                          String app_secret,
                          String tokenLine, String data, HttpParams params, JSONObject object,
                          @NonNull AuthLoginFacebookCallback callback) {
        // The Line token is passed as the extra final argument, not in a credential slot. As in
        // the Facebook paths, each outcome resets isCallLogin, hides progress and echoes object to
        // the callback.
        AuthUtils.authLoginWithOutImei(context,
                append_prefix,
                host,
                app_secret,
                null,
                null,
                null,
                null,
                data,
                params, new AuthCallback() {
                    @Override
                    public void success(ResponseModel responseModel, LoginFacebookModel loginFacebookModel) {
                        isCallLogin = false;
                        hideProgress();
                        callback.success(responseModel, loginFacebookModel, LoginType.Line, object);
                    }

                    @Override
                    public void failure(ResponseModel responseModel) {
                        isCallLogin = false;
                        hideProgress();
                        callback.failure(responseModel, object);
                    }
                }, tokenLine);
    }

    private void loginFacebookWithSavedImei(Context context,
                                            String append_prefix, String host,
                                            String app_secret,
                                            String data, String tokenfacebook,
                                            String facebookId,
                                            HttpParams params,
                                            JSONObject object,
                                            String accessToken,
                                            @NonNull AuthLoginFacebookCallback callback) {
        // Like loginFacebook, but goes through authLoginWithSavedImei, which also receives
        // facebookId and accessToken.
        AuthUtils.authLoginWithSavedImei(context,
                append_prefix,
                host,
                app_secret,
                null,
                tokenfacebook,
                null,
                null,
                data,
                facebookId,
                params,
                accessToken, new AuthCallback() {
                    @Override
                    public void success(ResponseModel responseModel, LoginFacebookModel loginFacebookModel) {
                        isCallLogin = false;
                        hideProgress();
                        callback.success(responseModel, loginFacebookModel, LoginType.Facebook, object);
                    }

                    @Override
                    public void failure(ResponseModel responseModel) {
                        isCallLogin = false;
                        hideProgress();
                        callback.failure(responseModel, object);
                    }
                });
    }

    public void loginWithUsernamePassword(Context context,
                                          String append_prefix, String host,
                                          String app_secret,
                                          String username, String password, String data,
                                          @NonNull AuthLoginCallback callback) {
        // Username and password fill the third and fourth credential slots, the token slots stay
        // null, and the result is tagged Username.
        AuthUtils.authLoginWithOutImei(context,
                append_prefix,
                host,
                app_secret,
                null,
                null,
                username,
                password,
                data,
                null, new AuthCallback() {
                    @Override
                    public void success(ResponseModel responseModel, LoginFacebookModel loginFacebookModel) {
                        callback.success(responseModel, loginFacebookModel, LoginType.Username);
                    }

                    @Override
                    public void failure(ResponseModel responseModel) {
                        callback.failure(responseModel);
                    }
                });
    }

    public void loginWithUsernamePasswordMerchant(Context context,
                                                  String append_prefix, String host,
                                                  String app_secret,
                                                  String username, String password,
                                                  String data,
                                                  String merchantId,
                                                  String merchantSecret,
                                                  String appId,
                                                  @NonNull AuthLoginCallback callback) {
        // Adds merchantId, merchantSecret and appId to the username and password; the result is
        // still tagged Username.
        AuthUtils.authLoginWithMerchant(context,
                append_prefix,
                host,
                app_secret,
                null,
                null,
                username,
                password,
                data,
                merchantId,
                merchantSecret,
                appId, new AuthCallback() {
                    @Override
                    public void success(ResponseModel responseModel, LoginFacebookModel loginFacebookModel) {
                        callback.success(responseModel, loginFacebookModel, LoginType.Username);
                    }

                    @Override
                    public void failure(ResponseModel responseModel) {
                        callback.failure(responseModel);
                    }
                });
    }

}
