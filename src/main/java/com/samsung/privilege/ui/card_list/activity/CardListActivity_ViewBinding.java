/*
 * Butter Knife binding for CardListActivity. The constructor finds the refresh and change-mobile
 * views and gives them debounced click listeners that call onClickRefresh and onClickChangeMobile.
 * It keeps both views so unbind() can detach the listeners and release the target.
 */
package com.samsung.privilege.ui.card_list.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.privilege.R;

public class CardListActivity_ViewBinding implements Unbinder {
  private CardListActivity target;

  private View viewImgRefresh;

  private View viewImgChangeMobileNumber;

  @UiThread
  public CardListActivity_ViewBinding(final CardListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the string names the bound
    // method for that error.
    view = Utils.findRequiredView(source, R.id.img_refresh, "method 'onClickRefresh'");
    viewImgRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickRefresh(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_change_mobile_number, "method 'onClickChangeMobile'");
    viewImgChangeMobileNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickChangeMobile(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target serves as the bound flag: null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewImgRefresh.setOnClickListener(null);
    viewImgRefresh = null;
    viewImgChangeMobileNumber.setOnClickListener(null);
    viewImgChangeMobileNumber = null;
  }
}
