/*
 * Binds one help-request row in a list. It shows a masked author name, the post text without its
 * footer, a reply count, a date and an optional image. The post is clamped to three lines; a
 * delayed check decides whether to show "see more". Tapping the text or "see more" toggles between
 * three lines and the full text. Header rows get a white, gray-accented style, and the click
 * listeners stored by the setters are read only when a tap happens.
 */
package com.samsung.privilege.ui.requesthelp_review_list.viewholder;

import android.graphics.Color;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.pelleren.libs.listener.OnClickItemCallback;
import com.pelleren.libs.models.chat.ReviewModel;
import com.pelleren.libs.utils.BitmapUtils;
import com.pelleren.libs.utils.DateUtils;
import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.libs.v2.common.BaseViewHolder;
import com.samsung.privilege.R;
import com.samsung.privilege.databinding.FragmentRequestHelpRowBinding;
import com.samsung.privilege.ui.photo_view.activity.PhotoViewActivity;

public class ViewHolderRequestHelp extends BaseViewHolder {

    FragmentRequestHelpRowBinding binding;

    private OnClickItemCallback itemListener;
    private PhotoViewActivity.ClickShowImage onTabItemImageListener;

    /**
     * Returns false when the TextView has not been laid out yet (null layout) or has no lines.
     * Otherwise it is true only if the last visible line was cut off with an ellipsis.
     */
    private boolean isEllipsizeText(TextView tv) {

        Layout layout = tv.getLayout();
        if (layout != null) {
            int lines = layout.getLineCount();
            if (lines > 0) {
                if (layout.getEllipsisCount(lines - 1) > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    public ViewHolderRequestHelp(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    public void onBind(final int position, ReviewModel item, boolean isHeader) {

        binding.imagePost.setVisibility(View.GONE);
        // Shows only the first letter followed by eight asterisks; for example, "Anna" becomes
        // "A********".
        binding.textDisplay.setText(textCensor(item.getName()));

        String[] textPost = null;
        // Splits on the dashed separator that the presenter adds to help requests, so the footer
        // with the user's details is never shown in the row.
        if (item != null && item.getMessage() != null)
            textPost = item.getMessage().split("------------------------");

        String post1 = "";
        if (textPost != null && textPost.length > 0)
            post1 = textPost[0];
        // Resets to three lines on every bind, because the row may be reused after an earlier bind
        // expanded it.
        binding.textPost.setMaxLines(3);
        binding.textPost.setText(post1.trim());

        // Chooses the plural form from the comment count and also fills the count into the text.
        binding.textViewComment.setText(itemView.getContext().getResources().getQuantityString(R.plurals.request_help_reply, item.getCommentCount(), String.valueOf(item.getCommentCount())));

        binding.textCreateTime.setText(DateUtils.getDate( item.getCreatedTime() * 1000, 7, "dd MMM yyyy HH:mm", LanguageUtils.isThai(itemView.getContext())));

        // check text end
        DeleyUtils.handler(()->{
            if (isEllipsizeText(binding.textPost)) { // is more
                ViewUtils.visible(binding.textSeeMore);
            } else ViewUtils.gone(binding.textSeeMore);

        }, 0.5);
        binding.textPost.setOnClickListener(v-> {
            // When exactly three lines show, the post is taken as collapsed and is expanded;
            // otherwise it is collapsed again and the ellipsis check runs once more after layout.
            if (binding.textPost.getLineCount() == 3) {
                binding.textPost.setMaxLines(Integer.MAX_VALUE);
                ViewUtils.gone(binding.textSeeMore);
            }else {
                binding.textPost.setMaxLines(3);

                DeleyUtils.handler(()->{
                    if (isEllipsizeText(binding.textPost)) { // is more
                        ViewUtils.visible(binding.textSeeMore);
                    } else ViewUtils.gone(binding.textSeeMore);
                }, 0.5);
            }
        });
        binding.textSeeMore.setOnClickListener(v-> {
            if (binding.textPost.getLineCount() == 3) {
                binding.textPost.setMaxLines(Integer.MAX_VALUE);
                ViewUtils.gone(binding.textSeeMore);
            }else {
                binding.textPost.setMaxLines(3);
                DeleyUtils.handler(()->{
                    if (isEllipsizeText(binding.textPost)) { // is more
                        ViewUtils.visible(binding.textSeeMore);
                    } else ViewUtils.gone(binding.textSeeMore);
                }, 0.5);
            }
        });

        binding.imagePost.setVisibility(View.GONE);
        // The image height is two thirds of the screen width; for example, a 1080 px wide screen
        // gives 720 px.
        LinearLayout.LayoutParams paramsFrame = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenWidth(mContext) * 2/3);
        paramsFrame.setMargins(ScreenUtils.dpToPx(24), 0, ScreenUtils.dpToPx(24), ScreenUtils.dpToPx(16));
        binding.imagePost.setLayoutParams(paramsFrame);

        // A remote URL wins over a local file; the flag passed to the image listener is false for
        // a URL and true for a file.
        if (item != null && item.getImageUrl() != null && !item.getImageUrl().equals("")) {
            binding.imagePost.setVisibility(View.VISIBLE);

            Glide.with(itemView.getContext()).load(item.getImageUrl()).into(binding.imagePost);
            binding.imagePost.setOnClickListener(view->{
                if (onTabItemImageListener != null)
                    onTabItemImageListener.intentDataShowImage(item.getImageUrl(), false);
            });
        } else if (item != null && item.getFile() != null && !item.getFile().toString().equals("")) {
            binding.imagePost.setVisibility(View.VISIBLE);

            Glide.with(itemView.getContext()).load(item.getFile()).into(binding.imagePost);
            binding.imagePost.setOnClickListener(view->{
                if (onTabItemImageListener != null)
                    onTabItemImageListener.intentDataShowImage(item.getFile().toString(), true);
            });
        }

        // Only header rows are restyled here; other rows keep the styles from the layout.
        if (isHeader) {
            FrameLayout.LayoutParams paramsContent = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            binding.contentRequestHelp.setLayoutParams(paramsContent);

            BitmapUtils.setGrayColor(binding.imageViewComment);
            binding.textViewComment.setTextColor(Color.parseColor("#8B8B8B"));
            binding.contentView.setBackgroundColor(Color.WHITE);

            ViewUtils.visible(binding.viewLine);
        }

        // Reports the position and item captured at this bind, so a reused row reports its latest
        // bind.
        binding.layoutComment.setOnClickListener(view ->
        {
            if (itemListener != null)
                itemListener.onClick(view, position, item);
        });
    }

    /**
     * Stored in a field that the click lambdas read at tap time, so this can be called before or
     * after onBind.
     */
    public void setOnTabItemListener(OnClickItemCallback onClick)
    {
        this.itemListener = onClick;
    }

    public void setOnTabItemImageListener(PhotoViewActivity.ClickShowImage onClick)
    {
        this.onTabItemImageListener = onClick;
    }

    /**
     * Returns an empty string for null or empty names instead of masking.
     */
    private String textCensor(String text) {
        if (ValidateUtils.notEmptyOrNull(text))
            return text.charAt(0) + "********";
        return "";
    }
}
