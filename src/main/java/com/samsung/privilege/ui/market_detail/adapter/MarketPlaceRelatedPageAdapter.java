/*
 * Shows related market items in a RecyclerView, one card per item with an image loaded by Glide, a
 * name and a formatted price. The list given to the constructor is read on every bind. A tap on a
 * card is forwarded with the item's position and model to a listener that can be set at any time
 * after construction. With no listener set, taps do nothing.
 */
package com.samsung.privilege.ui.market_detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.pelleren.libs.listener.OnClickItemCallback;
import com.pelleren.libs.models.market_place.market_list.MarketPlaceListModel;
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs;
import com.pelleren.libs.utils.FormatterUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.samsung.privilege.R;
import com.samsung.privilege.databinding.FragmentMarketDetailRelatedItemBinding;

import java.util.ArrayList;

public class MarketPlaceRelatedPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<MarketPlaceListModel> markets;

    /**
     * Optional. The click lambda reads this field when the tap happens, so setting it after cards
     * are bound still takes effect.
     */
    private OnClickItemCallback onTabItemListener;

    public void setOnTabItemListener(OnClickItemCallback onTabItemListener) {
        this.onTabItemListener = onTabItemListener;
    }

    public MarketPlaceRelatedPageAdapter(ArrayList<MarketPlaceListModel> mList) {
        this.markets = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_market_detail_related_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only this adapter's own holder type is bound, and instanceof already rules out null.
        if (holder != null && holder instanceof ViewHolder) {
            ((ViewHolder) holder).onBind(position);
        }
    }

    @Override
    public int getItemCount() {
        return ValidateUtils.sizeOf(markets);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        FragmentMarketDetailRelatedItemBinding binding;

        ViewHolder(View itemView) {
            super(itemView);

            // Attaches the data-binding object to the inflated row once per holder, so onBind only
            // has to update views.
            binding = DataBindingUtil.bind(itemView);
        }

        void onBind(final int position) {

            final MarketPlaceListModel item = markets.get(position);

            // Builds the image address from the item's full image URL and ID through the wallet
            // URL helper.
            String image = UrlStampWalletBzbs.bzbs.fullImage("https://api.example/", item.getFullImageUrl(), item.getID());
            DrawableRequestBuilder<String> load = Glide.with(itemView.getContext()).load(ValidateUtils.value(image));
            // The builder is configured step by step. The loading drawable shows until the request
            // started by into() completes.
            load.placeholder(R.drawable.bg_loading_600x400);
            load.into(binding.imgCampaign);

            binding.tvCampaignName.setText(ValidateUtils.value(item.getName()));
            // The price is formatted with the shared formatter and given a ".-" suffix.
            binding.tvCampaignPrice.setText(FormatterUtils.formatterPercent.format(item.getPricePerUnit()) + ".-");

            // position and item are captured at bind time. A recycled holder gets a new listener
            // on its next bind, which replaces this one.
            binding.container.setOnClickListener(view -> {
                if (onTabItemListener != null) {
                    onTabItemListener.onClick(view, position, item);
                }
            });
        }
    }
}
