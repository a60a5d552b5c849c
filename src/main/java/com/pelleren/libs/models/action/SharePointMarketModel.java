/*
 * Share condition and id plus a BuzzeBeesPointModel, filled by Gson from JSON.
 */
package com.pelleren.libs.models.action;

import com.google.gson.Gson;

public class SharePointMarketModel {
    /**
     * Gson maps these fields by their exact names, so the JSON keys must be "id", "condition" and
     * "buzzebees".
     */
    private String id;
    private String condition;
    private BuzzeBeesPointModel buzzebees;

    public void setId(String id) {
        this.id = id;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setBuzzebees(BuzzeBeesPointModel buzzebees) {
        this.buzzebees = buzzebees;
    }

    public String getId() {
        return id;
    }

    public String getCondition() {
        return condition;
    }

    public BuzzeBeesPointModel getBuzzebees() {
        return buzzebees;
    }

    public static SharePointMarketModel parseItem(String json){
        Gson gson = new Gson();
        // Any missing key leaves its field null, and empty input returns null rather than an
        // object.
        return gson.fromJson(json,SharePointMarketModel.class);
    }
}
