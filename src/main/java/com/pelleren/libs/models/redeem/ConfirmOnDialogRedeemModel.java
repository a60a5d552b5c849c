/*
 * Maps a redeem confirmation JSON object onto fields through Gson's default field naming, with no
 * @SerializedName. This means each JSON key must equal a field name exactly, including case. parse
 * is the way to fill every field. Only a subset of fields has getters and setters, so the rest are
 * written by Gson but cannot be read through the methods here.
 */
package com.pelleren.libs.models.redeem;

import com.pelleren.libs.models.action.BuzzeBeesPointModel;
import com.google.gson.Gson;

public class ConfirmOnDialogRedeemModel {
    /**
     * With no annotations, the field names themselves are the JSON keys, for example "PointType"
     * and "RedeemCountPerCard".
     */
    private String                PointType;
    private String                PrivilegeMessage;
    private String                Url;
    private String                InterfaceDisplay;
    private int                   RedeemCount;
    private int                   UseCount;
    private int                   RedeemCountPerCard;
    private int                   UseCountPerCard;
    /**
     * Boxed Long, so an absent key leaves null rather than 0. Unboxing getExpireIn() into a long
     * on null throws NullPointerException.
     */
    private Long                  ExpireIn;
    private Long                  NextRedeemDate;
    private int                   CurrentDate;
    private String                Name;
    private int                   UsedDate;
    private int                   AgencyId;
    private int                   CatId;
    private int                   Qty;
    private double                PricePerUnit;
    private String                RedeemKey;
    /**
     * Primitive booleans fall back to false when their keys are missing.
     */
    private boolean               IsNotAutoUse;
    private boolean               IsConditionPass;
    private int                   CampaignId;
    private int                   ItemNumber;
    private String                Serial;
    private String                PrivilegeMessageFormat;
    /**
     * The lower-case first letter means only the JSON key "privilegeMessageEN" fills this field,
     * not "PrivilegeMessageEN".
     */
    private String                privilegeMessageEN;
    private String                ConditionAlert;
    private Long                  NextRedeemDatePerCard;
    private String                WalletCard;
    /**
     * Filled from a nested JSON object under the lower-case key "buzzebees", which Gson converts
     * into a BuzzeBeesPointModel.
     */
    private BuzzeBeesPointModel   buzzebees;

    public ConfirmOnDialogRedeemModel() {}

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
     * Accepts null, which getExpireIn then returns unchanged.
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

    public void setBuzzebees(BuzzeBeesPointModel buzzebees) {
        this.buzzebees = buzzebees;
    }

    public BuzzeBeesPointModel getBuzzebees() {
        return buzzebees;
    }

    /**
     * Uses a new Gson each time. Malformed JSON throws JsonSyntaxException, and keys whose case
     * does not match any field are ignored.
     */
    public static ConfirmOnDialogRedeemModel parse(String json) {
        return new Gson().fromJson(json, ConfirmOnDialogRedeemModel.class);
    }

    public String getWalletCard() {
        return WalletCard;
    }

    public void setWalletCard(String walletCard) {
        WalletCard = walletCard;
    }
}
