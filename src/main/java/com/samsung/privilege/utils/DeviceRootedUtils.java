/*
 * Produces the warning text to show when the app or device fails a check, or an empty string when
 * every check passes. The checks run in a fixed order and the first failure decides the message:
 * the package id, then the device maker, then the real-device test.
 */
package com.samsung.privilege.utils;

import android.content.Context;

import com.pelleren.libs.utils.DeviceUtils;
import com.pelleren.libs.utils.UserPref;
import com.samsung.privilege.R;

public class DeviceRootedUtils {
    public String isCheatDeviceText(Context context) {
        String message_cheat = "";
        // The expected package id is assembled by removing the spaces from this literal, and it
        // must equal the running package name exactly.
        String package_name_incorrect = "c o m . s a m s u n g . p r i v i l e g e".replace(" ", "");
        if (!package_name_incorrect.equals(context.getPackageName())) {
            return context.getString(R.string.alert_clone_app);
        } else if (!DeviceUtils.isSamsung()) {
            return context.getString(R.string.alert_is_not_samsung);
        } else if (UserPref.Get.versionNote().isCheckRealDeviceForRedeem()) {
            if (!DeviceUtils.isRealDevice()) {
                return context.getString(R.string.alert_real_device);
            } else {
                return message_cheat;
            }
        } else {
            return message_cheat;
        }
    }
}
