/*
 * Shows purchase-history rows in a RecyclerView, where a null list entry stands for a loading row.
 * setData replaces the list. Each item row binds its own fields, then passes the item and
 * localised status strings to a PurchaseItemAdapterViewPresenter, whose message, status and parcel
 * callbacks adjust that same row. The adapter-wide purchase field holds the most recently bound
 * item and is what initStatus inspects. A scroll listener added through setOnLoadMoreListener asks
 * for the next page near the end of long lists, and the caller clears the in-progress flag with
 * setLoaded once the page arrives.
 */
package com.samsung.privilege.ui.purchase_history.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelleren.bzbslibs.mvp.view.purchase.PurchaseItemAdapterViewMVP;
import com.pelleren.bzbslibs.mvp.view.purchase.PurchaseItemAdapterViewPresenter;
import com.pelleren.libs.listener.OnClickItemCallback;
import com.pelleren.libs.models.purchase.PurchaseModel;
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs;
import com.pelleren.libs.utils.DateUtils;
import com.pelleren.libs.utils.FormatterUtils;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.libs.v2.common.LoadingViewHolder;
import com.pelleren.libs.v2.listener.OnLoadMoreListener;
import com.samsung.privilege.R;
import com.samsung.privilege.databinding.FragmentHistoryPurchaseItemBinding;
import com.samsung.privilege.ui.web_view.activity.WebViewActivity;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HistoryEarnAndPurchaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int type;
    /**
     * The adapter's own copy, filled by setData; null entries are loading rows.
     */
    private ArrayList<PurchaseModel> purchases = new ArrayList<>();
    /**
     * Item of the most recently bound row. onBind writes it and initStatus reads it, so it does
     * not belong to any single row.
     */
    private PurchaseModel purchase = null;
    private OnClickItemCallback onClickItemListener;

    public void setOnClickItemListener(OnClickItemCallback listener) {
        onClickItemListener = listener;
    }

    public HistoryEarnAndPurchaseAdapter(int type) {
        this.type = type;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry maps to type 1 (loading row) and anything else to type 0 (purchase row).
        // These are the only types onCreateViewHolder handles.
        return (purchases.get(position) == null ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_history_purchase_item, parent, false);
            return new ItemPurchaseHolderMVP(itemView);
        } else if (viewType == 1) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingViewHolder(itemView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@Nullable RecyclerView.ViewHolder holder, int i) {
        if (holder != null) {
            if (holder instanceof ItemPurchaseHolderMVP) {
                ((ItemPurchaseHolderMVP) holder).onBind(i);
            } else if (holder instanceof LoadingViewHolder) {
                ((LoadingViewHolder) holder).bind();
            }
        }
    }

    @Override
    public int getItemCount() {
        return ValidateUtils.sizeOf(purchases);
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list only
     * show after another setData. data must not be null, because addAll throws on null.
     */
    public void setData(ArrayList<PurchaseModel> data) {
        purchases.clear();
        purchases.addAll(data);
        notifyDataSetChanged();
    }

    private class ItemPurchaseHolderMVP extends RecyclerView.ViewHolder implements PurchaseItemAdapterViewMVP.PurchaseItemAdapterView {
        private FragmentHistoryPurchaseItemBinding binding;
        private PurchaseItemAdapterViewPresenter presenter;

        ItemPurchaseHolderMVP(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            presenter = new PurchaseItemAdapterViewPresenter(this);
        }

        void onBind(int position) {
            // Assigned before initViewPurchase, because initStatus reads this shared field instead
            // of taking a parameter.
            purchase = purchases.get(position);
            Glide.with(itemView.getContext()).load(
                    ValidateUtils.value(UrlStampWalletBzbs.bzbs.fullImage("https://api.loyalty.example/",
                            purchase.getFullImageUrl(),
                            String.valueOf(purchase.getID())))
            ).into(binding.imgCampaign);
            binding.tvCampaignAgency.setText(ValidateUtils.value(purchase.getAgencyName()));
            binding.tvCampaignName.setText(ValidateUtils.value(purchase.getName()));
            // Redeem date is in seconds and is converted to milliseconds; for example, 90 becomes
            // 90000.
            binding.tvDate.setText(DateUtils.getDate(purchase.getRedeemDate().longValue() * 1000L,
                    0, "dd MMM yyyy HH:mm",
                    LanguageUtils.isThai(itemView.getContext())));
            binding.tvPrice.setText(FormatterUtils.formatter.format(purchase.getPricePerUnit()) + " "
                    + itemView.getContext().getString(R.string.text_bath));
            // Hidden by default and shown only for type 3 below. The reset on every bind matters
            // because a recycled holder may still show the previous item's price.
            ViewUtils.gone(binding.contentPrice);

            // Defaults for the status icon and colour, restored on every bind for the same
            // recycling reason.
            binding.imageViewStatus.setImageResource(R.drawable.ic_history_click_code);
            binding.tvStatus.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.colorPrimary));

            // The presenter gets the localised status texts, the colour resources it picks from
            // and the Thai-language flag. Since it was built with this holder as its view, its
            // output reaches the row through the callback methods below.
            presenter.initViewPurchase(itemView.getContext(), purchase,
                    itemView.getContext().getString(R.string.purchase_winner),
                    itemView.getContext().getString(R.string.purchase_not_winner),
                    itemView.getContext().getString(R.string.purchase_not_yet_draw),
                    itemView.getContext().getString(R.string.purchase_expire),
                    itemView.getContext().getString(R.string.purchase_click_at_shop),
                    itemView.getContext().getString(R.string.purchase_shipping),
                    itemView.getContext().getString(R.string.purchase_shipping_false),
                    "", R.color.colorPrimary, R.color.red,
                    LanguageUtils.isThai(itemView.getContext()), null);

            // Runs after initViewPurchase, so for type 0 this icon and grey text colour replace
            // any set earlier in the bind.
            switch (purchase.getType()) {
                case 0:
                    binding.imageViewStatus.setImageResource(R.drawable.ic_history_publish);
                    binding.tvStatus.setTextColor(Color.parseColor("#8c8c8c"));
                    break;
                case 3:
                    ViewUtils.visible(binding.contentPrice);
                    break;
            }

            // keep the item bound to this row; the shared field changes as other rows bind
            final PurchaseModel clickedPurchase = purchase;
            // Replaced on every bind, so a recycled row never fires a previous item's click.
            // position is the value passed at bind time.
            itemView.setOnClickListener(v -> {
                if (onClickItemListener != null) {
                    onClickItemListener.onClick(v, position, clickedPurchase);
                }
            });
        }

        @Override
        public void initMessage(@Nullable String message, boolean have) {
            // The message block is shown only when the presenter flags a message and the message
            // is not blank after trimming.
            if (have && ValidateUtils.value(message).trim().length() > 0) {
                ViewUtils.visible(binding.contentMessage);
                // A message containing any of these tags keeps the block hidden; for example,
                // "Code<br>1234" stays hidden. The text is still set below even when the block is
                // hidden.
                if (ValidateUtils.value(message).contains("<center>") ||
                        ValidateUtils.value(message).contains("<br>") ||
                        ValidateUtils.value(message).contains("<imei>") ||
                        ValidateUtils.value(message).contains("<serial>") ||
                        ValidateUtils.value(message).contains("<barcode>") ||
                        ValidateUtils.value(message).contains("<font size") ||
                        ValidateUtils.value(message).contains("<p align=") ||
                        ValidateUtils.value(message).contains("<img src")) {
                    ViewUtils.gone(binding.contentMessage);
                }
            } else {
                ViewUtils.gone(binding.contentMessage);
            }
            binding.tvMessage.setText(ValidateUtils.value(message));
        }

        @Override
        public void initStatus(boolean have, @NotNull String status, int colorRes) {
            if (have) {
                ViewUtils.visible(binding.contentStatus);
            } else {
                ViewUtils.gone(binding.contentStatus);
            }
            binding.tvStatus.setText(ValidateUtils.value(status));
            binding.tvStatus.setTextColor(ContextCompat.getColor(itemView.getContext(), colorRes));
            if (purchase != null) {
                // Extra rules apply only to type 8 with a web interface display, compared
                // case-insensitively. The branches are tried in order and the first match wins.
                // The keyword checks on the message and website are case-sensitive.
                if (purchase.getType() == 8 &&
                        (ValidateUtils.value(purchase.getInterfaceDisplay()).toLowerCase().equals("web") &&
                                (ValidateUtils.value(purchase.getPrivilegeMessage()).contains("garena") ||
                                        ValidateUtils.value(purchase.getPrivilegeMessage()).contains("truemoney")))) {
                    // Provider keywords in the privilege message: hide the message and force the
                    // status visible, whatever have said.
                    binding.contentMessage.setVisibility(View.GONE);
                    binding.contentStatus.setVisibility(View.VISIBLE);
                } else if (purchase.getType() == 8 &&
                        (ValidateUtils.value(purchase.getInterfaceDisplay()).toLowerCase().equals("web") &&
                                ValidateUtils.value(purchase.getWebsite()).contains("wondd?campaign_id"))) {
                    // A website with this campaign query hides the status entirely.
                    binding.contentStatus.setVisibility(View.GONE);
                } else if (purchase.getType() == 8 &&
                        (ValidateUtils.value(purchase.getInterfaceDisplay()).toLowerCase().equals("web") &&
                                ValidateUtils.value(purchase.getWebsite()).contains("linesticker"))) {
                    // Sticker website: the presenter's status text and colour give way to the
                    // upper-cased sticker string, and the message text is hidden.
                    binding.tvStatus.setTextColor(ContextCompat.getColor(itemView.getContext(),
                            R.color.colorPrimary));
                    binding.tvStatus.setText(itemView.getContext()
                            .getString(R.string.app_history_purchase_click_line_sticker).toUpperCase());
                    ViewUtils.gone(binding.tvMessage);
                }
            }
        }

        @Override
        public void initParcel(@Nullable String result, boolean have, boolean have2, @Nullable String parcel) {

            // have controls the tracking block, and have2 picks the tracking or delivery icon.
            binding.contentTrackingNo.setVisibility(have ? View.VISIBLE : View.GONE);
            binding.imageViewDelivery.setImageResource(have2 ? R.drawable.ic_history_tracking : R.drawable.ic_history_delivery);

            if (have) {
                binding.tvStatus.setTextColor(Color.parseColor("#8c8c8c"));
            }
            if (have2 && ValidateUtils.notEmptyOrNull(parcel)) {
                binding.tvParcel.setTextColor(ContextCompat.getColor(itemView.getContext(),
                        R.color.colorPrimary));
                binding.tvParcel.setText(ValidateUtils.value(parcel));
                ViewUtils.visible(binding.tvParcelCheck);
                ViewUtils.visible(binding.contentStatus);
                // Removes the parcel code from the result and keeps the status wording; for
                // example, result "Shipped ABC123" with parcel "ABC123" gives "Shipped".
                binding.tvStatus.setText(ValidateUtils.value(result).replace(parcel, "").trim());
                binding.imageViewStatus.setImageResource(R.drawable.ic_history_delivery);
            } else {
                binding.tvParcel.setTextColor(Color.parseColor("#8c8c8c"));
                // Without a usable parcel code, the whole result is shown in grey and the check
                // link is hidden.
                binding.tvParcel.setText(ValidateUtils.value(result));
                ViewUtils.gone(binding.tvParcelCheck);
            }

            // Attached on every call, but only reachable while the check link is visible, which is
            // the branch where parcel is non-empty.
            binding.tvParcelCheck.setOnClickListener(v -> {
                String trackingUrl = "https://misc.loyalty.example/logistic/status.html?code=" + parcel;
                itemView.getContext().startActivity(
                        WebViewActivity.createIntent(
                                itemView.getContext(),
                                trackingUrl,
                                itemView.getContext().getString(R.string.header_home_type_link)
                        )
                );
            });
        }

        @Override
        public void initType(@Nullable String type) {

        }
    }

    /**
     * Load-more state: how near the end a scroll must get, the last measured positions, and
     * whether a page request is in progress.
     */
    private int visibleThreshold = 5;
    private int lastVisibleItem;
    private int totalItemCount;
    private boolean isLoading;

    public void setOnLoadMoreListener(final OnLoadMoreListener onLoadMoreListener,
                                      RecyclerView mRecyclerView) {
        final LinearLayoutManager linearLayoutManager =
                (LinearLayoutManager) mRecyclerView.getLayoutManager();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Requests more when no request is in progress, the list has more than 20 rows,
                // and the last visible position is within 5 of the end. With 25 rows, position 20
                // triggers (25 <= 25) but 19 does not (25 > 24). Lists of 20 rows or fewer never
                // request more.
                if (!isLoading &&
                        totalItemCount <= (lastVisibleItem + visibleThreshold)
                        && totalItemCount > 20) {
                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMore();
                    }
                    // Set even when there is no listener, and held until setLoaded clears it, so
                    // later scroll events do not repeat the request.
                    isLoading = true;
                }
            }
        });
    }

    /**
     * Returns true while a request is in progress, the same flag that blocks further requests.
     */
    public boolean isLoaded() {
        return isLoading;
    }

    /**
     * Clears the in-progress flag so the next qualifying scroll can request another page.
     */
    public void setLoaded() {
        setLoaded(false);
    }

    public void setLoaded(boolean isLoading) {
        this.isLoading = isLoading;
    }
}
