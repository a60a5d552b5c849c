package com.pelleren.libs.models;

import java.util.ArrayList;

/**
 * The campaign's "Extra": a JSON text inside the campaign, read with Gson.fromJson(extra,
 * ExtraModel.class). Keys are the field names.
 */
public class ExtraModel {
    private boolean ischeckSamsungAccountForRedeem;
    private boolean samsung_pay;
    private Media media;

    public boolean ischeckSamsungAccountForRedeem() {
        return ischeckSamsungAccountForRedeem;
    }

    public boolean isSamsung_pay() {
        return samsung_pay;
    }

    public Media getMedia() {
        return media;
    }

    public static class Media {
        private ArrayList<Video> videos;

        public ArrayList<Video> getVideos() {
            return videos;
        }
    }

    public static class Video {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
