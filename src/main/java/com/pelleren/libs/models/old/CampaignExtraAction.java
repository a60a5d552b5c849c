/*
 * Copies eight string fields from an action JSON object through JsonUtil.getString, so an absent,
 * empty or "null" key ends up as an empty string rather than null.
 */
package com.pelleren.libs.models.old;

import java.io.Serializable;

import org.json.JSONObject;

public class CampaignExtraAction implements Serializable, Cloneable {
	
	public String type = "";
	public String link = "";
	public String ios_link = "";
	public String and_link = "";
	public String ios_schema = "";
	public String ios_itunes = "";
	public String and_ns = "";
	public String campaign_id = "";
	
	public CampaignExtraAction(JSONObject json){
		
		type = JsonUtil.getString(json, "type");
		link = JsonUtil.getString(json, "link");
		ios_link = JsonUtil.getString(json, "ios_link");
		and_link = JsonUtil.getString(json, "and_link");
		ios_schema = JsonUtil.getString(json, "ios_schema");
		ios_itunes = JsonUtil.getString(json, "ios_itunes");
		and_ns = JsonUtil.getString(json, "and_ns");
		campaign_id = JsonUtil.getString(json, "campaign_id");
		
	}
	
	/**
	 * The clone is shallow, but every field is an immutable String, so changing a field on the
	 * copy does not affect the original.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
	
	
}
