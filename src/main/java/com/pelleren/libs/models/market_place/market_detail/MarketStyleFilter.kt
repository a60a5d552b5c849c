package com.pelleren.libs.models.market_place.market_detail

class MarketStyleFilter {
    companion object{
        @JvmStatic
        fun filterSizeByColor(valColor:String,styles:List<Style>):List<Subitem>{
            val filter = styles.filter { it.value == valColor }
            val arList = ArrayList(filter)
            // Only the first match is used; with none, the list of sizes is empty.
            return arList.firstOrNull()?.subitems ?: emptyList()
        }
    }
}
