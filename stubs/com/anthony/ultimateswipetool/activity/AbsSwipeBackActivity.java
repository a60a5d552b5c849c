/*
 * Stand-in for UltimateSwipeTool's AbsSwipeBackActivity (no artifact is served): an
 * AppCompatActivity that the user closes by swiping in from one of the edges allowed by
 * setScrollDirection (flags: 1 left, 2 right, 4 top, 8 bottom edge), past a third of the screen.
 */
package com.anthony.ultimateswipetool.activity;

import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

public class AbsSwipeBackActivity extends AppCompatActivity {

    private static final int LEFT = 1;
    private static final int RIGHT = 2;
    private static final int TOP = 4;
    private static final int BOTTOM = 8;

    private int scrollDirection = LEFT;
    private int swipeEdge;
    private float downX;
    private float downY;

    public void setScrollDirection(int direction) {
        scrollDirection = direction;
    }

    /**
     * Unlike the library, whose layout slides the content along with the finger, this stub moves
     * nothing during the swipe: the activity just finishes on release once the swipe passes a
     * third of the screen.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float width = getWindow().getDecorView().getWidth();
        float height = getWindow().getDecorView().getHeight();
        float margin = 24 * getResources().getDisplayMetrics().density;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                swipeEdge = downX < margin ? LEFT : downX > width - margin ? RIGHT
                        : downY < margin ? TOP : downY > height - margin ? BOTTOM : 0;
                swipeEdge &= scrollDirection;
                break;
            case MotionEvent.ACTION_UP:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                if ((swipeEdge == LEFT && dx > width / 3) || (swipeEdge == RIGHT && -dx > width / 3)
                        || (swipeEdge == TOP && dy > height / 3) || (swipeEdge == BOTTOM && -dy > height / 3)) {
                    swipeEdge = 0;
                    finish();
                    return true;
                }
                swipeEdge = 0;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
