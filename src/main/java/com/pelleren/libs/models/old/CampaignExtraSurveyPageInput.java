/*
 * Reads one survey input's settings from JSON. Strings default to empty, the three integers to 0
 * and required to false when their keys are absent or hold "null".
 */
package com.pelleren.libs.models.old;

import java.io.Serializable;

import org.json.JSONObject;

public class CampaignExtraSurveyPageInput implements Serializable, Cloneable {
	
	public String caption = "";
	public String type = "";
	public int min_length = 0;
	public int max_length = 0;
	public boolean required = false;
	public String direct_choice = "";
	public String url_image = "";
	public int index = 0;
	
	public CampaignExtraSurveyPageInput(JSONObject json){
		
		caption = JsonUtil.getString(json, "caption");
		type = JsonUtil.getString(json, "type");
		min_length = JsonUtil.getInt(json, "min_length");
		max_length = JsonUtil.getInt(json, "max_length");
		required = JsonUtil.getBoolean(json, "required");
		direct_choice = JsonUtil.getString(json, "direct_choice");
		// The JSON key read here is "image_url", which differs from the field's own name.
		url_image = JsonUtil.getString(json, "image_url");
		index = JsonUtil.getInt(json, "index");
		
		
	}
	
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
	
	
}
