package com.pelleren.libs.v2.listener;

import android.view.View;

public interface OnTabLikeItemListener {
    /**
     * isSelected is the like state the tap asks for.
     */
    void onTabLikeItemListener(View view, int position, boolean isSelected);
}
