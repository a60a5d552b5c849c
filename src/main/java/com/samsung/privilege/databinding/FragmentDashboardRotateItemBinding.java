/*
 * Exposes one page of the rotating dashboard as public final fields: a content container, a
 * campaign image and two text lines. The constructor stores the four views its subclass maps out
 * of the inflated layout, in parameter order.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentDashboardRotateItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentDashboard;

  @NonNull
  public final ImageView imgCampaign;

  @NonNull
  public final TextView tvLine1;

  @NonNull
  public final TextView tvLine2;

  protected FragmentDashboardRotateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentDashboard,
      ImageView imgCampaign,
      TextView tvLine1,
      TextView tvLine2) {
    // The count of observable fields goes to the parent; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentDashboard = contentDashboard;
    this.imgCampaign = imgCampaign;
    this.tvLine1 = tvLine1;
    this.tvLine2 = tvLine2;
  }
}
