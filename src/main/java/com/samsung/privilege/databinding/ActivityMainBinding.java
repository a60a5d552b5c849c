/*
 * Gives the main screen typed references to its views and to two nested bindings: the drawer menu
 * and the main toolbar. The constructor stores each reference as it is given and then registers
 * both nested bindings as contained in this one. Once that is done, rebind requests and
 * pending-work checks pass between the parent and its children.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.evtevan.flowlayout.FlowLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.pelleren.libs.widget.viewpager.WrapContentViewPager;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLogin;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FlowLayout flowLayout;

  /**
   * A nested binding for the included drawer menu, not a View; its own fields hold the menu's
   * views.
   */
  @NonNull
  public final DrawerMenuBinding incMenu;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final TextView textViewLogin;

  @NonNull
  public final TextView textViewPoint;

  /**
   * A nested binding for the included main toolbar; callers reach the toolbar's views through it.
   */
  @NonNull
  public final ToolbarMainBinding toolbarMain;

  @NonNull
  public final WrapContentViewPager viewPagerMain;

  @NonNull
  public final SmartTabLayout viewpagertabMain;

  /**
   * Every parameter is positional, and several share a type (two LinearLayouts, two TextViews), so
   * passing them out of order still compiles but swaps the fields.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLogin,
      DrawerLayout drawerLayout,
      FlowLayout flowLayout,
      DrawerMenuBinding incMenu,
      LinearLayout menu,
      TextView textViewLogin,
      TextView textViewPoint,
      ToolbarMainBinding toolbarMain,
      WrapContentViewPager viewPagerMain,
      SmartTabLayout viewpagertabMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLogin = contentLogin;
    this.drawerLayout = drawerLayout;
    this.flowLayout = flowLayout;
    this.incMenu = incMenu;
    this.menu = menu;
    this.textViewLogin = textViewLogin;
    this.textViewPoint = textViewPoint;
    this.toolbarMain = toolbarMain;
    this.viewPagerMain = viewPagerMain;
    this.viewpagertabMain = viewpagertabMain;
    // Registers each nested binding with this one so that the two bind together.
    setContainedBinding(this.incMenu);
    setContainedBinding(this.toolbarMain);
  }
}
