/*
 * Stores one redeemed item's details as plain mutable state: every private field is read by one
 * getter and written by one setter, and no accessor validates, converts or copies what passes
 * through it. Nothing is static, so instances share no state and calls may come in any order; a
 * getter called before its setter returns the Java default of 0, 0.0, false or null. The date-like
 * fields mix int, long and float widths, and several fields are declared as Object, so their
 * content type is settled only at run time.
 */
package com.pelleren.libs.models.purchase;

/**
 * Has only the implicit no-argument constructor, so a new instance starts with every field at its
 * default and is filled one setter at a time.
 */
public class InstallAppModel {

    private int ID;
    private int ItemNumber;
    private String RedeemKey;
    private String Name;
    private int AgencyID;
    private String AgencyName;
    private int Type;
    /**
     * A 32-bit int, so it holds at most 2,147,483,647, and a long value must be narrowed by the
     * caller before setRedeemDate accepts it; VoucherExpireDate, CurrentDate and ModifyDate share
     * this range.
     */
    private int RedeemDate;
    private boolean IsUsed;
    /**
     * Held as a 64-bit long, unlike RedeemDate; ExpireIn and InstalledAppDate are long too, so
     * values moved between these fields and the int date fields need an explicit cast.
     */
    private long UsedDate;
    private int VoucherExpireDate;
    private int CurrentDate;
    private long ExpireIn;
    private boolean Delivered;
    private boolean IsShipped;
    /**
     * A float keeps whole numbers exactly only up to 16,777,216; for example 16,777,217 stored
     * here reads back as 16,777,216, and WinningDate has the same limit.
     */
    private float ShippingDate;
    /**
     * IsWinner and HasWinner are separate flags with no link in code: setting one never changes
     * the other.
     */
    private boolean IsWinner;
    private float WinningDate;
    private boolean HasWinner;
    private String PrivilegeMessage;
    private boolean IsSpecificPrintVoucher;
    private boolean IsConditionPass;
    private int ModifyDate;
    private String Serial;
    private String Condition;
    private String FullImageUrl;
    private String Barcode;
    private String ParcelNo;
    private int PointPerUnit;
    private boolean IsInstalledApp;
    private long InstalledAppDate;
    private String InstallAppUrl;
    private String AdsMessage;
    /**
     * Declared as Object, so any value or null can be stored; a reader must test the runtime type
     * before casting, and a wrong cast throws ClassCastException. StyleSize, InterfaceDisplay,
     * PointType, OriginalPrice and ParentCategoryID work the same way.
     */
    private Object StyleType;
    private Object StyleSize;
    private String InstallPackageName;
    private int MinutesValidAfterUsed;
    /**
     * Whole numbers only: a caller holding 12.5 must cast it, and (int) 12.5 truncates to 12
     * before it reaches setDiscount.
     */
    private int Discount;
    private String InstallAppIosSchema;
    private String VerifyTypeIos;
    private String VerifyTypeAndroid;
    private String InstallingMessage;
    private String VerifyingMessage;
    private Object InterfaceDisplay;
    private Object PointType;
    /**
     * An int price, whereas OriginalPrice is an Object, so the two cannot be compared without
     * first checking and casting OriginalPrice.
     */
    private int PricePerUnit;
    private Object OriginalPrice;
    private String ShippedStatus;
    private boolean IsCampaignTopup;
    private boolean IsNotAutoUse;
    private int OtherPointPerUnit;
    private int CategoryID;
    private Object ParentCategoryID;

    public int getID() {
        return ID;
    }

    /**
     * The parameter has the field's exact name, so this. is needed; a bare ID = ID would assign
     * the parameter to itself and leave the field at 0.
     */
    public void setID(int ID) {
        this.ID = ID;
    }

    public int getItemNumber() {
        return ItemNumber;
    }

    /**
     * Here the parameter differs from the field only in the case of its first letter, so the bare
     * name ItemNumber already refers to the field; every setter below relies on the same
     * difference.
     */
    public void setItemNumber(int itemNumber) {
        ItemNumber = itemNumber;
    }

    public String getRedeemKey() {
        return RedeemKey;
    }

    public void setRedeemKey(String redeemKey) {
        RedeemKey = redeemKey;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getAgencyID() {
        return AgencyID;
    }

    public void setAgencyID(int agencyID) {
        AgencyID = agencyID;
    }

    public String getAgencyName() {
        return AgencyName;
    }

    public void setAgencyName(String agencyName) {
        AgencyName = agencyName;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getRedeemDate() {
        return RedeemDate;
    }

    public void setRedeemDate(int redeemDate) {
        RedeemDate = redeemDate;
    }

    /**
     * Reads IsUsed; the getter drops the Is prefix while its setter keeps it as setIsUsed, and the
     * same pairing holds for every other Is-prefixed flag in this class.
     */
    public boolean isUsed() {
        return IsUsed;
    }

    public void setIsUsed(boolean isUsed) {
        IsUsed = isUsed;
    }

    public long getUsedDate() {
        return UsedDate;
    }

    public void setUsedDate(long usedDate) {
        UsedDate = usedDate;
    }

    public int getVoucherExpireDate() {
        return VoucherExpireDate;
    }

    public void setVoucherExpireDate(int voucherExpireDate) {
        VoucherExpireDate = voucherExpireDate;
    }

    public int getCurrentDate() {
        return CurrentDate;
    }

    public void setCurrentDate(int currentDate) {
        CurrentDate = currentDate;
    }

    public long getExpireIn() {
        return ExpireIn;
    }

    public void setExpireIn(long expireIn) {
        ExpireIn = expireIn;
    }

    /**
     * Delivered has no Is prefix, so its pair is isDelivered and setDelivered.
     */
    public boolean isDelivered() {
        return Delivered;
    }

    public void setDelivered(boolean delivered) {
        Delivered = delivered;
    }

    public boolean isShipped() {
        return IsShipped;
    }

    public void setIsShipped(boolean isShipped) {
        IsShipped = isShipped;
    }

    /**
     * Returns the float as stored, so precision lost when the value was narrowed to float is not
     * recovered here.
     */
    public float getShippingDate() {
        return ShippingDate;
    }

    public void setShippingDate(float shippingDate) {
        ShippingDate = shippingDate;
    }

    public boolean isWinner() {
        return IsWinner;
    }

    public void setIsWinner(boolean isWinner) {
        IsWinner = isWinner;
    }

    public float getWinningDate() {
        return WinningDate;
    }

    public void setWinningDate(float winningDate) {
        WinningDate = winningDate;
    }

    /**
     * Named isHasWinner because the field HasWinner has no Is prefix of its own; the getter adds
     * one in front.
     */
    public boolean isHasWinner() {
        return HasWinner;
    }

    public void setHasWinner(boolean hasWinner) {
        HasWinner = hasWinner;
    }

    public String getPrivilegeMessage() {
        return PrivilegeMessage;
    }

    public void setPrivilegeMessage(String privilegeMessage) {
        PrivilegeMessage = privilegeMessage;
    }

    public boolean isSpecificPrintVoucher() {
        return IsSpecificPrintVoucher;
    }

    public void setIsSpecificPrintVoucher(boolean isSpecificPrintVoucher) {
        IsSpecificPrintVoucher = isSpecificPrintVoucher;
    }

    public boolean isConditionPass() {
        return IsConditionPass;
    }

    public void setIsConditionPass(boolean isConditionPass) {
        IsConditionPass = isConditionPass;
    }

    public int getModifyDate() {
        return ModifyDate;
    }

    public void setModifyDate(int modifyDate) {
        ModifyDate = modifyDate;
    }

    public String getSerial() {
        return Serial;
    }

    public void setSerial(String serial) {
        Serial = serial;
    }

    public String getCondition() {
        return Condition;
    }

    public void setCondition(String condition) {
        Condition = condition;
    }

    public String getFullImageUrl() {
        return FullImageUrl;
    }

    public void setFullImageUrl(String fullImageUrl) {
        FullImageUrl = fullImageUrl;
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public String getParcelNo() {
        return ParcelNo;
    }

    public void setParcelNo(String parcelNo) {
        ParcelNo = parcelNo;
    }

    public int getPointPerUnit() {
        return PointPerUnit;
    }

    public void setPointPerUnit(int pointPerUnit) {
        PointPerUnit = pointPerUnit;
    }

    public boolean isInstalledApp() {
        return IsInstalledApp;
    }

    public void setIsInstalledApp(boolean isInstalledApp) {
        IsInstalledApp = isInstalledApp;
    }

    public long getInstalledAppDate() {
        return InstalledAppDate;
    }

    public void setInstalledAppDate(long installedAppDate) {
        InstalledAppDate = installedAppDate;
    }

    public String getInstallAppUrl() {
        return InstallAppUrl;
    }

    public void setInstallAppUrl(String installAppUrl) {
        InstallAppUrl = installAppUrl;
    }

    public String getAdsMessage() {
        return AdsMessage;
    }

    public void setAdsMessage(String adsMessage) {
        AdsMessage = adsMessage;
    }

    /**
     * Returns the stored reference itself, not a copy, so changes made through it to a mutable
     * object are seen by every later caller.
     */
    public Object getStyleType() {
        return StyleType;
    }

    /**
     * Accepts null and any type; the value is kept exactly as given with no check.
     */
    public void setStyleType(Object styleType) {
        StyleType = styleType;
    }

    public Object getStyleSize() {
        return StyleSize;
    }

    public void setStyleSize(Object styleSize) {
        StyleSize = styleSize;
    }

    public String getInstallPackageName() {
        return InstallPackageName;
    }

    public void setInstallPackageName(String installPackageName) {
        InstallPackageName = installPackageName;
    }

    public int getMinutesValidAfterUsed() {
        return MinutesValidAfterUsed;
    }

    public void setMinutesValidAfterUsed(int minutesValidAfterUsed) {
        MinutesValidAfterUsed = minutesValidAfterUsed;
    }

    public int getDiscount() {
        return Discount;
    }

    public void setDiscount(int discount) {
        Discount = discount;
    }

    public String getInstallAppIosSchema() {
        return InstallAppIosSchema;
    }

    public void setInstallAppIosSchema(String installAppIosSchema) {
        InstallAppIosSchema = installAppIosSchema;
    }

    public String getVerifyTypeIos() {
        return VerifyTypeIos;
    }

    public void setVerifyTypeIos(String verifyTypeIos) {
        VerifyTypeIos = verifyTypeIos;
    }

    public String getVerifyTypeAndroid() {
        return VerifyTypeAndroid;
    }

    public void setVerifyTypeAndroid(String verifyTypeAndroid) {
        VerifyTypeAndroid = verifyTypeAndroid;
    }

    public String getInstallingMessage() {
        return InstallingMessage;
    }

    public void setInstallingMessage(String installingMessage) {
        InstallingMessage = installingMessage;
    }

    public String getVerifyingMessage() {
        return VerifyingMessage;
    }

    public void setVerifyingMessage(String verifyingMessage) {
        VerifyingMessage = verifyingMessage;
    }

    public Object getInterfaceDisplay() {
        return InterfaceDisplay;
    }

    public void setInterfaceDisplay(Object interfaceDisplay) {
        InterfaceDisplay = interfaceDisplay;
    }

    /**
     * Returns whatever object was stored, or null if setPointType was never called; no default
     * value is substituted for null here.
     */
    public Object getPointType() {
        return PointType;
    }

    public void setPointType(Object pointType) {
        PointType = pointType;
    }

    public int getPricePerUnit() {
        return PricePerUnit;
    }

    public void setPricePerUnit(int pricePerUnit) {
        PricePerUnit = pricePerUnit;
    }

    public Object getOriginalPrice() {
        return OriginalPrice;
    }

    public void setOriginalPrice(Object originalPrice) {
        OriginalPrice = originalPrice;
    }

    public String getShippedStatus() {
        return ShippedStatus;
    }

    public void setShippedStatus(String shippedStatus) {
        ShippedStatus = shippedStatus;
    }

    public boolean isCampaignTopup() {
        return IsCampaignTopup;
    }

    public void setIsCampaignTopup(boolean isCampaignTopup) {
        IsCampaignTopup = isCampaignTopup;
    }

    public boolean isNotAutoUse() {
        return IsNotAutoUse;
    }

    public void setIsNotAutoUse(boolean isNotAutoUse) {
        IsNotAutoUse = isNotAutoUse;
    }

    public int getOtherPointPerUnit() {
        return OtherPointPerUnit;
    }

    public void setOtherPointPerUnit(int otherPointPerUnit) {
        OtherPointPerUnit = otherPointPerUnit;
    }

    public int getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(int categoryID) {
        CategoryID = categoryID;
    }

    public Object getParentCategoryID() {
        return ParentCategoryID;
    }

    public void setParentCategoryID(Object parentCategoryID) {
        ParentCategoryID = parentCategoryID;
    }
}
