package com.pelleren.libs.listener;

public interface OnGetCodeCallback {
    /**
     * Reports whether a request-help code was fetched, with the code (null on failure).
     */
    void result(boolean isSuccess, String code);
}
