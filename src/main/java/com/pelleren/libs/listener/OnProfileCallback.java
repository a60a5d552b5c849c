/*
 * Receives a profile load's outcome: a success flag, the raw response and the parsed profile, with
 * progress hooks.
 */
package com.pelleren.libs.listener;

import com.pelleren.libs.models.profile.ProfileModel;
import com.pelleren.libs.models.request.ResponseModel;

public interface OnProfileCallback {
    void showProgress();

    void hideProgress();

    void result(boolean isSuccess, ResponseModel response, ProfileModel profile);
}
