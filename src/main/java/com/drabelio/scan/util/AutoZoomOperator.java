package com.drabelio.scan.util;

import android.os.Handler;
import android.os.Looper;

import com.drabelio.scan.ToolsCaptureActivity;

/**
 * Zooms the camera in step by step, toward a code that is too small to read.
 */
public class AutoZoomOperator {
    private static final int STEPS = 10;
    private static final long STEP_DELAY_MS = 30;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ToolsCaptureActivity activity;

    public AutoZoomOperator(ToolsCaptureActivity activity) {
        this.activity = activity;
    }

    /** From zoom 'from', adds 'speed' every step, STEPS times. */
    public void startAutoZoom(final int speed, final int from) {
        handler.removeCallbacksAndMessages(null);
        for (int i = 1; i <= STEPS; i++) {
            final int zoom = from + speed * i;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (activity != null) {
                        activity.setZoom(zoom);
                    }
                }
            }, STEP_DELAY_MS * i);
        }
    }

    public void clearActivity() {
        handler.removeCallbacksAndMessages(null);
        activity = null;
    }
}
