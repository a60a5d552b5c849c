/*
 * Adapts a list of ReviewModel items for a RecyclerView. Each entry is drawn as a request-help row
 * or a review row according to one adapter-wide type, and a null entry is drawn as a loading
 * footer. Callers set the type and listeners, call setData, and for paging call setLoadMore to
 * append the footer. The scroll listener from setOnLoadMoreListener asks for more and blocks
 * further requests until setLoaded is called.
 */
package com.samsung.privilege.ui.requesthelp_review_list.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelleren.libs.listener.OnClickItemCallback;
import com.pelleren.libs.models.chat.ReviewModel;
import com.pelleren.libs.v2.common.LoadingViewHolder;
import com.pelleren.libs.v2.listener.OnLoadMoreListener;
import com.pelleren.libs.v2.listener.OnTabLikeItemListener;
import com.samsung.privilege.R;
import com.samsung.privilege.ui.photo_view.activity.PhotoViewActivity;
import com.samsung.privilege.ui.requesthelp_review_list.viewholder.ViewHolderRequestHelp;
import com.samsung.privilege.ui.requesthelp_review_list.viewholder.ViewHolderReview;

import java.util.ArrayList;

public class RequestHelpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater mLayoutInflater;
    private OnClickItemCallback onTabItemListener;
    private OnTabLikeItemListener onTabItemLikeListener;
    private PhotoViewActivity.ClickShowImage onTabItemImageListener;
    private ArrayList<ReviewModel> reviews;
    private boolean isLoading;
    /**
     * Applies to every non-null row. If it is still unset when setData runs, it defaults to
     * RequestHelp.
     */
    private TypeView type;
    private Activity activity;

    public enum TypeView {
        RequestHelp, Review
    }

    public void setType(TypeView type) {
        this.type = type;
    }

    public RequestHelpAdapter(Activity activity) {
        this.activity = activity;
        mLayoutInflater = LayoutInflater.from(activity);
    }

    public void setData(ArrayList<ReviewModel> itemModels) {
        if (type == null) {
            type = TypeView.RequestHelp;
        }
        // The list is kept by reference, so setLoadMore and any later changes by the caller act on
        // the caller's own list.
        this.reviews = itemModels;
        notifyDataSetChanged();
    }

    public void setLoadMore() {
        // Requires setData to have run with a non-null list. The null marker is rendered by
        // LoadingViewHolder and is not removed here.
        reviews.add(null);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Types are 0 for request-help rows, 1 for the null loading marker and 2 for review rows.
        // onCreateViewHolder maps them back to the same holders.
        if (reviews.get(position) == null) {
            return 1;
        } else {
            if (type == TypeView.RequestHelp) {
                return 0;
            } else {
                return 2;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new ViewHolderRequestHelp(mLayoutInflater.inflate(R.layout.fragment_request_help_row, parent, false));
        } else if (viewType == 1) {
            return new LoadingViewHolder(mLayoutInflater.inflate(R.layout.layout_loading_item, parent, false));
        } else if (viewType == 2) {
            return new ViewHolderReview(mLayoutInflater.inflate(R.layout.fragment_review_row, parent, false));
        }
        // Not reached, as getItemViewType yields only 0, 1 or 2.
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            // Holders are checked by class, so each row gets the listeners of its kind. Review
            // rows also get their position for the comment and like callbacks, plus
            // notifyDataSetChanged as a refresh hook.
            if (holder instanceof ViewHolderRequestHelp) {
                ViewHolderRequestHelp viewHolderPayment = (ViewHolderRequestHelp) holder;
                viewHolderPayment.onBind(position, getItem(position), false);
                viewHolderPayment.setOnTabItemImageListener(onTabItemImageListener);
                viewHolderPayment.setOnTabItemListener(onTabItemListener);
            } else if (holder instanceof ViewHolderReview) {
                ((ViewHolderReview) holder).onBind(position, getItem(position), this::notifyDataSetChanged);
                ((ViewHolderReview) holder).setOnTabItemImageListener(onTabItemImageListener);
                ((ViewHolderReview) holder).setOnTabCommentItemListener(position, onTabItemListener);
                ((ViewHolderReview) holder).setOnTabLikeItemListener(position, onTabItemLikeListener);
            } else if (holder instanceof LoadingViewHolder) {
                ((LoadingViewHolder) holder).bind();
            }
        }
    }

    public ReviewModel getItem(int position) {
        return reviews.get(position);
    }

    @Override
    public int getItemCount() {
        return reviews == null ? 0 : reviews.size();
    }

    public void setOnTabItemListener(OnClickItemCallback itemListenerCallback) {
        this.onTabItemListener = itemListenerCallback;
    }

    public void setOnTabLikeItemListener(OnTabLikeItemListener itemListenerCallback) {
        this.onTabItemLikeListener = itemListenerCallback;
    }

    public void setClickShowImageListener(PhotoViewActivity.ClickShowImage itemImageCallback) {
        this.onTabItemImageListener = itemImageCallback;
    }

    private int lastVisibleItem;
    private int totalItemCount;
    /**
     * Load more starts once the last visible row is within this many rows of the end.
     */
    private int visibleThreshold = 5;

    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener, RecyclerView recyclerView) {
        // The cast requires the RecyclerView to use a LinearLayoutManager; any other manager
        // throws ClassCastException here.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                // Example: with 25 rows, last visible index 20 gives 25 <= 25 and fires, while
                // index 19 does not. Lists of 20 rows or fewer never page. isLoading is set even
                // without a listener and stays true until setLoaded.
                if (!isLoading && (totalItemCount <= (lastVisibleItem + visibleThreshold)) && totalItemCount > 20) {
                    if (mOnLoadMoreListener != null) {
                        mOnLoadMoreListener.onLoadMore();
                    }
                    isLoading = true;
                }
            }
        });
    }

    public void setLoaded() {
        isLoading = false;
    }
}
