package com.drabelio.android.phone.zdoc.ui;

/**
 * Where a document scan is: looking for the document, done, or sending it.
 */
public enum UIState {
    SCANNING, SCAN_TASK_OK, UPLOADING
}
