/*
 * Holds one ImageView, imageMarketCover, as a final non-null field. The protected constructor sets
 * it from a subclass's mapped view, while ViewDataBinding keeps the root and rebind state.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMarketDetailImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageMarketCover;

  protected FragmentMarketDetailImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageMarketCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageMarketCover = imageMarketCover;
  }
}
