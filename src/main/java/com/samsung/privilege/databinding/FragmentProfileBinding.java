/*
 * Holds the 39 views of a form-style layout as final public fields: buttons, containers, text
 * inputs, lock icons, a gender radio group, a list, a scroll view, a switch and text labels.
 * Callers read and change these widgets directly, because the binding carries no variables to feed
 * them. The subclass fills every field through one constructor whose parameter order must match
 * its slot casts exactly. Changing a field therefore means editing this parameter list and the
 * subclass's id table together.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtevan.flowlayout.FlowLayout;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  /**
   * No listener is attached in this class, so the buttons and other inputs are exposed only as
   * references for callers to wire up.
   */
  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final LinearLayout contentBeacon;

  @NonNull
  public final LinearLayout contentEmail;

  @NonNull
  public final LinearLayout contentEmailHeader;

  @NonNull
  public final LinearLayout contentHeaderInterest;

  @NonNull
  public final LinearLayout contentInterest;

  @NonNull
  public final LinearLayout contentName;

  /**
   * The five EditText fields keep their text only in the widget itself. Nothing here mirrors it,
   * so reading input means calling getText on them.
   */
  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtFirstName;

  @NonNull
  public final EditText edtLastName;

  @NonNull
  public final EditText edtMobileNumber;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final LinearLayout headerAddress;

  @NonNull
  public final LinearLayout headerAddressShipping;

  @NonNull
  public final ImageView imageViewArrowBirthdate;

  @NonNull
  public final ImageView imageViewInterestCategory;

  /**
   * The lock icons for birthdate, email, first name, gender and last name are plain ImageView
   * references. Any image or visibility change is left to callers.
   */
  @NonNull
  public final ImageView imageViewLockBirthdate;

  @NonNull
  public final ImageView imageViewLockEmail;

  @NonNull
  public final ImageView imageViewLockFirstName;

  @NonNull
  public final ImageView imageViewLockGender;

  @NonNull
  public final ImageView imageViewLockLastName;

  @NonNull
  public final ImageView imgCapture;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final RadioGroup radioGroupGender;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * An ObservableScrollView from the android-observablescrollview library, so callers can listen
   * for scroll events through that library's callbacks.
   */
  @NonNull
  public final ObservableScrollView scroll;

  /**
   * A framework Switch whose checked state is bound to no variable, so toggling it changes nothing
   * inside this binding.
   */
  @NonNull
  public final Switch switchNotification;

  @NonNull
  public final TextView textViewAddressShipping;

  @NonNull
  public final TextView tvBirthDate;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvMarketOpt;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvTerm;

  /**
   * Parameters follow the alphabetical order of the field names, and the subclass matches that
   * order by slot number. Swapping two arguments of the same type would compile but bind the wrong
   * views.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDelete,
      Button btnUpdate,
      LinearLayout contentBeacon,
      LinearLayout contentEmail,
      LinearLayout contentEmailHeader,
      LinearLayout contentHeaderInterest,
      LinearLayout contentInterest,
      LinearLayout contentName,
      EditText edtAddress,
      EditText edtEmail,
      EditText edtFirstName,
      EditText edtLastName,
      EditText edtMobileNumber,
      FlowLayout flowLayout,
      LinearLayout headerAddress,
      LinearLayout headerAddressShipping,
      ImageView imageViewArrowBirthdate,
      ImageView imageViewInterestCategory,
      ImageView imageViewLockBirthdate,
      ImageView imageViewLockEmail,
      ImageView imageViewLockFirstName,
      ImageView imageViewLockGender,
      ImageView imageViewLockLastName,
      ImageView imgCapture,
      ImageView imgProfile,
      RadioGroup radioGroupGender,
      RadioButton rbFemale,
      RadioButton rbMale,
      RecyclerView recyclerView,
      ObservableScrollView scroll,
      Switch switchNotification,
      TextView textViewAddressShipping,
      TextView tvBirthDate,
      TextView tvDeviceModel,
      TextView tvFullName,
      TextView tvMarketOpt,
      TextView tvPoint,
      TextView tvPolicy,
      TextView tvTerm) {
    // _localFieldCount reaches ViewDataBinding unchanged; the subclass passes 0, so no observables
    // are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnUpdate = btnUpdate;
    this.contentBeacon = contentBeacon;
    this.contentEmail = contentEmail;
    this.contentEmailHeader = contentEmailHeader;
    this.contentHeaderInterest = contentHeaderInterest;
    this.contentInterest = contentInterest;
    this.contentName = contentName;
    this.edtAddress = edtAddress;
    this.edtEmail = edtEmail;
    this.edtFirstName = edtFirstName;
    this.edtLastName = edtLastName;
    this.edtMobileNumber = edtMobileNumber;
    this.flowLayout = flowLayout;
    this.headerAddress = headerAddress;
    this.headerAddressShipping = headerAddressShipping;
    this.imageViewArrowBirthdate = imageViewArrowBirthdate;
    this.imageViewInterestCategory = imageViewInterestCategory;
    this.imageViewLockBirthdate = imageViewLockBirthdate;
    this.imageViewLockEmail = imageViewLockEmail;
    this.imageViewLockFirstName = imageViewLockFirstName;
    this.imageViewLockGender = imageViewLockGender;
    this.imageViewLockLastName = imageViewLockLastName;
    this.imgCapture = imgCapture;
    this.imgProfile = imgProfile;
    this.radioGroupGender = radioGroupGender;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.recyclerView = recyclerView;
    this.scroll = scroll;
    this.switchNotification = switchNotification;
    this.textViewAddressShipping = textViewAddressShipping;
    this.tvBirthDate = tvBirthDate;
    this.tvDeviceModel = tvDeviceModel;
    this.tvFullName = tvFullName;
    this.tvMarketOpt = tvMarketOpt;
    this.tvPoint = tvPoint;
    this.tvPolicy = tvPolicy;
    this.tvTerm = tvTerm;
  }
}
