/*
 * Stand-in for the mPaaS scan SDK (com.alipay.mobile.bqcscanservice / mascanengine), which no
 * registry here serves. The camera is a device: frames come from the caller through
 * CameraHandler.onPreviewFrame; decoding hands on to ZXing (com.google.zxing:core).
 */
package com.alipay.mobile.bqcscanservice;

public class MPaasLogger {

    /** The host's log, handed in through MPaasScanService.setTraceLogger. */
    public interface BqcLogger {
        void d(String tag, String msg);

        void e(String tag, String msg);

        void e(String tag, String msg, Throwable t);

        void i(String tag, String msg);

        boolean isDebuggable();

        void w(String tag, String msg);
    }
}
