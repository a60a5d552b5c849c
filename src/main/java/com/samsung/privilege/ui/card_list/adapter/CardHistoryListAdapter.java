/*
 * Shows wallet transaction history in a RecyclerView, one row per PaymentTransactionModel.History.
 * setData replaces the contents of the adapter's own list, and clearData empties it; both trigger
 * a full rebind. onBindViewHolder passes each item to ViewHolderList.onBind. That method sorts the
 * entry by its type string into top-up, refund or payment, then sets the location, type label,
 * signed amount, colour, refund badge and image to match.
 */
package com.samsung.privilege.ui.card_list.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelleren.libs.models.history_payment.PaymentTransactionModel;
import com.pelleren.libs.utils.DateUtils;
import com.pelleren.libs.utils.FormatterUtils;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.samsung.privilege.R;
import com.samsung.privilege.databinding.FragmentEwalletHistoryRowBinding;
import com.samsung.privilege.listener.OnTabIFragmentItemListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class CardHistoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter owns this list: setData copies entries into it, so later changes to the caller's
     * list are not seen here.
     */
    private ArrayList<PaymentTransactionModel.History> listHistory = new ArrayList<>();
    private OnTabIFragmentItemListener onTabIFragmentItemListener;

    public void setData(ArrayList<PaymentTransactionModel.History> listHistory) {
        this.listHistory.clear();
        this.listHistory.addAll(listHistory);
        notifyDataSetChanged();
    }

    public void clearData() {
        // Notifies only when there was something to remove.
        if (ValidateUtils.sizeOf(listHistory) > 0) {
            listHistory.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_ewallet_history_row, parent, false);
        return new ViewHolderList(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolderList viewHolderAds = getHolder(holder);
        if (viewHolderAds != null) {
            viewHolderAds.onBind(listHistory.get(position));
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
        return listHistory == null ? 0 : listHistory.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position reports its own view type, so a holder is only ever reused for the same
        // position.
        return position;
    }

    class ViewHolderList extends RecyclerView.ViewHolder {
        private FragmentEwalletHistoryRowBinding binding;

        ViewHolderList(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        @SuppressLint("SetTextI18n")
        public void onBind(PaymentTransactionModel.History history) {
            // Default location text. Top-up and refund rows overwrite it with the issuer name
            // below.
            binding.tvLocation.setText(history.getMerchantName() + "/" + history.getBranchName());
            // The timestamp is multiplied by 1000 before DateUtils formats it with the pattern and
            // a flag for whether the context language is Thai.
            binding.tvDate.setText(DateUtils.getDate(history.getTimestamp() * 1000, 7,
                    "dd MMM yyyy HH:mm", LanguageUtils.isThai(itemView.getContext())));

            // The badge and the price colour are reset first, so a rebound holder never keeps a
            // previous red colour or badge.
            ViewUtils.gone(binding.tvRefund);
            binding.tvPrice.setTextColor(Color.BLACK);
            String price;
            String type;
            // The type is lower-cased before comparing, so "TopUp" matches, and it must be
            // non-null. Any type other than topup or refund, including an unknown one, is shown as
            // a payment.
            if (history.getType().toLowerCase().equals("topup")) {  //In case, topup
                price = "" + "+";
                binding.tvLocation.setText(history.getIssuerName());
                // The method label defaults to topup_type. A method of "cc" or "tmn" overrides it
                // first, and only after that does a type of "cash" give "Cash". For example,
                // method "CC" with type "cash" yields "Credit card".
                String method = ValidateUtils.value(history.getTopup_type());
                if (ValidateUtils.value(history.getTopup_method()).toLowerCase().equals("cc"))
                    method = "Credit card";
                else if (ValidateUtils.value(history.getTopup_method()).toLowerCase().equals("tmn"))
                    method = "Truemoney";
                else if (ValidateUtils.value(history.getTopup_type()).toLowerCase().equals("cash"))
                    method = "Cash";
                type = itemView.getContext().getString(R.string.wallet_histoty_topup_via, method);
            } else if (history.getType().toLowerCase().equals("refund")) { //In case, refund
                price = "" + "+";
                binding.tvLocation.setText(history.getIssuerName());
                type = itemView.getContext().getString(R.string.wallet_history_refund);
            } else { //In case, payment
                price = "" + "-";
                binding.tvPrice.setTextColor(Color.RED);
                type = itemView.getContext().getString(R.string.wallet_history_payment);
            }

            // The badge is visible when isDisable_refund() returns true.
            if (history.isDisable_refund())
                ViewUtils.visible(binding.tvRefund);
            else ViewUtils.gone(binding.tvRefund);

            // A payment of amount 50 gets a "-" prefix and red text, followed by the amount
            // formatted by formatter2Digit and the currency label. Top-ups and refunds get "+" in
            // black.
            price += FormatterUtils.formatter2Digit.format(history.getAmount()) + " " + itemView.getContext().getString(R.string.text_bath);

            binding.tvType.setText(type);
            binding.tvPrice.setText(price);

            // The placeholder is shown until Picasso finishes loading the history image.
            RequestCreator requestCreator = Picasso.with(itemView.getContext()).load(ValidateUtils.value(history.getImageUrl()));
            requestCreator.placeholder(R.drawable.bg_loading_512x512);
            requestCreator.into(binding.imageViewHistory);


        }


        /**
         * Only logs the position; no click handler is attached.
         */
        public void setOnTabItemListener(final int position, final OnTabIFragmentItemListener onTabItemListener) {
            Logg.i("HISTORY PRESS  " + position);
        }
    }
}
