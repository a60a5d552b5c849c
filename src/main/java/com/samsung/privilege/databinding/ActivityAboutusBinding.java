/*
 * Holds typed references to the about-us screen's views: a search field with a clear icon, a list,
 * an admin section and label, and the included toolbar, whose binding is nested here. A subclass
 * finds the views and passes them in already found.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityAboutusBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentAdmin;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewAdmin;

  @NonNull
  public final ToolbarDetailBinding toolbarMain;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks.
   */
  protected ActivityAboutusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentAdmin,
      EditText editSearch,
      ImageView imgClear,
      RecyclerView recyclerView,
      TextView textViewAdmin,
      ToolbarDetailBinding toolbarMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentAdmin = contentAdmin;
    this.editSearch = editSearch;
    this.imgClear = imgClear;
    this.recyclerView = recyclerView;
    this.textViewAdmin = textViewAdmin;
    this.toolbarMain = toolbarMain;
    // Links the toolbar binding to this one, so the toolbar's rebind requests are routed through
    // this parent.
    setContainedBinding(this.toolbarMain);
  }
}
