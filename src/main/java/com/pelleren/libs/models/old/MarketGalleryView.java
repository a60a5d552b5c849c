/*
 * Holds one gallery picture of a campaign and exposes plain getters and setters over the same
 * public fields. The fields are filled from JSON through JsonUtil.getString, so each absent key
 * becomes an empty string.
 */
package com.pelleren.libs.models.old;

import java.io.Serializable;

import org.json.JSONObject;

public class MarketGalleryView implements Serializable {
	public String ID;

	public String CampaignID;

	public String Caption;

	public String ImageUrl;
	
	public String FullImageUrl = "";
	
	/**
	 * This is the only constructor, so every instance must be built from a JSON object; the
	 * FullImageUrl initializer is always overwritten here.
	 */
	public MarketGalleryView(JSONObject json){
		ID =  JsonUtil.getString(json, "ID"); 
		CampaignID =  JsonUtil.getString(json, "CampaignID"); 
		Caption =  JsonUtil.getString(json, "Caption"); 
		ImageUrl =  JsonUtil.getString(json, "ImageUrl"); 
		FullImageUrl =  JsonUtil.getString(json, "FullImageUrl"); 
	}
	
	public String getID() {
		return ID;
	}

	/**
	 * The setters store the given value as is, with no checks, so null can be set even though
	 * parsing never produces it.
	 */
	public void setID(String ID) {
		this.ID = ID;
	}

	public String getCampaignID() {
		return CampaignID;
	}

	public void setCampaignID(String campaignID) {
		CampaignID = campaignID;
	}

	public String getCaption() {
		return Caption;
	}

	public void setCaption(String caption) {
		Caption = caption;
	}

	public String getImageUrl() {
		return ImageUrl;
	}

	public void setImageUrl(String imageUrl) {
		ImageUrl = imageUrl;
	}

	public String getFullImageUrl() {
		return FullImageUrl;
	}

	public void setFullImageUrl(String fullImageUrl) {
		FullImageUrl = fullImageUrl;
	}
	
	
}
