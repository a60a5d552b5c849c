/*
 * Exposes the TouchImageView of the full-image dialog layout as imgUrl, set once by the
 * constructor from the view its subclass locates.
 */
package com.pelleren.libs.v2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelleren.libs.utils.image.TouchImageView;

public abstract class DialogFullImageBinding extends ViewDataBinding {
  @NonNull
  public final TouchImageView imgUrl;

  protected DialogFullImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TouchImageView imgUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgUrl = imgUrl;
  }
}
