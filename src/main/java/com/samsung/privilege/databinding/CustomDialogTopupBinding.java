/*
 * Exposes seven views of one layout as final fields, including a RecyclerView, so callers skip
 * view lookups. A subclass supplies the views, and the constructor passes the binding component,
 * root and observed-field count to ViewDataBinding first, as Java requires before the fields can
 * be set.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CustomDialogTopupBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final ImageView imageViewCard;

  @NonNull
  public final ImageView imageViewTopupCover;

  @NonNull
  public final RecyclerView recyclerViewAmount;

  @NonNull
  public final TextView textViewCardName;

  @NonNull
  public final TextView textViewTopup;

  /**
   * Each pair of Button, ImageView and TextView parameters shares a type, so argument order alone
   * decides which view lands in which field.
   */
  protected CustomDialogTopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNegative,
      Button btnPositive,
      ImageView imageViewCard,
      ImageView imageViewTopupCover,
      RecyclerView recyclerViewAmount,
      TextView textViewCardName,
      TextView textViewTopup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.imageViewCard = imageViewCard;
    this.imageViewTopupCover = imageViewTopupCover;
    this.recyclerViewAmount = recyclerViewAmount;
    this.textViewCardName = textViewCardName;
    this.textViewTopup = textViewTopup;
  }
}
