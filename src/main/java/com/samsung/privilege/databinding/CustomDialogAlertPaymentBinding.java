/*
 * Holds typed references to a payment alert's views: a status ImageView, a message TextView and
 * one positive Button. The constructor passes its first three arguments to ViewDataBinding, then
 * stores the views in final fields.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CustomDialogAlertPaymentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPositive;

  @NonNull
  public final ImageView imageViewStatus;

  @NonNull
  public final TextView tvMessage;

  protected CustomDialogAlertPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPositive,
      ImageView imageViewStatus,
      TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPositive = btnPositive;
    this.imageViewStatus = imageViewStatus;
    this.tvMessage = tvMessage;
  }
}
