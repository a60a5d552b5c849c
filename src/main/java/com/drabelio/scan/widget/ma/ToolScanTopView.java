/*
 * Inflates the overlay layout and wires its two buttons, album and torch, to a TopViewCallback set
 * by the host. The host feeds it brightness through onGetAvgGray and album pictures through
 * onPictureSelected; the picture is decoded on ScanExecutor and the result is posted back to the
 * main thread. attachActivity and detachActivity bracket the host's life: while detached, album
 * results are dropped, and detaching also stops the ray and clears pending main-thread posts.
 * getScanRect converts the aiming box into the coordinates of camera frames.
 */
package com.drabelio.scan.widget.ma;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.mobile.mascanengine.MaScanEngine;
import com.alipay.mobile.mascanengine.MaScanResult;
import com.alipay.mobile.mascanengine.MultiMaScanResult;
import com.drabelio.builder.R;
import com.drabelio.scan.executor.ScanExecutor;
import com.drabelio.scan.widget.ScanTitleBar;

import java.io.FileInputStream;
import java.io.InputStream;

/**
 * What is drawn over the camera preview: the title bar (back, album), the aiming box with its
 * moving ray, the hint and a torch button that shows itself when the picture is dark. Pictures
 * picked from the album are decoded here.
 */
public class ToolScanTopView extends RelativeLayout {
    /** Below this average grey the torch button is offered. */
    private static final int DARK_GRAY = 60;

    private final View finderView;
    private final View rayView;
    private final View torchView;
    private final ImageView torchImage;
    private final TextView torchTips;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TopViewCallback callback;
    private Activity activity;
    /**
     * Last state answered by turnTorch; while it is true the torch button stays visible even in a
     * bright picture, so the torch can still be switched off.
     */
    private boolean torchOn;

    public ToolScanTopView(Context context) {
        this(context, null);
    }

    public ToolScanTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_ma_tool_top, this, true);
        finderView = findViewById(R.id.scale_finder_view);
        rayView = findViewById(R.id.scan_ray_view);
        torchView = findViewById(R.id.torch_view);
        torchImage = findViewById(R.id.torch_image_view);
        torchTips = findViewById(R.id.torch_tips_view);
        ((ScanTitleBar) findViewById(R.id.scan_title_bar)).setOnScanTitleBarClickListener(
                new ScanTitleBar.OnScanTitleBarClickListener() {
                    @Override
                    public void onAlbumClicked() {
                        if (callback != null) {
                            callback.selectPic();
                        }
                    }
                });
        torchView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // The button's look follows the state the callback reports, not a local
                    // toggle.
                    showTorch(callback.turnTorch());
                }
            }
        });
    }

    public void setTopViewCallback(TopViewCallback callback) {
        this.callback = callback;
    }

    public void attachActivity(Activity activity) {
        this.activity = activity;
    }

    public void detachActivity() {
        activity = null;
        rayView.clearAnimation();
        mainHandler.removeCallbacksAndMessages(null);
    }

    /** Starts the ray sweeping over the aiming box. */
    public void onStartScan() {
        // Uses the box's current height, so it must run after layout; with a height of 0 the ray
        // does not move.
        TranslateAnimation sweep = new TranslateAnimation(0, 0, 0, finderView.getHeight());
        sweep.setDuration(2000);
        sweep.setRepeatCount(Animation.INFINITE);
        rayView.startAnimation(sweep);
    }

    public int getCropWidth() {
        return finderView.getWidth();
    }

    /** The aiming box in this view's coordinates. */
    public Rect getScanRegion() {
        return new Rect(finderView.getLeft(), finderView.getTop(), finderView.getRight(), finderView.getBottom());
    }

    /**
     * The aiming box in the coordinates of the camera's frames, for a preview of the given size;
     * the preview's own coordinates when no camera is open.
     */
    public Rect getScanRect(Camera camera, int previewWidth, int previewHeight) {
        Rect region = getScanRegion();
        // Zero preview sizes would make the scale factors below infinite.
        if (camera == null || previewWidth == 0 || previewHeight == 0) {
            return region;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        // the camera's frames are landscape while the screen is portrait
        float sx = (float) size.height / previewWidth;
        float sy = (float) size.width / previewHeight;
        // The axes swap: the view's top and bottom become the frame's left and right. Example:
        // preview 720x1280 and camera 1920x1080 give sx = 1080/720 = 1.5 and sy = 1920/1280 = 1.5,
        // so a box left 100, top 200, right 600, bottom 700 becomes left 300, top 150, right 1050,
        // bottom 900.
        return new Rect((int) (region.top * sy), (int) (region.left * sx),
                (int) (region.bottom * sy), (int) (region.right * sx));
    }

    public void onGetAvgGray(final int avgGray) {
        // Posted to the main thread so brightness can be reported from any thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Example: avgGray 45 shows the button; 120 hides it unless the torch is on.
                if (avgGray < DARK_GRAY || torchOn) {
                    torchView.setVisibility(VISIBLE);
                } else {
                    torchView.setVisibility(GONE);
                }
            }
        });
    }

    private void showTorch(boolean on) {
        torchOn = on;
        torchImage.setImageResource(on ? R.drawable.torch_on : R.drawable.torch_off);
        torchTips.setText(on ? R.string.close_torch : R.string.open_torch);
    }

    /** Decodes the picked picture off the main thread and hands the first code found back. */
    public void onPictureSelected(final Uri uri) {
        if (uri == null) {
            return;
        }
        final ContentResolver resolver = getContext().getContentResolver();
        ScanExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Starts as an empty result, so onAlbumResult gets an empty result rather than
                // null when the picture cannot be read or holds no code.
                MaScanResult found = new MaScanResult();
                Bitmap bitmap = load(resolver, uri);
                MultiMaScanResult decoded = bitmap == null ? null : MaScanEngine.decode(bitmap);
                if (decoded != null && decoded.maScanResults.length > 0) {
                    found = decoded.maScanResults[0];
                }
                final MaScanResult result = found;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked at delivery time, so a result that arrives after detachActivity
                        // is dropped.
                        if (callback != null && activity != null) {
                            callback.onAlbumResult(result);
                        }
                    }
                });
            }
        });
    }

    private static Bitmap load(ContentResolver resolver, Uri uri) {
        // file: uris are opened by path; any other scheme goes through the content resolver. The
        // stream is closed either way.
        try (InputStream in = ContentResolver.SCHEME_FILE.equals(uri.getScheme())
                ? new FileInputStream(uri.getPath()) : resolver.openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            // Any exception here yields null, which the caller turns into an empty result.
            return null;
        }
    }

    /**
     * Implemented by the host screen; all three methods are called on the main thread.
     */
    public interface TopViewCallback {
        /** Switches the torch; answers whether it is on now. */
        boolean turnTorch();

        void selectPic();

        void onAlbumResult(MaScanResult result);
    }
}
