/*
 * Gson-mapped campaign payload: updated points, trace items, a description and a points count,
 * each nullable and null by default.
 */
package com.pelleren.libs.models.surprise_box

import com.google.gson.annotations.SerializedName

data class SurpriseFortuneCampaignBuzzebees(
		@SerializedName("updated_points")
		val updatedPoints: SurpriseFortuneCampaignUpdatedPoints? = null,
		@SerializedName("traces")
		val traces: List<SurpriseFortuneCampaignResultTracesItem>? = null,
		@SerializedName("description")
		val description: String? = null,
		@SerializedName("points")
		val points: Int? = null
)
