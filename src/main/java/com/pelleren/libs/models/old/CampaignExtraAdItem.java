/*
 * Holds one ad media item read from JSON. Every field comes through JsonUtil.getString, so a
 * missing key gives an empty string, while the no-argument constructor leaves all fields null.
 */
package com.pelleren.libs.models.old;

import java.io.Serializable;

import org.json.JSONObject;

public class CampaignExtraAdItem implements Serializable, Cloneable {
	public String Src;
	public String Caption;
	public String Content_type;
	public String Size;
	public String Quality; //HD|SD
	
	public CampaignExtraAdItem(){};
	
	public CampaignExtraAdItem(JSONObject json){

		Src = JsonUtil.getString(json, "src");
		Caption = JsonUtil.getString(json, "caption");
		Content_type = JsonUtil.getString(json, "content_type");
		Size = JsonUtil.getString(json, "size");
		Quality = JsonUtil.getString(json, "quality");
		
	}
	
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
	
	
}
