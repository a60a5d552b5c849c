package com.pelleren.libs.listener;

public interface ScannerListener {
    /**
     * Reports whether a code was scanned, with the scanned text (null on failure).
     */
    void result(boolean isSuccess, String result);
}
