package com.pelleren.libs.v2.listener;

public interface OnLoadMoreListener {
    /**
     * Called when a list is scrolled to its end and its next page should load.
     */
    void onLoadMore();
}
