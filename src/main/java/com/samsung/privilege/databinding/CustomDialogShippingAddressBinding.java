/*
 * Holds one public final reference for each view of a shipping-address dialog: four text inputs
 * with their hint labels, three spinners with hints, two arrow images, a checkbox, two buttons, a
 * progress view and the scroll and layout containers around them. Every field is assigned exactly
 * once in the constructor and never changes, so callers reach views straight off the binding
 * rather than finding them by id. The class is abstract. CustomDialogShippingAddressBindingImpl
 * resolves the views from the inflated layout and passes them up through the constructor in a
 * fixed order.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.pelleren.libs.widget.spinner.MaterialSpinner;
import com.rey.material.widget.ProgressView;

public abstract class CustomDialogShippingAddressBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout LayoutDefaultAddress;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final CheckBox cbTerm;

  @NonNull
  public final LinearLayout contentConfirm;

  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final NestedScrollView contentScroll;

  /**
   * The matching Impl binds no expressions, so the content of these four inputs is set and read
   * only through these references.
   */
  @NonNull
  public final EditText edtAddressRoad;

  @NonNull
  public final EditText edtFirstName;

  @NonNull
  public final EditText edtLastName;

  @NonNull
  public final EditText edtZipCode;

  @NonNull
  public final ImageView imageViewArrowDistrict;

  @NonNull
  public final ImageView imageViewArrowSubDistrict;

  @NonNull
  public final ProgressView progressPvCircularColors;

  @NonNull
  public final Space spacer;

  /**
   * The three spinners share one type. Each one sits next to its own hint TextView, and the
   * district and sub-district spinners also have an arrow ImageView.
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
  public final TextView textViewHintFirstName;

  @NonNull
  public final TextView textViewHintLastName;

  @NonNull
  public final TextView textViewHintProvince;

  @NonNull
  public final TextView textViewHintSubDistrict;

  @NonNull
  public final TextView textViewHintZipcode;

  /**
   * Callers must pass arguments in exactly this order. Many parameters share a type (four
   * EditTexts, three MaterialSpinners, three LinearLayouts and eight TextViews), so swapping two
   * of them still compiles but wires the wrong view to a field.
   */
  protected CustomDialogShippingAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout LayoutDefaultAddress, Button btnNegative,
      Button btnPositive, CheckBox cbTerm, LinearLayout contentConfirm, LinearLayout contentRoot,
      NestedScrollView contentScroll, EditText edtAddressRoad, EditText edtFirstName,
      EditText edtLastName, EditText edtZipCode, ImageView imageViewArrowDistrict,
      ImageView imageViewArrowSubDistrict, ProgressView progressPvCircularColors, Space spacer,
      MaterialSpinner spnDistrict, MaterialSpinner spnProvince, MaterialSpinner spnSubDistrict,
      TextView textViewHeader, TextView textViewHintAddress, TextView textViewHintDistrict,
      TextView textViewHintFirstName, TextView textViewHintLastName, TextView textViewHintProvince,
      TextView textViewHintSubDistrict, TextView textViewHintZipcode) {
    // super must run first. It receives the binding component, the root and the observed local
    // field count, and the Impl passes 0 for that count.
    super(_bindingComponent, _root, _localFieldCount);
    this.LayoutDefaultAddress = LayoutDefaultAddress;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.cbTerm = cbTerm;
    this.contentConfirm = contentConfirm;
    this.contentRoot = contentRoot;
    this.contentScroll = contentScroll;
    this.edtAddressRoad = edtAddressRoad;
    this.edtFirstName = edtFirstName;
    this.edtLastName = edtLastName;
    this.edtZipCode = edtZipCode;
    this.imageViewArrowDistrict = imageViewArrowDistrict;
    this.imageViewArrowSubDistrict = imageViewArrowSubDistrict;
    this.progressPvCircularColors = progressPvCircularColors;
    this.spacer = spacer;
    this.spnDistrict = spnDistrict;
    this.spnProvince = spnProvince;
    this.spnSubDistrict = spnSubDistrict;
    this.textViewHeader = textViewHeader;
    this.textViewHintAddress = textViewHintAddress;
    this.textViewHintDistrict = textViewHintDistrict;
    this.textViewHintFirstName = textViewHintFirstName;
    this.textViewHintLastName = textViewHintLastName;
    this.textViewHintProvince = textViewHintProvince;
    this.textViewHintSubDistrict = textViewHintSubDistrict;
    this.textViewHintZipcode = textViewHintZipcode;
  }
}
