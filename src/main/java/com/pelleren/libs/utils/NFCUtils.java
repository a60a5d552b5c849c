package com.pelleren.libs.utils;

import android.content.Context;
import android.nfc.NfcAdapter;

/**
 * Whether the device has NFC, and whether it is switched on.
 */
public class NFCUtils {
    public static boolean isNfcOnDevice(Context context) {
        return NfcAdapter.getDefaultAdapter(context) != null;
    }

    public static boolean isNfcEnable(Context context) {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
        return adapter != null && adapter.isEnabled();
    }
}
