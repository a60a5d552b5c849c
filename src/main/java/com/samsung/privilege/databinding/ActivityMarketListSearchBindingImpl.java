/*
 * Concrete binding for the search layout. A static table maps view ids and the included toolbar
 * layout to slots in an eleven-entry array, the public constructor fills that array from the
 * inflated root, and the private constructor hands the slots to the abstract parent. The layout
 * binds no variables, so rebinding only clears a dirty flag and forwards work to the toolbar
 * binding. Construction ends with invalidateAll, which schedules the first binding pass.
 */
package com.samsung.privilege.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.privilege.R;

public class ActivityMarketListSearchBindingImpl extends ActivityMarketListSearchBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Eleven slots: 0 is the root, 1 is the included toolbar, and 2 to 10 are the views with ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    // Declares that the view in slot 0, the root, contains the toolbar_detail include, whose
    // binding goes to slot 1.
    sIncludes.setIncludes(0, 
            new String[] {"toolbar_detail"},
            new int[] {1},
            new int[] {R.layout.toolbar_detail});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content_search, 2);
    sViewsWithIds.put(R.id.editSearch, 3);
    sViewsWithIds.put(R.id.imgClear, 4);
    sViewsWithIds.put(R.id.flow_layout, 5);
    sViewsWithIds.put(R.id.content_search_history, 6);
    sViewsWithIds.put(R.id.text_view_clear, 7);
    sViewsWithIds.put(R.id.text_view_search_empty, 8);
    sViewsWithIds.put(R.id.recycler_view_history, 9);
    sViewsWithIds.put(R.id.container, 10);
  }

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Any nonzero value means a rebind is pending; invalidateAll sets 0x2 and executeBindings clears
   * it to 0.
   */
  private long mDirtyFlags = -1L;

  public ActivityMarketListSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree and returns 11 entries indexed as in sViewsWithIds and
    // sIncludes.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityMarketListSearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count is 1. Each slot is cast to the type the parent expects, for example slot
    // 10 to the FrameLayout container and slot 1 to the toolbar binding. A layout that does not
    // match these casts fails here with ClassCastException.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.EditText) bindings[3]
        , (com.evtevan.flowlayout.FlowLayout) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (com.samsung.privilege.databinding.ToolbarDetailBinding) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (com.pelleren.libs.widget.text.UnderlineTextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's tag; setRootTag then stores this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Invalidates the toolbar before scheduling, so the next pass rebinds it too.
    layoutToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Checks this binding's own flags under the lock, then the toolbar's, so a pending toolbar
      // rebind also counts.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (layoutToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the flags first. With no variables to apply, the only work left is running the
      // toolbar's pending bindings.
      mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(layoutToolbar);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This layout has no variables, yet every id is reported as handled.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is tracked, so a field change never triggers a rebind.
    return false;
  }
}
