/*
 * Holds seven views of a row layout as final public fields: a LinearLayout container, two
 * ImageViews, three TextViews and a divider typed as plain View. Subclasses pass them in the
 * constructor's fixed order, which must line up with their slot casts.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentNotificationItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentNotification;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final ImageView imgCampaign;

  @NonNull
  public final TextView tvAgencyName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessage;

  /**
   * Typed as plain View, so any widget the layout places under this id is accepted.
   */
  @NonNull
  public final View viewLine;

  protected FragmentNotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentNotification,
      ImageView imageViewIcon,
      ImageView imgCampaign,
      TextView tvAgencyName,
      TextView tvDate,
      TextView tvMessage,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentNotification = contentNotification;
    this.imageViewIcon = imageViewIcon;
    this.imgCampaign = imgCampaign;
    this.tvAgencyName = tvAgencyName;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.viewLine = viewLine;
  }
}
