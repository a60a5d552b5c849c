/*
 * Holds the optional extras attached to an item: two flags, plus nested sections for a survey,
 * media, an action and an ad. Each nested class is a plain holder with getters and setters and no
 * other logic. Its field names follow the snake_case keys shown in its comments. Absent sections
 * stay null, so callers must null-check getSurvey, getMedia, getAction and getAd before reading
 * into them.
 */
package com.samsung.privilege.models;

import com.pelleren.libs.utils.ValidateUtils;

import java.util.List;

public class ExtraModel {

    /**
     * Starts false, so unless it is set the redeem check reports false.
     */
    private boolean ischeckSamsungAccountForRedeem = false;
    /**
     * Has no initializer, so it is false until set.
     */
    private boolean samsung_pay;
    private SurveyBean survey;
    private MediaBean media;
    private ActionBean action;
    private AdBean ad;

    public boolean ischeckSamsungAccountForRedeem() {
        // The primitive is autoboxed into the helper, so it can never arrive as null. The result
        // is true only when the helper accepts the value and the flag itself is true.
        return ValidateUtils.notEmptyOrNull(ischeckSamsungAccountForRedeem) && ischeckSamsungAccountForRedeem;
    }

    public void setIscheckSamsungAccountForRedeem(boolean ischeckSamsungAccountForRedeem) {
        this.ischeckSamsungAccountForRedeem = ischeckSamsungAccountForRedeem;
    }

    public AdBean getAd() {
        return ad;
    }

    public void setAd(AdBean ad) {
        this.ad = ad;
    }

    public SurveyBean getSurvey() {
        return survey;
    }

    public void setSurvey(SurveyBean survey) {
        this.survey = survey;
    }

    public MediaBean getMedia() {
        return media;
    }

    public void setMedia(MediaBean media) {
        this.media = media;
    }

    public ActionBean getAction() {
        return action;
    }

    public void setAction(ActionBean action) {
        this.action = action;
    }

    public boolean isSamsung_pay() {
        return samsung_pay;
    }

    public void setSamsung_pay(boolean samsung_pay) {
        this.samsung_pay = samsung_pay;
    }

    /**
     * Describes how an ad is shown. type and orientation are free strings, not checked against the
     * sample values above.
     */
    public static class AdBean {
        /**
         * type : fullimage
         * orientation : landscape
         * items : []
         */

        private String type;
        private String orientation;
        /**
         * The wildcard leaves the item type open, so callers must inspect or cast each element.
         */
        private List<?> items;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getOrientation() {
            return orientation;
        }

        public void setOrientation(String orientation) {
            this.orientation = orientation;
        }

        public List<?> getItems() {
            return items;
        }

        public void setItems(List<?> items) {
            this.items = items;
        }
    }

    public static class SurveyBean {
        /**
         * incorrect_limit : 0
         * pages : []
         */

        private int incorrect_limit;
        /**
         * Like the ad items, survey pages carry no element type.
         */
        private List<?> pages;

        /**
         * The field is a primitive int, so a missing limit reads as 0 rather than null.
         */
        public int getIncorrect_limit() {
            return incorrect_limit;
        }

        public void setIncorrect_limit(int incorrect_limit) {
            this.incorrect_limit = incorrect_limit;
        }

        public List<?> getPages() {
            return pages;
        }

        public void setPages(List<?> pages) {
            this.pages = pages;
        }
    }

    /**
     * Only videos get a typed element class; images stay a wildcard list.
     */
    public static class MediaBean {
        /**
         * videos : [{"id":1,"url":"","type":"link","filename":"","ios_suffix":"","android_suffix":"","web_suffix":""}]
         * images : []
         */

        private List<VideosBean> videos;
        private List<?> images;

        public List<VideosBean> getVideos() {
            return videos;
        }

        public void setVideos(List<VideosBean> videos) {
            this.videos = videos;
        }

        public List<?> getImages() {
            return images;
        }

        public void setImages(List<?> images) {
            this.images = images;
        }

        /**
         * One video entry; its id is held as a String.
         */
        public static class VideosBean {
            /**
             * id : 1
             * url :
             * type : link
             * filename :
             * ios_suffix :
             * android_suffix :
             * web_suffix :
             */

            private String id;
            /**
             * url, type and filename are stored as received, with nothing tying type to url or
             * filename.
             */
            private String url;
            private String type;
            private String filename;
            /**
             * There is one suffix field per platform named in the field; each is set and read on
             * its own.
             */
            private String ios_suffix;
            private String android_suffix;
            private String web_suffix;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getFilename() {
                return filename;
            }

            public void setFilename(String filename) {
                this.filename = filename;
            }

            public String getIos_suffix() {
                return ios_suffix;
            }

            public void setIos_suffix(String ios_suffix) {
                this.ios_suffix = ios_suffix;
            }

            public String getAndroid_suffix() {
                return android_suffix;
            }

            public void setAndroid_suffix(String android_suffix) {
                this.android_suffix = android_suffix;
            }

            public String getWeb_suffix() {
                return web_suffix;
            }

            public void setWeb_suffix(String web_suffix) {
                this.web_suffix = web_suffix;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }

    /**
     * Describes an action with seventeen fields: fourteen strings that stay null when absent and
     * three booleans that stay false.
     */
    public static class ActionBean {
        /**
         * type : surveyreset
         * link :
         * ios_link :
         * ios_schema :
         * ios_itunes :
         * and_link :
         * and_ns :
         * fb_place_id :
         * message :
         * install_agency :
         * verify_type :
         * typeinstall :
         * showserial :
         * typeads :
         * back_button :
         * page_percentage :
         * isscreen_capture :
         */

        private String type;
        private String link;
        private String ios_link;
        private String ios_schema;
        private String ios_itunes;
        private String and_link;
        private String and_ns;
        private String fb_place_id;
        private String message;
        private String install_agency;
        private String verify_type;
        private String typeinstall;
        private String showserial;
        private String typeads;
        /**
         * These primitive booleans read as false when their key is missing, unlike the strings,
         * which read as null.
         */
        private boolean back_button;
        private boolean page_percentage;
        private boolean isscreen_capture;

        /**
         * Accessors take their names from the keys, so the screen-capture flag is read with
         * isIsscreen_capture.
         */
        public String getTypeads() {
            return typeads;
        }

        public void setTypeads(String typeads) {
            this.typeads = typeads;
        }

        public String getShowserial() {
            return showserial;
        }

        public void setShowserial(String showserial) {
            this.showserial = showserial;
        }

        public String getTypeinstall() {
            return typeinstall;
        }

        public void setTypeinstall(String typeinstall) {
            this.typeinstall = typeinstall;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getIos_link() {
            return ios_link;
        }

        public void setIos_link(String ios_link) {
            this.ios_link = ios_link;
        }

        public String getIos_schema() {
            return ios_schema;
        }

        public void setIos_schema(String ios_schema) {
            this.ios_schema = ios_schema;
        }

        public String getIos_itunes() {
            return ios_itunes;
        }

        public void setIos_itunes(String ios_itunes) {
            this.ios_itunes = ios_itunes;
        }

        public String getAnd_link() {
            return and_link;
        }

        public void setAnd_link(String and_link) {
            this.and_link = and_link;
        }

        public String getAnd_ns() {
            return and_ns;
        }

        public void setAnd_ns(String and_ns) {
            this.and_ns = and_ns;
        }

        public String getFb_place_id() {
            return fb_place_id;
        }

        public void setFb_place_id(String fb_place_id) {
            this.fb_place_id = fb_place_id;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getInstall_agency() {
            return install_agency;
        }

        public void setInstall_agency(String install_agency) {
            this.install_agency = install_agency;
        }

        public String getVerify_type() {
            return verify_type;
        }

        public void setVerify_type(String verify_type) {
            this.verify_type = verify_type;
        }

        public boolean isBack_button() {
            return back_button;
        }

        public void setBack_button(boolean back_button) {
            this.back_button = back_button;
        }

        public boolean isPage_percentage() {
            return page_percentage;
        }

        public void setPage_percentage(boolean page_percentage) {
            this.page_percentage = page_percentage;
        }

        public boolean isIsscreen_capture() {
            return isscreen_capture;
        }

        public void setIsscreen_capture(boolean isscreen_capture) {
            this.isscreen_capture = isscreen_capture;
        }
    }
}
