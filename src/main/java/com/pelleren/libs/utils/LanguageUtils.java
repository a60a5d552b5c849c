/*
 * Translates between numeric language codes and the LANGUAGE enum, and reads or changes the app's
 * locale. getLanguage(Context, String) maps "1054" to TH, "1033" to EN and any other non-empty
 * code to LAOS. When the code is null or empty, it falls back to the current resource locale.
 * getLanguage(LANGUAGE) maps back, with LAOS as "1108". setLanguage changes both the JVM default
 * locale and the Context's resource configuration, and the locale checks read that configuration
 * by substring.
 */
package com.pelleren.libs.utils;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public class LanguageUtils {
    public static LANGUAGE getLanguage(Context context, String code) {
        /*
        * 1054 : Thai
        * 1033 : English
        *
        * */
        if (ValidateUtils.nullOrEmpty(code)) {
            return getLanguage(context);
        }
        if (code.equalsIgnoreCase("1054")) {
            return LANGUAGE.TH;
        } else if (code.equalsIgnoreCase("1033")) {
            return LANGUAGE.EN;
        } else {
            return LANGUAGE.LAOS;
        }
    }

    public static String getLanguage(LANGUAGE code) {
        /*
         * 1054 : Thai
         * 1033 : English
         *
         * */
        if (code == LANGUAGE.TH) {
            return "1054";
        } else if (code == LANGUAGE.EN) {
            return "1033";
        } else if (code == LANGUAGE.LAOS) {
            return "1108";
        } else {
            // Reached only for a null argument, since every enum constant is handled above.
            return "";
        }
    }

    /**
     * TH selects locale "th" and LAOS selects "lo". Any other value, including null, falls through
     * to en_US and reports EN.
     */
    public static LANGUAGE setLanguage(Context context, final LANGUAGE lang) {
        if (lang == LANGUAGE.TH) {
            Locale locale = new Locale("th");
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            context.getResources().updateConfiguration(configuration, null);
            return LANGUAGE.TH;
        } else if (lang == LANGUAGE.LAOS) {
            Locale locale = new Locale("lo");
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            context.getResources().updateConfiguration(configuration, null);
            return LANGUAGE.LAOS;
        } else {
            Locale locale = new Locale("en", "US");
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            context.getResources().updateConfiguration(configuration, null);
            return LANGUAGE.EN;
        }
    }

    public static LANGUAGE getLanguage(Context context) {
        LANGUAGE code;
        Locale mLocale = context.getResources().getConfiguration().locale;
        // Matching is by substring of the locale string, checked in this order: "th_TH" gives TH,
        // "lo_LA" gives LAOS, and anything else, such as "en_US", gives EN.
        if (mLocale.toString().toLowerCase().contains("th")) {
            code = LANGUAGE.TH;
        } else if (mLocale.toString().toLowerCase().contains("lo")) {
            code = LANGUAGE.LAOS;
        } else {
            code = LANGUAGE.EN;
        }
        return code;
    }

    public static boolean isEnglish(Context context) {
        Locale mLocale = context.getResources().getConfiguration().locale;
        // True when the lowercase locale string contains "en" or "us", as "en_US" does.
        return mLocale.toString().toLowerCase().contains("en") ||
                mLocale.toString().toLowerCase().contains("us");
    }

    public static boolean isThai(Context context) {
        Locale mLocale = context.getResources().getConfiguration().locale;
        return mLocale.toString().toLowerCase().contains("th");
    }

    public enum LANGUAGE {
        TH,
        EN,
        LAOS,
    }
}
