/*
 * Stand-in for the mPaaS scan SDK (com.alipay.mobile.bqcscanservice / mascanengine), which no
 * registry here serves. The camera is a device: frames come from the caller through
 * CameraHandler.onPreviewFrame; decoding hands on to ZXing (com.google.zxing:core).
 */
package com.alipay.mobile.bqcscanservice;

import android.content.Context;
import android.graphics.Rect;

import java.util.Map;

/** A recognition engine run by the scan service on each frame. */
public abstract class BQCScanEngine {

    /** Marker of the result callbacks that engines hand their results to. */
    public interface EngineCallback {
    }

    public abstract boolean init(Context context, Map<String, Object> params);

    public abstract void setResultCallback(EngineCallback callback);

    /** Recognizes one grey (luminance) frame inside region, or the whole frame when null. */
    public abstract BQCScanResult process(byte[] luminance, int width, int height, Rect region);

    /** Hands a result to the callback. */
    public abstract void onProcessFinish(BQCScanResult result);

    public void destroy() {
    }
}
