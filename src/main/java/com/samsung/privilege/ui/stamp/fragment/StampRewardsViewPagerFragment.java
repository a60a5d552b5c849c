/*
 * Renders one pager page with a campaign's reward image. A lock overlay shows when the user's
 * stamp count is below what the campaign needs, and a tap opens the market detail screen.
 * newInstance puts the whole campaign list, the page position, the collected quantity and a card
 * id into the arguments. createLayout decodes them, loads the image with Picasso into a square
 * sized from the screen width, and sets the lock state and the click handler. A failure anywhere
 * in that sequence is logged and stops the remaining setup.
 */
package com.samsung.privilege.ui.stamp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.models.stamp.StampProfileModel;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.samsung.privilege.R;
import com.samsung.privilege.base.BaseFragment;
import com.samsung.privilege.databinding.ActivityStampRewardsItemBinding;
import com.samsung.privilege.di.component.FragmentComponent;
import com.samsung.privilege.ui.market_detail.activity.MarketDetailActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class StampRewardsViewPagerFragment extends BaseFragment {

    private ActivityStampRewardsItemBinding binding;

    private StampProfileModel.Campaigns itemPictureStamp;


    /**
     * Unlike the info page, this one also receives the user's collected quantity and a card id,
     * and createLayout uses both.
     */
    public static StampRewardsViewPagerFragment newInstance(int pos, ArrayList<StampProfileModel.Campaigns> data, int qty, String cardId) {
        StampRewardsViewPagerFragment f = new StampRewardsViewPagerFragment();
        Gson gson = new Gson();
        Bundle b = new Bundle();
        b.putString("MarketPlaceViewPager:Images", gson.toJson(data));
        b.putInt("MarketPlaceViewPager:Position", pos);
        b.putInt("MarketPlaceViewPager:qty", qty);
        b.putString("MarketPlaceViewPager:cardId", cardId);
        f.setArguments(b);
        return f;
    }

    @Override
    public void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutResource() {
        return useBinding;
    }

    @Override
    protected View getLayoutBinding(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_stamp_rewards_item, container, false);
        return binding.getRoot();
    }

    @Override
    public void arg() {

    }

    @Override
    public void restoreInstanceState(Bundle bundle) {

    }

    @Override
    public void savedInstanceState(Bundle outState) {

    }

    @Override
    protected void createLayout(LayoutInflater inflater, @Nullable ViewGroup container) {

        if (getArguments() != null) {

            try {
                Gson gson = new Gson();
                // Gson needs a TypeToken to rebuild the list with its element type; a plain class
                // literal loses it to erasure.
                ArrayList<StampProfileModel.Campaigns> data = gson.fromJson(getArguments().getString("MarketPlaceViewPager:Images"), new TypeToken<List<StampProfileModel.Campaigns>>() {}.getType());
                int position = getArguments().getInt("MarketPlaceViewPager:Position", 0);
                // Missing values default to 0 stamps collected and an empty card id.
                int qty = getArguments().getInt("MarketPlaceViewPager:qty", 0);
                String cardId = getArguments().getString("MarketPlaceViewPager:cardId", "");
                itemPictureStamp = data.get(position);

                // The image URL comes from FullImageUrlThumb, with the stored URL and id both
                // passed through ValidateUtils.value.
                String url = FullImageUrlThumb(ValidateUtils.value(itemPictureStamp.getImg_url()), ValidateUtils.value(itemPictureStamp.getId()));

                RequestCreator requestCreator = Picasso.with(mActivity).load(url);
                // The placeholder shows while Picasso loads the image, and it stays if the load
                // fails.
                requestCreator.placeholder(R.drawable.bg_loading_512x512);
                requestCreator.into(binding.imgStampPage);
                // The side is the screen width divided by 2.2 and truncated, so a 1080-pixel
                // screen gives 490.9, which becomes 490 by 490.
                int size = (int) (ScreenUtils.getScreenWidth(mActivity) / 2.2);
                LinearLayout.LayoutParams parm = new LinearLayout.LayoutParams(size, size);
                binding.contentStamp.setLayoutParams(parm);

                // lock the stamp reward until enough stamps are collected
                if (qty < itemPictureStamp.getQty()) {
                    // Example: 3 collected with 5 required gives 3 < 5, so both lock views show.
                    // With 5 collected the else branch hides them, so reaching the exact count
                    // unlocks the reward.
                    ViewUtils.visible(binding.imgStampPageLock);
                    ViewUtils.visible(binding.imgStampPageLockLogo);
                } else {
                    ViewUtils.gone(binding.imgStampPageLock);
                    ViewUtils.gone(binding.imgStampPageLockLogo);
                }

                // A tap works in either lock state and opens detail with the campaign id and the
                // card id captured from the arguments.
                binding.contentStamp.setOnClickListener(v -> {
                    nextActivityMarketPlaceDetail(ValidateUtils.value(itemPictureStamp.getId()), ValidateUtils.value(cardId));
                });


            } catch (Exception e) {
                // An exception from decoding, a bad position or binding skips every step after it
                // on this page.
                Logg.e("StampProfileModel.Campaigns Exception:= " + e);
            }
        }
    }

    /**
     * A non-empty URL has every "?" replaced, so "a/b.jpg?v=1" becomes "a/b.jpg-large?v=1", and a
     * URL without "?" comes back unchanged. An empty URL is replaced by one built from the
     * campaign id with a type=large query.
     */
    public String FullImageUrlThumb(String img_url, String id_campaign) {
        String urlthum;
        if (!img_url.equals("")) {
            urlthum = img_url.replace("?", "-large?");
        } else {
            urlthum = "https://api.example/api/campaign/" + id_campaign + "/picture?type=large";
        }

        return urlthum;
    }

    private void nextActivityMarketPlaceDetail(String id, String cardId) {
        // The literal "stamp" is passed as the third value to createIntent, next to the campaign
        // id and card id.
        Intent i = MarketDetailActivity.createIntent(mActivity, id, cardId, "stamp");
        startActivity(i);
    }


}
