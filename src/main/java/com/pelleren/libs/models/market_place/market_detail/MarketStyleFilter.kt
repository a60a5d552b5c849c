package com.pelleren.libs.models.market_place.market_detail

class MarketStyleFilter {
    companion object{
        @JvmStatic
        fun filterSizeByColor(valColor:String,styles:List<Style>):List<Subitem>{
            val filter = styles.filter { it.value == valColor }
            val arList = ArrayList(filter)
            // Throws IndexOutOfBoundsException when no style matches valColor; only the first
            // match is used.
            return arList[0].subitems
        }
    }
}
