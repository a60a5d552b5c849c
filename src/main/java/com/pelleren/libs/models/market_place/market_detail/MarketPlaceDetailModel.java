/*
 * Holds one campaign's full detail as Gson reads it, each key filling the field spelled the same,
 * with parseMarketDetail as the entry point. Screens read it through getters. Setters let the app
 * change a loaded copy in place, such as the like state, the redeem count, Extra or the shipping
 * fields. Counts and dates such as Quantity, DayRemain, PeopleLike and ExpireDate are kept as
 * Strings, so a caller parses them before any arithmetic.
 */
package com.pelleren.libs.models.market_place.market_detail;

import com.google.gson.Gson;
import com.pelleren.libs.models.market_place.market_list.MarketPlaceListModel;

import java.util.ArrayList;

/**
 * A campaign's detail (api/campaign/{id} or modules' campaign/detail). Keys are the field names,
 * PascalCase like the list model. Dates are epoch seconds; Extra and DeliveryJson are JSON texts.
 * shippingAddress and shippingZipcode come from the redeem form, not from the server.
 */
public class MarketPlaceDetailModel {
    /**
     * Public, unlike the other fields, so code can read or write it directly as well as through
     * getID and setID.
     */
    public String ID;
    private String Name;
    private String Type;
    private String Detail;
    private String Condition;
    private String ConditionAlert;
    private String ConditionAlertId;
    /**
     * Gson fills it from the key IsConditionPass; it is read with isConditionPass and written with
     * setIsConditionPass, and is false when the key is absent.
     */
    private boolean IsConditionPass;
    private String FullImageUrl;
    /**
     * No initializer, so Pictures and Related are null rather than empty when their keys are
     * missing.
     */
    private ArrayList<Picture> Pictures;
    private ArrayList<MarketPlaceListModel> Related;
    /**
     * Both getAgencyId and getAgencyID return this one field.
     */
    private String AgencyId;
    private String AgencyName;
    private String AgencyAddress;
    private String AgencyTel;
    private String AgencyWebsite;
    private String Location;
    /**
     * Absent numeric keys stay 0, so a zero price or point cost cannot be told apart from a
     * missing one.
     */
    private double PointPerUnit;
    private double PricePerUnit;
    private double OriginalPrice;
    private double Discount;
    private String PointType;
    private String InterfaceDisplay;
    private String Website;
    /**
     * A String: a JSON number here is read as its digits, for example 50 becomes "50".
     */
    private String Quantity;
    private String ItemCountSold;
    private int RedeemCount;
    private double RedeemMostPerPerson;
    private double RedeemMostPerCard;
    /**
     * Kept as text; a numeric value in the JSON arrives as its digits, so any date arithmetic
     * needs parsing first.
     */
    private String NextRedeemDate;
    private String NextRedeemDatePerCard;
    private String CurrentDate;
    private String ExpireDate;
    private String DayRemain;
    private String MinutesValidAfterUsed;
    private boolean Delivered;
    private String RedeemMedia;
    /**
     * An int, 0 when the key is absent.
     */
    private int Otp;
    private boolean IsLike;
    private String PeopleLike;
    private String Buzz;
    private String CustomCaption;
    private String Barcode;
    private String Serial;
    private String DefaultPrivilegeMessageFormat;
    /**
     * The field shares its type's simple name; inside expressions the name means the field, which
     * is what getUpdatedPoint returns.
     */
    private UpdatedPoint UpdatedPoint;
    private String DeliveryJson;
    private SubCampaignStyle SubCampaignStyle;
    private String Extra;
    /**
     * camelCase, unlike the PascalCase keys above, so only a key spelled exactly shippingAddress
     * or shippingZipcode would fill these from JSON.
     */
    private String shippingAddress;
    private String shippingZipcode;

    /**
     * Builds a new Gson per call; Gson matches names exactly by default, so a key such as name
     * leaves Name null.
     */
    public static MarketPlaceDetailModel parseMarketDetail(String json) {
        return new Gson().fromJson(json, MarketPlaceDetailModel.class);
    }

    public String getID() {
        return ID;
    }

    /**
     * Writes the same public field that direct access reads.
     */
    public void setID(String id) {
        this.ID = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        this.Type = type;
    }

    public String getDetail() {
        return Detail;
    }

    public String getCondition() {
        return Condition;
    }

    public void setCondition(String condition) {
        this.Condition = condition;
    }

    public String getConditionAlert() {
        return ConditionAlert;
    }

    public void setConditionAlert(String conditionAlert) {
        this.ConditionAlert = conditionAlert;
    }

    public String getConditionAlertId() {
        return ConditionAlertId;
    }

    public boolean isConditionPass() {
        return IsConditionPass;
    }

    public void setIsConditionPass(boolean isConditionPass) {
        this.IsConditionPass = isConditionPass;
    }

    public String getFullImageUrl() {
        return FullImageUrl;
    }

    public void setFullImageUrl(String fullImageUrl) {
        this.FullImageUrl = fullImageUrl;
    }

    public ArrayList<Picture> getPictures() {
        return Pictures;
    }

    public ArrayList<MarketPlaceListModel> getRelated() {
        return Related;
    }

    public String getAgencyId() {
        return AgencyId;
    }

    /**
     * Same field as getAgencyId; the two differ only in spelling.
     */
    public String getAgencyID() {
        return AgencyId;
    }

    public String getAgencyName() {
        return AgencyName;
    }

    public void setAgencyName(String agencyName) {
        this.AgencyName = agencyName;
    }

    public String getAgencyAddress() {
        return AgencyAddress;
    }

    public String getAgencyTel() {
        return AgencyTel;
    }

    public String getAgencyWebsite() {
        return AgencyWebsite;
    }

    public String getLocation() {
        return Location;
    }

    public double getPointPerUnit() {
        return PointPerUnit;
    }

    public void setPointPerUnit(double pointPerUnit) {
        this.PointPerUnit = pointPerUnit;
    }

    public double getPricePerUnit() {
        return PricePerUnit;
    }

    public double getOriginalPrice() {
        return OriginalPrice;
    }

    public double getDiscount() {
        return Discount;
    }

    public String getPointType() {
        return PointType;
    }

    public String getInterfaceDisplay() {
        return InterfaceDisplay;
    }

    public String getWebsite() {
        return Website;
    }

    public void setWebsite(String website) {
        this.Website = website;
    }

    public String getQuantity() {
        return Quantity;
    }

    public String getItemCountSold() {
        return ItemCountSold;
    }

    public int getRedeemCount() {
        return RedeemCount;
    }

    /**
     * Only changes this in-memory copy; nothing here sends the count back.
     */
    public void setRedeemCount(int redeemCount) {
        this.RedeemCount = redeemCount;
    }

    public double getRedeemMostPerPerson() {
        return RedeemMostPerPerson;
    }

    public void setRedeemMostPerPerson(double redeemMostPerPerson) {
        this.RedeemMostPerPerson = redeemMostPerPerson;
    }

    public double getRedeemMostPerCard() {
        return RedeemMostPerCard;
    }

    public String getNextRedeemDate() {
        return NextRedeemDate;
    }

    public void setNextRedeemDate(String nextRedeemDate) {
        this.NextRedeemDate = nextRedeemDate;
    }

    public String getNextRedeemDatePerCard() {
        return NextRedeemDatePerCard;
    }

    public String getCurrentDate() {
        return CurrentDate;
    }

    public String getExpireDate() {
        return ExpireDate;
    }

    public void setExpireDate(String expireDate) {
        this.ExpireDate = expireDate;
    }

    public String getDayRemain() {
        return DayRemain;
    }

    public String getMinutesValidAfterUsed() {
        return MinutesValidAfterUsed;
    }

    public boolean isDelivered() {
        return Delivered;
    }

    public String getRedeemMedia() {
        return RedeemMedia;
    }

    public int getOtp() {
        return Otp;
    }

    public boolean isLike() {
        return IsLike;
    }

    /**
     * Does not touch PeopleLike, which has its own setter.
     */
    public void setIsLike(boolean isLike) {
        this.IsLike = isLike;
    }

    public String getPeopleLike() {
        return PeopleLike;
    }

    /**
     * PeopleLike is text, so changing the count means parsing it and writing the new text back
     * here.
     */
    public void setPeopleLike(String peopleLike) {
        this.PeopleLike = peopleLike;
    }

    public String getBuzz() {
        return Buzz;
    }

    public String getCustomCaption() {
        return CustomCaption;
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        this.Barcode = barcode;
    }

    public String getSerial() {
        return Serial;
    }

    public String getDefaultPrivilegeMessageFormat() {
        return DefaultPrivilegeMessageFormat;
    }

    public UpdatedPoint getUpdatedPoint() {
        return UpdatedPoint;
    }

    public String getDeliveryJson() {
        return DeliveryJson;
    }

    public SubCampaignStyle getSubCampaignStyle() {
        return SubCampaignStyle;
    }

    public String getExtra() {
        return Extra;
    }

    /**
     * Replaces the Extra JSON text; anything that parses it later sees the new value.
     */
    public void setExtra(String extra) {
        this.Extra = extra;
    }

    public String getShippingAddress() {
        return shippingAddress;
    }

    /**
     * Plain store; no format or length check is made on the address.
     */
    public void setShippingAddress(String shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public String getShippingZipcode() {
        return shippingZipcode;
    }

    /**
     * No check is made that the zipcode is digits or of a set length.
     */
    public void setShippingZipcode(String shippingZipcode) {
        this.shippingZipcode = shippingZipcode;
    }
}
