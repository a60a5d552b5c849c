/*
 * Declares six views of a dialog layout as public final fields: a Button, a LinearLayout, an
 * ImageView, a LetterSpacingTextView and two TextViews. A subclass fills them once through the
 * protected constructor, and its arguments must follow the parameter order, because several
 * parameters share a type and would not be caught if swapped.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelleren.libs.widget.text.LetterSpacingTextView;

public abstract class CustomDialogCashCardBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPositive;

  @NonNull
  public final LinearLayout contentShowCode;

  @NonNull
  public final ImageView imgBarcode;

  @NonNull
  public final LetterSpacingTextView textViewCode;

  @NonNull
  public final TextView textViewTimeLeft;

  @NonNull
  public final TextView textViewTimeLeftHeader;

  protected CustomDialogCashCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPositive,
      LinearLayout contentShowCode,
      ImageView imgBarcode,
      LetterSpacingTextView textViewCode,
      TextView textViewTimeLeft,
      TextView textViewTimeLeftHeader) {
    // The base class gets the observed-field count first, as Java requires. Each field below is
    // assigned only here, so the views cannot be replaced later.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPositive = btnPositive;
    this.contentShowCode = contentShowCode;
    this.imgBarcode = imgBarcode;
    this.textViewCode = textViewCode;
    this.textViewTimeLeft = textViewTimeLeft;
    this.textViewTimeLeftHeader = textViewTimeLeftHeader;
  }
}
