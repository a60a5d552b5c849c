/*
 * Measures and lays out five views in a FlowLayout of exactly 100px width with unbounded height,
 * then checks where rows wrap and how tall the layout is. It also checks that switching to
 * progress mode hides the children and shows the layout's own progress view, and that switching
 * back to content mode reverses this.
 */
package com.evtevan.flowlayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FlowLayoutTest {

    @Test
    public void laysChildrenOutInRowsAndSwapsThemForProgress() {
        Application app = RuntimeEnvironment.getApplication();
        FlowLayout layout = new FlowLayout(app);
        View[] children = new View[5];
        for (int i = 0; i < children.length; i++) {
            children[i] = new View(app);
            // Every child is 40px wide, and the heights run from 20 to 24, so each row's height
            // shows which child set it.
            layout.addView(children[i], new ViewGroup.MarginLayoutParams(40, 20 + i));
        }
        layout.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, 100, layout.getMeasuredHeight());

        // two 40px children fit in a 100px row: rows of 2, 2 and 1, each as tall as its tallest
        assertEquals(0, children[1].getTop());
        assertEquals(40, children[1].getLeft());
        // Three children would need 120px, so child 2 starts a second row. That row begins below
        // the first, whose height is max(20, 21) = 21.
        assertEquals(21, children[2].getTop());
        assertEquals(0, children[2].getLeft());
        // The second row holds children 2 and 3, with height max(22, 23) = 23, so child 4 opens
        // the third row at 44.
        assertEquals(21 + 23, children[4].getTop());
        // The total height is the three row heights added up: 21 + 23 + 24 = 68.
        assertEquals(21 + 23 + 24, layout.getMeasuredHeight());

        layout.setMode(FlowLayout.MODE.PROGRESS);
        assertTrue(layout.isProgress());
        assertEquals(View.GONE, children[0].getVisibility());
        assertEquals(View.VISIBLE, layout.findViewById(R.id.progress_view).getVisibility());
        layout.setMode(FlowLayout.MODE.CONTENT);
        assertEquals(View.VISIBLE, children[0].getVisibility());
        assertEquals(View.GONE, layout.findViewById(R.id.progress_view).getVisibility());
    }
}
