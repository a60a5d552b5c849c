/*
 * Wires CardListFragment's click handlers to views found in source. The pay button calls
 * onClickButtonPay, and the info, promotion and history text views all call
 * onClickButtonSelectMenu, which receives the clicked view to tell them apart. The views are kept
 * in fields only so unbind can detach their listeners; unbind must be called exactly once.
 */
package com.samsung.privilege.ui.card_list.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.privilege.R;

public class CardListFragment_ViewBinding implements Unbinder {
  private CardListFragment target;

  private View view7f090097;

  private View view7f0903b0;

  private View view7f0903b1;

  private View view7f0903bc;

  @UiThread
  public CardListFragment_ViewBinding(final CardListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source; the description string names the
    // bound method in that error.
    view = Utils.findRequiredView(source, R.id.btn_pay_now, "method 'onClickButtonPay'");
    view7f090097 = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself on the main
    // thread, so a fast double tap fires the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickButtonPay(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_info, "method 'onClickButtonSelectMenu'");
    view7f0903b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickButtonSelectMenu(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_promotion, "method 'onClickButtonSelectMenu'");
    view7f0903bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickButtonSelectMenu(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_history, "method 'onClickButtonSelectMenu'");
    view7f0903b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickButtonSelectMenu(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared first, which makes a second unbind call fail here instead of touching the
    // already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous class's reference to target, so the views no
    // longer keep the fragment reachable.
    view7f090097.setOnClickListener(null);
    view7f090097 = null;
    view7f0903b1.setOnClickListener(null);
    view7f0903b1 = null;
    view7f0903bc.setOnClickListener(null);
    view7f0903bc = null;
    view7f0903b0.setOnClickListener(null);
    view7f0903b0 = null;
  }
}
