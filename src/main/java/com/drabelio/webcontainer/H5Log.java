/*
 * Thin wrapper over android.util.Log: only d checks WebContainerKit's debug flag, so warnings and
 * errors are logged in every mode. The Throwable-only e uses the throwable's string form as the
 * message.
 */
package com.drabelio.webcontainer;

import android.util.Log;

/**
 * The container's log: debug lines only while WebContainerKit is in debug mode.
 */
public class H5Log {

    public static void d(String tag, String msg) {
        if (WebContainerKit.getInstance().isDebug()) {
            Log.d(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, Throwable t) {
        Log.e(tag, String.valueOf(t), t);
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
