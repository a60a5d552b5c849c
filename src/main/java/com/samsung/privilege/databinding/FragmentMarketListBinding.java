/*
 * Gives callers direct, final references to the five views of the market list layout instead of
 * view lookups. A subclass finds the views and passes them, already cast, to the protected
 * constructor, which sets up ViewDataBinding before storing each one.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtevan.flowlayout.FlowLayout;

public abstract class FragmentMarketListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView expandedImage;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final View viewLine;

  /**
   * Parameter order must match the order the subclass passes its views. Because viewLine is a
   * plain View, any view passed there would still compile.
   */
  protected FragmentMarketListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView expandedImage,
      FlowLayout flowLayout,
      RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandedImage = expandedImage;
    this.flowLayout = flowLayout;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.viewLine = viewLine;
  }
}
