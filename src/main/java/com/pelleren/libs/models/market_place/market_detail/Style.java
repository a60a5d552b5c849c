/*
 * Models one selectable style of a marketplace item as Gson reads it, with each field bound
 * through @SerializedName to a camelCase key. Nested subitems entries become Subitem objects in
 * mSubitems. Int fields stay 0 when their key is absent, while the Strings and the list stay null.
 * Only getNameEn does more than pass a field through: it falls back to the plain name.
 */
package com.pelleren.libs.models.market_place.market_detail;

import com.pelleren.libs.utils.ValidateUtils;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Style {

    private static final String FIELD_VALUE = "value";
    private static final String FIELD_POINTS = "points";
    private static final String FIELD_SUBITEMS = "subitems";
    private static final String FIELD_PRICE = "price";
    private static final String FIELD_CAMPAIGN_ID = "campaignId";
    private static final String FIELD_NAME = "name";
    private static final String FIELD_NAME_EN = "name_en";
    private static final String FIELD_QUANTITY = "quantity";
    private static final String FIELD_ITEM_COUNT_SOLD = "itemCountSold";
    private static final String FIELD_ORIGINAL_PRICE = "originalPrice";
    @SerializedName(FIELD_ITEM_COUNT_SOLD)
    private int mItemCountSold;
    @SerializedName(FIELD_VALUE)
    private String mValue;
    @SerializedName(FIELD_POINTS)
    private int mPoints;
    @SerializedName(FIELD_SUBITEMS)
    private List<Subitem> mSubitems = null;
    @SerializedName(FIELD_PRICE)
    private int mPrice;
    @SerializedName(FIELD_CAMPAIGN_ID)
    private String mCampaignId;
    @SerializedName(FIELD_NAME)
    private String mName;
    @SerializedName(FIELD_NAME_EN)
    private String mNameEn;
    @SerializedName(FIELD_QUANTITY)
    private int mQuantity;
    @SerializedName(FIELD_ORIGINAL_PRICE)
    private int mOriginalPrice;

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        this.mValue = value;
    }

    public int getPoints() {
        return mPoints;
    }

    public void setPoints(int points) {
        this.mPoints = points;
    }

    public List<Subitem> getSubitems() {
        return mSubitems;
    }

    public void setSubitems(List<Subitem> subitems) {
        this.mSubitems = subitems;
    }

    public int getPrice() {
        return mPrice;
    }

    public void setPrice(int price) {
        this.mPrice = price;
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
     * Returns mNameEn when ValidateUtils.notNullOrEmpty accepts it, otherwise mName. For example,
     * with name "Red" and name_en absent, the result is "Red". Because setNameEn stores its
     * argument unchanged, setting an empty English name makes this getter return mName instead.
     */
    public String getNameEn() {
        return ValidateUtils.notNullOrEmpty(mNameEn) ? mNameEn : mName;
    }

    public void setNameEn(String mNameEn) {
        this.mNameEn = mNameEn;
    }

    public int getQuantity() {
        return mQuantity;
    }

    public void setQuantity(int quantity) {
        this.mQuantity = quantity;
    }

    public int getItemCountSold() {
        return mItemCountSold;
    }

    public void setItemCountSold(int itemCountSold) {
        this.mItemCountSold = itemCountSold;
    }

    public int getmOriginalPrice() {
        return mOriginalPrice;
    }

    public void setmOriginalPrice(int originalPrice) {
        this.mOriginalPrice = originalPrice;
    }

    /**
     * Prints value, points, subitems, price, campaignId, name and quantity. The subitems part
     * comes from List.toString, which calls each Subitem's own toString.
     */
    @Override
    public String toString() {
        return "value = " + mValue + ", poString = " + mPoints + ", subitems = " + mSubitems + ", price = " + mPrice + ", campaignId = " + mCampaignId + ", name = " + mName + ", quantity = " + mQuantity;
    }
}
