/*
 * Describes one marketplace menu entry that Gson fills from JSON, either as a single object
 * through parse or as a JSON array through parseList. Entries nest: subcats holds child entries of
 * this same type, so one call returns a whole menu tree, while campaigns holds
 * MarketPlaceListModel items. Each parse method builds its own Gson, so the calls share no state
 * and need no particular order.
 */
package com.pelleren.libs.models.market_place.market_menu;

import com.pelleren.libs.models.market_place.market_list.MarketPlaceListModel;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Gson binds each field to the JSON key spelled exactly like the field name, so renaming a field
 * changes which key it reads. The getters and setters play no part in parsing.
 */
public class MarketPlaceMenuModel {

    /**
     * Gson builds instances through the no-argument constructor, so these empty-string defaults
     * survive whenever a key is absent from the JSON. Callers then get "" rather than null for
     * these fields.
     */
    private String mode = "";
    private String list_config = "";
    private String name = "";
    private String count = "";
    private String name_th = "";
    private String name_laos = "";
    private String id = "";
    private String name_en = "";
    private String image_url = "";
    @SerializedName("subcats")
    private ArrayList<MarketPlaceMenuModel> subcats;
    /**
     * This is a boxed Long, so an absent key leaves it null, and unboxing that value into a long
     * throws NullPointerException.
     */
    private Long uservisibility;
    private String other = "";
    private String dashboard_key = "";
    private String selected = "";
    private String size = "";
    private String menu_config = "";
    private ArrayList<MarketPlaceListModel> campaigns;
    private boolean show_content = false;
    private String tags = "";
    private String ga_label = "";

    public MarketPlaceMenuModel() {

    }

    /**
     * Sets only other; every other field keeps its declared default, so subcats, uservisibility
     * and campaigns stay null.
     */
    public MarketPlaceMenuModel(String other) {
        this.other = other;
    }

    /**
     * Returns null when json is null or empty. Gson throws JsonSyntaxException when the text does
     * not fit this shape.
     */
    public static MarketPlaceMenuModel parse(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, MarketPlaceMenuModel.class);
    }

    public static ArrayList<MarketPlaceMenuModel> parseList(String json) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the element type ArrayList<MarketPlaceMenuModel>
        // available at runtime. Passing ArrayList.class instead would give Gson no element type,
        // and the list would hold generic maps rather than menu models.
        Type listType = new TypeToken<ArrayList<MarketPlaceMenuModel>>() {
        }.getType();
        return gson.fromJson(json, listType);
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getMenu_config() {
        return menu_config;
    }

    public void setMenu_config(String menu_config) {
        this.menu_config = menu_config;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setList_config(String list_config) {
        this.list_config = list_config;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setName_th(String name_th) {
        this.name_th = name_th;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public String getMode() {
        return mode;
    }

    public String getList_config() {
        return list_config;
    }

    public String getName() {
        return name;
    }

    public String getCount() {
        return count;
    }

    public String getName_th() {
        return name_th;
    }

    public String getId() {
        return id;
    }

    public String getName_en() {
        return name_en;
    }

    public String getName_laos() {
        return name_laos;
    }

    public void setName_laos(String name_laos) {
        this.name_laos = name_laos;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public ArrayList<MarketPlaceMenuModel> getSubcats() {
        return subcats;
    }

    public void setSubcats(ArrayList<MarketPlaceMenuModel> subcats) {
        this.subcats = subcats;
    }

    public Long getUservisibility() {
        return uservisibility;
    }

    public void setUservisibility(Long uservisibility) {
        this.uservisibility = uservisibility;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public String getDashboard_key() {
        return dashboard_key;
    }

    public void setDashboard_key(String dashboard_key) {
        this.dashboard_key = dashboard_key;
    }

    public ArrayList<MarketPlaceListModel> getCampaigns() {
        return campaigns;
    }

    public void setCampaigns(ArrayList<MarketPlaceListModel> campaigns) {
        this.campaigns = campaigns;
    }

    public boolean isShow_content() {
        return show_content;
    }

    public void setShow_content(boolean show_content) {
        this.show_content = show_content;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getGa_label() {
        return ga_label;
    }

    public void setGa_label(String ga_label) {
        this.ga_label = ga_label;
    }
}
