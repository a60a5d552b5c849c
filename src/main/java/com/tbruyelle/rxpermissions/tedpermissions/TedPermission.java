/*
 * Builds a permission check with chained setters, then check() filters out the permissions the
 * context already holds. When none are left, the listener is called at once on the calling thread.
 * Otherwise the listener is parked in a static field of TedPermissionActivity, and the remaining
 * permissions and both messages travel to it in the launching Intent.
 */
package com.tbruyelle.rxpermissions.tedpermissions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Checks runtime permissions: granted ones answer at once; otherwise TedPermissionActivity shows
 * the rationale, asks the system and reports through the listener.
 */
public class TedPermission {
    private final Context context;
    private PermissionListener listener;
    private String[] permissions;
    private String rationaleMessage;
    private String deniedMessage;

    public TedPermission(Context context) {
        this.context = context;
    }

    public TedPermission setPermissionListener(PermissionListener listener) {
        this.listener = listener;
        return this;
    }

    public TedPermission setPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public TedPermission setRationaleMessage(String rationaleMessage) {
        this.rationaleMessage = rationaleMessage;
        return this;
    }

    public TedPermission setDeniedMessage(String deniedMessage) {
        this.deniedMessage = deniedMessage;
        return this;
    }

    /**
     * A listener and at least one permission are required; if either is missing,
     * IllegalArgumentException is thrown before any permission is looked up.
     */
    public void check() {
        if (listener == null) {
            throw new IllegalArgumentException("You must setPermissionListener() on TedPermission");
        }
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("You must setPermissions() on TedPermission");
        }
        ArrayList<String> needed = new ArrayList<>();
        for (String permission : permissions) {
            // Only permissions not currently PERMISSION_GRANTED are forwarded: of CAMERA and
            // RECORD_AUDIO with CAMERA already granted, only RECORD_AUDIO reaches the activity.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                needed.add(permission);
            }
        }
        if (needed.isEmpty()) {
            listener.onPermissionGranted();
            return;
        }
        // Set before startActivity so the listener is already in place when the activity reports.
        TedPermissionActivity.listener = listener;
        Intent intent = new Intent(context, TedPermissionActivity.class);
        intent.putExtra(TedPermissionActivity.EXTRA_PERMISSIONS, needed.toArray(new String[0]));
        intent.putExtra(TedPermissionActivity.EXTRA_RATIONALE, rationaleMessage);
        intent.putExtra(TedPermissionActivity.EXTRA_DENIED, deniedMessage);
        // Starting an activity from a context that is not an Activity, such as an Application,
        // needs FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
