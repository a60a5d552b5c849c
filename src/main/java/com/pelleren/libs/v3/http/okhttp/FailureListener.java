package com.pelleren.libs.v3.http.okhttp;

import com.pelleren.libs.models.request.ResponseModel;

/**
 * Receives failed responses in place of ResponseListener.failure.
 */
public interface FailureListener {
    void failure(ResponseModel response);
}
