/*
 * Wraps a single code string, parsed either from one JSON object or from a JSON array of such
 * objects.
 */
package com.pelleren.libs.models.chat;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class RequestHelpCodeModel {
    /**
     * The annotation fixes the JSON key to code, so renaming the Java field does not change what
     * Gson reads.
     */
    @SerializedName("code")
    private String code;

    public static RequestHelpCodeModel parseRequestHelpCodeModel(String data){
        Gson gson = new Gson();
        RequestHelpCodeModel result = gson.fromJson(data, RequestHelpCodeModel.class);
        return result;
    }
    /**
     * TypeToken keeps the element type so each array entry becomes a RequestHelpCodeModel; null or
     * empty input returns null.
     */
    public static ArrayList<RequestHelpCodeModel> parseRequestHelpCodeModels(String data){
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<RequestHelpCodeModel>>() {}.getType();
        ArrayList<RequestHelpCodeModel> result = gson.fromJson(data, type);
        return result;
    }
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
