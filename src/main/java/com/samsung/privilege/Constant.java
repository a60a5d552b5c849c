/*
 * Picks per-carrier settings for the running device. Each method reads the MNC again on every call
 * and starts from a default. It switches to a Laos value when that MNC appears within the
 * carrier_laos string. Except for the locale, a stored Pref value then replaces both while the
 * user has a non-empty tokenBuzz. No state is kept between calls.
 */
package com.samsung.privilege;

import android.content.Context;
import android.content.res.Resources;

import com.pelleren.libs.utils.DeviceUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.samsung.privilege.utils.Pref;

import java.util.Locale;

public class Constant {

    /**
     * Returns "1054" when the system locale language is Thai, otherwise "1033".
     */
    public static String getCurrierLocale(Context mActivity) {
        // The language comes from the system resources rather than the app's own configuration.
        Locale currentLocale = Resources.getSystem().getConfiguration().locale;
        String currierId = DeviceUtils.getMNC(mActivity);
        String locale = "th".equals(currentLocale.getLanguage()) ? "1054" : "1033";
        // Laos only changes a Thai result: Thai plus an MNC found in carrier_laos gives "1108",
        // while English on the same carrier stays "1033". The test is a substring check, so the
        // MNC only has to occur somewhere in that string.
        if (ValidateUtils.notEmptyOrNull(currierId) && mActivity.getString(R.string.carrier_laos).contains(currierId) && locale.equals("1054")) {
            locale = "1108";
        }
        return locale;
    }

    public static String getAppFacebookId(Context mActivity) {
        String currierId = DeviceUtils.getMNC(mActivity);
        String appFacebookId = mActivity.getString(R.string.facebook_app_id);
        if (ValidateUtils.notEmptyOrNull(currierId) && mActivity.getString(R.string.carrier_laos).contains(currierId)) {
            appFacebookId = mActivity.getString(R.string.facebook_app_id_laos);
        }
        // The stored app id wins only while tokenBuzz and the stored id are both non-empty.
        // getSponsorId, getPrefix and getCategoryIdWinner follow the same three steps: default,
        // Laos value, then stored override.
        if (ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz()) &&
                ValidateUtils.notEmptyOrNull(Pref.get.appId())) {
            appFacebookId = Pref.get.appId();
        }
        return appFacebookId;
    }

    public static String getSponsorId(Context mActivity) {
        String currierId = DeviceUtils.getMNC(mActivity);
        String sponsorId = "70";
        if (ValidateUtils.notEmptyOrNull(currierId) && mActivity.getString(R.string.carrier_laos).contains(currierId)) {
            sponsorId = "5605";
        }
        if (ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz()) &&
                ValidateUtils.notEmptyOrNull(Pref.get.sponsorId())) {
            sponsorId = Pref.get.sponsorId();
        }
        return sponsorId;
    }

    public static String getPrefix(Context mActivity) {
        String currierId = DeviceUtils.getMNC(mActivity);
        String preFix = "android_gift";
        if (ValidateUtils.notEmptyOrNull(currierId) && mActivity.getString(R.string.carrier_laos).contains(currierId)) {
            preFix = "android_gift_laos";
        }
        if (ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz()) &&
                ValidateUtils.notEmptyOrNull(Pref.get.prefix())) {
            preFix = Pref.get.prefix();
        }
        return preFix;
    }

    public static String getCategoryIdWinner(Context mActivity) {
        String currierId = DeviceUtils.getMNC(mActivity);
        String categoryIdWinner = "158";
        if (ValidateUtils.notEmptyOrNull(currierId) && mActivity.getString(R.string.carrier_laos).contains(currierId)) {
            categoryIdWinner = "2219";
        }
        if (ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz()) &&
                ValidateUtils.notEmptyOrNull(Pref.get.categoryIdWinner())) {
            categoryIdWinner = Pref.get.categoryIdWinner();
        }
        return categoryIdWinner;
    }
}
