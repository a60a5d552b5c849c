package com.pelleren.libs.utils;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Where a picked or captured media item is stored on the device.
 */
public class OutputMediaFile {
    /** The file path of a file: uri, or of a content: uri's DATA column; else the uri's path. */
    public static String getRealPathFromURI(Uri uri, Activity activity) {
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    String path = cursor.getString(0);
                    if (path != null) return path;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return uri.getPath();
    }
}
