/*
 * Maps one JSON record through Gson, binding each property to a capitalised key via
 * SerializedName; every property defaults to null, so absent keys stay null.
 */
package com.pelleren.libs.models.surprise_box

import com.google.gson.annotations.SerializedName

/**
 * The Any? properties take whatever JSON value arrives, so readers must check its runtime type
 * before use.
 */
data class SurpriseFortuneCampaignResultTracesItem(

    @SerializedName("Points") val points: Int? = null,

    @SerializedName("ObjectId") val objectId: Any? = null,

    @SerializedName("UserLevel") val userLevel: Int? = null,

    @SerializedName("LineMessageSetting") val lineMessageSetting: Any? = null,

    @SerializedName("UserDescription") val userDescription: Any? = null,

    @SerializedName("CustomInfo") val customInfo: Any? = null,

    @SerializedName("Id") val id: String? = null,

    @SerializedName("Change") val change: Int? = null,

    @SerializedName("ValueResetReason") val valueResetReason: Any? = null,

    @SerializedName("Current") val current: Int? = null
)
