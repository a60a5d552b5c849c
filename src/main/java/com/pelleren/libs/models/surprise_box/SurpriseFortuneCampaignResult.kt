/*
 * Holds one campaign result read from JSON with Gson, where each property is filled from the key
 * named in its SerializedName annotation, not from its Kotlin name. Every property is nullable and
 * defaults to null, so callers must null-check each field before use. The only property with a
 * declared class of its own is the object under the lowercase "buzzebees" key, read into
 * SurpriseFortuneCampaignBuzzebees.
 */
package com.pelleren.libs.models.surprise_box

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor
 * that Gson can use, so a key missing from the payload leaves its property null instead of
 * failing. Properties typed Any? take whatever shape the JSON has, so Gson fills them with its
 * generic values such as strings, doubles, lists or maps, and readers must cast them.
 */
data class SurpriseFortuneCampaignResult(
	@SerializedName("Order")
	val order: String? = null,
	@SerializedName("Points")
	val points: Int? = null,
	@SerializedName("Name")
	val name: String? = null,
	@SerializedName("RedeemDate")
	val redeemDate: Int? = null,
	@SerializedName("MasterCampaignName")
	val masterCampaignName: Any? = null,
	@SerializedName("AgencyId")
	val agencyId: Int? = null,
	@SerializedName("IsNotAutoUse")
	val isNotAutoUse: Any? = null,
	@SerializedName("CategoryDetail")
	val categoryDetail: Any? = null,
	@SerializedName("UseCount")
	val useCount: Int? = null,
	@SerializedName("PointPerUnit")
	val pointPerUnit: Double? = null,
	@SerializedName("CampaignName")
	val campaignName: String? = null,
	@SerializedName("PrivilegeMessage")
	val privilegeMessage: String? = null,
	@SerializedName("ConvertPoints")
	val convertPoints: String? = null,
	@SerializedName("UseCountPerCard")
	val useCountPerCard: Int? = null,
	@SerializedName("PrivilegeMessageFormat")
	val privilegeMessageFormat: String? = null,
	@SerializedName("RedeemKey")
	val redeemKey: String? = null,
	@SerializedName("ItemNumber")
	val itemNumber: Int? = null,
	@SerializedName("CampaignId")
	val campaignId: Int? = null,
	@SerializedName("WalletCard")
	val walletCard: String? = null,
	@SerializedName("Qty")
	val qty: Double? = null,
	@SerializedName("PricePerUnit")
	val pricePerUnit: Double? = null,
	@SerializedName("ConvertPrice")
	val convertPrice: String? = null,
	@SerializedName("CurrentDate")
	val currentDate: Int? = null,
	@SerializedName("AgencyName")
	val agencyName: String? = null,
	@SerializedName("InterfaceDisplay")
	val interfaceDisplay: String? = null,
	@SerializedName("buzzebees")
	val buzzebees: SurpriseFortuneCampaignBuzzebees? = null,
	@SerializedName("NextRedeemDate")
	val nextRedeemDate: String? = null,
	@SerializedName("CatId")
	val catId: Int? = null,
	@SerializedName("Serial")
	val serial: String? = null,
	@SerializedName("ConditionAlert")
	val conditionAlert: String? = null,
	@SerializedName("RedeemCount")
	val redeemCount: Int? = null,
	@SerializedName("RedeemCountPerCard")
	val redeemCountPerCard: Int? = null,
	@SerializedName("PointType")
	val pointType: String? = null,
	@SerializedName("NextRedeemDatePerCard")
	val nextRedeemDatePerCard: Any? = null,
	@SerializedName("ExpireIn")
	val expireIn: Long? = null,
	@SerializedName("IsConditionPass")
	val isConditionPass: Boolean? = null,
	@SerializedName("PrivilegeMessageEN")
	val privilegeMessageEN: String? = null
)
