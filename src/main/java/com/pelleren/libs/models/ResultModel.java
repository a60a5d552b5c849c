/*
 * Holds one success flag read from the JSON key "success", with Gson helpers that parse either a
 * single object or an array.
 */
package com.pelleren.libs.models;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ResultModel {
    @SerializedName("success")
    private boolean success;

    public ResultModel(boolean success){
        this.success = success;
    }

    /**
     * Gson can build instances through this no-argument constructor, and success stays false when
     * the key is missing.
     */
    public ResultModel(){}

    public static ResultModel parseResultModel(String json){
        Gson gson = new Gson();
        // Gson returns null when the input is empty.
        return gson.fromJson(json,ResultModel.class);
    }

    public static ArrayList<ResultModel> parseResultModels(String json){
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the list's element type, which erasure would
        // otherwise lose.
        Type typeArrayList = new TypeToken<ArrayList<ResultModel>>(){}.getType();
        return gson.fromJson(json, typeArrayList);
    }

    public  boolean isSuccess() {
        return success;
    }

    public  void setSuccess(boolean success) {
        this.success = success;
    }
}
