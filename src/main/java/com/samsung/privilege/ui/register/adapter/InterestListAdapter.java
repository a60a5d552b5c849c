/*
 * Shows interest categories as selectable tiles and reports the chosen ones as a comma-separated
 * string. Each MarketPlaceMenuModel stores its own selection as "true", "false" or null. setData
 * and setDataProfile reset every flag to null. The first bind of a null flag fills it from the
 * profile interest names, and the view then mirrors the flag. Taps flip both the flag and the
 * view. getDataValue reads the flags back, so items never bound or tapped are not counted.
 */
package com.samsung.privilege.ui.register.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.pelleren.libs.models.market_place.market_menu.MarketPlaceMenuModel;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.libs.v2.common.LoadingViewHolder;
import com.samsung.privilege.R;
import com.samsung.privilege.databinding.ActivityRegisterInterestItemBinding;

import java.util.ArrayList;
import java.util.List;

public class InterestListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<MarketPlaceMenuModel> menus = new ArrayList<>();
    private List<String> interests;

    /**
     * A null entry in menus becomes view type 2, a loading row; any other entry is type 0, an
     * interest tile.
     */
    @Override
    public int getItemViewType(int position) {
        return menus.get(getPositionItem(position)) == null ? 2 : 0;
    }

    /**
     * The int received here is the view type returned by getItemViewType, not a list position; a
     * value other than 0 or 2 yields no holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        if (position == 0) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_register_interest_item, viewGroup, false);
            return new ItemHolder(view);
        } else if (position == 2) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_loading_item, viewGroup, false);
            return new LoadingViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder != null) {
            if (holder instanceof ItemHolder) {
                ItemHolder viewholder = (ItemHolder) holder;
                viewholder.onBind(getPositionItem(i));
            } else if (holder instanceof LoadingViewHolder) {
                ((LoadingViewHolder) holder).bind();
            }
        }
    }

    @Override
    public int getItemCount() {
        return ValidateUtils.sizeOf(menus);
    }

    /**
     * The list itself is copied, but the model objects are shared, so clearing their flags also
     * changes the caller's objects; clearing makes onBind recompute each selection.
     */
    public void setData(ArrayList<MarketPlaceMenuModel> menus) {
        this.menus.clear();
        this.menus.addAll(menus);
        clearSelected();
        notifyDataSetChanged();
    }

    private void clearSelected() {
        for (MarketPlaceMenuModel menu : menus) {
            if (menu != null) {
                menu.setSelected(null);
            }
        }
    }

    /**
     * Keeps the caller's list rather than a copy, and clears the flags so the next bind matches
     * tiles against these names.
     */
    public void setDataProfile(List<String> interestNames) {
        this.interests = interestNames;
        clearSelected();
        notifyDataSetChanged();
    }

    /**
     * For tiles named A, B and C where A and C are flagged "true", this returns "A,C"; with none
     * flagged it returns an empty string. It uses getName, not the localized names shown on
     * screen.
     */
    public String getDataValue() {
        String categories = "";
        for (int i = 0; i < ValidateUtils.sizeOf(menus); i++) {
            if (ValidateUtils.notEmptyOrNull(menus.get(i).getSelected())) {
                if (menus.get(i).getSelected().equals("true")) {
                    if (!categories.isEmpty()) {
                        categories += ",";
                    }
                    categories += menus.get(i).getName();
                }
            }
        }
        return categories;
    }

    private int getPositionItem(int i) {
        return i;
    }

    private class ItemHolder extends RecyclerView.ViewHolder {

        private ActivityRegisterInterestItemBinding binding;

        ItemHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        void onBind(int position) {
            MarketPlaceMenuModel model = menus.get(position);
            ViewUtils.visible(binding.imageViewInterestCategory);
            if (ValidateUtils.notEmptyOrNull(model.getImage_url())) {
                DrawableRequestBuilder<String> thumbGlide = Glide.with(itemView.getContext()).load(model.getImage_url());
                thumbGlide.error(R.drawable.bg_loading_512x512);
                thumbGlide.into(binding.imageViewInterestCategory);
            } else {
                ViewUtils.gone(binding.imageViewInterestCategory);
            }

            binding.textViewInterest.setText(LanguageUtils.isEnglish(itemView.getContext()) ? model.getName_en() : (LanguageUtils.isThai(itemView.getContext()) ? model.getName_th() : model.getName_laos()));
            // Selection is computed from the profile interests while the model has no flag yet,
            // and the view then follows the model's flag.
            if (!ValidateUtils.notEmptyOrNull(model.getSelected())) {
                menus.get(position).setSelected("false");
                // Without profile interests, the first item is selected by default
                if ((ValidateUtils.sizeOf(interests) == 0) && position == 0) {
                    menus.get(0).setSelected("true");
                } else {
                    // Names are compared in lower case, so a profile entry "sports" matches a
                    // model named "Sports"; the first match ends the search.
                    for (int i = 0; i < ValidateUtils.sizeOf(interests); i++) {
                        String item = interests.get(i);
                        if (item.toLowerCase().equals(model.getName().toLowerCase())) {
                            menus.get(position).setSelected("true");
                            break;
                        }
                    }
                }
            }
            // The view state is set on every bind, so a recycled holder does not keep the previous
            // item's selection.
            binding.contentInterest.setSelected("true".equals(model.getSelected()));

            // The listener captures this bind's position and is replaced on each rebind. It
            // derives the new flag from the view's current state, so the model and the view flip
            // together.
            binding.contentInterest.setOnClickListener(v -> {
                menus.get(position).setSelected((binding.contentInterest.isSelected() ? "false" : "true"));
                binding.contentInterest.setSelected(!binding.contentInterest.isSelected());
            });
        }
    }
}
