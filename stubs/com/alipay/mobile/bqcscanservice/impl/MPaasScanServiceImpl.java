/*
 * Stand-in for the mPaaS scan SDK (com.alipay.mobile.bqcscanservice / mascanengine), which no
 * registry here serves. The camera is a device: frames come from the caller through
 * CameraHandler.onPreviewFrame; decoding hands on to ZXing (com.google.zxing:core).
 */
package com.alipay.mobile.bqcscanservice.impl;

import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.SurfaceView;
import android.view.TextureView;

import com.alipay.mobile.bqcscanservice.BQCCameraParam;
import com.alipay.mobile.bqcscanservice.BQCScanCallback;
import com.alipay.mobile.bqcscanservice.BQCScanEngine;
import com.alipay.mobile.bqcscanservice.BQCScanError;
import com.alipay.mobile.bqcscanservice.BQCScanResult;
import com.alipay.mobile.bqcscanservice.CameraHandler;
import com.alipay.mobile.bqcscanservice.MPaasLogger;
import com.alipay.mobile.bqcscanservice.MPaasScanService;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the engines registered by type and runs the one picked by setScanType on each frame that
 * CameraHandler.onPreviewFrame passes in, only while setScanEnable(true) holds, reporting to the
 * host's BQCScanCallback; unlike the mPaaS SDK, which applies these settings to the camera it
 * drives, setTorch only logs and setDisplay, setFocusArea and setZoom do nothing here.
 */
public class MPaasScanServiceImpl implements MPaasScanService {
    private static final String TAG = "MPaasScanService";

    private final CameraHandler cameraHandler = new CameraHandler(this);
    private final Map<String, String> parameters = new HashMap<>();
    private final Map<String, BQCScanEngine> engines = new HashMap<>();
    private BQCScanEngine engine;
    private MPaasLogger.BqcLogger logger;
    private volatile boolean scanEnable;
    private volatile Rect scanRegion;
    private boolean frameShown;

    @Override
    public void serviceInit(Bundle bundle) {
    }

    @Override
    public void serviceOut(Bundle bundle) {
        for (BQCScanEngine e : engines.values()) {
            e.destroy();
        }
        engines.clear();
        engine = null;
    }

    @Override
    public void setServiceParameters(Map<String, String> parameters) {
        this.parameters.putAll(parameters);
    }

    @Override
    public CameraHandler getCameraHandler() {
        return cameraHandler;
    }

    @Override
    public void setDisplay(TextureView textureView) {
    }

    @Override
    public void setDisplay(SurfaceView surfaceView) {
    }

    /** There is no torch without a camera device. */
    @Override
    public boolean isTorchOn() {
        return false;
    }

    @Override
    public void setTorch(boolean on) {
        log("setTorch " + on + ": no camera device");
    }

    @Override
    public void setScanEnable(boolean enable) {
        scanEnable = enable;
    }

    @Override
    public Camera getCamera() {
        return null;
    }

    @Override
    public void setScanRegion(Rect region) {
        scanRegion = region;
    }

    @Override
    public void setFocusArea(Rect area) {
    }

    @Override
    public void setZoom(int zoom) {
    }

    @Override
    public void setTraceLogger(MPaasLogger.BqcLogger logger) {
        this.logger = logger;
    }

    @Override
    public boolean regScanEngine(String type, Class<? extends BQCScanEngine> engineClass,
                                 BQCScanEngine.EngineCallback callback) {
        try {
            BQCScanEngine e = engineClass.newInstance();
            if (!e.init(null, new HashMap<String, Object>(parameters))) {
                return false;
            }
            e.setResultCallback(callback);
            engines.put(type, e);
            return true;
        } catch (InstantiationException | IllegalAccessException e) {
            log("regScanEngine " + type + ": " + e);
            return false;
        }
    }

    @Override
    public void setScanType(String type, BQCCameraParam.MaEngineType engineType) {
        engine = engines.get(type);
    }

    /** Runs the selected engine on a frame from CameraHandler.onPreviewFrame. */
    public void onFrame(byte[] frame, int width, int height, BQCScanCallback callback) {
        if (!frameShown) {
            frameShown = true;
            callback.onPreviewFrameShow();
        }
        BQCScanEngine current = engine;
        if (!scanEnable || current == null) {
            return;
        }
        if (frame == null || frame.length < width * height) {
            callback.onError(new BQCScanError(1, "frame smaller than " + width + "x" + height));
            return;
        }
        long start = SystemClock.elapsedRealtime();
        BQCScanResult result = current.process(frame, width, height, scanRegion);
        callback.onCameraFrameRecognized(true, start);
        if (result != null && scanEnable) {
            current.onProcessFinish(result);
        }
    }

    private void log(String msg) {
        if (logger != null) {
            logger.d(TAG, msg);
        }
    }
}
