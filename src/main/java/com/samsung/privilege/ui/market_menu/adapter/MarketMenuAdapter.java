/*
 * Lists marketplace menu entries for the dashboard header. setData replaces the adapter's own list
 * and rebinds every row. Each ItemHolder shows the English or Thai name according to the app
 * language and reports taps to the tab listener by position.
 */
package com.samsung.privilege.ui.market_menu.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelleren.libs.listener.OnClickItemCallback;
import com.pelleren.libs.models.market_place.market_list.MarketPlaceListModel;
import com.pelleren.libs.models.market_place.market_menu.MarketPlaceMenuModel;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.listener.OnTabItemListener;
import com.samsung.privilege.R;

import java.util.ArrayList;

/**
 * The marketplace menu shown in the dashboard header: one row per menu entry, named in the app's
 * language. A tap reports the row's position to the tab listener.
 */
public class MarketMenuAdapter extends RecyclerView.Adapter<MarketMenuAdapter.ItemHolder> {

    /**
     * Returned as the view type for every row; onCreateViewHolder ignores viewType and always
     * inflates the same item layout.
     */
    private final int type;
    /**
     * The adapter's own list: setData copies entries into it, so later changes to the caller's
     * list are not seen until setData is called again.
     */
    private final ArrayList<MarketPlaceMenuModel> menus = new ArrayList<>();
    private OnTabItemListener onTabItemListener;
    private OnClickItemCallback<MarketPlaceListModel> onTabCartItemListener;

    public MarketMenuAdapter(int type) {
        this.type = type;
    }

    public void setData(ArrayList<MarketPlaceMenuModel> menus) {
        // Clear then addAll replaces the contents; a null argument throws from addAll after the
        // old rows are already cleared.
        this.menus.clear();
        this.menus.addAll(menus);
        // A full rebind refreshes the position each row captured in its click listener.
        notifyDataSetChanged();
    }

    public void setOnTabItemListener(OnTabItemListener onTabItemListener) {
        this.onTabItemListener = onTabItemListener;
    }

    public void setOnTabCartItemListener(OnClickItemCallback<MarketPlaceListModel> onTabCartItemListener) {
        this.onTabCartItemListener = onTabCartItemListener;
    }

    @Override
    public int getItemViewType(int position) {
        return type;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_market_menu_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public int getItemCount() {
        // Counts rows through ValidateUtils.sizeOf on the internal list.
        return ValidateUtils.sizeOf(menus);
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitle;

        ItemHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }

        void onBind(int position) {
            MarketPlaceMenuModel data = menus.get(position);
            // name_en is used when the app language is English; every other language gets name_th.
            String name = LanguageUtils.isEnglish(itemView.getContext()) ? data.getName_en() : data.getName_th();
            tvTitle.setText(ValidateUtils.value(name));
            // The listener field is read at click time, so a listener set after binding still
            // receives taps; with none set, a tap does nothing.
            itemView.setOnClickListener(view -> {
                if (onTabItemListener != null) {
                    onTabItemListener.onTabItemListener(view, position);
                }
            });
        }
    }
}
