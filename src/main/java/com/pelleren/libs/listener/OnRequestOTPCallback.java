/*
 * Receives an OTP request's outcome: a success flag, the parsed answer, the mode and the raw
 * response, with progress hooks.
 */
package com.pelleren.libs.listener;

import com.pelleren.libs.models.otp.ResOTPModel;
import com.pelleren.libs.models.request.ResponseModel;

public interface OnRequestOTPCallback {
    void showProgress();

    void hideProgress();

    void result(boolean isSuccess, ResOTPModel resOTPModel, String mode, ResponseModel response);
}
