/*
 * Contract between a stamp list screen and its presenter: one wallet request, answered by either
 * the failure response or the response plus a parsed list that may be null.
 */
package com.pelleren.libs.kt_lang.stamp.stamp_list

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.models.stamp.StampModel
import com.pelleren.libs.v2.common.BasePresenter
import java.util.ArrayList

interface StampListMVP {
    interface Presenter : BasePresenter<View> {
        fun callServiceStampList(urlWallet: String, walletToken: String)
    }

    interface View : InternetView {
        fun failureStampList(response: ResponseModel)
        fun successStampList(response: ResponseModel, stampLists: ArrayList<StampModel>?)
    }
}
