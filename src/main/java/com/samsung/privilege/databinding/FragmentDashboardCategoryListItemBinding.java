/*
 * Exposes the image view of a category list item layout as a public final field, set once by the
 * constructor from the views its subclass has already found.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentDashboardCategoryListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCategory;

  protected FragmentDashboardCategoryListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCategory) {
    // The local field count tells the parent how many observable fields it tracks; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCategory = imgCategory;
  }
}
