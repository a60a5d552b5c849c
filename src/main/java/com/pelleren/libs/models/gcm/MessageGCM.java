package com.pelleren.libs.models.gcm;

import com.google.gson.Gson;

/**
 * One push message, filled from the message's data keys of the same names.
 */
public class MessageGCM {
    public String collapse_key;
    public String from;
    public String type;
    public String alert;
    public String object_id;
    public String subject;
    public String agency_id;
    public String url;
    public String time;

    /**
     * The message as JSON, the form kept in the stored notification list.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
