/*
 * Declares five views of a dialog layout as public final fields: a Button, a FlowLayout, two
 * TextViews and a WebView. A subclass sets them once through the protected constructor in
 * parameter order.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evtevan.flowlayout.FlowLayout;

public abstract class CustomDialogDeliveryOrDrawBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNegative;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvRedeemOn;

  @NonNull
  public final WebView wvDisplay;

  protected CustomDialogDeliveryOrDrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNegative,
      FlowLayout flowLayout,
      TextView tvMsg,
      TextView tvRedeemOn,
      WebView wvDisplay) {
    // The base class takes the observed-field count before the five views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.flowLayout = flowLayout;
    this.tvMsg = tvMsg;
    this.tvRedeemOn = tvRedeemOn;
    this.wvDisplay = wvDisplay;
  }
}
