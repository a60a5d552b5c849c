/*
 * Stand-in for the mPaaS scan SDK (com.alipay.mobile.bqcscanservice / mascanengine), which no
 * registry here serves. The camera is a device: frames come from the caller through
 * CameraHandler.onPreviewFrame; decoding hands on to ZXing (com.google.zxing:core).
 */
package com.alipay.mobile.bqcscanservice;

/** Base of the engines' results. */
public class BQCScanResult {
}
