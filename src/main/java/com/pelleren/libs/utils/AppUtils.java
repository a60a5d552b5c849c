/*
 * Asks the PackageManager for a package's info. A NameNotFoundException means the package is not
 * installed; any other answer means it is.
 */
package com.pelleren.libs.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Facts about other apps on the device.
 */
public class AppUtils {
    public static boolean checkAppInstall(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
