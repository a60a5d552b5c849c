/*
 * RecyclerView holder that keeps the activity given by its adapter in mActivity, next to the item
 * view.
 */
package com.pelleren.libs.v2.common;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseRecyclerHolder extends RecyclerView.ViewHolder {
    public Activity mActivity;

    public BaseRecyclerHolder(View itemView, Activity activity) {
        super(itemView);
        mActivity = activity;
    }
}
