/*
 * Connects five views of a RegisterActivity layout to its single onClick(View) method. The
 * constructor looks up each view by id in the source view, keeps it in a field and attaches a
 * debouncing listener that passes the clicked view to target.onClick, so the activity tells the
 * buttons apart by the view it receives. unbind() reverses this and may run only once per binding.
 * After it runs, the object holds no reference to the activity or its views.
 */
package com.samsung.privilege.ui.register.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.privilege.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;
  private View view7f0900a7;
  private View view7f0903f9;
  private View view7f090168;
  private View view7f0903a2;
  private View view7f0900a3;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;
    View view;
    // findRequiredView throws instead of returning null when the id is not in the source
    // hierarchy, so every one of these five views must exist in the layout; the string names the
    // bound method for that error message.
    view = Utils.findRequiredView(source, R.id.btn_update, "method 'onClick'");
    view7f0900a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birth_date, "method 'onClick'");
    view7f0903f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_address, "method 'onClick'");
    view7f090168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_edit_address, "method 'onClick'");
    view7f0903a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_skip, "method 'onClick'");
    view7f0900a3 = view;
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
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first is what makes a second unbind() fail the check above rather than touch
    // views that are already null.
    target = null;

    view7f0900a7.setOnClickListener(null);
    view7f0900a7 = null;
    view7f0903f9.setOnClickListener(null);
    view7f0903f9 = null;
    view7f090168.setOnClickListener(null);
    view7f090168 = null;
    view7f0903a2.setOnClickListener(null);
    view7f0903a2 = null;
    view7f0900a3.setOnClickListener(null);
    view7f0900a3 = null;
  }
}
