/*
 * Gives direct, final references to the five views of a search list row: one LinearLayout
 * container, one ImageView and three TextViews. A subclass finds them and passes them, already
 * cast, to the protected constructor. The constructor sets up ViewDataBinding with the root and
 * observed-field count, then stores each view once.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMarketListSearchItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentQuantity;

  @NonNull
  public final ImageView imgCampaign;

  @NonNull
  public final TextView textViewQuantity;

  @NonNull
  public final TextView tvAgencyName;

  @NonNull
  public final TextView tvCampaignName;

  protected FragmentMarketListSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentQuantity,
      ImageView imgCampaign,
      TextView textViewQuantity,
      TextView tvAgencyName,
      TextView tvCampaignName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentQuantity = contentQuantity;
    this.imgCampaign = imgCampaign;
    this.textViewQuantity = textViewQuantity;
    this.tvAgencyName = tvAgencyName;
    this.tvCampaignName = tvCampaignName;
  }
}
