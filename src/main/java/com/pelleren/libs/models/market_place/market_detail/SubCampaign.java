/*
 * Plain holder for one sub-campaign's data, with getters and setters and no logic. The fields
 * carry no @SerializedName, so when Gson fills this class the JSON keys must equal the field names
 * exactly: capitalized, as in CampaignId, Type and Size, except imageUrl, which is lowercase.
 */
package com.pelleren.libs.models.market_place.market_detail;

public class SubCampaign {

    /**
     * Each int counter defaults to 0 when its key is absent, and that cannot be told apart from an
     * explicit 0 in the JSON.
     */
    private int CampaignId;
    private String Type;
    private String Size;
    private int Quantity;
    private int RedeemMostPerPerson;
    private int ItemCountSold;
    private String imageUrl;

    public int getCampaignId() {
        return CampaignId;
    }

    public void setCampaignId(int campaignId) {
        CampaignId = campaignId;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getSize() {
        return Size;
    }

    public void setSize(String size) {
        Size = size;
    }

    public int getQuantity() {
        return Quantity;
    }

    public void setQuantity(int quantity) {
        Quantity = quantity;
    }

    public int getRedeemMostPerPerson() {
        return RedeemMostPerPerson;
    }

    public void setRedeemMostPerPerson(int redeemMostPerPerson) {
        RedeemMostPerPerson = redeemMostPerPerson;
    }

    public int getItemCountSold() {
        return ItemCountSold;
    }

    public void setItemCountSold(int itemCountSold) {
        ItemCountSold = itemCountSold;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
