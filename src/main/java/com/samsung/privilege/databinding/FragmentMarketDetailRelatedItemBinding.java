/*
 * Exposes four views of a related-item entry as final non-null fields: a LinearLayout named
 * container, an ImageView and two TextViews. The protected constructor sets each one once, from
 * views a subclass has mapped.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMarketDetailRelatedItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgCampaign;

  @NonNull
  public final TextView tvCampaignName;

  @NonNull
  public final TextView tvCampaignPrice;

  /**
   * The subclass must pass container, imgCampaign, tvCampaignName and tvCampaignPrice in exactly
   * this order.
   */
  protected FragmentMarketDetailRelatedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container,
      ImageView imgCampaign,
      TextView tvCampaignName,
      TextView tvCampaignPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imgCampaign = imgCampaign;
    this.tvCampaignName = tvCampaignName;
    this.tvCampaignPrice = tvCampaignPrice;
  }
}
