/*
 * Follows a QR scan from the toolbar's scan button to the campaign it names, and checks that an
 * unknown code shows the not-found message. MainActivity starts ScanCodeActivity for a result. The
 * test creates the scanner's surface by hand, reaches its camera, and feeds preview frames until
 * the scanner finishes with RESULT_OK. That result is then handed back to MainActivity, which must
 * start the campaign detail. A second result carrying an unknown code, delivered without the
 * camera, must raise the not-found dialog.
 */
package com.samsung.privilege.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.samsung.privilege.AppSteps;
import com.samsung.privilege.MemberLogin;
import com.samsung.privilege.R;
import com.samsung.privilege.control.scancode.ZXingScannerViewCustom;
import com.samsung.privilege.ui.main.activity.MainActivity;
import com.samsung.privilege.ui.main.activity.ScanCodeActivity;
import com.samsung.privilege.ui.market_detail.activity.MarketDetailActivity;

import backend.LocalBackend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The member scans a QR code from the toolbar; the camera (a device) hands the scanner a
 * frame of the code, the code goes to the server and opens the campaign it names; a code the
 * server doesn't know shows the message.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanCodeJobTest {
    private Application app;

    @BeforeClass
    public static void startBackend() throws Exception {
        LocalBackend.start();
    }

    @Before
    public void login() {
        app = RuntimeEnvironment.getApplication();
        MemberLogin.login(app);
        // The camera permission is granted before each test, so the scan button starts the scanner
        // directly.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void scannedCodeOpensItsCampaignAndAnUnknownCodeShowsTheMessage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(app, null)).setup().get();
        main.findViewById(R.id.img_scan_code).performClick();
        // The scanner is started for a result, so the test waits on the for-result queue, and its
        // intent is reused when answering.
        MemberLogin.waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult scanFor = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ScanCodeActivity.class.getName(), scanFor.intent.getComponent().getClassName());

        ScanCodeActivity scan = Robolectric.buildActivity(ScanCodeActivity.class, scanFor.intent).setup().get();
        ZXingScannerViewCustom scanner = scan.findViewById(R.id.qr_decoder_view);
        SurfaceView surface = (SurfaceView) scanner.getChildAt(0);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        // The fake holder's callbacks are called by hand, and the camera field is read only after
        // them.
        for (SurfaceHolder.Callback c : holder.getCallbacks()) c.surfaceCreated(holder);
        // The view's camera field is not public, so it is read through reflection to reach the
        // Camera whose preview callback the shadow can invoke.
        java.lang.reflect.Field field = ZXingScannerViewCustom.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(scanner);
        Camera.Size size = camera.getParameters().getPreviewSize();
        // A zero-filled frame the length of a YUV 4:2:0 preview buffer (width × height × 3/2, so a
        // 640×480 preview would take 460800 bytes) goes first, then the frame holding the code,
        // which uses the same size.
        shadowOf(camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        shadowOf(camera).invokePreviewCallback(AppSteps.cameraFrame("TAG-CINEMA-01", size));
        // The scanner finishes itself once it has a result, so finishing marks the decode.
        MemberLogin.waitFor(scan::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());

        // The scanner's own result code and intent go back to MainActivity under the original
        // request.
        shadowOf(main).receiveResult(scanFor.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        Intent detail = JobSteps.started(main, MarketDetailActivity.class);
        // The market extra must be JSON carrying an "ID" field; the whole extra is the failure
        // message.
        assertTrue(detail.getStringExtra("market"), detail.getStringExtra("market").contains("\"ID\""));

        // The unknown code is handed in as a SCAN_RESULT extra, skipping the camera, and the
        // screen must show text_scan_not_found.
        shadowOf(main).receiveResult(scanFor.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "NO-SUCH-CODE"));
        MemberLogin.waitFor(() -> MemberLogin.dialogText().contains(app.getString(R.string.text_scan_not_found)));
    }
}
