/*
 * Holds direct references to fifteen views of a purchase item layout, so callers can read and set
 * them without looking views up by id. There are four LinearLayout containers, three ImageViews
 * and eight TextViews. A subclass maps the views from an inflated tree and passes each one to the
 * protected constructor, which stores it in a final field. The base ViewDataBinding keeps the root
 * view and the rebind machinery that the subclass drives.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHistoryPurchaseItemBinding extends ViewDataBinding {
  /**
   * Every field is final and marked non-null, so each of these views must exist in the inflated
   * layout when the subclass builds the binding.
   */
  @NonNull
  public final LinearLayout contentMessage;

  @NonNull
  public final LinearLayout contentPrice;

  @NonNull
  public final LinearLayout contentStatus;

  @NonNull
  public final LinearLayout contentTrackingNo;

  @NonNull
  public final ImageView imageViewDelivery;

  @NonNull
  public final ImageView imageViewStatus;

  @NonNull
  public final ImageView imgCampaign;

  @NonNull
  public final TextView tvCampaignAgency;

  @NonNull
  public final TextView tvCampaignName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvParcel;

  @NonNull
  public final TextView tvParcelCheck;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatus;

  /**
   * Parameter order decides which mapped view lands in which field. Swapping two parameters of the
   * same type still compiles but binds the wrong view. _localFieldCount goes to ViewDataBinding
   * unchanged and sizes its table of observed fields.
   */
  protected FragmentHistoryPurchaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentMessage,
      LinearLayout contentPrice,
      LinearLayout contentStatus,
      LinearLayout contentTrackingNo,
      ImageView imageViewDelivery,
      ImageView imageViewStatus,
      ImageView imgCampaign,
      TextView tvCampaignAgency,
      TextView tvCampaignName,
      TextView tvDate,
      TextView tvMessage,
      TextView tvParcel,
      TextView tvParcelCheck,
      TextView tvPrice,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentMessage = contentMessage;
    this.contentPrice = contentPrice;
    this.contentStatus = contentStatus;
    this.contentTrackingNo = contentTrackingNo;
    this.imageViewDelivery = imageViewDelivery;
    this.imageViewStatus = imageViewStatus;
    this.imgCampaign = imgCampaign;
    this.tvCampaignAgency = tvCampaignAgency;
    this.tvCampaignName = tvCampaignName;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.tvParcel = tvParcel;
    this.tvParcelCheck = tvParcelCheck;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
  }
}
