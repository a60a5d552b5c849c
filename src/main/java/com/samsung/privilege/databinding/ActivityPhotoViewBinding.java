/*
 * Holds the three views of a pager layout: a background view, a PullBackLayout and a
 * HackyViewPager. A subclass resolves them from the inflated layout and passes them to the
 * constructor, which only stores them; there is no included binding to register.
 */
package com.samsung.privilege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.samsung.privilege.control.HackyViewPager;

import ooo.oxo.library.widget.PullBackLayout;

public abstract class ActivityPhotoViewBinding extends ViewDataBinding {
  @NonNull
  public final View bgPager;

  @NonNull
  public final PullBackLayout puller;

  @NonNull
  public final HackyViewPager viewPager;

  protected ActivityPhotoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgPager, PullBackLayout puller, HackyViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgPager = bgPager;
    this.puller = puller;
    this.viewPager = viewPager;
  }
}
