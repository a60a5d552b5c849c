/*
 * Exposes the top-up scan screen's info container, scanner view and included toolbar binding as
 * final fields, each assigned once in the constructor.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.samsung.privilege.control.scancode.ZXingScannerViewCustom;

public abstract class ActivityScanBarcodeTopupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentInfo;

  @NonNull
  public final ZXingScannerViewCustom qrDecoderView;

  @NonNull
  public final ToolbarDetailBinding toolbarHeader;

  protected ActivityScanBarcodeTopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentInfo,
      ZXingScannerViewCustom qrDecoderView,
      ToolbarDetailBinding toolbarHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentInfo = contentInfo;
    this.qrDecoderView = qrDecoderView;
    this.toolbarHeader = toolbarHeader;
    // Links the toolbar binding to this one as its contained child; only the toolbar is a binding,
    // and the other two fields are plain views.
    setContainedBinding(this.toolbarHeader);
  }
}
