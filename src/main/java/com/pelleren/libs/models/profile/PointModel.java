/*
 * Gson model of the point balance; parseItem reads it from JSON, and setPoints lets a caller
 * change the points in place.
 */
package com.pelleren.libs.models.profile;

import com.google.gson.Gson;

/**
 * The user's point balance, {"points":1200,"time":1700000000}, kept in UserPref "point".
 */
public class PointModel {
    private long points;
    private long time;

    public long getPoints() {
        return points;
    }

    public void setPoints(long points) {
        this.points = points;
    }

    public long getTime() {
        return time;
    }

    /**
     * Builds a new Gson per call.
     */
    public static PointModel parseItem(String json) {
        return new Gson().fromJson(json, PointModel.class);
    }
}
