/*
 * Static reads of device identity from Build, Settings.Secure, TelephonyManager and
 * AccountManager. Nothing is cached, so each call asks the system again. When the telephony
 * service is missing, getImei returns null and getMNC returns an empty string. Permission failures
 * are left to the caller.
 */
package com.pelleren.libs.utils;

import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class DeviceUtils {
    /**
     * The account type of a Samsung account signed in on the device.
     */
    private static final String SAMSUNG_ACCOUNT_TYPE = "com.osp.app.signin";

    @SuppressLint("HardwareIds")
    public static String getAndroidID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The IMEI; throws SecurityException where the app may not read it.
     */
    @SuppressWarnings("deprecation")
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null) {
            return null;
        }
        // From Android O (API 26) getImei is used; older releases use getDeviceId instead.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? manager.getImei() : manager.getDeviceId();
    }

    /**
     * The mobile network code of the current operator, "" without one.
     */
    public static String getMNC(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = manager == null ? null : manager.getNetworkOperator();
        // The network operator string is the three-digit MCC followed by the MNC, so substring(3)
        // drops the MCC: "12345" gives "45". Strings of three or fewer characters give "".
        return operator != null && operator.length() > 3 ? operator.substring(3) : "";
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("HardwareIds")
    public static String getSRN() {
        return Build.SERIAL;
    }

    public static boolean isSamsung() {
        // Calling equalsIgnoreCase on the literal also copes with a null MANUFACTURER.
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * Whether a Samsung account is signed in on the device.
     */
    public static boolean isSamsungAccount(Context context) {
        // True as soon as AccountManager lists one or more accounts of that type.
        return AccountManager.get(context).getAccountsByType(SAMSUNG_ACCOUNT_TYPE).length > 0;
    }

    /**
     * False on an emulator.
     */
    public static boolean isRealDevice() {
        // The device counts as real only when none of the eight checks matches. Each check is a
        // plain, case-sensitive prefix or substring test.
        return !(Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.PRODUCT.contains("sdk"));
    }
}
