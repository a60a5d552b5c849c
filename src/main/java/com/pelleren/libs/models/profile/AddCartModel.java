/*
 * Pairs a MarketPlaceListModel with a cart count and reads either one object from JSON through
 * parseItem or a JSON array through parse.
 */
package com.pelleren.libs.models.profile;

import com.pelleren.libs.models.market_place.market_list.MarketPlaceListModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class AddCartModel {
    private MarketPlaceListModel campaign;
    /**
     * Stays 0 when the JSON omits cart_count, since Gson leaves primitive fields at their default.
     */
    private int cart_count;

    public MarketPlaceListModel getCampaign() {
        return campaign;
    }

    public void setCampaign(MarketPlaceListModel campaign) {
        this.campaign = campaign;
    }

    public int getCart_count() {
        return cart_count;
    }

    public void setCart_count(int cart_count) {
        this.cart_count = cart_count;
    }

    public static AddCartModel parseItem(String json) {
        return new Gson().fromJson(json, AddCartModel.class);
    }

    public static ArrayList<AddCartModel> parse(String json) {
        // The anonymous TypeToken subclass keeps the ArrayList<AddCartModel> element type that
        // erasure would drop, so Gson builds AddCartModel elements rather than generic maps.
        Type type = new TypeToken<ArrayList<AddCartModel>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }
}
