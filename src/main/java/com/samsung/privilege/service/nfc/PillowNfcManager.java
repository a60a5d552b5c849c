/*
 * Reads NFC tags for one activity, which calls onActivityCreate once and then forwards its resume,
 * pause and new-intent events to the matching methods. Create finds the adapter and builds a
 * PendingIntent back to the same activity; resume and pause turn foreground dispatch on and off
 * with it. Each tag intent becomes one string, taken from the first record of the first NDEF
 * message or else from the tag id, and goes to the listener.
 */
package com.samsung.privilege.service.nfc;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;
import android.os.Parcelable;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Reads NFC tags while its activity is in front (foreground dispatch) and hands the tag's token to
 * the listener: the text or URI of the first NDEF record, or the tag id in hex when the tag
 * carries no NDEF message. Devices without NFC get no callbacks.
 */
public class PillowNfcManager {

    /**
     * Receives the token read from a tag.
     */
    public interface OnTagReadListener {
        void onTagRead(String tagRead);
    }

    private final Activity activity;
    private NfcAdapter nfcAdapter;
    private PendingIntent pendingIntent;
    private OnTagReadListener onTagReadListener;

    public PillowNfcManager(Activity activity) {
        this.activity = activity;
    }

    public void setOnTagReadListener(OnTagReadListener onTagReadListener) {
        this.onTagReadListener = onTagReadListener;
    }

    /**
     * Runs before onActivityResume, which uses the pendingIntent built here; getDefaultAdapter
     * gives null on devices without NFC, and then resume and pause do nothing.
     */
    public void onActivityCreate() {
        nfcAdapter = NfcAdapter.getDefaultAdapter(activity);
        // SINGLE_TOP delivers a tag to the running activity's onNewIntent instead of starting a
        // new instance.
        Intent intent = new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // From API 31 a PendingIntent must declare its mutability; it stays mutable so the system
        // can add the tag extras.
        int flags = Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0;
        pendingIntent = PendingIntent.getActivity(activity, 0, intent, flags);
    }

    public void onActivityResume() {
        if (nfcAdapter != null && nfcAdapter.isEnabled()) {
            // Null filters and tech lists send every tag to this activity while it is in front.
            nfcAdapter.enableForegroundDispatch(activity, pendingIntent, null, null);
        }
    }

    public void onActivityPause() {
        if (nfcAdapter != null && nfcAdapter.isEnabled()) {
            nfcAdapter.disableForegroundDispatch(activity);
        }
    }

    public void onActivityNewIntent(Intent intent) {
        // With no listener, the intent is dropped.
        if (intent == null || onTagReadListener == null) return;
        String action = intent.getAction();
        if (!NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action)
                && !NfcAdapter.ACTION_TECH_DISCOVERED.equals(action)
                && !NfcAdapter.ACTION_TAG_DISCOVERED.equals(action)) {
            return;
        }
        String read = null;
        Parcelable[] messages = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
        if (messages != null && messages.length > 0) {
            NdefRecord[] records = ((NdefMessage) messages[0]).getRecords();
            if (records.length > 0) read = readRecord(records[0]);
        }
        // When no NDEF record gives text, the tag's own id is used, e.g. bytes 04 A1 become
        // "04A1".
        if (read == null) {
            Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            if (tag != null) read = toHex(tag.getId());
        }
        if (read != null) onTagReadListener.onTagRead(read);
    }

    private static String readRecord(NdefRecord record) {
        if (record.getTnf() == NdefRecord.TNF_WELL_KNOWN && Arrays.equals(record.getType(), NdefRecord.RTD_TEXT)) {
            byte[] payload = record.getPayload();
            if (payload.length == 0) return null;
            // Status byte: bit 7 is the encoding, bits 0-5 the length of the language code.
            boolean utf16 = (payload[0] & 0x80) != 0;
            // E.g. a status byte of 0x02 means UTF-8 with a two-letter language code, so the text
            // starts at payload index 3.
            int languageLength = payload[0] & 0x3F;
            if (1 + languageLength > payload.length) return null;
            return new String(payload, 1 + languageLength, payload.length - 1 - languageLength,
                    utf16 ? StandardCharsets.UTF_16 : StandardCharsets.UTF_8);
        }
        if (record.toUri() != null) return record.toUri().toString();
        return new String(record.getPayload(), StandardCharsets.UTF_8);
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        // Each byte gives two uppercase hex digits; %02X prints a negative byte in unsigned form,
        // so 0xA1 becomes "A1".
        for (byte b : bytes) sb.append(String.format("%02X", b));
        return sb.toString();
    }
}
