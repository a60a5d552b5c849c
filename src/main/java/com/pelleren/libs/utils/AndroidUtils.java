package com.pelleren.libs.utils;

import android.content.Intent;

public class AndroidUtils {
    /**
     * Marks the intent to start its screen as the only one of a new task, so Back leaves the app
     * instead of returning to the screens before it.
     */
    public static Intent clearActivity(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }
}
