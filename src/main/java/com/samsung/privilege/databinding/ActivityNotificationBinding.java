/*
 * Keeps references to a frame container and to the binding of an included toolbar. The constructor
 * stores both and registers the toolbar binding as contained, which ties it to this binding.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityNotificationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ToolbarDetailBinding toolbarMain;

  protected ActivityNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, ToolbarDetailBinding toolbarMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbarMain = toolbarMain;
    setContainedBinding(this.toolbarMain);
  }
}
