/*
 * Mutable holder of a campaign item's identifiers, counters and messages, plus a nested
 * BuzzebeesEntity of points, badges and missions. Every field is written by its setter and read by
 * its getter with no checks, and the nested types work the same way. BadgesAndMissionEntity is
 * also the element type that ActionSubmitSurveyModel's Builder takes for its badge and mission
 * lists. Fields typed Object accept any value, so readers must check the runtime type before
 * casting.
 */
package com.pelleren.libs.models.survey.survey;

import java.util.ArrayList;

public class SubmitSurveyModel {

    private int CampaignId;
    private int ItemNumber;
    private String Serial;
    private int AgencyId;
    private int CatId;
    private String Name;
    /**
     * Declared Object, as are PrivilegeMessage, ConditionAlert and PointType, so any value or null
     * fits. The getters return it untyped, and callers must cast it.
     */
    private Object NextRedeemDate;
    private int CurrentDate;
    private Object PrivilegeMessage;
    private int RedeemCount;
    private int UseCount;
    private int Qty;
    /**
     * Primitive booleans stay false until their setters run. The getters put the is prefix before
     * the field name, which gives names such as isIsConditionPass.
     */
    private boolean IsConditionPass;
    private Object ConditionAlert;
    private boolean IsNotAutoUse;
    private Object PointType;
    private String RedeemKey;
    private String AdsMessage;
    /**
     * Null until setBuzzebees is called; getBuzzebees then returns that same instance, so changes
     * made to it show through this object.
     */
    private BuzzebeesEntity buzzebees;
    /**
     * Starts at -1 and has no setter, so getWalletAmount returns -1 for any instance filled only
     * through the setters shown, whereas the other int fields start at 0.
     */
    private int WalletAmount = -1;

    /**
     * Each setter parameter shadows its capitalised field, so the assignment needs the this.
     * prefix to reach the field.
     */
    public void setCampaignId(int CampaignId) {
        this.CampaignId = CampaignId;
    }

    public void setItemNumber(int ItemNumber) {
        this.ItemNumber = ItemNumber;
    }

    public void setSerial(String Serial) {
        this.Serial = Serial;
    }

    public void setAgencyId(int AgencyId) {
        this.AgencyId = AgencyId;
    }

    public void setCatId(int CatId) {
        this.CatId = CatId;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setNextRedeemDate(Object NextRedeemDate) {
        this.NextRedeemDate = NextRedeemDate;
    }

    public void setCurrentDate(int CurrentDate) {
        this.CurrentDate = CurrentDate;
    }

    public void setPrivilegeMessage(Object PrivilegeMessage) {
        this.PrivilegeMessage = PrivilegeMessage;
    }

    public void setRedeemCount(int RedeemCount) {
        this.RedeemCount = RedeemCount;
    }

    public void setUseCount(int UseCount) {
        this.UseCount = UseCount;
    }

    public void setQty(int Qty) {
        this.Qty = Qty;
    }

    public void setIsConditionPass(boolean IsConditionPass) {
        this.IsConditionPass = IsConditionPass;
    }

    public void setConditionAlert(Object ConditionAlert) {
        this.ConditionAlert = ConditionAlert;
    }

    public void setIsNotAutoUse(boolean IsNotAutoUse) {
        this.IsNotAutoUse = IsNotAutoUse;
    }

    public void setPointType(Object PointType) {
        this.PointType = PointType;
    }

    public void setRedeemKey(String RedeemKey) {
        this.RedeemKey = RedeemKey;
    }

    public void setAdsMessage(String AdsMessage) {
        this.AdsMessage = AdsMessage;
    }

    public void setBuzzebees(BuzzebeesEntity buzzebees) {
        this.buzzebees = buzzebees;
    }

    public int getCampaignId() {
        return CampaignId;
    }

    public int getItemNumber() {
        return ItemNumber;
    }

    public String getSerial() {
        return Serial;
    }

    public int getAgencyId() {
        return AgencyId;
    }

    public int getCatId() {
        return CatId;
    }

    public String getName() {
        return Name;
    }

    public Object getNextRedeemDate() {
        return NextRedeemDate;
    }

    public int getCurrentDate() {
        return CurrentDate;
    }

    public Object getPrivilegeMessage() {
        return PrivilegeMessage;
    }

    public int getRedeemCount() {
        return RedeemCount;
    }

    public int getUseCount() {
        return UseCount;
    }

    public int getQty() {
        return Qty;
    }

    public boolean isIsConditionPass() {
        return IsConditionPass;
    }

    public Object getConditionAlert() {
        return ConditionAlert;
    }

    public boolean isIsNotAutoUse() {
        return IsNotAutoUse;
    }

    public Object getPointType() {
        return PointType;
    }

    public String getRedeemKey() {
        return RedeemKey;
    }

    public String getAdsMessage() {
        return AdsMessage;
    }

    public BuzzebeesEntity getBuzzebees() {
        return buzzebees;
    }

    public int getWalletAmount() {
        return WalletAmount;
    }

    /**
     * Nested point, badge and mission data. Its fields are package-private, so code in this
     * package can read and write them without going through the accessors.
     */
    public static class BuzzebeesEntity {
        int points;
        /**
         * Null until set; it holds a points value together with a time, as a separate object from
         * the points field above.
         */
        UpdatedPointsEntity updated_points;
        String description;
        /**
         * Badges and missions share one element type. Both lists are stored by reference and stay
         * null until set.
         */
        ArrayList<BadgesAndMissionEntity> badges;
        ArrayList<BadgesAndMissionEntity> missions;

        public void setPoints(int points) {
            this.points = points;
        }

        public void setUpdated_points(UpdatedPointsEntity updated_points) {
            this.updated_points = updated_points;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setBadges(ArrayList<BadgesAndMissionEntity> badges) {
            this.badges = badges;
        }

        public void setMissions(ArrayList<BadgesAndMissionEntity> missions) {
            this.missions = missions;
        }

        public int getPoints() {
            return points;
        }

        public UpdatedPointsEntity getUpdated_points() {
            return updated_points;
        }

        public String getDescription() {
            return description;
        }

        public ArrayList<BadgesAndMissionEntity> getBadges() {
            return badges;
        }

        public ArrayList<BadgesAndMissionEntity> getMissions() {
            return missions;
        }

        /**
         * Pair of int values, points and time, each 0 until set.
         */
        public static class UpdatedPointsEntity {
            int points;
            int time;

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
         * One badge or mission entry. The same class serves both lists, and
         * ActionSubmitSurveyModel's lists hold it too.
         */
        public static class BadgesAndMissionEntity {
            String id;
            String name;
            int level;
            int points;
            /**
             * Capitalised, unlike the neighbouring fields, so its getter is named isIsSkipNoti.
             */
            boolean IsSkipNoti;
            boolean unlocked_by_others;
            /**
             * auto_redeem and fb_description are typed Object, so they keep whatever value was
             * set, and readers must cast it.
             */
            Object auto_redeem;
            String description;
            Object fb_description;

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

            public void setAuto_redeem(Object auto_redeem) {
                this.auto_redeem = auto_redeem;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setFb_description(Object fb_description) {
                this.fb_description = fb_description;
            }

            /**
             * The lower-case parameter differs from the field name, so the assignment needs no
             * this. prefix, unlike the other setters.
             */
            public void setIsSkipNoti(boolean isSkipNoti) {
                IsSkipNoti = isSkipNoti;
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

            public boolean isUnlocked_by_others() {
                return unlocked_by_others;
            }

            public Object getAuto_redeem() {
                return auto_redeem;
            }

            public String getDescription() {
                return description;
            }

            public Object getFb_description() {
                return fb_description;
            }

            public boolean isIsSkipNoti() {
                return IsSkipNoti;
            }
        }
    }
}
