/*
 * Wires StampLocationFragment's views: the constructor finds the shop image, name, detail,
 * recycler and shadow views by id in the root view and stores them in the fragment, and unbind
 * sets all five back to null.
 */
package com.samsung.privilege.ui.stamp_location.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.samsung.privilege.R;

public class StampLocationFragment_ViewBinding implements Unbinder {
  private StampLocationFragment target;

  @UiThread
  public StampLocationFragment_ViewBinding(StampLocationFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids fails here, before init or
    // setup touch the view.
    target.imgShop = Utils.findRequiredViewAsType(source, R.id.img_shop, "field 'imgShop'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The shadow is fetched without a type check because the fragment holds it as a plain View.
    target.viewShadow = Utils.findRequiredView(source, R.id.view_shadow, "field 'viewShadow'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StampLocationFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgShop = null;
    target.tvName = null;
    target.tvDetail = null;
    target.recyclerView = null;
    target.viewShadow = null;
  }
}
