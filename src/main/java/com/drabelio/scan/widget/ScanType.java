package com.drabelio.scan.widget;

/**
 * What the scanner looks for; the name is the engine type registered with the scan service.
 */
public enum ScanType {
    SCAN_MA
}
