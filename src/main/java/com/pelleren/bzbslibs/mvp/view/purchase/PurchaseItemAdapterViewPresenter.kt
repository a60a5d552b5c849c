package com.pelleren.bzbslibs.mvp.view.purchase

import android.content.Context
import com.pelleren.libs.models.purchase.PurchaseModel

/**
 * Decides what one purchase-history row shows: its privilege message, its status line (draw
 * result, expiry, shipping, or where to use it) and its parcel tracking.
 */
class PurchaseItemAdapterViewPresenter(private val view: PurchaseItemAdapterViewMVP.PurchaseItemAdapterView) {

    /**
     * The texts are the row's words for each status; used is the status of an item already used.
     * colorActive marks a status the user can act on, colorInactive one that is over. message,
     * when given, replaces the purchase's own privilege message.
     */
    fun initViewPurchase(context: Context, purchase: PurchaseModel,
                         winner: String, notWinner: String, notYetDraw: String, expire: String,
                         clickAtShop: String, shipping: String, shippingFalse: String, used: String,
                         colorActive: Int, colorInactive: Int, isThai: Boolean, message: String?) {
        view.initType(purchase.interfaceDisplay)

        val privilegeMessage = message
                ?: if (!isThai && purchase.privilegeMessageEN != null) purchase.privilegeMessageEN.toString()
                else purchase.privilegeMessage
        view.initMessage(privilegeMessage, !purchase.isDelivered && !privilegeMessage.isNullOrBlank())

        val expired = purchase.expireIn != null && purchase.expireIn < 0
        when {
            purchase.type == 0 && purchase.isHasWinner ->
                view.initStatus(true, if (purchase.isWinner) winner else notWinner,
                        if (purchase.isWinner) colorActive else colorInactive)
            purchase.type == 0 -> view.initStatus(true, notYetDraw, colorActive)
            expired -> view.initStatus(true, expire, colorInactive)
            purchase.isDelivered -> view.initStatus(true, if (purchase.isShipped) shipping else shippingFalse,
                    if (purchase.isShipped) colorActive else colorInactive)
            purchase.isUsed -> view.initStatus(used.isNotEmpty(), used, colorInactive)
            else -> view.initStatus(true, clickAtShop, colorActive)
        }

        val parcel = purchase.parcelNo
        view.initParcel(purchase.shippedStatus ?: parcel, purchase.isDelivered && purchase.isShipped,
                !parcel.isNullOrEmpty(), parcel)
    }
}
