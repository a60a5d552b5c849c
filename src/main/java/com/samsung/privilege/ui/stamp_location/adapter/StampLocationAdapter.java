/*
 * Shows places in a RecyclerView as place rows or loading rows, and asks for more data when
 * scrolling comes near the end. addItem keeps the list it is given rather than a copy, so later
 * changes the caller makes to that same list show up after a notify. getItemViewType picks a row
 * type for each entry and onCreateViewHolder inflates the matching layout. ViewHolder.bind then
 * fills in the name and distance and sets up a directions link from the stored latLng to the
 * place.
 */
package com.samsung.privilege.ui.stamp_location.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelleren.libs.models.stamp.PlaceModel;
import com.pelleren.libs.utils.FormatterUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.common.BaseRecyclerViewHolder;
import com.pelleren.libs.v2.common.LoadingViewHolder;
import com.pelleren.libs.v2.listener.OnLoadMoreListener;
import com.samsung.privilege.R;

import java.util.ArrayList;

/**
 * Shows one row per place. A null or loading-marked entry in the list is drawn as a loading row
 * instead of a place.
 */
public class StampLocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity mActivity;
    /**
     * Null until addItem is first called; getItemCount reports zero rows in that case.
     */
    private ArrayList<PlaceModel> campaigns;

    /**
     * Start point written as "lat,lng" into each directions link; it stays null until setLatLng is
     * called.
     */
    private String latLng;

    private int totalItemCount;
    private int lastVisibleItem;
    private int visibleThreshold = 5;
    /**
     * Once true, onScrolled stops calling the load-more listener.
     */
    private boolean loading = false;

    /*- Contruction Method -*/

    public StampLocationAdapter(Activity activity) {
        mActivity = activity;
    }

    public void addItem(ArrayList<PlaceModel> list) {
        this.campaigns = list;
        notifyDataSetChanged();
    }

    public void setLatLng(String latLng){
        this.latLng = latLng;
    }

    /**
     * Only works with a LinearLayoutManager; with any other layout manager no scroll listener is
     * added and load-more never fires.
     */
    public void setOnLoadMoreListener(final OnLoadMoreListener onLoadMoreListener, RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // Fires when the last visible row is within visibleThreshold of the end, e.g.
                    // 20 items with row 15 the last visible gives 20 <= 15 + 5.
                    if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        if (onLoadMoreListener != null) onLoadMoreListener.onLoadMore();
                        loading = true;
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 1 means loading row (a null entry or the loading-marked placeholder) and 0 means place
        // row. onCreateViewHolder depends on exactly these two values.
        return (campaigns.get(position) == null || campaigns.get(position).isLoading()) ? (1) : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_stamp_location_row, parent, false);
            return new ViewHolder(view, mActivity);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingViewHolder(view);
        } else {
            // getItemViewType only ever returns 0 or 1, so this branch is not reached from the
            // adapter itself.
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class: a place holder gets its entry and the current latLng,
        // while a loading holder only gets an indeterminate progress bar.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bind(campaigns.get(position), position,
                    latLng);
        } else if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        return campaigns == null ? 0 : campaigns.size();
    }

    /**
     * An inner class, so bind can read the adapter's campaigns list directly.
     */
    class ViewHolder extends BaseRecyclerViewHolder {

        private final View view;
        private final Context mActivity;

        @BindView(R.id.tv_location_name)
        TextView tvLocationName;
        @BindView(R.id.tv_location_distance)
        TextView tvLocationDistance;
        @BindView(R.id.contentApplication)
        LinearLayout contentApplication;
        @BindView(R.id.btn_get_direction)
        LinearLayout btnGetDirection;

        ViewHolder(View view, Context context) {
            super(view);

            ButterKnife.bind(this, view);
            this.view = view;
            mActivity = context;
        }

        @SuppressLint("SetTextI18n")
        public void bind(PlaceModel model, int position, String latLng) {
            // Null entries are typed as loading rows, so through onBindViewHolder this guard does
            // not trigger.
            if (model == null) {
                return;
            }

            tvLocationName.setText(ValidateUtils.value(campaigns.get(position).getName()));
            // The raw distance is divided by 1000.0, e.g. 2534 becomes 2.534, before the two-digit
            // formatter and the distance label are applied.
            double distance = campaigns.get(position).getDistance() / 1000.0;
            tvLocationDistance.setText(FormatterUtils.formatter2Digit.format(distance) + " " + mActivity.getString(R.string.stamp_txt_distance));

            // The link uses latLng as saddr and the place's latitude,longitude as daddr, and is
            // opened with ACTION_VIEW; if no app can handle it, startActivity throws
            // ActivityNotFoundException.
            btnGetDirection.setOnClickListener(v -> {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://maps.google.com/maps?saddr="
                                + latLng + "&daddr="
                                + model.getLocation().getLatitude() + "," + model.getLocation().getLongitude()));
                mActivity.startActivity(intent);
            });
        }

    }
}
