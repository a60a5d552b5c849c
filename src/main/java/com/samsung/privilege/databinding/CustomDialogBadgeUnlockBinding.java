/*
 * Declares the four views of a dialog layout (a Button, an ImageView and two TextViews) as public
 * final fields, which a subclass fills once through the protected constructor.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CustomDialogBadgeUnlockBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPositive;

  @NonNull
  public final ImageView imgBadge;

  @NonNull
  public final TextView tvBadgeName;

  @NonNull
  public final TextView tvDescription;

  protected CustomDialogBadgeUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPositive,
      ImageView imgBadge,
      TextView tvBadgeName,
      TextView tvDescription) {
    // The base class receives the count of observed fields, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPositive = btnPositive;
    this.imgBadge = imgBadge;
    this.tvBadgeName = tvBadgeName;
    this.tvDescription = tvDescription;
  }
}
