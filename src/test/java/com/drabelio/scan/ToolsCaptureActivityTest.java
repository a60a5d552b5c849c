/*
 * Drives the scan activity twice under Robolectric with native graphics. The first run picks a PNG
 * holding a QR code through the album button; the second feeds a luminance frame straight into the
 * activity's camera handler. Both paths must finish the activity with result code 66 and the
 * encoded text in the scanResult extra.
 */
package com.drabelio.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import com.drabelio.builder.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolsCaptureActivityTest {

    @Test
    public void decodesQrCodeFromPickedPicture() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front on the shadow application, so the activity's permission checks succeed.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        BitMatrix matrix = new QRCodeWriter().encode("https://pay.example/qr/42", BarcodeFormat.QR_CODE, 300, 300);
        // Each QR module bit becomes a black or white pixel of a 300 by 300 bitmap, which is then
        // saved losslessly as PNG.
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File picture = new File(app.getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        ToolsCaptureActivity activity = Robolectric.buildActivity(ToolsCaptureActivity.class).setup().get();
        // The album button must launch an ACTION_GET_CONTENT request for a result; the test then
        // returns the PNG's file Uri as if the user had picked it.
        activity.findViewById(R.id.btn_album).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // the picture is decoded on the scan worker, the result comes back on the main thread
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            // At most 500 rounds of 20 ms, about 10 seconds, each draining the main looper.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        assertEquals(66, shadow.getResultCode());
        assertEquals("https://pay.example/qr/42", shadow.getResultIntent().getStringExtra("scanResult"));
        // The code extra must be 0; -1 is the default returned when the extra is absent.
        assertEquals(0, shadow.getResultIntent().getIntExtra("code", -1));
    }

    @Test
    public void decodesQrCodeFromCameraFrame() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        BitMatrix matrix = new QRCodeWriter().encode("MEMBER-7", BarcodeFormat.QR_CODE, 240, 240);
        // One luminance byte per pixel in row-major order at index y * 240 + x: 0 for a dark
        // module and 255 for a light one, which the cast stores as the byte -1.
        byte[] luminance = new byte[240 * 240];
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                luminance[y * 240 + x] = (byte) (matrix.get(x, y) ? 0 : 255);
            }
        }
        ToolsCaptureActivity activity = Robolectric.buildActivity(ToolsCaptureActivity.class).setup().get();
        // the camera is a device: its frames come from here
        java.lang.reflect.Field camera = ToolsCaptureActivity.class.getDeclaredField("cameraScanHandler");
        camera.setAccessible(true);
        ((com.alipay.mobile.bqcscanservice.CameraHandler) camera.get(activity)).onPreviewFrame(luminance, 240, 240);
        // The test expects the result to be ready after one idle of the main looper, with no
        // waiting loop as in the album test.
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(66, shadow.getResultCode());
        assertEquals("MEMBER-7", shadow.getResultIntent().getStringExtra("scanResult"));
    }
}
