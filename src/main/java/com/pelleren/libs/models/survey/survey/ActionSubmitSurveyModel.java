/*
 * Result object built with the nested Builder: callers chain the with methods, call build, and
 * afterwards read values only through getters. The badge and mission lists hold
 * SubmitSurveyModel's nested BadgesAndMissionEntity type and are kept by reference, not copied.
 * Unset numbers come out as point 0 and baht -1.
 */
package com.pelleren.libs.models.survey.survey;

import java.util.ArrayList;

public class ActionSubmitSurveyModel {

    private long point;
    /**
     * This initializer is always overwritten by the constructor, so getBaht reports either the
     * Builder's default or the value given to withBaht.
     */
    private long baht = -1;
    private String adsMessage;
    private String privilegeMessage;
    private ArrayList<SubmitSurveyModel.BuzzebeesEntity.BadgesAndMissionEntity> badges;
    private ArrayList<SubmitSurveyModel.BuzzebeesEntity.BadgesAndMissionEntity> missions;

    /**
     * Private, so instances only come from Builder.build. Each Builder field is copied as is, so
     * building twice from one Builder gives two objects that share the same lists.
     */
    private ActionSubmitSurveyModel(Builder builder) {
        point = builder.point;
        baht = builder.baht;
        adsMessage = builder.adsMessage;
        privilegeMessage = builder.privilegeMessage;
        badges = builder.badges;
        missions = builder.missions;
    }

    public long getPoint() {
        return point;
    }

    public String getAdsMessage() {
        return adsMessage;
    }

    public String getPrivilegeMessage() {
        return privilegeMessage;
    }

    public ArrayList<SubmitSurveyModel.BuzzebeesEntity.BadgesAndMissionEntity> getBadges() {
        return badges;
    }

    public ArrayList<SubmitSurveyModel.BuzzebeesEntity.BadgesAndMissionEntity> getMissions() {
        return missions;
    }

    /**
     * Returns -1 when withBaht was never called (or was given -1), which keeps it distinct from an
     * explicit 0.
     */
    public long getBaht() {
        return baht;
    }

    public static final class Builder {
        private long point;
        /**
         * Stays -1 (not set) when withBaht is never called, and the constructor copies it over
         * unconditionally.
         */
        private long baht = -1;
        private String adsMessage;
        private String privilegeMessage;
        private ArrayList<SubmitSurveyModel.BuzzebeesEntity.BadgesAndMissionEntity> badges;
        private ArrayList<SubmitSurveyModel.BuzzebeesEntity.BadgesAndMissionEntity> missions;

        public Builder withPoint(long point) {
            this.point = point;
            return this;
        }

        public Builder withBaht(long baht) {
            this.baht = baht;
            return this;
        }

        public Builder withAdsMessage(String adsMessage) {
            this.adsMessage = adsMessage;
            return this;
        }

        public Builder withPrivilegeMessage(String privilegeMessage) {
            this.privilegeMessage = privilegeMessage;
            return this;
        }

        public Builder withBadges(ArrayList<SubmitSurveyModel.BuzzebeesEntity.BadgesAndMissionEntity> badges) {
            this.badges = badges;
            return this;
        }

        public Builder withMissions(ArrayList<SubmitSurveyModel.BuzzebeesEntity.BadgesAndMissionEntity> missions) {
            this.missions = missions;
            return this;
        }

        public ActionSubmitSurveyModel build() {
            return new ActionSubmitSurveyModel(this);
        }
    }
}
