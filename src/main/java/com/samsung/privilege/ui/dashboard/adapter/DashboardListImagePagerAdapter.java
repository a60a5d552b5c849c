/*
 * Serves one page per DashboardModel, and each page is a CardListBackgroundFragment showing that
 * model's image URL. Because it is a FragmentStatePagerAdapter, it builds fragments through
 * getItem as pages are needed.
 */
package com.samsung.privilege.ui.dashboard.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelleren.libs.models.dashboard.DashboardModel;
import com.samsung.privilege.ui.card_list.fragment.CardListBackgroundFragment;

import java.util.ArrayList;

public class DashboardListImagePagerAdapter extends FragmentStatePagerAdapter {

    ArrayList<DashboardModel> items;

    public DashboardListImagePagerAdapter(FragmentManager fragmentManager,
                                          ArrayList<DashboardModel> items) {
        super(fragmentManager);
        this.items = items;
    }

    public DashboardModel getListPicture(int position) {
        return items.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        DashboardModel info = getListPicture(position);
        return CardListBackgroundFragment.newInstance(info.getImage_url());
    }

    @Override
    public int getCount() {
        // A null list yields zero pages here rather than a NullPointerException.
        return items == null ? 0 : items.size();
    }
}
