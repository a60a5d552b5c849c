/*
 * Pages through reward campaigns. Each page is an image fragment or an info fragment, chosen by
 * one flag given at construction. Pages are never kept across data-set changes.
 */
package com.samsung.privilege.ui.stamp_list.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelleren.libs.models.stamp.StampProfileModel;
import com.samsung.privilege.ui.stamp.fragment.StampRewardsInfoViewPagerFragment;
import com.samsung.privilege.ui.stamp.fragment.StampRewardsViewPagerFragment;

import java.util.ArrayList;

public class StampRewardsPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<StampProfileModel.Campaigns> listCampaign;
    private String cardId;
    /**
     * Chooses the page kind for every position: true gives the image fragment, which alone
     * receives cardId.
     */
    private boolean isImage = true;
    private int qty = 0;

    public StampRewardsPagerAdapter(FragmentManager fm, ArrayList<StampProfileModel.Campaigns> listCampaign, int qty, String cardId, boolean isImage) {
        super(fm);
        this.listCampaign = listCampaign;
        this.isImage = isImage;
        this.qty = qty;
        this.cardId = cardId;
    }

    @Override
    public Fragment getItem(int position) {

        // Each page gets its position plus the whole campaign list and quantity, so the fragment
        // picks its own campaign.
        if (isImage)
            return StampRewardsViewPagerFragment.newInstance(position, listCampaign, qty, cardId);
        else
            return StampRewardsInfoViewPagerFragment.newInstance(position, listCampaign, qty);
    }

    @Override
    public int getCount() {
        // A null campaign list counts as no pages.
        return listCampaign == null ? 0 : listCampaign.size();
    }

    /**
     * Reporting POSITION_NONE for every object makes the pager drop and rebuild all pages on
     * notifyDataSetChanged.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
