package com.pelleren.libs.models.card;

/**
 * One entry of a card's memberCardDashboard: for a member type, the campaign id and the dashboard
 * configs used while the card is active or not yet active.
 */
public class ItemCardCustom {
    private String type;
    private String id;
    private String active;
    private String inactive;

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getActive() {
        return active;
    }

    public String getInactive() {
        return inactive;
    }
}
