/*
 * Builds a campaign record from a JSON object, copying many top-level keys through JsonUtil so
 * absent values become "", 0 or false. Three groups of fields come from nested data. The "Extra"
 * key holds JSON text that is parsed again into a CampaignExtra, "Pictures" becomes a list of
 * MarketGalleryView, and "TracesJson" holds JSON array text whose entries set Caption, TracePlanId
 * and Value. The no-argument constructor sets only the gallery list and the lowercase fields.
 */
package com.pelleren.libs.models.old;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CampaignView implements Serializable {

	public String AgencyName;
	public String ID;
	public String AgencyID;
	public String Name;
	public String Detail;
	public String Condition;
	public String ReferenceCode;
	/**
	 * Gson uses the name "CategoryID" for this field; the JSON constructor below also accepts
	 * "CategoryId".
	 */
	@SerializedName("CategoryID")
	public String CategoryID;
	public String CategoryName;
	public String CategoryDashboardSize = "";
	public String StartDate;
	public String ExpireDate;
	public String CurrentDate;
	public String Location;
	public String Website;
	public String Discount;
	public String OriginalPrice;
	public String PricePerUnit;
	public String PointPerUnit;
	public String Rating;
	public String UserLevel;
	/**
	 * Quantity and Qty are read from two distinct keys, "Quantity" and "Qty", and are not linked.
	 */
	public int Quantity;
	public int RedeemMostPerPerson;
	public int PeopleLike;
	public int PeopleDislike;
	public int ItemCountSold;
	public String Under18;
	public String Delivered;
	public String StatusID;
	public String TermsAndConditions;
	public String CreateDate;
	public String CreateBy;
	public String ModifyDate;
	public String ModifyBy;
	public int Buzz;
	public String Score;
	public String Type;
	public String AgencyAddress;
	public String AgencyCity;
	public String AgencyCountry;
	public String AgencyZipCode;
	public String AgencyTel;
	public String AgencyWebsite;
	public ArrayList<MarketGalleryView> MarketGalleryView;
	public String DayRemain;
	public String TracesJson;
	public boolean IsConditionPass;
	public int DayProceed;
	/**
	 * Caption is first read from the top-level "Caption" key and then replaced by the last trace
	 * entry when TracesJson holds at least one element.
	 */
	public String Caption; // From Trace
	public String TracePlanId; // From Trace
	public String Value; // From Trace
	public String FanPageId;
	/**
	 * Boxed Long: the JSON constructor always stores a value here (0 when absent), while the
	 * no-argument constructor leaves it null.
	 */
	public Long ExpireIn;
	public boolean IsSpecificPrintVoucher;
	public long VoucherExpireDate;
	public String LocationAgencyId;
	public long NextRedeemDate;
	public int RedeemCount;
	public String ConditionAlert = "";
	public boolean IsLike;
	public int Qty;
	public int ItemRemain = 0;
	public int RedeemMedia = 0;
	public int ConditionAlertID = 0;
	public String Barcode = "";
	public int MinutesValidAfterUsed = 0;
	public String FullImageUrl = "";
	public String CustomInput;
	public String CustomCaption = "";
	
	public CampaignExtra campaignExtra = null;
	/**
	 * The JSON constructor does not set this field, so it keeps its empty initializer after
	 * parsing.
	 */
	public String campaignExtra_video_download_uri = "";
	public String InterfaceDisplay = "";
    public String PointType = "";
    public long SoldOutDate;
	public boolean isFromNoti = false;
	
	/**
	 * Raw text of the "Extra" key, kept alongside the parsed campaignExtra.
	 */
	public String jsonExtra = "";

	/**
	 * These lowercase fields come from separate lowercase keys; for example, "id" and "ID" fill id
	 * and ID independently.
	 */
	public int id;
	public String icon;
	public String title;
	public String price;
	public String description;
	public String link;
	public String promotion_price;

	/**
	 * Leaves the capitalised fields at their Java defaults or initializers, so ID, Name and the
	 * other strings are null here, not "".
	 */
	public CampaignView() {
		MarketGalleryView = new ArrayList<MarketGalleryView>();
		id = 0;
		icon = "";
		title = "";
		price = "";
		description = "";
		link = "";
		promotion_price = "";
	}

	public CampaignView(JSONObject json) {

		campaignExtra = null;
		MarketGalleryView = new ArrayList<MarketGalleryView>();
		JSONObject mJSONObject;
		
		AgencyName = JsonUtil.getString(json, "AgencyName");
		ID = JsonUtil.getString(json, "ID");
		AgencyID = JsonUtil.getString(json, "AgencyID");
		Name = JsonUtil.getString(json, "Name");
		Detail = JsonUtil.getString(json, "Detail");
		Condition = JsonUtil.getString(json, "Condition");
		ReferenceCode = JsonUtil.getString(json, "ReferenceCode");
		CategoryID = JsonUtil.getString(json, "CategoryID");
		// If "CategoryID" yields "", the alternate spelling "CategoryId" is tried; if both are
		// absent, the value stays "".
		if(CategoryID.equals("")||CategoryID==null){
			CategoryID = JsonUtil.getString(json, "CategoryId");
		}
		CategoryName = JsonUtil.getString(json, "CategoryName");
		
		CategoryDashboardSize = JsonUtil.getString(json, "CategoryDashboardSize"); 
		
		StartDate = JsonUtil.getString(json, "StartDate");
		ExpireDate = JsonUtil.getString(json, "ExpireDate");
		CurrentDate = JsonUtil.getString(json, "CurrentDate");
		Location = JsonUtil.getString(json, "Location");
		Website = JsonUtil.getString(json, "Website");
		Discount = JsonUtil.getString(json, "Discount");
		OriginalPrice = JsonUtil.getString(json, "OriginalPrice");
		PricePerUnit = JsonUtil.getString(json, "PricePerUnit");
		PointPerUnit = JsonUtil.getString(json, "PointPerUnit");
		Rating = JsonUtil.getString(json, "Rating");
		UserLevel = JsonUtil.getString(json, "UserLevel");
		Quantity = JsonUtil.getInt(json, "Quantity");
		RedeemMostPerPerson = JsonUtil.getInt(json, "RedeemMostPerPerson");
		PeopleLike = JsonUtil.getInt(json, "PeopleLike");
		PeopleDislike = JsonUtil.getInt(json, "PeopleDislike");
		ItemCountSold = JsonUtil.getInt(json, "ItemCountSold");
		Under18 = JsonUtil.getString(json, "Under18");
		Delivered = JsonUtil.getString(json, "Delivered");
		StatusID = JsonUtil.getString(json, "StatusID");
		TermsAndConditions = JsonUtil.getString(json, "TermsAndConditions");
		CreateDate = JsonUtil.getString(json, "CreateDate");
		CreateBy = JsonUtil.getString(json, "CreateBy");
		ModifyDate = JsonUtil.getString(json, "ModifyDate");
		ModifyBy = JsonUtil.getString(json, "ModifyBy");
		Buzz = JsonUtil.getInt(json, "Buzz");
		Score = JsonUtil.getString(json, "Score");
		Type = JsonUtil.getString(json, "Type");
		AgencyAddress = JsonUtil.getString(json, "AgencyAddress");
		AgencyCity = JsonUtil.getString(json, "AgencyCity");
		AgencyCountry = JsonUtil.getString(json, "AgencyCountry");
		AgencyZipCode = JsonUtil.getString(json, "AgencyZipCode");
		AgencyTel = JsonUtil.getString(json, "AgencyTel");
		AgencyWebsite = JsonUtil.getString(json, "AgencyWebsite");
		DayRemain = JsonUtil.getString(json, "DayRemain");
		TracesJson = JsonUtil.getString(json, "TracesJson");
		IsConditionPass = JsonUtil.getBoolean(json, "IsConditionPass");
		DayProceed = JsonUtil.getInt(json, "DayProceed");
		Caption = JsonUtil.getString(json, "Caption");
		FanPageId = JsonUtil.getString(json, "FanPageId");
		
		ExpireIn = JsonUtil.getLong(json, "ExpireIn");
		IsSpecificPrintVoucher = JsonUtil.getBoolean(json, "IsSpecificPrintVoucher");
		VoucherExpireDate = JsonUtil.getLong(json, "VoucherExpireDate");
		LocationAgencyId = JsonUtil.getString(json, "LocationAgencyId");
		NextRedeemDate = JsonUtil.getLong(json, "NextRedeemDate");
		RedeemCount = JsonUtil.getInt(json, "RedeemCount");
		ConditionAlert = JsonUtil.getString(json, "ConditionAlert");
		IsLike = JsonUtil.getBoolean(json, "IsLike");
		Qty = JsonUtil.getInt(json, "Qty");
		RedeemMedia = JsonUtil.getInt(json, "RedeemMedia"); 
		ConditionAlertID = JsonUtil.getInt(json, "ConditionAlertID"); 
		Barcode = JsonUtil.getString(json, "Barcode");
		MinutesValidAfterUsed = JsonUtil.getInt(json, "MinutesValidAfterUsed"); 
		FullImageUrl = JsonUtil.getString(json, "FullImageUrl");
		CustomInput = JsonUtil.getString(json, "CustomInput");
		CustomCaption = JsonUtil.getString(json, "CustomCaption");

		InterfaceDisplay = JsonUtil.getString(json, "InterfaceDisplay");
        PointType = JsonUtil.getString(json, "PointType");
        SoldOutDate = JsonUtil.getLong(json, "SoldOutDate");
		
		
		// "Extra" is JSON text embedded as a string, so it is parsed a second time rather than
		// read as a nested object.
		jsonExtra = JsonUtil.getString(json, "Extra");
		if (!(jsonExtra == null || jsonExtra.equals(""))) {
			try {
				campaignExtra = new CampaignExtra(new JSONObject(jsonExtra));
			} catch (JSONException e) {
				String m = "(JSONException|Extra):" + e.getMessage();
			}
		}

		try {

			// When "Pictures" is missing, the exception skips the loop and the empty list created
			// earlier remains.
			JSONArray jA = json.getJSONArray("Pictures");

			MarketGalleryView = new ArrayList<MarketGalleryView>();
			for (int i = 0; i < jA.length(); i++) {
				mJSONObject = jA.getJSONObject(i);
				MarketGalleryView gl = new MarketGalleryView(mJSONObject);
				MarketGalleryView.add(gl);
			}

		} catch (JSONException e) {
			String m = "(JSONException|Badge):" + e.getMessage();
		}

		// Also skips the literal text "<null>", which JsonUtil.getString does not turn into "".
		if (TracesJson != null && !TracesJson.equals("<null>")
				&& !TracesJson.equals("")) {
			try {
				JSONArray mJSONArray = new JSONArray(TracesJson);
				// Each element overwrites the same three fields, so after two traces the fields
				// hold the second trace's values; a key missing from that entry gives "".
				for (int i = 0; i < mJSONArray.length(); i++) {
					mJSONObject = mJSONArray.getJSONObject(i);
					TracePlanId = JsonUtil.getString(mJSONObject, "TracePlanId");
					Value = JsonUtil.getString(mJSONObject, "Value");
					Caption = JsonUtil.getString(mJSONObject, "Caption");
				}

			} catch (JSONException e) {
			}
		}

		// Read last, after all nested parsing, so these values do not depend on Extra, Pictures or
		// TracesJson succeeding.
		id = JsonUtil.getInt(json, "id");
		icon = JsonUtil.getString(json, "icon");
		title = JsonUtil.getString(json, "title");
		price = JsonUtil.getString(json, "price");
		description = JsonUtil.getString(json, "description");
		link = JsonUtil.getString(json, "link");
		promotion_price = JsonUtil.getString(json, "promotion_price");

	}

}
