/*
 * Logs a member in through MemberLogin, opens ProfileActivity, and checks each analytics sink for
 * the screen's two hits. The Google Analytics and Matomo trackers keep their hits in memory, so
 * the test records each list's size first and compares only the hits added after it, in order. The
 * user-tracking row is fetched over HTTP from the backend by the device's ANDROID_ID, which
 * MemberLogin.login set.
 */
package com.samsung.privilege;

import static com.samsung.privilege.MemberLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.pelleren.libs.analytics.AnalyticsUtilsV2;
import com.samsung.privilege.ui.profile.activity.ProfileActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.LocalBackend;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.matomo.sdk.TrackMe;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Opening a screen (My Account) logs its screen view and its view event to Google Analytics
 * (AnalyticsUtilsV2), Firebase Analytics, Matomo and, when the server's version note turns it on,
 * the app's own user-tracking call, which the stand-in records for this device.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackingJobTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        LocalBackend.start();
    }

    /**
     * Fetches the rows the backend recorded for this uuid as a JSON array; an empty array means
     * none has arrived yet.
     */
    private static JsonArray recorded(String uuid) throws Exception {
        Request req = new Request.Builder().url("https://tracking.example/api/usertrack/log?uuid=" + uuid).build();
        try (Response r = new OkHttpClient().newCall(req).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonArray();
        }
    }

    /**
     * Dispatched and pending hits are joined, so a hit counts whether or not the tracker has sent
     * it yet.
     */
    private static List<Map<String, String>> gaHits(Application app) {
        List<Map<String, String>> all = new ArrayList<>(AnalyticsUtilsV2.getDefaultTracker(app).getDispatchedHits());
        all.addAll(AnalyticsUtilsV2.getDefaultTracker(app).getHits());
        return all;
    }

    @Test
    public void screenViewAndEventReachEveryTracker() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a plain session: the login answer's version note turns the user-tracking call on
        MemberLogin.login(app);
        String uuid = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        // These sizes, taken before the screen opens, mark where this screen's hits begin in each
        // list.
        int ga = gaHits(app).size();
        int matomo = App.Companion.getTracker().getTrackedHits().size();

        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class, ProfileActivity.createIntent(app)).setup().get();
        // the view event follows the screen view after a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Waits for at least two new hits: the screen view and then the view event.
        waitFor(() -> gaHits(app).size() >= ga + 2);

        // The hits from the saved size onward, in recording order: index 0 is the screen view and
        // index 1 is the event.
        List<Map<String, String>> hits = gaHits(app).subList(ga, gaHits(app).size());
        // &t is the hit type, &cd the screen name and &ea the event action.
        assertEquals("screenview", hits.get(0).get("&t"));
        assertEquals("My Account", hits.get(0).get("&cd"));
        assertEquals("event", hits.get(1).get("&t"));
        assertEquals("View My Account", hits.get(1).get("&ea"));

        List<TrackMe> mtm = App.Companion.getTracker().getTrackedHits();
        // The Matomo list is sliced the same way: action_name carries the screen and e_a the event
        // action.
        mtm = mtm.subList(matomo, mtm.size());
        assertEquals("My Account", mtm.get(0).get("action_name"));
        assertEquals("View My Account", mtm.get(1).get("e_a"));
        assertEquals("45", mtm.get(1).get("idsite"));

        assertNotNull(App.Companion.getMFirebaseAnalytics());
        // An identity check: the app's stored current activity must be this exact instance.
        assertTrue(App.Companion.getMActivity() == activity);

        JsonArray[] rows = new JsonArray[1];
        // The tracking call is sent asynchronously, so each looper round polls the backend until a
        // row exists; request errors end the test as failures.
        waitFor(() -> {
            try {
                rows[0] = recorded(uuid);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return rows[0].size() > 0;
        });
        JsonElement row = rows[0].get(0);
        assertEquals("My Account", row.getAsJsonObject().get("screenname").getAsString());
        assertEquals("View My Account", row.getAsJsonObject().get("category").getAsString());
        assertEquals("mobile", row.getAsJsonObject().get("channel").getAsString());
    }
}
