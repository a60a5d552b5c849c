/*
 * Holds data that Gson reads from JSON: an outer record with ids, a type, an info string, a
 * created time and a list of PlansBean entries. Each PlansBean is a flat record of ints, strings
 * and two booleans. Both classes offer parse for one JSON object and parses for a JSON array, and
 * each call creates a fresh Gson, so calls share no state. The plans list comes back already
 * typed, so a single NFCModel.parse call also yields every PlansBean.
 */
package com.pelleren.libs.models.nfc;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * No field has an initializer and there is no explicit constructor. Keys absent from the JSON
 * therefore leave the Strings and plans null and the ints at 0. Gson matches JSON keys to these
 * exact field names.
 */
public class NFCModel {

    private String type;
    /**
     * This is a primitive int, so a missing key gives 0, which cannot be told apart from a 0 that
     * was actually sent. A number outside the int range makes Gson reject the whole input with
     * JsonSyntaxException.
     */
    private int agency_id;
    private String location_id;
    private String fb_place_id;
    private String nfc_info;
    private int created_time;
    /**
     * Declared as List<PlansBean>, and Gson reads the element type from the field's generic
     * signature. Each element therefore becomes a PlansBean without needing a TypeToken.
     */
    private List<PlansBean> plans;

    /**
     * Returns null for null or empty json; malformed input throws JsonSyntaxException.
     */
    public static NFCModel parse(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, NFCModel.class);
    }

    public static ArrayList<NFCModel> parses(String json) {
        Gson gson = new Gson();
        // The TypeToken keeps the element type, so Gson builds NFCModel elements instead of maps.
        Type listType = new TypeToken<ArrayList<NFCModel>>() {
        }.getType();
        return gson.fromJson(json, listType);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getAgency_id() {
        return agency_id;
    }

    public void setAgency_id(int agency_id) {
        this.agency_id = agency_id;
    }

    public String getLocation_id() {
        return location_id;
    }

    public void setLocation_id(String location_id) {
        this.location_id = location_id;
    }

    public String getFb_place_id() {
        return fb_place_id;
    }

    public void setFb_place_id(String fb_place_id) {
        this.fb_place_id = fb_place_id;
    }

    public String getNfc_info() {
        return nfc_info;
    }

    public void setNfc_info(String nfc_info) {
        this.nfc_info = nfc_info;
    }

    public int getCreated_time() {
        return created_time;
    }

    public void setCreated_time(int created_time) {
        this.created_time = created_time;
    }

    public List<PlansBean> getPlans() {
        return plans;
    }

    public void setPlans(List<PlansBean> plans) {
        this.plans = plans;
    }

    /**
     * This nested class is static, so it can be built and parsed without an outer NFCModel. Its
     * capitalised field names mean the JSON keys must be capitalised the same way, for example
     * "AgencyId" and not "agencyId".
     */
    public static class PlansBean {

        private int Id;
        private int AgencyId;
        /**
         * StartTime and EndTime are stored exactly as given, 0 when absent, and nothing in this
         * class relates one to the other.
         */
        private int StartTime;
        private int EndTime;
        private String Type;
        private String NfcInfo;
        private String Url;
        private String AndroidApp;
        private String IosApp;
        private String Message;
        private String Place;
        private String CampaignId;
        /**
         * Primitive booleans default to false when the key is absent. A plan with no AskQuestion
         * or RequiredActionBeforeRedeem key therefore reads as false for both.
         */
        private boolean AskQuestion;
        private String Question;
        private String Choice1;
        private String Choice2;
        private String Choice3;
        private String Choice4;
        /**
         * CorrectChoice is a String like Choice1 to Choice4. This class never compares it with
         * them, so callers must interpret it themselves.
         */
        private String CorrectChoice;
        private String PlanDetail;
        private boolean RequiredActionBeforeRedeem;
        private String AppId;
        private String Share_name;
        private String Share_caption;
        private String Share_picture;
        private String Share_description;

        public static PlansBean parse(String json) {
            Gson gson = new Gson();
            return gson.fromJson(json, PlansBean.class);
        }

        public static ArrayList<PlansBean> parses(String json) {
            Gson gson = new Gson();
            // Here Type is java.lang.reflect.Type, because in a declaration the name is read as a
            // type. The String field also called Type does not interfere, and as an instance field
            // it cannot be reached from this static method anyway.
            Type listType = new TypeToken<ArrayList<PlansBean>>() {
            }.getType();
            return gson.fromJson(json, listType);
        }

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public int getAgencyId() {
            return AgencyId;
        }

        public void setAgencyId(int agencyId) {
            AgencyId = agencyId;
        }

        public int getStartTime() {
            return StartTime;
        }

        public void setStartTime(int startTime) {
            StartTime = startTime;
        }

        public int getEndTime() {
            return EndTime;
        }

        public void setEndTime(int endTime) {
            EndTime = endTime;
        }

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            Type = type;
        }

        public String getNfcInfo() {
            return NfcInfo;
        }

        public void setNfcInfo(String nfcInfo) {
            NfcInfo = nfcInfo;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String url) {
            Url = url;
        }

        public String getAndroidApp() {
            return AndroidApp;
        }

        public void setAndroidApp(String androidApp) {
            AndroidApp = androidApp;
        }

        public String getIosApp() {
            return IosApp;
        }

        public void setIosApp(String iosApp) {
            IosApp = iosApp;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String message) {
            Message = message;
        }

        public String getPlace() {
            return Place;
        }

        public void setPlace(String place) {
            Place = place;
        }

        public String getCampaignId() {
            return CampaignId;
        }

        public void setCampaignId(String campaignId) {
            CampaignId = campaignId;
        }

        public boolean isAskQuestion() {
            return AskQuestion;
        }

        public void setAskQuestion(boolean askQuestion) {
            AskQuestion = askQuestion;
        }

        public String getQuestion() {
            return Question;
        }

        public void setQuestion(String question) {
            Question = question;
        }

        public String getChoice1() {
            return Choice1;
        }

        public void setChoice1(String choice1) {
            Choice1 = choice1;
        }

        public String getChoice2() {
            return Choice2;
        }

        public void setChoice2(String choice2) {
            Choice2 = choice2;
        }

        public String getChoice3() {
            return Choice3;
        }

        public void setChoice3(String choice3) {
            Choice3 = choice3;
        }

        public String getChoice4() {
            return Choice4;
        }

        public void setChoice4(String choice4) {
            Choice4 = choice4;
        }

        public String getCorrectChoice() {
            return CorrectChoice;
        }

        public void setCorrectChoice(String correctChoice) {
            CorrectChoice = correctChoice;
        }

        public String getPlanDetail() {
            return PlanDetail;
        }

        public void setPlanDetail(String planDetail) {
            PlanDetail = planDetail;
        }

        public boolean isRequiredActionBeforeRedeem() {
            return RequiredActionBeforeRedeem;
        }

        public void setRequiredActionBeforeRedeem(boolean requiredActionBeforeRedeem) {
            RequiredActionBeforeRedeem = requiredActionBeforeRedeem;
        }

        public String getAppId() {
            return AppId;
        }

        public void setAppId(String appId) {
            AppId = appId;
        }

        public String getShare_name() {
            return Share_name;
        }

        public void setShare_name(String share_name) {
            Share_name = share_name;
        }

        public String getShare_caption() {
            return Share_caption;
        }

        public void setShare_caption(String share_caption) {
            Share_caption = share_caption;
        }

        public String getShare_picture() {
            return Share_picture;
        }

        public void setShare_picture(String share_picture) {
            Share_picture = share_picture;
        }

        public String getShare_description() {
            return Share_description;
        }

        public void setShare_description(String share_description) {
            Share_description = share_description;
        }
    }
}
