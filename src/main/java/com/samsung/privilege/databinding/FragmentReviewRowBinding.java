/*
 * Holds direct references to the views of one review row layout, so callers can reach them without
 * looking them up by id. A concrete subclass finds the views, casts them and hands them to the
 * protected constructor. The constructor passes the binding component, root view and
 * observed-field count up to ViewDataBinding, then stores each view once. All thirteen fields are
 * final, so the references stay fixed for the life of the binding.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.samsung.privilege.control.ShapeImageView;

public abstract class FragmentReviewRowBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentView;
    @NonNull
    public final ImageView imageHeader;
    @NonNull
    public final ImageView imagePost;
    @NonNull
    public final ShapeImageView imageProfile;
    @NonNull
    public final ImageView imageSticker;
    @NonNull
    public final ImageView imgLike;
    @NonNull
    public final LinearLayout layoutComment;
    @NonNull
    public final LinearLayout layoutLike;
    @NonNull
    public final TextView textCreateTime;
    @NonNull
    public final TextView textDisplay;
    @NonNull
    public final TextView textPost;
    @NonNull
    public final TextView textViewComment;
    @NonNull
    public final TextView textViewLike;

    /**
     * The view parameters follow the alphabetical field order, not layout order, so a subclass
     * must pass each view in exactly this slot or it lands in the wrong field. _localFieldCount is
     * the number of observable fields the binding watches.
     */
    protected FragmentReviewRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout contentView, ImageView imageHeader, ImageView imagePost,
        ShapeImageView imageProfile, ImageView imageSticker, ImageView imgLike,
        LinearLayout layoutComment, LinearLayout layoutLike, TextView textCreateTime,
        TextView textDisplay, TextView textPost, TextView textViewComment, TextView textViewLike) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.imageHeader = imageHeader;
        this.imagePost = imagePost;
        this.imageProfile = imageProfile;
        this.imageSticker = imageSticker;
        this.imgLike = imgLike;
        this.layoutComment = layoutComment;
        this.layoutLike = layoutLike;
        this.textCreateTime = textCreateTime;
        this.textDisplay = textDisplay;
        this.textPost = textPost;
        this.textViewComment = textViewComment;
        this.textViewLike = textViewLike;
    }

}
