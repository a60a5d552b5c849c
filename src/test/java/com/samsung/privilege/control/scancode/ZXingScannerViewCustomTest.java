/*
 * Encodes a known text as a 240 by 240 QR code and writes it into the luminance plane of an NV21
 * frame. decode must return that text, and an all-zero frame of the same size must give null.
 */
package com.samsung.privilege.control.scancode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZXingScannerViewCustomTest {

    @Test
    public void readsAQrCodeFromAPreviewFrameAndNothingFromABlankOne() throws Exception {
        ZXingScannerViewCustom scanner = new ZXingScannerViewCustom(RuntimeEnvironment.getApplication());
        int size = 240;
        BitMatrix matrix = new QRCodeWriter().encode("CARD-0042", BarcodeFormat.QR_CODE, size, size);
        // An NV21 frame holds width times height luminance bytes followed by half as many chroma
        // bytes: 240*240*3/2 = 86,400, with the chroma part left at zero.
        byte[] nv21 = new byte[size * size * 3 / 2];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Dark modules become luminance 0 and light ones 255, so the Y plane alone carries
                // the code.
                nv21[y * size + x] = (byte) (matrix.get(x, y) ? 0 : 255);
            }
        }
        assertEquals("CARD-0042", scanner.decode(nv21, size, size).getText());
        // An all-zero frame is uniformly dark, with no code to find.
        assertNull(scanner.decode(new byte[size * size * 3 / 2], size, size));
    }
}
