/*
 * Menu configuration entry that can nest further entries through submenu, forming a tree. The
 * constructor fills eight fields; issuer_name, type, uservisibility, cat and menu_name_laos stay
 * null until their setters run. getMenu_name_th is the one accessor with logic: it falls back to
 * name when ValidateUtils.notEmptyOrNull rejects the Thai name.
 */
package com.samsung.privilege.models;

import com.pelleren.libs.utils.ValidateUtils;

import java.util.ArrayList;

public class MenuConfigModel {
    private String menu_type;
    private String menu_name_th;
    private String menu_name_laos;
    private String name;
    private String description;
    private String image_url;
    private String uri_playstore;
    /**
     * Null when no children were given, so a walk over the tree must check it before iterating.
     */
    private ArrayList<MenuConfigModel> submenu;
    private String issuer_name;
    private String type;
    /**
     * A boxed Long that is null until set; unboxing it to long without a check throws
     * NullPointerException.
     */
    private Long uservisibility;
    private String cat;
    private String url;

    public MenuConfigModel(String menu_type, String menu_name_th, String name, String description, String image_url, String uri_playstore, String url, ArrayList<MenuConfigModel> submenu) {
        this.menu_type = menu_type;
        this.menu_name_th = menu_name_th;
        this.name = name;
        this.description = description;
        this.image_url = image_url;
        this.uri_playstore = uri_playstore;
        this.url = url;
        this.submenu = submenu;
    }

    public String getMenu_type() {
        return menu_type;
    }

    public void setMenu_type(String menu_type) {
        this.menu_type = menu_type;
    }

    public String getMenu_name_th() {
        // Because of the fallback, the getter can return a different value from the one set: if
        // menu_name_th fails the check and name is "Home", this returns "Home".
        return ValidateUtils.notEmptyOrNull(menu_name_th) ? menu_name_th : name;
    }

    public void setMenu_name_th(String menu_name_th) {
        // Stores the raw value; the fallback to name is applied only on read.
        this.menu_name_th = menu_name_th;
    }

    public String getMenu_name_laos() {
        return menu_name_laos;
    }

    public void setMenu_name_laos(String menu_name_laos) {
        this.menu_name_laos = menu_name_laos;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getUri_playstore() {
        return uri_playstore;
    }

    public void setUri_playstore(String uri_playstore) {
        this.uri_playstore = uri_playstore;
    }

    public ArrayList<MenuConfigModel> getSubmenu() {
        return submenu;
    }

    public void setSubmenu(ArrayList<MenuConfigModel> submenu) {
        this.submenu = submenu;
    }

    public String getIssuer_name() {
        return issuer_name;
    }

    public void setIssuer_name(String issuer_name) {
        this.issuer_name = issuer_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Long getUservisibility() {
        return uservisibility;
    }

    public void setUservisibility(Long uservisibility) {
        this.uservisibility = uservisibility;
    }

    public String getCat() {
        return cat;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
