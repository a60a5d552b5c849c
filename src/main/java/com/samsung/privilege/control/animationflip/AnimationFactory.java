/*
 * Hands a ViewAnimator two rotations about its centre and then shows the next child. The outgoing
 * child turns edge-on, and only then does the incoming one turn in from the opposite edge-on
 * angle.
 */
package com.samsung.privilege.control.animationflip;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ViewAnimator;

/**
 * Turns a ViewAnimator (front and back of a card) over like a card: the shown child rotates away
 * to its edge while the next one rotates in from the other side.
 */
public class AnimationFactory {
    private static final long DURATION = 500;

    public enum FlipDirection {
        LEFT_RIGHT, RIGHT_LEFT;

        float startDegrees() {
            return 0f;
        }

        float endDegrees() {
            return this == LEFT_RIGHT ? 90f : -90f;
        }
    }

    public static void flipTransition(ViewAnimator viewAnimator, FlipDirection dir) {
        // With fewer than two children there is nothing to turn to, so nothing changes.
        if (viewAnimator.getChildCount() < 2) return;
        float w = viewAnimator.getWidth() / 2f;
        float h = viewAnimator.getHeight() / 2f;
        FlipAnimation out = new FlipAnimation(dir.startDegrees(), dir.endDegrees(), w, h, 0);
        // The in animation starts one DURATION late, so the two turns run back to back. For
        // LEFT_RIGHT, the out animation goes from 0 to 90, then the in animation goes from -90 to
        // 0, one second in all.
        FlipAnimation in = new FlipAnimation(-dir.endDegrees(), dir.startDegrees(), w, h, DURATION);
        viewAnimator.setOutAnimation(out);
        viewAnimator.setInAnimation(in);
        viewAnimator.showNext();
    }

    /** Rotates a view about its vertical axis through the given angles. */
    static class FlipAnimation extends Animation {
        private final float from;
        private final float to;
        private final float centerX;
        private final float centerY;
        private final Camera camera = new Camera();

        FlipAnimation(float from, float to, float centerX, float centerY, long offset) {
            this.from = from;
            this.to = to;
            this.centerX = centerX;
            this.centerY = centerY;
            setDuration(DURATION);
            setStartOffset(offset);
            setFillAfter(false);
            setInterpolator(new AccelerateInterpolator());
        }

        @Override
        protected void applyTransformation(float t, Transformation transformation) {
            // Blends the two angles by the interpolated time. For example, from -90 to 0 at t 0.5
            // gives -45.
            float degrees = from + (to - from) * t;
            Matrix matrix = transformation.getMatrix();
            camera.save();
            camera.rotateY(degrees);
            camera.getMatrix(matrix);
            camera.restore();
            // Camera rotates about the origin, so the centre point is moved to the origin before
            // the rotation and moved back after it.
            matrix.preTranslate(-centerX, -centerY);
            matrix.postTranslate(centerX, centerY);
        }
    }
}
