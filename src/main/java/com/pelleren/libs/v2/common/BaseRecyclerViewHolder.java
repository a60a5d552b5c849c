/*
 * Minimal RecyclerView holder that only passes the item view up to ViewHolder.
 */
package com.pelleren.libs.v2.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }


}
