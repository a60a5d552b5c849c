/*
 * Holds a login response decoded by Gson. parseLoginModel turns one JSON object into a
 * LoginFacebookModel. The two arrayLoginFacebookModelFromData methods turn a JSON array into a
 * list, either from the whole string or from the value under a named key of an enclosing object.
 * Gson fills fields by reflection, matching each JSON key to a field name or to its
 * @SerializedName value, so nested objects land in the static classes VersionEntity,
 * BuzzebeesEntity, Detail, Account and UpdatedPointsEntity. Every accessor only reads or writes
 * its field, except getResume_timer_munites, which substitutes a default; each parse builds its
 * own Gson instance and shares no state.
 */
package com.pelleren.libs.models.login;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginFacebookModel {

    private String token;
    private String userId;
    private String appId;
    private boolean isFbUser;
    private int locale;
    private long userLevel;
    private int sponsorId;
    private boolean canRedeem;
    private String uuid;
    private String macAddress;
    private String customMessage;
    private int joinDate;
    /**
     * Snake-case names such as cart_count, logon_message, logon_message_id and device_points must
     * match the JSON keys character for character, because the Gson instances here use no naming
     * policy.
     */
    private int cart_count;
    private boolean isPremiumUser;
    private VersionEntity version;
    private BuzzebeesEntity buzzebees;
    /**
     * Resolves to LoginFacebookModel.UpdatedPointsEntity, not to the same-shaped class nested in
     * BuzzebeesEntity; the two are distinct types and an instance of one cannot be assigned to a
     * field of the other.
     */
    private UpdatedPointsEntity updated_points;
    private String logon_message;
    private String usercode;
    private int logon_message_id;
    private Detail detail;
    private Account account;
    /**
     * Null, not an empty list, when the response has no topics key.
     */
    private ArrayList<String> topics;
    private String merchant;
    private String device_points;
    private String masterMerchant;


    public String getMasterMerchant() {
        return masterMerchant;
    }

    public void setMasterMerchant(String masterMerchant) {
        this.masterMerchant = masterMerchant;
    }

    public String getDevice_points() {
        return device_points;
    }

    public void setDevice_points(String device_points) {
        this.device_points = device_points;
    }

    public int getLogon_message_id() {
        return logon_message_id;
    }

    public void setLogon_message_id(int logon_message_id) {
        this.logon_message_id = logon_message_id;
    }

    public String getLogon_message() {
        return logon_message;
    }

    public void setLogon_message(String logon_message) {
        this.logon_message = logon_message;
    }


    public String getMerchant() {
        return merchant;
    }

    public void setMerchant(String merchant) {
        this.merchant = merchant;
    }

    /**
     * Decodes a JSON array of login objects into a list. Gson returns null rather than an empty
     * list for null or empty input, and malformed text throws Gson's JsonSyntaxException straight
     * to the caller.
     */
    public static List<LoginFacebookModel> arrayLoginFacebookModelFromData(String str) {

        // The anonymous TypeToken subclass keeps the element type past erasure; without it Gson
        // would fill the list with generic maps instead of LoginFacebookModel objects.
        Type listType = new TypeToken<ArrayList<LoginFacebookModel>>(){}.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * Two-step decode: org.json first locates the value under rootName, then Gson maps that
     * value's text to the list type. For example, with rootName "items" and input whose "items"
     * key holds an array of two login objects, the result has two elements.
     */
    public static List<LoginFacebookModel> arrayLoginFacebookModelFromData(String jsonData ,String rootName) {
        try {
            // Throws JSONException when jsonData is not a JSON object (for example a bare array),
            // which sends control to the catch block.
            JSONObject rootObj = new JSONObject(jsonData);
            Type listType = new TypeToken<ArrayList<LoginFacebookModel>>(){}.getType();

            // getString throws JSONException when rootName is missing or maps to null. Errors
            // raised by Gson here are not JSONException and are not caught by this method.
            return new Gson().fromJson(rootObj.getString(rootName), listType);

        } catch (JSONException e) {
            // Any JSONException ends here: the trace is printed and execution falls through to the
            // empty-list return.
            e.printStackTrace();
        }
        // Each failure returns a new empty list, the same result a present but empty array gives,
        // so callers cannot tell the two apart from the return value.
        return  new ArrayList<>();
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setIsFbUser(boolean isFbUser) {
        this.isFbUser = isFbUser;
    }

    public void setLocale(int locale) {
        this.locale = locale;
    }

    public void setUserLevel(long userLevel) {
        this.userLevel = userLevel;
    }

    public void setSponsorId(int sponsorId) {
        this.sponsorId = sponsorId;
    }

    public void setCanRedeem(boolean canRedeem) {
        this.canRedeem = canRedeem;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setCustomMessage(String customMessage) {
        this.customMessage = customMessage;
    }

    public void setJoinDate(int joinDate) {
        this.joinDate = joinDate;
    }

    public void setCart_count(int cart_count) {
        this.cart_count = cart_count;
    }

    public void setIsPremiumUser(boolean isPremiumUser) {
        this.isPremiumUser = isPremiumUser;
    }

    public void setVersion(VersionEntity version) {
        this.version = version;
    }

    public void setBuzzebees(BuzzebeesEntity buzzebees) {
        this.buzzebees = buzzebees;
    }

    public void setUpdated_points(UpdatedPointsEntity updated_points) {
        this.updated_points = updated_points;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getAppId() {
        return appId;
    }

    public boolean getIsFbUser() {
        return isFbUser;
    }

    public int getLocale() {
        return locale;
    }

    public long getUserLevel() {
        return userLevel;
    }

    public int getSponsorId() {
        return sponsorId;
    }

    public boolean getCanRedeem() {
        return canRedeem;
    }

    public String getUuid() {
        return uuid;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getCustomMessage() {
        return customMessage;
    }

    public int getJoinDate() {
        return joinDate;
    }

    public int getCart_count() {
        return cart_count;
    }

    public boolean getIsPremiumUser() {
        return isPremiumUser;
    }

    public VersionEntity getVersion() {
        return version;
    }

    public BuzzebeesEntity getBuzzebees() {
        return buzzebees;
    }

    public UpdatedPointsEntity getUpdated_points() {
        return updated_points;
    }

    public Detail getDetail() {
        return detail;
    }

    public void setDetail(Detail detail) {
        this.detail = detail;
    }

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public String getUsercode() {
        return usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    /**
     * Returns the stored list itself, so changes made through it change this model.
     */
    public ArrayList<String> getTopics() {
        return topics;
    }

    public void setTopics(ArrayList<String> topics) {
        this.topics = topics;
    }

    /**
     * Flags, counters and strings from the version block of the response. Fields given an initial
     * value here keep it when their key is absent, because Gson creates the object through the
     * implicit no-argument constructor before filling the keys that are present; fields with no
     * initial value fall back to false, 0 or null.
     */
    public static class VersionEntity {

        private boolean allow_use;
        private boolean has_new_version;
        private boolean is_enabled_july_2013_breaking_changes;
        private boolean is_show_ewallet_dashboard;
        private boolean is_show_lockscreen;
        private boolean is_show_marketplace_tab;
        private boolean is_show_marketplace;
        private boolean is_show_intro;
        private boolean token_need_logout;
        private boolean allow_bzbs_login;
        private int welcome_page_times;
        private boolean ischeckSamsungAccountForRedeem = false;
        private boolean isCheckRealDeviceForRedeem = false;
        private long resume_timer_munites;
        private boolean enable_paynow = false;
        private boolean isCallAPITrackingViewAnonymousUser = false;
        private boolean isCallAPITrackingScrollingUser = false;
        private boolean isGetPermissionCallPhoneCallAPITracking = false;
        private boolean isShowScancodeOntopMenubar = false;
        private String edc_effect;
        private boolean edc_allow_use = false;
        private boolean edc_has_new_version = false;
        private boolean ischeckuuid = false;
        /**
         * Unlike the other flags this one starts as true, so isshowloginwithdevice() returns true
         * whenever the key is missing from the response.
         */
        private boolean isshowloginwithdevice = true;
        private String subbtn2_url;
        private String subbtn2_name;
        private String subbtn1_url;
        private String subbtn1_name;
        private String main_btn2;
        private String main_btn1;
        private String sme_payment_url;
        private boolean enable_sme_payment = false;
        private String url_sme_api;
        private String termandcondition;
        private String dataprivacy;
        private String marketingoption;
        private String campaignid;
        /**
         * Starts as an empty string, so getFgf_date returns "" rather than null when the key is
         * absent; an explicit JSON null still sets it to null.
         */
        private String fgf_date = "";

        public String getFgf_date() {
            return fgf_date;
        }

        public void setFgf_date(String fgf_date) {
            this.fgf_date = fgf_date;
        }

        /**
         * JSON keys for these four flags must be capitalised exactly as the fields are (BuyTicket,
         * not buyTicket); each is true when its key is missing.
         */
        private boolean BuyTicket = true;
        private boolean PrivateVan = true;
        private boolean ParcelDeliver = true;
        private boolean Transfer = true;

        public boolean isBuyTicket() {
            return BuyTicket;
        }
        public void setBuyTicket(boolean buyTicket) {
            BuyTicket = buyTicket;
        }

        public boolean isPrivateVan() {
            return PrivateVan;
        }
        public void setPrivateVan(boolean privateVan) {
            PrivateVan = privateVan;
        }

        public boolean isParcelDeliver() {
            return ParcelDeliver;
        }
        public void setParcelDeliver(boolean parcelDeliver) {
            ParcelDeliver = parcelDeliver;
        }

        public boolean isTransfer() {
            return Transfer;
        }
        public void setTransfer(boolean transfer) {
            Transfer = transfer;
        }

        /**
         * Null when the key is absent; the getter returns the stored list itself, not a copy.
         */
        private ArrayList<String> validate;
        public ArrayList<String> getValidate() {
            return validate;
        }
        public void setValidate(ArrayList<String> validate) {
            this.validate = validate;
        }


        /**
         * Decodes a standalone version object; returns null for null or empty input.
         */
        public static VersionEntity objectFromData(String str) {

            return new Gson().fromJson(str, VersionEntity.class);
        }

        /**
         * Same as the outer list decoder, but for VersionEntity elements; empty input yields null,
         * not an empty list.
         */
        public static List<VersionEntity> arrayVersionEntityFromData(String str) {

            Type listType = new TypeToken<ArrayList<VersionEntity>>(){}.getType();

            return new Gson().fromJson(str, listType);
        }



        public void setAllow_use(boolean allow_use) {
            this.allow_use = allow_use;
        }



        public void setHas_new_version(boolean has_new_version) {
            this.has_new_version = has_new_version;
        }



        public void setIs_enabled_july_2013_breaking_changes(boolean is_enabled_july_2013_breaking_changes) {
            this.is_enabled_july_2013_breaking_changes = is_enabled_july_2013_breaking_changes;
        }



        /**
         * getAllow_use and isAllow_use read the same field, as do the paired getters for
         * has_new_version and is_enabled_july_2013_breaking_changes, so callers may use either
         * form.
         */
        public boolean getAllow_use() {
            return allow_use;
        }



        public boolean getHas_new_version() {
            return has_new_version;
        }



        public boolean getIs_enabled_july_2013_breaking_changes() {
            return is_enabled_july_2013_breaking_changes;
        }


        /**
         * Methods without a get or is prefix, like this one, are plain accessors; Gson ignores all
         * accessors and writes the fields directly, so these names have no effect on parsing.
         */
        public boolean is_show_lockscreen() {
            return is_show_lockscreen;
        }

        public void setIs_show_lockscreen(boolean is_show_lockscreen) {
            this.is_show_lockscreen = is_show_lockscreen;
        }

        public boolean isAllow_use() {
            return allow_use;
        }

        public boolean isHas_new_version() {
            return has_new_version;
        }

        public boolean is_enabled_july_2013_breaking_changes() {
            return is_enabled_july_2013_breaking_changes;
        }

        public boolean is_show_ewallet_dashboard() {
            return is_show_ewallet_dashboard;
        }

        public void setIs_show_ewallet_dashboard(boolean is_show_ewallet_dashboard) {
            this.is_show_ewallet_dashboard = is_show_ewallet_dashboard;
        }

        public boolean is_show_marketplace_tab() {
            return is_show_marketplace_tab;
        }

        public void setIs_show_marketplace_tab(boolean is_show_marketplace_tab) {
            this.is_show_marketplace_tab = is_show_marketplace_tab;
        }

        public boolean is_show_marketplace() {
            return is_show_marketplace;
        }

        public void setIs_show_marketplace(boolean is_show_marketplace) {
            this.is_show_marketplace = is_show_marketplace;
        }

        public boolean is_show_intro() {
            return is_show_intro;
        }

        public void setIs_show_intro(boolean is_show_intro) {
            this.is_show_intro = is_show_intro;
        }

        public boolean isToken_need_logout() {
            return token_need_logout;
        }

        public void setToken_need_logout(boolean token_need_logout) {
            this.token_need_logout = token_need_logout;
        }

        /**
         * The method name differs from the field: this pair reads and writes allow_bzbs_login, and
         * the JSON key stays allow_bzbs_login.
         */
        public boolean isAllowBzbsLogin() {
            return allow_bzbs_login;
        }

        public void setAllowBzbsLogin(boolean allow_bzbs_login) {
            this.allow_bzbs_login = allow_bzbs_login;
        }

        public int getWelcome_page_times() {
            return welcome_page_times;
        }

        public void setWelcome_page_times(int welcome_page_times) {
            this.welcome_page_times = welcome_page_times;
        }

        public boolean ischeckSamsungAccountForRedeem() {
            return ischeckSamsungAccountForRedeem;
        }

        public void setIscheckSamsungAccountForRedeem(boolean ischeckSamsungAccountForRedeem) {
            this.ischeckSamsungAccountForRedeem = ischeckSamsungAccountForRedeem;
        }

        public boolean isCheckRealDeviceForRedeem() {
            return isCheckRealDeviceForRedeem;
        }

        public void setCheckRealDeviceForRedeem(boolean isCheckRealDeviceForRedeem) {
            this.isCheckRealDeviceForRedeem = isCheckRealDeviceForRedeem;
        }

        /**
         * A stored 0 means unset and reads back as 10. Examples: key absent gives 0, so the getter
         * returns 10; 5 returns 5; -3 returns -3, since only exactly 0 is replaced. A caller
         * cannot read back a value of 0 even after setting it.
         */
        public long getResume_timer_munites() {
            return resume_timer_munites == 0 ? 10 : resume_timer_munites;
        }

        public void setResume_timer_munites(long resume_timer_munites) {
            this.resume_timer_munites = resume_timer_munites;
        }

        public boolean isEnablePaynow() {
            return enable_paynow;
        }

        public void setEnablePaynow(boolean enable_paynow) {
            this.enable_paynow = enable_paynow;
        }

        public boolean isCallAPITrackingViewAnonymousUser() {
            return isCallAPITrackingViewAnonymousUser;
        }

        public void setCallAPITrackingViewAnonymousUser(boolean callAPITrackingViewAnonymousUser) {
            isCallAPITrackingViewAnonymousUser = callAPITrackingViewAnonymousUser;
        }

        public boolean isGetPermissionCallPhoneCallAPITracking() {
            return isGetPermissionCallPhoneCallAPITracking;
        }

        public void setGetPermissionCallPhoneCallAPITracking(boolean getPermissionCallPhoneCallAPITracking) {
            isGetPermissionCallPhoneCallAPITracking = getPermissionCallPhoneCallAPITracking;
        }

        public boolean isShowScancodeOntopMenubar() {
            return isShowScancodeOntopMenubar;
        }

        public void setShowScancodeOntopMenubar(boolean showScancodeOntopMenubar) {
            isShowScancodeOntopMenubar = showScancodeOntopMenubar;
        }

        public boolean isCallAPITrackingScrollingUser() {
            return isCallAPITrackingScrollingUser;
        }

        public void setCallAPITrackingScrollingUser(boolean callAPITrackingScrollingUser) {
            isCallAPITrackingScrollingUser = callAPITrackingScrollingUser;
        }

        public String getEdc_effect() {
            return edc_effect;
        }

        public void setEdc_effect(String edc_effect) {
            this.edc_effect = edc_effect;
        }

        public boolean isEdc_allow_use() {
            return edc_allow_use;
        }

        public void setEdc_allow_use(boolean edc_allow_use) {
            this.edc_allow_use = edc_allow_use;
        }

        public boolean isEdc_has_new_version() {
            return edc_has_new_version;
        }

        public void setEdc_has_new_version(boolean edc_has_new_version) {
            this.edc_has_new_version = edc_has_new_version;
        }

        public boolean ischeckuuid() {
            return ischeckuuid;
        }

        public void setIscheckuuid(boolean ischeckuuid) {
            this.ischeckuuid = ischeckuuid;
        }

        public boolean isshowloginwithdevice() {
            return isshowloginwithdevice;
        }

        public void setIsshowloginwithdevice(boolean isshowloginwithdevice) {
            this.isshowloginwithdevice = isshowloginwithdevice;
        }

        public String getSubbtn2_url() {
            return subbtn2_url;
        }

        public void setSubbtn2_url(String subbtn2_url) {
            this.subbtn2_url = subbtn2_url;
        }

        public String getSubbtn2_name() {
            return subbtn2_name;
        }

        public void setSubbtn2_name(String subbtn2_name) {
            this.subbtn2_name = subbtn2_name;
        }

        public String getSubbtn1_url() {
            return subbtn1_url;
        }

        public void setSubbtn1_url(String subbtn1_url) {
            this.subbtn1_url = subbtn1_url;
        }

        public String getSubbtn1_name() {
            return subbtn1_name;
        }

        public void setSubbtn1_name(String subbtn1_name) {
            this.subbtn1_name = subbtn1_name;
        }

        public String getMain_btn2() {
            return main_btn2;
        }

        public void setMain_btn2(String main_btn2) {
            this.main_btn2 = main_btn2;
        }

        public String getMain_btn1() {
            return main_btn1;
        }

        public void setMain_btn1(String main_btn1) {
            this.main_btn1 = main_btn1;
        }

        public String getSme_payment_url() {
            return sme_payment_url;
        }

        public void setSme_payment_url(String sme_payment_url) {
            this.sme_payment_url = sme_payment_url;
        }

        public boolean isEnable_sme_payment() {
            return enable_sme_payment;
        }

        public void setEnable_sme_payment(boolean enable_sme_payment) {
            this.enable_sme_payment = enable_sme_payment;
        }

        public String getUrl_sme_api() {
            return url_sme_api;
        }

        public void setUrl_sme_api(String url_sme_api) {
            this.url_sme_api = url_sme_api;
        }


        public String getTermandcondition() {
            return termandcondition;
        }
        public void setTermandcondition(String termandcondition) {
            this.termandcondition = termandcondition;
        }

        public String getDataprivacy() {
            return dataprivacy;
        }
        public void setDataprivacy(String dataprivacy) {
            this.dataprivacy = dataprivacy;
        }

        public String getMarketingoption() {
            return marketingoption;
        }

        public void setMarketingoption(String marketingoption) {
            this.marketingoption = marketingoption;
        }

        public String getCampaignid() {
            return campaignid;
        }

        public void setCampaignid(String campaignid) {
            this.campaignid = campaignid;
        }
    }

    /**
     * The points block of the response: a balance, a nested update record, and lists of promotions
     * and badges; either list is null when its key is missing.
     */
    public static class BuzzebeesEntity {
        /**
         * points : 100
         */

        private int points;
        /**
         * Inside this class the name resolves to the nested BuzzebeesEntity.UpdatedPointsEntity,
         * which shadows the top-level class of the same name.
         */
        private UpdatedPointsEntity updated_points;
        private ArrayList<PromotionsEntity> promotions;
        private String description;
        private ArrayList<BadgesEntity> badges;

        public void setPoints(int points) {
            this.points = points;
        }



        public void setUpdated_points(UpdatedPointsEntity updated_points) {
            this.updated_points = updated_points;
        }

        public void setPromotions(ArrayList<PromotionsEntity> promotions) {
            this.promotions = promotions;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setBadges(ArrayList<BadgesEntity> badges) {
            this.badges = badges;
        }

        public int getPoints() {
            return points;
        }



        public UpdatedPointsEntity getUpdated_points() {
            return updated_points;
        }

        public ArrayList<PromotionsEntity> getPromotions() {
            return promotions;
        }

        public String getDescription() {
            return description;
        }

        public ArrayList<BadgesEntity> getBadges() {
            return badges;
        }

        /**
         * Same fields as the top-level UpdatedPointsEntity but a separate type, used only by
         * BuzzebeesEntity.updated_points.
         */
        public static class UpdatedPointsEntity {
            /**
             * points : 0
             * time : 1520386038
             */

            private int points;
            /**
             * Gson rejects a JSON number outside the int range with a parse error; the sample
             * 1520386038 fits below Integer.MAX_VALUE, 2147483647.
             */
            private int time;

            public void setPoints(int points) {
                this.points = points;
            }

            public void setTime(int time) {
                this.time = time;
            }

            public int getPoints() {
                return points;
            }

            public int getTime() {
                return time;
            }
        }

        /**
         * One entry of the promotions array; the Object-typed fields accept whatever JSON value
         * arrives.
         */
        public static class PromotionsEntity {

            private String id;
            private String name;
            private int points;
            private boolean unlocked_by_others;
            /**
             * With a declared type of Object, Gson stores a JSON object as a map, an array as a
             * list, a number as a Double, a string as a String, and null as null, so callers must
             * check the runtime type before casting.
             */
            private Object auto_redeem;
            private Object campaign;
            private Object message;
            private String discount_code;
            private Object image_url;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getPoints() {
                return points;
            }

            public void setPoints(int points) {
                this.points = points;
            }

            public boolean isUnlocked_by_others() {
                return unlocked_by_others;
            }

            public void setUnlocked_by_others(boolean unlocked_by_others) {
                this.unlocked_by_others = unlocked_by_others;
            }

            public Object getAuto_redeem() {
                return auto_redeem;
            }

            public void setAuto_redeem(Object auto_redeem) {
                this.auto_redeem = auto_redeem;
            }

            public Object getCampaign() {
                return campaign;
            }

            public void setCampaign(Object campaign) {
                this.campaign = campaign;
            }

            public Object getMessage() {
                return message;
            }

            public void setMessage(Object message) {
                this.message = message;
            }

            public String getDiscount_code() {
                return discount_code;
            }

            public void setDiscount_code(String discount_code) {
                this.discount_code = discount_code;
            }

            public Object getImage_url() {
                return image_url;
            }

            public void setImage_url(Object image_url) {
                this.image_url = image_url;
            }
        }
    }

    public static class Detail{
        @SerializedName("contact_number")   private String contact_number;
        /**
         * Filled from the key ewallet_token; this is the one field in the class whose Java name
         * differs from its key.
         */
        @SerializedName("ewallet_token")    private String ewalletToken;
        @SerializedName("change_password")  private String change_password;

        public String getEwalletToken() {
            return ewalletToken;
        }

        public void setEwalletToken(String ewalletToken) {
            this.ewalletToken = ewalletToken;
        }

        public String getContact_number() {
            return contact_number;
        }

        public void setContact_number(String contact_number) {
            this.contact_number = contact_number;
        }

        public String getChange_password() {
            return change_password;
        }

        public void setChange_password(String change_password) {
            this.change_password = change_password;
        }


    }

    public static class Account{
        @SerializedName("bzbsId")    private String bzbsId;
        @SerializedName("facebookId")    private String facebookId;
        @SerializedName("deviceId")    private String deviceId;
        @SerializedName("serverId")    private String serverId;

        public String getBzbsId() {
            return bzbsId;
        }

        public void setBzbsId(String bzbsId) {
            this.bzbsId = bzbsId;
        }

        public String getFacebookId() {
            return facebookId;
        }

        public void setFacebookId(String facebookId) {
            this.facebookId = facebookId;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getServerId() {
            return serverId;
        }

        public void setServerId(String serverId) {
            this.serverId = serverId;
        }
    }

    /**
     * Target of the top-level updated_points field; separate from the copy nested in
     * BuzzebeesEntity even though the fields match.
     */
    public static class UpdatedPointsEntity {
        /**
         * points : 0
         * time : 1520386038
         */

        private int points;
        private int time;

        public void setPoints(int points) {
            this.points = points;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public int getPoints() {
            return points;
        }

        public int getTime() {
            return time;
        }
    }

    /**
     * Decodes one login response object; null or empty input gives null, and malformed JSON throws
     * Gson's JsonSyntaxException to the caller.
     */
    public static LoginFacebookModel parseLoginModel(String jsonData){
        Gson gson = new Gson();
        return gson.fromJson(jsonData, LoginFacebookModel.class);
    }
}
