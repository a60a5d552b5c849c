/*
 * Gives direct, final references to the fifteen views of a market list item layout: three
 * LinearLayout containers, one ImageView and eleven TextViews. A subclass finds these views in the
 * inflated item and passes them, already cast, to the protected constructor. The constructor sets
 * up ViewDataBinding with the root and the observed-field count, then stores each view once. The
 * fields are public final and never reassigned, so holders can keep them for the life of the
 * binding.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMarketListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentInfo;

  @NonNull
  public final LinearLayout contentPrice;

  @NonNull
  public final LinearLayout contentQuantity;

  @NonNull
  public final ImageView imgCampaign;

  @NonNull
  public final TextView textViewQuantity;

  @NonNull
  public final TextView textViewTimeLeft;

  @NonNull
  public final TextView tvAgencyName;

  @NonNull
  public final TextView tvBaht;

  @NonNull
  public final TextView tvCampaignAlert;

  @NonNull
  public final TextView tvCampaignButtonStatus;

  @NonNull
  public final TextView tvCampaignDiscount;

  @NonNull
  public final TextView tvCampaignName;

  @NonNull
  public final TextView tvCampaignPointUse;

  @NonNull
  public final TextView tvCampaignTypeDiscount;

  @NonNull
  public final TextView tvPrice;

  /**
   * Arguments are positional and eleven of them share the TextView type, so swapping two of them
   * compiles but stores the wrong views.
   */
  protected FragmentMarketListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentInfo,
      LinearLayout contentPrice,
      LinearLayout contentQuantity,
      ImageView imgCampaign,
      TextView textViewQuantity,
      TextView textViewTimeLeft,
      TextView tvAgencyName,
      TextView tvBaht,
      TextView tvCampaignAlert,
      TextView tvCampaignButtonStatus,
      TextView tvCampaignDiscount,
      TextView tvCampaignName,
      TextView tvCampaignPointUse,
      TextView tvCampaignTypeDiscount,
      TextView tvPrice) {
    // Passes the root and the observed-field count to ViewDataBinding. The subclass passes zero
    // because the layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentInfo = contentInfo;
    this.contentPrice = contentPrice;
    this.contentQuantity = contentQuantity;
    this.imgCampaign = imgCampaign;
    this.textViewQuantity = textViewQuantity;
    this.textViewTimeLeft = textViewTimeLeft;
    this.tvAgencyName = tvAgencyName;
    this.tvBaht = tvBaht;
    this.tvCampaignAlert = tvCampaignAlert;
    this.tvCampaignButtonStatus = tvCampaignButtonStatus;
    this.tvCampaignDiscount = tvCampaignDiscount;
    this.tvCampaignName = tvCampaignName;
    this.tvCampaignPointUse = tvCampaignPointUse;
    this.tvCampaignTypeDiscount = tvCampaignTypeDiscount;
    this.tvPrice = tvPrice;
  }
}
