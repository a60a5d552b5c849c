/*
 * Holds one dashboard entry as flat string, boolean and long fields that Gson fills by reflection
 * from JSON whose keys match the field names exactly, and the two static parse methods turn a JSON
 * array or object into these models. Entries nest, because subcampaigndetails is itself a list of
 * this type, so Gson builds the whole tree in one pass. Most string fields start as empty strings,
 * but an explicit JSON null overwrites that start value with null, which is why getId repairs a
 * null id before returning it. getAutoredeem is the only accessor that turns a stored string into
 * another type.
 */
package com.pelleren.libs.models.dashboard;

import com.pelleren.libs.models.BzModel;
import com.pelleren.libs.models.ExtraModel;
import com.pelleren.libs.utils.ValidateUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

@SuppressWarnings("WeakerAccess, unused")
public class DashboardModel extends BzModel {

    /**
     * Field names are also the JSON keys, since none has a serialized-name annotation, so renaming
     * one, even only its case, stops Gson from filling it. A key missing from the JSON keeps the
     * empty-string start value, while a key sent as null replaces it with null.
     */
    private String imgtype = "";
    private String image_url = "";
    private String type = "";
    private String line1 = "";
    private String line2 = "";
    private String line3 = "";
    private String line4 = "";
    private String price = "";
    
    private String id = ""; //categoryid
    private String cat = "";//response categoryId
    private String url = "";
    private String menu = "";
    private String size = "";
    private String and_ns = "";
    private String agency_id = "";
    private String ga_label = "";
    private String icon_url = "";
    private String ga_campaign_name = "";
    private String ga_name = "";
    private String name = "";
    private String cat_header_th = "";
    private String cat_header_en = "";
    private String sub_dashboard_key = "";
    private String hashtag_list_config = "";
    private String hashtag = "";
    private String autoredeem = "";
    /**
     * These two are primitives, so a missing key leaves them false and a JSON null is skipped by
     * Gson, leaving the current value unchanged rather than failing.
     */
    private boolean random_campaign = false;

    /**
     * Fields from here on have no start value, so their getters return null whenever the JSON
     * leaves the key out, and callers must check before using them.
     */
    private String autoredeem_hideserial;
    /**
     * start_date and end_date stay 0 when the key is absent. A JSON value that does not fit in a
     * long makes the whole parse throw.
     */
    private long start_date = 0L;
    private long end_date = 0L;
    private String model;

    private String config;

    private String config_cat;
    private String list_config;
    private String redeem_media;
    private String wallet_verify_success_redeem_campaign;
    /**
     * Parsed recursively as the same type, so each sub-entry has every field its parent has. The
     * field stays null, not an empty list, when the key is absent.
     */
    private ArrayList<DashboardModel> subcampaigndetails;
    private String wallet_promotion;
    private String wallet_issuer;
    private boolean select = false;

    private String uservisibility;
    /**
     * Gson fills this from a nested JSON object using ExtraModel's own fields. It stays null when
     * the key is absent or null.
     */
    private ExtraModel extra;

    public String getAutoredeem_hideserial() {
        return autoredeem_hideserial;
    }

    public void setAutoredeem_hideserial(String autoredeem_hideserial) {
        this.autoredeem_hideserial = autoredeem_hideserial;
    }

    /**
     * Returns true only when the stored text is exactly "true". The validity check runs first, so
     * equals is reached only after it passes, and the comparison is case-sensitive, so "True" or
     * "1" give false.
     */
    public boolean getAutoredeem() {
        return ValidateUtils.notEmptyOrNull(autoredeem) && autoredeem.equals("true") ? true:false;
    }

    /**
     * Stores the raw text, which only getAutoredeem interprets, so a caller must pass "true" for
     * it to read back as true.
     */
    public void setAutoredeem(String autoredeem) {
        this.autoredeem = autoredeem;
    }

    /**
     * select starts false and is set by Gson only when the JSON includes a select key. setSelect
     * changes only this in-memory object.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getHashtag_list_config() {
        return hashtag_list_config;
    }

    public void setHashtag_list_config(String hashtag_list_config) {
        this.hashtag_list_config = hashtag_list_config;
    }

    public String getHashtag() {
        return hashtag;
    }

    public void setHashtag(String hashtag) {
        this.hashtag = hashtag;
    }

    public String getSub_dashboard_key() {
        return sub_dashboard_key;
    }

    public void setSub_dashboard_key(String sub_dashboard_key) {
        this.sub_dashboard_key = sub_dashboard_key;
    }

    public String getCat_header_en() {
        return cat_header_en;
    }

    public void setCat_header_en(String cat_header_en) {
        this.cat_header_en = cat_header_en;
    }

    public String getCat_header_th() {
        return cat_header_th;
    }

    public void setCat_header_th(String cat_header_th) {
        this.cat_header_th = cat_header_th;
    }

    /**
     * These lower-case-prefixed accessors read and write the same cat_header_th and cat_header_en
     * fields as the capitalized pair above, so a value set through either spelling shows through
     * both.
     */
    public String getcat_header_th() {
        return cat_header_th;
    }

    public void setcat_header_th(String cat_header_th) {
        this.cat_header_th = cat_header_th;
    }

    public String getcat_header_en() {
        return cat_header_en;
    }

    public void setcat_header_en(String cat_header_en) {
        this.cat_header_en = cat_header_en;
    }

    public String getGa_campaign_name() {
        return ga_campaign_name;
    }

    public void setGa_campaign_name(String ga_campaign_name) {
        this.ga_campaign_name = ga_campaign_name;
    }

    public String getGa_name() {
        return ga_name;
    }

    public void setGa_name(String ga_name) {
        this.ga_name = ga_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAgency_id() {
        return agency_id;
    }

    public void setAgency_id(String agency_id) {
        this.agency_id = agency_id;
    }

    public String getAnd_ns() {
        return and_ns;
    }

    public void setAnd_ns(String and_ns) {
        this.and_ns = and_ns;
    }



    public String getCat() {
        return cat;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }


    /**
     * Copies the field first. When it is null, as after parsing {"id": null}, both the copy and
     * the field become an empty string, so this call and every later one return "" rather than
     * null.
     */
    public String getId() {
        String id_tmp = id;
        if (id_tmp == null){
            id_tmp = "";
            id = "";
        }
        return id_tmp;
    }

    /**
     * Accepts null, which the next getId call turns back into an empty string.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getImgtype() {
        return imgtype;
    }

    public void setImgtype(String imgtype) {
        this.imgtype = imgtype;
    }

    public String getLine1() {
        return line1;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public String getLine2() {
        return line2;
    }

    public void setLine2(String line2) {
        this.line2 = line2;
    }

    public String getMenu() {
        return menu;
    }

    public void setMenu(String menu) {
        this.menu = menu;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this model.
     */
    public ArrayList<DashboardModel> getSubcampaigndetails() {
        return subcampaigndetails;
    }

    public void setSubcampaigndetails(ArrayList<DashboardModel> subcampaigndetails) {
        this.subcampaigndetails = subcampaigndetails;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getList_config() {
        return list_config;
    }

    public void setList_config(String list_config) {
        this.list_config = list_config;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getGa_label() {
        return ga_label;
    }

    public void setGa_label(String ga_label) {
        this.ga_label = ga_label;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    /**
     * The anonymous TypeToken subclass keeps the element type ArrayList<DashboardModel> at
     * runtime, so the list holds models rather than generic maps. A null JSON string gives null,
     * malformed JSON throws JsonSyntaxException, and each call creates a new Gson instance.
     */
    public static ArrayList<DashboardModel> parseDashboards(String json){
        Type listType = new TypeToken<ArrayList<DashboardModel>>() {
        }.getType();
        return new Gson().fromJson(json, listType);
    }
    /**
     * Parses one JSON object, including any nested subcampaigndetails and extra, into a new model.
     * JSON keys that match no field are ignored.
     */
    public static DashboardModel parseDashboard(String json){
        return new Gson().fromJson(json, DashboardModel.class);
    }

    public String getWallet_issuer() {
        return wallet_issuer;
    }

    public void setWallet_issuer(String wallet_issuer) {
        this.wallet_issuer = wallet_issuer;
    }

    public String getWallet_cardtype() {
        return wallet_cardtype;
    }

    public void setWallet_cardtype(String wallet_cardtype) {
        this.wallet_cardtype = wallet_cardtype;
    }

    /**
     * This field is declared below its accessors, which does not matter to Gson, because it
     * matches keys by field name anywhere in the class.
     */
    private String wallet_cardtype;

    public String getWallet_promotion() {
        return wallet_promotion;
    }

    public void setWallet_promotion(String wallet_promotion) {
        this.wallet_promotion = wallet_promotion;
    }

    public ExtraModel getExtra() {
        return extra;
    }

    public void setExtra(ExtraModel extra) {
        this.extra = extra;
    }

    public String getWallet_verify_success_redeem_campaign() {
        return wallet_verify_success_redeem_campaign;
    }

    public void setWallet_verify_success_redeem_campaign(String wallet_verify_success_redeem_campaign) {
        this.wallet_verify_success_redeem_campaign = wallet_verify_success_redeem_campaign;
    }

    public String getRedeem_media() {
        return redeem_media;
    }

    public void setRedeem_media(String redeem_media) {
        this.redeem_media = redeem_media;
    }

    public String getWallet_dashboard_key_inactivate() {
        return wallet_dashboard_key_inactivate;
    }

    public void setWallet_dashboard_key_inactivate(String wallet_dashboard_key_inactivate) {
        this.wallet_dashboard_key_inactivate = wallet_dashboard_key_inactivate;
    }

    private String wallet_dashboard_key_inactivate;

    public String getWallet_dashboard_key_activated() {
        return wallet_dashboard_key_activated;
    }

    public void setWallet_dashboard_key_activated(String wallet_dashboard_key_activated) {
        this.wallet_dashboard_key_activated = wallet_dashboard_key_activated;
    }

    private String wallet_dashboard_key_activated;
    private String wallet_url;

    public String getWallet_url() {
        return wallet_url;
    }

    public void setWallet_url(String wallet_url) {
        this.wallet_url = wallet_url;
    }

    private String category_inactive_campaign;

    public String getCategory_inactive_campaign() {
        return category_inactive_campaign;
    }

    public void setCategory_inactive_campaign(String category_inactive_campaign) {
        this.category_inactive_campaign = category_inactive_campaign;
    }

    public String getCategory_inactive_url() {
        return category_inactive_url;
    }

    public void setCategory_inactive_url(String category_inactive_url) {
        this.category_inactive_url = category_inactive_url;
    }

    private String category_inactive_url;

    public String getLine3() {
        return line3;
    }

    public void setLine3(String line3) {
        this.line3 = line3;
    }

    public String getLine4() {
        return line4;
    }

    public void setLine4(String line4) {
        this.line4 = line4;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    private String type_rotate;

    public String getType_rotate() {
        return type_rotate;
    }

    public void setType_rotate(String type_rotate) {
        this.type_rotate = type_rotate;
    }

    public String getUservisibility() {
        return uservisibility;
    }

    public void setUservisibility(String uservisibility) {
        this.uservisibility = uservisibility;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }


    public boolean isRandom_campaign() {
        return random_campaign;
    }

    public void setRandom_campaign(boolean random_campaign) {
        this.random_campaign = random_campaign;
    }

    public String getConfig_cat() {
        return config_cat;
    }

    public void setConfig_cat(String config_cat) {
        this.config_cat = config_cat;
    }

    public long getStart_date() {
        return start_date;
    }

    public void setStart_date(long start_date) {
        this.start_date = start_date;
    }

    public long getEnd_date() {
        return end_date;
    }

    public void setEnd_date(long end_date) {
        this.end_date = end_date;
    }
}
