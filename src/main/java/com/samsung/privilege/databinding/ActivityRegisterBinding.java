/*
 * Gives the registration screen typed references to its form views and to its included detail
 * toolbar. The form is made of name, email, mobile and address text fields, gender radio buttons,
 * a birth date row, lock icons beside several fields, terms, privacy and marketing checkboxes, an
 * interest list and an update button. The constructor stores each argument in the field of the
 * same name and then registers the toolbar binding as contained in this one, so that they bind
 * together.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtevan.flowlayout.FlowLayout;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUpdate;

  /**
   * The three checkboxes are CheckBox views; their checked state is read and set directly, because
   * the layout binds no expressions to them.
   */
  @NonNull
  public final CheckBox cbMarketOpt;

  @NonNull
  public final CheckBox cbPrivacy;

  @NonNull
  public final CheckBox cbTerm;

  /**
   * The four content containers and headerAddress are all LinearLayout, so they are told apart
   * only by which argument fills them.
   */
  @NonNull
  public final LinearLayout contentEmail;

  @NonNull
  public final LinearLayout contentEmailHeader;

  @NonNull
  public final LinearLayout contentInterest;

  @NonNull
  public final LinearLayout contentMobileNumber;

  /**
   * The five text fields share the EditText type, so their order in the constructor is the only
   * thing that keeps them apart.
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
  public final ImageView imageViewArrowBirthdate;

  /**
   * Each ImageView named with lock sits beside the field it refers to: birth date, email, first
   * name, gender, last name and mobile.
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
  public final ImageView imageViewLockMobile;

  /**
   * The group holding rbFemale and rbMale; the current choice is read from the group or from the
   * buttons.
   */
  @NonNull
  public final RadioGroup radioGroupGender;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  /**
   * A RecyclerView whose adapter and layout manager must be set by the screen, because nothing
   * here assigns them.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding for the included toolbar_detail layout, not a View.
   */
  @NonNull
  public final ToolbarDetailBinding toolbarMain;

  @NonNull
  public final TextView tvBirthDate;

  @NonNull
  public final TextView tvMarketOpt;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvTerm;

  /**
   * The 31 view and binding parameters are positional, and many share a type (five EditTexts,
   * seven ImageViews, four TextViews), so reordering them compiles but attaches views to the wrong
   * fields.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnUpdate,
      CheckBox cbMarketOpt,
      CheckBox cbPrivacy,
      CheckBox cbTerm,
      LinearLayout contentEmail,
      LinearLayout contentEmailHeader,
      LinearLayout contentInterest,
      LinearLayout contentMobileNumber,
      EditText edtAddress,
      EditText edtEmail,
      EditText edtFirstName,
      EditText edtLastName,
      EditText edtMobileNumber,
      FlowLayout flowLayout,
      LinearLayout headerAddress,
      ImageView imageViewArrowBirthdate,
      ImageView imageViewLockBirthdate,
      ImageView imageViewLockEmail,
      ImageView imageViewLockFirstName,
      ImageView imageViewLockGender,
      ImageView imageViewLockLastName,
      ImageView imageViewLockMobile,
      RadioGroup radioGroupGender,
      RadioButton rbFemale,
      RadioButton rbMale,
      RecyclerView recyclerView,
      ToolbarDetailBinding toolbarMain,
      TextView tvBirthDate,
      TextView tvMarketOpt,
      TextView tvPolicy,
      TextView tvTerm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.cbMarketOpt = cbMarketOpt;
    this.cbPrivacy = cbPrivacy;
    this.cbTerm = cbTerm;
    this.contentEmail = contentEmail;
    this.contentEmailHeader = contentEmailHeader;
    this.contentInterest = contentInterest;
    this.contentMobileNumber = contentMobileNumber;
    this.edtAddress = edtAddress;
    this.edtEmail = edtEmail;
    this.edtFirstName = edtFirstName;
    this.edtLastName = edtLastName;
    this.edtMobileNumber = edtMobileNumber;
    this.flowLayout = flowLayout;
    this.headerAddress = headerAddress;
    this.imageViewArrowBirthdate = imageViewArrowBirthdate;
    this.imageViewLockBirthdate = imageViewLockBirthdate;
    this.imageViewLockEmail = imageViewLockEmail;
    this.imageViewLockFirstName = imageViewLockFirstName;
    this.imageViewLockGender = imageViewLockGender;
    this.imageViewLockLastName = imageViewLockLastName;
    this.imageViewLockMobile = imageViewLockMobile;
    this.radioGroupGender = radioGroupGender;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.recyclerView = recyclerView;
    this.toolbarMain = toolbarMain;
    this.tvBirthDate = tvBirthDate;
    this.tvMarketOpt = tvMarketOpt;
    this.tvPolicy = tvPolicy;
    this.tvTerm = tvTerm;
    // Registers the toolbar binding with this one so that they bind together.
    setContainedBinding(this.toolbarMain);
  }
}
