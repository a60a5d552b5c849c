/*
 * Holds one bank entry offered for top-up and converts JSON into it with Gson, either as one
 * object or as an array of them. The SerializedName annotations pin each JSON key to the exact
 * capitalised field name.
 */
package com.pelleren.libs.models.topup;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class BankTopupModel {

    @SerializedName("Code")
    private String Code;
    @SerializedName("Name")
    private String Name;
    @SerializedName("IsIncludeTopup")
    private boolean IsIncludeTopup;
    @SerializedName("BankShortCode")
    private String BankShortCode;
    @SerializedName("AppsVisibility")
    private String AppsVisibility;


    /**
     * Gson returns null when str is null or empty. Keys absent from the JSON leave the strings
     * null and IsIncludeTopup false, since no field has an initial value.
     */
    public static BankTopupModel objectFromData(String str) {
        return new Gson().fromJson(str, BankTopupModel.class);
    }

    public static ArrayList<BankTopupModel> arrayBankTopupModelFromData(String str) {

        // The anonymous TypeToken subclass keeps the ArrayList<BankTopupModel> element type at
        // runtime, so Gson builds BankTopupModel elements instead of generic maps.
        Type listType = new TypeToken<ArrayList<BankTopupModel>>(){}.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public boolean isIsIncludeTopup() {
        return IsIncludeTopup;
    }

    public void setIsIncludeTopup(boolean isIncludeTopup) {
        IsIncludeTopup = isIncludeTopup;
    }

    public String getBankShortCode() {
        return BankShortCode;
    }

    public void setBankShortCode(String bankShortCode) {
        BankShortCode = bankShortCode;
    }

    public String getAppsVisibility() {
        return AppsVisibility;
    }

    public void setAppsVisibility(String appsVisibility) {
        AppsVisibility = appsVisibility;
    }
}
