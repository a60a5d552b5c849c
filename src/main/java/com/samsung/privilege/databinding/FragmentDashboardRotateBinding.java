/*
 * Exposes a rotating dashboard section's container and its LoopViewPager as public final fields.
 * The constructor stores both views, which its subclass finds in the inflated layout.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.samsung.privilege.control.LoopViewPager;

public abstract class FragmentDashboardRotateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentRotate;

  @NonNull
  public final LoopViewPager viewPager;

  protected FragmentDashboardRotateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentRotate,
      LoopViewPager viewPager) {
    // The local field count, 0 from the subclass, tells the parent how many observable fields to
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRotate = contentRotate;
    this.viewPager = viewPager;
  }
}
