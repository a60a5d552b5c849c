/*
 * Takes the missing permissions and both messages from its Intent and may first show a
 * non-cancelable rationale dialog. It then requests the permissions and collects those the system
 * did not grant. If any were denied and a denied message is set, a second non-cancelable dialog
 * appears before the report. The static listener is the only link back to the caller and is
 * cleared when read, so each launch reports at most once.
 */
package com.tbruyelle.rxpermissions.tedpermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Window-less screen that asks for the permissions TedPermission found missing: rationale first
 * (when set), then the system request, then the denied message (when set) before reporting.
 */
public class TedPermissionActivity extends Activity {
    static final String EXTRA_PERMISSIONS = "permissions";
    static final String EXTRA_RATIONALE = "rationale_message";
    static final String EXTRA_DENIED = "denied_message";
    /**
     * Request code passed to requestPermissions; the result handler does not compare it.
     */
    private static final int REQUEST = 10;

    /**
     * Written by TedPermission.check() before the launch; read and set to null in report().
     */
    static PermissionListener listener;

    private String[] permissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        String rationale = getIntent().getStringExtra(EXTRA_RATIONALE);
        // TextUtils.isEmpty treats null and an empty string alike, so an unset rationale skips the
        // dialog and requests at once.
        if (TextUtils.isEmpty(rationale)) {
            request();
        } else {
            new AlertDialog.Builder(this)
                    .setMessage(rationale)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            request();
                        }
                    })
                    .show();
        }
    }

    private void request() {
        ActivityCompat.requestPermissions(this, permissions, REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        final ArrayList<String> denied = new ArrayList<>();
        // An empty result array, as when the request is interrupted, counts every requested
        // permission as denied.
        if (permissions.length == 0) {
            denied.addAll(Arrays.asList(this.permissions));
        }
        for (int i = 0; i < permissions.length; i++) {
            // A missing grant entry counts as a denial, so a grantResults array shorter than
            // permissions cannot throw.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        String deniedMessage = getIntent().getStringExtra(EXTRA_DENIED);
        // The denied dialog appears only when something was denied and a message was set; its OK
        // button then reports.
        if (denied.isEmpty() || TextUtils.isEmpty(deniedMessage)) {
            report(denied);
        } else {
            new AlertDialog.Builder(this)
                    .setMessage(deniedMessage)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            report(denied);
                        }
                    })
                    .show();
        }
    }

    private void report(ArrayList<String> denied) {
        // The listener is taken and cleared before finishing, so a repeated report finds null and
        // returns without calling back.
        PermissionListener l = listener;
        listener = null;
        finish();
        if (l == null) {
            return;
        }
        if (denied.isEmpty()) {
            l.onPermissionGranted();
        } else {
            l.onPermissionDenied(denied);
        }
    }
}
