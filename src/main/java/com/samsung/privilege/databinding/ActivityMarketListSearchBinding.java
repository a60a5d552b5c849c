/*
 * Holds typed, non-null references to the views of a layout: a search edit field with a clear
 * icon, a flow layout, a history list with a clear link, an empty-result message, a frame
 * container and an included toolbar. A subclass finds these views in the inflated layout and
 * passes them to the constructor. The constructor stores each one once and registers the toolbar's
 * own binding as a child.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtevan.flowlayout.FlowLayout;
import com.pelleren.libs.widget.text.UnderlineTextView;

public abstract class ActivityMarketListSearchBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout contentSearch;

  @NonNull
  public final LinearLayout contentSearchHistory;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView imgClear;

  /**
   * This is the binding of the included toolbar layout rather than a plain view, so the toolbar's
   * views are reached through this object.
   */
  @NonNull
  public final ToolbarDetailBinding layoutToolbar;

  @NonNull
  public final RecyclerView recyclerViewHistory;

  @NonNull
  public final UnderlineTextView textViewClear;

  @NonNull
  public final TextView textViewSearchEmpty;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. Each view argument
   * arrives already cast from the subclass's mapped bindings array.
   */
  protected ActivityMarketListSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, LinearLayout contentSearch,
      LinearLayout contentSearchHistory, EditText editSearch, FlowLayout flowLayout,
      ImageView imgClear, ToolbarDetailBinding layoutToolbar, RecyclerView recyclerViewHistory,
      UnderlineTextView textViewClear, TextView textViewSearchEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.contentSearch = contentSearch;
    this.contentSearchHistory = contentSearchHistory;
    this.editSearch = editSearch;
    this.flowLayout = flowLayout;
    this.imgClear = imgClear;
    this.layoutToolbar = layoutToolbar;
    // Registers the toolbar binding as contained so that it knows this binding as its container.
    // The subclass's invalidateAll and executeBindings also forward to it.
    setContainedBinding(this.layoutToolbar);
    this.recyclerViewHistory = recyclerViewHistory;
    this.textViewClear = textViewClear;
    this.textViewSearchEmpty = textViewSearchEmpty;
  }
}
