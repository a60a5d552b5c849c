/*
 * Holds the scan screen's scanner view and its included toolbar binding as public fields, set once
 * by the subclass constructor from the mapped view slots.
 */
package com.samsung.privilege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.samsung.privilege.control.scancode.ZXingScannerViewCustom;

public abstract class ActivityScanBarcodeBinding extends ViewDataBinding {
  @NonNull
  public final ZXingScannerViewCustom qrDecoderView;

  @NonNull
  public final ToolbarDetailBinding toolbarHeader;

  protected ActivityScanBarcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ZXingScannerViewCustom qrDecoderView,
      ToolbarDetailBinding toolbarHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qrDecoderView = qrDecoderView;
    this.toolbarHeader = toolbarHeader;
    // Registers the toolbar binding as a child of this binding so the two are linked.
    setContainedBinding(this.toolbarHeader);
  }
}
