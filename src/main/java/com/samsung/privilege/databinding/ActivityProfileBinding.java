/*
 * Stores a frame container and the included toolbar's binding. The constructor registers the
 * toolbar binding as contained, which links it to this one.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ToolbarDetailBinding layoutToolbar;

  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ToolbarDetailBinding layoutToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.layoutToolbar = layoutToolbar;
    setContainedBinding(this.layoutToolbar);
  }
}
