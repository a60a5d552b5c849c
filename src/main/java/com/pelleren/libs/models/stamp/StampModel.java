/*
 * Holds one stamp card's ids, display text, images and stamp counts, read from the list answer by
 * Gson. arrayStampListFromData turns the whole JSON array into a list, and setters let the app
 * update a card in place. StampProfileModel keeps a list of these and is itself Serializable,
 * which needs this class to be Serializable too.
 */
package com.pelleren.libs.models.stamp;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One stamp card of the list (GET api/stamp). An empty cardId means the card is not activated yet.
 * Keys are the field names.
 */
public class StampModel implements Serializable {
    private String stampId;
    /**
     * Null when the key is absent and empty when not activated, so an activation check must cover
     * both.
     */
    private String cardId;
    private String name;
    private String description;
    private String issuer;
    private String imageUrl;
    private String stampImageUrl;
    private String agencyId;
    private int maxQuantity;
    /**
     * Both counts are ints, 0 when absent; nothing here keeps currentQuantity at or below
     * maxQuantity.
     */
    private int currentQuantity;
    private double pricePerStamp;

    public static ArrayList<StampModel> arrayStampListFromData(String json) {
        // The TypeToken gives Gson the StampModel element type; a JSON null yields null rather
        // than an empty list.
        return new Gson().fromJson(json, new TypeToken<ArrayList<StampModel>>() {
        }.getType());
    }

    public String getStampId() {
        return stampId;
    }

    public String getCardId() {
        return cardId;
    }

    /**
     * Setting a non-empty id marks this in-memory card as activated.
     */
    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public String getIssuer() {
        return issuer;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getStampImageUrl() {
        return stampImageUrl;
    }

    public String getAgencyId() {
        return agencyId;
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public void setMaxQuantity(int maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public int getCurrentQuantity() {
        return currentQuantity;
    }

    public void setCurrentQuantity(int currentQuantity) {
        this.currentQuantity = currentQuantity;
    }

    public double getPricePerStamp() {
        return pricePerStamp;
    }

    public void setPricePerStamp(double pricePerStamp) {
        this.pricePerStamp = pricePerStamp;
    }
}
