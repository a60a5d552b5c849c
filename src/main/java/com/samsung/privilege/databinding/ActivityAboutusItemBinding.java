/*
 * Abstract binding for one about-us list row that exposes the row's menu icon and label; the
 * constructor only stores the two views the subclass found.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAboutusItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final TextView textViewItemMenu;

  protected ActivityAboutusItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgMenu,
      TextView textViewItemMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgMenu = imgMenu;
    this.textViewItemMenu = textViewItemMenu;
  }
}
