package com.pelleren.libs.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

public class ScreenUtils {

    public static float convertDpToPixel(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static float getDpToPixel(Context context, float dp) {
        return convertDpToPixel(dp, context);
    }

    public static int dip2px(Context context, float dp) {
        return Math.round(convertDpToPixel(dp, context));
    }

    public static int px2dip(Context context, float px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Configuration.SCREENLAYOUT_SIZE_SMALL, _NORMAL, _LARGE or _XLARGE.
     */
    public static int getScreenLayout(Context context) {
        return context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
    }

    /**
     * 1 for a narrow phone (under 360dp on its short side), 2 for other phones, 3 for a tablet.
     */
    public static int getScreenType(Context context) {
        int smallest = context.getResources().getConfiguration().smallestScreenWidthDp;
        return smallest < 360 ? 1 : smallest < 600 ? 2 : 3;
    }

    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * The share of the screen width that a dialog takes: less on a tablet.
     */
    public static double getSpaceWidthDialog(Context context) {
        return isTablet(context) ? 0.7 : 0.9;
    }

    /**
     * The share of the screen height that a dialog takes at most.
     */
    public static double getSpaceHeightDialog(Context context) {
        return isTablet(context) ? 0.7 : 0.8;
    }
}
