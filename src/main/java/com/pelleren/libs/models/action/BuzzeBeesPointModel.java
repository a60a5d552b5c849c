/*
 * Reads an action's points answer with Gson, mapping each key onto the field of the same name,
 * including the nested updated_points object.
 */
package com.pelleren.libs.models.action;

import com.google.gson.Gson;

/**
 * Points part of an answer: {"points":0,"updated_points":{"points":1150,"time":1735689600}}.
 * points is what the action earned, updated_points the new balance.
 */
public class BuzzeBeesPointModel {
    private int points;
    private UpdatedPoints updated_points;
    private String description;

    public int getPoints() {
        return points;
    }

    public UpdatedPoints getUpdated_points() {
        return updated_points;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Builds a new Gson per call; keys missing from the text leave their fields 0 or null.
     */
    public static BuzzeBeesPointModel parseItem(String json) {
        return new Gson().fromJson(json, BuzzeBeesPointModel.class);
    }

    /**
     * Holds longs, while the earned points above are an int.
     */
    public static class UpdatedPoints {
        private long points;
        private long time;

        public long getPoints() {
            return points;
        }

        public long getTime() {
            return time;
        }
    }
}
