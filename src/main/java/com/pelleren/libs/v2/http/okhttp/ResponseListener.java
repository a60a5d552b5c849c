/*
 * Callback base for HTTP requests: successfully must be implemented, while cache, disconnect, both
 * failure variants and onFailure do nothing unless overridden. progress logs the upload percentage
 * by default.
 */
package com.pelleren.libs.v2.http.okhttp;

import androidx.annotation.Nullable;

import com.pelleren.libs.redeem.ErrorAction;
import com.pelleren.libs.utils.Logg;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import okhttp3.Headers;

public abstract class ResponseListener {
    public void cache(String url, String body) {

    }

    public abstract void successfully(String url, int code, Headers headers, String body);

    public void disconnect() {

    }

    public void failure(String url, int code, @Nullable Headers headers, String body) {
    }

    public void failure(String url, int code, @Nullable Headers headers, String body, ErrorAction.ErrorStatus errorStatus) {
    }

    public void onFailure(String url, IOException e) {
    }

    public void progress(long bytesWritten, long totalSize, float percents) {
        try {
            // Casting to float first avoids integer division, e.g. 512 of 2048 logs 25.0; a
            // totalSize of 0 gives Infinity or NaN, not an exception.
            Logg.l("OkHttp Upload", String.valueOf((float) bytesWritten / totalSize * 100.0F));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
