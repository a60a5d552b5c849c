/*
 * Pair of strings serialized with Gson, whose JSON keys come from the SerializedName annotations
 * rather than from the field names. It can be filled through the two-argument constructor or
 * through the setters.
 */
package com.pelleren.libs.models.survey;

import com.google.gson.annotations.SerializedName;

public class ContinueDataModel {

    @SerializedName("Imei")
    private String Model;

    @SerializedName("Model")
    private String Serial;

    public ContinueDataModel() {
    }

    public ContinueDataModel(String model, String serial) {
        this.Model = model;
        this.Serial = serial;
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
    }

    public String getSerial() {
        return Serial;
    }

    public void setSerial(String serial) {
        Serial = serial;
    }
}
