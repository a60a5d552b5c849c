/*
 * Holds one JSON record of points logged against a user and campaign, with its fields bound by
 * @SerializedName to capitalised JSON keys. The static parse methods build either one record or a
 * list from raw JSON text through Gson. The getters and setters only read and write those fields.
 */
package com.pelleren.libs.models.purchase;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class PurchasePointLogModel {

    /**
     * Gson matches on the capitalised key given here, so renaming a Java field does not change
     * which JSON property fills it.
     */
    @SerializedName("RowKey")
    private String RowKey;

    @SerializedName("UserId")
    private String UserId;

    @SerializedName("Info")
    private String Info;

    @SerializedName("Detail")
    private String Detail;

    /**
     * An absent "Points" key leaves the primitive default 0, which cannot be told apart from a
     * logged zero.
     */
    @SerializedName("Points")
    private int Points;

    @SerializedName("Type")
    private String Type;

    /**
     * Stored as int, so a JSON number outside the int range makes Gson throw instead of truncating
     * the value.
     */
    @SerializedName("Timestamp")
    private int Timestamp;

    @SerializedName("CampaignId")
    private String CampaignId;

    @SerializedName("CampaignName")
    private String CampaignName;

    @SerializedName("Message")
    private String Message;

    public PurchasePointLogModel() {
    }

    /**
     * Builds a new Gson per call. Null input returns null, and malformed JSON throws
     * JsonSyntaxException to the caller.
     */
    public static PurchasePointLogModel parse(String raw) {
        return new Gson().fromJson(raw, PurchasePointLogModel.class);
    }

    /**
     * The anonymous TypeToken subclass captures the full generic type, so Gson fills the list with
     * PurchasePointLogModel objects rather than untyped maps.
     */
    public static ArrayList<PurchasePointLogModel> parses(String raw) {
        Type type = new TypeToken<ArrayList<PurchasePointLogModel>>() {
        }.getType();
        return new Gson().fromJson(raw, type);
    }
	
	public String getRowKey() {
		return RowKey;
	}

	public void setRowKey(String RowKey) {
		this.RowKey = RowKey;
	}

	public String getUserId() {
		return UserId;
	}

	public void setUserId(String UserId) {
		this.UserId = UserId;
	}

	public String getInfo() {
		return Info;
	}

	public void setInfo(String Info) {
		this.Info = Info;
	}

	public String getDetail() {
		return Detail;
	}

	public void setDetail(String Detail) {
		this.Detail = Detail;
	}

	public int getPoints() {
		return Points;
	}

	public void setPoints(int Points) {
		this.Points = Points;
	}

	public String getType() {
		return Type;
	}

	public void setType(String Type) {
		this.Type = Type;
	}

	public int getTimestamp() {
		return Timestamp;
	}

	public void setTimestamp(int Timestamp) {
		this.Timestamp = Timestamp;
	}

	public String getCampaignId() {
		return CampaignId;
	}

	public void setCampaignId(String CampaignId) {
		this.CampaignId = CampaignId;
	}

	public String getCampaignName() {
		return CampaignName;
	}

	public void setCampaignName(String CampaignName) {
		this.CampaignName = CampaignName;
	}

	public String getMessage() {
		return Message;
	}

	public void setMessage(String Message) {
		this.Message = Message;
	}
}
