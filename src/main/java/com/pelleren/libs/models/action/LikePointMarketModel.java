/*
 * Like counts plus a BuzzeBeesPointModel, filled by Gson from JSON.
 */
package com.pelleren.libs.models.action;

import com.google.gson.Gson;

public class LikePointMarketModel {
    /**
     * Gson matches field names exactly, so the JSON keys must be "PeopleLike", "Like" and
     * "buzzebees".
     */
    private int PeopleLike;
    private int Like;
    private BuzzeBeesPointModel buzzebees;

    public void setPeopleLike(int PeopleLike) {
        this.PeopleLike = PeopleLike;
    }

    public void setLike(int Like) {
        this.Like = Like;
    }

    public void setBuzzebees(BuzzeBeesPointModel buzzebees) {
        this.buzzebees = buzzebees;
    }

    public int getPeopleLike() {
        return PeopleLike;
    }

    public int getLike() {
        return Like;
    }

    public BuzzeBeesPointModel getBuzzebees() {
        return buzzebees;
    }

    public static LikePointMarketModel parseItem(String json){
        Gson gson = new Gson();
        // When keys are missing, the ints stay 0 and buzzebees stays null, and empty input returns
        // null.
        return gson.fromJson(json,LikePointMarketModel.class);
    }
}
