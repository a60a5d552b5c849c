/*
 * Lists the login methods the app distinguishes, including Skip.
 */
package com.pelleren.libs.models.login;

public enum LoginType {
    Facebook,
    Username,
    Device,
    Skip,
    SamsungAccount,
    Line
}
