/*
 * Supplies one image page per picture to a fragment pager. Each page is a
 * MarketPlaceViewPagerFragment built from the full picture list and its own index, so the page
 * itself picks which picture to show.
 */
package com.samsung.privilege.ui.market_detail.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelleren.libs.models.market_place.market_detail.Picture;

import java.util.ArrayList;

public class MarketPlaceDetailImagePagerAdapter extends FragmentPagerAdapter {

    ArrayList<Picture> listPicture;

    public MarketPlaceDetailImagePagerAdapter(FragmentManager fm, ArrayList<Picture> images) {
        super(fm);
        listPicture = images;
    }

    @Override
    public Fragment getItem(int position) {
        return MarketPlaceViewPagerFragment.newInstance(position, listPicture);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages. The list is kept as passed, so the count follows its size
        // at call time.
        return listPicture == null ? 0 : listPicture.size();
    }

}
