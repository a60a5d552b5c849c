/*
 * Keeps final references to five views of one layout, among them two plain View instances and an
 * ObservableWebView. The constructor passes the binding component, root and observed-field count
 * up to ViewDataBinding before storing them.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.samsung.privilege.control.webview.ObservableWebView;

public abstract class CustomDialogTermAndConditionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPositive;

  @NonNull
  public final TextView textViewHeader;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewShadow;

  @NonNull
  public final ObservableWebView webViewTerms;

  /**
   * viewLine and viewShadow are both plain View, so passing them in swapped order would go
   * unnoticed by the compiler.
   */
  protected CustomDialogTermAndConditionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPositive,
      TextView textViewHeader,
      View viewLine,
      View viewShadow,
      ObservableWebView webViewTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPositive = btnPositive;
    this.textViewHeader = textViewHeader;
    this.viewLine = viewLine;
    this.viewShadow = viewShadow;
    this.webViewTerms = webViewTerms;
  }
}
