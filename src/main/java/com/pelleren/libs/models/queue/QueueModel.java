/*
 * Holds one queue entry parsed from JSON with capitalised keys: its ticket text, seat, called,
 * cancelled and skipped flags, and counts. The parse and parseList methods read raw JSON through
 * Gson, and string() writes an entry back with the same keys. Because of this,
 * parse(model.string()) restores the same field values.
 */
package com.pelleren.libs.models.queue;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class QueueModel {

    @SerializedName("RowKey")
    private String  RowKey;
    @SerializedName("Queue")
    private String  Queue;
    @SerializedName("Prefix")
    private String  Prefix;
    @SerializedName("Seat")
    private int     Seat;
    /**
     * The three flags default to false when their keys are missing from the JSON.
     */
    @SerializedName("Called")
    private boolean Called;
    @SerializedName("Cancelled")
    private boolean Cancelled;
    @SerializedName("Skipped")
    private boolean Skipped;
    /**
     * Both counts default to 0 when absent, just as they would for a real zero value.
     */
    @SerializedName("Queuing")
    private int     Queuing;
    @SerializedName("WaitingMinute")
    private int     WaitingMinute;

    public QueueModel() {
    }

    public static QueueModel parse(String raw) {
        return new Gson().fromJson(raw, QueueModel.class);
    }

    /**
     * The TypeToken keeps the element type, so each list item becomes a QueueModel and not a map.
     */
    public static ArrayList<QueueModel> parseList(String raw) {
        Type type = new TypeToken<ArrayList<QueueModel>>() {
        }.getType();
        return new Gson().fromJson(raw, type);
    }

    public String getRowKey() {
        return RowKey;
    }

    public void setRowKey(String RowKey) {
        this.RowKey = RowKey;
    }

    public String getQueue() {
        return Queue;
    }

    public void setQueue(String Queue) {
        this.Queue = Queue;
    }

    public String getPrefix() {
        return Prefix;
    }

    public void setPrefix(String Prefix) {
        this.Prefix = Prefix;
    }

    public int getSeat() {
        return Seat;
    }

    public void setSeat(int Seat) {
        this.Seat = Seat;
    }

    public boolean isCalled() {
        return Called;
    }

    public void setCalled(boolean Called) {
        this.Called = Called;
    }

    public boolean isCancelled() {
        return Cancelled;
    }

    public void setCancelled(boolean Cancelled) {
        this.Cancelled = Cancelled;
    }

    public boolean isSkipped() {
        return Skipped;
    }

    public void setSkipped(boolean Skipped) {
        this.Skipped = Skipped;
    }

    public int getQueuing() {
        return Queuing;
    }

    public void setQueuing(int Queuing) {
        this.Queuing = Queuing;
    }

    public int getWaitingMinute() {
        return WaitingMinute;
    }

    public void setWaitingMinute(int WaitingMinute) {
        this.WaitingMinute = WaitingMinute;
    }

    public String string() {
        return new Gson().toJson(this);
    }
}
