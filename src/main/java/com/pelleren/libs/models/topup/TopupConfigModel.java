/*
 * Wraps a JSON object whose "topupconfig" key holds an array of entries, each with string id,
 * label, icon and list. Gson can parse at either level: the outer model, a list of outer models,
 * one entry or a list of entries. Parsing the outer object fills the nested list in the same pass,
 * so callers reach entries through getTopupconfig.
 */
package com.pelleren.libs.models.topup;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class TopupConfigModel {

    /**
     * Stays null, not empty, when the JSON lacks a "topupconfig" key, so callers must check it
     * before iterating.
     */
    @SerializedName("topupconfig")
    private ArrayList<Topupconfig> topupconfig;

    public static TopupConfigModel parseTopupConfigModel(String str) {
        return new Gson().fromJson(str, TopupConfigModel.class);
    }

    public static ArrayList<TopupConfigModel> parseTopupConfigModels(String str) {

        Type listType = new TypeToken<ArrayList<TopupConfigModel>>(){}.getType();

        return new Gson().fromJson(str, listType);
    }

    public ArrayList<Topupconfig> getTopupconfig() {
        return topupconfig;
    }

    public void setTopupconfig(ArrayList<Topupconfig> topupconfig) {
        this.topupconfig = topupconfig;
    }

    /**
     * Declared static so that Gson can create entries without an enclosing TopupConfigModel
     * instance.
     */
    public static class Topupconfig {
        @SerializedName("id")
        private String id;
        @SerializedName("label")
        private String label;
        @SerializedName("icon")
        private String icon;
        /**
         * Read as a plain string, so a JSON array or object under "list" makes Gson throw a
         * JsonSyntaxException instead of converting it.
         */
        @SerializedName("list")
        private String list;

        public static Topupconfig parseTopupconfig(String str) {
            return new Gson().fromJson(str, Topupconfig.class);
        }

        public static ArrayList<Topupconfig> parseTopupconfigs(String str) {

            Type listType = new TypeToken<ArrayList<Topupconfig>>(){}.getType();

            return new Gson().fromJson(str, listType);
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getList() {
            return list;
        }

        public void setList(String list) {
            this.list = list;
        }
    }
}
