/*
 * RecyclerView holder that stores the item view's context in mContext when it is built, for use by
 * subclasses.
 */
package com.pelleren.libs.v2.common;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public Context mContext;

    public BaseViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
    }


}
