/*
 * Bridges the top-up dialog to CardListFragment: a positive click passes the selected marketplace
 * item, card barcode, loyalty barcode and card type unchanged to sendWebTopUp, while a negative
 * click does nothing.
 */
package com.samsung.privilege.ui.card_list.fragment;

import com.pelleren.libs.models.market_place.market_list.MarketPlaceListModel;
import com.samsung.privilege.ui.dialog.DialogTopUpWebApp;

class CardListTopUpCallback implements DialogTopUpWebApp.AlertDialogCallback {
    final CardListFragment cardListFragment;

    CardListTopUpCallback(CardListFragment cardListFragment) {
        this.cardListFragment = cardListFragment;
    }

    @Override
    public void ClickPositive(MarketPlaceListModel detailMarketPlace, String cardBarcode,String loyalty_barcode,String cardType) {
        cardListFragment.sendWebTopUp(detailMarketPlace,cardBarcode,loyalty_barcode,cardType);
    }

    @Override
    public void ClickNegative() {

    }
}
