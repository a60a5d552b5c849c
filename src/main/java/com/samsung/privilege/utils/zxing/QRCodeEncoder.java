/*
 * Turns a ZXing encode intent into a black-on-white bitmap. The constructor reads the format and
 * data extras and rejects empty data, so encodeAsBitmap always has contents. encodeAsBitmap adds a
 * UTF-8 hint when a character falls outside ISO-8859-1, asks MultiFormatWriter for a BitMatrix at
 * the requested dimension, and copies the matrix pixel by pixel into an ARGB_8888 bitmap.
 */
package com.samsung.privilege.utils.zxing;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws the code described by a ZXing encode intent (ENCODE_FORMAT, ENCODE_DATA) into a square
 * bitmap of the given size, black on white.
 */
public class QRCodeEncoder {

    private static final int WHITE = 0xFFFFFFFF;
    private static final int BLACK = 0xFF000000;

    private final int dimension;
    private final String contents;
    private final BarcodeFormat format;

    public QRCodeEncoder(Context context, Intent intent, int dimension, boolean useVCard) throws WriterException {
        this.dimension = dimension;
        String formatName = intent.getStringExtra("ENCODE_FORMAT");
        // With no format extra the format defaults to QR_CODE; an unknown name makes
        // BarcodeFormat.valueOf throw IllegalArgumentException from the constructor.
        this.format = formatName == null ? BarcodeFormat.QR_CODE : BarcodeFormat.valueOf(formatName);
        this.contents = intent.getStringExtra("ENCODE_DATA");
        // Null or empty data fails here at construction, so encodeAsBitmap never receives empty
        // contents.
        if (contents == null || contents.isEmpty()) {
            throw new WriterException("No contents to encode");
        }
    }

    public Bitmap encodeAsBitmap() throws WriterException {
        Map<EncodeHintType, Object> hints = null;
        // Non-ASCII text needs the charset hint, or ZXing writes it as ISO-8859-1.
        for (int i = 0; i < contents.length(); i++) {
            // Example: Thai characters are above 0xFF and trigger the UTF-8 hint, while "é" (0xE9)
            // fits ISO-8859-1 and gets no hint.
            if (contents.charAt(i) > 0xFF) {
                hints = new EnumMap<>(EncodeHintType.class);
                hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
                break;
            }
        }
        BitMatrix result;
        try {
            // The same dimension is requested for width and height; hints stays null when all
            // characters fit ISO-8859-1.
            result = new MultiFormatWriter().encode(contents, format, dimension, dimension, hints);
        } catch (IllegalArgumentException iae) {
            // Unsupported format or contents
            throw new WriterException(iae);
        }
        // The bitmap is sized from the returned matrix, not from dimension, so it follows whatever
        // size the writer produced.
        int width = result.getWidth();
        int height = result.getHeight();
        // Row-major pixel buffer: a 300 by 300 matrix needs 90000 ints, and the pixel at x=5, y=2
        // lands at 2*300+5 = 605.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = result.get(x, y) ? BLACK : WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The stride equals the width because the buffer rows are packed with no padding.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
