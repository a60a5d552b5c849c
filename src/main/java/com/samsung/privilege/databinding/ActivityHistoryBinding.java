/*
 * Abstract binding for the history screen that exposes just the included toolbar's binding and
 * links it as a child.
 */
package com.samsung.privilege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarDetailBinding layoutToolbar;

  protected ActivityHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarDetailBinding layoutToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutToolbar = layoutToolbar;
    // The toolbar binding's rebind requests are routed through this parent from here on.
    setContainedBinding(this.layoutToolbar);
  }
}
