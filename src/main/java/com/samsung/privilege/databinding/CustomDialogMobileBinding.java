/*
 * Declares four views of a dialog layout (two Buttons, an EditText and a TextView) as public final
 * fields, which a subclass sets once through the protected constructor.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CustomDialogMobileBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final EditText edtMobileNumber;

  @NonNull
  public final TextView textViewHeader;

  protected CustomDialogMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNegative,
      Button btnPositive,
      EditText edtMobileNumber,
      TextView textViewHeader) {
    // The base class is given the observed-field count. The four assignments follow and cannot be
    // repeated, because the fields are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.edtMobileNumber = edtMobileNumber;
    this.textViewHeader = textViewHeader;
  }
}
