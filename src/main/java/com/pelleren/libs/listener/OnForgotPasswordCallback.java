/*
 * Forgot-password callback with progress hooks and a result carrying a success flag and response.
 */
package com.pelleren.libs.listener;

import com.pelleren.libs.models.request.ResponseModel;

public interface OnForgotPasswordCallback {
    void showProgress();

    void hideProgress();

    void result(boolean isSuccess, ResponseModel response);
}
