/*
 * Links the fragment's post button to onclickSubmit. The constructor finds the button in the given
 * view and sets a debounced click listener that calls the fragment. unbind removes that listener
 * and drops both references. A second call to unbind throws an IllegalStateException.
 */
package com.samsung.privilege.ui.reply.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.privilege.R;

public class ReplyFragment_ViewBinding implements Unbinder {
  private ReplyFragment target;

  private View view7f090075;

  @UiThread
  public ReplyFragment_ViewBinding(final ReplyFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnPost, "method 'onclickSubmit'");
    view7f090075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090075.setOnClickListener(null);
    view7f090075 = null;
  }
}
