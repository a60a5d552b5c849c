/*
 * Checks the URL strings that UrlStampWalletBzbs.bzbs builds. A module base gets bare paths, while
 * the API base gets an "api/" prefix and a different path shape. The query carries
 * device_locale=1033 when no locale is passed, wallet-card parameters appear only as a pair, and
 * search text is percent-encoded.
 */
package com.pelleren.libs.req_wallet_stamp_bzbs.url;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UrlStampWalletBzbsTest {
    private static final String API = "https://api.example/";
    private static final String MODULE = "https://api.example/modules/app/";

    @Test
    public void moduleBaseDropsApiPrefix() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(MODULE + "campaign/detail?campaignId=7&format=json&type=full&with_relate=true&device_locale=1033",
                UrlStampWalletBzbs.bzbs.marketDetailRelate(context, MODULE, "7", null, null));
        assertEquals(API + "api/campaign/7?format=json&type=full&with_relate=true&device_locale=1033",
                UrlStampWalletBzbs.bzbs.marketDetailRelate(context, API, "7", null, null));
        assertEquals(MODULE + "dashboard/main?locale=1054", UrlStampWalletBzbs.bzbs.dashboardCustom(MODULE, "main", "1054"));
        // An empty locale leaves the query off entirely instead of appending "?locale=".
        assertEquals(API + "api/dashboard/main", UrlStampWalletBzbs.bzbs.dashboardCustom(API, "main", ""));
    }

    @Test
    public void walletCardNeedsRedeemMedia() {
        Context context = RuntimeEnvironment.getApplication();
        String base = API + "api/campaign/7?format=json&type=full&with_relate=true&device_locale=1033";
        // A wallet card with an empty redeem media adds neither parameter, leaving the URL the
        // same as the base one.
        assertEquals(base, UrlStampWalletBzbs.bzbs.marketDetailRelate(context, API, "7", "W1", ""));
        assertEquals(base + "&walletcard=W1&redeem_media=nfc",
                UrlStampWalletBzbs.bzbs.marketDetailRelate(context, API, "7", "W1", "nfc"));
    }

    @Test
    public void searchTermKeepsAmpersandAndHash() {
        Context context = RuntimeEnvironment.getApplication();
        // "M&M #1" becomes "M%26M%20%231", so the ampersand cannot split the query and the hash
        // cannot begin a fragment. The empty argument adds no parameter.
        assertEquals(API + "api/campaign?byConfig=true&config=C&skip=0&q=M%26M%20%231&top=25&device_locale=1033",
                UrlStampWalletBzbs.bzbs.marketList(context, API, null, "C", "0", "M&M #1", "", "25"));
    }
}
