/*
 * Holds the layout's single scanner view as a public final field, set by the subclass constructor.
 * There is no included toolbar here, so no contained binding is registered.
 */
package com.samsung.privilege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.samsung.privilege.control.scancode.ZXingScannerViewCustom;

public abstract class ActivityScancodeV1Binding extends ViewDataBinding {
  @NonNull
  public final ZXingScannerViewCustom zsvScanTopup;

  protected ActivityScancodeV1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ZXingScannerViewCustom zsvScanTopup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.zsvScanTopup = zsvScanTopup;
  }
}
