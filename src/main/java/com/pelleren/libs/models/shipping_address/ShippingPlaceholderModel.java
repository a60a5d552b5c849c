/*
 * Holds placeholder text, either as one string or as an English and Thai pair, and reads it from
 * JSON with Gson. The fields have no @SerializedName, so the JSON keys must match the field names
 * exactly, including the capital H in placeHolderEn and placeHolderTh.
 */
package com.pelleren.libs.models.shipping_address;

import com.google.gson.Gson;

public class ShippingPlaceholderModel {
    private String placeholder;
    private String placeHolderEn;
    private String placeHolderTh;

    public ShippingPlaceholderModel() {
    }

    /**
     * placeholder has no setter, so only this constructor or parse can set it.
     */
    public ShippingPlaceholderModel(String placeholder) {
        this.placeholder = placeholder;
    }

    public ShippingPlaceholderModel(String placeHolderEn, String placeHolderTh) {
        this.placeHolderEn = placeHolderEn;
        this.placeHolderTh = placeHolderTh;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public String getPlaceHolderEn() {
        return placeHolderEn;
    }

    public void setPlaceHolderEn(String placeHolderEn) {
        this.placeHolderEn = placeHolderEn;
    }

    public String getPlaceHolderTh() {
        return placeHolderTh;
    }

    public void setPlaceHolderTh(String placeHolderTh) {
        this.placeHolderTh = placeHolderTh;
    }

    public static ShippingPlaceholderModel parse(String data) {
        return new Gson().fromJson(data, ShippingPlaceholderModel.class);
    }
}
