/*
 * Holds typed references to the web view screen: a toolbar container and its included toolbar
 * binding, a WebView, a FlowLayout, a code area with its TextView, and two LinearLayout
 * containers, two Switches and two TextViews for the agree and notification controls. The
 * constructor stores the twelve references in final fields. It then registers the included toolbar
 * binding as contained by this one.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evtevan.flowlayout.FlowLayout;

public abstract class ActivityWebViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containAgreeButton;

  @NonNull
  public final LinearLayout containNotificationButton;

  @NonNull
  public final LinearLayout contentCode;

  @NonNull
  public final LinearLayout contentToolbar;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final Switch swAgree;

  @NonNull
  public final Switch switchNotification;

  @NonNull
  public final TextView textViewAgreeText;

  @NonNull
  public final TextView textViewNotification;

  /**
   * This is a nested binding, not a view; the toolbar's own views are reached through it.
   */
  @NonNull
  public final ToolbarDetailBinding toolbarMain;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final WebView webView;

  protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containAgreeButton,
      LinearLayout containNotificationButton,
      LinearLayout contentCode,
      LinearLayout contentToolbar,
      FlowLayout flowLayout,
      Switch swAgree,
      Switch switchNotification,
      TextView textViewAgreeText,
      TextView textViewNotification,
      ToolbarDetailBinding toolbarMain,
      TextView tvCode,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containAgreeButton = containAgreeButton;
    this.containNotificationButton = containNotificationButton;
    this.contentCode = contentCode;
    this.contentToolbar = contentToolbar;
    this.flowLayout = flowLayout;
    this.swAgree = swAgree;
    this.switchNotification = switchNotification;
    this.textViewAgreeText = textViewAgreeText;
    this.textViewNotification = textViewNotification;
    this.toolbarMain = toolbarMain;
    this.tvCode = tvCode;
    this.webView = webView;
    // This must run after toolbarMain is assigned, because it passes the field's current value;
    // called earlier, it would pass null.
    setContainedBinding(this.toolbarMain);
  }
}
