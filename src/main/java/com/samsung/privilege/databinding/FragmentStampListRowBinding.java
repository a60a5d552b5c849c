/*
 * Gives typed access to the views of one stamp list row. The root ShadowLayout is exposed as
 * layoutItem alongside several LinearLayout sections, a cover image, a stamp image and four text
 * views. A subclass passes the views already cast to the protected constructor, which stores them
 * in final fields after ViewDataBinding is initialised.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lijiankun24.shadowlayout.ShadowLayout;
import com.samsung.privilege.control.ShapeImageView;

public abstract class FragmentStampListRowBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentActivate;
    @NonNull
    public final LinearLayout contentActivateStamp;
    @NonNull
    public final LinearLayout contentBranch;
    @NonNull
    public final LinearLayout contentGetStamp;
    @NonNull
    public final LinearLayout contentInactivate;
    @NonNull
    public final ImageView imageViewCover;
    @NonNull
    public final ShapeImageView imgStamp;
    /**
     * This field is the row's root view itself, not a child, as the subclass fills it from slot 0.
     */
    @NonNull
    public final ShadowLayout layoutItem;
    @NonNull
    public final TextView textViewActivate;
    @NonNull
    public final TextView textViewGetStamp;
    @NonNull
    public final TextView tvDetail;
    @NonNull
    public final TextView tvHaveStamp;
    @NonNull
    public final TextView tvTitle;

    /**
     * There are thirteen view parameters in alphabetical field order. Passing them in another
     * order silently swaps views between fields when the types match, for example among the five
     * LinearLayouts.
     */
    protected FragmentStampListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout contentActivate, LinearLayout contentActivateStamp, LinearLayout contentBranch,
        LinearLayout contentGetStamp, LinearLayout contentInactivate, ImageView imageViewCover,
        ShapeImageView imgStamp, ShadowLayout layoutItem, TextView textViewActivate,
        TextView textViewGetStamp, TextView tvDetail, TextView tvHaveStamp, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentActivate = contentActivate;
        this.contentActivateStamp = contentActivateStamp;
        this.contentBranch = contentBranch;
        this.contentGetStamp = contentGetStamp;
        this.contentInactivate = contentInactivate;
        this.imageViewCover = imageViewCover;
        this.imgStamp = imgStamp;
        this.layoutItem = layoutItem;
        this.textViewActivate = textViewActivate;
        this.textViewGetStamp = textViewGetStamp;
        this.tvDetail = tvDetail;
        this.tvHaveStamp = tvHaveStamp;
        this.tvTitle = tvTitle;
    }

}
