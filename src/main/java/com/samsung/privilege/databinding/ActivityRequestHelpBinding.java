/*
 * Exposes the help request screen's code container, its code text view and its included detail
 * toolbar. The constructor stores the three references and then registers the toolbar binding as
 * contained in this one, so that they bind together.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRequestHelpBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentCode;

  @NonNull
  public final ToolbarDetailBinding layoutToolbar;

  @NonNull
  public final TextView tvCode;

  /**
   * The arguments are positional: the container, then the toolbar binding, then the text view; an
   * implementation must pass them in this order.
   */
  protected ActivityRequestHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentCode,
      ToolbarDetailBinding layoutToolbar,
      TextView tvCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentCode = contentCode;
    this.layoutToolbar = layoutToolbar;
    this.tvCode = tvCode;
    setContainedBinding(this.layoutToolbar);
  }
}
