/*
 * Declares the view handles of the crop dialog layout: close, done and two rotate buttons, the
 * crop view and the root linear layout. Each field is final and set once by the constructor, which
 * subclasses call with the views already located and cast in this parameter order.
 */
package com.pelleren.libs.v2.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.isseiaoki.simplecropview.CropImageView;

public abstract class DialogCropBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnDone;

  @NonNull
  public final ImageButton btnRotateLeft;

  @NonNull
  public final ImageButton btnRotateRight;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final LinearLayout layoutRoot;

  /**
   * _localFieldCount goes to ViewDataBinding for observed fields; DialogCropBindingImpl passes 0
   * because it observes none.
   */
  protected DialogCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnClose, ImageButton btnDone, ImageButton btnRotateLeft,
      ImageButton btnRotateRight, CropImageView cropImageView, LinearLayout layoutRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnDone = btnDone;
    this.btnRotateLeft = btnRotateLeft;
    this.btnRotateRight = btnRotateRight;
    this.cropImageView = cropImageView;
    this.layoutRoot = layoutRoot;
  }
}
