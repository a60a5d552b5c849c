/*
 * Stand-in for the mPaaS scan SDK (com.alipay.mobile.bqcscanservice / mascanengine), which no
 * registry here serves. The camera is a device: frames come from the caller through
 * CameraHandler.onPreviewFrame; decoding hands on to ZXing (com.google.zxing:core).
 */
package com.alipay.mobile.bqcscanservice;

import android.content.Context;

import com.alipay.mobile.bqcscanservice.impl.MPaasScanServiceImpl;

import java.util.Map;

/**
 * The camera side of the scan service. No camera device is opened: configAndOpenCamera goes
 * through the host's callbacks as an opened camera would, and frames are fed in by the caller.
 */
public class CameraHandler {
    private final MPaasScanServiceImpl service;
    private BQCScanCallback callback;
    private boolean open;
    private long postcode;

    public CameraHandler(MPaasScanServiceImpl service) {
        this.service = service;
    }

    public void init(Context context, BQCScanCallback callback) {
        this.callback = callback;
    }

    public void onSurfaceViewAvailable() {
        if (open && callback != null) {
            callback.onStartingPreview();
        }
    }

    public void configAndOpenCamera(Map<String, Object> params) {
        if (callback == null) {
            return;
        }
        callback.onPreOpenCamera();
        open = true;
        callback.onCameraOpened();
        callback.onParametersSetted(++postcode);
        callback.onCameraReady();
    }

    /**
     * One preview frame, NV21 or any format whose first width*height bytes are the luminance
     * plane, as a camera preview callback delivers it.
     */
    public void onPreviewFrame(byte[] frame, int width, int height) {
        if (open && callback != null) {
            service.onFrame(frame, width, height, callback);
        }
    }

    public void closeCamera() {
        if (open) {
            open = false;
            if (callback != null) {
                callback.onCameraClose();
            }
        }
    }

    public void release(long postcode) {
        closeCamera();
    }
}
