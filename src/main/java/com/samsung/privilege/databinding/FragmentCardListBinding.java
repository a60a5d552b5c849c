/*
 * Abstract binding for the card list screen that exposes twenty non-null views: a button, six
 * linear layouts, two flow layouts, three recycler views, a scroll view, six text views and a view
 * pager. The implementation resolves each view from the inflated layout and passes it to the
 * constructor, which assigns it to a final field. Code using the screen can therefore read views
 * directly instead of calling findViewById. Several fields use widget classes from outside
 * libraries, so the layout and these declared types must agree, or the implementation's casts fail
 * when the binding is built.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtevan.flowlayout.FlowLayout;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.pelleren.libs.widget.viewpager.WrapContentViewPager;

public abstract class FragmentCardListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPayNow;

  @NonNull
  public final LinearLayout contentBalance;

  @NonNull
  public final LinearLayout contentCard;

  @NonNull
  public final LinearLayout contentInfo;

  @NonNull
  public final LinearLayout contentInfoDetail;

  @NonNull
  public final LinearLayout contentMenu;

  @NonNull
  public final LinearLayout contentTopup;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final FlowLayout flowLayoutHistory;

  @NonNull
  public final RecyclerView recyclerViewHistory;

  @NonNull
  public final RecyclerView recyclerViewPromotion;

  @NonNull
  public final RecyclerView recyclerViewTopup;

  /**
   * Declared as ObservableScrollView, so the layout's view with id scroll must be that class or a
   * subclass of it.
   */
  @NonNull
  public final ObservableScrollView scroll;

  @NonNull
  public final TextView textViewBalance;

  @NonNull
  public final TextView textViewCardName;

  @NonNull
  public final TextView textViewHistory;

  @NonNull
  public final TextView textViewInfo;

  @NonNull
  public final TextView textViewPromotion;

  @NonNull
  public final TextView textViewTextInactiveCard;

  /**
   * Declared as WrapContentViewPager; the cast in the implementation throws ClassCastException if
   * the layout uses a different pager class.
   */
  @NonNull
  public final WrapContentViewPager viewPagerCard;

  /**
   * Parameters follow the implementation's slots 1 to 20 in order. Every field is assigned here
   * before the binding can be used, and the annotations require each argument to be non-null.
   */
  protected FragmentCardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPayNow,
      LinearLayout contentBalance,
      LinearLayout contentCard,
      LinearLayout contentInfo,
      LinearLayout contentInfoDetail,
      LinearLayout contentMenu,
      LinearLayout contentTopup,
      FlowLayout flowLayout,
      FlowLayout flowLayoutHistory,
      RecyclerView recyclerViewHistory,
      RecyclerView recyclerViewPromotion,
      RecyclerView recyclerViewTopup,
      ObservableScrollView scroll,
      TextView textViewBalance,
      TextView textViewCardName,
      TextView textViewHistory,
      TextView textViewInfo,
      TextView textViewPromotion,
      TextView textViewTextInactiveCard,
      WrapContentViewPager viewPagerCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPayNow = btnPayNow;
    this.contentBalance = contentBalance;
    this.contentCard = contentCard;
    this.contentInfo = contentInfo;
    this.contentInfoDetail = contentInfoDetail;
    this.contentMenu = contentMenu;
    this.contentTopup = contentTopup;
    this.flowLayout = flowLayout;
    this.flowLayoutHistory = flowLayoutHistory;
    this.recyclerViewHistory = recyclerViewHistory;
    this.recyclerViewPromotion = recyclerViewPromotion;
    this.recyclerViewTopup = recyclerViewTopup;
    this.scroll = scroll;
    this.textViewBalance = textViewBalance;
    this.textViewCardName = textViewCardName;
    this.textViewHistory = textViewHistory;
    this.textViewInfo = textViewInfo;
    this.textViewPromotion = textViewPromotion;
    this.textViewTextInactiveCard = textViewTextInactiveCard;
    this.viewPagerCard = viewPagerCard;
  }
}
