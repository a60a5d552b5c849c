/*
 * Wires ten clickable views of a ProfileFragment layout to its onClick. The constructor looks up
 * each view by id in source, keeps a reference to it, and attaches a debouncing listener that
 * forwards the clicked view. onClick must therefore tell the views apart by id. unbind undoes all
 * of this once: it drops the target, detaches every listener and clears every view reference.
 */
package com.samsung.privilege.ui.profile.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.privilege.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private ProfileFragment target;

  /**
   * Each view field is kept only so that unbind can remove that view's listener later.
   */
  private View btnUpdate;

  private View tvBirthDate;

  private View imgCapture;

  private View imgProfile;

  private View edtAddress;

  private View textViewEditAddress;

  private View textViewAddressShipping;

  private View textViewEditShippingAddress;

  private View tvPointStatement;

  private View contentHeaderInterest;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, so every id used below must
    // exist in the fragment's layout.
    view = Utils.findRequiredView(source, R.id.btn_update, "method 'onClick'");
    btnUpdate = view;
    // DebouncingOnClickListener ignores rapid repeat clicks until the main thread resets it, so a
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through, which lets one onClick handler serve all ten views.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birth_date, "method 'onClick'");
    tvBirthDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_capture, "method 'onClick'");
    imgCapture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_profile, "method 'onClick'");
    imgProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_address, "method 'onClick'");
    edtAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_edit_address, "method 'onClick'");
    textViewEditAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_address_shipping, "method 'onClick'");
    textViewAddressShipping = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_edit_shipping_address, "method 'onClick'");
    textViewEditShippingAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_point_statement, "method 'onClick'");
    tvPointStatement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.content_header_interest, "method 'onClick'");
    contentHeaderInterest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the anonymous classes' hold on target, so after unbinding the
    // views can no longer reach the fragment.
    btnUpdate.setOnClickListener(null);
    btnUpdate = null;
    tvBirthDate.setOnClickListener(null);
    tvBirthDate = null;
    imgCapture.setOnClickListener(null);
    imgCapture = null;
    imgProfile.setOnClickListener(null);
    imgProfile = null;
    edtAddress.setOnClickListener(null);
    edtAddress = null;
    textViewEditAddress.setOnClickListener(null);
    textViewEditAddress = null;
    textViewAddressShipping.setOnClickListener(null);
    textViewAddressShipping = null;
    textViewEditShippingAddress.setOnClickListener(null);
    textViewEditShippingAddress = null;
    tvPointStatement.setOnClickListener(null);
    tvPointStatement = null;
    contentHeaderInterest.setOnClickListener(null);
    contentHeaderInterest = null;
  }
}
