/*
 * Holds typed references to the nine views of the main toolbar layout: two image views, two linear
 * layouts, four text views and the toolbar widget. The subclass fills them once, and the fields
 * never change after that.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgScanCode;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayout layoutBasket;

  @NonNull
  public final LinearLayout layoutNotification;

  @NonNull
  public final TextView textNotification;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolbarPoint;

  @NonNull
  public final TextView txtBasketCount;

  @NonNull
  public final TextView txtPoint;

  /**
   * Positional like its field list: the subclass passes slots 1 to 9 in this order, and swapping
   * two views of equal type here would compile but bind the wrong view.
   */
  protected ToolbarMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgScanCode,
      ImageView imgSearch,
      LinearLayout layoutBasket,
      LinearLayout layoutNotification,
      TextView textNotification,
      Toolbar toolbar,
      TextView tvToolbarPoint,
      TextView txtBasketCount,
      TextView txtPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgScanCode = imgScanCode;
    this.imgSearch = imgSearch;
    this.layoutBasket = layoutBasket;
    this.layoutNotification = layoutNotification;
    this.textNotification = textNotification;
    this.toolbar = toolbar;
    this.tvToolbarPoint = tvToolbarPoint;
    this.txtBasketCount = txtBasketCount;
    this.txtPoint = txtPoint;
  }
}
