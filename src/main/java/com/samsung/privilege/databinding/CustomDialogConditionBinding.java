/*
 * Declares seven views of a dialog layout as public final fields: two Buttons, a NestedScrollView,
 * two TextViews and two plain Views. A subclass sets them once through the protected constructor.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class CustomDialogConditionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final TextView tvAgencyName;

  @NonNull
  public final TextView tvCondition;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewShadow;

  protected CustomDialogConditionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNegative,
      Button btnPositive,
      NestedScrollView contentScroll,
      TextView tvAgencyName,
      TextView tvCondition,
      View viewLine,
      View viewShadow) {
    // The base class takes the observed-field count before the seven views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.contentScroll = contentScroll;
    this.tvAgencyName = tvAgencyName;
    this.tvCondition = tvCondition;
    this.viewLine = viewLine;
    this.viewShadow = viewShadow;
  }
}
