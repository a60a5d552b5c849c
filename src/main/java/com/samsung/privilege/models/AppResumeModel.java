/*
 * Extends the library login model with a version entity that carries extra display texts, a flag
 * and a URL. getVersion returns this class's own field, which Gson maps to "resume_version".
 * parseLoginModel fills that field from the "version" key, so a raw server answer still yields a
 * populated getVersion.
 */
package com.samsung.privilege.models;

import com.pelleren.libs.models.login.LoginFacebookModel;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

public class AppResumeModel extends LoginFacebookModel {
    /**
     * Gson maps this field to "resume_version", so plain deserialization of an answer that only
     * has "version" leaves it null.
     */
    @SerializedName("resume_version")
    private VersionEntity version;

    @Override
    public VersionEntity getVersion() {
        return version;
    }

    /**
     * Uses a new Gson for each call. Gson binds one field per key, so the answer's "version" fills
     * the parent's field and is read again into this class's extended one (kept as
     * "resume_version" when the model is stored).
     */
    public static AppResumeModel parseLoginModel(String json) {
        AppResumeModel model = new Gson().fromJson(json, AppResumeModel.class);
        // json must parse as a JSON object, or getAsJsonObject throws. When it has no "version"
        // key, get yields null and version ends up null.
        model.version = new Gson().fromJson(JsonParser.parseString(json).getAsJsonObject().get("version"), VersionEntity.class);
        return model;
    }

    public static class VersionEntity extends LoginFacebookModel.VersionEntity {
        /**
         * Keys absent from the JSON keep these defaults, so missing texts read as empty strings
         * rather than null.
         */
        private boolean isShowTabForNewGG = false;
        private String NewGGTextBelowTH = "";
        private String NewGGTextBelowEN = "";
        private String NewGGPopUpTH = "";
        private String NewGGPopUpEN = "";
        private String NewGGPopUpButtonTH = "";
        private String NewGGPopUpButtonEN = "";
        /**
         * Exposed through getNewGGPopUpURL and setNewGGPopUpURL, while the JSON key stays "SSMUrl"
         * from the field name.
         */
        private String SSMUrl = "";

        public boolean isShowTabForNewGG() {
            return isShowTabForNewGG;
        }

        public void setIsShowTabForNewGG(boolean showTabForNewGG) {
            // The value is ignored; the flag only comes from parsed JSON.
        }

        public String getNewGGTextBelowTH() {
            return NewGGTextBelowTH;
        }

        public void setNewGGTextBelowTH(String newGGTextBelowTH) {
            NewGGTextBelowTH = newGGTextBelowTH;
        }

        public String getNewGGTextBelowEN() {
            return NewGGTextBelowEN;
        }

        public void setNewGGTextBelowEN(String newGGTextBelowEN) {
            NewGGTextBelowEN = newGGTextBelowEN;
        }

        public String getNewGGPopUpTH() {
            return NewGGPopUpTH;
        }

        public void setNewGGPopUpTH(String newGGPopUpTH) {
            NewGGPopUpTH = newGGPopUpTH;
        }

        public String getNewGGPopUpEN() {
            return NewGGPopUpEN;
        }

        public void setNewGGPopUpEN(String newGGPopUpEN) {
            NewGGPopUpEN = newGGPopUpEN;
        }

        public String getNewGGPopUpButtonTH() {
            return NewGGPopUpButtonTH;
        }

        public void setNewGGPopUpButtonTH(String newGGPopUpButtonTH) {
            NewGGPopUpButtonTH = newGGPopUpButtonTH;
        }

        public String getNewGGPopUpButtonEN() {
            return NewGGPopUpButtonEN;
        }

        public void setNewGGPopUpButtonEN(String newGGPopUpButtonEN) {
            NewGGPopUpButtonEN = newGGPopUpButtonEN;
        }

        public String getNewGGPopUpURL() {
            return SSMUrl;
        }

        public void setNewGGPopUpURL(String SSMUrl) {
            this.SSMUrl = SSMUrl;
        }
    }
}
