/*
 * Abstract binding for a card-list background item that exposes one ImageView, set once by the
 * implementation's constructor from binding slot 1.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCardListBackgroundItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  protected FragmentCardListBackgroundItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }
}
