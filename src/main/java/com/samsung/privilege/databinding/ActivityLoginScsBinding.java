/*
 * Abstract binding for a sign-in form that exposes username and password fields, an update button
 * and the included toolbar, whose binding is linked as a child. A subclass finds these views and
 * passes them to the constructor, which only stores them.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginScsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtUsername;

  @NonNull
  public final ToolbarDetailBinding toolbarMain;

  protected ActivityLoginScsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnUpdate,
      EditText edtPassword,
      EditText edtUsername,
      ToolbarDetailBinding toolbarMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.edtPassword = edtPassword;
    this.edtUsername = edtUsername;
    this.toolbarMain = toolbarMain;
    // From here on, the toolbar binding's rebind requests pass through this parent binding.
    setContainedBinding(this.toolbarMain);
  }
}
