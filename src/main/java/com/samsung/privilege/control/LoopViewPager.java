package com.samsung.privilege.control;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;

/**
 * A ViewPager that, with boundary looping on, goes on from the last page to the first (and from
 * the first back to the last) when asked for a page past either end, so an auto-rotating banner
 * keeps turning.
 */
public class LoopViewPager extends androidx.viewpager.widget.ViewPager {
    private boolean boundaryLooping;

    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBoundaryLooping(boolean boundaryLooping) {
        this.boundaryLooping = boundaryLooping;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(loop(item), smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(loop(item));
    }

    private int loop(int item) {
        PagerAdapter adapter = getAdapter();
        if (!boundaryLooping || adapter == null || adapter.getCount() == 0) return item;
        int count = adapter.getCount();
        return ((item % count) + count) % count;
    }
}
