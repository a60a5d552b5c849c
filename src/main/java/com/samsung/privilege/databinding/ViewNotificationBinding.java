/*
 * Base binding for a layout with no mapped views; it passes its constructor arguments straight to
 * the library class.
 */
package com.samsung.privilege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewNotificationBinding extends ViewDataBinding {
  protected ViewNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
