/*
 * Holds one public final reference for each view of a stamp-code dialog: a close button, a
 * code-switch container with its image, a barcode image and a blurred barcode image, a shaped
 * stamp image, a letter-spaced code text, timer texts, a message and a name. Each field is
 * assigned once in the constructor and never changes afterward. The class is abstract, and a
 * subclass passes in the resolved views in constructor order.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evtevan.flowlayout.FlowLayout;
import com.pelleren.libs.widget.text.LetterSpacingTextView;
import com.samsung.privilege.control.ShapeImageView;

public abstract class CustomDialogShowCodeStampBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNegative;

  @NonNull
  public final LinearLayout contentCodeSwitch;

  @NonNull
  public final FrameLayout contentDialog;

  @NonNull
  public final LinearLayout contentItem;

  @NonNull
  public final LinearLayout contentShowTime;

  /**
   * Despite the content prefix, this is a TextView, not a container.
   */
  @NonNull
  public final TextView contentShowTimeOut;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView imgBarcode;

  /**
   * imgBarcode and imgBarcodeBlur are separate ImageViews, and this binding shows neither one nor
   * hides it.
   */
  @NonNull
  public final ImageView imgBarcodeBlur;

  @NonNull
  public final ImageView imgCodeSwitch;

  @NonNull
  public final ShapeImageView imgStamp;

  /**
   * This uses LetterSpacingTextView rather than a plain TextView, so code that holds it gets that
   * widget's own methods.
   */
  @NonNull
  public final LetterSpacingTextView textViewCode;

  @NonNull
  public final TextView textViewTimeLeft;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvName;

  /**
   * Callers must keep this parameter order. There are four TextViews, three ImageViews and three
   * LinearLayouts here, so a swap of two same-typed arguments compiles but binds the wrong view.
   */
  protected CustomDialogShowCodeStampBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNegative, LinearLayout contentCodeSwitch,
      FrameLayout contentDialog, LinearLayout contentItem, LinearLayout contentShowTime,
      TextView contentShowTimeOut, FlowLayout flowLayout, ImageView imgBarcode,
      ImageView imgBarcodeBlur, ImageView imgCodeSwitch, ShapeImageView imgStamp,
      LetterSpacingTextView textViewCode, TextView textViewTimeLeft, TextView tvMsg,
      TextView tvName) {
    // super runs before the final fields are assigned. It receives the binding component, the root
    // and the observed local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.contentCodeSwitch = contentCodeSwitch;
    this.contentDialog = contentDialog;
    this.contentItem = contentItem;
    this.contentShowTime = contentShowTime;
    this.contentShowTimeOut = contentShowTimeOut;
    this.flowLayout = flowLayout;
    this.imgBarcode = imgBarcode;
    this.imgBarcodeBlur = imgBarcodeBlur;
    this.imgCodeSwitch = imgCodeSwitch;
    this.imgStamp = imgStamp;
    this.textViewCode = textViewCode;
    this.textViewTimeLeft = textViewTimeLeft;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
  }
}
