/*
 * Shows one page of stamps as a fixed run of twelve slots, each a quarter of the screen wide.
 * addItem stores the page and the profile, and getItemCount, getItemViewType and onBindViewHolder
 * all read that page's list. Positions inside the list get a stamp row and the rest get a
 * placeholder row. A checked stamp starts gray and, after a delay taken from its model, animates
 * and turns to full colour. The model then records that it has animated, so a later bind shows
 * colour at once. Stamp and arrow clicks go to the listener with their position.
 */
package com.samsung.privilege.ui.stamp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.pelleren.libs.models.stamp.StampAnimModel;
import com.pelleren.libs.models.stamp.StampPagingModel;
import com.pelleren.libs.models.stamp.StampProfileModel;
import com.pelleren.libs.stamp_v1.anim.AnimateStamp;
import com.pelleren.libs.transform.CircleTransform;
import com.pelleren.libs.utils.BitmapUtils;
import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.common.BaseRecyclerHolder;
import com.pelleren.libs.v2.listener.OnTabItemListener;
import com.pelleren.libs.widget.framelayout.SquaredFrameLayout;
import com.samsung.privilege.R;

public class StampDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity mActivity;
    private StampPagingModel     stamp;
    private StampProfileModel    stampProfileModel;
    private OnTabItemListener    onItemClick;
    /**
     * page and total are only compared for equality: when they differ, the last slot shows a down
     * arrow.
     */
    private int                  page;
    private int                  total;

    public StampDetailAdapter(Activity mActivity, int page, int total) {
        this.mActivity = mActivity;
        this.page = page;
        this.total = total;
    }

    /**
     * Nothing is notified here, so the caller must refresh or attach the adapter afterwards for
     * the new list to appear.
     */
    public void addItem(StampPagingModel stamp, StampProfileModel stampProfileModel) {
        this.stamp = stamp;
        this.stampProfileModel = stampProfileModel;
    }

    public void setOnItemClick(OnTabItemListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View v = LayoutInflater.from(mActivity).inflate(R.layout.fragment_libs_stamp_promotion_row, parent, false);
            return new ViewHolder(v, mActivity);
        } else {
            View v = LayoutInflater.from(mActivity).inflate(R.layout.fragment_libs_stamp_next, parent, false);
            return new ViewHolderNext(v, mActivity);
        }
    }

    @Override
    public int getItemViewType(int position) {

        // With a list of 9 stamps, positions 0 to 8 give type 1 and positions 9 to 11 give type 2.
        if (stamp.getListStampPager()!=null && (position<=stamp.getListStampPager().size()-1 || stamp.getListStampPager()==null)) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Stamp holders read the model at the same position, which getItemViewType only gives type
        // 1 inside the list.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bind((StampAnimModel) stamp.getListStampPager().get(position), position);
        } else if (holder instanceof ViewHolderNext) {
            ((ViewHolderNext) holder).bind(position);
        }
    }

    @Override
    public int getItemCount() {
        if (stamp == null) {
            return 0;
        } else {
            if (stamp.getListStampPager() == null) {
                return 0;
            }
            // The count is fixed at 12 whatever the list length, so short pages are padded with
            // placeholders.
            return 12;
        }
    }

    class ViewHolder extends BaseRecyclerHolder {

        private ImageView imgStamp;
        private ImageView imgStampCenterAnim;
        private View vBgStampAnim;
        private ImageView imgStampAnim;
        private SquaredFrameLayout squaredFrameLayout;
        private FrameLayout layoutItemStamp;
        AnimateStamp animateStamp;

        ViewHolder(View view, Activity activity) {
            super(view, activity);

            imgStamp = (ImageView) view.findViewById(R.id.img_stamp);
            imgStampCenterAnim = (ImageView) view.findViewById(R.id.img_stamp_center_anim);
            vBgStampAnim = view.findViewById(R.id.v_bg_stamp_anim);
            imgStampAnim = (ImageView) view.findViewById(R.id.img_stamp_anim);
            squaredFrameLayout = (SquaredFrameLayout) view.findViewById(R.id.sqf_anim);
            layoutItemStamp = view.findViewById(R.id.layout_item_stamp);
        }

        public void bind(final StampAnimModel item, final int position) {

            // A 1080 px wide screen gives 270 px per slot, so four slots fill a row.
            layoutItemStamp.setLayoutParams(new FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(mActivity) / 4, ViewGroup.LayoutParams.WRAP_CONTENT));
            // A new AnimateStamp is made on every bind. The delayed work below compares against
            // this field, so work queued by an earlier bind of a recycled holder does nothing.
            animateStamp = new AnimateStamp(imgStampCenterAnim, vBgStampAnim, imgStampAnim, squaredFrameLayout);

            DrawableRequestBuilder<String> gsonBuilder = Glide.with(mActivity).load(item.getStampUrl());
            gsonBuilder.crossFade();
            gsonBuilder.transform(new CircleTransform(mActivity));
            gsonBuilder.into(imgStampAnim);

            DrawableRequestBuilder<String> gsonBuilderFull = Glide.with(mActivity).load(item.getStampUrl());
            gsonBuilderFull.crossFade();
            gsonBuilderFull.transform(new CircleTransform(mActivity));
            gsonBuilderFull.into(imgStamp);




            // Every stamp starts gray, and only the checked branches below restore colour.
            BitmapUtils.setGrayColor(imgStamp);

            if (item.isCheck()) {
                // getSec is rounded up before the zero test, so 0.2 becomes 1 and takes the
                // delayed path, while exactly 0 skips it.
                if (((int) Math.ceil(item.getSec()))!=0) {
                    if (!item.isAnimate()) {
                        final AnimateStamp anim = animateStamp;
                        DeleyUtils.handler(() -> {
                                if (anim != animateStamp) {
                                    return;
                                }
                                anim.start(() -> {
                                    if (anim == animateStamp) {
                                        BitmapUtils.setDefaultColor(imgStamp);
                                    }
                                    // The model is marked even if the holder was rebound, so the
                                    // animation plays only once per stamp.
                                    item.setAnimate(true);
                                });
                            }
                                , item.getSec());
                    } else {
                        BitmapUtils.setDefaultColor(imgStamp);
                        ((StampAnimModel) stamp.getListStampPager().get(position)).setAnimate(true);
                    }


                }else{
                    // A zero delay shows colour at once and marks the stamp as animated without
                    // playing anything.
                    BitmapUtils.setDefaultColor(imgStamp);
                    ((StampAnimModel) stamp.getListStampPager().get(position)).setAnimate(true);
                }
            }

            imgStamp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A click reaches the listener only when the stamp has an id, is checked, has
                    // finished animating, and a profile was passed to addItem.
                    if (ValidateUtils.notEmpty(item.getId())) {
                        if (item.isAnimate() && item.isCheck()) {
                            if (ValidateUtils.notNull(stampProfileModel)) {
                                if (onItemClick != null)
                                    onItemClick.onTabItemListener(view, position);
                            }
                        }
                    }
                }
            });
        }

    }

    class ViewHolderNext extends BaseRecyclerHolder {

        private ImageView imgStamp;
        private FrameLayout layoutItemStamp;

        ViewHolderNext(View view, Activity activity) {
            super(view, activity);

            imgStamp = (ImageView) view.findViewById(R.id.img_stamp);
            layoutItemStamp = view.findViewById(R.id.layout_item_stamp);
        }

        public void bind(int position) {

            layoutItemStamp.setLayoutParams(new FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(mActivity) / 4, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Placeholders are hidden by default, and the arrow appears only in the last slot when
            // page differs from total.
            layoutItemStamp.setVisibility(View.GONE);
            if (page != total) {
                if (position == getItemCount()-1) {
                    DrawableRequestBuilder<Integer> gsonBuilderFull = Glide.with(mActivity).load(R.drawable.ic_arrow_drop_down_black_24dp);
                    gsonBuilderFull.crossFade();
                    gsonBuilderFull.into(imgStamp);
                    layoutItemStamp.setVisibility(View.VISIBLE);
                }
            }


            // A GONE view takes no touches, so in practice only the visible arrow slot reports
            // clicks.
            imgStamp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (onItemClick != null)
                        onItemClick.onTabItemListener(view, position);
                }
            });

        }
    }
}
