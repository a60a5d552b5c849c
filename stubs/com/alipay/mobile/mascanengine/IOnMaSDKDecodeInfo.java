/*
 * Stand-in for the mPaaS scan SDK (com.alipay.mobile.mascanengine), which no registry here
 * serves. Decoding hands on to ZXing (com.google.zxing:core).
 */
package com.alipay.mobile.mascanengine;

/** Optional frame information for a MaScanCallback that also implements this. */
public interface IOnMaSDKDecodeInfo {
    void onGetAvgGray(int avgGray);

    void onGetMaProportionAndSource(float cornerProportion, int source);

    void onGetRecognizeStage(int stage);

    void onGetWhetherFrameBlur(float maxLaplace, float curLaplace, boolean isSimilarFrame);
}
