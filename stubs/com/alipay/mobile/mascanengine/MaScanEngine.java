/*
 * Stand-in for the mPaaS scan SDK (com.alipay.mobile.mascanengine), which no registry here
 * serves. Decoding hands on to ZXing (com.google.zxing:core).
 */
package com.alipay.mobile.mascanengine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import com.alipay.mobile.bqcscanservice.BQCScanEngine;
import com.alipay.mobile.bqcscanservice.BQCScanResult;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.util.EnumMap;
import java.util.Map;

/** The code (QR and bar code) engine: camera frames through process, pictures through decode. */
public class MaScanEngine extends BQCScanEngine {
    private EngineCallback callback;

    @Override
    public boolean init(Context context, Map<String, Object> params) {
        return true;
    }

    @Override
    public void setResultCallback(EngineCallback callback) {
        this.callback = callback;
    }

    @Override
    public BQCScanResult process(byte[] luminance, int width, int height, Rect region) {
        Rect crop = region != null && new Rect(0, 0, width, height).contains(region) && !region.isEmpty()
                ? region : new Rect(0, 0, width, height);
        if (callback instanceof IOnMaSDKDecodeInfo) {
            ((IOnMaSDKDecodeInfo) callback).onGetAvgGray(averageGray(luminance, width, crop));
        }
        return decode(new PlanarYUVLuminanceSource(luminance, width, height, crop.left, crop.top,
                crop.width(), crop.height(), false));
    }

    @Override
    public void onProcessFinish(BQCScanResult result) {
        if (callback instanceof MaScanCallback && result instanceof MultiMaScanResult) {
            ((MaScanCallback) callback).onResultMa((MultiMaScanResult) result);
        }
    }

    /** The codes in a picture, or null when there is none. */
    public static MultiMaScanResult decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return decode(new RGBLuminanceSource(width, height, pixels));
    }

    private static MultiMaScanResult decode(LuminanceSource source) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        Result[] results;
        try {
            results = new GenericMultipleBarcodeReader(reader)
                    .decodeMultiple(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (NotFoundException e) {
            return null;
        }
        MultiMaScanResult multi = new MultiMaScanResult();
        multi.maScanResults = new MaScanResult[results.length];
        for (int i = 0; i < results.length; i++) {
            MaScanResult one = new MaScanResult();
            one.text = results[i].getText();
            one.type = results[i].getBarcodeFormat().name();
            multi.maScanResults[i] = one;
        }
        return multi;
    }

    private static int averageGray(byte[] luminance, int width, Rect crop) {
        long sum = 0;
        for (int y = crop.top; y < crop.bottom; y++) {
            for (int x = crop.left; x < crop.right; x++) {
                sum += luminance[y * width + x] & 0xff;
            }
        }
        return (int) (sum / Math.max(1, (long) crop.width() * crop.height()));
    }
}
