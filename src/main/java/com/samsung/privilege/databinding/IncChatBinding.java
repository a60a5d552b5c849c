/*
 * Holds typed references to the four views of the chat input layout (two image views, a linear
 * layout and an edit text), which the subclass supplies from its mapped views; the request-help
 * binding exposes this object as one of its fields.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnImagePicker;

  @NonNull
  public final LinearLayout contentImagePost;

  @NonNull
  public final EditText edtTextComment;

  @NonNull
  public final ImageView imagePost;

  protected IncChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnImagePicker,
      LinearLayout contentImagePost,
      EditText edtTextComment,
      ImageView imagePost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnImagePicker = btnImagePicker;
    this.contentImagePost = contentImagePost;
    this.edtTextComment = edtTextComment;
    this.imagePost = imagePost;
  }
}
