/*
 * Holds one notification record deserialized by Gson: row and partition keys, integer times, a
 * read flag and a category id, plus a nested ObjectEntity with a broad set of fields about the
 * item concerned. parseNotification reads a single JSON object and parseNotifications reads a JSON
 * array. Each builds its own Gson, so the calls share no state and can run in any order.
 * ObjectEntity has no parser of its own; it is filled only as the Object member of its parent, and
 * its field names decide which JSON keys it reads.
 */
package com.pelleren.libs.models.notification;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Gson reads and writes fields by reflection and matches JSON keys to field names exactly,
 * including case. The keys must therefore be "ObjectType", "RowKey", "IsRead" and so on, and the
 * accessors play no part.
 */
public class ToolbarNotificationModel {

    private String ObjectType;
    private String RowKey;
    /**
     * CreateTime and Timestamp are ints, so an absent key gives 0. A number beyond the int range
     * makes parsing fail with JsonSyntaxException.
     */
    private int CreateTime;
    private String PartitionKey;
    /**
     * A field named Object does not clash with java.lang.Object, because field names and type
     * names live in separate namespaces. It stays null when the key is missing, so callers of
     * getObject must check for null.
     */
    private ObjectEntity Object;
    /**
     * This is a primitive boolean, so an absent key reads as false.
     */
    private boolean IsRead;
    private int Timestamp;
    private int ObjectCategoryId;

    public void setObjectType(String ObjectType) {
        this.ObjectType = ObjectType;
    }

    public void setRowKey(String RowKey) {
        this.RowKey = RowKey;
    }

    public void setCreateTime(int CreateTime) {
        this.CreateTime = CreateTime;
    }

    public void setPartitionKey(String PartitionKey) {
        this.PartitionKey = PartitionKey;
    }

    public void setObject(ObjectEntity Object) {
        this.Object = Object;
    }

    public void setIsRead(boolean IsRead) {
        this.IsRead = IsRead;
    }

    public void setTimestamp(int Timestamp) {
        this.Timestamp = Timestamp;
    }

    public void setObjectCategoryId(int ObjectCategoryId) {
        this.ObjectCategoryId = ObjectCategoryId;
    }

    public String getObjectType() {
        return ObjectType;
    }

    public String getRowKey() {
        return RowKey;
    }

    public int getCreateTime() {
        return CreateTime;
    }

    public String getPartitionKey() {
        return PartitionKey;
    }

    public ObjectEntity getObject() {
        return Object;
    }

    /**
     * The is prefix plus the field name yields isIsRead. Like every accessor here, the method name
     * has no effect on JSON keys.
     */
    public boolean isIsRead() {
        return IsRead;
    }

    public int getTimestamp() {
        return Timestamp;
    }

    public int getObjectCategoryId() {
        return ObjectCategoryId;
    }

    /**
     * Returns null if json is null or empty. Text that does not match this shape throws
     * JsonSyntaxException.
     */
    public static ToolbarNotificationModel parseNotification(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, ToolbarNotificationModel.class);
    }

    public static ArrayList<ToolbarNotificationModel> parseNotifications(String json) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass records ArrayList<ToolbarNotificationModel> at runtime.
        // Without it, Gson would fill the list with generic maps.
        Type listType = new TypeToken<ArrayList<ToolbarNotificationModel>>() {
        }.getType();
        return gson.fromJson(json, listType);
    }

    /**
     * Public and private fields are mixed here, and Gson fills both alike through reflection.
     * Public fields such as Name or Message can also be read directly, bypassing the accessors.
     * Fields are declared between methods, which does not change how Gson binds them.
     */
    public static class ObjectEntity {

        private String AgencyNotiPerDay;
        private int StartDate;
        /**
         * Discount, Name, Rating and most other values here are Strings whatever they hold, so a
         * JSON number sent for them arrives as its text. For example, 15 becomes "15".
         */
        public String Discount;
        public String Name;
        public String Rating;
        /**
         * ExpireDate, Visibility, AgencyId and userlevel_expiredate are longs, while StartDate and
         * ModifyDate are ints. An absent key gives 0 for all of them.
         */
        private long ExpireDate;
        private int CategoryId;
        /**
         * ParentCategoryID is read as a String and CategoryId as an int, so matching the two needs
         * a conversion.
         */
        private String ParentCategoryID;
        private long Visibility;

        public long getVisibility() {
            return Visibility;
        }

        public void setVisibility(long visibility) {
            Visibility = visibility;
        }

        public String getParentCategoryID() {
            return ParentCategoryID;
        }

        public void setParentCategoryID(String parentCategoryID) {
            ParentCategoryID = parentCategoryID;
        }

        public String AgencyName;
        public long AgencyId;
        private String FullImageUrl;
        public String BuzzKey;
        public String IsConditionPass;
        private String CommentBuzzKey;
        public String Delivered;
        private String MasterCampaignId;
        public String Qty;
        /**
         * This PartitionKey is separate from the outer class's field of the same name. This one
         * binds to a PartitionKey key inside the Object member; the outer one binds to the
         * top-level key.
         */
        public String PartitionKey;
        public String DayRemain;
        private String IsCheckUserCampaignPermission;
        private boolean SendPullNotifications;
        private boolean SendNotifications;
        public String Website;
        private int LocationAgencyId;
        /**
         * ID and id are two distinct fields, bound to the keys "ID" and "id". getID returns the
         * first and getid the second.
         */
        public String ID;
        public String id;
        public String key;
        public String url;
        /**
         * name and message differ from Name and Message only by case, so each pair reads two
         * different JSON keys. get_name and get_message return the lower-case fields; getName and
         * getMessage return the capitalised ones.
         */
        public String name;
        public String message;
        public int points;
        public boolean unlocked_by_others;
        private int ModifyDate;

        public String AgencyAddress;
        public String AgencyCity;
        public String AgencyCountry;
        public String AgencyZipCode;
        public String AgencyTel;
        public String PricePerUnit;
        public String PointPerUnit;
        public String RedeemMostPerPerson;
        /**
         * TracesJson holds the key's string value as is, and nothing here parses it further. A
         * JSON object under that key, instead of a string, makes Gson reject the input.
         */
        public String TracesJson;
        /**
         * The getter for IsSponsor is isSponsor and the setter is setIsSponsor. Gson ignores both
         * and uses the field name "IsSponsor".
         */
        private boolean IsSponsor;

        public void setIsSponsor(boolean isSponsor) {
            IsSponsor = isSponsor;
        }

        public String getAgencyNotiPerDay() {
            return AgencyNotiPerDay;
        }

        public void setAgencyNotiPerDay(String AgencyNotiPerDay) {
            this.AgencyNotiPerDay = AgencyNotiPerDay;
        }

        public int getStartDate() {
            return StartDate;
        }

        public void setStartDate(int StartDate) {
            this.StartDate = StartDate;
        }

        public String getFullImageUrl() {
            return FullImageUrl;
        }

        public void setFullImageUrl(String FullImageUrl) {
            this.FullImageUrl = FullImageUrl;
        }

        public int getModifyDate() {
            return ModifyDate;
        }

        public void setModifyDate(int ModifyDate) {
            this.ModifyDate = ModifyDate;
        }

        public String getMasterCampaignId() {
            return MasterCampaignId;
        }

        public void setMasterCampaignId(String masterCampaignId) {
            MasterCampaignId = masterCampaignId;
        }

        public int getLocationAgencyId() {
            return LocationAgencyId;
        }

        public void setLocationAgencyId(int locationAgencyId) {
            LocationAgencyId = locationAgencyId;
        }

        public boolean isSendNotifications() {
            return SendNotifications;
        }

        public void setSendNotifications(boolean sendNotifications) {
            SendNotifications = sendNotifications;
        }

        public String getCommentBuzzKey() {
            return CommentBuzzKey;
        }

        public void setCommentBuzzKey(String commentBuzzKey) {
            CommentBuzzKey = commentBuzzKey;
        }

        /**
         * level and points are public ints and read as 0 when their keys are absent.
         */
        public int level;

        private String CustomInfo;
        private String description;
        private String fb_description;
        public String object_id;

        public String userlevel;
        public String userlevel_name;
        public long userlevel_expiredate;


        public String getUserlevel() {
            return userlevel;
        }

        public void setUserlevel(String userlevel) {
            this.userlevel = userlevel;
        }

        public String getUserlevel_name() {
            return userlevel_name;
        }

        public void setUserlevel_name(String userlevel_name) {
            this.userlevel_name = userlevel_name;
        }

        public long getUserlevel_expiredate() {
            return userlevel_expiredate;
        }

        public void setUserlevel_expiredate(long userlevel_expiredate) {
            this.userlevel_expiredate = userlevel_expiredate;
        }

        /**
         * image is private and bound to the lower-case key "image"; outside code reaches it only
         * through getImage and setImage.
         */
        private String image;

        public int getCategoryId() {
            return CategoryId;
        }

        public void setCategoryId(int categoryId) {
            CategoryId = categoryId;
        }

        public boolean isSendPullNotifications() {
            return SendPullNotifications;
        }

        public void setSendPullNotifications(boolean sendPullNotifications) {
            SendPullNotifications = sendPullNotifications;
        }

        public String getIsCheckUserCampaignPermission() {
            return IsCheckUserCampaignPermission;
        }

        public void setIsCheckUserCampaignPermission(String isCheckUserCampaignPermission) {
            IsCheckUserCampaignPermission = isCheckUserCampaignPermission;
        }

        public long getExpireDate() {
            return ExpireDate;
        }

        public void setExpireDate(long expireDate) {
            this.ExpireDate = expireDate;
        }

        public boolean isSponsor() {
            return IsSponsor;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            this.Name = name;
        }

        public String get_name() {
            return name;
        }

        public void set_name(String name) {
            this.name = name;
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

        public void setAgencyAddress(String agencyAddress) {
            this.AgencyAddress = agencyAddress;
        }

        public String getAgencyCity() {
            return AgencyCity;
        }

        public void setAgencyCity(String agencyCity) {
            this.AgencyCity = agencyCity;
        }

        public String getAgencyCountry() {
            return AgencyCountry;
        }

        public void setAgencyCountry(String agencyCountry) {
            this.AgencyCountry = agencyCountry;
        }

        public String getAgencyZipCode() {
            return AgencyZipCode;
        }

        public void setAgencyZipCode(String agencyZipCode) {
            this.AgencyZipCode = agencyZipCode;
        }

        public String getAgencyTel() {
            return AgencyTel;
        }

        public void setAgencyTel(String agencyTel) {
            this.AgencyTel = agencyTel;
        }

        public String getPricePerUnit() {
            return PricePerUnit;
        }

        public void setPricePerUnit(String pricePerUnit) {
            this.PricePerUnit = pricePerUnit;
        }

        public String getPointPerUnit() {
            return PointPerUnit;
        }

        public void setPointPerUnit(String pointPerUnit) {
            this.PointPerUnit = pointPerUnit;
        }

        public String getDiscount() {
            return Discount;
        }

        public void setDiscount(String discount) {
            this.Discount = discount;
        }

        public String getQty() {
            return Qty;
        }

        public void setQty(String qty) {
            this.Qty = qty;
        }

        /**
         * Buzz is declared below its accessors. Java allows fields anywhere in the class body, and
         * Gson binds it to "Buzz" like the rest.
         */
        public String getBuzz() {
            return Buzz;
        }

        public void setBuzz(String buzz) {
            this.Buzz = buzz;
        }

        public String getDayRemain() {
            return DayRemain;
        }

        public void setDayRemain(String dayRemain) {
            this.DayRemain = dayRemain;
        }

        public String Buzz;

        /**
         * Message has a getter but no setter, so outside code sets it only through the public
         * field or by parsing.
         */
        public String Message;
        public String Type;

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            this.Type = type;
        }

        public String getWebsite() {
            return Website;
        }

        public void setWebsite(String website) {
            this.Website = website;
        }


        public String getDelivered() {
            return Delivered;
        }

        public void setDelivered(String delivered) {
            this.Delivered = delivered;
        }

        public String getRedeemMostPerPerson() {
            return RedeemMostPerPerson;
        }

        public void setRedeemMostPerPerson(String redeemMostPerPerson) {
            this.RedeemMostPerPerson = redeemMostPerPerson;
        }

        public String getTracesJson() {
            return TracesJson;
        }

        public void setTracesJson(String tracesJson) {
            TracesJson = tracesJson;
        }

        public String getRating() {
            return Rating;
        }

        public void setRating(String rating) {
            this.Rating = rating;
        }

        public String getIsConditionPass() {
            return IsConditionPass;
        }

        public void setIsConditionPass(String isConditionPass) {
            this.IsConditionPass = isConditionPass;
        }

        public String AgencyLogo;

        public String getAgencyLogo() {
            return AgencyLogo;
        }

        public void setAgencyLogo(String agencyLogo) {
            this.AgencyLogo = agencyLogo;
        }

        public long getAgencyId() {
            return AgencyId;
        }

        public void setAgencyId(long agencyId) {
            this.AgencyId = agencyId;
        }

        public String getPartitionKey() {
            return PartitionKey;
        }

        public void setPartitionKey(String partitionKey) {
            this.PartitionKey = partitionKey;
        }

        public String getBuzzKey() {
            return BuzzKey;
        }

        public void setBuzzKey(String buzzKey) {
            this.BuzzKey = buzzKey;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            this.UserId = userId;
        }

        public String UserId;

        /**
         * get_message returns the lower-case message field, not Message, which getMessage below
         * returns.
         */
        public String get_message() {
            return message;
        }

        public String getMessage() {
            return Message;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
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

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        /**
         * The lower-case getid and setid pair with the field id, while getID and setID pair with
         * ID. Choosing the wrong pair returns the other key's value.
         */
        public String getid() {
            return id;
        }

        public void setid(String id) {
            this.id = id;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getFb_description() {
            return fb_description;
        }

        public void setFb_description(String fb_description) {
            this.fb_description = fb_description;
        }

        public String getCustomInfo() {
            return CustomInfo;
        }

        public void setCustomInfo(String customInfo) {
            this.CustomInfo = customInfo;
        }

        /**
         * object_id binds to the key "object_id" and is independent of both ID and id.
         */
        public String getObject_id() {
            return object_id;
        }

        public void setObject_id(String object_id) {
            this.object_id = object_id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
