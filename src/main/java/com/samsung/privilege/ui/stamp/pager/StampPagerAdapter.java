/*
 * A fixed set of StampItemRowFragment pages for a pager, built once from a list of
 * StampPagingModel; later lists are ignored.
 */
package com.samsung.privilege.ui.stamp.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelleren.libs.models.stamp.StampPagingModel;
import com.pelleren.libs.utils.ValidateUtils;
import com.samsung.privilege.ui.stamp.fragment.StampItemRowFragment;

import java.util.ArrayList;

public class StampPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments = new ArrayList<>();

    public StampPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Fills the pages only while none exist, so repeated calls keep the first set. Each fragment
     * gets its index and the last index, so a list of 3 gives indices 0, 1 and 2, each with last
     * index 2.
     */
    public void addItem(ArrayList<StampPagingModel> list) {
        if (ValidateUtils.sizeOf(fragments) == 0) {
            for (int i = 0; i < list.size(); i++) {
                fragments.add(StampItemRowFragment.newInstance(list.get(i), i, list.size() - 1));
            }
        }
    }

    public boolean hasInitialViewSuccess() {
        return fragments.size() != 0;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Returns null when the page is not a StampItemRowFragment; an out-of-range position throws
     * from the list.
     */
    public StampItemRowFragment getFragment(int position) {
        if (fragments.get(position) instanceof StampItemRowFragment) {
            return (StampItemRowFragment) fragments.get(position);
        } else {
            return null;
        }
    }

}
