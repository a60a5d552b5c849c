/*
 * Callback for a mobile-number change, with progress show and hide hooks and a result carrying
 * response and model.
 */
package com.pelleren.libs.listener;

import com.pelleren.libs.models.profile.ChangeMobileModel;
import com.pelleren.libs.models.request.ResponseModel;

public interface OnChangeMobileCallback {
    void showProgress();

    void hideProgress();

    void result(boolean isSuccess, ResponseModel response, ChangeMobileModel model);
}
