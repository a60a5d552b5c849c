/*
 * Turns a list of DashboardModel rows into a mixed RecyclerView feed. getItemViewType maps each
 * row's type, size and type_rotate strings to a numeric kind, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder fills it with Glide images and text lines. Taps
 * and per-bind analytics go to one ClickItemDashboardListener, which is also handed to nested
 * adapters. Rotating rows host a ViewPager that auto-advances: countDownTimer writes
 * gCountDownTimer, and the holder copies it at once. Small category rows nest a second
 * DashboardAdapter pinned to kind 10.
 */
package com.samsung.privilege.ui.dashboard.adapter;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelleren.libs.models.dashboard.DashboardModel;
import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.samsung.privilege.R;
import com.samsung.privilege.databinding.FragmentDashboardCategoryListBinding;
import com.samsung.privilege.databinding.FragmentDashboardCategoryListItemBinding;
import com.samsung.privilege.databinding.FragmentDashboardHeaderItemBinding;
import com.samsung.privilege.databinding.FragmentDashboardItemBinding;
import com.samsung.privilege.databinding.FragmentDashboardItemCardBinding;
import com.samsung.privilege.databinding.FragmentDashboardRotateBinding;
import com.samsung.privilege.utils.FontUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Row kinds used throughout: 1 big, 2 medium, 3 small, 4 rotate carousel, 6 image-only, 7 category
 * header, 8 card, 9 category carousel, 10 category tile. Kinds 1, 2, 3 and 6 share
 * fragment_dashboard_item, and every other kind inflates its own layout.
 */
public class DashboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Written by each countDownTimer call and overwritten by the next, so it only tracks the most
     * recent timer; rotate holders copy it into their own field right after the call.
     */
    protected CountDownTimer gCountDownTimer;
    /**
     * Owned list of rows; setData and clearData change its contents in place rather than replacing
     * the reference, so it is never null.
     */
    private ArrayList<DashboardModel> dashboards = new ArrayList<>();
    private Activity mActivity;
    private ClickItemDashboardListener clickItemDashboardListener;
    /**
     * When non-null, every row with a non-empty type gets this kind; the nested category adapter
     * sets it to 10.
     */
    private Integer viewType = null;

    public DashboardAdapter(Activity activity) {
        this.mActivity = activity;
    }

    public DashboardAdapter(Activity activity,int viewType) {
        this.mActivity = activity;
        this.viewType = viewType;
    }




    @Override
    public int getItemViewType(int position) {
        // An empty or null type is checked before anything else, including a forced viewType, so
        // such a row always gets the image-only kind 6.
        if (ValidateUtils.emptyOrNull(getItem(position).getType())) {
            return 6;
        }

        // The checks below run in order and the first match wins, so a type containing both
        // "rotate" and "membercard" becomes 4, not 8. Example: type "rotate", size "small",
        // type_rotate "cat" gives 9; the same row with type_rotate "banner" falls through to 4.
        if (ValidateUtils.notEmptyOrNull(viewType)){
            return viewType;
        }
        else if (getItem(position).getType().contains("rotate")&&ValidateUtils.value(getItem(position).getSize()).equals("small")&&ValidateUtils.value(getItem(position).getType_rotate()).equals("cat")) {
            return 9;
        }
        else if (getItem(position).getType().contains("rotate")) {
            return 4;
        }
        else if (getItem(position).getType().toLowerCase().contains("cat_header")) {
            // Only this check lower-cases the type, so "CAT_HEADER" matches here while "Rotate"
            // would not match the rotate checks above.
            return 7;
        }
        else if (getItem(position).getType().contains("membercard")
                || getItem(position).getType().equals("wallet_card")) {
            return 8;
        }
        else if (getItem(position).getSize().equals("big")) {
            return 1;
        } else if (getItem(position).getSize().equals("medium")) {
            return 2;
        } else if (getItem(position).getSize().equals("small")) {
            return 3;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewTypeID) {
        // The shared content layout is inflated up front for kinds 1, 2, 3 and 6; the other kinds
        // replace it with their own layout before creating the holder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_dashboard_item, parent, false);

        RecyclerView.ViewHolder viewHolder = null;

        if (viewTypeID == 1) {
            viewHolder = new ItemBigHolder(view);
        } else if (viewTypeID == 6) {
            viewHolder = new ItemBigestHolder(view);
        } else if (viewTypeID == 2) {
            viewHolder = new ItemMediumHolder(view);
        } else if (viewTypeID == 3) {
            viewHolder = new ItemSmallHolder(view);
        } else if (viewTypeID == 7) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_dashboard_header_item, parent, false);
            viewHolder = new ItemHeaderHolder(view);
        } else if (viewTypeID == 8) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_dashboard_item_card, parent, false);
            viewHolder = new ItemCardHolder(view);
        } else if (viewTypeID == 4) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_dashboard_rotate, parent, false);
            viewHolder = new ItemRotateHolder(view);
        } else if (viewTypeID == 9) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_dashboard_category_list, parent, false);
            viewHolder = new ItemRotateSmallCategoryHolder(view);
        }else if (viewTypeID == 10) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_dashboard_category_list_item, parent, false);
            viewHolder = new ItemSmallImageHolder(view);
        }



        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) return;
        // The five content holders report AnalyticsView with the row's type and ga_label on every
        // bind, so a row scrolled away and back is reported again; rotate, category carousel, tile
        // and header rows report nothing here, and rotate rows take their pages from the row's
        // subcampaigndetails rather than this adapter's list.
        if (holder instanceof ItemBigHolder) {
            ((ItemBigHolder) holder).onBind(position);

            if (clickItemDashboardListener != null)
                clickItemDashboardListener.AnalyticsView(ValidateUtils.value(getItem(position).getType()),ValidateUtils.value(getItem(position).getGa_label()));
        }
        else if (holder instanceof ItemBigestHolder) {
            ((ItemBigestHolder) holder).onBind(position);

            if (clickItemDashboardListener != null)
                clickItemDashboardListener.AnalyticsView(ValidateUtils.value(getItem(position).getType()),ValidateUtils.value(getItem(position).getGa_label()));
        }
        else if (holder instanceof ItemCardHolder) {
            ((ItemCardHolder) holder).onBind(position);

            if (clickItemDashboardListener != null)
                clickItemDashboardListener.AnalyticsView(ValidateUtils.value(getItem(position).getType()),ValidateUtils.value(getItem(position).getGa_label()));
        }
        else if (holder instanceof ItemMediumHolder) {
            ((ItemMediumHolder) holder).onBind(position);

            if (clickItemDashboardListener != null)
                clickItemDashboardListener.AnalyticsView(ValidateUtils.value(getItem(position).getType()),ValidateUtils.value(getItem(position).getGa_label()));
        }
        else if (holder instanceof ItemSmallHolder) {
            ((ItemSmallHolder) holder).onBind(position);

            if (clickItemDashboardListener != null)
                clickItemDashboardListener.AnalyticsView(ValidateUtils.value(getItem(position).getType()),ValidateUtils.value(getItem(position).getGa_label()));
        }
        else if (holder instanceof ItemRotateHolder)
            ((ItemRotateHolder) holder).onBind(position, getItem(position).getSubcampaigndetails());
        else if (holder instanceof ItemRotateSmallCategoryHolder)
            ((ItemRotateSmallCategoryHolder) holder).onBind(position, getItem(position).getSubcampaigndetails());
        else if (holder instanceof ItemSmallImageHolder)
            ((ItemSmallImageHolder) holder).onBind(position);
        else if (holder instanceof ItemHeaderHolder)
            ((ItemHeaderHolder) holder).onBind(position);
    }


    @Override
    public int getItemCount() {
        return ValidateUtils.sizeOf(dashboards);
    }

    /**
     * The position must lie in 0..getItemCount()-1, since ArrayList.get throws for any other
     * index.
     */
    public DashboardModel getItem(int position) {
        return dashboards.get(position);
    }

    /**
     * Copies the row references into the owned list, so later changes to the caller's list are not
     * seen until setData is called again; the argument must be non-null because ArrayList.addAll
     * rejects null.
     */
    public void setData(ArrayList<DashboardModel> dashboards) {
        this.dashboards.clear();
        this.dashboards.addAll(dashboards);
        // A full refresh rebinds every visible row, which also fires the analytics calls in
        // onBindViewHolder again.
        notifyDataSetChanged();
    }

    public void clearData() {
        // Notifies only when rows were actually removed, so clearing an already empty adapter
        // triggers no redraw.
        if (ValidateUtils.sizeOf(dashboards) > 0) {
            this.dashboards.clear();
            notifyDataSetChanged();
        }
    }

    public void setClickItemDashboardListener(ClickItemDashboardListener clickItemDashboardListener) {
        this.clickItemDashboardListener = clickItemDashboardListener;
    }

    /**
     * Callbacks for row taps and view analytics. Top-level click handlers read the adapter field
     * when tapped, so replacing the listener takes effect at once there, while rotate page
     * adapters and nested category adapters keep the instance they got until their row is rebound.
     */
    public interface ClickItemDashboardListener {
        void clickItemDashboardRotate(DashboardModel model);
        void clickItemDashboard(DashboardModel model);
        void AnalyticsView(String typeAnalytics, String ga_label);
    }
    /**
     * Starts a one-shot 3.5 second countdown; onTick is empty, so the 1 second interval has no
     * effect, and onFinish advances the pager by one page with smooth scrolling. Nothing here
     * repeats it: the rotate holder's page listener calls restartTimer on each page change, which
     * starts the next countdown, giving one advance about every 3.5 seconds.
     */
    protected void countDownTimer(ViewPager pagerCampaign) {
        gCountDownTimer = new CountDownTimer(3500, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // The pager or its adapter may be gone by the time the countdown ends, and a pager
                // with at most one page is left where it is.
                if (pagerCampaign == null || pagerCampaign.getAdapter() == null)
                    return;
                if (pagerCampaign.getAdapter().getCount() > 1)
                    pagerCampaign.setCurrentItem(pagerCampaign.getCurrentItem() + 1, true);
            }
        }.start();
    }

    /**
     * Cancels only the timer currently held in gCountDownTimer; timers started earlier by other
     * rotate holders are cancelled through those holders' own fields.
     */
    protected void cancelTimer() {
        if (gCountDownTimer != null)
            gCountDownTimer.cancel();
    }




    /**
     * Holder for kind 4: a ViewPager of campaign pages that auto-advances unless the row size
     * contains "small". Its timer field is this holder's own copy of the shared gCountDownTimer,
     * and autoRotate is reset on each bind.
     */
    private class ItemRotateHolder extends RecyclerView.ViewHolder {
        FragmentDashboardRotateBinding binding;
        private DashboardRotatePagerAdapter pagerAdapter;
        private ViewPager.OnPageChangeListener pageChangeListener;
        private CountDownTimer timer;
        private boolean autoRotate;

        ItemRotateHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            // Ties the countdown to window attachment: detaching stops a scrolled-off row from
            // advancing, and reattaching starts a fresh countdown if autoRotate is still set.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    restartTimer();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (timer != null)
                        timer.cancel();
                }
            });
        }

        /**
         * Always cancels the old countdown first, so each holder runs at most one; a new one
         * starts only for auto-rotating rows that are still attached.
         */
        private void restartTimer() {
            if (timer != null)
                timer.cancel();
            if (!autoRotate || !ViewCompat.isAttachedToWindow(itemView))
                return;
            countDownTimer(binding.viewPager);
            // countDownTimer returns nothing, so the timer it just started is read back from the
            // shared field within this same call.
            timer = gCountDownTimer;
        }

        void onBind(int position, List<DashboardModel> rotateModels) {
            int height;
            // A new page adapter is built on every bind, sized by the row's size string and given
            // the current listener.
            pagerAdapter = new DashboardRotatePagerAdapter(mActivity, rotateModels, getItem(position).getSize());
            pagerAdapter.setClickItemDashboardListener(clickItemDashboardListener);
            binding.viewPager.setBoundaryLooping(true);

            // Small carousel: no looping, no auto-rotate, and a right padding of screen width /
            // 1.7 so the current page takes less than half the width and the following pages show
            // beside it. Example at 1080 px wide: hPadding = 635, and height = (int)(1080 -
            // 635.29) * 2 / 3 = 444 * 2 / 3 = 296 px.
            if (getItem(position).getSize().contains("small")) {
                binding.viewPager.setBoundaryLooping(false);
                int scWidth = ScreenUtils.getScreenWidth(itemView.getContext());
                int hPadding = (int) (scWidth / 1.7);
                binding.viewPager.setPadding(ScreenUtils.dip2px(mActivity, 4), 0, hPadding, 0);
                binding.viewPager.setClipToPadding(false);
                binding.viewPager.setPageMargin(ScreenUtils.dip2px(mActivity, 6));
                height = (int) (ScreenUtils.getScreenWidth(itemView.getContext()) - ScreenUtils.getScreenWidth(itemView.getContext()) / 1.7) * 2 / 3;
            }
            else if (getItem(position).getSize().contains("medium")) {
                // Here scWidth holds 4 dp in pixels, used for the left, top and right padding.
                int scWidth = ScreenUtils.dip2px(mActivity, 4);
                binding.viewPager.setPadding(scWidth, scWidth, scWidth, 0);
                binding.viewPager.setClipToPadding(false);
                binding.viewPager.setPageMargin(ScreenUtils.dip2px(mActivity, 4));
                // Medium height is half the screen width, e.g. 540 px on a 1080 px screen, plus 56
                // dp once if any page has a line1 or line2; the break keeps the extra from being
                // added per page.
                height = ScreenUtils.getScreenWidth(mActivity) / 2;

                for (int i = 0; i < rotateModels.size(); i++) {
                    if (ValidateUtils.notEmptyOrNull(rotateModels.get(i).getLine1()) || ValidateUtils.notEmptyOrNull(rotateModels.get(i).getLine2())) {
                        height = height + ScreenUtils.dpToPx(56);
                        break;
                    }
                }
            }
            else {
                int scWidth = ScreenUtils.dip2px(mActivity, 4);
                binding.viewPager.setPadding(scWidth, scWidth, scWidth, 0);
                binding.viewPager.setClipToPadding(false);
                binding.viewPager.setPageMargin(ScreenUtils.dip2px(mActivity, 4));
                // scWidth is reused: from here it holds the screen width, narrowed by 240 dp on
                // landscape large screens and by 440 dp on landscape xlarge screens before the 3:2
                // height is taken.
                scWidth = ScreenUtils.getScreenWidth(mActivity);

                if (!ScreenUtils.isPortrait(mActivity)&&ScreenUtils.getScreenLayout(mActivity)== Configuration.SCREENLAYOUT_SIZE_LARGE)
                    scWidth = scWidth - (int) ScreenUtils.convertDpToPixel(240, mActivity);
                else if (!ScreenUtils.isPortrait(mActivity)&&ScreenUtils.getScreenLayout(mActivity)==Configuration.SCREENLAYOUT_SIZE_XLARGE)
                    scWidth = scWidth - (int) ScreenUtils.convertDpToPixel(440, mActivity);
                // Example: a 1080 px portrait width gives a 720 px tall carousel.
                height = scWidth * 2 / 3;
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);

            // On landscape large and xlarge screens the whole rotate block also gets an 8 dp
            // margin on every side; portrait never gets it.
            if (!ScreenUtils.isPortrait(mActivity))
                if (ScreenUtils.getScreenLayout(mActivity)==Configuration.SCREENLAYOUT_SIZE_LARGE
                        || ScreenUtils.getScreenLayout(mActivity)==Configuration.SCREENLAYOUT_SIZE_XLARGE)
                    params.setMargins(ScreenUtils.dpToPx(8), ScreenUtils.dpToPx(8), ScreenUtils.dpToPx(8), ScreenUtils.dpToPx(8));

            binding.contentRotate.setLayoutParams(params);
            // The limit equals the page count, so every page stays alive on either side of the
            // current one and swiping does not rebuild pages.
            binding.viewPager.setOffscreenPageLimit(ValidateUtils.sizeOf(rotateModels));
            binding.viewPager.setAdapter(pagerAdapter);
            // A recycled holder still carries the previous bind's page listener and timer; both
            // are dropped before the new setup so listeners do not pile up and an old countdown
            // cannot advance the new pages.
            if (pageChangeListener != null)
                binding.viewPager.removeOnPageChangeListener(pageChangeListener);
            if (timer != null)
                timer.cancel();
            // "small" rows never auto-rotate; restartTimer checks this flag, so attach events also
            // leave them still.
            autoRotate = !getItem(position).getSize().contains("small");

            if (autoRotate) {
                pageChangeListener = new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int i) {
                        // Every page change, whether from the timer or a swipe, restarts the 3.5
                        // second countdown, so a manual swipe postpones the next automatic
                        // advance.
                        restartTimer();
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                };
                binding.viewPager.addOnPageChangeListener(pageChangeListener);
                // The first countdown starts through DeleyUtils.handler rather than directly;
                // restartTimer checks attachment again when it runs, so a row detached by then
                // does not start one.
                DeleyUtils.handler(() -> {
                    restartTimer();
                }, 2);
            }
        }
    }
    /**
     * Holder for kind 9: a horizontal list of category tiles. Each bind creates a fresh layout
     * manager and a nested DashboardAdapter forced to kind 10, so tiles bind as
     * ItemSmallImageHolder, except tiles with an empty type, which getItemViewType still turns
     * into kind 6.
     */
    private class ItemRotateSmallCategoryHolder extends RecyclerView.ViewHolder {
        FragmentDashboardCategoryListBinding binding;

        ItemRotateSmallCategoryHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        void onBind(int position, ArrayList<DashboardModel> rotateModels) {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            binding.recyclerView.setLayoutManager(mLayoutManager);
            DashboardAdapter adapter = new DashboardAdapter(mActivity,10);
            binding.recyclerView.setAdapter(adapter);
            adapter.setData(rotateModels);
            adapter.setClickItemDashboardListener(clickItemDashboardListener);
        }
    }


    /**
     * Holder for kind 8, used for types containing "membercard" or equal to "wallet_card": one
     * image with up to two bold text lines in an info panel.
     */
    private class ItemCardHolder extends RecyclerView.ViewHolder {
        FragmentDashboardItemCardBinding binding;

        ItemCardHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        void onBind(int position) {
            DrawableRequestBuilder<String> builder;
            // The current time in milliseconds is appended as a cache query parameter, so the load
            // string differs on every bind and Glide, which keys its caches by that string,
            // fetches the image again each time; the content and tile holders below do the same.
            builder = Glide.with(itemView.getContext()).load(ValidateUtils.value(getItem(position).getImage_url()) + "?cache=" + Calendar.getInstance().getTimeInMillis());
            builder.placeholder(R.drawable.bg_loading_600x400);
            builder.into(binding.imgCard);

            ViewUtils.visible(binding.tvLine1);

            // When line2 exists the two are shown swapped: line2 goes in the top view tvLine1 as a
            // single line and line1 below it; without line2, line1 alone may wrap to two lines
            // inside a 16 dp padding.
            if (ValidateUtils.notEmptyOrNull(getItem(position).getLine2())) {
                binding.tvLine1.setText(ValidateUtils.value(getItem(position).getLine2()));
                binding.tvLine2.setText(ValidateUtils.value(getItem(position).getLine1()));
                ViewUtils.visible(binding.tvLine2);

                int dpx = ScreenUtils.dpToPx(8);
                binding.tvLine1.setPadding(dpx, dpx, dpx, 0);
                binding.tvLine1.setMaxLines(1);
                binding.tvLine1.setSingleLine(true);
            } else {
                binding.tvLine1.setText(ValidateUtils.value(getItem(position).getLine1()));
                ViewUtils.gone(binding.tvLine2);

                int dpx = ScreenUtils.dpToPx(16);
                binding.tvLine1.setPadding(dpx, dpx, dpx, dpx);
                binding.tvLine1.setMaxLines(2);
                binding.tvLine1.setSingleLine(false);
            }

            FontUtils.setBold(binding.tvLine1);
            FontUtils.setBold(binding.tvLine2);

            // The info panel is hidden only when both lines are empty, which overrides the
            // visibility set above.
            if (ValidateUtils.emptyOrNull(getItem(position).getLine1()) && ValidateUtils.emptyOrNull(getItem(position).getLine2())) {
                ViewUtils.gone(binding.contentInfo);
            } else {
                ViewUtils.visible(binding.contentInfo);
            }

            itemView.setOnClickListener(view -> {
                if (clickItemDashboardListener != null)
                    clickItemDashboardListener.clickItemDashboard(getItem(position));
            });
        }
    }
    /**
     * Holder for kind 10, the tile inside the category carousel: image only, with a square loading
     * placeholder and a tap that reports the tile's model.
     */
    private class ItemSmallImageHolder extends RecyclerView.ViewHolder {
        FragmentDashboardCategoryListItemBinding binding;

        ItemSmallImageHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        void onBind(int position) {
            DrawableRequestBuilder<String> builder;
            builder = Glide.with(itemView.getContext()).load(ValidateUtils.value(getItem(position).getImage_url()) + "?cache=" + Calendar.getInstance().getTimeInMillis());
            builder.placeholder(R.drawable.bg_loading_512x512);
            builder.into(binding.imgCategory);

            itemView.setOnClickListener(view -> {
                if (clickItemDashboardListener != null)
                    clickItemDashboardListener.clickItemDashboard(getItem(position));
            });
        }
    }
    /**
     * Holder for kind 3: "hashtag" and "configlist" rows hide the whole content, and other rows
     * show a 600x400 image with up to two title lines.
     */
    private class ItemSmallHolder extends RecyclerView.ViewHolder {
        FragmentDashboardItemBinding binding;

        ItemSmallHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        void onBind(int position) {
            // Content is made visible first because a recycled holder may have been hidden by an
            // earlier "hashtag" or "configlist" row.
            ViewUtils.visible(binding.contentItem);

            if (getItem(position).getType().equals("hashtag")
                    || getItem(position).getType().equals("configlist")) {
                ViewUtils.gone(binding.contentItem);
            } else {
                DrawableRequestBuilder<String> builder;
                builder = Glide.with(itemView.getContext()).load(ValidateUtils.value(getItem(position).getImage_url()) + "?cache=" + Calendar.getInstance().getTimeInMillis());
                builder.placeholder(R.drawable.bg_loading_600x400);
                // override fixes the decoded size at 600x400 px, the same 3:2 shape as the
                // placeholder, whatever the view's measured size.
                builder.override(600, 400);
                builder.into(binding.imgCampaign);

                ViewUtils.visible(binding.tvLine1);
                ViewUtils.visible(binding.viewLine);

                // As in the card layout, a present line2 is shown on top and line1 below it.
                if (ValidateUtils.notEmptyOrNull(getItem(position).getLine2())) {
                    binding.tvLine1.setText(ValidateUtils.value(getItem(position).getLine2()));
                    binding.tvLine2.setText(ValidateUtils.value(getItem(position).getLine1()));
                    ViewUtils.visible(binding.tvLine2);
                } else {
                    binding.tvLine1.setText(ValidateUtils.value(getItem(position).getLine1()));
                    ViewUtils.gone(binding.tvLine2);
                }

                // Runs after the branch above so that, with both lines empty, it hides the lines
                // and the divider that were just made visible.
                if (ValidateUtils.emptyOrNull(getItem(position).getLine1())
                        && ValidateUtils.emptyOrNull(getItem(position).getLine2())) {
                    ViewUtils.gone(binding.tvLine1);
                    ViewUtils.gone(binding.tvLine2);
                    ViewUtils.gone(binding.viewLine);
                }

                FontUtils.setBold(binding.tvLine1);
                FontUtils.setBold(binding.tvLine3);
                FontUtils.setBold(binding.tvLine4);
                FontUtils.setBold(binding.tvPrice);

                itemView.setOnClickListener(view -> {
                    if (clickItemDashboardListener != null)
                        clickItemDashboardListener.clickItemDashboard(getItem(position));
                });
            }
        }
    }

    /**
     * Holder for kind 2; it follows the big holder but decodes at 600x300, a 2:1 shape, with a
     * matching placeholder.
     */
    private class ItemMediumHolder extends RecyclerView.ViewHolder {
        FragmentDashboardItemBinding binding;

        ItemMediumHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        void onBind(int position) {
            ViewUtils.visible(binding.contentItem);

            if (getItem(position).getType().equals("hashtag")
                    || getItem(position).getType().equals("configlist")) {
                ViewUtils.gone(binding.contentItem);
            } else {
                DrawableRequestBuilder<String> builder;
                builder = Glide.with(itemView.getContext()).load(ValidateUtils.value(getItem(position).getImage_url()) + "?cache=" + Calendar.getInstance().getTimeInMillis());
                builder.placeholder(R.drawable.bg_loading_600x300);
                builder.override(600, 300);
                builder.into(binding.imgCampaign);

                ViewUtils.visible(binding.tvLine1);
                ViewUtils.visible(binding.viewLine);

                if (ValidateUtils.notEmptyOrNull(getItem(position).getLine2())) {
                    binding.tvLine1.setText(ValidateUtils.value(getItem(position).getLine2()));
                    binding.tvLine2.setText(ValidateUtils.value(getItem(position).getLine1()));
                    ViewUtils.visible(binding.tvLine2);

                    // With two lines the top one has no bottom padding and the bottom one no top
                    // padding, so together they form one block padded by 8 dp; a lone line1 gets 8
                    // dp all round and may wrap to two lines.
                    int dpx = ScreenUtils.dpToPx(8);
                    binding.tvLine1.setPadding(dpx, dpx, dpx, 0);
                    binding.tvLine2.setPadding(dpx, 0, dpx, dpx);
                    binding.tvLine1.setMaxLines(1);
                    binding.tvLine1.setSingleLine(true);
                } else {
                    binding.tvLine1.setText(ValidateUtils.value(getItem(position).getLine1()));
                    ViewUtils.gone(binding.tvLine2);

                    int dpx = ScreenUtils.dpToPx(8);
                    binding.tvLine1.setPadding(dpx, dpx, dpx, dpx);
                    binding.tvLine1.setMaxLines(2);
                    binding.tvLine1.setSingleLine(false);
                }

                if (ValidateUtils.emptyOrNull(getItem(position).getLine1())
                        && ValidateUtils.emptyOrNull(getItem(position).getLine2())) {
                    ViewUtils.gone(binding.tvLine1);
                    ViewUtils.gone(binding.tvLine2);
                    ViewUtils.gone(binding.viewLine);
                }

                // line3, line4 and price each show only when non-empty; every branch sets
                // visibility both ways because holders are recycled.
                if (ValidateUtils.notEmptyOrNull(getItem(position).getLine3())) {
                    ViewUtils.visible(binding.tvLine3);
                    binding.tvLine3.setText(ValidateUtils.value(getItem(position).getLine3()));
                } else {
                    ViewUtils.gone(binding.tvLine3);
                }

                if (ValidateUtils.notEmptyOrNull(getItem(position).getLine4())) {
                    ViewUtils.visible(binding.tvLine4);
                    binding.tvLine4.setText(ValidateUtils.value(getItem(position).getLine4()));
                } else {
                    ViewUtils.gone(binding.tvLine4);
                }

                if (ValidateUtils.notEmptyOrNull(getItem(position).getPrice())) {
                    ViewUtils.visible(binding.contentPrice);
                    binding.tvPrice.setText(ValidateUtils.value(getItem(position).getPrice()));
                } else {
                    ViewUtils.gone(binding.contentPrice);
                }

                FontUtils.setBold(binding.tvLine1);
                FontUtils.setBold(binding.tvLine3);
                FontUtils.setBold(binding.tvLine4);
                FontUtils.setBold(binding.tvPrice);

                itemView.setOnClickListener(view -> {
                    if (clickItemDashboardListener != null)
                        clickItemDashboardListener.clickItemDashboard(getItem(position));
                });
            }
        }
    }

    /**
     * Holder for kind 1, used for big, unknown or other sizes: a 600x400 image, a title block and
     * optional line3, line4 and price.
     */
    private class ItemBigHolder extends RecyclerView.ViewHolder {
        FragmentDashboardItemBinding binding;

        ItemBigHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        void onBind(int position) {
            ViewUtils.visible(binding.contentItem);

            if (getItem(position).getType().equals("hashtag")
                    || getItem(position).getType().equals("configlist")) {
                ViewUtils.gone(binding.contentItem);
            } else {
                DrawableRequestBuilder<String> builder;
                builder = Glide.with(itemView.getContext()).load(ValidateUtils.value(getItem(position).getImage_url()) + "?cache=" + Calendar.getInstance().getTimeInMillis());
                builder.placeholder(R.drawable.bg_loading_600x400);
                builder.override(600, 400);
                builder.into(binding.imgCampaign);

                ViewUtils.visible(binding.tvLine1);
                ViewUtils.visible(binding.viewLine);

                if (ValidateUtils.notEmptyOrNull(getItem(position).getLine2())) {
                    binding.tvLine1.setText(ValidateUtils.value(getItem(position).getLine2()));
                    binding.tvLine2.setText(ValidateUtils.value(getItem(position).getLine1()));
                    ViewUtils.visible(binding.tvLine2);

                    int dpx = ScreenUtils.dpToPx(8);
                    binding.tvLine1.setPadding(dpx, dpx, dpx, 0);
                    binding.tvLine2.setPadding(dpx, 0, dpx, dpx);
                    binding.tvLine1.setMaxLines(1);
                    binding.tvLine1.setSingleLine(true);
                } else {
                    binding.tvLine1.setText(ValidateUtils.value(getItem(position).getLine1()));
                    ViewUtils.gone(binding.tvLine2);

                    int dpx = ScreenUtils.dpToPx(8);
                    binding.tvLine1.setPadding(dpx, dpx, dpx, dpx);
                    binding.tvLine1.setMaxLines(2);
                    binding.tvLine1.setSingleLine(false);
                }

                if (ValidateUtils.emptyOrNull(getItem(position).getLine1())
                        && ValidateUtils.emptyOrNull(getItem(position).getLine2())) {
                    ViewUtils.gone(binding.tvLine1);
                    ViewUtils.gone(binding.tvLine2);
                    ViewUtils.gone(binding.viewLine);
                }

                if (ValidateUtils.notEmptyOrNull(getItem(position).getLine3())) {
                    ViewUtils.visible(binding.tvLine3);
                    binding.tvLine3.setText(ValidateUtils.value(getItem(position).getLine3()));
                } else {
                    ViewUtils.gone(binding.tvLine3);
                }

                if (ValidateUtils.notEmptyOrNull(getItem(position).getLine4())) {
                    ViewUtils.visible(binding.tvLine4);
                    binding.tvLine4.setText(ValidateUtils.value(getItem(position).getLine4()));
                } else {
                    ViewUtils.gone(binding.tvLine4);
                }

                if (ValidateUtils.notEmptyOrNull(getItem(position).getPrice())) {
                    ViewUtils.visible(binding.contentPrice);
                    binding.tvPrice.setText(ValidateUtils.value(getItem(position).getPrice()));
                } else {
                    ViewUtils.gone(binding.contentPrice);
                }

                FontUtils.setBold(binding.tvLine1);
                FontUtils.setBold(binding.tvLine3);
                FontUtils.setBold(binding.tvLine4);
                FontUtils.setBold(binding.tvPrice);

                itemView.setOnClickListener(view -> {
                    if (clickItemDashboardListener != null)
                        clickItemDashboardListener.clickItemDashboard(getItem(position));
                });
            }
        }
    }

    /**
     * Holder for kind 6: an image with no placeholder or size override and all title lines hidden.
     * Only "hashtag" hides the content here; unlike the other content holders, "configlist" still
     * shows its image.
     */
    private class ItemBigestHolder extends RecyclerView.ViewHolder {
        FragmentDashboardItemBinding binding;

        ItemBigestHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        void onBind(int position) {
            ViewUtils.visible(binding.contentItem);

            if (getItem(position).getType().equals("hashtag")) {
                ViewUtils.gone(binding.contentItem);
            } else {
                Glide.with(itemView.getContext()).load(ValidateUtils.value(getItem(position).getImage_url()) + "?cache=" + Calendar.getInstance().getTimeInMillis()).into(binding.imgCampaign);

                ViewUtils.gone(binding.tvLine1);
                ViewUtils.gone(binding.tvLine2);
                ViewUtils.gone(binding.viewLine);

                FontUtils.setBold(binding.tvLine1);
                FontUtils.setBold(binding.tvLine3);
                FontUtils.setBold(binding.tvLine4);
                FontUtils.setBold(binding.tvPrice);

                itemView.setOnClickListener(view -> {
                    if (clickItemDashboardListener != null)
                        clickItemDashboardListener.clickItemDashboard(getItem(position));
                });
            }
        }
    }
    /**
     * Holder for kind 7: an optional icon and a bold title picked by the app language.
     */
    private class ItemHeaderHolder extends RecyclerView.ViewHolder {
        FragmentDashboardHeaderItemBinding binding;

        ItemHeaderHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        void onBind(int position) {
            // The icon is hidden when its URL is empty; otherwise it loads without the time
            // parameter and with DiskCacheStrategy.ALL, so unlike the campaign images it can be
            // served again from Glide's disk cache.
            if(ValidateUtils.notEmptyOrNull(getItem(position).getIcon_url())){
                ViewUtils.visible(binding.imageViewCategoryHeader);
                DrawableRequestBuilder<String> builder;
                builder = Glide.with(itemView.getContext()).load(ValidateUtils.value(getItem(position).getIcon_url()));
                builder.diskCacheStrategy(DiskCacheStrategy.ALL);
                builder.into(binding.imageViewCategoryHeader);
            }else{
                ViewUtils.gone(binding.imageViewCategoryHeader);
            }


            // Every language other than English shows the Thai header
            String header;
            if(LanguageUtils.isEnglish(mActivity)){
                header = getItem(position).getcat_header_en();
            }else{
                LanguageUtils.isThai(mActivity);
                header = getItem(position).getcat_header_th();
            }
            binding.tvLine1.setText(header);


            FontUtils.setBold(binding.tvLine1);
        }
    }

}
