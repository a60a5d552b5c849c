/*
 * Holds the views of a dialog for entering a mobile number and sending an OTP: close and send
 * buttons, the number field, a progress view, a header and an error text. Each view is a final
 * field, set once through the constructor.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.rey.material.widget.ProgressView;

public abstract class CustomDialogStampPhoneOtpBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnSendOtp;

  @NonNull
  public final EditText edtMobileNumber;

  @NonNull
  public final ProgressView pvCircle;

  @NonNull
  public final TextView textViewHeader;

  /**
   * These fields are marked NonNull, but the constructor itself does not check them.
   */
  @NonNull
  public final TextView tvError;

  /**
   * The first three arguments go to ViewDataBinding. Each view argument is stored unchanged in the
   * field of the same name.
   */
  protected CustomDialogStampPhoneOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClose,
      Button btnSendOtp,
      EditText edtMobileNumber,
      ProgressView pvCircle,
      TextView textViewHeader,
      TextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnSendOtp = btnSendOtp;
    this.edtMobileNumber = edtMobileNumber;
    this.pvCircle = pvCircle;
    this.textViewHeader = textViewHeader;
    this.tvError = tvError;
  }
}
