/*
 * Backs a ViewPager of rotating dashboard campaign cards, inflating a new card view for each
 * DashboardModel page without recycling. instantiateItem builds the view, binds it through the
 * inner ViewHolder and adds it to the pager. destroyItem removes it, and isViewFromObject matches
 * by identity because the returned key is the view itself. Binding picks a loading placeholder
 * from the size string, loads the image with Glide, fills up to two text lines and reports a view
 * to the optional listener.
 */
package com.samsung.privilege.ui.dashboard.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelleren.libs.models.dashboard.DashboardModel;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.samsung.privilege.R;
import com.samsung.privilege.databinding.FragmentDashboardRotateItemBinding;

import java.util.Calendar;
import java.util.List;

public class DashboardRotatePagerAdapter extends PagerAdapter {
    private Activity activity;
    private List<DashboardModel> subCampaigns;
    private DashboardAdapter.ClickItemDashboardListener clickItemDashboardListener;
    private String size;

    public DashboardRotatePagerAdapter(Activity activity, List<DashboardModel> subCampaigns, String size) {
        this.activity = activity;
        this.subCampaigns = subCampaigns;
        this.size = size;
    }

    /**
     * Set this before pages are instantiated: onBind receives the listener at bind time, so pages
     * already built keep the listener that was current when they were bound.
     */
    public void setClickItemDashboardListener(DashboardAdapter.ClickItemDashboardListener clickItemDashboardListener) {
        this.clickItemDashboardListener = clickItemDashboardListener;
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's XML layout params are not applied.
        View view = inflater.inflate(R.layout.fragment_dashboard_rotate_item, null);
        ViewHolder holder = new ViewHolder(view);
        holder.onBind(activity, position, clickItemDashboardListener);
        collection.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        collection.removeView((View) view);
    }

    @Override
    public int getCount() {
        return ValidateUtils.sizeOf(subCampaigns);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    class ViewHolder {
        FragmentDashboardRotateItemBinding binding;

        ViewHolder(View view) {
            binding = DataBindingUtil.bind(view);
        }

        void onBind(Activity activity, int position, DashboardAdapter.ClickItemDashboardListener clickItemDashboardListener) {
            DashboardModel dashboardModel = subCampaigns.get(position);

            // Matching ignores case: "Medium" lowercases to "medium" and gets the 600x300
            // placeholder, while any unknown value falls back to 600x400. "fullscreen" clears the
            // card background instead and leaves imgPlace at 0.
            int imgPlace = 0;
            if (size.toLowerCase()
                    .equals("small")) {
                imgPlace = R.drawable.bg_loading_600x400;
            } else if (size.toLowerCase().equals("medium")) {
                imgPlace = R.drawable.bg_loading_600x300;
            } else if (size.toLowerCase().equals("fullscreen")) {
                binding.contentDashboard.setBackgroundColor(Color.TRANSPARENT);
            } else {
                imgPlace = R.drawable.bg_loading_600x400;
            }

            DrawableRequestBuilder builder = Glide.with(activity)
                    .load(ValidateUtils.value(dashboardModel.getImage_url()).concat("?cache=").concat("" + Calendar.getInstance().getTimeInMillis()));
            builder.diskCacheStrategy(DiskCacheStrategy.ALL);
            builder.placeholder(imgPlace);
            builder.into(binding.imgCampaign);
            ViewUtils.visible(binding.tvLine1);
            // When line2 is present it goes in the top view tvLine1 and line1 moves down to
            // tvLine2; otherwise line1 alone shows in tvLine1.
            if (ValidateUtils.notEmptyOrNull(dashboardModel.getLine2())) {
                binding.tvLine1.setText(ValidateUtils.value(dashboardModel.getLine2()));
                binding.tvLine2.setText(ValidateUtils.value(dashboardModel.getLine1()));
                ViewUtils.visible(binding.tvLine2);
            } else {
                binding.tvLine1.setText(ValidateUtils.value(dashboardModel.getLine1()));
                ViewUtils.gone(binding.tvLine2);
            }

            // Runs after the branch above so that, when both lines are empty, it overrides the
            // visible state set on tvLine1.
            if (ValidateUtils.emptyOrNull(dashboardModel.getLine1()) && ValidateUtils.emptyOrNull(dashboardModel.getLine2())) {
                ViewUtils.gone(binding.tvLine1);
                ViewUtils.gone(binding.tvLine2);
            }
            if (clickItemDashboardListener != null) {
                // Reported each time the pager instantiates this page, so paging back and forth
                // can report the same card more than once.
                clickItemDashboardListener.AnalyticsView(ValidateUtils.value(dashboardModel.getType()), ValidateUtils.value(dashboardModel.getGa_label()));
            }

            binding.contentDashboard.setOnClickListener(v -> {
                if (clickItemDashboardListener != null) {
                    clickItemDashboardListener.clickItemDashboardRotate(dashboardModel);
                }
            });
        }

    }

}
