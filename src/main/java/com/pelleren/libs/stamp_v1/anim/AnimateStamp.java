package com.pelleren.libs.stamp_v1.anim;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Plays a stamp being pressed onto its cell: the background and the stamp image show, the stamp
 * drops in from twice its size, the centre mark fades out, then the callback runs.
 */
public class AnimateStamp {

    public interface OnAnimationEnd {
        void onEnd();
    }

    private static final long DURATION = 400;

    private final ImageView imgCenter;
    private final View vBg;
    private final ImageView imgStamp;
    private final FrameLayout layout;

    public AnimateStamp(ImageView imgCenter, View vBg, ImageView imgStamp, FrameLayout layout) {
        this.imgCenter = imgCenter;
        this.vBg = vBg;
        this.imgStamp = imgStamp;
        this.layout = layout;
    }

    public void start(OnAnimationEnd onEnd) {
        layout.setVisibility(View.VISIBLE);
        vBg.setVisibility(View.VISIBLE);
        imgStamp.setVisibility(View.VISIBLE);
        imgStamp.setScaleX(2f);
        imgStamp.setScaleY(2f);
        imgStamp.setAlpha(0f);
        imgCenter.animate().alpha(0f).setDuration(DURATION).start();
        imgStamp.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(DURATION).withEndAction(() -> {
            vBg.setVisibility(View.GONE);
            if (onEnd != null) onEnd.onEnd();
        }).start();
    }
}
