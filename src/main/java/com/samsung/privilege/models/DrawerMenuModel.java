/*
 * One entry of the side drawer, also used as a parent row of an expandable recycler list. The
 * constructors build two kinds of entry. One kind opens an Intent and shows a drawable resource
 * id. The other is driven by a MenuConfigModel, shows an icon URL, and may group child entries in
 * configItems. Fields the chosen constructor leaves out stay null or false, so callers can tell
 * the kinds apart by whether icon or iconUrl is set.
 */
package com.samsung.privilege.models;

import android.content.Intent;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import java.util.ArrayList;
import java.util.List;

public class DrawerMenuModel implements ParentListItem {

    private Intent intent;
    private Integer icon = null;
    private String iconUrl = null;
    private String textMenu;
    private ArrayList<DrawerMenuModel> configItems;
    /**
     * Flags that a constructor leaves unset default to false.
     */
    private boolean isLanguage, isNeedToken = false, isCloseSlide = false;
    /**
     * Nothing in this class assigns it, so getChildItemList returns null.
     */
    private List<SubMenuItemModel> mSubitems;
    private MenuConfigModel model;
    private boolean isSelect = false;
    /**
     * Stays the empty string for the two config-driven constructors, which take no analytics type.
     */
    private String analyticType = "";

    public DrawerMenuModel(String textMenu, Intent intent, boolean isLanguage, Integer icon, boolean isNeedToken, boolean isCloseSlide, String analyticType) {
        this.intent = intent;
        this.textMenu = textMenu;
        this.isLanguage = isLanguage;
        this.icon = icon;
        this.isNeedToken = isNeedToken;
        this.isCloseSlide = isCloseSlide;
        this.analyticType = analyticType;
    }

    /**
     * isNeedToken keeps its default of false here.
     */
    public DrawerMenuModel(String textMenu, Intent intent, Integer icon, boolean isCloseSlide, String analyticType) {
        this.intent = intent;
        this.textMenu = textMenu;
        this.isLanguage = false;
        this.icon = icon;
        this.isCloseSlide = isCloseSlide;
        this.isSelect = false;
        this.analyticType = analyticType;
    }

    /**
     * Group entry: it has no Intent or icon resource, and isNeedToken stays false.
     */
    public DrawerMenuModel(String textMenu, ArrayList<DrawerMenuModel> configItems, String iconUrl, boolean isCloseSlide, boolean isSelect, MenuConfigModel model) {
        this.configItems = configItems;
        this.textMenu = textMenu;
        this.iconUrl = iconUrl;
        this.isCloseSlide = isCloseSlide;
        this.isSelect = isSelect;
        this.model = model;
    }

    /**
     * isNeedToken is first set to true but then overwritten by the parameter, so the argument
     * decides its final value.
     */
    public DrawerMenuModel(String textMenu, String iconUrl, MenuConfigModel model, boolean isNeedToken, boolean isCloseSlide) {
        this.textMenu = textMenu;
        this.isLanguage = false;
        this.iconUrl = iconUrl;
        this.isNeedToken = true;
        this.model = model;
        this.isNeedToken = isNeedToken;
        this.isCloseSlide = isCloseSlide;
        this.isSelect = false;
    }

    public Integer getIcon() {
        return icon;
    }

    public void setIcon(Integer icon) {
        this.icon = icon;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public String getTextMenu() {
        return textMenu;
    }

    /**
     * There is no setter, so the flag is fixed at construction; only the first constructor can
     * make it true.
     */
    public boolean isLanguage() {
        return isLanguage;
    }

    @Override
    public List<?> getChildItemList() {
        return mSubitems;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }

    public boolean isNeedToken() {
        return isNeedToken;
    }

    public void setNeedToken(boolean needToken) {
        isNeedToken = needToken;
    }

    public ArrayList<DrawerMenuModel> getConfigItems() {
        return configItems;
    }

    public void setConfigItems(ArrayList<DrawerMenuModel> configItems) {
        this.configItems = configItems;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public MenuConfigModel getModel() {
        return model;
    }

    public void setModel(MenuConfigModel model) {
        this.model = model;
    }

    public boolean isCloseSlide() {
        return isCloseSlide;
    }

    public void setCloseSlide(boolean closeSlide) {
        isCloseSlide = closeSlide;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getAnalyticType() {
        return analyticType;
    }

    public void setAnalyticType(String analyticType) {
        this.analyticType = analyticType;
    }
}
