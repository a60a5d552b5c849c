/*
 * Holds one badge record as Gson fills it from JSON, with a nested list of mission entries, and
 * turns a JSON array into a list of these records through parseList. Gson writes the private
 * fields directly by reflection, so each field name must match its JSON key letter for letter,
 * including the capital first letters. The setters and getters play no part in parsing. Keys
 * absent from the JSON leave numbers at 0, booleans at false and objects, including Missions, at
 * null.
 */
package com.pelleren.libs.models.badge;

import com.pelleren.libs.models.BzModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Extends BzModel, so Gson also fills any fields declared there when parseList builds a
 * BadgeModel.
 */
public class BadgeModel extends BzModel {

    private String DependencyBadge;
    private String Description;
    private boolean IsObtain;
    private String AgencyId;
    private String RowKey;
    /**
     * Timestamp is an int, so a JSON number outside the int range makes Gson fail the whole parse
     * rather than truncate the value.
     */
    private int Timestamp;
    private String Name;
    /**
     * StartDate and EndDate are longs, so they can hold values beyond the int range used by
     * Timestamp.
     */
    private long StartDate;
    private int Points;
    private boolean IsSkipNoti;
    private boolean AutoRedeemContinueEveryLevel;
    private int MaxLevels;
    private int ObtainOn;
    private String FBDescription;
    private double Percentage;
    private String Period;
    private String Grouping;
    private long EndDate;
    private boolean Active;
    private boolean IsSpecific;
    private String AppId;
    private String DependencyBadgeType;
    private String AutoRedeemBadgeLevel;
    private String ETag;
    private String PartitionKey;
    private int Level;
    private String AutoRedeemCampaignId;
    /**
     * Stays null when the JSON has no Missions key, while an empty JSON array gives an empty list,
     * so callers have to tell these two cases apart.
     */
    private ArrayList<MissionsEntity> Missions;

    public void setDependencyBadge(String DependencyBadge) {
        this.DependencyBadge = DependencyBadge;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public void setIsObtain(boolean IsObtain) {
        this.IsObtain = IsObtain;
    }

    public void setAgencyId(String AgencyId) {
        this.AgencyId = AgencyId;
    }

    public void setRowKey(String RowKey) {
        this.RowKey = RowKey;
    }

    public void setTimestamp(int Timestamp) {
        this.Timestamp = Timestamp;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setStartDate(long StartDate) {
        this.StartDate = StartDate;
    }

    public void setPoints(int Points) {
        this.Points = Points;
    }

    public void setIsSkipNoti(boolean IsSkipNoti) {
        this.IsSkipNoti = IsSkipNoti;
    }

    public void setAutoRedeemContinueEveryLevel(boolean AutoRedeemContinueEveryLevel) {
        this.AutoRedeemContinueEveryLevel = AutoRedeemContinueEveryLevel;
    }

    public void setMaxLevels(int MaxLevels) {
        this.MaxLevels = MaxLevels;
    }

    public void setObtainOn(int ObtainOn) {
        this.ObtainOn = ObtainOn;
    }

    public void setFBDescription(String FBDescription) {
        this.FBDescription = FBDescription;
    }

    public void setPercentage(double Percentage) {
        this.Percentage = Percentage;
    }

    public void setPeriod(String Period) {
        this.Period = Period;
    }

    public void setGrouping(String Grouping) {
        this.Grouping = Grouping;
    }

    public void setMissions(ArrayList<MissionsEntity> Missions) {
        this.Missions = Missions;
    }

    public void setEndDate(long EndDate) {
        this.EndDate = EndDate;
    }

    public void setActive(boolean Active) {
        this.Active = Active;
    }

    public void setIsSpecific(boolean IsSpecific) {
        this.IsSpecific = IsSpecific;
    }

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public void setDependencyBadgeType(String DependencyBadgeType) {
        this.DependencyBadgeType = DependencyBadgeType;
    }

    public void setAutoRedeemBadgeLevel(String AutoRedeemBadgeLevel) {
        this.AutoRedeemBadgeLevel = AutoRedeemBadgeLevel;
    }

    public void setETag(String ETag) {
        this.ETag = ETag;
    }

    public void setPartitionKey(String PartitionKey) {
        this.PartitionKey = PartitionKey;
    }

    public void setLevel(int Level) {
        this.Level = Level;
    }

    public void setAutoRedeemCampaignId(String AutoRedeemCampaignId) {
        this.AutoRedeemCampaignId = AutoRedeemCampaignId;
    }

    public String getDependencyBadge() {
        return DependencyBadge;
    }

    public String getDescription() {
        return Description;
    }

    /**
     * Returns IsObtain; getter names matter only to Java callers, because Gson reads and writes
     * the fields themselves.
     */
    public boolean isObtain() {
        return IsObtain;
    }

    public String getAgencyId() {
        return AgencyId;
    }

    public String getRowKey() {
        return RowKey;
    }

    public int getTimestamp() {
        return Timestamp;
    }

    public String getName() {
        return Name;
    }

    public long getStartDate() {
        return StartDate;
    }

    public int getPoints() {
        return Points;
    }

    public boolean isIsSkipNoti() {
        return IsSkipNoti;
    }

    public boolean isAutoRedeemContinueEveryLevel() {
        return AutoRedeemContinueEveryLevel;
    }

    public int getMaxLevels() {
        return MaxLevels;
    }

    public int getObtainOn() {
        return ObtainOn;
    }

    public String getFBDescription() {
        return FBDescription;
    }

    public double getPercentage() {
        return Percentage;
    }

    public String getPeriod() {
        return Period;
    }

    public String getGrouping() {
        return Grouping;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it show up
     * in this model.
     */
    public ArrayList<MissionsEntity> getMissions() {
        return Missions;
    }

    public long getEndDate() {
        return EndDate;
    }

    public boolean isActive() {
        return Active;
    }

    public boolean isIsSpecific() {
        return IsSpecific;
    }

    public String getAppId() {
        return AppId;
    }

    public String getDependencyBadgeType() {
        return DependencyBadgeType;
    }

    public String getAutoRedeemBadgeLevel() {
        return AutoRedeemBadgeLevel;
    }

    public String getETag() {
        return ETag;
    }

    public String getPartitionKey() {
        return PartitionKey;
    }

    public int getLevel() {
        return Level;
    }

    public String getAutoRedeemCampaignId() {
        return AutoRedeemCampaignId;
    }



    /**
     * The anonymous TypeToken subclass keeps the element type BadgeModel, which erasure would
     * otherwise drop, so Gson builds BadgeModel objects rather than generic maps. For a null or
     * empty string Gson returns null rather than an empty list. Malformed JSON throws an unchecked
     * JsonSyntaxException that is not caught here. Example: [{"Name":"Gold","Points":50}] gives a
     * one-element list whose getName() is Gold, getPoints() is 50 and getMissions() is null.
     */
    public static ArrayList<BadgeModel> parseList(String json) {
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<BadgeModel>>() {}.getType();
        ArrayList<BadgeModel> result = gson.fromJson(json, type);
        return result;
    }



    /**
     * Declared static so Gson can create it without an enclosing BadgeModel. One instance is built
     * for each element of the Missions JSON array, with its fields matched to keys by exact name
     * in the same way.
     */
    public static class MissionsEntity {

        private String TracePlanId;
        /**
         * IsCompleted is read back through isCompleted(), while Value and Current are plain ints
         * that stay 0 when their keys are missing.
         */
        private boolean IsCompleted;
        private int Value;
        private int Current;
        private String Name;

        public void setTracePlanId(String TracePlanId) {
            this.TracePlanId = TracePlanId;
        }

        public void setIsCompleted(boolean IsCompleted) {
            this.IsCompleted = IsCompleted;
        }

        public void setValue(int Value) {
            this.Value = Value;
        }

        public void setCurrent(int Current) {
            this.Current = Current;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getTracePlanId() {
            return TracePlanId;
        }

        public boolean isCompleted() {
            return IsCompleted;
        }

        public int getValue() {
            return Value;
        }

        public int getCurrent() {
            return Current;
        }

        public String getName() {
            return Name;
        }
    }
}
