/*
 * Plain mutable holder for the outcome of a top-up or redemption. It carries card, brand, branch
 * and terminal identifiers, campaign and item details, counts, quantity, balance, price and
 * condition flags. Each getter and setter reads or writes one field directly, with no validation
 * and no derived value, so any range checks belong to the code that fills or reads it.
 */
package com.pelleren.libs.models.topup;

/**
 * ResultTopUpModel
 * <p>
 * Result Model
 */


public class ResultTopUpModel {

    /**
     * None of the fields carries a SerializedName annotation, so a name-based mapper such as Gson
     * matches JSON keys against these exact capitalised field names. These four identifiers are
     * strings, while CampaignId, AgencyId and CatId are ints.
     */
    private String CardId;
    private String BrandId;
    private String BranchId;
    private String TerminalId;

    private int CampaignId;
    private int ItemNumber;
    private String Serial;
    private int AgencyId;
    private int CatId;
    private String Name;
    /**
     * NextRedeemDate is a long but CurrentDate an int, so only NextRedeemDate can hold values
     * above 2,147,483,647.
     */
    private long NextRedeemDate;
    private int CurrentDate;
    private String PrivilegeMessage;
    private int RedeemCount;
    private int UseCount;
    /**
     * Qty and Balance are doubles but PricePerUnit is a float. A product such as Qty times
     * PricePerUnit is promoted to double yet keeps only the float's precision: 0.1f widens to
     * 0.10000000149011612.
     */
    private double Qty;
    private String PointType;
    private double Balance;


    /**
     * Unset boolean fields default to false, so a freshly built instance reports the condition as
     * not passed.
     */
    private boolean IsConditionPass;
    private String ConditionAlert;


    private boolean IsNotAutoUse;


    private String RedeemKey;

    private float PricePerUnit;


    public int getCampaignId() {
        return CampaignId;
    }

    public void setCampaignId(int campaignId) {
        CampaignId = campaignId;
    }

    public int getItemNumber() {
        return ItemNumber;
    }

    public void setItemNumber(int itemNumber) {
        ItemNumber = itemNumber;
    }

    public String getSerial() {
        return Serial;
    }

    public void setSerial(String serial) {
        Serial = serial;
    }

    public int getAgencyId() {
        return AgencyId;
    }

    public void setAgencyId(int agencyId) {
        AgencyId = agencyId;
    }

    public int getCatId() {
        return CatId;
    }

    public void setCatId(int catId) {
        CatId = catId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }


    public long getNextRedeemDate() {
        return NextRedeemDate;
    }

    public void setNextRedeemDate(long nextRedeemDate) {
        NextRedeemDate = nextRedeemDate;
    }

    public int getCurrentDate() {
        return CurrentDate;
    }

    public void setCurrentDate(int currentDate) {
        CurrentDate = currentDate;
    }

    public String getPrivilegeMessage() {
        return PrivilegeMessage;
    }

    public void setPrivilegeMessage(String privilegeMessage) {
        PrivilegeMessage = privilegeMessage;
    }

    public int getRedeemCount() {
        return RedeemCount;
    }

    public void setRedeemCount(int redeemCount) {
        RedeemCount = redeemCount;
    }

    public int getUseCount() {
        return UseCount;
    }

    public void setUseCount(int useCount) {
        UseCount = useCount;
    }

    public double getQty() {
        return Qty;
    }

    public void setQty(double qty) {
        Qty = qty;
    }

    /**
     * The boolean accessors drop the field's "Is" prefix. isConditionPass and setConditionPass
     * work on IsConditionPass, and isNotAutoUse and setNotAutoUse work on IsNotAutoUse.
     */
    public boolean isConditionPass() {
        return IsConditionPass;
    }

    public void setConditionPass(boolean conditionPass) {
        IsConditionPass = conditionPass;
    }

    public String getConditionAlert() {
        return ConditionAlert;
    }

    public void setConditionAlert(String conditionAlert) {
        ConditionAlert = conditionAlert;
    }

    public boolean isNotAutoUse() {
        return IsNotAutoUse;
    }

    public void setNotAutoUse(boolean notAutoUse) {
        IsNotAutoUse = notAutoUse;
    }

    public String getPointType() {
        return PointType;
    }

    public void setPointType(String pointType) {
        PointType = pointType;
    }

    public String getRedeemKey() {
        return RedeemKey;
    }

    public void setRedeemKey(String redeemKey) {
        RedeemKey = redeemKey;
    }

    public float getPricePerUnit() {
        return PricePerUnit;
    }

    public void setPricePerUnit(float pricePerUnit) {
        PricePerUnit = pricePerUnit;
    }

    public double getBalance() {
        return Balance;
    }

    public void setBalance(double balance) {
        Balance = balance;
    }

    public String getCardId() {
        return CardId;
    }

    public void setCardId(String cardId) {
        CardId = cardId;
    }

    public String getBrandId() {
        return BrandId;
    }

    public void setBrandId(String brandId) {
        BrandId = brandId;
    }

    public String getBranchId() {
        return BranchId;
    }

    public void setBranchId(String branchId) {
        BranchId = branchId;
    }

    public String getTerminalId() {
        return TerminalId;
    }

    public void setTerminalId(String terminalId) {
        TerminalId = terminalId;
    }
}
