/*
 * Holds the stamp list layout's included toolbar binding as toolbarMain and registers it as a
 * child binding; the layout exposes no other views as fields.
 */
package com.samsung.privilege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityStampListBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarDetailBinding toolbarMain;

  protected ActivityStampListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarDetailBinding toolbarMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarMain = toolbarMain;
    setContainedBinding(this.toolbarMain);
  }
}
