/*
 * Describes a badge that Gson parses from JSON whose keys match the field names exactly, including
 * the capitalized IsSkipNoti and CustomInfo. Optional nested auto-redeem details go into the
 * AutoRedeemBean inner class, whose PascalCase field names are what let Gson match the PascalCase
 * keys of that object. The static methods turn a JSON object or array into instances, and
 * parseListMock does the same over a fixed embedded array, so it needs no input. Missing numeric
 * and boolean keys leave 0 or false, and missing strings and objects leave null.
 */
package com.pelleren.libs.models.login;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class BadgesEntity {
    /**
     * id : Newbie
     * name : Newbie
     * level : 1
     * points : 1000
     * unlocked_by_others : false
     * auto_redeem : null
     * description : First Login.
     * fb_description : null
     * IsSkipNoti : false
     */

    private String id;
    /**
     * No field here has a start value, so a string key that is missing or null in the JSON leaves
     * null, and a missing int or boolean key leaves 0 or false. For example, a badge with no level
     * reads back as level 0.
     */
    private String name;
    /**
     * level and points are int, so a JSON value with a fraction, such as 1.5, or one beyond the
     * int range makes the parse throw instead of truncating.
     */
    private int level;
    private int points;
    private boolean unlocked_by_others;
    private String description;
    private String fb_description;
    /**
     * The capital first letter matches the JSON key IsSkipNoti. Lower-casing the field name would
     * make Gson leave it false.
     */
    private boolean IsSkipNoti;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setUnlocked_by_others(boolean unlocked_by_others) {
        this.unlocked_by_others = unlocked_by_others;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFb_description(String fb_description) {
        this.fb_description = fb_description;
    }

    public void setIsSkipNoti(boolean IsSkipNoti) {
        this.IsSkipNoti = IsSkipNoti;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }

    public int getPoints() {
        return points;
    }

    /**
     * Returns the primitive, so a missing unlocked_by_others key cannot be told apart from an
     * explicit false.
     */
    public boolean getUnlocked_by_others() {
        return unlocked_by_others;
    }

    public String getDescription() {
        return description;
    }

    public String getFb_description() {
        return fb_description;
    }

    public boolean getIsSkipNoti() {
        return IsSkipNoti;
    }

    /**
     * CustomInfo is not among the keys listed at the top of the class, so it stays null unless the
     * JSON carries a CustomInfo key or the setter is called.
     */
    public String getCustomInfo() {
        return CustomInfo;
    }

    public void setCustomInfo(String customInfo) {
        CustomInfo = customInfo;
    }

    /**
     * Declared after its accessors. Gson matches the key CustomInfo by field name wherever the
     * field sits.
     */
    private String CustomInfo;

    /**
     * Each call builds a new Gson. Null input gives null, malformed JSON throws
     * JsonSyntaxException, and keys without a matching field are skipped.
     */
    public static BadgesEntity parse(String json){
        return new Gson().fromJson(json, BadgesEntity.class);
    }
    /**
     * The anonymous TypeToken keeps the element type, so the list holds BadgesEntity objects
     * rather than generic maps. An empty JSON array gives an empty list.
     */
    public static ArrayList<BadgesEntity> parseList(String json){
        return new Gson().fromJson(json, new TypeToken<ArrayList<BadgesEntity>>() {}.getType());
    }
    /**
     * Parses a fixed five-element array whose entries are all the same. Each result has id and
     * name Newbie, level 1, points 1000, both flags false, description First Login., and null
     * fb_description and auto_redeem. The list keeps all five, and equal ids are not merged.
     */
    public static ArrayList<BadgesEntity> parseListMock(){
        String json = "[\n" +
                "  {\n" +
                "    \"id\": \"Newbie\",\n" +
                "    \"name\": \"Newbie\",\n" +
                "    \"level\": 1,\n" +
                "    \"points\": 1000,\n" +
                "    \"unlocked_by_others\": false,\n" +
                "    \"auto_redeem\": null,\n" +
                "    \"description\": \"First Login.\",\n" +
                "    \"fb_description\": null,\n" +
                "    \"IsSkipNoti\": false\n" +
                "  },\n" +
                "  {\n" +
                "    \"id\": \"Newbie\",\n" +
                "    \"name\": \"Newbie\",\n" +
                "    \"level\": 1,\n" +
                "    \"points\": 1000,\n" +
                "    \"unlocked_by_others\": false,\n" +
                "    \"auto_redeem\": null,\n" +
                "    \"description\": \"First Login.\",\n" +
                "    \"fb_description\": null,\n" +
                "    \"IsSkipNoti\": false\n" +
                "  },\n" +
                "  {\n" +
                "    \"id\": \"Newbie\",\n" +
                "    \"name\": \"Newbie\",\n" +
                "    \"level\": 1,\n" +
                "    \"points\": 1000,\n" +
                "    \"unlocked_by_others\": false,\n" +
                "    \"auto_redeem\": null,\n" +
                "    \"description\": \"First Login.\",\n" +
                "    \"fb_description\": null,\n" +
                "    \"IsSkipNoti\": false\n" +
                "  },\n" +
                "  {\n" +
                "    \"id\": \"Newbie\",\n" +
                "    \"name\": \"Newbie\",\n" +
                "    \"level\": 1,\n" +
                "    \"points\": 1000,\n" +
                "    \"unlocked_by_others\": false,\n" +
                "    \"auto_redeem\": null,\n" +
                "    \"description\": \"First Login.\",\n" +
                "    \"fb_description\": null,\n" +
                "    \"IsSkipNoti\": false\n" +
                "  },\n" +
                "  {\n" +
                "    \"id\": \"Newbie\",\n" +
                "    \"name\": \"Newbie\",\n" +
                "    \"level\": 1,\n" +
                "    \"points\": 1000,\n" +
                "    \"unlocked_by_others\": false,\n" +
                "    \"auto_redeem\": null,\n" +
                "    \"description\": \"First Login.\",\n" +
                "    \"fb_description\": null,\n" +
                "    \"IsSkipNoti\": false\n" +
                "  }\n" +
                "]";
        // This is the same conversion as parseList. Because the JSON is a literal, a malformed
        // edit to it shows up only when this method runs, as a JsonSyntaxException.
        ArrayList<BadgesEntity> result = new Gson().fromJson(json, new TypeToken<ArrayList<BadgesEntity>>() {}.getType());
        return result;
    }

    /**
     * Holds the nested auto_redeem object. It is static so Gson can create it without an enclosing
     * BadgesEntity, and each field name equals its JSON key, in PascalCase.
     */
    public static class AutoRedeemBean {

        private int CampaignId;
        private int ItemNumber;
        private String Serial;
        private int AgencyId;
        private String AgencyName;
        private int CatId;
        private String Name;
        /**
         * Object-typed fields take whatever JSON form arrives: strings become String, numbers
         * become Double, objects become maps, arrays become lists and null stays null. Callers
         * must check the runtime type before casting; for example, a NextRedeemDate of 5 reads
         * back as the Double 5.0.
         */
        private Object NextRedeemDate;
        /**
         * CurrentDate, RedeemDate and ExpireIn are int, so a JSON number outside the int range or
         * with a fraction makes the parse of the whole badge throw.
         */
        private int CurrentDate;
        private int RedeemCount;
        private int UseCount;
        private int Qty;
        private boolean IsConditionPass;
        private Object ConditionAlert;
        private boolean IsNotAutoUse;
        private Object PointType;
        private Object InterfaceDisplay;
        private String RedeemKey;
        private int PricePerUnit;
        private Object WalletCard;
        private Object NextRedeemDatePerCard;
        private int RedeemCountPerCard;
        private int UseCountPerCard;
        private Object CategoryDetail;
        private Object MasterCampaignName;
        private int RedeemDate;
        private int ExpireIn;
        private Object PrivilegeMessage;
        private Object PrivilegeMessageEN;
        private Object PrivilegeMessageFormat;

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

        public String getAgencyName() {
            return AgencyName;
        }

        public void setAgencyName(String agencyName) {
            AgencyName = agencyName;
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

        public Object getNextRedeemDate() {
            return NextRedeemDate;
        }

        public void setNextRedeemDate(Object nextRedeemDate) {
            NextRedeemDate = nextRedeemDate;
        }

        public int getCurrentDate() {
            return CurrentDate;
        }

        public void setCurrentDate(int currentDate) {
            CurrentDate = currentDate;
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

        public int getQty() {
            return Qty;
        }

        public void setQty(int qty) {
            Qty = qty;
        }

        public boolean isIsConditionPass() {
            return IsConditionPass;
        }

        public void setIsConditionPass(boolean isConditionPass) {
            IsConditionPass = isConditionPass;
        }

        public Object getConditionAlert() {
            return ConditionAlert;
        }

        public void setConditionAlert(Object conditionAlert) {
            ConditionAlert = conditionAlert;
        }

        public boolean isIsNotAutoUse() {
            return IsNotAutoUse;
        }

        public void setIsNotAutoUse(boolean isNotAutoUse) {
            IsNotAutoUse = isNotAutoUse;
        }

        public Object getPointType() {
            return PointType;
        }

        public void setPointType(Object pointType) {
            PointType = pointType;
        }

        public Object getInterfaceDisplay() {
            return InterfaceDisplay;
        }

        public void setInterfaceDisplay(Object interfaceDisplay) {
            InterfaceDisplay = interfaceDisplay;
        }

        public String getRedeemKey() {
            return RedeemKey;
        }

        public void setRedeemKey(String redeemKey) {
            RedeemKey = redeemKey;
        }

        public int getPricePerUnit() {
            return PricePerUnit;
        }

        public void setPricePerUnit(int pricePerUnit) {
            PricePerUnit = pricePerUnit;
        }

        public Object getWalletCard() {
            return WalletCard;
        }

        public void setWalletCard(Object walletCard) {
            WalletCard = walletCard;
        }

        public Object getNextRedeemDatePerCard() {
            return NextRedeemDatePerCard;
        }

        public void setNextRedeemDatePerCard(Object nextRedeemDatePerCard) {
            NextRedeemDatePerCard = nextRedeemDatePerCard;
        }

        public int getRedeemCountPerCard() {
            return RedeemCountPerCard;
        }

        public void setRedeemCountPerCard(int redeemCountPerCard) {
            RedeemCountPerCard = redeemCountPerCard;
        }

        public int getUseCountPerCard() {
            return UseCountPerCard;
        }

        public void setUseCountPerCard(int useCountPerCard) {
            UseCountPerCard = useCountPerCard;
        }

        public Object getCategoryDetail() {
            return CategoryDetail;
        }

        public void setCategoryDetail(Object categoryDetail) {
            CategoryDetail = categoryDetail;
        }

        public Object getMasterCampaignName() {
            return MasterCampaignName;
        }

        public void setMasterCampaignName(Object masterCampaignName) {
            MasterCampaignName = masterCampaignName;
        }

        public int getRedeemDate() {
            return RedeemDate;
        }

        public void setRedeemDate(int redeemDate) {
            RedeemDate = redeemDate;
        }

        public int getExpireIn() {
            return ExpireIn;
        }

        public void setExpireIn(int expireIn) {
            ExpireIn = expireIn;
        }

        public Object getPrivilegeMessage() {
            return PrivilegeMessage;
        }

        public void setPrivilegeMessage(Object privilegeMessage) {
            PrivilegeMessage = privilegeMessage;
        }

        public Object getPrivilegeMessageEN() {
            return PrivilegeMessageEN;
        }

        public void setPrivilegeMessageEN(Object privilegeMessageEN) {
            PrivilegeMessageEN = privilegeMessageEN;
        }

        public Object getPrivilegeMessageFormat() {
            return PrivilegeMessageFormat;
        }

        public void setPrivilegeMessageFormat(Object privilegeMessageFormat) {
            PrivilegeMessageFormat = privilegeMessageFormat;
        }
    }
    /**
     * Declared after the inner class, and Gson fills it from the key auto_redeem. Every entry in
     * parseListMock leaves it null because its value there is JSON null.
     */
    private AutoRedeemBean auto_redeem; //can be null
    public AutoRedeemBean getAuto_redeem() {
        return auto_redeem;
    }

    public void setAuto_redeem(AutoRedeemBean auto_redeem) {
        this.auto_redeem = auto_redeem;
    }
}
