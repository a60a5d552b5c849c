/*
 * Defines the view callbacks for sending an OTP, confirming it and renewing. Success and failure
 * each have their own method, and input-check alerts are separate from server replies.
 */
package com.samsung.privilege.ui.stamp.mvp;

import com.pelleren.libs.models.otp.ConfirmOTPModel;
import com.pelleren.libs.models.otp.ResOTPModel;
import okhttp3.Headers;

public interface StampMVP {

    /**
     * Failure callbacks get the request tag, HTTP code, headers and raw response body. successOTP
     * also returns the mobile number that was sent.
     */
    public interface ViewOTP {

        void showFailureOTP(String tag, int httpCode, Headers headers, String response);

        void successOTP(ResOTPModel resOTPModel, String mobileNumber);

        void successConfirmOTP(ConfirmOTPModel response);

        void showFailureConfirmOTP(String tag, int httpCode, Headers headers, String response);

        /**
         * Four alerts, one for each local input check, reported without a server reply.
         */
        void alertMobileEmpty();

        void alertFormatMobileNumber();

        void alertInvalidMobileNumber();

        void alertFormatOTP();

    }

    /**
     * Success and failure take the same arguments, including the raw response string.
     */
    public interface ViewRenew {

        void failureRenew(String tag, int httpCode, Headers headers, String response);

        void successRenew(String tag, int httpCode, Headers headers, String response);

    }
}
