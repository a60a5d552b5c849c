/*
 * Holds typed references to the ten views of the detail toolbar layout: the toolbar widget, three
 * linear layouts, three image views and three text views. The subclass maps the views out of the
 * inflated tree, and this class only assigns them once to final fields.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerToolbar;

  @NonNull
  public final ImageView imgChangeMobileNumber;

  @NonNull
  public final ImageView imgLogoHeader;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final LinearLayout layoutBasket;

  @NonNull
  public final LinearLayout layoutPoint;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtBasketCount;

  @NonNull
  public final TextView txtPoint;

  /**
   * Arguments map to fields by their position in this list, which matches the slot order 1 to 10
   * that the subclass passes; several share a type, so a reorder would compile yet swap views.
   */
  protected ToolbarDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerToolbar,
      ImageView imgChangeMobileNumber,
      ImageView imgLogoHeader,
      ImageView imgRefresh,
      LinearLayout layoutBasket,
      LinearLayout layoutPoint,
      TextView textViewTitle,
      Toolbar toolbar,
      TextView txtBasketCount,
      TextView txtPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerToolbar = containerToolbar;
    this.imgChangeMobileNumber = imgChangeMobileNumber;
    this.imgLogoHeader = imgLogoHeader;
    this.imgRefresh = imgRefresh;
    this.layoutBasket = layoutBasket;
    this.layoutPoint = layoutPoint;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
    this.txtBasketCount = txtBasketCount;
    this.txtPoint = txtPoint;
  }
}
