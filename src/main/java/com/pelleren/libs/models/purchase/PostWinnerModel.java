/*
 * Carries a serial plus winner flags and a message, built from JSON text by parse and then read
 * through its accessors.
 */
package com.pelleren.libs.models.purchase;

import com.google.gson.Gson;

public class PostWinnerModel {

    private String Serial;
    private boolean HasWinner;
    private String WinnerMessage;
    private boolean IsWinner;

    public String getSerial() {
        return Serial;
    }

    public void setSerial(String serial) {
        Serial = serial;
    }

    public void setHasWinner(boolean hasWinner) {
        HasWinner = hasWinner;
    }

    public void setWinnerMessage(String winnerMessage) {
        WinnerMessage = winnerMessage;
    }

    public void setIsWinner(boolean isWinner) {
        IsWinner = isWinner;
    }

    public boolean isHasWinner() {
        return HasWinner;
    }

    public String getWinnerMessage() {
        return WinnerMessage;
    }

    public boolean isWinner() {
        return IsWinner;
    }

    /**
     * Creates a fresh Gson per call and fills fields by their exact names, so keys must read
     * Serial, HasWinner, WinnerMessage and IsWinner; null input yields null, and malformed JSON
     * throws JsonSyntaxException.
     */
    public static PostWinnerModel parse(String data) {
        Gson gson = new Gson();
        return gson.fromJson(data, PostWinnerModel.class);
    }
}
