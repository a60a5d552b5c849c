/*
 * Gives typed, final access to eleven views of one layout, among them a NestedScrollView, an
 * ImageView, six TextView and two plain View instances. A subclass locates the views and calls the
 * constructor. It first hands the binding component, root and observed-field count to
 * ViewDataBinding, then assigns each field once.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class CustomDialogWinnerBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNegative;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final ImageView imgCampaign;

  @NonNull
  public final TextView textViewAgency;

  @NonNull
  public final TextView textViewCondition;

  @NonNull
  public final TextView textViewConditionHeader;

  @NonNull
  public final TextView textViewDetails;

  @NonNull
  public final TextView textViewTimeLeft;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewShadow;

  /**
   * Six TextView parameters in a row mean a shift by one position still compiles, so the order
   * must track the field list exactly. For example, the fourth argument becomes textViewAgency and
   * the fifth becomes textViewCondition.
   */
  protected CustomDialogWinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNegative,
      NestedScrollView contentScroll,
      ImageView imgCampaign,
      TextView textViewAgency,
      TextView textViewCondition,
      TextView textViewConditionHeader,
      TextView textViewDetails,
      TextView textViewTimeLeft,
      TextView textViewTitle,
      View viewLine,
      View viewShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.contentScroll = contentScroll;
    this.imgCampaign = imgCampaign;
    this.textViewAgency = textViewAgency;
    this.textViewCondition = textViewCondition;
    this.textViewConditionHeader = textViewConditionHeader;
    this.textViewDetails = textViewDetails;
    this.textViewTimeLeft = textViewTimeLeft;
    this.textViewTitle = textViewTitle;
    this.viewLine = viewLine;
    this.viewShadow = viewShadow;
  }
}
