package com.pelleren.libs.v3.http.okhttp;

import android.content.Context;

import okhttp3.Headers;

/**
 * Receives a response whose status code is one of the request's custom error codes.
 */
public interface ErrorListener {
    void failure(String tag, int code, Headers headers, String result, Object progress, Context context);
}
