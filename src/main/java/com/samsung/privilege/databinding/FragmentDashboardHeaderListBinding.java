/*
 * Exposes a list container, a RecyclerView and a shadow view as public final fields. The
 * constructor stores the three views its subclass maps out of the inflated layout; the shadow is
 * typed only as a plain View.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentDashboardHeaderListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View viewShadow;

  protected FragmentDashboardHeaderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentList,
      RecyclerView recyclerView,
      View viewShadow) {
    // The local field count is forwarded to the parent, which tracks that many observable fields;
    // the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentList = contentList;
    this.recyclerView = recyclerView;
    this.viewShadow = viewShadow;
  }
}
