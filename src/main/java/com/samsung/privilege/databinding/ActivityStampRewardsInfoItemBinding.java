/*
 * Holds the rewards info item layout's single text view as a public final field, assigned from the
 * slot the subclass constructor hands in.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityStampRewardsInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textViewStamp;

  protected ActivityStampRewardsInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textViewStamp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewStamp = textViewStamp;
  }
}
