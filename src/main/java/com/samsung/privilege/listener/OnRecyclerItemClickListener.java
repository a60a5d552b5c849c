/*
 * Callback passing the clicked RecyclerView adapter and item position.
 */
package com.samsung.privilege.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface OnRecyclerItemClickListener {
    void onItemClick(RecyclerView.Adapter callAdapter, int position);
}
