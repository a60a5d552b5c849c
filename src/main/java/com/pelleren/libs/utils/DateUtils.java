package com.pelleren.libs.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {
    private static final Locale THAI = Locale.forLanguageTag("th-TH-u-ca-buddhist");

    /**
     * Now, in seconds since the epoch (the unit the services use).
     */
    public static long getCurrentTime() {
        return System.currentTimeMillis() / 1000L;
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Zero-based, as date pickers take it.
     */
    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH);
    }

    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Formats a time in milliseconds with the pattern. timeZoneHours above 0 formats it in that
     * zone (7 is Thailand's GMT+7); 0 uses the device's zone. Thai gives Thai month names and
     * Buddhist-era years.
     */
    public static String getDate(long millis, int timeZoneHours, String pattern, boolean isThai) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, isThai ? THAI : Locale.ENGLISH);
        if (timeZoneHours > 0) {
            format.setTimeZone(TimeZone.getTimeZone(String.format(Locale.US, "GMT+%02d:00", timeZoneHours)));
        }
        return format.format(new Date(millis));
    }

    /**
     * How long ago the time in milliseconds was, in words ("5 minutes ago").
     */
    public static String timeAgo(Context context, long millis) {
        return android.text.format.DateUtils.getRelativeTimeSpanString(millis, System.currentTimeMillis(),
                android.text.format.DateUtils.MINUTE_IN_MILLIS).toString();
    }
}
