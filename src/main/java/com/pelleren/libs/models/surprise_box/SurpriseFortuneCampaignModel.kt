/*
 * Top-level campaign reply holding a result object and a status string, filled by Gson through the
 * companion parse method.
 */
package com.pelleren.libs.models.surprise_box

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class SurpriseFortuneCampaignModel {
	companion object{
		fun parse(json: String?): SurpriseFortuneCampaignModel {
			return Gson().fromJson(json, SurpriseFortuneCampaignModel::class.java)
		}
	}
	@SerializedName("result")
	var result: SurpriseFortuneCampaignResult? = null
	@SerializedName("status")
	var status: String? = null
}
