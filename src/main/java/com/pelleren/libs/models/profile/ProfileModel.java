/*
 * Holds one user's profile as parsed from JSON. parseProfile hands the text to Gson, which writes
 * each value into the field whose name matches its key, and callers then read and change the
 * result through plain getters and setters. Nested types carry the points data: BuzzebeesBean
 * under the buzzebees key, with UpdatedPointsBean and TracesBean inside it, and the inner
 * Updated_poStringsEntity for a top-level updated_points key. Buzzebees is a parallel type of
 * nearly the same shape. Address data appears three ways: flat profile fields, flat shipping
 * fields, and an embedded ProfileAddressModel plus a list of them, the last two starting non-null.
 * The class keeps no static mutable state, and the only order of calls is to parse or set a value
 * before reading it.
 */
package com.pelleren.libs.models.profile;

import com.pelleren.libs.models.BzModel;
import com.pelleren.libs.models.login.BadgesEntity;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson fills this class through its fields, never through the accessors, so each field name is
 * exactly the JSON key it reads, case included. Renaming a field without adding a SerializedName
 * annotation makes that value silently stay at its default after parsing. Gson also fills any
 * fields inherited from BzModel, by the same name matching.
 */
public class ProfileModel extends BzModel {
    /**
     * Three int fields share one declaration and start at 0. Being primitives, they stay 0 when
     * the JSON has no such key and can never be null, unlike the String code fields such as
     * ProvinceCode.
     */
    private  int selectSubDistrict = 0, selectDistrict = 0, selectProvince = 0;
    /**
     * The profile detail fields from here down to Passport are plain Strings. They are kept
     * exactly as received, with no parsing or validation, and are null when their key is absent.
     */
    private String Income;
    private String Interests;
    private String Region;
    private String MaritalStatus;
    private String Nationality;
    private String Religion;
    private String HighestEducation;
    private String Occupation;
    private String DriverLicenseNumber;
    private String Passport;
    private String Token;
    private String UserTypeName;
    /**
     * These are primitive doubles, so an absent key leaves 0.0, which cannot be told apart from a
     * real zero coordinate. The separate addressLat and addressLng fields further down hold
     * coordinates as text instead.
     */
    private double Latitude;
    private double Longitude;
    private String CategoryConfig;
    private String LoginType;
    /**
     * This is a boxed Long, so a missing key leaves null rather than 0. Unboxing it in arithmetic
     * or comparing it with a primitive throws NullPointerException when it is null.
     */
    private Long PhonePurchase;
    private String DataPrivacy;
    private String TermAndCondition;
    private String Refercode;
    private boolean PostToFacebook;
    private String Locale;
    private String OtherUserId;
    private String Email;
    private String CreditCardHolder;
    private String Address;
    private String Gender;
    /**
     * A nested JSON object is parsed into ExtensionJsonPropertyModel by the same field-name rules.
     * It is null when the key is absent or the JSON value is null.
     */
    private ExtensionJsonPropertyModel ExtensionJsonProperty;
    private String Name;
    private String SubDistrictCode;
    /**
     * ModifyDate, like BirthDate and Age below, is held as raw text. Nothing in this class parses
     * or checks its format.
     */
    private String ModifyDate;
    private String NationalIdCard;
    private String MembershipId;
    private String Zipcode;
    private String MembershipUserName;
    private String DisplayName;
    /**
     * The underscore is part of the JSON key, because Gson matches on this field name. The getter
     * and setter keep the same spelling.
     */
    private String Contact_Number;
    private String Age;
    private String DistrictCode;
    /**
     * Like the other boolean flag above, this is a primitive that reads false when the key is
     * absent. Its accessor uses the is-prefix rather than get.
     */
    private boolean NotificationEnable;
    private String FirstName;
    private String CreditCardType;
    private String CreditCardExpireMonth;
    /**
     * The card fields are Strings, so leading zeros and any separators in the number or expiry
     * values survive as sent.
     */
    private String CreditCardNo;
    /**
     * This field is filled from a top-level updated_points key into the inner
     * Updated_poStringsEntity, whose values are Strings. The nested buzzebees object has a key of
     * the same name, but it lands in BuzzebeesBean.updated_pointsX with int fields, so the two
     * must not be confused.
     */
    private Updated_poStringsEntity updated_points;
    private String UserId;
    private String LastName;
    private String ProvinceCode;
    private String CreditCardExpireYear;
    private String UserType;
    private String PlayboyCampaignId;
    private String BirthDate;
    private String SubDistrictName;
    private String DistrictName;
    private String ProvinceName;

    /**
     * The lowercase field name means the JSON key must be lowercase buzzebees. It carries the
     * points total, history traces and badges.
     */
    private BuzzebeesBean buzzebees;

    /**
     * The shipping fields parallel the profile address fields. The getters for ShippingAddress,
     * the three shipping codes and ShippingZipcode turn null into an empty string, while the
     * getters for the shipping names, first and last name, and contact number return null as
     * stored.
     */
    private String ShippingContactNumber;
    private String ShippingAddress;
    private String ShippingSubDistrictCode;
    private String ShippingDistrictCode;
    private String ShippingProvinceCode;
    private String ShippingZipcode;
    private String ShippingSubDistrictName;
    private String ShippingDistrictName;
    private String ShippingProvinceName;
    private String ShippingFirstName;
    private String ShippingLastName;

    /**
     * AddressName has only a plain getter and setter, with no null coalescing.
     */
    private String AddressName;

    /**
     * This is a non-static inner class, so every instance is bound to an enclosing ProfileModel.
     * Code outside the class must create one as profile.new Updated_poStringsEntity(). Its String
     * fields also accept JSON numbers, which Gson reads as their text, so a points value of 150
     * arrives as "150".
     */
    public class Updated_poStringsEntity {
        private String points;
        private String time;

        public void setTime(String time) {
            this.time = time;
        }

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }

        public String getTime() {
            return time;
        }
    }


    public String getShippingSubDistrictName() {
        return ShippingSubDistrictName;
    }

    public void setShippingSubDistrictName(String shippingSubDistrictName) {
        ShippingSubDistrictName = shippingSubDistrictName;
    }

    public String getShippingDistrictName() {
        return ShippingDistrictName;
    }

    public void setShippingDistrictName(String shippingDistrictName) {
        ShippingDistrictName = shippingDistrictName;
    }

    public String getShippingProvinceName() {
        return ShippingProvinceName;
    }

    public void setShippingProvinceName(String shippingProvinceName) {
        ShippingProvinceName = shippingProvinceName;
    }

    public String getLoginType() {
        return LoginType;
    }

    public void setLoginType(String loginType) {
        LoginType = loginType;
    }

    public String getCategoryConfig() {
        return CategoryConfig;
    }

    public void setCategoryConfig(String categoryConfig) {
        this.CategoryConfig = categoryConfig;
    }

    public Long getPhonePurchase() {
        return PhonePurchase;
    }

    public void setPhonePurchase(Long phonePurchase) {
        this.PhonePurchase = phonePurchase;
    }

    public String getRefercode() {
        return Refercode;
    }

    public void setRefercode(String refercode) {
        this.Refercode = refercode;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public void setLocale(String locale) {
        Locale = locale;
    }

    public void setUserTypeName(String UserTypeName) {
        this.UserTypeName = UserTypeName;
    }

    public void setOtherUserId(String OtherUserId) {
        this.OtherUserId = OtherUserId;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public void setCreditCardHolder(String CreditCardHolder) {
        this.CreditCardHolder = CreditCardHolder;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public void setGender(String Gender) {
        this.Gender = Gender;
    }

    public void setExtensionJsonProperty(ExtensionJsonPropertyModel ExtensionJsonProperty) {
        this.ExtensionJsonProperty = ExtensionJsonProperty;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setPostToFacebook(boolean postToFacebook) {
        PostToFacebook = postToFacebook;
    }

    public void setShippingFirstName(String shippingFirstName) {
        ShippingFirstName = shippingFirstName;
    }

    public void setSubDistrictCode(String SubDistrictCode) {
        this.SubDistrictCode = SubDistrictCode;
    }

    public void setModifyDate(String ModifyDate) {
        this.ModifyDate = ModifyDate;
    }

    public void setNationalIdCard(String NationalIdCard) {
        this.NationalIdCard = NationalIdCard;
    }

    public void setMembershipId(String MembershipId) {
        this.MembershipId = MembershipId;
    }

    public void setZipcode(String Zipcode) {
        this.Zipcode = Zipcode;
    }

    public void setMembershipUserName(String MembershipUserName) {
        this.MembershipUserName = MembershipUserName;
    }

    public void setSubDistrictName(String subDistrictName) {
        SubDistrictName = subDistrictName;
    }

    public void setDistrictName(String districtName) {
        DistrictName = districtName;
    }

    public void setProvinceName(String provinceName) {
        ProvinceName = provinceName;
    }

    public String getSubDistrictName() {
        return SubDistrictName;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public void setDisplayName(String DisplayName) {
        this.DisplayName = DisplayName;
    }

    public void setContact_Number(String Contact_Number) {
        this.Contact_Number = Contact_Number;
    }

    public void setAge(String Age) {
        this.Age = Age;
    }

    public void setShippingLastName(String shippingLastName) {
        ShippingLastName = shippingLastName;
    }

    public void setDistrictCode(String DistrictCode) {
        this.DistrictCode = DistrictCode;
    }

    public void setNotificationEnable(boolean NotificationEnable) {
        this.NotificationEnable = NotificationEnable;
    }

    public void setFirstName(String FirstName) {
        this.FirstName = FirstName;
    }

    public void setCreditCardType(String CreditCardType) {
        this.CreditCardType = CreditCardType;
    }

    public void setCreditCardExpireMonth(String CreditCardExpireMonth) {
        this.CreditCardExpireMonth = CreditCardExpireMonth;
    }

    public void setCreditCardNo(String CreditCardNo) {
        this.CreditCardNo = CreditCardNo;
    }

    public void setUpdated_points(Updated_poStringsEntity updated_points) {
        this.updated_points = updated_points;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public void setLastName(String LastName) {
        this.LastName = LastName;
    }

    public void setProvinceCode(String ProvinceCode) {
        this.ProvinceCode = ProvinceCode;
    }

    public void setCreditCardExpireYear(String CreditCardExpireYear) {
        this.CreditCardExpireYear = CreditCardExpireYear;
    }

    public void setUserType(String UserType) {
        this.UserType = UserType;
    }

    public void setPlayboyCampaignId(String PlayboyCampaignId) {
        this.PlayboyCampaignId = PlayboyCampaignId;
    }

    public void setBirthDate(String BirthDate) {
        this.BirthDate = BirthDate;
    }

    public String getLocale() {
        return Locale;
    }

    public String getUserTypeName() {
        return UserTypeName;
    }

    public String getOtherUserId() {
        return OtherUserId;
    }

    public String getEmail() {
        return Email;
    }

    public String getCreditCardHolder() {
        return CreditCardHolder;
    }

    public String getAddress() {
        return Address;
    }

    public String getGender() {
        return Gender;
    }

    public ExtensionJsonPropertyModel getExtensionJsonProperty() {
        return ExtensionJsonProperty;
    }

    public String getName() {
        return Name;
    }

    public boolean isPostToFacebook() {
        return PostToFacebook;
    }

    public String getShippingFirstName() {
        return ShippingFirstName;
    }

    public String getSubDistrictCode() {
        return SubDistrictCode;
    }

    public String getModifyDate() {
        return ModifyDate;
    }

    public String getNationalIdCard() {
        return NationalIdCard;
    }

    public String getMembershipId() {
        return MembershipId;
    }

    /**
     * Returns an empty string instead of null, so callers can concatenate or compare without a
     * check. setZipcode(null) still stores null, so the field and this getter can differ.
     */
    public String getZipcode() {
        return Zipcode == null ? "" : Zipcode;
    }

    public String getMembershipUserName() {
        return MembershipUserName;
    }

    /**
     * Coalesces null to an empty string, as getZipcode does. getName, getFirstName and getLastName
     * do not.
     */
    public String getDisplayName() {
        return DisplayName == null ? "" : DisplayName;
    }

    public String getContact_Number() {
        return Contact_Number;
    }

    public String getAge() {
        return Age;
    }

    public String getShippingLastName() {
        return ShippingLastName;
    }

    public String getDistrictCode() {
        return DistrictCode;
    }

    public boolean isNotificationEnable() {
        return NotificationEnable;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getCreditCardType() {
        return CreditCardType;
    }

    public String getCreditCardExpireMonth() {
        return CreditCardExpireMonth;
    }

    public String getCreditCardNo() {
        return CreditCardNo;
    }

    public Updated_poStringsEntity getUpdated_points() {
        return updated_points;
    }

    public String getUserId() {
        return UserId;
    }

    public String getLastName() {
        return LastName;
    }

    public String getProvinceCode() {
        return ProvinceCode;
    }

    public String getCreditCardExpireYear() {
        return CreditCardExpireYear;
    }

    public String getUserType() {
        return UserType;
    }

    public String getPlayboyCampaignId() {
        return PlayboyCampaignId;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public void setShippingAddress(String shippingAddress) {
        ShippingAddress = shippingAddress;
    }

    public void setShippingSubDistrictCode(String shippingSubDistrictCode) {
        ShippingSubDistrictCode = shippingSubDistrictCode;
    }

    public void setShippingDistrictCode(String shippingDistrictCode) {
        ShippingDistrictCode = shippingDistrictCode;
    }

    public void setShippingProvinceCode(String shippingProvinceCode) {
        ShippingProvinceCode = shippingProvinceCode;
    }

    public void setShippingZipcode(String shippingZipcode) {
        ShippingZipcode = shippingZipcode;
    }

    /**
     * This getter and the four after it coalesce null to an empty string. The shipping name
     * getters near the top of the class do not, so check which getter is called before dropping
     * null handling at a call site.
     */
    public String getShippingAddress() {
        return ShippingAddress == null ? "" : ShippingAddress;
    }

    public String getShippingSubDistrictCode() {
        return ShippingSubDistrictCode == null ? "" : ShippingSubDistrictCode;
    }

    public String getShippingDistrictCode() {
        return ShippingDistrictCode == null ? "" : ShippingDistrictCode;
    }

    public String getShippingProvinceCode() {
        return ShippingProvinceCode == null ? "" : ShippingProvinceCode;
    }

    public String getShippingZipcode() {
        return ShippingZipcode == null ? "" : ShippingZipcode;
    }

    public String getIncome() {
        return Income;
    }

    public String getInterests() {
        return Interests;
    }

    public String getRegion() {
        return Region;
    }

    public String getMaritalStatus() {
        return MaritalStatus;
    }

    public String getNationality() {
        return Nationality;
    }

    public String getReligion() {
        return Religion;
    }

    public String getHighestEducation() {
        return HighestEducation;
    }

    public String getOccupation() {
        return Occupation;
    }

    public String getDriverLicenseNumber() {
        return DriverLicenseNumber;
    }

    public String getPassport() {
        return Passport;
    }

    public void setIncome(String income) {
        Income = income;
    }

    public void setInterests(String interests) {
        Interests = interests;
    }

    public void setRegion(String region) {
        Region = region;
    }

    public void setMaritalStatus(String maritalStatus) {
        MaritalStatus = maritalStatus;
    }

    public void setNationality(String nationality) {
        Nationality = nationality;
    }

    public void setReligion(String religion) {
        Religion = religion;
    }

    public void setHighestEducation(String highestEducation) {
        HighestEducation = highestEducation;
    }

    public void setOccupation(String occupation) {
        Occupation = occupation;
    }

    public void setDriverLicenseNumber(String driverLicenseNumber) {
        DriverLicenseNumber = driverLicenseNumber;
    }

    public void setPassport(String passport) {
        Passport = passport;
    }

    public BuzzebeesBean getBuzzebees() {
        return buzzebees;
    }

    public void setBuzzebees(BuzzebeesBean buzzebeesBean) {
        this.buzzebees = buzzebeesBean;
    }

    public String getTermAndCondition() {
        return TermAndCondition;
    }

    public void setTermAndCondition(String termAndCondition) {
        TermAndCondition = termAndCondition;
    }

    public String getDataPrivacy() {
        return DataPrivacy;
    }

    public void setDataPrivacy(String dataPrivacy) {
        DataPrivacy = dataPrivacy;
    }

    /**
     * This type is static, so Gson and callers can build it without an enclosing ProfileModel. It
     * is the type Gson fills for the buzzebees key during parseProfile.
     */
    public static class BuzzebeesBean {
        private int points;
        /**
         * The annotation maps the JSON key updated_points onto the field updated_pointsX. Without
         * it, Gson would look for a key spelled updated_pointsX, and the value would stay null.
         */
        @SerializedName("updated_points")
        private UpdatedPointsBean updated_pointsX;
        private String description;

        /**
         * For a field declared as List, Gson builds an ArrayList by default. The field is null,
         * not empty, when the key is missing.
         */
        private List<TracesBean> traces;

        /**
         * BadgesEntity comes from the login models package. The list is stored and returned by
         * reference, so changes made through getBadges show in this object.
         */
        private ArrayList<BadgesEntity> badges;


        public int getPoints() {
            return points;
        }

        public void setPoints(int points) {
            this.points = points;
        }

        public UpdatedPointsBean getUpdated_pointsX() {
            return updated_pointsX;
        }

        public void setUpdated_pointsX(UpdatedPointsBean updated_pointsX) {
            this.updated_pointsX = updated_pointsX;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public List<TracesBean> getTraces() {
            return traces;
        }

        public void setTraces(List<TracesBean> traces) {
            this.traces = traces;
        }

        public void setBadges(ArrayList<BadgesEntity> badges) {
            this.badges = badges;
        }

        public ArrayList<BadgesEntity> getBadges() {
            return badges;
        }

        /**
         * Both values are ints. A JSON number with a fraction, or one outside int range, makes
         * Gson throw JsonSyntaxException, which fails the whole parseProfile call rather than just
         * this field.
         */
        public static class UpdatedPointsBean {
            private int points;
            private int time;

            public int getPoints() {
                return points;
            }

            public void setPoints(int points) {
                this.points = points;
            }

            public int getTime() {
                return time;
            }

            public void setTime(int time) {
                this.time = time;
            }
        }

        /**
         * Each trace holds Current, Change, Points and UserLevel as ints. None of them is checked
         * against the others; for example, Current is not recomputed from Points plus Change.
         */
        public static class TracesBean {

            private String Id;
            private int Current;
            private int Change;
            private int Points;
            /**
             * This field is typed Object, so Gson picks the Java type from the JSON value. An
             * object becomes a map, any number becomes a Double even when it is whole, and
             * strings, booleans, arrays and null map to String, Boolean, List and null. Callers
             * must check the type before casting.
             */
            private Object ObjectId;
            private String ValueResetReason;
            private String UserDescription;
            private int UserLevel;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public int getCurrent() {
                return Current;
            }

            public void setCurrent(int Current) {
                this.Current = Current;
            }

            public int getChange() {
                return Change;
            }

            public void setChange(int Change) {
                this.Change = Change;
            }

            public int getPoints() {
                return Points;
            }

            public void setPoints(int Points) {
                this.Points = Points;
            }

            public Object getObjectId() {
                return ObjectId;
            }

            public void setObjectId(Object ObjectId) {
                this.ObjectId = ObjectId;
            }

            public String getValueResetReason() {
                return ValueResetReason;
            }

            public void setValueResetReason(String ValueResetReason) {
                this.ValueResetReason = ValueResetReason;
            }

            public String getUserDescription() {
                return UserDescription;
            }

            public void setUserDescription(String UserDescription) {
                this.UserDescription = UserDescription;
            }

            public int getUserLevel() {
                return UserLevel;
            }

            public void setUserLevel(int UserLevel) {
                this.UserLevel = UserLevel;
            }
        }
    }

    /**
     * This type has the same JSON shape as BuzzebeesBean, minus badges and the trace ObjectId. The
     * two are separate classes and not interchangeable. ProfileModel's buzzebees field is typed
     * BuzzebeesBean, so parseProfile fills that type and not this one.
     */
    public static class Buzzebees {

        private int points;
        /**
         * Same key mapping as in BuzzebeesBean, but onto a field named updated_point.
         */
        @SerializedName("updated_points")
        private UpdatedPointsData updated_point;
        private String description;
        private List<Traces> traces;


        public int getPoints() {
            return points;
        }

        public void setPoints(int points) {
            this.points = points;
        }

        public UpdatedPointsData getUpdated_point() {
            return updated_point;
        }

        public void setUpdated_point(UpdatedPointsData updated_point) {
            this.updated_point = updated_point;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public List<Traces> getTraces() {
            return traces;
        }

        public void setTraces(List<Traces> traces) {
            this.traces = traces;
        }

        public static class UpdatedPointsData {

            private int points;
            private int time;

            public int getPoints() {
                return points;
            }

            public void setPoints(int points) {
                this.points = points;
            }

            public int getTime() {
                return time;
            }

            public void setTime(int time) {
                this.time = time;
            }

        }

        /**
         * Traces declares no ObjectId field. Gson skips JSON keys that have no matching field, so
         * an ObjectId in the input is dropped rather than causing an error.
         */
        public static class Traces {

            private String Id;
            private int Current;
            private int Change;
            private int Points;
            private String ValueResetReason;
            private String UserDescription;
            private int UserLevel;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public int getCurrent() {
                return Current;
            }

            public void setCurrent(int Current) {
                this.Current = Current;
            }

            public int getChange() {
                return Change;
            }

            public void setChange(int Change) {
                this.Change = Change;
            }

            public int getPoints() {
                return Points;
            }

            public void setPoints(int Points) {
                this.Points = Points;
            }

            public String getValueResetReason() {
                return ValueResetReason;
            }

            public void setValueResetReason(String ValueResetReason) {
                this.ValueResetReason = ValueResetReason;
            }

            public String getUserDescription() {
                return UserDescription;
            }

            public void setUserDescription(String UserDescription) {
                this.UserDescription = UserDescription;
            }

            public int getUserLevel() {
                return UserLevel;
            }

            public void setUserLevel(int UserLevel) {
                this.UserLevel = UserLevel;
            }
        }
    }

    public String getAddressBuilding() {
        return addressBuilding;
    }

    public void setAddressBuilding(String addressBuilding) {
        this.addressBuilding = addressBuilding;
    }

    public String getAddressNumber() {
        return addressNumber;
    }

    public void setAddressNumber(String addressNumber) {
        this.addressNumber = addressNumber;
    }

    public String getAddressRoom() {
        return addressRoom;
    }

    public void setAddressRoom(String addressRoom) {
        this.addressRoom = addressRoom;
    }

    public String getAddressFloor() {
        return addressFloor;
    }

    public void setAddressFloor(String addressFloor) {
        this.addressFloor = addressFloor;
    }

    public String getAddressStreet() {
        return addressStreet;
    }

    public void setAddressStreet(String addressStreet) {
        this.addressStreet = addressStreet;
    }

    public String getAddressAlley() {
        return addressAlley;
    }

    public void setAddressAlley(String addressAlley) {
        this.addressAlley = addressAlley;
    }

    public String getAddressLat() {
        return addressLat;
    }

    public void setAddressLat(String addressLat) {
        this.addressLat = addressLat;
    }

    public String getAddressLng() {
        return addressLng;
    }

    public void setAddressLng(String addressLng) {
        this.addressLng = addressLng;
    }

    public int getSelectSubDistrict() {
        return selectSubDistrict;
    }

    public void setSelectSubDistrict(int selectSubDistrict) {
        this.selectSubDistrict = selectSubDistrict;
    }

    public int getSelectDistrict() {
        return selectDistrict;
    }

    public void setSelectDistrict(int selectDistrict) {
        this.selectDistrict = selectDistrict;
    }

    public int getSelectProvince() {
        return selectProvince;
    }

    public void setSelectProvince(int selectProvince) {
        this.selectProvince = selectProvince;
    }

    public String getLandmark() {
        return Landmark;
    }

    public void setLandmark(String landmark) {
        Landmark = landmark;
    }

    public String getAddressName() {
        return AddressName;
    }

    public void setAddressName(String addressName) {
        AddressName = addressName;
    }

    /**
     * Returns the stored instance itself, so edits made through the returned object change this
     * profile directly.
     */
    public ProfileAddressModel getProfileAddress() {
        return ProfileAddress;
    }

    public void setProfileAddress(ProfileAddressModel profileAddress) {
        ProfileAddress = profileAddress;
    }

    /**
     * Returns the list itself, not a copy. The setter likewise keeps the caller's list, so both
     * sides share later changes.
     */
    public ArrayList<ProfileAddressModel> getListProfileAddress() {
        return listProfileAddress;
    }

    public void setListProfileAddress(ArrayList<ProfileAddressModel> listProfileAddress) {
        this.listProfileAddress = listProfileAddress;
    }

    /**
     * These fields are declared after their accessors. Java allows this, and Gson does not depend
     * on field order.
     */
    private String addressBuilding;
    private String addressNumber;
    private String addressRoom;
    private String addressFloor;
    private String addressStreet;
    private String addressAlley;
    /**
     * Unlike the double Latitude and Longitude, these coordinates are Strings. Converting between
     * the two forms is left to callers.
     */
    private String addressLat;
    private String addressLng;
    private String Landmark;
    /**
     * The implicit no-argument constructor runs these initializers, and Gson uses that
     * constructor. So JSON with no ProfileAddress key leaves an empty ProfileAddressModel rather
     * than null. An explicit JSON null, or a call to setProfileAddress(null), still replaces it
     * with null.
     */
    private ProfileAddressModel ProfileAddress = new ProfileAddressModel();
    /**
     * The list starts empty on the same terms, so an absent key gives an empty list. An explicit
     * null in the JSON overwrites it with null.
     */
    private ArrayList<ProfileAddressModel> listProfileAddress = new ArrayList<>();


    public String getShippingContactNumber() {
        return ShippingContactNumber;
    }

    public void setShippingContactNumber(String shippingContactNumber) {
        ShippingContactNumber = shippingContactNumber;
    }

    public String getRoad() {
        return Road;
    }

    public void setRoad(String road) {
        Road = road;
    }

    public String getSoi() {
        return Soi;
    }

    public void setSoi(String soi) {
        Soi = soi;
    }

    /**
     * Road and Soi are read from JSON keys spelled exactly Road and Soi. They sit apart from the
     * addressStreet and addressAlley fields, and no code here keeps the two pairs in step.
     */
    private String Road;
    private String Soi;

    /**
     * A new Gson with default settings is built on each call, so there is no naming policy, and
     * keys must match field names case-sensitively. Unknown keys are ignored. A null argument
     * returns null. Malformed JSON, or a value that cannot fit its field type, throws
     * JsonSyntaxException.
     */
    public static ProfileModel parseProfile(String data) {
        return new Gson().fromJson(data, ProfileModel.class);
    }
}
