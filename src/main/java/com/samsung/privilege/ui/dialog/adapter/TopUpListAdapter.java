/*
 * Shows market-place top-up amounts as a list of selectable price labels, with null list entries
 * shown as loading rows. setData replaces the backing list and refreshes it. getItemViewType maps
 * each entry to a normal or loading row, and onBindViewHolder sends it to the matching holder. All
 * item holders share one selected index, which starts at 0: tapping a price moves it, rebinds
 * every row so only one appears selected, then passes the tap to the registered callback.
 * getSelectedIndex exposes that index.
 */
package com.samsung.privilege.ui.dialog.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelleren.libs.listener.OnClickItemCallback;
import com.pelleren.libs.models.market_place.market_list.MarketPlaceListModel;
import com.pelleren.libs.utils.FormatterUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.common.LoadingViewHolder;
import com.samsung.privilege.R;
import com.samsung.privilege.databinding.CustomDialogTopupItemBinding;

import java.util.ArrayList;

public class TopUpListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter owns this list; setData copies entries into it rather than keeping the caller's
     * list.
     */
    private ArrayList<MarketPlaceListModel> market = new ArrayList<>();
    private OnClickItemCallback onItemClickListener;
    /**
     * Position of the highlighted row, kept across setData calls.
     */
    private int select = 0;

    @Override
    public int getItemViewType(int position) {
        // A null entry stands for a loading placeholder and gets view type 1; real models get 0.
        if (market.get(position) != null) {
            return 0;
        } else {
            return 1;
        }
    }

    public void setOnItemClickListener(OnClickItemCallback listener) {
        onItemClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_dialog_topup_item, parent, false);
        if (viewType == 0) {
            return new ItemHolder(view);
        } else if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingViewHolder(view);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return ValidateUtils.sizeOf(market);
    }

    public int getSelectedIndex() {
        return select;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder != null) {
            if (holder instanceof ItemHolder) {
                ((ItemHolder) holder).onBind(position);
            } else if (holder instanceof LoadingViewHolder) {
                ((LoadingViewHolder) holder).bind();
            }
        }
    }

    public void setData(ArrayList<MarketPlaceListModel> marketPlaceListModelArrayList) {
        this.market.clear();
        this.market.addAll(marketPlaceListModelArrayList);
        notifyDataSetChanged();
    }

    private class ItemHolder extends RecyclerView.ViewHolder {
        private CustomDialogTopupItemBinding binding;

        ItemHolder(final View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

        void onBind(int position) {
            final MarketPlaceListModel model = market.get(position);
            // Selection drives the row's selected look; for example, with select at 2 only the row
            // at position 2 is marked.
            itemView.setSelected(select == position);
            // The unit price goes through the shared formatter, then ".-" is appended to the text.
            binding.tvTitle.setText(FormatterUtils.formatter.format(model.getPricePerUnit()) + ".-");
            binding.tvTitle.setOnClickListener(v -> {
                select = position;
                // A full refresh is needed so the previously selected row is rebound and loses its
                // selected state.
                notifyDataSetChanged();
                // The callback is optional; when set, it receives the tapped view, its position
                // and the model.
                if (onItemClickListener != null) onItemClickListener.onClick(v, position, model);
            });
        }
    }
}
