/*
 * Shows the back camera's preview in a SurfaceView and decodes frames one at a time through a
 * one-shot preview callback. The callback is re-armed only while no code is found. The preview
 * starts when both the camera and the surface exist. A found code is posted to the main thread for
 * the ResultHandler.
 */
package com.samsung.privilege.control.scancode;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * Camera preview that reads barcodes and QR codes: startCamera opens the back camera and shows its
 * preview, each preview frame is decoded with ZXing until one holds a code, which goes to the
 * ResultHandler on the main thread; stopCamera releases the camera.
 */
@SuppressWarnings("deprecation")
public class ZXingScannerViewCustom extends FrameLayout implements SurfaceHolder.Callback, Camera.PreviewCallback {

    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    private final SurfaceView preview;
    private final MultiFormatReader reader = new MultiFormatReader();
    private final Handler main = new Handler(Looper.getMainLooper());
    private ResultHandler resultHandler;
    private Camera camera;
    /**
     * startCamera and surfaceCreated each check the other's state, so the preview starts at
     * whichever of the two happens last.
     */
    private boolean surfaceReady;

    public ZXingScannerViewCustom(Context context) {
        this(context, null);
    }

    public ZXingScannerViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        preview = new SurfaceView(context);
        preview.getHolder().addCallback(this);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void startCamera() {
        if (camera != null) return;
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera != null && surfaceReady) startPreview();
    }

    public void stopCamera() {
        if (camera == null) return;
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(preview.getHolder());
            camera.startPreview();
            // A one-shot callback delivers a single frame, so only one frame is decoded at a time.
            camera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            stopCamera();
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        // Drops a frame that arrives after stopCamera has cleared the camera.
        if (camera == null || data == null) return;
        Camera.Size size = cam.getParameters().getPreviewSize();
        Result result = decode(data, size.width, size.height);
        if (result == null) {
            cam.setOneShotPreviewCallback(this);
            return;
        }
        // After a hit the callback is not re-armed, so scanning stops there. The handler field is
        // read when the posted task runs.
        main.post(() -> {
            if (resultHandler != null) resultHandler.handleResult(result);
        });
    }

    /** Reads a code from one NV21 preview frame, or returns null when it holds none. */
    Result decode(byte[] data, int width, int height) {
        try {
            // Uses the whole frame as the scan area, without flipping it horizontally.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException | IllegalArgumentException e) {
            return null;
        } finally {
            // Resets the reader after every attempt, whether or not a code was found.
            reader.reset();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (camera != null) startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the flag is cleared here, and the camera stays open until stopCamera.
        surfaceReady = false;
    }
}
