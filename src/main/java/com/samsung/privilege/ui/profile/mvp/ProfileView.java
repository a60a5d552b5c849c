/*
 * Callbacks a profile screen implements to receive a fetched profile or a failure status, plus the
 * inherited internet-alert callback.
 */
package com.samsung.privilege.ui.profile.mvp;

import com.pelleren.libs.kt_lang.utils.InternetView;
import com.pelleren.libs.models.profile.ProfileModel;
import com.pelleren.libs.models.request.ResponseModel;

import org.jetbrains.annotations.NotNull;

public interface ProfileView extends InternetView {

    void successProfile(ResponseModel status, @NotNull ProfileModel object);

    void failureProfile(ResponseModel status);
}
