/*
 * Callback for a tap on one item, given its view and position.
 */
package com.pelleren.libs.v2.listener;

import android.view.View;

public interface OnTabItemListener {
    void onTabItemListener(View view, int position);
}
