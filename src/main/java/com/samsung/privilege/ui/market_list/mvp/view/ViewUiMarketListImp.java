package com.samsung.privilege.ui.market_list.mvp.view;

import android.content.Intent;

import com.pelleren.libs.kt_lang.utils.InternetView;
import com.pelleren.libs.models.market_place.market_list.MarketPlaceListModel;
import com.pelleren.libs.v2.common.BasePresenter;
import com.samsung.privilege.ui.market_list.mvp.presenter.PresenterUiMarketListImp;

import java.util.ArrayList;

public interface ViewUiMarketListImp {

    /**
     * Presenter side of a campaign list: paging state, refresh and load-more, item clicks and
     * add-to-cart.
     */
    interface PresenterUiMarketList extends BasePresenter<ViewUiMarketList> {
        int getPage();

        void setPage(int page);

        void setMarkets(ArrayList<MarketPlaceListModel> data);

        void loadMore(String mCategoryId, String mSortType, String mSearchText);

        void loadRefresh(String mCategoryId, String mSortType, String mSearchText);

        void clickItem(MarketPlaceListModel item);

        void addCart(String id);
    }

    /**
     * View side, told the outcome of each page request and which screen an item opens.
     */
    interface ViewUiMarketList extends InternetView {
        void successRefresh(ArrayList<MarketPlaceListModel> markets);

        void failureRefresh();

        void successLoadMore(ArrayList<MarketPlaceListModel> markets, ArrayList<MarketPlaceListModel> listSuccess);

        void updateProgressLoadMore(ArrayList<MarketPlaceListModel> markets);

        void failureLoadMore();

        void openDetail(MarketPlaceListModel model, Intent intent, PresenterUiMarketListImp.IntentType intentType);

        void addCartSuccess();
    }
}
