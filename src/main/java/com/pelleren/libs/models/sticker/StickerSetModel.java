/*
 * Reads a JSON object whose sticker_order array lists sticker set names, and stores it in UserPref
 * for StickerListModel.parseList to filter against.
 */
package com.pelleren.libs.models.sticker;

import com.pelleren.libs.utils.UserPref;
import com.google.gson.Gson;

import java.util.ArrayList;

public class StickerSetModel {

    private ArrayList<String> sticker_order;

    public ArrayList<String> getSticker_order() {

        return sticker_order;
    }

    public void setSticker_order(ArrayList<String> sticker_order) {
        this.sticker_order = sticker_order;
    }


    public static StickerSetModel parseData(String data) {
        Gson gson = new Gson();
        // The JSON is parsed twice, so the stored object and the returned object are separate
        // instances.
        UserPref.Put.stickerSet(gson.fromJson(data, StickerSetModel.class));
        return gson.fromJson(data, StickerSetModel.class);
    }

}
