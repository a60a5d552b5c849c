/*
 * Plain mutable record of a campaign item's serial, message, dates and counters, filled through
 * setters and read through getters with no logic or checks between them.
 */
package com.pelleren.libs.models.survey;

public class UsedModel {

    private int CampaignId;
    private int ItemNumber;
    private String Serial;
    private String PrivilegeMessage;
    private int UsedDate;
    private int CurrentDate;
    private int RedeemCount;
    private int UseCount;
    /**
     * Boxed, unlike the int fields, so it stays null until setExpireIn is called, while the int
     * fields start at 0. Unboxing an unset getExpireIn result into a long throws
     * NullPointerException.
     */
    private Long ExpireIn;

    public void setCampaignId(int campaignId) {
        CampaignId = campaignId;
    }

    public void setItemNumber(int itemNumber) {
        ItemNumber = itemNumber;
    }

    public void setSerial(String serial) {
        Serial = serial;
    }

    public void setPrivilegeMessage(String privilegeMessage) {
        PrivilegeMessage = privilegeMessage;
    }

    public void setUsedDate(int usedDate) {
        UsedDate = usedDate;
    }

    public void setCurrentDate(int currentDate) {
        CurrentDate = currentDate;
    }

    public void setRedeemCount(int redeemCount) {
        RedeemCount = redeemCount;
    }

    public void setUseCount(int useCount) {
        UseCount = useCount;
    }

    /**
     * Accepts null, which puts the value back in its unset state.
     */
    public void setExpireIn(Long expireIn) {
        ExpireIn = expireIn;
    }

    public int getCampaignId() {
        return CampaignId;
    }

    public int getItemNumber() {
        return ItemNumber;
    }

    public String getSerial() {
        return Serial;
    }

    public String getPrivilegeMessage() {
        return PrivilegeMessage;
    }

    public int getUsedDate() {
        return UsedDate;
    }

    public int getCurrentDate() {
        return CurrentDate;
    }

    public int getRedeemCount() {
        return RedeemCount;
    }

    public int getUseCount() {
        return UseCount;
    }

    public Long getExpireIn() {
        return ExpireIn;
    }
}
