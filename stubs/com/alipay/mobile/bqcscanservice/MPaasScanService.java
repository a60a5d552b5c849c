/*
 * Stand-in for the mPaaS scan SDK (com.alipay.mobile.bqcscanservice / mascanengine), which no
 * registry here serves. The camera is a device: frames come from the caller through
 * CameraHandler.onPreviewFrame; decoding hands on to ZXing (com.google.zxing:core).
 */
package com.alipay.mobile.bqcscanservice;

import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.TextureView;

import java.util.Map;

public interface MPaasScanService {
    void serviceInit(Bundle bundle);

    void serviceOut(Bundle bundle);

    void setServiceParameters(Map<String, String> parameters);

    CameraHandler getCameraHandler();

    void setDisplay(TextureView textureView);

    void setDisplay(SurfaceView surfaceView);

    boolean isTorchOn();

    void setTorch(boolean on);

    void setScanEnable(boolean enable);

    /** The open camera; null here, where no camera device is driven. */
    Camera getCamera();

    void setScanRegion(Rect region);

    void setFocusArea(Rect area);

    void setZoom(int zoom);

    void setTraceLogger(MPaasLogger.BqcLogger logger);

    /** Registers the engine class that recognizes frames for a scan type. */
    boolean regScanEngine(String type, Class<? extends BQCScanEngine> engineClass,
                          BQCScanEngine.EngineCallback callback);

    /** Selects which registered engine runs on the frames. */
    void setScanType(String type, BQCCameraParam.MaEngineType engineType);
}
