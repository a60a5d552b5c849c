/*
 * Exposes the market detail screen's flow layout and its included detail toolbar binding, and
 * registers that toolbar binding as contained in this one so that they bind together.
 */
package com.samsung.privilege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evtevan.flowlayout.FlowLayout;

public abstract class ActivityMarketDetailBinding extends ViewDataBinding {
  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ToolbarDetailBinding toolbarMain;

  protected ActivityMarketDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLayout flowLayout,
      ToolbarDetailBinding toolbarMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowLayout = flowLayout;
    this.toolbarMain = toolbarMain;
    // Without this call, the toolbar binding would not be linked to this one for rebinding.
    setContainedBinding(this.toolbarMain);
  }
}
