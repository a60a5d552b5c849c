/*
 * Holds one stamp card's profile as Gson reads it: name, images, card id, stamp counts, price per
 * stamp, expiry, reward campaigns, and the other cards and promotions. It and both nested classes
 * are Serializable, so the whole profile, including its StampModel list, can be passed on as one
 * object. Only the name has a setter.
 */
package com.pelleren.libs.models.stamp;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A stamp card's profile (GET stamp/{stampId}/profile): its quantities, the reward campaigns on
 * its slots, and the user's other stamp cards and promotions. Keys are the field names.
 */
public class StampProfileModel implements Serializable {
    private String name;
    private String imageUrl;
    private String backgroundUrl;
    private String cardId;
    private int maxQuantity;
    private int currentQuantity;
    private double pricePerStamp;
    private long expireDate;
    /**
     * Gson calls the implicit no-arg constructor, so a missing campaigns key leaves this empty
     * list, while an explicit null replaces it.
     */
    private ArrayList<Campaigns> campaigns = new ArrayList<>();
    /**
     * No initializer, so these two stay null when their keys are absent.
     */
    private ArrayList<StampModel> otherStamps;
    private ArrayList<OtherPromotions> otherPromotions;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public String getCardId() {
        return cardId;
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public int getCurrentQuantity() {
        return currentQuantity;
    }

    public double getPricePerStamp() {
        return pricePerStamp;
    }

    /** Seconds since the epoch. */
    public long getExpireDate() {
        return expireDate;
    }

    public ArrayList<Campaigns> getCampaigns() {
        return campaigns;
    }

    public ArrayList<StampModel> getOtherStamps() {
        return otherStamps;
    }

    public ArrayList<OtherPromotions> getOtherPromotions() {
        return otherPromotions;
    }

    /** A reward on slot qty (1-based). */
    public static class Campaigns implements Serializable {
        private String id;
        /**
         * For example, qty 3 with maxQuantity 10 places the reward on the third of ten slots.
         */
        private int qty;
        private String img_url;

        public String getId() {
            return id;
        }

        public int getQty() {
            return qty;
        }

        public String getImg_url() {
            return img_url;
        }
    }

    public static class OtherPromotions implements Serializable {
        private String id;
        private String line1;
        /**
         * The key is spelled image_url here but img_url in Campaigns, and each field matches only
         * its own key.
         */
        private String image_url;

        public String getId() {
            return id;
        }

        public String getLine1() {
            return line1;
        }

        public String getImage_url() {
            return image_url;
        }
    }
}
