/*
 * Holds the single ImageView this layout exposes as a final public field, so callers reach it
 * without an id lookup. Subclasses supply the view through the constructor.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMarketListWinnerItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCampaign;

  protected FragmentMarketListWinnerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCampaign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCampaign = imgCampaign;
  }
}
