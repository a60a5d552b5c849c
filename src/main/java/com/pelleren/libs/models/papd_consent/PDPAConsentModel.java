/*
 * Holds three consent values as Strings and builds an instance from JSON in parse; the getters and
 * setters only read and write their own field.
 */
package com.pelleren.libs.models.papd_consent;

import com.google.gson.Gson;

public class PDPAConsentModel {
    private String TermAndCondition;

    private String DataPrivacy;

    private String MarketingOption;

    public String getTermAndCondition() {
        return TermAndCondition;
    }

    public void setTermAndCondition(String termAndCondition) {
        TermAndCondition = termAndCondition;
    }

    public String getDataPrivacy() {
        return DataPrivacy;
    }

    public void setDataPrivacy(String dataPrivacy) {
        DataPrivacy = dataPrivacy;
    }

    public String getMarketingOption() {
        return MarketingOption;
    }

    public void setMarketingOption(String marketingOption) {
        MarketingOption = marketingOption;
    }

    /**
     * A fresh default Gson matches JSON keys to field names exactly, so input must use the
     * capitalised keys TermAndCondition, DataPrivacy and MarketingOption. Absent keys stay null,
     * null input returns null, and malformed JSON throws JsonSyntaxException.
     */
    public static PDPAConsentModel parse(String json) {
        return new Gson().fromJson(json, PDPAConsentModel.class);
    }
}
