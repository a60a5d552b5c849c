/*
 * Holds one image record read from JSON by Gson, with each private field bound through
 * @SerializedName to a capitalized key such as ImageUrl or CampaignID. Getters and setters expose
 * the fields without checks. Every field is a String, so ID, CampaignID and Sequence keep whatever
 * text the JSON carries, and a key missing from the input leaves its field null.
 */
package com.pelleren.libs.models.market_place.market_detail;

import com.google.gson.annotations.SerializedName;

public class Picture {

    /**
     * These constants are the exact JSON key names, and Gson matches them case-sensitively, so a
     * lowercase imageUrl key would not fill mImageUrl.
     */
    private static final String FIELD_IMAGE_URL = "ImageUrl";
    private static final String FIELD_ID = "ID";
    private static final String FIELD_CAMPAIGN_ID = "CampaignID";
    private static final String FIELD_FULL_IMAGE_URL = "FullImageUrl";
    private static final String FIELD_SEQUENCE = "Sequence";
    private static final String FIELD_CAPTION = "Caption";

    @SerializedName(FIELD_IMAGE_URL)
    private String mImageUrl;
    @SerializedName(FIELD_ID)
    private String mID;
    @SerializedName(FIELD_CAMPAIGN_ID)
    private String mCampaignID;
    @SerializedName(FIELD_FULL_IMAGE_URL)
    private String mFullImageUrl;
    @SerializedName(FIELD_SEQUENCE)
    private String mSequence;
    @SerializedName(FIELD_CAPTION)
    private String mCaption;

    public void setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
    }

    public String getImageUrl() {
        return this.mImageUrl;
    }

    public void setID(String id) {
        this.mID = id;
    }

    public String getID() {
        return this.mID;
    }

    public void setCampaignID(String campaignID) {
        this.mCampaignID = campaignID;
    }

    public String getCampaignID() {
        return this.mCampaignID;
    }

    public void setFullImageUrl(String fullImageUrl) {
        this.mFullImageUrl = fullImageUrl;
    }

    public String getFullImageUrl() {
        return this.mFullImageUrl;
    }

    public void setSequence(String sequence) {
        this.mSequence = sequence;
    }

    public String getSequence() {
        return this.mSequence;
    }

    public void setCaption(String caption) {
        this.mCaption = caption;
    }

    public String getCaption() {
        return this.mCaption;
    }

    /**
     * Lists all six fields in declaration order and prints null for any that are unset.
     */
    @Override
    public String toString() {
        return "imageUrl = " + mImageUrl + ", iD = " + mID + ", campaignID = " + mCampaignID + ", fullImageUrl = " + mFullImageUrl + ", sequence = " + mSequence + ", caption = " + mCaption;
    }
}
