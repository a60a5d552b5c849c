/*
 * Stand-in for the mPaaS scan SDK (com.alipay.mobile.mascanengine), which no registry here
 * serves. Decoding hands on to ZXing (com.google.zxing:core).
 */
package com.alipay.mobile.mascanengine;

import com.alipay.mobile.bqcscanservice.BQCScanResult;

/** All the codes decoded from one frame or picture. */
public class MultiMaScanResult extends BQCScanResult {
    public MaScanResult[] maScanResults;
}
