/*
 * Supplies one pager page per market menu entry, choosing a stamp list page or a dashboard page
 * from the entry's mode. The list is held by reference, so the caller can change it and call
 * notifyDataSetChanged, after which getItemPosition forces every page to be rebuilt.
 */
package com.samsung.privilege.ui.main.pager;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelleren.libs.models.market_place.market_menu.MarketPlaceMenuModel;
import com.pelleren.libs.utils.ValidateUtils;
import com.samsung.privilege.ui.market_list.fragment.DashboardWithMarketListFragment;
import com.samsung.privilege.ui.stamp_list.fragment.StampListFragment;

import java.util.ArrayList;

public class MainPageAdapter extends FragmentStatePagerAdapter {

    private ArrayList<MarketPlaceMenuModel> marketsMenu = new ArrayList<>();
    private int viewTypeItem;

    public MainPageAdapter(FragmentManager fm, Context mContext, ArrayList<MarketPlaceMenuModel> listCategory, int viewType_item) {
        super(fm);
        this.marketsMenu = listCategory;
        this.viewTypeItem = viewType_item;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every page makes the pager drop and recreate all fragments
        // on each data change, so the pages follow the current menu list.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return marketsMenu.size();
    }

    @Override
    public Fragment getItem(int position) {

        // Mode is compared in lower case, so both stamp and STAMP give the stamp page. Any other
        // mode gets a dashboard built from this entry's config fields, with the id passed as text
        // by joining it to an empty string.
        if(ValidateUtils.value(marketsMenu.get(position).getMode()).toLowerCase().equals("stamp"))
            return StampListFragment.newInstance();
        else
            return DashboardWithMarketListFragment.newInstance(
                    ValidateUtils.value(marketsMenu.get(position).getList_config()),
                    ValidateUtils.value(marketsMenu.get(position).getDashboard_key()),
                    ValidateUtils.value(marketsMenu.get(position).getMenu_config()),
                    ValidateUtils.value(marketsMenu.get(position).getId()) + "",
                    ValidateUtils.value(marketsMenu.get(position).getSize()),
                    viewTypeItem,
                    marketsMenu.get(position).isShow_content(),
                    marketsMenu.get(position).getName_en());
    }


}
