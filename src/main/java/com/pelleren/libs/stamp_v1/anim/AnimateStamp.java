/*
 * Drives one stamp animation from the four views given at construction. start shows all four views
 * and plays six property animators at once over a shared 400 ms. When they end, it hides three of
 * the views and then calls the optional callback. Each call builds a new AnimatorSet, so nothing
 * carries over between runs.
 */
package com.pelleren.libs.stamp_v1.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

/**
 * The stamp-collected animation of one stamp cell: the stamp drops onto the card from twice its
 * size while the cell's background flashes and the centre mark pulses, then the overlay hides and
 * onEnd runs.
 */
public class AnimateStamp {

    private static final long DURATION = 400;

    private final ImageView imgCenter;
    private final View background;
    private final ImageView imgStamp;
    private final View frame;

    public AnimateStamp(ImageView imgCenter, View background, ImageView imgStamp, View frame) {
        this.imgCenter = imgCenter;
        this.background = background;
        this.imgStamp = imgStamp;
        this.frame = frame;
    }

    public void start(Runnable onEnd) {
        // All four views become visible first. The end listener hides background, imgStamp and
        // imgCenter but not frame, so frame stays visible afterwards.
        frame.setVisibility(View.VISIBLE);
        background.setVisibility(View.VISIBLE);
        imgStamp.setVisibility(View.VISIBLE);
        imgCenter.setVisibility(View.VISIBLE);

        AnimatorSet set = new AnimatorSet();
        // The three-value animators rise and return: background alpha goes 0 to 1 to 0, peaking
        // halfway through the 400 ms, and imgCenter grows to 1.3 times its size and back to 1.
        set.playTogether(
                ObjectAnimator.ofFloat(imgStamp, View.SCALE_X, 2f, 1f),
                ObjectAnimator.ofFloat(imgStamp, View.SCALE_Y, 2f, 1f),
                ObjectAnimator.ofFloat(imgStamp, View.ALPHA, 0f, 1f),
                ObjectAnimator.ofFloat(background, View.ALPHA, 0f, 1f, 0f),
                ObjectAnimator.ofFloat(imgCenter, View.SCALE_X, 1f, 1.3f, 1f),
                ObjectAnimator.ofFloat(imgCenter, View.SCALE_Y, 1f, 1.3f, 1f));
        set.setDuration(DURATION);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                background.setVisibility(View.GONE);
                imgStamp.setVisibility(View.GONE);
                imgCenter.setVisibility(View.GONE);
                // onEnd may be null; the three views are hidden either way.
                if (onEnd != null) {
                    onEnd.run();
                }
            }
        });
        set.start();
    }
}
