/*
 * Holds typed references to an address entry dialog. It has three MaterialSpinner pickers for
 * province, district and sub-district, and EditText fields for the road and zip code. It also has
 * a hint TextView for each of these, a header TextView, a circular ProgressView, a
 * NestedScrollView, a contentConfirm LinearLayout, a Space, and positive and negative buttons. The
 * constructor stores all seventeen views in final fields; it reads no data and sets no listeners.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.pelleren.libs.widget.spinner.MaterialSpinner;
import com.rey.material.widget.ProgressView;

public abstract class CustomDialogAddressBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final LinearLayout contentConfirm;

  /**
   * Declared as the androidx NestedScrollView, so subclasses must pass that type.
   */
  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final EditText edtAddressRoad;

  @NonNull
  public final EditText edtZipCode;

  /**
   * The ProgressView comes from com.rey.material, not from android.widget.
   */
  @NonNull
  public final ProgressView progressPvCircularColors;

  @NonNull
  public final Space spacer;

  /**
   * MaterialSpinner here is the com.pelleren.libs type, not an android.widget class.
   */
  @NonNull
  public final MaterialSpinner spnDistrict;

  @NonNull
  public final MaterialSpinner spnProvince;

  @NonNull
  public final MaterialSpinner spnSubDistrict;

  @NonNull
  public final TextView textViewHeader;

  @NonNull
  public final TextView textViewHintAddress;

  @NonNull
  public final TextView textViewHintDistrict;

  @NonNull
  public final TextView textViewHintProvince;

  @NonNull
  public final TextView textViewHintSubDistrict;

  @NonNull
  public final TextView textViewHintZipcode;

  /**
   * Parameters arrive in alphabetical field order. If a subclass passes two views of the same type
   * in swapped positions, such as the two EditTexts, the code still compiles but the wrong views
   * are wired.
   */
  protected CustomDialogAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNegative,
      Button btnPositive,
      LinearLayout contentConfirm,
      NestedScrollView contentScroll,
      EditText edtAddressRoad,
      EditText edtZipCode,
      ProgressView progressPvCircularColors,
      Space spacer,
      MaterialSpinner spnDistrict,
      MaterialSpinner spnProvince,
      MaterialSpinner spnSubDistrict,
      TextView textViewHeader,
      TextView textViewHintAddress,
      TextView textViewHintDistrict,
      TextView textViewHintProvince,
      TextView textViewHintSubDistrict,
      TextView textViewHintZipcode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.contentConfirm = contentConfirm;
    this.contentScroll = contentScroll;
    this.edtAddressRoad = edtAddressRoad;
    this.edtZipCode = edtZipCode;
    this.progressPvCircularColors = progressPvCircularColors;
    this.spacer = spacer;
    this.spnDistrict = spnDistrict;
    this.spnProvince = spnProvince;
    this.spnSubDistrict = spnSubDistrict;
    this.textViewHeader = textViewHeader;
    this.textViewHintAddress = textViewHintAddress;
    this.textViewHintDistrict = textViewHintDistrict;
    this.textViewHintProvince = textViewHintProvince;
    this.textViewHintSubDistrict = textViewHintSubDistrict;
    this.textViewHintZipcode = textViewHintZipcode;
  }
}
