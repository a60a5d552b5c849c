/*
 * Maps each OTP channel to its query value; NON sends an empty value.
 */
package com.pelleren.libs.kt_lang.market_place.otp

enum class Channel(val value: String) {
    REGISTER("register"),
    REDEEM("redeem"),
    LOGIN_FB("login"),
    LOGIN_DEVICE("device_login"),
    LOGIN_BZBS("bzbs_login"),
    NON("")
}
