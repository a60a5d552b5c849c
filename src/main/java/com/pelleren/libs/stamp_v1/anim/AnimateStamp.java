package com.pelleren.libs.stamp_v1.anim;

import android.view.View;
import android.widget.ImageView;

import com.pelleren.libs.widget.framelayout.SquaredFrameLayout;

/**
 * Plays the stamping of one stamp cell: the background flashes in, the stamp image drops from
 * twice its size onto the cell while the centre mark fades out, then the callback runs.
 */
public class AnimateStamp {

    public interface Callback {
        void onEnd();
    }

    private static final long DURATION = 400L;

    private final ImageView imgCenter;
    private final View vBackground;
    private final ImageView imgStamp;
    private final SquaredFrameLayout frame;

    public AnimateStamp(ImageView imgCenter, View vBackground, ImageView imgStamp, SquaredFrameLayout frame) {
        this.imgCenter = imgCenter;
        this.vBackground = vBackground;
        this.imgStamp = imgStamp;
        this.frame = frame;
    }

    public void start(final Callback callback) {
        frame.setVisibility(View.VISIBLE);
        vBackground.setAlpha(0f);
        vBackground.setVisibility(View.VISIBLE);
        vBackground.animate().alpha(1f).setDuration(DURATION / 2).start();
        imgCenter.animate().alpha(0f).setDuration(DURATION).start();
        imgStamp.setVisibility(View.VISIBLE);
        imgStamp.setScaleX(2f);
        imgStamp.setScaleY(2f);
        imgStamp.setAlpha(0f);
        imgStamp.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(DURATION)
                .withEndAction(() -> {
                    vBackground.setVisibility(View.GONE);
                    frame.setVisibility(View.GONE);
                    if (callback != null) callback.onEnd();
                }).start();
    }
}
