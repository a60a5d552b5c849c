/*
 * Connects the app's ProfileView to a library profile presenter, acting as the app-side presenter
 * and also as the library's view. initView must run first, because it creates the library
 * presenter that every service call and destroy rely on, and registers this object for its
 * callbacks. Profile results, failures and internet alerts are passed on to the view. Point and
 * cart callbacks are ignored, and progress calls go through only while progress is enabled.
 */
package com.samsung.privilege.ui.profile.mvp;

import android.content.Context;

import com.pelleren.libs.kt_lang.profile.ProfileMVP;
import com.pelleren.libs.models.profile.AddCartModel;
import com.pelleren.libs.models.profile.PointModel;
import com.pelleren.libs.models.profile.ProfileModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.samsung.privilege.Constant;

import org.jetbrains.annotations.NotNull;

public class ProfilePresenterImpl implements ProfilePresenter, ProfileMVP.View {
    private Context mContext;
    private ProfileView view;
    private com.pelleren.libs.kt_lang.profile.ProfilePresenter profilePresenter;
    /**
     * Gates showProgress and hideProgress. Once setDisableProgress clears it, nothing here sets it
     * back, so indicators stay off for this instance.
     */
    private boolean isProgress = true;

    public ProfilePresenterImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void initView(ProfileView view) {
        this.view = view;
        this.profilePresenter = new com.pelleren.libs.kt_lang.profile.ProfilePresenter(mContext);
        this.profilePresenter.initView(this);
        // Hands the app id from Constant for this context to the library presenter right after
        // registering this object as its view.
        this.profilePresenter.deviceAppId(Constant.getAppFacebookId(mContext));


    }

    @Override
    public void callServiceProfile() {
        // The token is read from UserPref on every call, so each request uses whatever token is
        // stored at that moment.
        profilePresenter.callServiceProfileModule("https://api.loyalty.example/", UserPref.Get.tokenBuzz(),
                "samsung");
    }

    @Override
    public void successProfile(@NotNull ResponseModel status, @NotNull ProfileModel object) {

        view.successProfile(status,object);
    }

    @Override
    public void failureProfile(@NotNull ResponseModel status) {
        view.failureProfile(status);
    }

    @Override
    public void successMyPoint(@NotNull ResponseModel status, @NotNull PointModel object) {

    }

    @Override
    public void failureMyPoint(@NotNull ResponseModel status) {

    }

    @Override
    public void successMyCountCart(@NotNull ResponseModel status, @NotNull AddCartModel object) {

    }

    @Override
    public void failureMyCountCart(@NotNull ResponseModel status) {

    }

    @Override
    public void destroy() {
        profilePresenter.destroy();
    }

    @Override
    public void callServiceProfileUpdate(HttpParams params) {
        profilePresenter.callServiceProfileModule("https://api.loyalty.example/", UserPref.Get.tokenBuzz(),
                "samsung",params);
    }

    @Override
    public void callServiceProfileUpdate(HttpParams params, String path, String type) {
        // Same request as the other overloads, with path and type passed through unchanged.
        profilePresenter.callServiceProfileModule("https://api.loyalty.example/", UserPref.Get.tokenBuzz(),
                "samsung",params,path,type);
    }

    @Override
    public void alertInternet() {
        view.alertInternet();
    }

    @Override
    public void deviceAppId(String appId) {

    }

    @Override
    public void showProgress() {
        if (isProgress) {
            view.showProgress();
        }
    }

    @Override
    public void hideProgress() {
        // Uses the same check as showProgress, so a disabled instance neither shows nor hides.
        // Disabling between the two calls leaves a shown indicator on screen.
        if (isProgress) {
            view.hideProgress();
        }
    }

    @Override
    public void setDisableProgress() {
        isProgress = false;
    }

}
