/*
 * Holds an ImageView and a TextView from one layout as final fields, assigned after
 * ViewDataBinding receives the binding component, root and observed-field count. Because the two
 * differ in type, swapping the constructor's arguments would not compile.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CustomNavigationMainItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bottomNavigationItemIcon;

  @NonNull
  public final TextView bottomNavigationItemTitle;

  protected CustomNavigationMainItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bottomNavigationItemIcon,
      TextView bottomNavigationItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigationItemIcon = bottomNavigationItemIcon;
    this.bottomNavigationItemTitle = bottomNavigationItemTitle;
  }
}
