/*
 * Reads a success flag and two tokens from JSON, either as one object through parse or as an array
 * through parses. Each field's @SerializedName ties it to its exact JSON key.
 */
package com.pelleren.libs.models.profile;

import com.pelleren.libs.models.BzModel;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ChangeMobileModel extends BzModel {
    @SerializedName("success")
    private boolean success;
    @SerializedName("token")
    private String token;
    /**
     * The JSON key ewallet_token differs from the Java name, so the field can be renamed without
     * changing what is read, but editing the annotation string changes the key.
     */
    @SerializedName("ewallet_token")
    private String ewalletToken;

    public static ChangeMobileModel parse(String json) {
        return new Gson().fromJson(json, ChangeMobileModel.class);
    }

    public static ArrayList<ChangeMobileModel> parses(String json) {
        // The TypeToken carries the full generic list type so that each array element becomes a
        // ChangeMobileModel.
        Type type = new TypeToken<ArrayList<ChangeMobileModel>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getEwalletToken() {
        return ewalletToken;
    }

    public void setEwalletToken(String ewalletToken) {
        this.ewalletToken = ewalletToken;
    }

}
