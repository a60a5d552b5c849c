/*
 * Immutable Gson-mapped config entry with campaign type, campaign id and type, each nullable and
 * null by default.
 */
package com.pelleren.libs.models.surprise_box

import com.google.gson.annotations.SerializedName

data class ConfigItem(
	@SerializedName("campaignType")
	val campaignType: String? = null,
	@SerializedName("campaignId")
	val campaignId: String? = null,
	@SerializedName("type")
	val type: String? = null
)
