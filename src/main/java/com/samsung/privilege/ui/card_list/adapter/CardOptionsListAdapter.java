/*
 * Lists top-up options from TopupConfigModel as tappable rows, each with an icon and a bold label.
 * setData copies the given configs into the adapter's own list. Tapping a row reports the view and
 * its position to the registered OnTabItemListener, whose owner can then look up the chosen config
 * through getData, and the adapter rebinds all rows.
 */
package com.samsung.privilege.ui.card_list.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelleren.libs.models.topup.TopupConfigModel;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.listener.OnTabItemListener;
import com.samsung.privilege.R;
import com.samsung.privilege.databinding.ActivityTopupRowCardBinding;
import com.samsung.privilege.utils.FontUtils;

import java.util.ArrayList;

public class CardOptionsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<TopupConfigModel.Topupconfig> listCard = new ArrayList<>();
    private OnTabItemListener onTabIFragmentItemListener;

    public void setData(ArrayList<TopupConfigModel.Topupconfig> listCard) {
        this.listCard.clear();
        this.listCard.addAll(listCard);
        notifyDataSetChanged();
    }

    public void clearData() {
        if (ValidateUtils.sizeOf(listCard) > 0) {
            listCard.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * The position must lie in 0..getItemCount()-1, or ArrayList throws.
     */
    public TopupConfigModel.Topupconfig getData(int position) {
        return listCard.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_topup_row_card, parent, false);
        return new ViewHolderList(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolderList viewHolderAds = getHolder(holder);
        if (viewHolderAds != null) {
            viewHolderAds.onBind(listCard.get(position));
            // A click handler is attached only if a listener was set before binding; a listener
            // set later takes effect on the next rebind, such as after setData.
            if (onTabIFragmentItemListener != null) {
                viewHolderAds.setOnTabItemListener(position, onTabIFragmentItemListener);
            }
        }
    }

    private ViewHolderList getHolder(RecyclerView.ViewHolder vh) {
        if (vh instanceof ViewHolderList) {
            return (ViewHolderList) vh;
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return listCard == null ? 0 : listCard.size();
    }

    public void setOnTabItemListener(OnTabItemListener onTabIFragmentItemListener) {
        this.onTabIFragmentItemListener = onTabIFragmentItemListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are reused only for the same position.
        return position;
    }

    class ViewHolderList extends RecyclerView.ViewHolder {
        private ActivityTopupRowCardBinding binding;

        ViewHolderList(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        @SuppressLint("SetTextI18n")
        public void onBind(TopupConfigModel.Topupconfig data) {
            // The icon URL is a fixed base plus data.getIcon(). Glide cross-fades the image in and
            // caches it on disk with DiskCacheStrategy.ALL.
            String baseUrlImg = "https://files.vendor.example/shop/";
            String urlImage = baseUrlImg + data.getIcon();

            DrawableRequestBuilder<String> requestCreator = Glide.with(itemView.getContext()).load(urlImage);
            requestCreator.crossFade();
            requestCreator.diskCacheStrategy(DiskCacheStrategy.ALL);
            requestCreator.into(binding.imgCard);

            binding.tvCard.setText(data.getLabel());
            FontUtils.setBold(binding.tvCard);
        }


        public void setOnTabItemListener(final int position, final OnTabItemListener onTabItemListener) {
            // The position is captured at bind time. Each notifyDataSetChanged rebinds the rows
            // and refreshes it.
            binding.contentCardType.setOnClickListener(v -> {
                if (listCard == null) return;
                TopupConfigModel.Topupconfig reword = listCard.get(position);
                if (onTabItemListener != null) {
                    // Exceptions thrown by the listener are printed rather than passed on, so the
                    // rebind below still runs.
                    try {
                        onTabItemListener.onTabItemListener(v, position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Rebinds every row after each tap, which reattaches the click handlers with
                // current positions.
                notifyDataSetChanged();
            });
        }
    }
}
