package com.pelleren.libs.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * The identifiers of this device that the services ask for.
 */
public class DeviceHelper {
    private final Context context;

    public DeviceHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @SuppressLint("HardwareIds")
    public String getAndroidID() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The phone's IMEI where the app may read it, else the Android ID.
     */
    public String getDeviceId() {
        try {
            String imei = DeviceUtils.getImei(context);
            if (imei != null && !imei.isEmpty()) {
                return imei;
            }
        } catch (Exception ignored) {
        }
        return getAndroidID();
    }

    /**
     * The SIM's phone number, or null where the app may not read it or the SIM has none.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String getPhoneNumber() {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return manager == null ? null : manager.getLine1Number();
        } catch (Exception e) {
            return null;
        }
    }
}
