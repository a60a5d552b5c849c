/*
 * Checks the drawer's language toggle in both directions against the local backend. The member
 * logs in with the stored locale set to "1033". Each tap of the toggle must then change the app's
 * language, the stored locale, and the locale the backend profile reports, which serverLocale
 * reads with its own authorized request. After each flip the drawer is searched for the settings
 * row by its title in the new language, which only works once the menu has been rebuilt. At the
 * end the session token must be the one from before the flips.
 */
package com.samsung.privilege.ui.main;

import static com.samsung.privilege.MemberLogin.waitFor;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParser;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.UserPref;
import com.samsung.privilege.R;
import com.samsung.privilege.ui.main.activity.MainActivity;

import backend.LocalBackend;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The drawer's language entry flips EN and TH; the member's profile on the stand-in takes the
 * new locale and the drawer menu is built again in it.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageJobTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        LocalBackend.start();
    }

    private static String serverLocale(String token) throws Exception {
        // Sends the member's token as "token <value>" in the Authorization header and returns the
        // profile's "Locale" field; try-with-resources closes the response.
        Request request = new Request.Builder().url("https://api.example/api/profile").header("Authorization", "token " + token).build();
        try (Response r = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject().get("Locale").getAsString();
        }
    }

    private static void toggle(MainActivity main) {
        // The language row is found by its title in the current language, and the tap goes to its
        // toggle image rather than to the row itself.
        MainScreenJobTest.drawerRow(main, main.getString(R.string.drawer_menu_language))
                .findViewById(R.id.image_view_toggle_language).performClick();
    }

    @Test
    public void drawerEntryFlipsEnglishAndThai() throws Exception {
        String token = MemberSession.login();
        UserPref.Put.locale("1033");
        String session = UserPref.Get.tokenBuzz();
        MainActivity main = MainScreenJobTest.startMain();
        waitFor(() -> main.getMainPageAdapter() != null);
        // The English settings title is saved now because after the flip the same resource returns
        // the Thai text; it detects the change and finds the row again once back in English.
        String settingsEn = main.getString(R.string.drawer_menu_settings);

        toggle(main);
        waitFor(() -> LanguageUtils.isThai(main) && !main.getString(R.string.drawer_menu_settings).equals(settingsEn));
        assertEquals("1054", UserPref.Get.locale());
        // The profile can lag behind the local change, so it is polled; any request or parse error
        // counts as not yet changed.
        waitFor(() -> {
            try {
                return "1054".equals(serverLocale(token));
            } catch (Exception e) {
                return false;
            }
        });
        // the drawer is built again in Thai
        waitFor(() -> {
            try {
                MainScreenJobTest.drawerRow(main, main.getString(R.string.drawer_menu_settings));
                return true;
            } catch (AssertionError e) {
                return false;
            }
        });

        toggle(main);
        waitFor(() -> LanguageUtils.isEnglish(main));
        assertEquals("1033", UserPref.Get.locale());
        waitFor(() -> {
            try {
                return "1033".equals(serverLocale(token));
            } catch (Exception e) {
                return false;
            }
        });
        // still the member's session, and the drawer built again in English
        assertEquals(session, UserPref.Get.tokenBuzz());
        waitFor(() -> {
            try {
                MainScreenJobTest.drawerRow(main, settingsEn);
                return true;
            } catch (AssertionError e) {
                return false;
            }
        });
    }
}
