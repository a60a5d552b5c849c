/*
 * Keeps the single PhotoView of a page layout in a final field, passed in by the subclass that
 * locates it.
 */
package com.samsung.privilege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import uk.co.senab.photoview.PhotoView;

public abstract class ActivityPhotoViewItemBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView imageView;

  protected ActivityPhotoViewItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PhotoView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }
}
