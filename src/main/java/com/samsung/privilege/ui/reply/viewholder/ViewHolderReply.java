/*
 * Binds one reply row: the message, a localized creation time, an optional image and an author
 * label. The image view is hidden and resized first, then shown again only when the item has an
 * image URL. The author label is either a fixed support text or the name masked by textCensor.
 */
package com.samsung.privilege.ui.reply.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.pelleren.libs.models.chat.ReviewModel;
import com.pelleren.libs.utils.DateUtils;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.libs.v2.common.BaseViewHolder;
import com.samsung.privilege.R;
import com.samsung.privilege.databinding.FragmentReplyRowBinding;
import com.samsung.privilege.utils.EDHelper;

public class ViewHolderReply extends BaseViewHolder {
    private FragmentReplyRowBinding binding;

    public ViewHolderReply(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    public void onBind(int position, ReviewModel item) {
        binding.textPost.setText(item.getMessage());
        // Created time is in seconds. Multiplying by 1000L gives milliseconds in long arithmetic,
        // so large timestamps do not overflow int.
        binding.textCreateTime.setText(DateUtils.getDate(item.getCreatedTime() * 1000L, 7, "dd MMM yyyy HH:mm", LanguageUtils.isThai(itemView.getContext())));

        // Setup size image
        ViewUtils.gone(binding.imagePost);

        // Image height is two thirds of the screen width, e.g. 720 px on a 1080 px wide screen.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenWidth(mContext) * 2 / 3);
        lp.setMargins(ScreenUtils.dpToPx(24), 0, ScreenUtils.dpToPx(24), ScreenUtils.dpToPx(16));

        binding.imagePost.setLayoutParams(lp);
        // The view was hidden above, so a recycled row bound to an item without a URL does not
        // keep showing the previous image.
        if (ValidateUtils.notEmptyOrNull(item.getImageUrl())) {
            ViewUtils.visible(binding.imagePost);
            DrawableRequestBuilder<String> requestBuilder = Glide.with(itemView.getContext()).load(item.getImageUrl());
            requestBuilder.placeholder(R.drawable.bg_loading_512x512);
            requestBuilder.into(binding.imagePost);
        }

        // The user id, passed through EDHelper.dcp, is checked case-insensitively for "bzb_". A
        // match shows a fixed support label instead of the name.
        if (EDHelper.dcp(item.getUserId()).toLowerCase().contains("bzb_")) {
            binding.textDisplay.setText("Support Galaxy Gift");
        } else {
            binding.textDisplay.setText(textCensor(item.getName()));
        }
    }

    /**
     * Keeps only the first character and appends eight asterisks, e.g. "Anna" becomes "A********".
     * Null or empty names give an empty string.
     */
    private String textCensor(String name) {
        if (ValidateUtils.notEmptyOrNull(name)) {
            return name.charAt(0) + "********";
        } else {
            return "";
        }
    }
}
