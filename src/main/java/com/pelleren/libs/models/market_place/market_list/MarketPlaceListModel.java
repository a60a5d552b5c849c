/*
 * Holds one marketplace list entry and turns JSON into such entries: parse reads a single object
 * and parseList reads an array, each with a fresh Gson instance. There is no @SerializedName, so
 * Gson binds JSON keys to field names exactly, which makes capitalized names like ID, AgencyName
 * and PointPerUnit the key names. The header, footer, isSelected and index fields sit beside the
 * parsed data and change only through their setters, unless the JSON carries keys with those
 * names. Accessors are plain except getPointType and getWebsite, which turn null into an empty
 * string.
 */
package com.pelleren.libs.models.market_place.market_list;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MarketPlaceListModel {
    /**
     * These start false. Gson creates the object through the implicit no-argument constructor, so
     * the initial values survive parsing when the JSON has no keys of these names.
     */
    private boolean header = false, footer = false, isSelected = false;
    /**
     * Every field name from here down is also its JSON key, so renaming a field silently stops it
     * from being filled.
     */
    private String ID;
    private String Name;
    private long AgencyId;
    private String AgencyName;
    private boolean IsConditionPass;
    private int DayProceed;
    private int DayRemain;
    /**
     * Qty, ItemCountSold and RedeemMostPerPerson are doubles, so a JSON value of 5 reads back as
     * 5.0, and comparing them with int counts widens those counts to double.
     */
    private double Qty;
    private double ItemCountSold;
    private double RedeemMostPerPerson;
    /**
     * Boxed, so it is null when the RedeemCount key is absent or null, where an int field would
     * read 0.
     */
    private Integer RedeemCount;
    private int CurrentDate;
    /**
     * Boxed Long that is null when the key is missing. In that case unboxing it, for example by
     * assigning getNextRedeemDate() to a long, throws NullPointerException.
     */
    private Long NextRedeemDate;
    private String TracesJson;
    private double Rating;
    /**
     * Boxed like NextRedeemDate, so it can be null rather than 0.
     */
    private Long UserLevel;
    private String UserVisibility;
    private double PointPerUnit;
    private double PricePerUnit;
    private double Discount;
    private int ModifyDate;
    private String Type;
    private String Caption;
    private int RedeemMedia;
    private boolean IsSponsor;
    private String FullImageUrl;
    /**
     * ExpireDate is a long, while CurrentDate, ModifyDate and StartDate are ints. Gson rejects a
     * JSON number that does not fit an int field instead of wrapping it.
     */
    private long ExpireDate;
    private String Extra;
    private double OriginalPrice;
    private boolean IsCheckUserCampaignPermission;
    private String PointType;
    private boolean CrossAppCampaignId;
    private boolean HasCrossApp;
    private int CategoryId;
    private String CategoryName;
    private String Detail;
    private int CategorySequence;
    private String ParentCategoryId;
    private String MasterCampaignId;
    private String RankVote;
    private int Vote;
    private int Like;
    private String OtherPointPerUnit;
    private String Website;
    private String ReferenceCode;
    private String CustomInput;
    private String CustomCaption;
    private int StartDate;

    /**
     * Starts at -1 and keeps that value through parsing unless the JSON has an index key. A value
     * of -1 therefore means setIndex was never called and the JSON carried no index.
     */
    private int index = -1;

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public boolean isFooter() {
        return footer;
    }

    public void setFooter(boolean footer) {
        this.footer = footer;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setAgencyId(long agencyId) {
        AgencyId = agencyId;
    }

    public void setAgencyName(String agencyName) {
        AgencyName = agencyName;
    }

    public void setIsConditionPass(boolean isConditionPass) {
        IsConditionPass = isConditionPass;
    }

    public void setDayProceed(int dayProceed) {
        DayProceed = dayProceed;
    }

    public void setDayRemain(int dayRemain) {
        DayRemain = dayRemain;
    }

    public void setQty(double qty) {
        Qty = qty;
    }

    public void setRedeemMostPerPerson(double redeemMostPerPerson) {
        RedeemMostPerPerson = redeemMostPerPerson;
    }

    public void setRedeemCount(Integer redeemCount) {
        RedeemCount = redeemCount;
    }

    public void setCurrentDate(int currentDate) {
        CurrentDate = currentDate;
    }

    public void setNextRedeemDate(Long nextRedeemDate) {
        NextRedeemDate = nextRedeemDate;
    }

    public void setTracesJson(String tracesJson) {
        TracesJson = tracesJson;
    }

    public void setRating(double rating) {
        Rating = rating;
    }

    public void setUserLevel(Long userLevel) {
        UserLevel = userLevel;
    }

    public void setUserVisibility(String userVisibility) {
        UserVisibility = userVisibility;
    }

    public void setPointPerUnit(double pointPerUnit) {
        PointPerUnit = pointPerUnit;
    }

    public void setPricePerUnit(double pricePerUnit) {
        PricePerUnit = pricePerUnit;
    }

    public void setDiscount(double discount) {
        Discount = discount;
    }

    public void setModifyDate(int modifyDate) {
        ModifyDate = modifyDate;
    }

    public String getCustomCaption() {
        return CustomCaption;
    }

    public void setCustomCaption(String customCaption) {
        CustomCaption = customCaption;
    }

    public String getCustomInput() {
        return CustomInput;
    }

    public void setCustomInput(String customInput) {
        CustomInput = customInput;
    }

    public void setType(String type) {
        Type = type;
    }

    public void setCaption(String caption) {
        Caption = caption;
    }

    public void setRedeemMedia(int redeemMedia) {
        RedeemMedia = redeemMedia;
    }

    public void setIsSponsor(boolean isSponsor) {
        IsSponsor = isSponsor;
    }

    public void setFullImageUrl(String fullImageUrl) {
        FullImageUrl = fullImageUrl;
    }

    public void setExpireDate(long expireDate) {
        ExpireDate = expireDate;
    }

    public void setExtra(String extra) {
        Extra = extra;
    }

    public void setOriginalPrice(double originalPrice) {
        OriginalPrice = originalPrice;
    }

    public void setIsCheckUserCampaignPermission(boolean isCheckUserCampaignPermission) {
        IsCheckUserCampaignPermission = isCheckUserCampaignPermission;
    }

    public void setPointType(String pointType) {
        PointType = pointType;
    }

    public void setCrossAppCampaignId(boolean crossAppCampaignId) {
        CrossAppCampaignId = crossAppCampaignId;
    }

    public void setHasCrossApp(boolean hasCrossApp) {
        HasCrossApp = hasCrossApp;
    }

    public void setCategoryId(int categoryId) {
        CategoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public String getDetail() {
        return Detail;
    }

    public void setDetail(String detail) {
        Detail = detail;
    }

    public void setCategorySequence(int categorySequence) {
        CategorySequence = categorySequence;
    }

    public void setParentCategoryId(String parentCategoryId) {
        ParentCategoryId = parentCategoryId;
    }

    public void setMasterCampaignId(String masterCampaignId) {
        MasterCampaignId = masterCampaignId;
    }

    public void setRankVote(String rankVote) {
        RankVote = rankVote;
    }

    public void setVote(int vote) {
        Vote = vote;
    }

    public void setLike(int like) {
        Like = like;
    }

    public void setOtherPointPerUnit(String otherPointPerUnit) {
        OtherPointPerUnit = otherPointPerUnit;
    }

    public void setWebsite(String website) {
        Website = website;
    }

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public long getAgencyId() {
        return AgencyId;
    }

    public String getAgencyName() {
        return AgencyName;
    }

    /**
     * Returns false when IsConditionPass was absent from the JSON, the same as an explicit false.
     */
    public boolean getIsConditionPass() {
        return IsConditionPass;
    }

    public int getDayProceed() {
        return DayProceed;
    }

    public int getDayRemain() {
        return DayRemain;
    }

    public double getQty() {
        return Qty;
    }

    public double getRedeemMostPerPerson() {
        return RedeemMostPerPerson;
    }

    /**
     * May return null, as described at the field, so compare with null before unboxing.
     */
    public Integer getRedeemCount() {
        return RedeemCount;
    }

    public int getCurrentDate() {
        return CurrentDate;
    }

    public Long getNextRedeemDate() {
        return NextRedeemDate;
    }

    public String getTracesJson() {
        return TracesJson;
    }

    public double getRating() {
        return Rating;
    }

    public Long getUserLevel() {
        return UserLevel;
    }

    public String getUserVisibility() {
        return UserVisibility;
    }

    public double getPointPerUnit() {
        return PointPerUnit;
    }

    public double getPricePerUnit() {
        return PricePerUnit;
    }

    public double getDiscount() {
        return Discount;
    }

    public int getModifyDate() {
        return ModifyDate;
    }

    public String getType() {
        return Type;
    }

    public String getCaption() {
        return Caption;
    }

    public int getRedeemMedia() {
        return RedeemMedia;
    }

    public boolean getIsSponsor() {
        return IsSponsor;
    }

    public String getFullImageUrl() {
        return FullImageUrl;
    }

    public long getExpireDate() {
        return ExpireDate;
    }

    public String getExtra() {
        return Extra;
    }

    public double getOriginalPrice() {
        return OriginalPrice;
    }

    public boolean getIsCheckUserCampaignPermission() {
        return IsCheckUserCampaignPermission;
    }

    /**
     * Returns an empty string instead of null, so callers can use equals or isEmpty on the result
     * without a null check. setPointType(null) still stores null, and this getter hides it.
     */
    public String getPointType() {
        return PointType == null ? "" : PointType;
    }

    public boolean getCrossAppCampaignId() {
        return CrossAppCampaignId;
    }

    public boolean getHasCrossApp() {
        return HasCrossApp;
    }

    public int getCategoryId() {
        return CategoryId;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public int getCategorySequence() {
        return CategorySequence;
    }

    public String getParentCategoryId() {
        return ParentCategoryId;
    }

    public String getMasterCampaignId() {
        return MasterCampaignId;
    }

    public String getRankVote() {
        return RankVote;
    }

    public int getVote() {
        return Vote;
    }

    public int getLike() {
        return Like;
    }

    public String getOtherPointPerUnit() {
        return OtherPointPerUnit;
    }

    /**
     * Follows the same null-to-empty rule as getPointType. For example, an entry parsed from
     * {"Name":"A"} returns "" here but null from getAgencyName.
     */
    public String getWebsite() {
        return Website == null ? "" : Website;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getReferenceCode() {
        return ReferenceCode;
    }

    public void setReferenceCode(String referenceCode) {
        ReferenceCode = referenceCode;
    }

    /**
     * A double like Qty, so a count of 3 arrives as 3.0.
     */
    public double getItemCountSold() {
        return ItemCountSold;
    }

    public void setItemCountSold(double itemCountSold) {
        ItemCountSold = itemCountSold;
    }

    /**
     * Builds one entry from a JSON object string. Following Gson's rules, null or empty input
     * returns null and malformed JSON throws JsonSyntaxException rather than yielding a partial
     * object.
     */
    public static MarketPlaceListModel parse(String s) {
        return new Gson().fromJson(s, MarketPlaceListModel.class);
    }

    /**
     * The anonymous TypeToken subclass keeps the full ArrayList<MarketPlaceListModel> type past
     * erasure. Passing ArrayList.class instead would fill the list with Gson's generic maps rather
     * than entries.
     */
    public static ArrayList<MarketPlaceListModel> parseList(String s) {
        Type listOfTestObject = new TypeToken<ArrayList<MarketPlaceListModel>>() {
        }.getType();
        // Expects a JSON array at the top level and parses each element with the same field-name
        // rules as parse. An input of [] gives an empty list.
        return new Gson().fromJson(s, listOfTestObject);
    }

    public int getStartDate() {
        return StartDate;
    }

    public void setStartDate(int startDate) {
        StartDate = startDate;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Stores any int without checks, so passing -1 restores the unassigned state.
     */
    public void setIndex(int index) {
        this.index = index;
    }
}
