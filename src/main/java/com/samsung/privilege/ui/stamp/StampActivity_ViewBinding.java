/*
 * Wires three views of a StampActivity layout to its click handlers and later removes that wiring.
 * The constructor finds each required view by id and keeps it in a field. It then attaches a
 * debouncing listener that forwards to onClick or onClickLocation. unbind clears the listeners and
 * drops all references, and works only once per instance.
 */
package com.samsung.privilege.ui.stamp;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.privilege.R;

public class StampActivity_ViewBinding implements Unbinder {
  private StampActivity target;

  private View contentGetStampView;

  private View layoutViewAllView;

  private View contentBranchView;

  @UiThread
  public StampActivity_ViewBinding(final StampActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the handler in the error raised when this id is not found under
    // source.
    view = Utils.findRequiredView(source, R.id.content_get_stamp, "method 'onClick'");
    contentGetStampView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both content_get_stamp and layout_view_all call the same onClick, so that method has to tell
    // them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.layout_view_all, "method 'onClick'");
    layoutViewAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.content_branch, "method 'onClickLocation'");
    contentBranchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLocation(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StampActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    contentGetStampView.setOnClickListener(null);
    contentGetStampView = null;
    layoutViewAllView.setOnClickListener(null);
    layoutViewAllView = null;
    contentBranchView.setOnClickListener(null);
    contentBranchView = null;
  }
}
