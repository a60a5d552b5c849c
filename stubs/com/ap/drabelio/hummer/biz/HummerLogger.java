/*
 * Stand-in for the hummer identity-verification SDK (com.ap.drabelio.hummer), which no registry
 * here serves. It captures no document or face: every verification answers through its callback
 * as not done, so no check passes that it cannot make.
 */
package com.ap.drabelio.hummer.biz;

import android.util.Log;

public class HummerLogger {
    private static final String TAG = "Hummer";

    public static void e(Exception e) {
        Log.e(TAG, String.valueOf(e), e);
    }
}
