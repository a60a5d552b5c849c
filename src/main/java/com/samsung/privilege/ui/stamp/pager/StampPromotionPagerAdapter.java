/*
 * Feeds a view pager with one StampPromotionRowFragment per promotion. addItem builds the
 * fragments at once and keeps them in a list, and getItem and getCount read that same list.
 */
package com.samsung.privilege.ui.stamp.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelleren.libs.models.stamp.StampProfileModel;
import com.samsung.privilege.ui.stamp.fragment.StampPromotionRowFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One StampPromotionRowFragment page per other promotion of a stamp card.
 */
public class StampPromotionPagerAdapter extends FragmentPagerAdapter {

    /**
     * Fragment instances are created in addItem and kept here; getItem returns the stored instance
     * instead of creating one.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    public StampPromotionPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Appends one page per promotion, in list order.
     */
    public void addItem(List<StampProfileModel.OtherPromotions> list) {
        // Each call appends, so calling it twice with the same list shows every promotion twice; a
        // null list throws.
        for (StampProfileModel.OtherPromotions item : list) {
            fragments.add(StampPromotionRowFragment.newInstance(item));
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
