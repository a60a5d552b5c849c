/*
 * Runs a full-screen camera scanning screen that returns the decoded text to its caller through
 * setResult(66) and then finishes. onCreate builds the scan service and camera handler, then
 * either opens the camera at once or asks for permissions. The preview view is a SurfaceView when
 * isSkiaGlOpen reports skiagl, otherwise the texture view. configPreviewAndRecognitionEngine binds
 * that view and the engines only after onParametersSetted has set bqcServiceSetup and the surface
 * exists. Live-frame results from QrCodeResultCallback and album results from topViewCallback both
 * end in handleScanResult. The flags scanSuccess, albumRecognizing and pauseOrResume decide when
 * scanning may be re-enabled and when camera callbacks are ignored.
 */
package com.drabelio.scan;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import com.alipay.mobile.bqcscanservice.BQCCameraParam;
import com.alipay.mobile.bqcscanservice.BQCScanCallback;
import com.alipay.mobile.bqcscanservice.BQCScanEngine;
import com.alipay.mobile.bqcscanservice.BQCScanError;
import com.alipay.mobile.bqcscanservice.BQCScanResult;
import com.alipay.mobile.bqcscanservice.CameraHandler;
import com.alipay.mobile.bqcscanservice.MPaasLogger;
import com.alipay.mobile.bqcscanservice.MPaasScanService;
import com.alipay.mobile.bqcscanservice.impl.MPaasScanServiceImpl;
import com.alipay.mobile.mascanengine.IOnMaSDKDecodeInfo;
import com.alipay.mobile.mascanengine.MaScanCallback;
import com.alipay.mobile.mascanengine.MaScanResult;
import com.alipay.mobile.mascanengine.MultiMaScanResult;
import com.drabelio.scan.executor.ScanExecutor;
import com.drabelio.scan.util.AutoZoomOperator;
import com.drabelio.scan.util.ImmersionUtils;
import com.drabelio.scan.widget.APTextureView;
import com.drabelio.scan.widget.ScanType;
import com.drabelio.scan.widget.ma.ToolScanTopView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import drabelio.ap.com.toolkit.ui.DialogHelper;

/**
 * makeScanResultCallback is how this activity supplies the result callback for a scan type.
 */
public class ToolsCaptureActivity extends Activity implements ScanHandler.ScanResultCallbackProducer {
    private SurfaceHolder mSurfaceHolder;
    /**
     * Only one of mTextureView and mSurfaceView is looked up and made visible, chosen by
     * mUseNewSurface; the other stays null.
     */
    private APTextureView  mTextureView;
    private SurfaceView mSurfaceView;
    private ToolScanTopView mScanTopView;

    private ScanType mScanType = ScanType.SCAN_MA;
    private BQCCameraParam.MaEngineType mEngineType = BQCCameraParam.MaEngineType.DEFAULT;

    /**
     * Computed on the first preview frame and cached; later frames reuse it.
     */
    private Rect scanRect;

    private AutoZoomOperator autoZoomOperator;

    /**
     * True from picking a picture until its album result arrives; while true, setScanType and
     * startPreview leave frame scanning off.
     */
    private boolean albumRecognizing;

    private MPaasScanService bqcScanService;
    private CameraHandler cameraScanHandler;
    /**
     * 记录第一次是否自动打开预览
     */
    private boolean firstAutoStarted = false;
    /**
     * Set when camera and storage are already granted, or when the camera permission callback
     * grants; onResume and onPause act on the camera only when it is set.
     */
    private boolean isPermissionGranted = false;
    /**
     * 暂停/开始预览：pause:-1, resume:1
     */
    private int pauseOrResume = 0;

    private ScanHandler scanHandler;
    /**
     * Set by the first result and cleared only in restartScan; while set, setScanType does not
     * re-enable scanning and onResume does not restart the camera.
     */
    private boolean scanSuccess = false;
    /**
     * Token from onParametersSetted that is handed back to cameraScanHandler.release in onPause;
     * stays -1 until the callback arrives.
     */
    private long postcode = -1;
    private boolean mUseNewSurface = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen awake and lit while scanning.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        overridePendingTransition(0, 0);
        // Lays the content out under a transparent status bar when immersion is supported.
        if (ImmersionUtils.isSupportImmersion() && Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        setContentView(R.layout.activity_scan);

        // Decided before the service parameters and initViews, because both depend on which
        // surface is used.
        mUseNewSurface = isSkiaGlOpen();
        // Paired with ScanExecutor.close in onDestroy.
        ScanExecutor.open();
        autoZoomOperator = new AutoZoomOperator(this);
        bqcScanService = new MPaasScanServiceImpl();
        bqcScanService.serviceInit(null);
        Map<String, String> parameters = new HashMap();
        // Tells the service which surface type it will be given in setDisplay.
        parameters.put("scan_use_new_surface", mUseNewSurface ? "yes" : "no");
        bqcScanService.setServiceParameters(parameters);

        cameraScanHandler = bqcScanService.getCameraHandler();
        scanHandler = new ScanHandler();
        scanHandler.setBqcScanService(bqcScanService);
        enableSdkLog();
        // Auto-start needs both permissions; otherwise both are requested with request code 1, and
        // the result handler then only checks CAMERA.
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
            && PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            isPermissionGranted = true;
            // Makes the onResume that follows onCreate skip a second autoStartScan; onPause clears
            // it so that later resumes do restart the camera.
            firstAutoStarted = true;
            try {
                autoStartScan();
            } catch (Exception e) {
                String errMsg = "autoStartScan: Exception " + e.getMessage();
            }
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }

        // configPreviewAndRecognitionEngine is called here and from onParametersSetted, so binding
        // happens on whichever call comes last with both the view and bqcServiceSetup ready.
        initViews();
    }

    private void initViews() {
        String skiadesc= "mUseNewSurface= " + mUseNewSurface;

        // The SurfaceView path cannot bind until surfaceCreated supplies the holder, so it binds
        // again from that callback.
        if(mUseNewSurface) {//skia surface
            mSurfaceView  = findViewById(R.id.surfaceView);
            mSurfaceView.setVisibility(View.VISIBLE);
            mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    mSurfaceHolder = holder;
                    configPreviewAndRecognitionEngine();
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    // With the holder cleared, later configuration calls skip binding until a new
                    // surface is created.
                    mSurfaceHolder = null;
                }
            });
        }else {// textureview
            mTextureView = findViewById(R.id.textureView);
            mTextureView.setVisibility(View.VISIBLE);
        }
        // For the texture view this binds only if setup has already finished; for the SurfaceView
        // it is skipped until the holder exists.
        configPreviewAndRecognitionEngine();

        mScanTopView = findViewById(R.id.top_view);
        mScanTopView.setTopViewCallback(topViewCallback);
        mScanTopView.attachActivity(this);
    }

    /**
     * Each call that passes its checks sets the display, notifies the camera handler, registers
     * all engines and forces setScanType with reset true, so repeated calls redo the whole
     * binding.
     */
    private void configPreviewAndRecognitionEngine() {
        if (!mUseNewSurface) {
            if (mTextureView != null && bqcServiceSetup) {
                bqcScanService.setDisplay(mTextureView);
                cameraScanHandler.onSurfaceViewAvailable();
                if (scanHandler == null) {
                    scanHandler = new ScanHandler();
                    scanHandler.setBqcScanService(bqcScanService);
                }
                scanHandler.registerAllEngine(false);
                setScanType(mScanType, mEngineType, true);
            }
        }else {
            if (bqcServiceSetup && mSurfaceHolder != null) {
                if (scanHandler == null) {
                    scanHandler = new ScanHandler();
                    scanHandler.setBqcScanService(bqcScanService);
                }
                bqcScanService.setDisplay(mSurfaceView);
                cameraScanHandler.onSurfaceViewAvailable();
                scanHandler.registerAllEngine(false);
                setScanType(mScanType, mEngineType, true);
            }
        }
    }

    public void setScanType(ScanType scanType, BQCCameraParam.MaEngineType engineType,
                            boolean reset){
        // With reset false and the same type, nothing happens; for example setScanType(SCAN_MA,
        // type, false) while mScanType is SCAN_MA returns at once.
        if (!reset && mScanType == scanType) { // 避免重复调用引擎更新流程
            return;
        }
        if(bqcScanService == null){
            return;
        }
        // Scanning is stopped while the type changes and is turned back on only if no album image
        // is being decoded and no result has been taken.
        scanHandler.disableScan();
        mScanType = scanType;
        mEngineType = engineType;
        scanHandler.setScanType(scanType, engineType);
        if (!albumRecognizing && !scanSuccess) {
            scanHandler.enableScan();
        }
    }

    /**
     * Camera and service callbacks; most of them return early while paused (pauseOrResume -1) so
     * that a closed camera does not trigger UI work.
     */
    private BQCScanCallback bqcCallback = new BQCScanCallback() {
        @Override
        public void onPreOpenCamera() {

        }

        @Override
        public void onCameraOpened() {
            if (pauseOrResume == -1) {
                return;
            }
        }

        // The first shown frame means the preview view has its size, so the scan rectangle is
        // computed on the UI thread from that size.
        @Override
        public void onPreviewFrameShow() {
            if (pauseOrResume == -1) {
                return;
            }
            if (isFinishing()) {
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    initScanRect();
                }
            });
        }

        @Override
        public void onCameraReady() {

        }

        @Override
        public void onStartingPreview() {

        }

        @Override
        public void onCameraParametersSetFailed() {

        }

        @Override
        public void onEngineLoadSuccess() {

        }

        @Override
        public void onCameraFrameRecognized(boolean isYuv, long startRecogTimeMs) {

        }

        // Shows an error dialog whose OK button calls restartScan rather than finishing.
        @Override
        public void onError(BQCScanError error) {
            if (pauseOrResume == -1) {
                return;
            }
            if (isFinishing()) {
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showAlertDialog(getString(R.string.system_error_title), true);
                }
            });
        }

        @Override
        public void onCameraClose() {

        }

        // Passes the surface-available signal back to the camera handler unless paused.
        @Override
        public void onSurfaceAvaliable() {
            if (pauseOrResume == -1) {
                return;
            }
            if (bqcScanService != null) cameraScanHandler.onSurfaceViewAvailable();
        }

        @Override
        public void onSurfaceUpdated() {

        }

        @Override
        public void onSetEnable() {

        }

        // This is the signal that setup is complete; it stores the token for release and, on the
        // UI thread, lets configPreviewAndRecognitionEngine proceed.
        @Override
        public void onParametersSetted(long postcode) {
            if (isFinishing()) {
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToolsCaptureActivity.this.postcode = postcode;
                    bqcServiceSetup = true;
                    configPreviewAndRecognitionEngine();
                }
            });
        }
    };

    private boolean bqcServiceSetup;

    private ToolScanTopView.TopViewCallback topViewCallback = new ToolScanTopView.TopViewCallback() {
        @Override
        public boolean turnTorch() {
            if (bqcScanService == null) return false;
            boolean torchOn = bqcScanService.isTorchOn();
            boolean action = !torchOn;
            bqcScanService.setTorch(action);
            return bqcScanService.isTorchOn();
        }

        @Override
        public void selectPic() {
            // Opens an image picker with request code 2, which onActivityResult handles.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, 2);
        }

        // Marks success and stops live scanning before handling, so a frame result cannot follow
        // the album result.
        @Override
        public void onAlbumResult(MaScanResult result) {
            scanSuccess = true;
            albumRecognizing = false;// 识别完毕，置为false
            if (scanHandler != null) scanHandler.disableScan();

            handleScanResult(result);
        }
    };
    void showPermissionDenied() {
        if(!isFinishing()) {
            showAlertDialog(getString(R.string.zdoc_camera_permission_msg), false);
        }
    }

    @Override
    public BQCScanEngine.EngineCallback makeScanResultCallback(ScanType scanType) {
        if (scanType == ScanType.SCAN_MA) {
            return new QrCodeResultCallback();
        }
        return null;
    }

    class QrCodeResultCallback implements MaScanCallback, IOnMaSDKDecodeInfo {

        @Override
        public void onGetAvgGray(int avgGray) {
            if (mScanTopView != null) {
                mScanTopView.onGetAvgGray(avgGray);
            }
        }

        @Override
        public void onGetMaProportionAndSource(float cornerProportion, int x) {

        }

        @Override
        public void onGetRecognizeStage(int state) {

        }

        @Override
        public void onResultMa(MultiMaScanResult result) {
            // Marks success and disables scanning first, so that no further frames produce a
            // second result before finish.
            scanSuccess = true;
            if (scanHandler != null) {
                scanHandler.disableScan();
                scanHandler.shootSound();
            }
            handleScanResult(result);
        }

        @Override
        public void onGetWhetherFrameBlur(float maxLaplace, float curLaplace, boolean isSimilarFrame) {

        }
    }

    /**
     * scanCode starts at 11 and becomes 0 once a text is taken. For a multi result the last
     * element wins: texts "A" and "B" give scanInfo "B" and code 0, while an empty array leaves ""
     * and 11. A null or empty text leads to the dialog.
     */
    private void handleScanResult(BQCScanResult result) {
        String scanInfo = "";
        int scanCode =11;
        if (result instanceof MultiMaScanResult) {
            MultiMaScanResult multiResult = (MultiMaScanResult) result;
            MaScanResult[] maResults = multiResult.maScanResults;
            for(MaScanResult maResult:maResults) {
                scanInfo = maResult.text;
                scanCode = 0;
            }

        } else if (result instanceof MaScanResult) {
            scanInfo = ((MaScanResult) result).text;
            if(scanInfo != null)
                scanCode = 0;
        }

        if (TextUtils.isEmpty(scanInfo)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // OK on this dialog calls restartScan, which clears scanSuccess and re-enables
                    // scanning.
                    showAlertDialog("No QR code found", true);
                }
            });
        } else {
            Intent data = new Intent();
            data.putExtra("scanResult", scanInfo);
            data.putExtra("code", scanCode);
            // Result code 66 is also what onBackPressed uses, so the caller tells the outcomes
            // apart by the "code" extra.
            setResult(66, data);
            finish();
        }
    }
    /**
     * Handles only request code 1 and looks only at the CAMERA entry, walking up to the shorter of
     * the two arrays; a denial shows a dialog whose OK button finishes the activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        String permission;
        if (requestCode == 1 && permissions != null && grantResults != null) {
            for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                permission = permissions[i];
                if (TextUtils.equals(permission, Manifest.permission.CAMERA)) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        isPermissionGranted = true;
                        firstAutoStarted = true;
                        try {
                            autoStartScan();
                        } catch (Exception e) {
                            String errMsg = "autoStartScan: Exception " + e.getMessage();
                        }
                    } else {
                        showPermissionDenied();
                        break;
                    }
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 初始化相机并开始预览
     */
    private void autoStartScan() {
        // init runs first so that bqcCallback is registered before configAndOpenCamera opens the
        // camera and sends setup callbacks.
        cameraScanHandler.init(this, bqcCallback);
        scanHandler.setContext(this, this);
        startPreview();
    }

    public void startPreview() {
        Map<String, Object> params = initCameraControlParams();
        // Frame callback support is added to the base camera parameters on each start.
        params.put("key_support_frame_callback", "yes");
        cameraScanHandler.configAndOpenCamera(params);
        // While an album image is being decoded the camera opens but frame scanning stays off.
        if (!albumRecognizing) bqcScanService.setScanEnable(true);
    }

    /**
     * 初始化相机参数
     */
    private Map<String, Object> initCameraControlParams() {
        // All values are passed as strings; merge_camera_param is a single comma-separated string.
        Map<String, Object> params = new HashMap<String, Object>();
        // 是否使用相机支持的拍照尺寸
        params.put("support_picture_size", "no");
        params.put("enable_compatible", "no");
        String key = "merge_camera_param";
        params.put(key, ",,,,yes,,yes,c_picture,,");
        return params;
    }

    private void realStopPreview() {
        // Only called when permission was granted, since the camera is opened only in that case.
        cameraScanHandler.closeCamera();
        scanHandler.disableScan();
    }

    public void restartScan() {
        // If scanHandler is null nothing changes, and scanSuccess stays true.
        if (scanHandler != null) {
            scanHandler.enableScan();
            scanSuccess = false;
        }
    }

    private void initScanRect() {
        int width = 0, height = 0;
        // Measures whichever preview view mUseNewSurface selected.
        if (!mUseNewSurface) {
            width = mTextureView.getWidth();
            height = mTextureView.getHeight();
        }else {
            width = mSurfaceView.getWidth();
            height = mSurfaceView.getHeight();
        }
        mScanTopView.onStartScan();
        if (scanRect == null) {
            // Derived once from the camera and view size; later calls reuse it even if the view
            // size changes.
            scanRect = mScanTopView.getScanRect(bqcScanService.getCamera(), width, height);
            String msg = "cropWidth: " + mScanTopView.getCropWidth();
        }
        bqcScanService.setScanRegion(scanRect);
        // The focus area is read again from the top view on every call.
        Rect focusArea = mScanTopView.getScanRegion();
        bqcScanService.setFocusArea(focusArea);
    }

    @Override
    public void onResume() {
        super.onResume();
        pauseOrResume = 1;
        // Recreates the handler if it is missing, before any restart uses it.
        if (scanHandler == null) {
            scanHandler = new ScanHandler();
            scanHandler.setBqcScanService(bqcScanService);
        }
        // Restarts only on resumes after a pause: not the first start, no result taken, views
        // built and permission held.
        if (!firstAutoStarted && !scanSuccess && mScanTopView != null && isPermissionGranted) {
            try {
                autoStartScan();
            } catch (Exception e) {
                String errMsg = "autoStartScan: Exception " + e.getMessage();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The paused state makes the bqcCallback handlers ignore late camera events.
        pauseOrResume = -1;
        firstAutoStarted = false;
        if (isPermissionGranted) {
            realStopPreview();
        }
        if (bqcScanService != null && cameraScanHandler != null) {
            // Releases with the token from onParametersSetted, or -1 if setup never finished.
            cameraScanHandler.release(postcode);
        }
        if (scanHandler != null) {
            scanHandler.reset();
        }

    }

    @Override
    public void onDestroy() {
        // Shuts down the service, handler, top view link, zoom operator link and the executor
        // opened in onCreate.
        super.onDestroy();
        if (bqcScanService != null) {
            bqcScanService.serviceOut(null);
        }

        if (scanHandler != null) {
            scanHandler.removeContext();
            scanHandler.destroy();
        }
        if (mScanTopView != null) {
            mScanTopView.detachActivity();
        }
        if (autoZoomOperator != null) {
            autoZoomOperator.clearActivity();
        }
        ScanExecutor.close();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns null data, and it is ignored.
        if(data == null){
            return;
        }
        switch (requestCode) {
            case 2:
                Uri uri = data.getData();
                if (mScanTopView != null && uri != null) {
                    // Flags album decoding and stops live scanning before the top view receives
                    // the picked image.
                    albumRecognizing = true;
                    if (scanHandler != null) scanHandler.disableScan();
                    mScanTopView.onPictureSelected(uri);
                }
                break;
        }
    }

    /**
     * A single OK button; isContinue true restarts scanning, false finishes the activity.
     */
    private void showAlertDialog(String content, final boolean isContinue) {
        DialogHelper dialogHelper = new DialogHelper(this);
        dialogHelper.alert(null, content, "ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (isContinue) {
                    restartScan();
                } else {
                    finish();
                }
            }
        }, "", null);
    }

    public boolean isTorchOn() {
        if(bqcScanService != null) {
            return bqcScanService.isTorchOn();
        }
        return false;
    }

    public void startContinueZoom(int speed) {
        if (autoZoomOperator != null) {
            // The speed is forwarded to the zoom operator with 0 as its second argument.
            autoZoomOperator.startAutoZoom(speed, 0);
        }
    }

    public void setZoom(int zoom) {
        if (bqcScanService != null) {
            bqcScanService.setZoom(zoom);
        }
    }

    public void revertZoom() {
        if (bqcScanService != null) {
            bqcScanService.setZoom(Integer.MIN_VALUE);
        }
    }

    @Override
    public void onBackPressed() {
        // Sends an empty text under the same result code 66 as a real result.
        Intent data = new Intent();
        data.putExtra("code", 10);  // scan cancelled
        data.putExtra("scanResult", "");
        setResult(66, data);
        super.onBackPressed();
    }

    private void enableSdkLog() {
        if (bqcScanService != null) {
            // Installs a logger that discards every message and reports itself as not debuggable.
            bqcScanService.setTraceLogger(new MPaasLogger.BqcLogger() {
                public void d(String tag, String msg) {
                }

                public void e(String tag, String msg) {
                }

                public void e(String tag, String msg, Throwable throwable) {
                }

                public void i(String tag, String msg) {
                }

                public boolean isDebuggable() {
                    return false;
                }

                public void w(String tag, String msg) {
                }
            });
        }
    }

    private static boolean isSkiaGlOpen() {
        // Below API 26 the SurfaceView path is never used.
        if (Build.VERSION.SDK_INT < 26) {
            return false;
        }
        String value = null;
        try {
            // The system property is read by reflection; any reflection failure leaves value null,
            // which yields false.
            Class<?> klass = Class.forName("android.os.SystemProperties");
            Method getMethod = klass.getMethod("get", String.class);
            value = (String) getMethod.invoke(null, "debug.hwui.renderer");
        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException ignored) {
        } catch (ClassNotFoundException ignored) {
        } catch (NoSuchMethodException ignored) {
        }
        // Only the exact value "skiagl" selects the SurfaceView path.
        return !TextUtils.isEmpty(value) && TextUtils.equals(value, "skiagl");
    }
}
