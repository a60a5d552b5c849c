/*
 * Gives typed, final access to the nine views of one layout, mixing platform widgets with the
 * custom PinView and UnderlineTextView. A subclass finds the views and passes them to the
 * constructor, which hands the binding component, root and observed-field count to ViewDataBinding
 * before storing each view.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelleren.libs.widget.text.UnderlineTextView;
import com.samsung.privilege.control.PinView;

public abstract class CustomDialogOtpBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final PinView pinViewOtp;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView textViewHeader;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvRef;

  @NonNull
  public final UnderlineTextView tvResendOtp;

  @NonNull
  public final TextView tvTimeCount;

  /**
   * Views must be passed in field-declaration order. Four of them are TextView, so swapping two of
   * those still compiles but attaches the wrong view to a field.
   */
  protected CustomDialogOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNegative,
      Button btnPositive,
      PinView pinViewOtp,
      Space spacer,
      TextView textViewHeader,
      TextView tvMobile,
      TextView tvRef,
      UnderlineTextView tvResendOtp,
      TextView tvTimeCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.pinViewOtp = pinViewOtp;
    this.spacer = spacer;
    this.textViewHeader = textViewHeader;
    this.tvMobile = tvMobile;
    this.tvRef = tvRef;
    this.tvResendOtp = tvResendOtp;
    this.tvTimeCount = tvTimeCount;
  }
}
