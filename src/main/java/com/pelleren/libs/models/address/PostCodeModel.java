/*
 * Address record with codes for the sub-district, district and province, a zip code, names with
 * English variants, a city id and an active flag. Gson fills every field by its exact,
 * case-sensitive name, so each JSON key must match the capitalised field name, for example
 * "ZipCode" or "ProvinceName_EN". parseList is the only parser shown and returns a whole list at
 * once. The setters and getters simply store and return the fields without any conversion or
 * checks.
 */
package com.pelleren.libs.models.address;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class PostCodeModel {
    /**
     * Declared as Object, so Gson keeps whatever JSON type arrives: a number becomes a Double,
     * text becomes a String, and null stays null. Callers must check the type before using it.
     */
    private Object CityId;
    private String SubDistrictCode;
    private String SubDistrictName;
    private String SubDistrictName_EN;
    private String ZipCode;
    private String DistrictCode;
    private String DistrictName;
    private String DistrictName_EN;
    private String ProvinceCode;
    private String ProvinceName;
    private String ProvinceName_EN;
    /**
     * A missing key leaves this false, and the getter is named getActive rather than isActive.
     */
    private boolean Active;

    public void setCityId(Object CityId) {
        this.CityId = CityId;
    }

    public void setSubDistrictCode(String SubDistrictCode) {
        this.SubDistrictCode = SubDistrictCode;
    }

    public void setSubDistrictName(String SubDistrictName) {
        this.SubDistrictName = SubDistrictName;
    }

    public void setSubDistrictName_EN(String SubDistrictName_EN) {
        this.SubDistrictName_EN = SubDistrictName_EN;
    }

    public void setZipCode(String ZipCode) {
        this.ZipCode = ZipCode;
    }

    public void setDistrictCode(String DistrictCode) {
        this.DistrictCode = DistrictCode;
    }

    public void setDistrictName(String DistrictName) {
        this.DistrictName = DistrictName;
    }

    public void setDistrictName_EN(String DistrictName_EN) {
        this.DistrictName_EN = DistrictName_EN;
    }

    public void setProvinceCode(String ProvinceCode) {
        this.ProvinceCode = ProvinceCode;
    }

    public void setProvinceName(String ProvinceName) {
        this.ProvinceName = ProvinceName;
    }

    public void setProvinceName_EN(String ProvinceName_EN) {
        this.ProvinceName_EN = ProvinceName_EN;
    }

    public void setActive(boolean Active) {
        this.Active = Active;
    }

    /**
     * Returns the raw Object exactly as Gson produced it, for example 10.0 as a Double for the
     * JSON number 10.
     */
    public Object getCityId() {
        return CityId;
    }

    public String getSubDistrictCode() {
        return SubDistrictCode;
    }

    public String getSubDistrictName() {
        return SubDistrictName;
    }

    public String getSubDistrictName_EN() {
        return SubDistrictName_EN;
    }

    public String getZipCode() {
        return ZipCode;
    }

    public String getDistrictCode() {
        return DistrictCode;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public String getDistrictName_EN() {
        return DistrictName_EN;
    }

    public String getProvinceCode() {
        return ProvinceCode;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public String getProvinceName_EN() {
        return ProvinceName_EN;
    }

    public boolean getActive() {
        return Active;
    }

    /**
     * The TypeToken keeps the element type so that each entry becomes a PostCodeModel, and empty
     * input returns null instead of an empty list.
     */
    public static ArrayList<PostCodeModel> parseList(String json){
        Gson gson = new Gson();
        Type typeArrayList = new TypeToken<ArrayList<PostCodeModel>>(){}.getType();
        return gson.fromJson(json,typeArrayList);
    }
}
