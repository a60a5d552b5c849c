/*
 * Gives typed access to the eleven views of one request-help list row (three linear layouts, two
 * images, five text views and one plain view), so row code can set content and show or hide
 * sections directly. This abstract class only stores the references; the subclass maps them out of
 * the inflated row.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentRequestHelpRowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentRequestHelp;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView imagePost;

  @NonNull
  public final ImageView imageViewComment;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final TextView textCreateTime;

  @NonNull
  public final TextView textDisplay;

  @NonNull
  public final TextView textPost;

  @NonNull
  public final TextView textSeeMore;

  @NonNull
  public final TextView textViewComment;

  @NonNull
  public final View viewLine;

  /**
   * Each argument lands in the field of the same name, so callers must pass them in exactly this
   * order; swapping two views of the same type would compile but wire the wrong view.
   */
  protected FragmentRequestHelpRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentRequestHelp,
      LinearLayout contentView,
      ImageView imagePost,
      ImageView imageViewComment,
      LinearLayout layoutComment,
      TextView textCreateTime,
      TextView textDisplay,
      TextView textPost,
      TextView textSeeMore,
      TextView textViewComment,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRequestHelp = contentRequestHelp;
    this.contentView = contentView;
    this.imagePost = imagePost;
    this.imageViewComment = imageViewComment;
    this.layoutComment = layoutComment;
    this.textCreateTime = textCreateTime;
    this.textDisplay = textDisplay;
    this.textPost = textPost;
    this.textSeeMore = textSeeMore;
    this.textViewComment = textViewComment;
    this.viewLine = viewLine;
  }
}
