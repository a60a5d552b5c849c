package com.pelleren.libs.utils;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

/**
 * The ScreenBrightnessUtil is help tool to manage screen brightness
 * if you want to set brightness value please declar Manifest.permission.WRITE_SETTINGS
 */

public class ScreenBrightnessUtil {

    /**
     * Manual level saved by openDialog and restored by closeDialog. It is shared across all
     * activities.
     */
    public static int savedManualLevel = 0;

    public static void setBrightness(Activity activity, int progress, int systemLevel) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // progress is a percent mapped to window brightness, e.g. 50 gives 0.5. This affects only
        // this window.
        lp.screenBrightness = progress / 100.0f;
        window.setAttributes(lp);

        // Writes the system level only on M and later, and only with write-settings permission.
        // systemLevel is stored as SCREEN_BRIGHTNESS.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(activity)) {
                Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, systemLevel);
            }
        }
    }

    public static int getBrightnessMode(Activity activity) {
        // Stays -1 when the setting cannot be read.
        int mode = -1;
        try {
            mode = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return mode;
    }

    public static int getBrightnessLevel(Activity activity) {
        int currentBrightness = 0;
        try {
            currentBrightness = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
        }
        return currentBrightness;
    }

    public static void openDialog(Activity activity) {
        int mode = getBrightnessMode(activity);
        // In manual mode the current level is saved before forcing full brightness.
        if (mode == Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) {
            savedManualLevel = getBrightnessLevel(activity);
            setBrightness(activity, 100, 255);
        } else {
            setBrightness(activity, 100, 255);
        }

    }

    public static void closeDialog(Activity activity) {
        int mode = getBrightnessMode(activity);
        if (mode == Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) {
            // In manual mode the saved level is restored; otherwise brightness is set to half, 50%
            // and 128.
            setBrightness(activity, Math.round(savedManualLevel * 100 / 255f), savedManualLevel);
        } else {
            setBrightness(activity, 50, 128);
        }

    }
}
