/*
 * Stand-in for PullBackLayout (ooo.oxo.library:pull-back-layout is not served here). Written from
 * this project's callers: a FrameLayout whose content the user drags up or down; the Callback
 * hears the start, the progress (0 to 1, the share of the height dragged), and whether the drag
 * was cancelled (the content slides back) or completed (dragged past a quarter of the height, or
 * flung).
 */
package ooo.oxo.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class PullBackLayout extends FrameLayout {

    public interface Callback {
        void onPullStart();

        void onPull(float progress);

        void onPullCancel();

        void onPullComplete();
    }

    private final int touchSlop;
    private final int minFlingVelocity;
    private Callback callback;
    private VelocityTracker velocityTracker;
    private float downX;
    private float downY;
    private boolean dragging;

    public PullBackLayout(Context context) {
        this(context, null);
    }

    public PullBackLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullBackLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                track(event);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - downX);
                float dy = Math.abs(event.getY() - downY);
                if (!dragging && dy > touchSlop && dy > dx * 2) {
                    startDrag();
                }
                track(event);
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        track(event);
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    startDrag();
                }
                if (dragging && content != null) {
                    float offset = event.getY() - downY;
                    content.setTranslationY(offset);
                    if (callback != null) {
                        callback.onPull(Math.min(1f, Math.abs(offset) / Math.max(1, getHeight())));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    release(content, event.getActionMasked() == MotionEvent.ACTION_CANCEL);
                }
                dragging = false;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                return true;
            default:
                return true;
        }
    }

    private void track(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    private void startDrag() {
        dragging = true;
        getParent().requestDisallowInterceptTouchEvent(true);
        if (callback != null) {
            callback.onPullStart();
        }
    }

    private void release(View content, boolean cancelled) {
        float offset = content == null ? 0 : content.getTranslationY();
        velocityTracker.computeCurrentVelocity(1000);
        float velocity = velocityTracker.getYVelocity();
        boolean complete = !cancelled && (Math.abs(offset) > getHeight() / 4f
                || (Math.abs(velocity) > minFlingVelocity && Math.signum(velocity) == Math.signum(offset)));
        if (complete) {
            if (callback != null) {
                callback.onPullComplete();
            }
        } else {
            if (content != null) {
                content.animate().translationY(0).setDuration(200).start();
            }
            if (callback != null) {
                callback.onPullCancel();
            }
        }
    }
}
