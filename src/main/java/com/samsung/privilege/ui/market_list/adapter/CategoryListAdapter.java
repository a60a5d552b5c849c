/*
 * Shows marketplace menu entries as tappable text rows in a RecyclerView, with any null entry
 * drawn as a loading row instead. getItemViewType maps each position to a layout type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the position to the
 * holder. Text rows read the shared cat list at bind time, show the English name when the app
 * language is English and the Thai name otherwise, and report taps with the position and model to
 * the callback set through setOnItemClickListener.
 */
package com.samsung.privilege.ui.market_list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelleren.libs.listener.OnClickItemCallback;
import com.pelleren.libs.models.market_place.market_menu.MarketPlaceMenuModel;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.common.LoadingViewHolder;
import com.samsung.privilege.R;
import com.samsung.privilege.databinding.ActivityMarketListTextItemBinding;

import java.util.ArrayList;

public class CategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null elements are allowed here; each one becomes a loading row rather than a text row.
     */
    private ArrayList<MarketPlaceMenuModel> cat = new ArrayList<>();
    private OnClickItemCallback onItemClickListener;

    public CategoryListAdapter() {}

    @Override
    public int getItemViewType(int position) {
        // Type 1 selects the loading layout and type 0 the text item layout, so onCreateViewHolder
        // must handle both values.
        if (cat.get(position) == null)
            return 1;
        return 0;
    }

    public void setOnItemClickListener(OnClickItemCallback onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The text item layout is inflated first and then replaced for the loading type; any view
        // type other than 0 or 1 yields null.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_market_list_text_item, parent, false);
        if (i == 0) {
            return new ItemHolder(view);
        } else if(i == 1){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder != null) {
            if (holder instanceof ItemHolder) {
                ((ItemHolder) holder).onBind(i);
            } else if (holder instanceof LoadingViewHolder)
                ((LoadingViewHolder) holder).bind();
        }
    }

    @Override
    public int getItemCount() {
        return ValidateUtils.sizeOf(cat);
    }

    /**
     * Contents are copied into the adapter's own list, so later changes to the passed list show
     * only after another setData call; a null argument makes addAll throw.
     */
    public void setData(ArrayList<MarketPlaceMenuModel> data) {
        cat.clear();
        cat.addAll(data);
        notifyDataSetChanged();
    }

    private class ItemHolder extends RecyclerView.ViewHolder {
        private ActivityMarketListTextItemBinding binding;

        ItemHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        void onBind(int position) {
            MarketPlaceMenuModel data = cat.get(position);
            String name;
            if (LanguageUtils.isEnglish(itemView.getContext())) {
                // Any language other than English falls through to the Thai name.
                name = data.getName_en();
            } else {
                LanguageUtils.isThai(itemView.getContext());
                name = data.getName_th();
            }
            binding.tvTitle.setText(ValidateUtils.value(name));
            // The listener is read when the tap happens, so one set after binding is still used,
            // while position and data are fixed at bind time.
            binding.tvTitle.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(view, position, data);
                }
            });
        }
    }
}
