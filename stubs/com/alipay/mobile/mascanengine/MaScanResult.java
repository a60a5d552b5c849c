/*
 * Stand-in for the mPaaS scan SDK (com.alipay.mobile.mascanengine), which no registry here
 * serves. Decoding hands on to ZXing (com.google.zxing:core).
 */
package com.alipay.mobile.mascanengine;

import com.alipay.mobile.bqcscanservice.BQCScanResult;

/** One decoded code: its text and its format name (QR_CODE, EAN_13 ...). */
public class MaScanResult extends BQCScanResult {
    public String text;
    public String type;
}
