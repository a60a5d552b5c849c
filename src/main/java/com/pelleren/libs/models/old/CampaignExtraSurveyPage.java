/*
 * Parses one survey page into its question settings, a list of field strings and a list of input
 * definitions. The two arrays are read in separate try blocks, so a problem in "fields" does not
 * stop "inputs" from being read. Strings default to empty and force_correct_answer to false when
 * their keys are absent.
 */
package com.pelleren.libs.models.old;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CampaignExtraSurveyPage implements Serializable, Cloneable {
	
	public String title = "";
	public String html_question = "";
	public String type = "";
	public String answer = "";
	public boolean force_correct_answer = false;
	public String order_by = "";
	public ArrayList<String> fields = new ArrayList<String>();
	public ArrayList<CampaignExtraSurveyPageInput> inputs = new ArrayList<CampaignExtraSurveyPageInput>();
	/**
	 * The constructor never sets this field, so it is still empty right after parsing.
	 */
	public String user_answer = "";
	
	
	public CampaignExtraSurveyPage(JSONObject json){
		
		title = JsonUtil.getString(json, "title");
		html_question = JsonUtil.getString(json, "html_question");
		type = JsonUtil.getString(json, "type");
		answer = JsonUtil.getString(json, "answer");
		force_correct_answer = JsonUtil.getBoolean(json, "force_correct_answer");
		order_by = JsonUtil.getString(json, "order_by");
		
		try {
			JSONArray _jA;
			_jA = json.getJSONArray("fields");
			// Fields are appended in array order. If an element fails, the loop stops, and earlier
			// elements stay in the list.
			for(int j = 0; j < _jA.length(); j++){
				String _field = _jA.getString(j);
				fields.add(_field);
			}
		} catch (JSONException e) {
			String m = "(JSONException):" + e.getMessage();
		}
		
		try {
			
			JSONArray jA = json.getJSONArray("inputs");
			JSONObject mJSONObject;
			for(int i = 0; i < jA.length(); i++){
				mJSONObject	= jA.getJSONObject(i);
				CampaignExtraSurveyPageInput _input = new CampaignExtraSurveyPageInput(mJSONObject);
				inputs.add(_input);
			}
			
		} catch (JSONException e) {
			String m = "(JSONException):" + e.getMessage();
		}
	}
	
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
	
	
}
