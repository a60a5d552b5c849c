package com.samsung.privilege.control;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Shrinks and fades the pages beside the centred one of a pager that shows its neighbours in its
 * padding. The position is corrected by the left padding, so the page that sits at the padding
 * edge counts as centred.
 */
public class ZoomFadeTransformer implements ViewPager.PageTransformer {
    private final float offset;
    private final float minScale;
    private final float minAlpha;

    public ZoomFadeTransformer(float paddingLeft, float minScale, float minAlpha) {
        this.offset = paddingLeft;
        this.minScale = minScale;
        this.minAlpha = minAlpha;
    }

    @Override
    public void transformPage(View page, float position) {
        int width = page.getWidth();
        if (width > 0 && offset != 0) position -= offset / width;
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - minScale) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - (1f - minAlpha) * distance);
    }
}
