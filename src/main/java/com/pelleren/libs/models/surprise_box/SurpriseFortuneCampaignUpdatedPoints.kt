/*
 * Carries a time and points pair parsed by Gson; absent keys stay null.
 */
package com.pelleren.libs.models.surprise_box

import com.google.gson.annotations.SerializedName

data class SurpriseFortuneCampaignUpdatedPoints(
        @SerializedName("time") val time: Int? = null,
        @SerializedName("points") val points: Int? = null
)
