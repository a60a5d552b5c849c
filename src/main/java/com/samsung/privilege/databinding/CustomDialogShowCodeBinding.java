/*
 * Holds one public final reference for each view of a dialog that shows a code in different forms.
 * It covers a header, three ImageView switches, barcode, QR and serial containers with their
 * images and serial texts, a timer row, a message, a web view and a flow layout. Each field is set
 * once in the constructor and never reassigned. The class is abstract.
 * CustomDialogShowCodeBindingImpl fills it by passing the resolved views in constructor order, and
 * it sends the root FrameLayout as contentDialog.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.evtevan.flowlayout.FlowLayout;

public abstract class CustomDialogShowCodeBinding extends ViewDataBinding {
  /**
   * This is typed as TextView, not Button, so callers only get TextView methods on it.
   */
  @NonNull
  public final TextView btnNegative;

  /**
   * Each of the three btnSwith fields is an ImageView that pairs with one content container:
   * barcode, QR code or serial.
   */
  @NonNull
  public final ImageView btnSwithToBarcode;

  @NonNull
  public final ImageView btnSwithToQRCode;

  @NonNull
  public final ImageView btnSwithToSerial;

  @NonNull
  public final LinearLayout contentBarcode;

  /**
   * This is the dialog's root view. The Impl passes slot 0 here instead of keeping a separate root
   * field, and it clears this view's tag.
   */
  @NonNull
  public final FrameLayout contentDialog;

  @NonNull
  public final RelativeLayout contentHeader;

  @NonNull
  public final LinearLayout contentQRCode;

  @NonNull
  public final LinearLayout contentSamsungPay;

  @NonNull
  public final LinearLayout contentSwiftBarcode;

  @NonNull
  public final LinearLayout contentTime;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView imgBarcode;

  @NonNull
  public final ImageView imgProcess;

  @NonNull
  public final ImageView imgQRcode;

  @NonNull
  public final NestedScrollView svCondition;

  @NonNull
  public final TextView textViewPayWith;

  @NonNull
  public final TextView tvCodeExpireIn;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvRedeemOn;

  @NonNull
  public final TextView tvSerial;

  @NonNull
  public final TextView tvSerialBarcode;

  @NonNull
  public final TextView tvSerialQRCode;

  @NonNull
  public final TextView tvTimeLeft;

  /**
   * WebView is the only view type of its kind in this binding. It is still a plain reference, with
   * nothing loaded into it here.
   */
  @NonNull
  public final WebView wvDisplay;

  /**
   * Callers must pass arguments in this order. There are nine TextViews, six ImageViews and five
   * LinearLayouts among the parameters, so two swapped arguments of the same type compile but land
   * in the wrong fields.
   */
  protected CustomDialogShowCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnNegative, ImageView btnSwithToBarcode,
      ImageView btnSwithToQRCode, ImageView btnSwithToSerial, LinearLayout contentBarcode,
      FrameLayout contentDialog, RelativeLayout contentHeader, LinearLayout contentQRCode,
      LinearLayout contentSamsungPay, LinearLayout contentSwiftBarcode, LinearLayout contentTime,
      FlowLayout flowLayout, ImageView imgBarcode, ImageView imgProcess, ImageView imgQRcode,
      NestedScrollView svCondition, TextView textViewPayWith, TextView tvCodeExpireIn,
      TextView tvMsg, TextView tvRedeemOn, TextView tvSerial, TextView tvSerialBarcode,
      TextView tvSerialQRCode, TextView tvTimeLeft, WebView wvDisplay) {
    // super receives the component, the root and the local field count before the final fields
    // below are each assigned once.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnSwithToBarcode = btnSwithToBarcode;
    this.btnSwithToQRCode = btnSwithToQRCode;
    this.btnSwithToSerial = btnSwithToSerial;
    this.contentBarcode = contentBarcode;
    this.contentDialog = contentDialog;
    this.contentHeader = contentHeader;
    this.contentQRCode = contentQRCode;
    this.contentSamsungPay = contentSamsungPay;
    this.contentSwiftBarcode = contentSwiftBarcode;
    this.contentTime = contentTime;
    this.flowLayout = flowLayout;
    this.imgBarcode = imgBarcode;
    this.imgProcess = imgProcess;
    this.imgQRcode = imgQRcode;
    this.svCondition = svCondition;
    this.textViewPayWith = textViewPayWith;
    this.tvCodeExpireIn = tvCodeExpireIn;
    this.tvMsg = tvMsg;
    this.tvRedeemOn = tvRedeemOn;
    this.tvSerial = tvSerial;
    this.tvSerialBarcode = tvSerialBarcode;
    this.tvSerialQRCode = tvSerialQRCode;
    this.tvTimeLeft = tvTimeLeft;
    this.wvDisplay = wvDisplay;
  }
}
