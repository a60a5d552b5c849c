/*
 * Stand-in for SimpleCropView 1.1.x's CropCallback (com.isseiaoki:simplecropview is not served
 * here): gets the cropped bitmap, or onError when nothing could be cropped.
 */
package com.isseiaoki.simplecropview.callback;

import android.graphics.Bitmap;

public interface CropCallback {
    void onSuccess(Bitmap cropped);

    void onError();
}
