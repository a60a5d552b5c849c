/*
 * Abstract binding for the drawer menu layout that holds seven non-null references to its views,
 * so callers reach them as fields instead of looking them up by id. The implementation class fills
 * these through the constructor. Because the fields are final, they stay fixed once the binding
 * exists.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DrawerMenuBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentDrawer;

  @NonNull
  public final LinearLayout contentLoginLogout;

  @NonNull
  public final LinearLayout contentSlide;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final RecyclerView recyclerViewDrawer;

  @NonNull
  public final TextView textViewItemMenu;

  @NonNull
  public final TextView tvVersion;

  /**
   * Arguments arrive in the order of binding slots 1 to 7 in the implementation; swapping two
   * arguments of the same type would still compile but bind the wrong views.
   */
  protected DrawerMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentDrawer,
      LinearLayout contentLoginLogout,
      LinearLayout contentSlide,
      ImageView imgMenu,
      RecyclerView recyclerViewDrawer,
      TextView textViewItemMenu,
      TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentDrawer = contentDrawer;
    this.contentLoginLogout = contentLoginLogout;
    this.contentSlide = contentSlide;
    this.imgMenu = imgMenu;
    this.recyclerViewDrawer = recyclerViewDrawer;
    this.textViewItemMenu = textViewItemMenu;
    this.tvVersion = tvVersion;
  }
}
