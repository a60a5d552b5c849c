/*
 * Gives direct, final references to the ten views of the SizeSmall variant item layout: two
 * LinearLayout containers, two ImageViews and six TextViews. They have the same names, types and
 * order as the variant binding above. A subclass finds the views and passes them, already cast, to
 * the protected constructor, which sets up ViewDataBinding with the root and observed-field count
 * before storing each view.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMarketListItemBzbsSizeSmallBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentPrice;

  @NonNull
  public final LinearLayout contentQuantity;

  @NonNull
  public final ImageView imageViewClickItem;

  @NonNull
  public final ImageView imgCampaign;

  @NonNull
  public final TextView textViewQuantity;

  @NonNull
  public final TextView tvCampaignDiscount;

  @NonNull
  public final TextView tvCampaignName;

  @NonNull
  public final TextView tvCampaignTypeDiscount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceOriginal;

  /**
   * Six arguments share the TextView type, so a swapped pair would compile yet store the wrong
   * views.
   */
  protected FragmentMarketListItemBzbsSizeSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentPrice,
      LinearLayout contentQuantity,
      ImageView imageViewClickItem,
      ImageView imgCampaign,
      TextView textViewQuantity,
      TextView tvCampaignDiscount,
      TextView tvCampaignName,
      TextView tvCampaignTypeDiscount,
      TextView tvPrice,
      TextView tvPriceOriginal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentPrice = contentPrice;
    this.contentQuantity = contentQuantity;
    this.imageViewClickItem = imageViewClickItem;
    this.imgCampaign = imgCampaign;
    this.textViewQuantity = textViewQuantity;
    this.tvCampaignDiscount = tvCampaignDiscount;
    this.tvCampaignName = tvCampaignName;
    this.tvCampaignTypeDiscount = tvCampaignTypeDiscount;
    this.tvPrice = tvPrice;
    this.tvPriceOriginal = tvPriceOriginal;
  }
}
