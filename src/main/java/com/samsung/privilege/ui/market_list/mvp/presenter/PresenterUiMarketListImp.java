/*
 * Connects a market list screen to the list and add-to-cart service presenters and keeps the
 * loaded items with a paging offset. initView must come first: it stores the view, creates both
 * service presenters and registers this object as their view. loadMore and loadRefresh record
 * which kind of load is running and then request a page; successList and failureList use that
 * record to update the shared markets list and the view, then clear it. clickItem and addCart pass
 * taps on through, and the static openWebsite builds a campaign link with the user's placeholders
 * and token.
 */
package com.samsung.privilege.ui.market_list.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pelleren.libs.kt_lang.card.create_card.MarketListMVP;
import com.pelleren.libs.kt_lang.card.create_card.MarketListPresenter;
import com.pelleren.libs.kt_lang.market_place.market_add_cart.MarketAddCartMVP;
import com.pelleren.libs.kt_lang.market_place.market_add_cart.MarketAddCartPresenter;
import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel;
import com.pelleren.libs.models.market_place.market_list.MarketPlaceListModel;
import com.pelleren.libs.models.profile.AddCartModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.redeem.ErrorAction;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.samsung.privilege.Constant;
import com.samsung.privilege.ui.market_detail.activity.MarketDetailActivity;
import com.samsung.privilege.ui.market_list.mvp.view.ViewUiMarketListImp;
import com.samsung.privilege.utils.KtUtils;
import com.samsung.privilege.utils.ResumeUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class PresenterUiMarketListImp implements ViewUiMarketListImp.PresenterUiMarketList, MarketListMVP.View, MarketAddCartMVP.View {
    public ViewUiMarketListImp.ViewUiMarketList view;
    private MarketListMVP.Presenter presenter;
    private MarketAddCartMVP.Presenter marketAddCartPresenter;
    private ArrayList<MarketPlaceListModel> markets = new ArrayList<>();
    private final Context mContext;
    private LoadingType loadingType = LoadingType.None;
    /**
     * Offset sent to the list service: 0 on refresh, raised by 25 for each load-more.
     */
    private int page = 0;

    public PresenterUiMarketListImp(Context context) {
        this.mContext = context;
    }

    @Override
    public int getPage() {
        return this.page;
    }

    @Override
    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public void initView(ViewUiMarketListImp.ViewUiMarketList view) {
        this.view = view;

        // The service presenters exist only after this call, so loading, adding to cart or destroy
        // before initView throws a NullPointerException.
        presenter = new MarketListPresenter(mContext);
        presenter.initView(this);
        presenter.deviceAppId(Constant.getAppFacebookId(mContext));

        marketAddCartPresenter = new MarketAddCartPresenter(mContext);
        marketAddCartPresenter.initView(this);
        marketAddCartPresenter.deviceAppId(Constant.getAppFacebookId(mContext));
    }

    @Override
    public void destroy() {
        presenter.destroy();
    }

    @Override
    public void setMarkets(ArrayList<MarketPlaceListModel> data) {
        // The caller's list object is kept, not a copy, so load-more appends go into that same
        // list.
        markets = data;
    }

    @Override
    public void loadMore(String mCategoryId, String mSortType, String mSearchText) {
        // Starting from 0, the first load-more asks for offset 25 and the next for 50.
        page += 25;
        loadingType = LoadingType.LoadMore;

        // A null entry stands for the loading row at the end of the list
        markets.add(null);
        // The view gets the list with the trailing null so the loading row shows before the
        // request is sent.
        view.updateProgressLoadMore(markets);

        presenter.callServiceList("https://api.rewards.example/modules/shop/", UserPref.Get.tokenBuzz(), mCategoryId, mSortType, String.valueOf(page), mSearchText, "", "", false);
    }

    @Override
    public void loadRefresh(String mCategoryId, String mSortType, String mSearchText) {
        loadingType = LoadingType.Refresh;
        // The current items stay in place until a successful response replaces them.
        page = 0;

        presenter.callServiceList("https://api.rewards.example/modules/shop/", UserPref.Get.tokenBuzz(), mCategoryId, mSortType, String.valueOf(page), mSearchText, "", "", true);
    }

    @Override
    public void successList(@NotNull ResponseModel responseModel, @NotNull ArrayList<MarketPlaceListModel> data) {
        switch (loadingType) {
            case LoadMore:
                // The list returned by KtUtils.filterMarketListNull replaces markets before the
                // new page is appended; the view gets both the whole list and just the new page.
                markets = KtUtils.filterMarketListNull(markets);
                markets.addAll(data);
                view.successLoadMore(markets, data);
                break;
            case Refresh:
                // A refresh replaces the whole list with the returned page.
                markets = data;
                view.successRefresh(markets);
                break;
        }

        // With None set, a response that arrives when no load is pending matches no case and
        // leaves the list and view untouched.
        loadingType = LoadingType.None;
    }

    @Override
    public void failureList(@NotNull ResponseModel responseModel) {
        switch (loadingType) {
            case LoadMore:
                view.failureLoadMore();
                break;
            case Refresh:
                view.failureRefresh();
                break;
        }

        loadingType = LoadingType.None;

        // The context must be an Activity or this cast throws; forced logout happens only on code
        // 409 with error id 1905 or 2076.
        String message = ErrorAction.build((Activity) mContext, responseModel.getResult());
        if (responseModel.getCode() == 409) {
            if (responseModel.getError().getError().getId().equals("1905")
                    || responseModel.getError().getError().getId().equals("2076")) {
                ResumeUtils.showDialogForceLogout(mContext, message);
            }
        }
    }

    @Override
    public void alertInternet() {
        view.alertInternet();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
        view.hideProgress();
    }

    @Override
    public void clickItem(MarketPlaceListModel item) {
        // Items whose category id equals the winner category open as Winner and all others as
        // Detail; a null category id is compared as an empty string.
        Intent intent = MarketDetailActivity.createIntent(mContext, item.getID());
        view.openDetail(item, intent, ValidateUtils.value(item.getCategoryId(), "").equals(Constant.getCategoryIdWinner(mContext))
                ? IntentType.Winner
                : IntentType.Detail);
    }

    @Override
    public void addCart(String id) {
        marketAddCartPresenter.callServiceAddCart("https://api.rewards.example/", UserPref.Get.tokenBuzz(), id);
    }

    @Override
    public void deviceAppId(String facebookId) {

    }

    @Override
    public void responseAddCart(boolean isPickup, @NotNull ResponseModel response, @NotNull AddCartModel addCartModel) {
        // Only pickup responses tell the view that adding to cart succeeded.
        if (isPickup)
            view.addCartSuccess();
    }

    /**
     * Which request is in flight, so the shared success and failure callbacks know how to treat
     * the response.
     */
    private enum LoadingType {
        LoadMore, Refresh, None
    }

    public enum IntentType {
        Website, Detail, Winner
    }

    /**
     * Returns null when any step outside the inner block throws, for example a null website making
     * startsWith fail; the inner block's failures are ignored and its remaining steps skipped.
     */
    public static String openWebsite(Context mContext, MarketPlaceDetailModel market) {
        try {
            String url = market.getWebsite();
            // Fill in the placeholders the campaign link may contain
            try {
                // replaceAll treats the pattern as a regex and "$" or "\" in a replacement value
                // specially; an exception here skips the rest, including the theme parameter.
                url = url.replaceAll("<uid>", Constant.getAppFacebookId(mContext));
                url = url.replaceAll("<deviceId>", UserPref.Get.android_id());
                url = url.replaceAll("<userId>", UserPref.Get.login().getUserId());
                url = url.replace("{CampaignId}", market.getID());
                url = url + (url.contains("?") ? "&" : "?") + "theme=galaxygift";
            } catch (Exception ignored) {
            }
            if (!url.startsWith("https://") && !url.startsWith("http://")) {
                url = "https://" + url;
            }
            // When the inner block finishes, the link already holds "?", so the "?token" branch is
            // reached only if that block failed early.
            url = url.contains("?")
                    ? url + "&token=" + UserPref.Get.tokenBuzzBuyPoint() + "&return_url=galaxygift-app://views/index?id=" + market.getID() + "&header=false"
                    : url + "?token=" + UserPref.Get.tokenBuzzBuyPoint() + "&return_url=galaxygift-app://views/index?id=" + market.getID() + "&header=false";
            // Always joined with "&", because the step above guarantees a "?" is present.
            url += "&locale=" + UserPref.Get.locale();
            return url;
        } catch (Exception e) {
            return null;
        }
    }
}
