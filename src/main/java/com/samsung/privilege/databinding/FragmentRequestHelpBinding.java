/*
 * Exposes the views of the request-help screen, including the nested binding of the included chat
 * layout, as final fields that the subclass fills from its mapped view array.
 */
package com.samsung.privilege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtevan.flowlayout.FlowLayout;

public abstract class FragmentRequestHelpBinding extends ViewDataBinding {
  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final IncChatBinding incChat;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View viewLine;

  protected FragmentRequestHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLayout flowLayout,
      IncChatBinding incChat,
      SwipeRefreshLayout mSwipeRefreshLayout,
      RecyclerView recyclerView,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowLayout = flowLayout;
    this.incChat = incChat;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.recyclerView = recyclerView;
    this.viewLine = viewLine;
    // Registering the included binding makes it rebind through this parent's pending-binding pass
    // rather than scheduling on its own; it must come after the field is assigned.
    setContainedBinding(this.incChat);
  }
}
