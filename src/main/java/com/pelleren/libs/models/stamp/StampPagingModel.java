package com.pelleren.libs.models.stamp;

import java.util.ArrayList;

/**
 * One page (up to 10 slots) of a stamp card.
 */
public class StampPagingModel {
    private final ArrayList<StampAnimModel> listStampPager;

    public StampPagingModel(ArrayList<StampAnimModel> listStampPager) {
        this.listStampPager = listStampPager;
    }

    public ArrayList<StampAnimModel> getListStampPager() {
        return listStampPager;
    }
}
