/*
 * Holds the single TextView of one layout as a final field, passed in by a subclass after
 * ViewDataBinding receives the binding component, root and observed-field count.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CustomDialogTopupItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  protected CustomDialogTopupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }
}
