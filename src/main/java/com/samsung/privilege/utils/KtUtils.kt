/*
 * Turns a possibly null list of market models into a new list without null entries; a null input
 * yields an empty list.
 */
package com.samsung.privilege.utils

import com.pelleren.libs.models.market_place.market_list.MarketPlaceListModel

class KtUtils {
    companion object {
        @JvmStatic
        fun filterMarketListNull(market: ArrayList<MarketPlaceListModel>?): ArrayList<MarketPlaceListModel> {
            val lst = market ?: arrayListOf()
            return ArrayList(lst.filterNotNull())
        }
    }
}
