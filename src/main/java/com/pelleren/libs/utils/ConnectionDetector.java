/*
 * Holds the given context and passes it to NetUtil.isNetworkAvailable on every call, so each check
 * is fresh.
 */
package com.pelleren.libs.utils;

import android.content.Context;

/**
 * Connectivity check bound to one context.
 */
public class ConnectionDetector {
    private final Context context;

    public ConnectionDetector(Context context) {
        this.context = context;
    }

    public boolean isConnectingToInternet() {
        return NetUtil.isNetworkAvailable(context);
    }
}
