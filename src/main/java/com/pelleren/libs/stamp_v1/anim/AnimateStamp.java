package com.pelleren.libs.stamp_v1.anim;

import android.view.View;
import android.widget.ImageView;

/**
 * The stamp-collected animation of one stamp cell: the background flashes in, the stamp image
 * drops onto the cell and the centre mark fades out; the callback runs when it has ended.
 */
public class AnimateStamp {

    public interface OnAnimationEnd {
        void onEnd();
    }

    private static final long DURATION = 400;

    private final ImageView imgCenter;
    private final View vBackground;
    private final ImageView imgStamp;
    private final View frame;

    public AnimateStamp(ImageView imgCenter, View vBackground, ImageView imgStamp, View frame) {
        this.imgCenter = imgCenter;
        this.vBackground = vBackground;
        this.imgStamp = imgStamp;
        this.frame = frame;
    }

    public void start(final OnAnimationEnd onEnd) {
        frame.setVisibility(View.VISIBLE);
        vBackground.setAlpha(0f);
        vBackground.setVisibility(View.VISIBLE);
        vBackground.animate().alpha(1f).setDuration(DURATION / 2)
                .withEndAction(() -> vBackground.animate().alpha(0f).setDuration(DURATION / 2).start()).start();
        imgCenter.animate().alpha(0f).setDuration(DURATION).start();
        imgStamp.setVisibility(View.VISIBLE);
        imgStamp.setScaleX(2f);
        imgStamp.setScaleY(2f);
        imgStamp.setAlpha(0f);
        imgStamp.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(DURATION)
                .withEndAction(() -> {
                    imgStamp.setVisibility(View.GONE);
                    frame.setVisibility(View.GONE);
                    if (onEnd != null) onEnd.onEnd();
                }).start();
    }
}
