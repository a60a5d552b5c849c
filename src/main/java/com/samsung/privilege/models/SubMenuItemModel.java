/*
 * Mutable holder for one sub-menu entry: a display name, an Intent to launch, an optional icon and
 * id, and two flags for language and token need. The three constructors fill different subsets of
 * these fields, so icon and id stay null and isLanguage stays false when the shorter ones are
 * used.
 */
package com.samsung.privilege.models;

import android.content.Intent;

public class SubMenuItemModel {
    private String mName;
    private Intent intent;
    private boolean isLanguage;
    /**
     * Defaults to false, which the two shorter constructors leave unchanged; only the full
     * constructor or setNeedToken turns it on.
     */
    private boolean isNeedToken = false;
    private Integer icon;
    private Integer id;

    public SubMenuItemModel(String menuName, Intent intent, Integer id) {
        this.mName = menuName;
        this.intent = intent;
        this.id = id;
    }

    public SubMenuItemModel(String menuName, Intent intent) {
        this.mName = menuName;
        this.intent = intent;
    }

    public SubMenuItemModel(String menuName, Intent intent, boolean isLanguage, Integer icon, boolean isNeedToken, Integer id) {
        this.intent = intent;
        this.mName = menuName;
        this.intent = intent;
        this.isLanguage = isLanguage;
        this.icon = icon;
        this.isNeedToken = isNeedToken;
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return mName;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public boolean isLanguage() {
        return isLanguage;
    }

    public void setLanguage(boolean language) {
        isLanguage = language;
    }

    public boolean isNeedToken() {
        return isNeedToken;
    }

    public void setNeedToken(boolean needToken) {
        isNeedToken = needToken;
    }

    public Integer getIcon() {
        return icon;
    }

    public void setIcon(Integer icon) {
        this.icon = icon;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Returns the same field as getName, so setmName changes what both getters report.
     */
    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }
}
