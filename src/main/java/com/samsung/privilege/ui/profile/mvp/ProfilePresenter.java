/*
 * Declares the profile screen's presenter contract: fetch the profile, submit updates with
 * parameters or a path and type, and switch off progress indicators.
 */
package com.samsung.privilege.ui.profile.mvp;

import com.pelleren.libs.v2.common.BasePresenter;
import com.pelleren.libs.v2.http.okhttp.HttpParams;

public interface ProfilePresenter extends BasePresenter<ProfileView> {

    void setDisableProgress();

    void callServiceProfile();

    void callServiceProfileUpdate(HttpParams params);

    void callServiceProfileUpdate(HttpParams params,String path,String type);
}
