package com.pelleren.libs.models.card;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * A wallet card (GET api/card, wallet/balance). amount is the balance shown on the card; balance
 * is the value of a balance answer. memberCardDashboard is a JSON text of ItemCardCustom entries.
 */
public class ItemCard implements Serializable {
    private String cardId;
    private String issuer;
    private String name;
    private String imageUrl;
    private double amount;
    private double balance;
    private long expire_date;
    private String campaignListConfig;
    private String topupConfig;
    private String memberCardDashboard;
    private String authen_contact_number;

    public static ItemCard parseItemCard(String json) {
        return new Gson().fromJson(json, ItemCard.class);
    }

    public String getCardId() {
        return cardId;
    }

    public String getIssuer() {
        return issuer;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getBalance() {
        return balance;
    }

    /** Seconds since the epoch. */
    public long getExpire_date() {
        return expire_date;
    }

    public String getCampaignListConfig() {
        return campaignListConfig;
    }

    public String getTopupConfig() {
        return topupConfig;
    }

    public String getMemberCardDashboard() {
        return memberCardDashboard;
    }

    /** The mobile number the card was verified with; empty when not verified. */
    public String getAuthen_contact_number() {
        return authen_contact_number;
    }
}
