/*
 * Stand-in for ExpandableRecyclerView 2.x's ChildViewHolder (the served library is built on the
 * support library's RecyclerView, which can't link here): the holder of a child row.
 */
package com.bignerdranch.expandablerecyclerview.ViewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ChildViewHolder extends RecyclerView.ViewHolder {

    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
