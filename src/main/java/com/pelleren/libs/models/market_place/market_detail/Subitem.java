/*
 * Models one option nested inside a Style's subitems list, read by Gson through @SerializedName
 * keys. These mostly match Style's keys, plus a type key that Style lacks. Int fields such as
 * price, points and quantity read 0 when their key is absent, String fields read null, and each
 * accessor only reads or writes its field.
 */
package com.pelleren.libs.models.market_place.market_detail;

import com.google.gson.annotations.SerializedName;

public class Subitem {

    private static final String FIELD_VALUE = "value";
    private static final String FIELD_POINTS = "points";
    private static final String FIELD_PRICE = "price";
    private static final String FIELD_TYPE = "type";
    private static final String FIELD_CAMPAIGN_ID = "campaignId";
    private static final String FIELD_NAME = "name";
    private static final String FIELD_QUANTITY = "quantity";
    private static final String FIELD_ITEM_COUNT_SOLD = "itemCountSold";
    private static final String FIELD_ORIGINAL_PRICE = "originalPrice";

    @SerializedName(FIELD_ITEM_COUNT_SOLD)
    private int mItemCountSold;
    @SerializedName(FIELD_VALUE)
    private String mValue;
    @SerializedName(FIELD_TYPE)
    private String mType;
    /**
     * This field has no m prefix, but the annotation still binds it to the points key, so renaming
     * the Java field does not change parsing.
     */
    @SerializedName(FIELD_POINTS)
    private int points;
    @SerializedName(FIELD_PRICE)
    private int mPrice;
    @SerializedName(FIELD_CAMPAIGN_ID)
    private String mCampaignId;
    @SerializedName(FIELD_NAME)
    private String mName;
    @SerializedName(FIELD_QUANTITY)
    private int mQuantity;
    @SerializedName(FIELD_ORIGINAL_PRICE)
    private int mOriginalPrice;


    public int getQuantity() {
        return mQuantity;
    }

    public void setQuantity(int quantity) {
        this.mQuantity = quantity;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String mValue) {
        this.mValue = mValue;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        this.mType = type;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getPrice() {
        return mPrice;
    }

    public void setPrice(int price) {
        this.mPrice = price;
    }

    public int getItemCountSold() {
        return mItemCountSold;
    }

    public void setItemCountSold(int itemCountSold) {
        this.mItemCountSold = itemCountSold;
    }

    public String getCampaignId() {
        return mCampaignId;
    }

    public void setCampaignId(String campaignId) {
        this.mCampaignId = campaignId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }


    /**
     * Returns the originalPrice value. A 0 here can mean either a real zero or a missing key.
     */
    public int getmOriginalPrice() {
        return mOriginalPrice;
    }

    public void setmOriginalPrice(int originalPrice) {
        this.mOriginalPrice = originalPrice;
    }

    /**
     * Prints value, type, points, price, campaignId, name and quantity, in that order.
     */
    @Override
    public String toString() {
        return "value = " + mValue + ", type = " + mType + ", poString = " + points + ", price = " + mPrice + ", campaignId = " + mCampaignId + ", name = " + mName + ", quantity = " + mQuantity;
    }

}
