/*
 * Lists stamp campaigns as cards, each showing an image, a name and a description. addItem
 * replaces the whole list and refreshes every row. Card clicks go to the listener with the row
 * position, and getItem returns the model behind a position.
 */
package com.samsung.privilege.ui.stamp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelleren.libs.models.stamp.StampModel;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.common.BaseRecyclerHolder;
import com.pelleren.libs.v2.listener.OnTabItemListener;
import com.samsung.privilege.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class StampDetailOtherCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity mActivity;
    private ArrayList<StampModel> campaigns;
    private OnTabItemListener listener;

    public StampDetailOtherCardAdapter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void addItem(ArrayList<StampModel> campaigns) {
        this.campaigns = campaigns;
        // The new list may differ at any position, so the full data set is redrawn rather than
        // single rows.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mActivity).inflate(R.layout.fragment_stamp_list_row, parent, false);
        return new ViewHolder(v, mActivity);
    }

    @Override
    public int getItemViewType(int position) {
        // With a single view type, onCreateViewHolder ignores viewType and always inflates the
        // same row layout.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bind(campaigns.get(position), position);
        }
    }

    public StampModel getItem(int position) {
        // Must be called after addItem with a position inside the current list, because it reads
        // the list directly.
        return  campaigns.get(position);
    }

    public void setOnTabItemListener(OnTabItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return ValidateUtils.sizeOf(campaigns);
    }

    class ViewHolder extends BaseRecyclerHolder {

        ImageView imgStamp;
        TextView tvNameStamp;
        TextView tvStampDescription;
        CardView layoutItem;
        LinearLayout contentBranch;

        ViewHolder(View view, Activity activity) {
            super(view, activity);

            imgStamp = (ImageView) view.findViewById(R.id.img_stamp);
            tvNameStamp = (TextView) view.findViewById(R.id.tv_title);
            tvStampDescription = (TextView) view.findViewById(R.id.tv_detail);
            layoutItem = (CardView) view.findViewById(R.id.layout_item);
            contentBranch = (LinearLayout) view.findViewById(R.id.content_branch);
        }

        public void bind(StampModel model, int position) {

            // The branch section of the shared row layout is always hidden in this list.
            contentBranch.setVisibility(View.GONE);

            // Picasso loads the image into the view in the background, while the text fields are
            // set straight away.
            Picasso.with(mActivity).load(model.getImageUrl()).into(imgStamp);
            tvNameStamp.setText(ValidateUtils.value(model.getName()));
            tvStampDescription.setText(ValidateUtils.value(model.getDescription()));

            // The position is captured at bind time, and addItem's full refresh rebinds every row,
            // so it stays in step with the list.
            layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null)
                        listener.onTabItemListener(view, position);
                }
            });

        }

    }
}
