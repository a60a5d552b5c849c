package com.pelleren.libs.models.card;

import com.google.gson.Gson;

/**
 * Answer of a payment status check: result ("success" or "failed") and the amount paid.
 */
public class ResultCheckStatusModel {
    private String result;
    private double amount;

    public static ResultCheckStatusModel parseCheckStatuc(String json) {
        return new Gson().fromJson(json, ResultCheckStatusModel.class);
    }

    public String getResult() {
        return result;
    }

    public double getAmount() {
        return amount;
    }
}
