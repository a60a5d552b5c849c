/*
 * Shows one thread as a list: the first row is the original post, drawn as a help-request row or a
 * review row depending on the flag given at construction, and every later row is a reply. The
 * owner passes the whole list to addListAll, which keeps that same list object and redraws
 * everything. A scroll listener asks the owner for more rows near the end of the list, and a
 * loading flag blocks repeat requests until the owner calls setLoaded.
 */
package com.samsung.privilege.ui.reply.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelleren.libs.listener.OnClickItemCallback;
import com.pelleren.libs.models.chat.ReviewModel;
import com.pelleren.libs.v2.listener.OnLoadMoreListener;
import com.pelleren.libs.v2.listener.OnTabLikeItemListener;
import com.samsung.privilege.R;
import com.samsung.privilege.ui.reply.viewholder.ViewHolderReply;
import com.samsung.privilege.ui.requesthelp_review_list.viewholder.ViewHolderRequestHelp;
import com.samsung.privilege.ui.requesthelp_review_list.viewholder.ViewHolderReview;

import java.util.ArrayList;

public class ReplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the caller's own list, not a copy, so positions here match the caller's indexes; it
     * stays null until addListAll and getItemCount treats null as empty.
     */
    private ArrayList<ReviewModel> listReviewModels;

    private final LayoutInflater mLayoutInflater;
    private Activity activity;
    private OnClickItemCallback onTabItemListener;
    private OnTabLikeItemListener onTabItemLikeListener;
    private int lastVisibleItem;
    private int totalItemCount;
    /**
     * Set true once a load-more request fires and cleared only by setLoaded, so scrolling during a
     * load does not ask again.
     */
    private boolean isLoading;
    /**
     * How many rows before the last one the list may still be showing when load-more fires.
     */
    private int visibleThreshold = 5;
    private boolean isRequest;

    public ReplyAdapter(Activity mActivity, boolean isRequest) {
        activity = mActivity;
        mLayoutInflater = LayoutInflater.from(mActivity);
        this.isRequest = isRequest;
    }

    public void addListAll(ArrayList<ReviewModel> items) {
        this.listReviewModels = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // getItemViewType returns the position, so only position 0 gets viewType 0 and the header
        // holder; every other position gets a reply holder.
        if (viewType == 0) {
            if (isRequest)
                return new ViewHolderRequestHelp(mLayoutInflater.inflate(R.layout.fragment_request_help_row, parent, false));
            else
                return new ViewHolderReview(mLayoutInflater.inflate(R.layout.fragment_review_row, parent, false));
        } else
            return new ViewHolderReply(mLayoutInflater.inflate(R.layout.fragment_reply_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts below rely on the holder having been created for this same position's view
        // type, which holds because the view type is the position.
        if (position == 0) {
            if (isRequest) {
                ViewHolderRequestHelp holderRequest = (ViewHolderRequestHelp) holder;
                holderRequest.onBind(position, getItem(position), true);
                holderRequest.setOnTabItemListener(onTabItemListener);
            } else {
                ViewHolderReview holderReview = (ViewHolderReview) holder;
                // The review holder gets notifyDataSetChanged as a callback so it can redraw the
                // whole list after a change inside its row.
                holderReview.onBind(position, getItem(position), this::notifyDataSetChanged);
                holderReview.setOnTabCommentItemListener(position, onTabItemListener);
                holderReview.setOnTabLikeItemListener(position, onTabItemLikeListener);
            }

        } else {
            ViewHolderReply holderFlow = getHolderReply(holder);
            if (holderFlow != null) holderFlow.onBind(position, getItem(position));
        }

    }

    private ReviewModel getItem(int position) {
        return listReviewModels.get(position);
    }

    private ViewHolderReply getHolderReply(RecyclerView.ViewHolder holder) {
        return (ViewHolderReply) holder;
    }

    @Override
    public int getItemCount() {
        return listReviewModels == null ? 0 : listReviewModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header row; every other position is a reply row.
        return position;
    }

    public void setOnTabLikeItemListener(OnTabLikeItemListener onTabLikeItemListener) {
        this.onTabItemLikeListener = onTabLikeItemListener;
    }

    /**
     * The view's layout manager must already be set and be a LinearLayoutManager; it is cast and
     * captured once here, so a later replacement is not seen.
     */
    public void setOnLoadMoreListener(final OnLoadMoreListener mOnLoadMoreListener, RecyclerView view) {
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) view.getLayoutManager();
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // With 25 rows, the last visible position at 20 and a threshold of 5, 25 <= 20 +
                // 5, so a load fires; at position 19 it does not.
                if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {

                    // Lists of 20 rows or fewer never load more and never set the loading flag.
                    if (totalItemCount > 20) {
                        if (mOnLoadMoreListener != null) {
                            mOnLoadMoreListener.onLoadMore();
                        }
                        isLoading = true;
                    }
                }
            }
        });

    }

    public void setLoaded() {
        isLoading = false;
    }
}
