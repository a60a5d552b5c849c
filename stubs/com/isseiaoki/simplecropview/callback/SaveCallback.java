/*
 * Stand-in for SimpleCropView 1.1.x's SaveCallback (com.isseiaoki:simplecropview is not served
 * here): gets the Uri the cropped picture was written to, or onError.
 */
package com.isseiaoki.simplecropview.callback;

import android.net.Uri;

public interface SaveCallback {
    void onSuccess(Uri outputUri);

    void onError();
}
