/*
 * Parses a campaign's extra JSON into up to three optional parts: an ad, a survey and an action.
 * Each part is built by its own class from the object under its key and is read in its own try
 * block. A missing or non-object key therefore leaves only that field null, and the other parts
 * still fill in.
 */
package com.pelleren.libs.models.old;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class CampaignExtra implements Serializable, Cloneable {
	
	/**
	 * Each of these three parts stays null when its key is absent, so callers must null-check them
	 * before use.
	 */
	public CampaignExtraAd campaignExtraAd = null;
	public CampaignExtraSurvey campaignExtraSurvey = null;
	public CampaignExtraAction campaignExtraAction = null;
	
	public CampaignExtra(JSONObject json){
		
		try {
			JSONObject _jA;
			_jA = json.getJSONObject("ad");
			campaignExtraAd =  new CampaignExtraAd(_jA);
		} catch (JSONException e) {
			String m = "(JSONException|CampaignExtra|ad):" + e.getMessage();
		}
		
		try {
			JSONObject _jA;
			_jA = json.getJSONObject("survey");
			campaignExtraSurvey =  new CampaignExtraSurvey(_jA);
		} catch (JSONException e) {
			String m = "(JSONException|CampaignExtra|survey):" + e.getMessage();
		}
		
		try {
			JSONObject _jA;
			_jA = json.getJSONObject("action");
			campaignExtraAction =  new CampaignExtraAction(_jA);
		} catch (JSONException e) {
			String m = "(JSONException|CampaignExtra|action):" + e.getMessage();
		}
	}
	
	/**
	 * super.clone is shallow, so the copy shares the same ad, survey and action objects with the
	 * original.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
	
	
}
