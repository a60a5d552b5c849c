/*
 * Turns one marketplace list item into display settings on a row view: which price, discount and
 * point areas show, the type label, the button text and a campaign badge. init must supply the
 * view before initialMarketList runs, because every step of that method calls the view.
 * initialMarketList reads the item's type code, caption, days remaining, days since start and
 * quantity, and picks strings and colours from the context's resources. The class holds only the
 * context and the view between calls.
 */
package com.samsung.privilege.ui.market_list.mvp.presenter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.pelleren.libs.models.market_place.market_list.MarketPlaceListModel;
import com.pelleren.libs.utils.ValidateUtils;
import com.samsung.privilege.R;
import com.samsung.privilege.ui.market_list.mvp.view.ViewUiMarketListAdapterImp;

public class PresenterUiMarketListAdapterImp {
    private final Context mContext;
    public ViewUiMarketListAdapterImp.ViewUiMenuList view;

    public PresenterUiMarketListAdapterImp(Context context){
        this.mContext = context;
    }

    public void init(ViewUiMarketListAdapterImp.ViewUiMenuList view) {
        this.view = view;
    }


    /**
     * The item and its type code must not be null, or the equals checks throw a
     * NullPointerException.
     */
    public void initialMarketList( MarketPlaceListModel item) {
        // Defaults are set on every call so nothing from an earlier call survives; type 3 then
        // shows the prices and type 9 hides the discount and point area.
        view.hideTypeDiscountAndUserPoint(false);
        view.hidePriceAndFullPrice(true);
        view.setListTypeEventAndMedia(false);

        if (item.getType().equals("3")) {
            view.hidePriceAndFullPrice(false);
        } else if (item.getType().equals("9")) {
            view.hideTypeDiscountAndUserPoint(true);
        }

        // Every type gets the same button colour here; type 8 sets that colour again in its
        // non-"use" branch.
        view.setBackgroundButtonStatus(ContextCompat.getColor(mContext, R.color.market_list_button));
        if (item.getType().equals("0")){
            view.setTextTypeDiscount(mContext.getString(R.string.market_list_txt_draw));
            view.setTextButtonStatus(mContext.getString(R.string.market_list_txt_see_more));
        }else if (item.getType().equals("1")){
            view.setTextTypeDiscount(mContext.getString(R.string.market_list_txt_free));
            view.setTextButtonStatus(mContext.getString(R.string.market_list_txt_see_more));
        }else if (item.getType().equals("2")){
            view.setTextTypeDiscount(mContext.getString(R.string.market_list_txt_get));
            view.setTextButtonStatus(mContext.getString(R.string.market_list_txt_see_more));
        }else if (item.getType().equals("3")){
            view.setTextTypeDiscount("");
            view.setTextButtonStatus(mContext.getString(R.string.market_list_txt_add_to_cart));
        }else if (item.getType().equals("5")
                || item.getType().equals("6")){
            view.setTextTypeDiscount(mContext.getString(R.string.market_list_txt_earn));
            view.setTextButtonStatus(mContext.getString(R.string.market_list_txt_see_more));
            // The plural form and the shown number both come from the point value cut to an int,
            // so 12.7 points picks the form for 12 and shows "12".
            view.setTextUsedPoint(mContext.getResources().getQuantityString(R.plurals.market_list_point, (int) item.getPointPerUnit(), String.valueOf((int) item.getPointPerUnit())));
        }else if (item.getType().equals("7")){
            view.setTextTypeDiscount(mContext.getString(R.string.market_list_txt_free));
            view.setTextButtonStatus(mContext.getString(R.string.market_list_txt_see_more));
        }else if (item.getType().equals("8")){
            view.setTextTypeDiscount(mContext.getString(R.string.market_list_txt_free));
            view.setTextButtonStatus(mContext.getString(R.string.market_list_txt_see_more));

            // The point type must not be null; "use" keeps the free label, and any other value
            // also shows the point amount.
            if (item.getPointType().equals("use")) {
                view.setTextTypeDiscount(mContext.getString(R.string.market_list_txt_free));
            } else {
                view.setBackgroundButtonStatus(ContextCompat.getColor(mContext, R.color.market_list_button));
                view.setTextUsedPoint(mContext.getResources().getQuantityString(R.plurals.market_list_point, (int) item.getPointPerUnit(), String.valueOf((int) item.getPointPerUnit())));
            }
        }else if (item.getType().equals("9")
                || item.getType().equals("10")){
            view.setTextTypeDiscount(mContext.getString(R.string.market_list_txt_free));
            view.setTextButtonStatus(mContext.getString(R.string.market_list_txt_see_more));
            view.setListTypeEventAndMedia(true);
        }else {
            view.setTextButtonStatus(mContext.getString(R.string.market_list_txt_see_more));
            view.setListTypeEventAndMedia(true);
        }

        // A non-empty caption beats the type: it hides the prices and takes the label's place.
        if (ValidateUtils.notEmptyOrNull(item.getCaption())){
            view.hidePriceAndFullPrice(true);
            view.setTextTypeDiscount(item.getCaption());
        }

        int dayRemain = item.getDayRemain();
        int dayProceed = item.getDayProceed();

        double qty = item.getQty();

        // The badge is cleared first, then only the first matching rule applies, in this order:
        // days remaining, stock, then newness. For example, dayRemain 2 with qty 0 shows the
        // two-days-left text, not sold out; dayRemain 0 or below skips all three day checks.
        view.setTextCampaignAlert(null);
        if (dayRemain > 0 && dayRemain <= 1) {
            view.setTextCampaignAlert(mContext.getString(R.string.market_list_txt_day_remain1));
        }
        else if (dayRemain > 0 && dayRemain <= 2) {
            view.setTextCampaignAlert(mContext.getString(R.string.market_list_txt_day_remain2));
        }
        else if (dayRemain > 0 && dayRemain <= 3) {
            view.setTextCampaignAlert(mContext.getString(R.string.market_list_txt_day_remain3));
        }
        else if (qty < 10 && qty > 0 && !item.getType().equals("9") && !item.getType().equals("10")) {
            view.setTextCampaignAlert(mContext.getString(R.string.market_list_txt_campaign_alert_sell_fast));
        }
        else if (qty <= 0 && !item.getType().equals("9") && !item.getType().equals("10")) {
            view.setTextCampaignAlert(mContext.getString(R.string.market_list_txt_campaign_alert_sold_out));
        }
        else if (dayProceed <= 1 && qty > 0) {
            view.setTextCampaignAlert(mContext.getString(R.string.market_list_txt_campaign_alert_new));
        }
        else if (dayProceed <= 3 && qty > 0 && !item.getType().equals("4") && !item.getType().equals("5") && !item.getType().equals("6")) {
            view.setTextCampaignAlert(mContext.getString(R.string.market_list_txt_campaign_alert_new_deal));
        }
        else if (dayProceed <= 3 && qty > 0 && item.getType().equals("5")) {
            view.setTextCampaignAlert(mContext.getString(R.string.market_list_txt_campaign_alert_new_survey));
        }
        else if (dayProceed <= 3 && qty > 0 && item.getType().equals("6")) {
            view.setTextCampaignAlert(mContext.getString(R.string.market_list_txt_campaign_alert_new_app));
        }
    }
}
