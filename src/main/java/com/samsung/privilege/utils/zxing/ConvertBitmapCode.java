package com.samsung.privilege.utils.zxing;

import android.content.Intent;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;

import java.util.Locale;

/**
 * Builds the ZXing encode intent that QRCodeEncoder reads.
 */
public class ConvertBitmapCode {

    /**
     * type is a ZXing format name ("QR_CODE", "CODE_128", ...); an unknown name falls back to
     * CODE_128. Linear codes are cropped to fill view, a QR code is fitted into it.
     */
    public static Intent genIntentForXZing(String type, String data, ImageView view) {
        Intent intent = new Intent();
        intent.setAction("com.google.zxing.client.android.ENCODE");
        BarcodeFormat format;
        try {
            format = BarcodeFormat.valueOf(type.toUpperCase(Locale.ENGLISH));
        } catch (Exception e) {
            format = BarcodeFormat.CODE_128;
        }
        switch (format) {
            case CODABAR:
            case CODE_39:
            case CODE_93:
            case CODE_128:
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            case QR_CODE:
                view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            default:
                break;
        }
        intent.putExtra("ENCODE_FORMAT", format.toString());
        intent.putExtra("ENCODE_TYPE", "TEXT_TYPE");
        intent.putExtra("ENCODE_DATA", data);
        return intent;
    }
}
