/*
 * Wires a place row to StampLocationAdapter.ViewHolder: the constructor finds the name, distance,
 * content and direction views by id in the row and stores them in the holder, and unbind sets each
 * one back to null.
 */
package com.samsung.privilege.ui.stamp_location.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.samsung.privilege.R;

public class StampLocationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StampLocationAdapter.ViewHolder target;

  @UiThread
  public StampLocationAdapter$ViewHolder_ViewBinding(StampLocationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a row layout that lacks one of these ids fails while the holder
    // is built, not later when bind uses the field.
    target.tvLocationName = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'tvLocationName'", TextView.class);
    target.tvLocationDistance = Utils.findRequiredViewAsType(source, R.id.tv_location_distance, "field 'tvLocationDistance'", TextView.class);
    target.contentApplication = Utils.findRequiredViewAsType(source, R.id.contentApplication, "field 'contentApplication'", LinearLayout.class);
    target.btnGetDirection = Utils.findRequiredViewAsType(source, R.id.btn_get_direction, "field 'btnGetDirection'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StampLocationAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocationName = null;
    target.tvLocationDistance = null;
    target.contentApplication = null;
    target.btnGetDirection = null;
  }
}
