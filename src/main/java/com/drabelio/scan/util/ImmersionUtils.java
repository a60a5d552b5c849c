/*
 * Static helpers: one reads the system status bar height in pixels, and the other reports whether
 * the running device is on a fixed allow-list, checked only on API 21 or later.
 */
package com.drabelio.scan.util;

import android.content.Context;
import android.os.Build;

import java.util.HashSet;
import java.util.Set;

public class ImmersionUtils {

    // Devices ("MANUFACTURER/MODEL") on which immersive mode is enabled
    private static Set<String> deviceSet = new HashSet<String>();

    static {
        deviceSet.add("HUAWEI/CLT-TL01");
        deviceSet.add("HUAWEI/COL-AL10");
        deviceSet.add("Xiaomi/MI 8 SE");
        deviceSet.add("Xiaomi/MIX 2S");
        deviceSet.add("vivo/vivo NEX A");
        deviceSet.add("vivo/vivo Y83");
        deviceSet.add("HUAWEI/KNT-UL10");
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // getIdentifier returns 0 when the framework dimen is not found, which leaves the height
        // at 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static boolean isSupportImmersion() {
        if (Build.VERSION.SDK_INT < 21) {
            return false;
        }
        // The key must match a set entry exactly; for example, manufacturer HUAWEI and model
        // CLT-TL01 give HUAWEI/CLT-TL01.
        String deviceName = Build.MANUFACTURER + "/" + Build.MODEL;

        return deviceSet.contains(deviceName);
    }

}
