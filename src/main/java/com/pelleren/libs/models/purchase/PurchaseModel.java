/*
 * Represents one purchase record and turns a JSON array of such records into a list through
 * parseItems. Gson fills the fields by reflection, matching each JSON key to the field of exactly
 * the same name, such as RedeemKey, so getters and setters play no part in parsing and renaming a
 * field changes which key it reads. Keys absent from the JSON leave the field at its default of 0,
 * false or null. Apart from parsing, getPointType is the only accessor that alters a value, and no
 * state is static.
 */
package com.pelleren.libs.models.purchase;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class PurchaseModel {

    /**
     * Declared as Object, so Gson picks the Java type from the JSON value: a string stays a
     * String, a number becomes a Double (5 reads back as 5.0), an object becomes a Map and an
     * array a List. The next six Object fields behave alike.
     */
    private Object ConvertPrice;
    private Object ConvertPoint;
    private Object PointsToBahtRate;
    private Object BahtToPointsRate;
    private Object ArrangedDate;
    private Object RefPaymentTranId;
    private Object PrivilegeMessageEN;
    private String PrivilegeMessageFormat;
    private String Website;

    /**
     * A primitive boolean, so a missing key or a JSON null leaves it false.
     */
    private boolean InstallIsOpenApp;

    //wallet top up
    private int WalletAmount;

    //survey
    private int ApproveSurvey;

    private String Info2;
    private String Info3;

    private int ID;
    private int ItemNumber;
    private String RedeemKey;
    private String Name;
    private int AgencyID;
    private String AgencyName;
    private int Type;
    /**
     * Boxed Long rather than long, so it is null when the key is missing or null; unboxing that
     * null into a long throws NullPointerException, while the primitive VoucherExpireDate below
     * simply reads 0.
     */
    private Long RedeemDate;
    private boolean IsUsed;
    /**
     * Kept as text; Gson also accepts a JSON number here and stores its digits, so 1234 becomes
     * the string 1234.
     */
    private String UsedDate;
    private long VoucherExpireDate;
    private int CurrentDate;
    /**
     * Boxed like RedeemDate, with the same null rule on unboxing.
     */
    private Long ExpireIn;
    private boolean Delivered;
    private boolean IsShipped;
    private String ShippingDate;
    private boolean IsWinner;
    private String WinningDate;
    private boolean HasWinner;
    private String PrivilegeMessage;
    private boolean IsSpecificPrintVoucher;
    private boolean IsConditionPass;
    private int ModifyDate;
    private String Serial;
    private String StyleType;
    private String StyleSize;
    private String Condition;
    private String FullImageUrl;
    private String Barcode;
    private String ParcelNo;
    private int PointPerUnit;
    private boolean IsInstalledApp;
    private String InstalledAppDate;
    private String InstallAppUrl;
    private String AdsMessage;
    private String InstallPackageName;
    private int MinutesValidAfterUsed;
    /**
     * A double, so fractional discounts parse here, unlike the int fields.
     */
    private double Discount;
    private String InstallAppIosSchema;
    private String VerifyTypeIos;
    private String VerifyTypeAndroid;
    private String InstallingMessage;
    private String VerifyingMessage;
    private String InterfaceDisplay;
    /**
     * May stay null after parsing; getPointType replaces that null with a default on read.
     */
    private String PointType;
    /**
     * PricePerUnit and OriginalPrice are floats, which hold about seven significant digits;
     * 16,777,217 stored here reads back as 16,777,216.
     */
    private float PricePerUnit;
    private float OriginalPrice;
    private String ShippedStatus;
    private boolean IsCampaignTopup;
    private boolean IsNotAutoUse;
    private int OtherPointPerUnit;
    private int CategoryID;
    private String ParentCategoryID;

    public void setUsedDate(String usedDate) {
        UsedDate = usedDate;
    }

    public void setOriginalPrice(float originalPrice) {
        OriginalPrice = originalPrice;
    }

    public void setInstallingMessage(String installingMessage) {
        InstallingMessage = installingMessage;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setParcelNo(String parcelNo) {
        ParcelNo = parcelNo;
    }

    public void setVoucherExpireDate(long voucherExpireDate) {
        VoucherExpireDate = voucherExpireDate;
    }

    public void setIsCampaignTopup(boolean isCampaignTopup) {
        IsCampaignTopup = isCampaignTopup;
    }

    public void setShippingDate(String shippingDate) {
        ShippingDate = shippingDate;
    }

    public void setMinutesValidAfterUsed(int minutesValidAfterUsed) {
        MinutesValidAfterUsed = minutesValidAfterUsed;
    }

    /**
     * The parameter shares the field's name, so this. is needed to reach the field; every other
     * setter uses a lower-case parameter and needs none.
     */
    public void setID(int ID) {
        this.ID = ID;
    }

    public void setCurrentDate(int currentDate) {
        CurrentDate = currentDate;
    }

    public void setCategoryID(int categoryID) {
        CategoryID = categoryID;
    }

    public void setVerifyTypeAndroid(String verifyTypeAndroid) {
        VerifyTypeAndroid = verifyTypeAndroid;
    }

    public void setInterfaceDisplay(String interfaceDisplay) {
        InterfaceDisplay = interfaceDisplay;
    }

    public void setIsUsed(boolean isUsed) {
        IsUsed = isUsed;
    }

    public void setInstallPackageName(String installPackageName) {
        InstallPackageName = installPackageName;
    }

    public void setVerifyingMessage(String verifyingMessage) {
        VerifyingMessage = verifyingMessage;
    }

    public void setIsInstalledApp(boolean isInstalledApp) {
        IsInstalledApp = isInstalledApp;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public void setHasWinner(boolean hasWinner) {
        HasWinner = hasWinner;
    }

    public void setIsSpecificPrintVoucher(boolean isSpecificPrintVoucher) {
        IsSpecificPrintVoucher = isSpecificPrintVoucher;
    }

    public void setVerifyTypeIos(String verifyTypeIos) {
        VerifyTypeIos = verifyTypeIos;
    }

    public void setIsWinner(boolean isWinner) {
        IsWinner = isWinner;
    }

    public void setIsConditionPass(boolean isConditionPass) {
        IsConditionPass = isConditionPass;
    }

    public void setStyleSize(String styleSize) {
        StyleSize = styleSize;
    }

    public void setParentCategoryID(String parentCategoryID) {
        ParentCategoryID = parentCategoryID;
    }

    /**
     * Accepts null, which later makes getRedeemDate return null.
     */
    public void setRedeemDate(Long redeemDate) {
        RedeemDate = redeemDate;
    }

    public void setInstallAppIosSchema(String installAppIosSchema) {
        InstallAppIosSchema = installAppIosSchema;
    }

    public void setDiscount(double discount) {
        Discount = discount;
    }

    public void setIsNotAutoUse(boolean isNotAutoUse) {
        IsNotAutoUse = isNotAutoUse;
    }

    public void setPointPerUnit(int pointPerUnit) {
        PointPerUnit = pointPerUnit;
    }

    public void setPrivilegeMessage(String privilegeMessage) {
        PrivilegeMessage = privilegeMessage;
    }

    public void setWinningDate(String winningDate) {
        WinningDate = winningDate;
    }

    public void setInstalledAppDate(String installedAppDate) {
        InstalledAppDate = installedAppDate;
    }

    public void setRedeemKey(String redeemKey) {
        RedeemKey = redeemKey;
    }

    public void setItemNumber(int itemNumber) {
        ItemNumber = itemNumber;
    }

    public void setModifyDate(int modifyDate) {
        ModifyDate = modifyDate;
    }

    public void setOtherPointPerUnit(int otherPointPerUnit) {
        OtherPointPerUnit = otherPointPerUnit;
    }

    public void setPricePerUnit(float pricePerUnit) {
        PricePerUnit = pricePerUnit;
    }

    public void setAgencyName(String agencyName) {
        AgencyName = agencyName;
    }

    public void setCondition(String condition) {
        Condition = condition;
    }

    public void setAgencyID(int agencyID) {
        AgencyID = agencyID;
    }

    public void setDelivered(boolean delivered) {
        Delivered = delivered;
    }

    public void setInstallAppUrl(String installAppUrl) {
        InstallAppUrl = installAppUrl;
    }

    public void setStyleType(String styleType) {
        StyleType = styleType;
    }

    public void setIsShipped(boolean isShipped) {
        IsShipped = isShipped;
    }

    public void setType(int type) {
        Type = type;
    }

    public void setSerial(String serial) {
        Serial = serial;
    }

    public void setFullImageUrl(String fullImageUrl) {
        FullImageUrl = fullImageUrl;
    }

    public void setPointType(String pointType) {
        PointType = pointType;
    }

    public void setShippedStatus(String shippedStatus) {
        ShippedStatus = shippedStatus;
    }

    public void setExpireIn(Long expireIn) {
        ExpireIn = expireIn;
    }

    public void setAdsMessage(String adsMessage) {
        AdsMessage = adsMessage;
    }

    public String getUsedDate() {
        return UsedDate;
    }

    public float getOriginalPrice() {
        return OriginalPrice;
    }

    public String getInstallingMessage() {
        return InstallingMessage;
    }

    public String getName() {
        return Name;
    }

    public String getParcelNo() {
        return ParcelNo;
    }

    public long getVoucherExpireDate() {
        return VoucherExpireDate;
    }

    /**
     * Named isIsCampaignTopup, keeping the field's Is prefix after the is;
     * isIsSpecificPrintVoucher, isIsConditionPass and isIsNotAutoUse follow the same pattern.
     */
    public boolean isIsCampaignTopup() {
        return IsCampaignTopup;
    }

    /**
     * Returns the date as raw text; turning it into a time value is left to the caller.
     */
    public String getShippingDate() {
        return ShippingDate;
    }

    public int getMinutesValidAfterUsed() {
        return MinutesValidAfterUsed;
    }

    public int getID() {
        return ID;
    }

    public int getCurrentDate() {
        return CurrentDate;
    }

    public int getCategoryID() {
        return CategoryID;
    }

    public String getVerifyTypeAndroid() {
        return VerifyTypeAndroid;
    }

    public String getInterfaceDisplay() {
        return InterfaceDisplay;
    }

    public boolean isUsed() {
        return IsUsed;
    }

    public String getInstallPackageName() {
        return InstallPackageName;
    }

    public String getVerifyingMessage() {
        return VerifyingMessage;
    }

    public boolean isInstalledApp() {
        return IsInstalledApp;
    }

    public String getBarcode() {
        return Barcode;
    }

    public boolean isHasWinner() {
        return HasWinner;
    }

    public boolean isIsSpecificPrintVoucher() {
        return IsSpecificPrintVoucher;
    }

    public String getVerifyTypeIos() {
        return VerifyTypeIos;
    }

    public boolean isWinner() {
        return IsWinner;
    }

    public boolean isIsConditionPass() {
        return IsConditionPass;
    }

    public String getStyleSize() {
        return StyleSize;
    }

    public String getParentCategoryID() {
        return ParentCategoryID;
    }

    /**
     * Returns the boxed Long as stored, so it can be null; a caller writing long d =
     * getRedeemDate() throws NullPointerException in that case.
     */
    public Long getRedeemDate() {
        return RedeemDate;
    }

    public String getInstallAppIosSchema() {
        return InstallAppIosSchema;
    }

    /**
     * Returns 0.0 when the discount was never set, as after parsing JSON without that key.
     */
    public double getDiscount() {
        return Discount;
    }

    public boolean isIsNotAutoUse() {
        return IsNotAutoUse;
    }

    public int getPointPerUnit() {
        return PointPerUnit;
    }

    public String getPrivilegeMessage() {
        return PrivilegeMessage;
    }

    public String getWinningDate() {
        return WinningDate;
    }

    public String getInstalledAppDate() {
        return InstalledAppDate;
    }

    public String getRedeemKey() {
        return RedeemKey;
    }

    public int getItemNumber() {
        return ItemNumber;
    }

    public int getModifyDate() {
        return ModifyDate;
    }

    public int getOtherPointPerUnit() {
        return OtherPointPerUnit;
    }

    public float getPricePerUnit() {
        return PricePerUnit;
    }

    public String getAgencyName() {
        return AgencyName;
    }

    public String getCondition() {
        return Condition;
    }

    public int getAgencyID() {
        return AgencyID;
    }

    public boolean isDelivered() {
        return Delivered;
    }

    public String getInstallAppUrl() {
        return InstallAppUrl;
    }

    public String getStyleType() {
        return StyleType;
    }

    public boolean isShipped() {
        return IsShipped;
    }

    public int getType() {
        return Type;
    }

    public String getSerial() {
        return Serial;
    }

    public String getFullImageUrl() {
        return FullImageUrl;
    }

    /**
     * Substitutes the string use only for null: JSON without a PointType key, or a call to
     * setPointType(null), gives use, while any non-null text, even empty, is returned unchanged.
     */
    public String getPointType() {
        if (PointType == null) {
            return "use";
        }
        return PointType;
    }

    public String getShippedStatus() {
        return ShippedStatus;
    }

    /**
     * Like getRedeemDate, returns a Long that is null when ExpireIn was never set.
     */
    public Long getExpireIn() {
        return ExpireIn;
    }

    public String getAdsMessage() {
        return AdsMessage;
    }

    /**
     * Stores any object as given, including a Double, Map or List that parsing would produce for
     * this field.
     */
    public void setConvertPrice(Object convertPrice) {
        ConvertPrice = convertPrice;
    }

    public void setConvertPoint(Object convertPoint) {
        ConvertPoint = convertPoint;
    }

    public void setPointsToBahtRate(Object pointsToBahtRate) {
        PointsToBahtRate = pointsToBahtRate;
    }

    public void setBahtToPointsRate(Object bahtToPointsRate) {
        BahtToPointsRate = bahtToPointsRate;
    }

    public void setArrangedDate(Object arrangedDate) {
        ArrangedDate = arrangedDate;
    }

    public void setPrivilegeMessageFormat(String privilegeMessageFormat) {
        PrivilegeMessageFormat = privilegeMessageFormat;
    }

    public Object getConvertPrice() {
        return ConvertPrice;
    }

    public Object getConvertPoint() {
        return ConvertPoint;
    }

    public Object getPointsToBahtRate() {
        return PointsToBahtRate;
    }

    public Object getBahtToPointsRate() {
        return BahtToPointsRate;
    }

    public Object getArrangedDate() {
        return ArrangedDate;
    }

    public String getPrivilegeMessageFormat() {
        return PrivilegeMessageFormat;
    }

    /**
     * Returns 0 both when the amount is zero and when it was never set; the int cannot tell the
     * two apart.
     */
    public int getWalletAmount() {
        return WalletAmount;
    }

    public void setWalletAmount(int walletAmount) {
        WalletAmount = walletAmount;
    }

    /**
     * Reads a JSON array into a new ArrayList, creating one PurchaseModel per element; an empty
     * array gives an empty list, null input gives null, and a top-level object or any value that
     * cannot be converted throws JsonSyntaxException. A new Gson is built on every call.
     */
    public static ArrayList<PurchaseModel> parseItems(String data) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the element type, which erasure would drop from
        // ArrayList.class; without it Gson would fill the list with maps instead of PurchaseModel
        // objects.
        java.lang.reflect.Type type = new TypeToken<ArrayList<PurchaseModel>>(){}.getType();
        ArrayList<PurchaseModel> list = gson.fromJson(data, type);
        return list;
    }

    public Object getPrivilegeMessageEN() {
        return PrivilegeMessageEN;
    }

    public void setPrivilegeMessageEN(Object privilegeMessageEN) {
        PrivilegeMessageEN = privilegeMessageEN;
    }

    public Object getRefPaymentTranId() {
        return RefPaymentTranId;
    }

    public void setRefPaymentTranId(Object refPaymentTranId) {
        RefPaymentTranId = refPaymentTranId;
    }

    /**
     * False both when the JSON value was false and when the key was missing.
     */
    public boolean isInstallIsOpenApp() {
        return InstallIsOpenApp;
    }

    public void setInstallIsOpenApp(boolean installIsOpenApp) {
        InstallIsOpenApp = installIsOpenApp;
    }

    /**
     * Returns the raw int; the class gives no meaning to particular values.
     */
    public int getApproveSurvey() {
        return ApproveSurvey;
    }

    public void setApproveSurvey(int approveSurvey) {
        ApproveSurvey = approveSurvey;
    }

    /**
     * Returns null if the Website key was absent from the parsed JSON.
     */
    public String getWebsite() {
        return Website;
    }

    public void setWebsite(String website) {
        Website = website;
    }

    public String getInfo2() {
        return Info2;
    }

    public void setInfo2(String info2) {
        Info2 = info2;
    }

    public String getInfo3() {
        return Info3;
    }

    /**
     * Like every setter here, stores the reference as given, with no trimming or check.
     */
    public void setInfo3(String info3) {
        Info3 = info3;
    }
}
