/*
 * Holds the stamp location layout's included toolbar as toolbarDetail, its only field, and the
 * constructor links it to this binding as a contained child.
 */
package com.samsung.privilege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityStampLocationBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarDetailBinding toolbarDetail;

  protected ActivityStampLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarDetailBinding toolbarDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarDetail = toolbarDetail;
    setContainedBinding(this.toolbarDetail);
  }
}
