/*
 * Binds one review row in a list. It shows a masked name, the full message, reply and like counts,
 * a circular profile picture, and at most one of a remote image, a local image or a web sticker. A
 * like tap first tells the stored listener the new liked state, then flips the like flag on the
 * item and changes its count by one, then calls the LikeCallback passed to onBind. The comment,
 * like and image listeners are kept in fields and read when a tap happens.
 */
package com.samsung.privilege.ui.requesthelp_review_list.viewholder;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.pelleren.libs.listener.OnClickItemCallback;
import com.pelleren.libs.models.chat.ReviewModel;
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs;
import com.pelleren.libs.utils.DateUtils;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.common.BaseViewHolder;
import com.pelleren.libs.v2.listener.OnTabLikeItemListener;
import com.samsung.privilege.R;
import com.samsung.privilege.control.PicassoCircleTransform;
import com.samsung.privilege.databinding.FragmentReviewRowBinding;
import com.samsung.privilege.ui.photo_view.activity.PhotoViewActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class ViewHolderReview extends BaseViewHolder {

    private FragmentReviewRowBinding binding;
    private OnClickItemCallback itemListenerComment;
    private OnTabLikeItemListener itemListenerLike;
    private PhotoViewActivity.ClickShowImage onTabItemImageListener;

    /**
     * Called after a like tap has already updated the item's count and flag, so the caller can
     * refresh what is shown.
     */
    public interface LikeCallback {
        void ClickLike();
    }

    public ViewHolderReview(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    public void onBind(final int position, final ReviewModel item, final LikeCallback likeCallback) {
        // Both image views are hidden first, because a reused row may still show media from an
        // earlier item.
        binding.imagePost.setVisibility(View.GONE);
        binding.imageSticker.setVisibility(View.GONE);

        binding.textDisplay.setText(textCensor(item.getName()));
        // Shows the whole message without splitting it, because the presenter adds the footer only
        // to help requests.
        binding.textPost.setText(item.getMessage());

        binding.textViewComment.setText(itemView.getContext().getResources().getQuantityString(R.plurals.request_help_reply, item.getCommentCount(), String.valueOf(item.getCommentCount())));

        binding.textCreateTime.setText(DateUtils.getDate( item.getCreatedTime() * 1000, 7, "dd MMM yyyy HH:mm", LanguageUtils.isThai(itemView.getContext())));
        binding.textViewLike.setText(ValidateUtils.value(item.getLikes()));

        if (item.isLiked())
            binding.imgLike.setImageResource(R.drawable.ic_liked);
        else
            binding.imgLike.setImageResource(R.drawable.ic_like);

        // Loads the profile picture by the author's user id and crops it to a circle, with a
        // placeholder while it loads.
        RequestCreator requestCreator = Picasso.with(mContext).load(UrlStampWalletBzbs.bzbs.getImageById("https://api.example/", item.getUserId()));
        requestCreator.transform(new PicassoCircleTransform());
        requestCreator.placeholder(R.drawable.bg_loading_512x512);
        requestCreator.into(binding.imageProfile);

        // At most one media view is shown, in this order: remote URL, then local file, then a
        // sticker, but only if the sticker text starts with "http".
        if (item != null && item.getImageUrl() != null && !item.getImageUrl().equals("")) {
            binding.imagePost.setVisibility(View.VISIBLE);

            DrawableRequestBuilder thumbnailRequest = Glide.with(itemView.getContext()).load(item.getImageUrl());
            thumbnailRequest.placeholder(R.drawable.bg_loading_512x512);
            thumbnailRequest.into(binding.imagePost);
            binding.imagePost.setOnClickListener(view->{
                if (onTabItemImageListener != null)
                    onTabItemImageListener.intentDataShowImage(item.getImageUrl(), false);
            });
        } else if (item != null && item.getFile() != null && !item.getFile().toString().equals("")) {
            binding.imagePost.setVisibility(View.VISIBLE);

            DrawableRequestBuilder thumbnailRequest =  Glide.with(itemView.getContext()).load(item.getFile());
            thumbnailRequest.placeholder(R.drawable.bg_loading_512x512);
            thumbnailRequest.into(binding.imagePost);
            binding.imagePost.setOnClickListener(view->{
                if (onTabItemImageListener != null)
                    onTabItemImageListener.intentDataShowImage(item.getFile().toString(), true);
            });
        } else if (item != null && ValidateUtils.notEmptyOrNull(item.getSticker()) && item.getSticker().startsWith("http")) {
            binding.imageSticker.setVisibility(View.VISIBLE);

            DrawableRequestBuilder thumbnailRequest =  Glide.with(itemView.getContext()).load(item.getSticker());
            thumbnailRequest.placeholder(R.drawable.bg_loading_512x512);
            thumbnailRequest.into(binding.imageSticker);
            binding.imageSticker.setOnClickListener(view->{
                if (onTabItemImageListener != null)
                    onTabItemImageListener.intentDataShowImage(item.getSticker(), false);
            });
        }

        binding.layoutComment.setOnClickListener(view ->
        {
            if (itemListenerComment != null)
                itemListenerComment.onClick(view, position, item);
        });

        binding.layoutLike.setOnClickListener(view ->
        {
            // The listener gets the state after the tap, the opposite of the current flag, before
            // the item itself is changed.
            if (itemListenerLike != null)
                itemListenerLike.onTabLikeItemListener(view, position, item.isLiked() ? false : true);

            // Example: 5 likes and not liked becomes 6 likes and liked; tapping again goes back to
            // 5 and not liked.
            int like = item.getLikes();
            if (item.isLiked()) {
                like--;
                item.setLikes(like);
            } else {
                like++;
                item.setLikes(like);
            }

            item.setIsLiked(item.isLiked() ? false : true);

            if (likeCallback != null)
                likeCallback.ClickLike();
        });
    }

    /**
     * The position argument is not stored; the comment lambda reports the position given to
     * onBind.
     */
    public void setOnTabCommentItemListener(int position, OnClickItemCallback onClick)
    {
        this.itemListenerComment = onClick;
    }

    public void setOnTabLikeItemListener(int position, OnTabLikeItemListener onClick)
    {
        this.itemListenerLike = onClick;
    }

    public void setOnTabItemImageListener(PhotoViewActivity.ClickShowImage onClick)
    {
        this.onTabItemImageListener = onClick;
    }

    /**
     * Masks a non-empty name to its first character plus eight asterisks; returns an empty string
     * for null or empty names.
     */
    private String textCensor(String text) {
        if (ValidateUtils.notEmptyOrNull(text))
            return text.charAt(0) + "********";
        return "";
    }
}
