/*
 * Handles a permission result for one card: if granted, it opens ScanCodeTopupActivity for the
 * adapter item at the stored position. It expects the reply in the fragment's onActivityResult
 * under CODE_TOPUP_CODE_CARD.
 */
package com.samsung.privilege.ui.card_list.fragment;

import com.pelleren.libs.v2.listener.AddOnPermissions;
import com.samsung.privilege.ui.card_list.activity.ScanCodeTopupActivity;

class CardListTopupPermission extends AddOnPermissions {
    final CardListFragment cardListFragment;
    /**
     * This is the adapter index captured at creation; the card itself is only looked up when the
     * result arrives.
     */
    final int position;

    CardListTopupPermission(CardListFragment cardListFragment, int position) {
        super();
        this.cardListFragment = cardListFragment;
        this.position = position;
    }

    @Override
    public void isGranted(boolean isGranted) {
        // super runs first so the base class handling happens whether or not the permission was
        // granted.
        super.isGranted(isGranted);
        if (isGranted)
            cardListFragment.startActivityForResult(ScanCodeTopupActivity.createIntent(cardListFragment.mActivity,cardListFragment.adapterCardList.getItemCards(position)), CardListFragment.CODE_TOPUP_CODE_CARD);
    }
}
