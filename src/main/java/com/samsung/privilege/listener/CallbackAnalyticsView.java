/*
 * Single-method callback that receives one int through onView.
 */
package com.samsung.privilege.listener;

public interface CallbackAnalyticsView {
    void onView(int i);
}
