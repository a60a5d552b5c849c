/*
 * Maps each campaign kind to a fixed integer code, read as an int by value() or as its decimal
 * string by stringVal(). The codes are not ordinals, so EWALLET has ordinal 12 but value 13.
 */
package com.pelleren.libs.v2.constant;

public enum CampaignType {
    DRAW(0),
    FREE(1),
    DEAL(2),
    BUY(3),
    BID(4),
    SURVEY(5),
    SURVEY_INSTALL(6),
    BOOKING(7),
    INTERFACE(8),
    EVENTS(9),
    MEDIA(10),
    TOPUP(11),
    EWALLET(13),
    NEWS(16),
    DONATE(20);

    private final int value;

    CampaignType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
    public String stringVal() {
        return String.valueOf(value);
    }

}
