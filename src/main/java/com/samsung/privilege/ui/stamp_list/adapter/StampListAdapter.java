/*
 * Shows a list of StampModel rows in a RecyclerView. Each row is shown as activated or not,
 * depending on whether it has a card id. The row loads a logo with Glide and a stamp image with
 * Picasso, and shows the current/max count. Four click targets go to listeners that may be set at
 * any time. Callers hand in the list with addStamps and then call refresh, because addStamps alone
 * does not notify the RecyclerView.
 */
package com.samsung.privilege.ui.stamp_list.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.pelleren.libs.models.stamp.StampModel;
import com.pelleren.libs.utils.FormatterUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.samsung.privilege.R;
import com.samsung.privilege.databinding.FragmentStampListRowBinding;
import com.samsung.privilege.listener.OnRecyclerItemClickListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class StampListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater mLayoutInflater;
    private Activity activity;
    /**
     * Set only by addStamps and shared by reference with the caller; getItemCount, onBind and
     * getData all read it.
     */
    private ArrayList<StampModel> stamps;
    /**
     * The four listeners serve, in order, the cover image, the branch area, the activate-card area
     * and the get-stamp area. Any of them may be left unset.
     */
    private OnRecyclerItemClickListener onRecyclerItemClickListener;
    private OnRecyclerItemClickListener onRecyclerItemClickListenerLocation;
    private OnRecyclerItemClickListener onRecyclerItemClickListenerActivateCard;
    private OnRecyclerItemClickListener onRecyclerItemClickListenerGetStamp;

    public StampListAdapter(Activity activity) {
        this.activity = activity;
        mLayoutInflater = LayoutInflater.from(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderMenu(mLayoutInflater.inflate(R.layout.fragment_stamp_list_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolderMenu viewHolder = getHolder(holder);
        if (viewHolder != null) {
            viewHolder.onBind(position);
        }
    }

    /**
     * Every position is its own view type, so a holder is never reused for a different position.
     * That also means rows are not recycled between positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return ValidateUtils.sizeOf(stamps);
    }

    private ViewHolderMenu getHolder(RecyclerView.ViewHolder holder) {
        return (ViewHolderMenu) holder;
    }

    private class ViewHolderMenu extends RecyclerView.ViewHolder {

        /**
         * Field initializers run after super(view), so itemView is already set when the binding is
         * made.
         */
        private FragmentStampListRowBinding binding = DataBindingUtil.bind(itemView);

        ViewHolderMenu(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void onBind(int position) {
            StampModel model = stamps.get(position);

            // A non-empty card id marks the card as activated: the activated content shows, the
            // detail text and activate button hide, and the overlay clears. Otherwise the overlay
            // gets a semi-transparent black color and the activate button shows.
            if (ValidateUtils.notEmptyOrNull(model.getCardId())) {
                ViewUtils.visible(binding.contentActivate);
                ViewUtils.gone(binding.tvDetail);
                ViewUtils.gone(binding.contentActivateStamp);

                binding.contentInactivate.setBackgroundColor(Color.TRANSPARENT);
            } else {
                ViewUtils.gone(binding.contentActivate);
                ViewUtils.visible(binding.tvDetail);
                ViewUtils.visible(binding.contentActivateStamp);

                binding.contentInactivate.setBackgroundColor(Color.parseColor("#97000000"));
            }

            // The label depends on fill level: 3 of 10 shows the get-stamp text, and 10 of 10, or
            // more, shows the renew text.
            if (model.getCurrentQuantity() < model.getMaxQuantity()) {
                binding.textViewGetStamp.setText(itemView.getContext().getString(R.string.stamp_get_stamp));
            } else {
                binding.textViewGetStamp.setText(itemView.getContext().getString(R.string.stamp_renew));
            }

            // The logo address is the fixed storage prefix with the issuer value appended
            // unencoded. Glide uses the same loading drawable as placeholder and on error.
            String logoUrl = "https://storage.example/stamplist/" + model.getIssuer();
            DrawableRequestBuilder logoRequest = Glide.with(activity).load(logoUrl);
            logoRequest.placeholder(R.drawable.bg_loading_600x300);
            logoRequest.error(R.drawable.bg_loading_600x300);
            logoRequest.into(binding.imageViewCover);

            RequestCreator stampRequest = Picasso.with(activity).load(model.getImageUrl());
            stampRequest.placeholder(R.drawable.bg_loading_512x512);
            stampRequest.error(R.drawable.bg_loading_512x512);
            stampRequest.into(binding.imgStamp);

            // Both quantities go through the same formatter and are joined with a slash.
            String countStamp = FormatterUtils.formatterPercent.format(model.getCurrentQuantity()) + "/" + FormatterUtils.formatterPercent.format(model.getMaxQuantity());

            binding.tvTitle.setText(model.getName());
            // The detail line is the upper-cased name, an asterisk, then the description.
            binding.tvDetail.setText(model.getName().toUpperCase() + "*" + model.getDescription());
            binding.tvHaveStamp.setText(countStamp);

            // The count is shown only when the current quantity is above zero, and hidden otherwise.
            if (model.getCurrentQuantity() > 0) {
                ViewUtils.visible(binding.tvHaveStamp);
            } else {
                ViewUtils.gone(binding.tvHaveStamp);
            }

            // Each handler keeps the position from bind time. It reads its listener when clicked,
            // so a listener set after binding still fires.
            binding.imageViewCover.setOnClickListener(view -> {
                if (ValidateUtils.notNull(onRecyclerItemClickListener)) {
                    onRecyclerItemClickListener.onItemClick(StampListAdapter.this, position);
                }
            });

            binding.contentBranch.setOnClickListener(view -> {
                if (ValidateUtils.notNull(onRecyclerItemClickListenerLocation)) {
                    onRecyclerItemClickListenerLocation.onItemClick(StampListAdapter.this, position);
                }
            });

            binding.contentActivateStamp.setOnClickListener(view -> {
                if (ValidateUtils.notEmptyOrNull(onRecyclerItemClickListenerActivateCard)) {
                    onRecyclerItemClickListenerActivateCard.onItemClick(StampListAdapter.this, position);
                }
            });

            binding.contentGetStamp.setOnClickListener(view -> {
                if (ValidateUtils.notEmptyOrNull(onRecyclerItemClickListenerGetStamp)) {
                    onRecyclerItemClickListenerGetStamp.onItemClick(StampListAdapter.this, position);
                }
            });
        }
    }

    /**
     * Replaces the list reference without notifying; call refresh afterwards so the RecyclerView
     * redraws.
     */
    public void addStamps(ArrayList<StampModel> stamps) {
        this.stamps = stamps;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Throws if the list is unset or the position is out of range.
     */
    public StampModel getData(int position) {
        return stamps.get(position);
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    public void setOnRecyclerItemClickListenerLocation(OnRecyclerItemClickListener onRecyclerItemClickListenerLocation) {
        this.onRecyclerItemClickListenerLocation = onRecyclerItemClickListenerLocation;
    }

    public void setOnRecyclerItemClickListenerActivateCard(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListenerActivateCard = onRecyclerItemClickListener;
    }

    public void setOnRecyclerItemClickListenerGetStamp(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListenerGetStamp = onRecyclerItemClickListener;
    }

}
