/*
 * Exposes the views of a dashboard item as public final fields: two LinearLayout containers, one
 * for the item and one for the price, a campaign image, four text lines, a price text and a
 * divider typed as a plain View. The constructor stores the nine views its subclass maps, in the
 * same order as its parameters. Callers fill these views in directly, since the binding itself
 * sets no values on them.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentDashboardItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentItem;

  @NonNull
  public final LinearLayout contentPrice;

  @NonNull
  public final ImageView imgCampaign;

  @NonNull
  public final TextView tvLine1;

  @NonNull
  public final TextView tvLine2;

  @NonNull
  public final TextView tvLine3;

  @NonNull
  public final TextView tvLine4;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final View viewLine;

  protected FragmentDashboardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentItem,
      LinearLayout contentPrice,
      ImageView imgCampaign,
      TextView tvLine1,
      TextView tvLine2,
      TextView tvLine3,
      TextView tvLine4,
      TextView tvPrice,
      View viewLine) {
    // The parent keeps count of observable fields from this value; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentItem = contentItem;
    this.contentPrice = contentPrice;
    this.imgCampaign = imgCampaign;
    this.tvLine1 = tvLine1;
    this.tvLine2 = tvLine2;
    this.tvLine3 = tvLine3;
    this.tvLine4 = tvLine4;
    this.tvPrice = tvPrice;
    this.viewLine = viewLine;
  }
}
