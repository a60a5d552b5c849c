package com.pelleren.bzbslibs.mvp.view.purchase

interface PurchaseItemAdapterViewMVP {

    /**
     * One row of the purchase history, filled by PurchaseItemAdapterViewPresenter.
     */
    interface PurchaseItemAdapterView {
        fun initMessage(message: String?, have: Boolean)
        fun initStatus(have: Boolean, status: String, colorRes: Int)
        fun initParcel(result: String?, have: Boolean, have2: Boolean, parcel: String?)
        fun initType(type: String?)
    }
}
