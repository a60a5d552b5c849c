/*
 * Exposes a wallet history row's views as public final fields: an image, and text views for date,
 * location, price, refund and type. The constructor stores the six views its subclass maps out of
 * the inflated layout, in parameter order. Callers set each view's content directly.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentEwalletHistoryRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewHistory;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvType;

  protected FragmentEwalletHistoryRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewHistory,
      TextView tvDate,
      TextView tvLocation,
      TextView tvPrice,
      TextView tvRefund,
      TextView tvType) {
    // The count of observable fields goes to the parent; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewHistory = imageViewHistory;
    this.tvDate = tvDate;
    this.tvLocation = tvLocation;
    this.tvPrice = tvPrice;
    this.tvRefund = tvRefund;
    this.tvType = tvType;
  }
}
