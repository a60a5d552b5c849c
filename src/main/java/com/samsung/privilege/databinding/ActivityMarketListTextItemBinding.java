/*
 * Holds the single title TextView of a list item layout; the subclass finds the view and passes it
 * in, and the constructor keeps it in a final field.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMarketListTextItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  protected ActivityMarketListTextItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }
}
