/*
 * Pairs a game name with an optional ConfigItem list, built from JSON by the companion parse
 * method.
 */
package com.pelleren.libs.models.surprise_box

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

open class SurpriseBoxJsonModel(
        @SerializedName("game")
        val game: String = "",
        @SerializedName("config")
        val config: List<ConfigItem>? = null) {
        companion object {
                 /**
                  * Gson yields null for empty input and throws on malformed JSON.
                  */
                 fun parse(json: String): SurpriseBoxJsonModel?{
                         return Gson().fromJson(json,SurpriseBoxJsonModel::class.java)
                 }
        }
}
