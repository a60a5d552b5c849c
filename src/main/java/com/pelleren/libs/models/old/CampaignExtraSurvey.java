/*
 * Parses a survey JSON object into an incorrect-answer limit and an ordered list of pages, one
 * CampaignExtraSurveyPage per element of "pages". A missing limit becomes 0 and a missing "pages"
 * array leaves the list empty. An element that is not an object stops the loop, and the pages
 * already added are kept.
 */
package com.pelleren.libs.models.old;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CampaignExtraSurvey implements Serializable, Cloneable {
	
	public int Incorrect_limit;
	public ArrayList<CampaignExtraSurveyPage> ArrayCampaignExtraSurveyPages = new ArrayList<CampaignExtraSurveyPage>();
	
	public CampaignExtraSurvey(JSONObject json){
		Incorrect_limit = JsonUtil.getInt(json, "incorrect_limit");
		
		try {
			
			JSONArray jA = json.getJSONArray("pages");
			
			JSONObject mJSONObject;
			
			ArrayCampaignExtraSurveyPages = new ArrayList<CampaignExtraSurveyPage>();
			for(int i = 0; i < jA.length(); i++){
				mJSONObject	= jA.getJSONObject(i);
				CampaignExtraSurveyPage adInfoClass = new CampaignExtraSurveyPage(mJSONObject);
				ArrayCampaignExtraSurveyPages.add(adInfoClass);
			}
		} catch (JSONException e) {
			String m = "(JSONException|CampaignExtraSurvey):" + e.getMessage();
		}
	}
	
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
	
	
}
