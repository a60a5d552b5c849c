/*
 * Parses the sticker-set catalogue from a JSON array with Gson. As a side effect, it saves to
 * UserPref the subset of sets named in the stored sticker order. parseList returns the full parsed
 * list, while UserPref.Put.stickerList receives only the matched sets, so the two can differ. The
 * stored order is read through UserPref.Get.stickerSet(), which StickerSetModel.parseData writes.
 * When that returns null, the saved subset is empty.
 */
package com.pelleren.libs.models.sticker;

import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class StickerListModel {

    /**
     * The capitalised field names are the JSON keys, because Gson's default naming reads keys that
     * match field names exactly, such as Name, PictureUrl and Stickers.
     */
    private String Name;
    private String PictureUrl;
    private String PartitionKey;
    private String RowKey;
    private int Timestamp;
    private String ETag;
    private ArrayList<StickersBean> Stickers;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getPictureUrl() {
        return PictureUrl;
    }

    public void setPictureUrl(String PictureUrl) {
        this.PictureUrl = PictureUrl;
    }

    public String getPartitionKey() {
        return PartitionKey;
    }

    public void setPartitionKey(String PartitionKey) {
        this.PartitionKey = PartitionKey;
    }

    public String getRowKey() {
        return RowKey;
    }

    public void setRowKey(String RowKey) {
        this.RowKey = RowKey;
    }

    public int getTimestamp() {
        return Timestamp;
    }

    public void setTimestamp(int Timestamp) {
        this.Timestamp = Timestamp;
    }

    public String getETag() {
        return ETag;
    }

    public void setETag(String ETag) {
        this.ETag = ETag;
    }

    public ArrayList<StickersBean> getStickers() {
        return Stickers;
    }

    public void setStickers(ArrayList<StickersBean> Stickers) {
        this.Stickers = Stickers;
    }

    public static ArrayList<StickerListModel> parseList(String data) {
        Gson gson = new Gson();
        ArrayList<StickerListModel> sticker = gson.fromJson(data, new TypeToken<ArrayList<StickerListModel>>() {
        }.getType());

        // Starts empty, so when no order is stored the call still overwrites the saved list with
        // an empty one.
        ArrayList<StickerListModel> stickerset = new ArrayList<>();

        // Keep the sets whose name appears in the saved sticker order and store them
        if (UserPref.Get.stickerSet() != null && ValidateUtils.sizeOf(UserPref.Get.stickerSet().getSticker_order()) > 0) {
            // The outer loop runs over the parsed sets, so kept sets follow the order of the JSON,
            // not of sticker_order. A name listed twice in sticker_order adds the same set twice.
            // For example, parsed [A, B] with an order of [b, a] stores [A, B].
            for (int i = 0; i < sticker.size(); i++) {
                for (int j = 0; j < UserPref.Get.stickerSet().getSticker_order().size(); j++) {
                    // Both sides are lower-cased before comparing, so an order entry "Cats"
                    // matches a set named "cats".
                    if (UserPref.Get.stickerSet().getSticker_order().get(j).toLowerCase().equals(sticker.get(i).getName().toLowerCase())) {
                        stickerset.add(sticker.get(i));
                    }
                }
            }
        }

        // Runs after filtering and before the return, so the saved subset and the returned full
        // list come from the same parse.
        UserPref.Put.stickerList(stickerset);
        return sticker;
    }

    /**
     * One sticker inside a set. It is read from each set's Stickers array using the same
     * capitalised key names.
     */
    public static class StickersBean {

        private String Name;
        private String StickerKey;
        private String PictureUrl;
        private String PartitionKey;
        private String RowKey;
        private int Timestamp;
        private String ETag;
        /**
         * Read from the JSON key Text. Like every field here, it stays null when the key is
         * absent.
         */
        private String Text;

        public String getText() {
            return Text;
        }

        public void setText(String Text) {
            this.Text = Text;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getStickerKey() {
            return StickerKey;
        }

        public void setStickerKey(String StickerKey) {
            this.StickerKey = StickerKey;
        }

        public String getPictureUrl() {
            return PictureUrl;
        }

        public void setPictureUrl(String PictureUrl) {
            this.PictureUrl = PictureUrl;
        }

        public String getPartitionKey() {
            return PartitionKey;
        }

        public void setPartitionKey(String PartitionKey) {
            this.PartitionKey = PartitionKey;
        }

        public String getRowKey() {
            return RowKey;
        }

        public void setRowKey(String RowKey) {
            this.RowKey = RowKey;
        }

        public int getTimestamp() {
            return Timestamp;
        }

        public void setTimestamp(int Timestamp) {
            this.Timestamp = Timestamp;
        }

        public String getETag() {
            return ETag;
        }

        public void setETag(String ETag) {
            this.ETag = ETag;
        }
    }
}
