/*
 * Exposes the three views of one interest item: the container, the category image and the label.
 * The constructor only stores them, and there is no nested binding to register.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRegisterInterestItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentInterest;

  @NonNull
  public final ImageView imageViewInterestCategory;

  @NonNull
  public final TextView textViewInterest;

  /**
   * The container, image and label are passed in this order; the implementation's super call must
   * use the same order.
   */
  protected ActivityRegisterInterestItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentInterest,
      ImageView imageViewInterestCategory,
      TextView textViewInterest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentInterest = contentInterest;
    this.imageViewInterestCategory = imageViewInterestCategory;
    this.textViewInterest = textViewInterest;
  }
}
