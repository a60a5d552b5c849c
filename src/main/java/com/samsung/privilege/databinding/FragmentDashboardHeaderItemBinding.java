/*
 * Exposes the header item's image view and first text line as public final fields. Both are set
 * once by the constructor from views its subclass maps out of the inflated layout.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentDashboardHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewCategoryHeader;

  @NonNull
  public final TextView tvLine1;

  protected FragmentDashboardHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewCategoryHeader,
      TextView tvLine1) {
    // The count of observable fields goes to the parent; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewCategoryHeader = imageViewCategoryHeader;
    this.tvLine1 = tvLine1;
  }
}
