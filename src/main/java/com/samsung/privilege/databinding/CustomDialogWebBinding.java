/*
 * Keeps final references to a Button and a WebView from one layout, stored after ViewDataBinding
 * receives the binding component, root and observed-field count.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CustomDialogWebBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPositive;

  @NonNull
  public final WebView webView;

  protected CustomDialogWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPositive,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPositive = btnPositive;
    this.webView = webView;
  }
}
