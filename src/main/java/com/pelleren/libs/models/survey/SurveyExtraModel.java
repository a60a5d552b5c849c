package com.pelleren.libs.models.survey;

import java.util.ArrayList;

/**
 * A survey or ad campaign's "Extra" JSON text: its survey pages, the app action and the ad with
 * its media items.
 */
public class SurveyExtraModel {
    private Survey survey;
    private Action action;
    private Ad ad;

    public Survey getSurvey() {
        return survey;
    }

    public Action getAction() {
        return action;
    }

    public Ad getAd() {
        return ad;
    }

    public static class Survey {
        private ArrayList<Object> pages = new ArrayList<>();

        public ArrayList<Object> getPages() {
            return pages;
        }
    }

    /** and_link is the Android link ({token}, {campaign_id}, {advertising_id}, {imei}); and_ns the package. */
    public static class Action {
        private String and_link;
        private String and_ns;

        public String getAnd_link() {
            return and_link;
        }

        public String getAnd_ns() {
            return and_ns;
        }
    }

    public static class Ad {
        private String type;
        private ArrayList<Item> items;

        public String getType() {
            return type;
        }

        public ArrayList<Item> getItems() {
            return items;
        }
    }

    /** src is the media's download URL; size its length in bytes. */
    public static class Item {
        private String src;
        private String caption;
        private double size;

        public String getSrc() {
            return src;
        }

        public String getCaption() {
            return caption;
        }

        public double getSize() {
            return size;
        }
    }
}
