package com.pelleren.libs.v3.http.okhttp;

import com.pelleren.libs.models.request.ResponseModel;

/**
 * Receives the outcome of a v3 HttpRequest on the main thread. Only successfully must be
 * implemented; the other callbacks do nothing by default.
 */
public abstract class ResponseListener {
    public abstract void successfully(ResponseModel response);

    public void failure(ResponseModel response) {
    }

    public void cache(ResponseModel response) {
    }

    public void disconnect() {
    }

    public void progress(long uploadSize, long totalUploadSize, float progress) {
    }
}
