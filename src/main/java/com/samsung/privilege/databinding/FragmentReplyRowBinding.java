/*
 * Holds direct references to the reply row's image view and three text views, so callers can fill
 * them without looking views up by id; the subclass supplies the views.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentReplyRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imagePost;

  @NonNull
  public final TextView textCreateTime;

  @NonNull
  public final TextView textDisplay;

  @NonNull
  public final TextView textPost;

  /**
   * The local field count goes to the base class, which sizes its observer slots by it; the
   * subclass shown passes 0.
   */
  protected FragmentReplyRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imagePost,
      TextView textCreateTime,
      TextView textDisplay,
      TextView textPost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePost = imagePost;
    this.textCreateTime = textCreateTime;
    this.textDisplay = textDisplay;
    this.textPost = textPost;
  }
}
