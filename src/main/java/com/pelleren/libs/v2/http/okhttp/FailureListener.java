/*
 * Callback contract for a failed request, given its url, status code, headers and body.
 */
package com.pelleren.libs.v2.http.okhttp;

import okhttp3.Headers;

public interface FailureListener {
    void failure(String url, int code, Headers headers, String body);

}
