/*
 * Activity base that wires a change-profile presenter and an OTP presenter to caller-supplied
 * callbacks, so subclasses can request an OTP and then confirm a new mobile number. Subclasses
 * call setupAppId, then initialBase to create the presenters, then setupBase to attach the view
 * adapters. Each public request stores its callback in a field before calling the presenter. The
 * adapters then forward progress and results to whichever callback is stored at that moment.
 */
package com.pelleren.libs.base_bzbs;

import com.pelleren.libs.kt_lang.otp.OTPMVP;
import com.pelleren.libs.kt_lang.otp.OTPPresenter;
import com.pelleren.libs.kt_lang.profile.ChangeProfileMVP;
import com.pelleren.libs.kt_lang.profile.ChangeProfilePresenter;
import com.pelleren.libs.listener.OnChangeMobileCallback;
import com.pelleren.libs.listener.OnRequestOTPCallback;
import com.pelleren.libs.models.otp.ConfirmOTPModel;
import com.pelleren.libs.models.otp.ResOTPModel;
import com.pelleren.libs.models.profile.ChangeMobileModel;
import com.pelleren.libs.models.request.ResponseModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BzbsBaseChangeMobileNumberActivity extends BzbsBase {

    private ChangeProfileMVP.Presenter presenter;
    private OTPMVP.OTPPresenter otpPresenter;
    private OnChangeMobileCallback changeMobileCallback;
    /**
     * Kept after each request, unlike the change-mobile callback, so it stays until the next
     * requestOTP replaces it.
     */
    private OnRequestOTPCallback onRequestOTPCallback;
    private String deviceAppId;

    /**
     * Must run before setupBase, which calls into both presenters.
     */
    protected void initialBase() {
        presenter = new ChangeProfilePresenter(this);
        otpPresenter = new OTPPresenter(this);
    }

    /**
     * deviceAppId is read here, so setupAppId has to be called first for the presenter to receive
     * a non-null value.
     */
    protected void setupBase() {
        presenter.initView(new ChangeProfileMVP.View() {
            @Override
            public void showProgress() {
                if (changeMobileCallback != null) {
                    changeMobileCallback.showProgress();
                }
            }

            @Override
            public void hideProgress() {
                if (changeMobileCallback != null) {
                    changeMobileCallback.hideProgress();
                }
                // The change-mobile callback is dropped once progress hides, so a result reported
                // after hideProgress no longer reaches it.
                changeMobileCallback = null;
            }

            @Override
            public void alertInternet() {

            }

            @Override
            public void successChangeMobileNumber(@Nullable ResponseModel responseModel, @NotNull ChangeMobileModel requisitionModel) {
                if (changeMobileCallback != null) {
                    changeMobileCallback.result(true, responseModel, requisitionModel);
                }
            }

            @Override
            public void failureChangeMobileNumber(@Nullable ResponseModel responseModel) {
                if (changeMobileCallback != null) {
                    // Failure carries no requisition model, so the listener receives null in that
                    // slot.
                    changeMobileCallback.result(false, responseModel, null);
                }
            }

            @Override
            public void responseForgotPwd(boolean success, ResponseModel model) {

            }
        });
        presenter.deviceAppId(deviceAppId);

        otpPresenter.initView(new OTPMVP.ViewOTP() {

            @Override
            public void showProgress() {
                if (onRequestOTPCallback != null) {
                    onRequestOTPCallback.showProgress();
                }
            }

            @Override
            public void hideProgress() {
                if (onRequestOTPCallback != null) {
                    onRequestOTPCallback.hideProgress();
                }
            }

            @Override
            public void alertInternet() {

            }

            @Override
            public void successConfirmOTP(@NotNull ResponseModel responseModel, @Nullable ConfirmOTPModel resOTPModel) {

            }

            @Override
            public void showFailureConfirmOTP(@NotNull ResponseModel responseModel) {
            }

            @Override
            public void successOTP(@NotNull ResponseModel responseModel, @Nullable ResOTPModel resOTPModel, @NotNull String mode) {
                if (onRequestOTPCallback != null) {
                    onRequestOTPCallback.result(true, resOTPModel, mode, responseModel);
                }
            }

            @Override
            public void showFailureOTP(@NotNull ResponseModel responseModel) {
                if (onRequestOTPCallback != null) {
                    // On failure the OTP model and the mode are both null; only the response model
                    // is passed on.
                    onRequestOTPCallback.result(false, null, null, responseModel);
                }
            }

            @Override
            public void alertFormatMobileNumber() {

            }

            @Override
            public void alertInvalidMobileNumber() {

            }

            @Override
            public void alertFormatOTP() {

            }
        });
        presenter.deviceAppId(deviceAppId);
    }

    protected void setupAppId(String deviceAppId) {
        this.deviceAppId = deviceAppId;
    }

    /**
     * A second call before the first answers replaces the listener, so both results go to the
     * newer callback.
     */
    public void requestOTP(String langTH, String deviceId, String mobileNumber, String refCode, OnRequestOTPCallback onRequestOTPCallback) {
        this.onRequestOTPCallback = onRequestOTPCallback;
        otpPresenter.requestOTP(langTH, deviceId, mobileNumber, refCode);
    }

    public void confirmChangeMobileNumber(String langTH, String accessToken, String referenceCode, String otpCode, String prefixCode, String mobileNumber, OnChangeMobileCallback changeMobileCallback) {
        this.changeMobileCallback = changeMobileCallback;
        // The presenter takes the codes as referenceCode, prefixCode, otpCode, an order different
        // from this method's parameters.
        presenter.callServiceChangeMobileNumber(langTH, accessToken, referenceCode, prefixCode, otpCode, mobileNumber);
    }


}
