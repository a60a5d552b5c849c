/*
 * Robolectric checks of two custom controls with the plain Application: LoopViewPager wrapping
 * from its last page to its first only when boundary looping is on, and OnSingleClickListener
 * ignoring a repeat tap within one second.
 */
package com.samsung.privilege.control;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ControlWidgetsTest {

    @Test
    public void rotatingBannerGoesOnFromTheLastPageToTheFirstOnlyWhenLooping() {
        LoopViewPager pager = new LoopViewPager(RuntimeEnvironment.getApplication());
        // A three-page adapter of bare views, enough for the pager to count its pages and move
        // between them.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // With looping on, a smooth move one past the last index 2 lands on 0.
        pager.setBoundaryLooping(true);
        pager.setCurrentItem(2);
        pager.setCurrentItem(pager.getCurrentItem() + 1, true);
        assertEquals(0, pager.getCurrentItem());

        // With looping off, the same move stays on 2, the last page.
        pager.setBoundaryLooping(false);
        pager.setCurrentItem(2);
        pager.setCurrentItem(pager.getCurrentItem() + 1, true);
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void aSecondTapWithinASecondIsIgnored() {
        // An array lets the anonymous listener count clicks.
        int[] clicks = {0};
        View button = new View(RuntimeEnvironment.getApplication());
        button.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                clicks[0]++;
            }
        });
        // Two taps at the same clock time: only the first reaches onSingleClick.
        button.performClick();
        button.performClick();
        assertEquals(1, clicks[0]);
        // Under Robolectric, SystemClock.sleep moves the clock forward one second, so the third
        // tap falls outside the window and counts.
        SystemClock.sleep(TimeUnit.SECONDS.toMillis(1));
        button.performClick();
        assertEquals(2, clicks[0]);
    }
}
