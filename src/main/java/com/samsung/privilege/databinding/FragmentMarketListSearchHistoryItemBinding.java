/*
 * Gives direct, final references to the four views of a search history row: two ImageViews and two
 * TextViews. A subclass finds them and passes them, already cast, to the protected constructor,
 * which sets up ViewDataBinding before storing each one.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMarketListSearchHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewClear;

  @NonNull
  public final ImageView imgCampaign;

  @NonNull
  public final TextView tvAgencyName;

  @NonNull
  public final TextView tvCampaignName;

  /**
   * Same-typed arguments are positional, so swapping a pair compiles but stores the wrong view.
   */
  protected FragmentMarketListSearchHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewClear,
      ImageView imgCampaign,
      TextView tvAgencyName,
      TextView tvCampaignName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewClear = imageViewClear;
    this.imgCampaign = imgCampaign;
    this.tvAgencyName = tvAgencyName;
    this.tvCampaignName = tvCampaignName;
  }
}
