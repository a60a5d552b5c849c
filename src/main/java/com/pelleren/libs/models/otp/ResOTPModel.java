package com.pelleren.libs.models.otp;

/**
 * Answer of an OTP request: the reference code shown with the OTP and sent back with it.
 */
public class ResOTPModel {
    private String refcode;

    public String getRefcode() {
        return refcode;
    }
}
