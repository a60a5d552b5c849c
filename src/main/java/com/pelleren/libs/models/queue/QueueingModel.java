/*
 * Parses a queue count and a waiting count from the lower-case keys "queuing" and "waiting", on
 * top of whatever BzModel declares. Gson fills superclass fields as well when it parses.
 */
package com.pelleren.libs.models.queue;

import com.pelleren.libs.models.BzModel;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class QueueingModel extends BzModel {

    @SerializedName("queuing")
    private int queuing;
    @SerializedName("waiting")
    private int  waiting;

    public static QueueingModel parse(String raw) {
        return new Gson().fromJson(raw, QueueingModel.class);
    }

    /**
     * Uses a TypeToken so each element of the JSON array becomes a QueueingModel.
     */
    public static ArrayList<QueueingModel> parseList(String raw) {
        Type type = new TypeToken<ArrayList<QueueingModel>>() {
        }.getType();
        return new Gson().fromJson(raw, type);
    }

    public int getQueuing() {
        return queuing;
    }

    public void setQueuing(int queuing) {
        this.queuing = queuing;
    }

    public int getWaiting() {
        return waiting;
    }

    public void setWaiting(int waiting) {
        this.waiting = waiting;
    }
}
