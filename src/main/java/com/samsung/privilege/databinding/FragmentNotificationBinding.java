/*
 * Holds the three views this layout exposes as final public fields: a FlowLayout, a RecyclerView
 * and a SwipeRefreshLayout. Callers use them directly instead of looking them up. The
 * constructor's parameter order is fixed, and the subclass must pass the views in that same order.
 */
package com.samsung.privilege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtevan.flowlayout.FlowLayout;

public abstract class FragmentNotificationBinding extends ViewDataBinding {
  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  protected FragmentNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLayout flowLayout,
      RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowLayout = flowLayout;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }
}
