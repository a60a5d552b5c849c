/*
 * Drives TedPermission through Robolectric with shadowed permissions and checks what reaches the
 * PermissionListener. The first test grants one of two requested permissions and expects check()
 * to start TedPermissionActivity with only the missing one. It then feeds the activity a denial
 * and expects the listener to stay silent until the denied-message dialog's positive button is
 * clicked and the main looper has run; a later check on held permissions must answer at once. The
 * second test feeds empty result arrays and expects a denial of the requested permission.
 */
package com.tbruyelle.rxpermissions.tedpermissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TedPermissionTest {

    @Test
    public void asksForMissingPermissionAndReportsTheDenialAfterItsMessage() {
        Application app = RuntimeEnvironment.getApplication();
        // Granting storage beforehand leaves CAMERA as the only permission the request screen
        // should ask for.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        final List<String> outcome = new ArrayList<>();
        new TedPermission(app)
                .setPermissionListener(recording(outcome))
                .setDeniedMessage("Camera is needed to scan")
                .setPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .check();

        // Robolectric records check()'s request as a started intent without launching it, so the
        // test builds the activity from that intent itself.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA),
                Arrays.asList(started.getStringArrayExtra(TedPermissionActivity.EXTRA_PERMISSIONS)));
        TedPermissionActivity activity = Robolectric.buildActivity(TedPermissionActivity.class, started).setup().get();
        // The system's answer is played by hand: the camera is refused.
        activity.onRequestPermissionsResult(10, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        // Nothing is reported yet: the denial waits behind the dialog that carries the denied
        // message.
        assertTrue(outcome.isEmpty());

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Camera is needed to scan", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper's queued work lets the click's follow-up reach the listener
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), outcome);
        assertTrue(activity.isFinishing());

        // once granted, no screen: the answer comes at once
        outcome.clear();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        new TedPermission(app).setPermissionListener(new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                outcome.add("granted");
            }

            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                outcome.add("denied");
            }
        }).setPermissions(Manifest.permission.CAMERA).check();
        // The answer is already recorded when check() returns, so it was given synchronously.
        assertEquals(Arrays.asList("granted"), outcome);
    }

    @Test
    public void interruptedRequestIsReportedAsDenied() {
        Application app = RuntimeEnvironment.getApplication();
        final List<String> outcome = new ArrayList<>();
        new TedPermission(app).setPermissionListener(recording(outcome)).setPermissions(Manifest.permission.CAMERA).check();
        TedPermissionActivity activity = Robolectric.buildActivity(TedPermissionActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();

        // the system cut the request short: both arrays come back empty
        activity.onRequestPermissionsResult(10, new String[0], new int[0]);

        // An empty answer counts as a refusal of the requested permission, so the listener gets
        // CAMERA as denied.
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), outcome);
    }

    /** Records "granted", or each denied permission. */
    private static PermissionListener recording(List<String> outcome) {
        return new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                outcome.add("granted");
            }

            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                outcome.addAll(deniedPermissions);
            }
        };
    }
}
