package com.samsung.privilege.ui.stamp.mvp;

import okhttp3.Headers;

/**
 * Receives the raw outcome of a stamp renew request; the response body is not parsed.
 */
public interface StampMVP$ViewRenew {

    void failureRenew(String tag, int httpCode, Headers headers, String response);

    void successRenew(String tag, int httpCode, Headers headers, String response);

}
