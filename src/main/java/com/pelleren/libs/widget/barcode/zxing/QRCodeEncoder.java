/*
 * Reads the format and text from the intent at construction. encodeAsBitmap then asks ZXing's
 * MultiFormatWriter for a BitMatrix of dimension by dimension with UTF-8 content and copies it
 * pixel by pixel into an ARGB bitmap. Missing or empty text and the writer's argument errors both
 * reach the caller as WriterException.
 */
package com.pelleren.libs.widget.barcode.zxing;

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
 * Draws the code that an encode intent describes: ENCODE_FORMAT (a ZXing format name, QR_CODE
 * when absent), ENCODE_DATA (the text) and ENCODE_TYPE. The bitmap is black on white, its longer
 * side the given dimension.
 */
public class QRCodeEncoder {
    private static final int WHITE = 0xFFFFFFFF;
    private static final int BLACK = 0xFF000000;

    private final int dimension;
    private final String contents;
    private final BarcodeFormat format;

    public QRCodeEncoder(Context context, Intent intent, int dimension, boolean useVCard) {
        this.dimension = dimension;
        String formatName = intent.getStringExtra("ENCODE_FORMAT");
        // BarcodeFormat.valueOf throws IllegalArgumentException for a name that is not a ZXing
        // format constant, so a bad ENCODE_FORMAT fails the constructor.
        this.format = formatName == null ? BarcodeFormat.QR_CODE : BarcodeFormat.valueOf(formatName);
        this.contents = intent.getStringExtra("ENCODE_DATA");
    }

    public Bitmap encodeAsBitmap() throws WriterException {
        if (contents == null || contents.isEmpty()) {
            throw new WriterException("no contents to encode");
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        BitMatrix result;
        try {
            // Both sides are requested as dimension, but the bitmap size is read from the returned
            // matrix below rather than assumed.
            result = new MultiFormatWriter().encode(contents, format, dimension, dimension, hints);
        } catch (IllegalArgumentException e) {
            // Turns the writer's argument errors into the declared checked exception, so callers
            // handle a single type.
            throw new WriterException(e.getMessage());
        }
        int width = result.getWidth();
        int height = result.getHeight();
        // One int per module; for example, a 500 by 500 matrix needs 250000 entries.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                // Row-major layout, with index y * width + x, which matches the stride of width
                // passed to setPixels.
                pixels[offset + x] = result.get(x, y) ? BLACK : WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
