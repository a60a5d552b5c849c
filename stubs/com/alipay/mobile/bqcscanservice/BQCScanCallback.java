/*
 * Stand-in for the mPaaS scan SDK (com.alipay.mobile.bqcscanservice / mascanengine), which no
 * registry here serves. The camera is a device: frames come from the caller through
 * CameraHandler.onPreviewFrame; decoding hands on to ZXing (com.google.zxing:core).
 */
package com.alipay.mobile.bqcscanservice;

/** What the scan service tells its host about the camera and recognition. */
public interface BQCScanCallback {
    void onPreOpenCamera();

    void onCameraOpened();

    void onPreviewFrameShow();

    void onCameraReady();

    void onStartingPreview();

    void onCameraParametersSetFailed();

    void onEngineLoadSuccess();

    void onCameraFrameRecognized(boolean isYuv, long startRecogTimeMs);

    void onError(BQCScanError error);

    void onCameraClose();

    void onSurfaceAvaliable();

    void onSurfaceUpdated();

    void onSetEnable();

    void onParametersSetted(long postcode);
}
