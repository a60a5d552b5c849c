package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.market_place.market_list.MarketPlaceListModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter
import java.util.ArrayList

interface MarketListMVP {

    interface View : InternetView {
        /**
         * Market List Success

         * @param markets
         */
        fun successList(response: ResponseModel,markets: ArrayList<MarketPlaceListModel>)

        /**
         * Market List Failure

         * @param response
         */
        fun failureList(response: ResponseModel)

    }

    /**
     * Apart from urlBzbs and tokenBzbs, every argument is nullable, including cache, so null is a
     * valid value to pass for each.
     */
    interface Presenter : BasePresenter<View> {
        /**
         * Call Url
         *
         * @param urlBzbs
         *
         * @param tokenBzbs
         *
         * @param categoryId
         *
         * @param config
         *
         * @param skip
         *
         * @param keyword
         *
         * @param date
         *
         * @param top
         *
         * @param cache
         */
        fun callServiceList(urlBzbs : String,tokenBzbs : String,categoryId : String?,config : String?,skip : String?,keyword : String?,date : String?,top : String?,cache: Boolean?)

    }

}
