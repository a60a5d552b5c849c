/*
 * Base binding for a layout with no named views; it only forwards the root and the field count to
 * ViewDataBinding.
 */
package com.pelleren.libs.v2.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogEditImageProfileBinding extends ViewDataBinding {

  protected DialogEditImageProfileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
