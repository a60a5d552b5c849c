/*
 * Declares the two views of a dialog layout, a LinearLayout and a TextView, as public final fields
 * that a subclass sets once.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CustomDialogBlinkBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutCirclePoint;

  @NonNull
  public final TextView tvPoint;

  protected CustomDialogBlinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutCirclePoint,
      TextView tvPoint) {
    // The observed-field count is passed through to the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCirclePoint = layoutCirclePoint;
    this.tvPoint = tvPoint;
  }
}
