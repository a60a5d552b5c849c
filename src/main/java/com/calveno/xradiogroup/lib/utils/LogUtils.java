/*
 * Holds a settable debug flag; both logging methods ignore their arguments.
 */
package com.calveno.xradiogroup.lib.utils;

public class LogUtils {
    public static boolean isDebug = true;

    public static void d(String tag, String msg) {
    }

    public static void w(String tag, String msg) {
    }
}
