/*
 * Builds version labels from the installed package's info. getVersion picks between
 * getVersionAppName, which gives "V " plus the version name, and getVersionName, which also
 * appends the version_build string. getRealVersionName returns the bare version name. A failed
 * package lookup leaves just the prefix, or an empty string for the bare form.
 */
package com.samsung.privilege.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.pelleren.libs.utils.Logg;
import com.samsung.privilege.R;

public class VersionNameUtil {
    public static String getVersion(Activity context, boolean isAppName) {
        if (isAppName) return getVersionAppName(context);
        else return getVersionName(context);
    }

    public static String getVersionName(Activity context) {
        String vs = "V ";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            vs += info.versionName;
            // The build string is appended only after the lookup succeeds. For version name 2.1
            // the result is "V 2.1 " followed by the version_build text, and on failure it is just
            // "V " with nothing logged.
            vs += " " + context.getString(R.string.version_build);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return vs;
    }

    public static String getVersionAppName(Activity context) {
        String vs = "V ";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // If the lookup fails, the error is logged and the caller still gets "V ".
            vs += info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logg.e("MyLog, " + e.getMessage());
        }
        return vs;
    }

    public static String getRealVersionName(Context context) {
        String vs = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Has no "V " prefix, so a failed lookup yields "" rather than "V ".
            vs += info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logg.e("MyLog, " + e.getMessage());
        }
        return vs;
    }
}
