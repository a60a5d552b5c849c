/*
 * Exposes the three views of a stamp list screen: a FlowLayout, a SwipeRefreshLayout and a
 * RecyclerView. A subclass supplies them already cast to the protected constructor, which stores
 * them in final fields after initialising ViewDataBinding.
 */
package com.samsung.privilege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtevan.flowlayout.FlowLayout;

public abstract class FragmentStampListBinding extends ViewDataBinding {
    @NonNull
    public final FlowLayout flowLayout;
    @NonNull
    public final SwipeRefreshLayout mSwipeRefreshLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The view arguments must arrive in field order; _localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected FragmentStampListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FlowLayout flowLayout, SwipeRefreshLayout mSwipeRefreshLayout,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flowLayout = flowLayout;
        this.mSwipeRefreshLayout = mSwipeRefreshLayout;
        this.recyclerView = recyclerView;
    }

}
