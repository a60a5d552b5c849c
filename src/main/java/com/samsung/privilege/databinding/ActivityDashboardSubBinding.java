/*
 * Abstract binding for the dashboard sub-screen that exposes a FlowLayout and the included
 * toolbar's binding, which it links as a child.
 */
package com.samsung.privilege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evtevan.flowlayout.FlowLayout;

public abstract class ActivityDashboardSubBinding extends ViewDataBinding {
  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ToolbarDetailBinding layoutToolbar;

  protected ActivityDashboardSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLayout flowLayout,
      ToolbarDetailBinding layoutToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowLayout = flowLayout;
    this.layoutToolbar = layoutToolbar;
    // Links the toolbar binding to this parent, so the toolbar's rebind requests pass through it.
    setContainedBinding(this.layoutToolbar);
  }
}
