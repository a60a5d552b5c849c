/*
 * Holds several dozen independent user values as mutable properties, each with its own getter and
 * setter that only returns or assigns that one field, with no checking, trimming or conversion. No
 * method touches more than one field, so fields whose names differ only in case or spelling, such
 * as otp and OTP or LineID and LineId, are separate storage and never mirror each other. Most
 * values are Strings that start null. The totals and the level are boxed Longs that also start
 * null, IsConfirmed is a primitive that starts false, and the activation pair starts non-null.
 */
package com.pelleren.libs.models.profile;

public class ExtensionJsonPropertyModel {

    /**
     * A plain String like most fields here: it starts null and accepts any value including null,
     * so callers must check for null before use.
     */
    private String UserID;
    private String IDCard;
    private String TitleNameTH;
    private String FirstNameTH;
    private String LastNameTH;
    private String TitleNameEN;
    private String FirstNameEN;
    private String MidNameEN;
    private String LastNameEN;
    private String CustomerType;
    private String BussinessName;
    private String BussinessTitleName;
    private String BussinessType;
    private String OTOPID;
    private String SSWMemberID;
    private String TaxID;
    /**
     * Addr and the later Address field are distinct; setAddr and setAddress each write only their
     * own field.
     */
    private String Addr;
    /**
     * Address parts are kept field by field, and no method here joins them into one value.
     */
    private String Moo;
    private String Soi;
    private String Street;
    private String BuildingVille;
    private String District;
    private String SubProvince;
    private String Province;
    private String PostCode;
    private String PhoneNo;
    private String Email;
    private String BrandName;
    private String Website;
    private String Facebook;
    private String LineID;
    private String OTP;
    /**
     * A primitive boolean, so it reads false until set and cannot hold null, unlike the boxed
     * IsActivated flag.
     */
    private boolean IsConfirmed;
    /**
     * Kept as raw Strings; nothing here parses dates or checks their format, so comparing them
     * compares text, not times.
     */
    private String CreateDate;
    private String UpdateDate;
    /**
     * UserLevelX is a String and separate from the Long UserLevel; setting one leaves the other
     * unchanged.
     */
    private String UserLevelX;
    private String UserLogin;
    private String UserType;
    private String Password;
    /**
     * Lower-case otp, refcode and contact_number sit beside OTP, RefCode and ContactNumber as
     * separate fields, and each pair has its own accessors. A value written through one name is
     * not seen through the other.
     */
    private String otp;
    private String refcode;
    private String contact_number;
    private String ContactNumber;
    private String RefCode;
    /**
     * CustTaxID and TaxID are separate fields, as are CustType and CustomerType.
     */
    private String CustTaxID;
    private String CustId;
    private String PaymentCode;
    /**
     * Boxed Long, so these totals and UserLevel stay null until set; unboxing an unset value, for
     * example in arithmetic, throws NullPointerException.
     */
    private Long TotalSpending;
    private Long TotalEarnPoints;
    private Long UserLevel;
    private String The1CardNumber;
    private String CustType;
    private String DisplayName;
    private String visiting;
    private String cardid;
    private String cardtype;
    private String Address;
    private String Building;
    private String FacebookId;
    private String InstagramId;
    private String TwitterId;
    private String WechatId;
    /**
     * LineId is distinct from LineID above; getLineId and getLineID return different fields.
     */
    private String LineId;
    private String OtherSocialsId;
    /**
     * A boxed Boolean that starts false. setActivated accepts null, after which isActivated
     * returns null, and using that in a condition throws NullPointerException.
     */
    private Boolean IsActivated = false;
    /**
     * Starts non-null, so a read before any set returns a String, unlike most fields here.
     */
    private String ActivatedBy = "";


    public Boolean isActivated() {
        return IsActivated;
    }

    public void setActivated(Boolean activated) {
        IsActivated = activated;
    }

    public String getActivatedBy() {
        return ActivatedBy;
    }

    public void setActivatedBy(String activatedBy) {
        ActivatedBy = activatedBy;
    }

    public String getFacebookId() {
        return FacebookId;
    }

    public void setFacebookId(String facebookId) {
        FacebookId = facebookId;
    }

    public String getInstagramId() {
        return InstagramId;
    }

    public void setInstagramId(String instagramId) {
        InstagramId = instagramId;
    }

    public String getTwitterId() {
        return TwitterId;
    }

    public void setTwitterId(String twitterId) {
        TwitterId = twitterId;
    }

    public String getWechatId() {
        return WechatId;
    }

    public void setWechatId(String wechatId) {
        WechatId = wechatId;
    }

    public String getLineId() {
        return LineId;
    }

    public void setLineId(String lineId) {
        LineId = lineId;
    }

    public String getOtherSocialsId() {
        return OtherSocialsId;
    }

    public void setOtherSocialsId(String otherSocialsId) {
        OtherSocialsId = otherSocialsId;
    }

    public String getBuilding() {
        return Building;
    }

    public void setBuilding(String building) {
        Building = building;
    }

    public String getSoi() {
        return Soi;
    }

    public void setSoi(String soi) {
        Soi = soi;
    }

    public String getStreet() {
        return Street;
    }

    public void setStreet(String street) {
        Street = street;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getCardtype() {
        return cardtype;
    }

    public void setCardtype(String cardtype) {
        this.cardtype = cardtype;
    }

    public String getCardid() {
        return cardid;
    }

    public void setCardid(String cardid) {
        this.cardid = cardid;
    }

    public String getVisiting() {
        return visiting;
    }

    public void setVisiting(String visiting) {
        this.visiting = visiting;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public void setDisplayName(String displayName) {
        DisplayName = displayName;
    }

    public String getCustTaxID() {
        return CustTaxID;
    }

    public void setCustTaxID(String custTaxID) {
        CustTaxID = custTaxID;
    }

    public String getCustId() {
        return CustId;
    }

    public void setCustId(String custId) {
        CustId = custId;
    }

    public String getThe1CardNumber() {
        return The1CardNumber;
    }

    public void setThe1CardNumber(String the1CardNumber) {
        The1CardNumber = the1CardNumber;
    }

    public String getPaymentCode() {
        return PaymentCode;
    }

    public void setPaymentCode(String paymentCode) {
        PaymentCode = paymentCode;
    }

    public String getCustType() {
        return CustType;
    }

    public void setCustType(String custType) {
        CustType = custType;
    }

    public Long getTotalSpending() {
        return TotalSpending;
    }

    public void setTotalSpending(Long totalSpending) {
        TotalSpending = totalSpending;
    }

    public Long getTotalEarnPoints() {
        return TotalEarnPoints;
    }

    public void setTotalEarnPoints(Long totalEarnPoints) {
        TotalEarnPoints = totalEarnPoints;
    }

    /**
     * Returns the Long field, not the String UserLevelX, and is null until setUserLevel is called.
     */
    public Long getUserLevel() {
        return UserLevel;
    }

    public void setUserLevel(Long userLevel) {
        UserLevel = userLevel;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getIDCard() {
        return IDCard;
    }

    /**
     * The parameter iDCard differs from the field IDCard only in case, so the bare assignment
     * writes the field without needing this. The same holds for setOTOPID and setSSWMemberID.
     */
    public void setIDCard(String iDCard) {
        IDCard = iDCard;
    }

    public String getTitleNameTH() {
        return TitleNameTH;
    }

    public void setTitleNameTH(String titleNameTH) {
        TitleNameTH = titleNameTH;
    }

    public String getFirstNameTH() {
        return FirstNameTH;
    }

    public void setFirstNameTH(String firstNameTH) {
        FirstNameTH = firstNameTH;
    }

    public String getLastNameTH() {
        return LastNameTH;
    }

    public void setLastNameTH(String lastNameTH) {
        LastNameTH = lastNameTH;
    }

    public String getTitleNameEN() {
        return TitleNameEN;
    }

    public void setTitleNameEN(String titleNameEN) {
        TitleNameEN = titleNameEN;
    }

    public String getFirstNameEN() {
        return FirstNameEN;
    }

    public void setFirstNameEN(String firstNameEN) {
        FirstNameEN = firstNameEN;
    }

    public String getMidNameEN() {
        return MidNameEN;
    }

    public void setMidNameEN(String midNameEN) {
        MidNameEN = midNameEN;
    }

    public String getLastNameEN() {
        return LastNameEN;
    }

    public void setLastNameEN(String lastNameEN) {
        LastNameEN = lastNameEN;
    }

    public String getCustomerType() {
        return CustomerType;
    }

    public void setCustomerType(String customerType) {
        CustomerType = customerType;
    }

    public String getBussinessName() {
        return BussinessName;
    }

    public void setBussinessName(String bussinessName) {
        BussinessName = bussinessName;
    }

    public String getBussinessType() {
        return BussinessType;
    }

    public void setBussinessType(String bussinessType) {
        BussinessType = bussinessType;
    }

    public String getOTOPID() {
        return OTOPID;
    }

    public void setOTOPID(String oTOPID) {
        OTOPID = oTOPID;
    }

    public String getSSWMemberID() {
        return SSWMemberID;
    }

    public void setSSWMemberID(String sSWMemberID) {
        SSWMemberID = sSWMemberID;
    }

    public String getAddr() {
        return Addr;
    }

    public void setAddr(String addr) {
        Addr = addr;
    }

    public String getMoo() {
        return Moo;
    }

    public void setMoo(String moo) {
        Moo = moo;
    }

    public String getBuildingVille() {
        return BuildingVille;
    }

    public void setBuildingVille(String buildingVille) {
        BuildingVille = buildingVille;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String district) {
        District = district;
    }

    public String getSubProvince() {
        return SubProvince;
    }

    public void setSubProvince(String subProvince) {
        SubProvince = subProvince;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getPostCode() {
        return PostCode;
    }

    public void setPostCode(String postCode) {
        PostCode = postCode;
    }

    public String getPhoneNo() {
        return PhoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        PhoneNo = phoneNo;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    public String getWebsite() {
        return Website;
    }

    public void setWebsite(String website) {
        Website = website;
    }

    public String getFacebook() {
        return Facebook;
    }

    public void setFacebook(String facebook) {
        Facebook = facebook;
    }

    public String getLineID() {
        return LineID;
    }

    public void setLineID(String lineID) {
        LineID = lineID;
    }

    public String getOTP() {
        return OTP;
    }

    /**
     * Here the parameter has exactly the field's name, OTP, so this.OTP is required; a bare OTP =
     * OTP would assign the parameter to itself and leave the field unchanged.
     */
    public void setOTP(String OTP) {
        this.OTP = OTP;
    }

    /**
     * Reads the primitive IsConfirmed, so it returns false when never set; setIsConfirmed is the
     * only method that writes it.
     */
    public boolean isIsConfirmed() {
        return IsConfirmed;
    }

    public void setIsConfirmed(boolean isConfirmed) {
        IsConfirmed = isConfirmed;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getUpdateDate() {
        return UpdateDate;
    }

    public void setUpdateDate(String updateDate) {
        UpdateDate = updateDate;
    }

    public String getUserLevelX() {
        return UserLevelX;
    }

    public void setUserLevelX(String userLevelX) {
        UserLevelX = userLevelX;
    }

    public String getUserLogin() {
        return UserLogin;
    }

    public void setUserLogin(String userLogin) {
        UserLogin = userLogin;
    }

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getOtp() {
        return otp;
    }

    /**
     * Writes only the lower-case otp; the OTP field read by getOTP keeps its own value.
     */
    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getRefcode() {
        return refcode;
    }

    public void setRefcode(String refcode) {
        this.refcode = refcode;
    }

    public String getContact_number() {
        return contact_number;
    }

    public void setContact_number(String contact_number) {
        this.contact_number = contact_number;
    }

    public String getContactNumber() {
        return ContactNumber;
    }

    /**
     * Writes ContactNumber only; contact_number, read by getContact_number, is untouched.
     */
    public void setContactNumber(String contactNumber) {
        ContactNumber = contactNumber;
    }

    public String getRefCode() {
        return RefCode;
    }

    /**
     * Writes RefCode only; refcode, read by getRefcode, keeps its own value.
     */
    public void setRefCode(String refCode) {
        RefCode = refCode;
    }

    public String getTaxID() {
        return TaxID;
    }

    public void setTaxID(String taxID) {
        TaxID = taxID;
    }

    /**
     * Like every setter here, this stores the reference as given, so passing null clears the value
     * and no length or format rule applies.
     */
    public String getBussinessTitleName() {
        return BussinessTitleName;
    }

    public void setBussinessTitleName(String bussinessTitleName) {
        BussinessTitleName = bussinessTitleName;
    }
}
