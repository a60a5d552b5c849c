/*
 * Zooms by scaling the view itself rather than an image matrix. ScaleGestureDetector sets
 * scaleX/scaleY about the pinch focus, and a one-finger drag moves translationX/Y only while the
 * view is scaled above 1x. lastX and lastY carry the previous raw touch point between events. They
 * become NaN after a finger lifts, so the next move only re-anchors instead of jumping.
 */
package com.pelleren.libs.utils.image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that the user zooms with two fingers (1x to 4x around the pinch) and, zoomed in,
 * pans with one.
 */
public class TouchImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;

    private float lastX;
    private float lastY;
    private ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the product to the range 1 to 4. For example, at 3.5 a factor of 1.3
                // gives 4.55, which is kept at 4; at 1.0 a factor of 0.8 stays at 1.
                float scale = Math.max(1f, Math.min(getScaleX() * detector.getScaleFactor(), MAX_SCALE));
                // The pivot follows the pinch focus on each step, so the zoom grows around the
                // fingers.
                setPivotX(detector.getFocusX());
                setPivotY(detector.getFocusY());
                setScaleX(scale);
                setScaleY(scale);
                // Back at 1x the pan offset is cleared, so the image returns to its resting place.
                if (scale == 1f) {
                    setTranslationX(0f);
                    setTranslationY(0f);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first so it can track pinches; the switch below handles
        // only panning.
        scaleDetector.onTouchEvent(event);
        // Raw coordinates, since the view's own coordinates move as it is panned.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Pans only when no pinch is running, the view is zoomed, exactly one finger is
                // down and an anchor exists. The NaN check skips the first move after a finger
                // lifts.
                if (!scaleDetector.isInProgress() && getScaleX() > 1f && event.getPointerCount() == 1
                        && !Float.isNaN(lastX)) {
                    setTranslationX(getTranslationX() + event.getRawX() - lastX);
                    setTranslationY(getTranslationY() + event.getRawY() - lastY);
                }
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The lifted finger's position no longer applies; re-anchor on the next move.
                lastX = Float.NaN;
                lastY = Float.NaN;
                break;
        }
        // Returning true claims the gesture, so the later move and up events keep arriving here.
        return true;
    }
}
