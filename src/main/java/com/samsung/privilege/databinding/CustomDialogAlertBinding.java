/*
 * Holds typed references to an alert dialog's views: a header TextView and a message TextView,
 * positive, negative and request-help Buttons, and a Space. The constructor stores each of the six
 * views in a final field and binds nothing from data.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CustomDialogAlertBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final Button btnRequestHelp;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvMessage;

  /**
   * Subclasses must follow this parameter order. The three Buttons share a type, so swapping them
   * still compiles.
   */
  protected CustomDialogAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNegative,
      Button btnPositive,
      Button btnRequestHelp,
      Space spacer,
      TextView tvHeader,
      TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.btnRequestHelp = btnRequestHelp;
    this.spacer = spacer;
    this.tvHeader = tvHeader;
    this.tvMessage = tvMessage;
  }
}
