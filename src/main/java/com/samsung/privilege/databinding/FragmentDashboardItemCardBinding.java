/*
 * Exposes a dashboard card's info container, card image and two text lines as public final fields.
 * Its subclass finds these views in the inflated layout and hands them to the constructor, which
 * stores them once.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentDashboardItemCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentInfo;

  @NonNull
  public final ImageView imgCard;

  @NonNull
  public final TextView tvLine1;

  @NonNull
  public final TextView tvLine2;

  protected FragmentDashboardItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentInfo,
      ImageView imgCard,
      TextView tvLine1,
      TextView tvLine2) {
    // The count of observable fields is passed up so the parent can size its tracking; the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentInfo = contentInfo;
    this.imgCard = imgCard;
    this.tvLine1 = tvLine1;
    this.tvLine2 = tvLine2;
  }
}
