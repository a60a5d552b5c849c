/*
 * Declares the contract for a card list screen: the presenter starts loads of a user's cards or of
 * one card's balance, and the view gets back a card list, a single card, or a failure tagged with
 * a load type.
 */
package com.pelleren.libs.kt_lang.card.my_card

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.card.ItemCard
import com.pelleren.libs.v2.common.BasePresenter

class CardListMVP {
    interface Presenter : BasePresenter<View> {
        fun callLoadCardUser(urlWallet: String, tokenWallet: String, issuer: String?, mode: String?, cardType: String?)
        fun callLoadCardBalance(urlWallet: String, tokenWallet: String, cardId: String)
    }

    interface View : InternetView {
        fun loadCardSuccess(cardType: LoadCardType, cards: ArrayList<ItemCard>)
        /**
         * Single-card form of the success callback, used when a request yields one card, such as a
         * balance lookup.
         */
        fun loadCardSuccess(cardType: LoadCardType, cards: ItemCard)
        fun loadCardFailure(cardType: LoadCardType)
    }

    enum class LoadCardType {
        All,
        User
    }
}
