/*
 * Pairs a points value with a time, both kept as Strings that Gson reads from the points and time
 * keys. The class only stores and returns them and leaves any parsing of numbers or times to
 * callers.
 */
package com.pelleren.libs.models.market_place.market_detail;

import com.google.gson.annotations.SerializedName;

public class UpdatedPoint {

    private static final String FIELD_POStringS = "points";
    private static final String FIELD_TIME = "time";

    @SerializedName(FIELD_POStringS)
    private String mPoString;
    @SerializedName(FIELD_TIME)
    private String mTime;

    public void setPoString(String poString) {
        this.mPoString = poString;
    }

    public String getPoString() {
        return this.mPoString;
    }

    public void setTime(String time) {
        this.mTime = time;
    }

    public String getTime() {
        return this.mTime;
    }

    @Override
    public String toString() {
        return "poString = " + mPoString + ", time = " + mTime;
    }
}
