package com.pelleren.libs.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class AppIconNotiUtil {
    /**
     * Shows the number of unread notifications on the app's launcher icon (0 clears it), through
     * the badge broadcast that Samsung's launcher reads.
     */
    public static void setBadge(Context context, int count) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch == null ? null : launch.getComponent();
        if (component == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", Math.max(count, 0));
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", component.getClassName());
        context.sendBroadcast(intent);
    }
}
