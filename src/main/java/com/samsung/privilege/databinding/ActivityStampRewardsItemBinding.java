/*
 * Holds typed references to the four views of a stamp rewards item: a RelativeLayout container and
 * three ImageViews for the page image, its lock image and the lock logo. Subclasses locate the
 * views and hand them to the constructor, which stores each one in a final field.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityStampRewardsItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentStamp;

  @NonNull
  public final ImageView imgStampPage;

  @NonNull
  public final ImageView imgStampPageLock;

  @NonNull
  public final ImageView imgStampPageLockLogo;

  protected ActivityStampRewardsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentStamp,
      ImageView imgStampPage,
      ImageView imgStampPageLock,
      ImageView imgStampPageLockLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentStamp = contentStamp;
    this.imgStampPage = imgStampPage;
    this.imgStampPageLock = imgStampPageLock;
    this.imgStampPageLockLogo = imgStampPageLockLogo;
  }
}
