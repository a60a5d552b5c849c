/*
 * Maps a bulk-redemption JSON payload onto Kotlin objects with Gson. Each annotated field takes
 * its value from the JSON key named in its SerializedName, so the Kotlin property names can change
 * freely but the key strings must match the payload. The top-level campaign fields hold one
 * redemption's summary, and Result holds one entry per redeemed item, each with a nested
 * UpdatedPoints. The only entry point is parse, which builds a new instance from a JSON string.
 */
package com.pelleren.libs.models

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

open class RedeemBulkModel {

    @SerializedName("AgencyId")
    var agencyId: Int = 0

    @SerializedName("CampaignId")
    var campaignId: Int = 0

    @SerializedName("CatId")
    var catId: Int = 0

    @SerializedName("CurrentDate")
    var currentDate: Int = 0

    @SerializedName("IsNotAutoUse")
    var isNotAutoUse: Boolean = false

    @SerializedName("PointPerUnit")
    var pointPerUnit: Double = 0.toDouble()

    @SerializedName("PricePerUnit")
    var pricePerUnit: Double = 0.toDouble()

    @SerializedName("Quantity")
    var quantity: Int = 0

    @SerializedName("AgencyName")
    var agencyName: String = ""

    /**
     * Typed Any? so Gson keeps whatever JSON type arrives: a string, Double, map or list. The ""
     * default stays only when the key is absent.
     */
    @SerializedName("CategoryDetail")
    var categoryDetail: Any? = ""

    @SerializedName("InterfaceDisplay")
    var interfaceDisplay: Any? = ""

    @SerializedName("MasterCampaignName")
    var masterCampaignName: Any? = ""

    @SerializedName("Name")
    var name: String = ""

    @SerializedName("PointType")
    var pointType: Any? = ""

    /**
     * Starts as an empty list, so a reply without a Result key still iterates safely. A JSON null
     * here replaces it with null.
     */
    @SerializedName("Result")
    var result: ArrayList<Result>? = ArrayList()

    /**
     * Gson builds this class without calling its constructor, because there is no no-arg
     * constructor. A missing key therefore leaves its field null, 0 or false, whatever its
     * declared Kotlin type.
     */
    data class Result(
        @SerializedName("PointPerUnit")
        var pointPerUnit: Double,
        @SerializedName("FullImageUrl")
        var fullImageUrl: String,
        @SerializedName("AgencyId")
        var agencyId: Int,
        @SerializedName("CampaignId")
        var campaignId: Int,
        @SerializedName("CatId")
        var catId: Int,
        @SerializedName("ConditionAlert")
        var conditionAlert: Any?,
        @SerializedName("CurrentDate")
        var currentDate: Int,
        @SerializedName("ExpireIn")
        var expireIn: Any?,
        @SerializedName("InterfaceDisplay")
        var interfaceDisplay: Any?,
        @SerializedName("IsConditionPass")
        var isConditionPass: Boolean,
        @SerializedName("IsNotAutoUse")
        var isNotAutoUse: Boolean,
        @SerializedName("ItemNumber")
        var itemNumber: Int,
        @SerializedName("Name")
        var name: String,
        @SerializedName("NextRedeemDate")
        var nextRedeemDate: Any?,
        @SerializedName("PointType")
        var pointType: Any?,
        @SerializedName("Points")
        var points: Int,
        @SerializedName("PricePerUnit")
        var pricePerUnit: Double,
        @SerializedName("PrivilegeMessage")
        var privilegeMessage: String,
        @SerializedName("PrivilegeMessageEN")
        var privilegeMessageEN: String,
        @SerializedName("PrivilegeMessageFormat")
        var privilegeMessageFormat: String,
        @SerializedName("Qty")
        var qty: Double,
        @SerializedName("RedeemCount")
        var redeemCount: Int,
        @SerializedName("RedeemDate")
        var redeemDate: Int,
        @SerializedName("RedeemKey")
        var redeemKey: String,
        @SerializedName("Serial")
        var serial: String,
        @SerializedName("updated_points")
        var updatedPoints: UpdatedPoints,
        @SerializedName("UseCount")
        var useCount: Int
    ) {
        data class UpdatedPoints(
            @SerializedName("points")
            var points: Int,
            @SerializedName("time")
            var time: Int
        )
    }


    /**
     * Ignores the receiver and returns a fresh object. A null or empty json gives null, and
     * malformed JSON throws JsonSyntaxException.
     */
    fun parse(json: String?): RedeemBulkModel? {
        val gson = Gson()
        return gson.fromJson<RedeemBulkModel>(json, RedeemBulkModel::class.java)
    }
}
