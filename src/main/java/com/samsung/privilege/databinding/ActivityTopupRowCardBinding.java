/*
 * Holds typed references to a top-up card row's views: a LinearLayout container, the card
 * ImageView and its TextView. Subclasses find the views and pass them in, and the constructor
 * stores each one in a final field.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTopupRowCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentCardType;

  @NonNull
  public final ImageView imgCard;

  @NonNull
  public final TextView tvCard;

  protected ActivityTopupRowCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentCardType,
      ImageView imgCard,
      TextView tvCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentCardType = contentCardType;
    this.imgCard = imgCard;
    this.tvCard = tvCard;
  }
}
