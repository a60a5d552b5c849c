/*
 * Exposes the stamp screen's views and its two included bindings as public final fields, each
 * assigned once from the constructor's arguments. Besides plain widgets, it holds two pagers, a
 * page indicator and a flow layout, plus the stamp content and toolbar bindings. The constructor
 * stores each reference and then registers both included bindings as children so they stay
 * attached to this binding.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evtevan.flowlayout.FlowLayout;
import com.pelleren.libs.widget.viewpager.WrapContentViewPager;
import me.relex.circleindicator.CircleIndicator;

public abstract class ActivityStampBinding extends ViewDataBinding {
  @NonNull
  public final Button btnStamp;

  @NonNull
  public final LinearLayout contentStampActivate;

  @NonNull
  public final LinearLayout contentStampInactivate;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView imageViewArrowDetail;

  @NonNull
  public final ImageView imgStampPage;

  @NonNull
  public final CircleIndicator indicatorViewPager;

  /**
   * This is the binding for the included stamp content layout, not a view; that layout's own views
   * are reached through it.
   */
  @NonNull
  public final IncActivityStampContentBinding layoutStamp;

  @NonNull
  public final ToolbarDetailBinding toolbarDetail;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvExpiredDate;

  @NonNull
  public final TextView tvMyTotalStamp;

  @NonNull
  public final ViewPager viewPagerRewardsImage;

  @NonNull
  public final WrapContentViewPager viewPagerRewardsInfo;

  /**
   * Arguments arrive in the same order as the fields are declared, and the subclass must pass its
   * slots in that order.
   */
  protected ActivityStampBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnStamp,
      LinearLayout contentStampActivate,
      LinearLayout contentStampInactivate,
      FlowLayout flowLayout,
      ImageView imageViewArrowDetail,
      ImageView imgStampPage,
      CircleIndicator indicatorViewPager,
      IncActivityStampContentBinding layoutStamp,
      ToolbarDetailBinding toolbarDetail,
      TextView tvDetail,
      TextView tvExpiredDate,
      TextView tvMyTotalStamp,
      ViewPager viewPagerRewardsImage,
      WrapContentViewPager viewPagerRewardsInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStamp = btnStamp;
    this.contentStampActivate = contentStampActivate;
    this.contentStampInactivate = contentStampInactivate;
    this.flowLayout = flowLayout;
    this.imageViewArrowDetail = imageViewArrowDetail;
    this.imgStampPage = imgStampPage;
    this.indicatorViewPager = indicatorViewPager;
    this.layoutStamp = layoutStamp;
    this.toolbarDetail = toolbarDetail;
    this.tvDetail = tvDetail;
    this.tvExpiredDate = tvExpiredDate;
    this.tvMyTotalStamp = tvMyTotalStamp;
    this.viewPagerRewardsImage = viewPagerRewardsImage;
    this.viewPagerRewardsInfo = viewPagerRewardsInfo;
    // Each included binding is registered only after its field is set, because setContainedBinding
    // is given the field's value.
    setContainedBinding(this.layoutStamp);
    setContainedBinding(this.toolbarDetail);
  }
}
