/*
 * Holds the scan service, the current screen with its callback producer, and a one-stream sound
 * pool for the beep. setBqcScanService and setContext must come before registerAllEngine, which
 * asks the producer for one callback per ScanType and registers each non-null one under the type's
 * name. Every scan call quietly does nothing while the service is null. removeContext drops the
 * screen but keeps the sound pool and the registered flag, so a later screen reuses them; destroy
 * releases the pool and drops the service.
 */
package com.drabelio.scan;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.alipay.mobile.bqcscanservice.BQCCameraParam;
import com.alipay.mobile.bqcscanservice.BQCScanEngine;
import com.alipay.mobile.bqcscanservice.MPaasScanService;
import com.alipay.mobile.mascanengine.MaScanEngine;
import com.drabelio.scan.widget.ScanType;

/**
 * Joins the scan screen to the scan service: registers an engine per scan type with the
 * callback the screen makes for it, switches recognition on and off, and beeps on a result.
 */
public class ScanHandler {

    /** The screen that makes the result callback for each scan type. */
    public interface ScanResultCallbackProducer {
        /**
         * Returning null skips registering an engine for that type.
         */
        BQCScanEngine.EngineCallback makeScanResultCallback(ScanType scanType);
    }

    private MPaasScanService bqcScanService;
    private Context context;
    private ScanResultCallbackProducer producer;
    private boolean registered;
    private SoundPool soundPool;
    private int beepId;

    public void setBqcScanService(MPaasScanService service) {
        this.bqcScanService = service;
    }

    public void setContext(Context context, ScanResultCallbackProducer producer) {
        this.context = context;
        this.producer = producer;
        // The pool is built once and outlives removeContext; only destroy releases it, after which
        // the next setContext builds and loads it again.
        if (soundPool == null) {
            soundPool = new SoundPool.Builder().setMaxStreams(1).setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION).build()).build();
            // The returned sample id is what shootSound plays.
            beepId = soundPool.load(context, R.raw.beep, 1);
        }
    }

    public void removeContext() {
        context = null;
        producer = null;
    }

    /** Registers once, or again when force is set. */
    public void registerAllEngine(boolean force) {
        // With no service or producer nothing is registered and registered stays false, so a later
        // call can still do it; force registers every type again even after a success.
        if (bqcScanService == null || producer == null || (registered && !force)) {
            return;
        }
        for (ScanType type : ScanType.values()) {
            BQCScanEngine.EngineCallback callback = producer.makeScanResultCallback(type);
            if (callback != null) {
                bqcScanService.regScanEngine(type.name(), MaScanEngine.class, callback);
            }
        }
        // Set even when the producer returned null for every type.
        registered = true;
    }

    public void setScanType(ScanType scanType, BQCCameraParam.MaEngineType engineType) {
        if (bqcScanService != null) {
            bqcScanService.setScanType(scanType.name(), engineType);
        }
    }

    public void enableScan() {
        if (bqcScanService != null) {
            bqcScanService.setScanEnable(true);
        }
    }

    public void disableScan() {
        if (bqcScanService != null) {
            bqcScanService.setScanEnable(false);
        }
    }

    public void shootSound() {
        if (soundPool != null) {
            // Full volume on both channels, priority 1, no loop, normal rate.
            soundPool.play(beepId, 1f, 1f, 1, 0, 1f);
        }
    }

    public void reset() {
        disableScan();
    }

    /**
     * After this, every scan call is a no-op until setBqcScanService is called again.
     */
    public void destroy() {
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        bqcScanService = null;
    }
}
