/*
 * Groups the styles offered under one master campaign as Gson reads them. The styles array becomes
 * a list of Style objects, held alongside the masterCampaignId key and a hasStyle flag.
 */
package com.pelleren.libs.models.market_place.market_detail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubCampaignStyle {

    private static final String FIELD_STYLES = "styles";
    private static final String FIELD_MASTER_CAMPAIGN_ID = "masterCampaignId";
    private static final String FIELD_HAS_STYLE = "hasStyle";
    @SerializedName(FIELD_STYLES)
    private List<Style> mStyles = null;
    @SerializedName(FIELD_MASTER_CAMPAIGN_ID)
    private String mMasterCampaignId;
    /**
     * Read on its own from hasStyle and false when that key is absent. Nothing here checks that it
     * agrees with whether mStyles is null or empty.
     */
    @SerializedName(FIELD_HAS_STYLE)
    private boolean mHasStyle;

    public void setStyles(List<Style> styles) {
        this.mStyles = styles;
    }

    public List<Style> getStyles() {
        return this.mStyles;
    }

    public void setMasterCampaignId(String masterCampaignId) {
        this.mMasterCampaignId = masterCampaignId;
    }

    public String getMasterCampaignId() {
        return this.mMasterCampaignId;
    }

    public void setHasStyle(boolean hasStyle) {
        this.mHasStyle = hasStyle;
    }

    public boolean isHasStyle() {
        return this.mHasStyle;
    }

    @Override
    public String toString() {
        return "styles = " + mStyles + ", masterCampaignId = " + mMasterCampaignId + ", hasStyle = " + mHasStyle;
    }
}
