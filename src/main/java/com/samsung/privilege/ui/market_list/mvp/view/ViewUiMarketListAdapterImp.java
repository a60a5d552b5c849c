/*
 * Declares the view contract for one campaign row: the presenter decides which price, discount,
 * point, status-button and alert parts a row shows, with what text or colour, and the row applies
 * them.
 */
package com.samsung.privilege.ui.market_list.mvp.view;

public interface ViewUiMarketListAdapterImp {

    /**
     * One campaign row, filled by PresenterUiMarketListAdapterImp from the campaign's type.
     */
    interface ViewUiMenuList {
        void hidePriceAndFullPrice(boolean isHide);

        void hideTypeDiscountAndUserPoint(boolean isHide);

        void setTextTypeDiscount(String text);

        void setTextButtonStatus(String text);

        void setBackgroundButtonStatus(Integer color);

        void setTextUsedPoint(String text);

        void setTextCampaignAlert(String text);

        void setListTypeEventAndMedia(boolean isEventAndMedia);
    }
}
