/*
 * Declares the nine views of a dialog layout as public final fields: two Buttons, two EditTexts
 * and five TextViews. A subclass supplies them once through the protected constructor in parameter
 * order. Since several parameters share a type, a swapped argument would still compile, and the
 * fields cannot be reassigned afterwards.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CustomDialogChangeMobileNumberBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final EditText edtNewMobileNumber;

  @NonNull
  public final EditText edtOtp;

  @NonNull
  public final TextView textViewHeader;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvRef;

  @NonNull
  public final TextView tvRequestOtp;

  @NonNull
  public final TextView tvTimeCount;

  protected CustomDialogChangeMobileNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNegative,
      Button btnPositive,
      EditText edtNewMobileNumber,
      EditText edtOtp,
      TextView textViewHeader,
      TextView tvMobile,
      TextView tvRef,
      TextView tvRequestOtp,
      TextView tvTimeCount) {
    // The base class is set up with the observed-field count first, as Java requires, and the nine
    // assignments follow.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.edtNewMobileNumber = edtNewMobileNumber;
    this.edtOtp = edtOtp;
    this.textViewHeader = textViewHeader;
    this.tvMobile = tvMobile;
    this.tvRef = tvRef;
    this.tvRequestOtp = tvRequestOtp;
    this.tvTimeCount = tvTimeCount;
  }
}
