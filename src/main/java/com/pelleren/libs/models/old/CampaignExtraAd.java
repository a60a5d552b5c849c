/*
 * Parses an ad JSON object into a type, an orientation and a list of items, keeping one item only
 * when the type starts with "video". A first pass scans every item and remembers the last HD item
 * and the last non-HD item. A second pass builds the list: non-video items are copied in order,
 * while video adds one remembered item and stops. If "items" is missing, the list keeps its empty
 * initializer.
 */
package com.pelleren.libs.models.old;

import android.os.Build;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CampaignExtraAd implements Serializable, Cloneable {
	
	public String Type;
	public String Orientation = "";
	public ArrayList<CampaignExtraAdItem> ArrayCampaignExtraAdItems = new ArrayList<CampaignExtraAdItem>();
	
	public CampaignExtraAd(JSONObject json){
			
		Type = JsonUtil.getString(json, "type");
		Orientation = JsonUtil.getString(json, "orientation");
		
		try {
			
			JSONArray jA = json.getJSONArray("items");
			
			JSONObject mJSONObject;
			
			CampaignExtraAdItem mCampaignExtraAdItemSD = null;
			CampaignExtraAdItem mCampaignExtraAdItemHD = null;
			
			// For video, a later item of the same quality replaces an earlier one. Quality is
			// compared case-insensitively, so "HD" and "hd" count as HD and anything else,
			// including an empty value, counts as SD.
			for(int i = 0; i < jA.length(); i++){
				mJSONObject	= jA.getJSONObject(i);
				CampaignExtraAdItem adInfoClass = new CampaignExtraAdItem(mJSONObject);
				// Type is never null here because JsonUtil.getString returns "" on failure; an
				// empty type takes the non-video path.
				if(Type.startsWith("video")){
					if(adInfoClass.Quality.toLowerCase().equals("hd")){
						mCampaignExtraAdItemHD = adInfoClass;
					} else {
						mCampaignExtraAdItemSD = adInfoClass;
					}
				}
			}
			
			// Video adds the chosen item once. For example, [SD, HD] on Honeycomb
			// or later gives [HD]. Non-video items are kept in order.
			ArrayCampaignExtraAdItems = new ArrayList<CampaignExtraAdItem>();
			for(int i = 0; i < jA.length(); i++){
				mJSONObject	= jA.getJSONObject(i);
				CampaignExtraAdItem adInfoClass = new CampaignExtraAdItem(mJSONObject);
				if(Type.startsWith("video")){
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
						if(mCampaignExtraAdItemHD!=null){
							ArrayCampaignExtraAdItems.add(mCampaignExtraAdItemHD);
						} else if(mCampaignExtraAdItemSD!=null){
							ArrayCampaignExtraAdItems.add(mCampaignExtraAdItemSD);
						}
					} else {
						// Below Honeycomb only an SD item is used, so a video with HD items only
						// adds nothing here and is handled by the check after the loop.
						if(mCampaignExtraAdItemSD!=null)
							ArrayCampaignExtraAdItems.add(mCampaignExtraAdItemSD);
					}
					break;
				} else {
					ArrayCampaignExtraAdItems.add(adInfoClass);
				}
			}
			
			//Specify video case only HD, no SD.
			if(ArrayCampaignExtraAdItems.size()==0 && mCampaignExtraAdItemHD!=null){
				ArrayCampaignExtraAdItems.add(mCampaignExtraAdItemHD);
			}
			
		} catch (JSONException e) {
			String m = "(JSONException|CampaignExtraAd):" + e.getMessage();
		}
	}
	
	/**
	 * The clone is shallow and shares the same item list with the original.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
	
	
}
