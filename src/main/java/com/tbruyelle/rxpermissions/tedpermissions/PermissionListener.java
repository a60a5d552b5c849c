/*
 * Callback pair that receives the outcome of a runtime permission check.
 */
package com.tbruyelle.rxpermissions.tedpermissions;

import java.util.ArrayList;

public interface PermissionListener {
    void onPermissionGranted();

    void onPermissionDenied(ArrayList<String> deniedPermissions);
}
