/*
 * Reads the SIM operator code (MCC plus MNC) through the application context's TelephonyManager. A
 * null context or any exception during the lookup yields an empty string instead of an error.
 */
package com.pelleren.libs.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class PhoneManagerUtil {


    public static String GetSimOperator(Context context) {
        try {
            if (context != null) {
                TelephonyManager telephonyManager =
                        (TelephonyManager) context.getApplicationContext().getSystemService
                                (Context.TELEPHONY_SERVICE);
                String simOperator = telephonyManager.getSimOperator();
                return simOperator;
            }
        } catch (Exception e) {
            String message = "PhoneManagerUtil|GetSimOperator|Exception := " + e.toString();
            return "";
        }
        return "";
    }
}
