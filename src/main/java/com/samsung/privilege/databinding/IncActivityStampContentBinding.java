/*
 * Holds typed references to the views of the stamp content section: a background image, two
 * pagers, a recycler of other cards, two text views and three LinearLayout sections. A subclass
 * supplies them already cast, and the protected constructor stores each in a final field after
 * initialising ViewDataBinding.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelleren.libs.widget.viewpager.WrapContentViewPager;

public abstract class IncActivityStampContentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgBgStamp;
    @NonNull
    public final LinearLayout layoutOtherCard;
    @NonNull
    public final LinearLayout layoutOtherPromotion;
    @NonNull
    public final LinearLayout layoutViewAll;
    @NonNull
    public final RecyclerView recyclerViewOtherCards;
    @NonNull
    public final TextView tvCardOf;
    @NonNull
    public final TextView tvNoActivateCard;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Its type comes from an external library; the field holds the view from the layout with id
     * view_pager_stamp.
     */
    @NonNull
    public final WrapContentViewPager viewPagerStamp;

    /**
     * There are nine view parameters in alphabetical field order. A subclass passing two
     * LinearLayouts in swapped positions would compile but bind the wrong views.
     */
    protected IncActivityStampContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imgBgStamp, LinearLayout layoutOtherCard, LinearLayout layoutOtherPromotion,
        LinearLayout layoutViewAll, RecyclerView recyclerViewOtherCards, TextView tvCardOf,
        TextView tvNoActivateCard, ViewPager viewPager, WrapContentViewPager viewPagerStamp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBgStamp = imgBgStamp;
        this.layoutOtherCard = layoutOtherCard;
        this.layoutOtherPromotion = layoutOtherPromotion;
        this.layoutViewAll = layoutViewAll;
        this.recyclerViewOtherCards = recyclerViewOtherCards;
        this.tvCardOf = tvCardOf;
        this.tvNoActivateCard = tvNoActivateCard;
        this.viewPager = viewPager;
        this.viewPagerStamp = viewPagerStamp;
    }

}
