/*
 * Links the fragment's cancel, image-picker and post views to their click methods when it is
 * built. Each view is kept so that unbind can detach its listener. DebouncingOnClickListener drops
 * rapid repeated taps.
 */
package com.samsung.privilege.ui.requesthelp_review_list.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.privilege.R;

public class RequestHelpFragment_ViewBinding implements Unbinder {
  private RequestHelpFragment target;

  private View viewContentCancel;

  private View viewBtnImagePicker;

  private View viewBtnPost;

  @UiThread
  public RequestHelpFragment_ViewBinding(final RequestHelpFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in source, and the description string names the
    // target method in that error.
    view = Utils.findRequiredView(source, R.id.content_cancel, "method 'onCancelImage'");
    viewContentCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnImagePicker, "method 'onImagePicker'");
    viewBtnImagePicker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImagePicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPost, "method 'onPostRequestHelp'");
    viewBtnPost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPostRequestHelp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run only once: it clears target first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewContentCancel.setOnClickListener(null);
    viewContentCancel = null;
    viewBtnImagePicker.setOnClickListener(null);
    viewBtnImagePicker = null;
    viewBtnPost.setOnClickListener(null);
    viewBtnPost = null;
  }
}
