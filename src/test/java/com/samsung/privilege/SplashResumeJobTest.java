/*
 * Launches SplashActivity through the package's launcher intent against the local backend. Each
 * test checks what the resume check leaves in UserPref and Pref, and which dialog or activity
 * follows. First each test prepares its state: a token from a real device login, a stale cart, a
 * low versionName, or a token already logged out. Then it starts the splash and polls with waitFor
 * until the expected values or dialog appear. The post helper creates sessions over plain HTTP
 * without going through the app.
 */
package com.samsung.privilege;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelleren.libs.models.profile.AddCartModel;
import com.pelleren.libs.utils.UserPref;
import com.samsung.privilege.ui.main_login.activity.LoginActivity;
import com.samsung.privilege.utils.EDHelper;
import com.samsung.privilege.utils.Pref;

import java.util.function.BooleanSupplier;

import backend.LocalBackend;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The splash's resume check against the backend stand-in: the version answer without a
 * token, a logged-in resume that stores the session and refreshes points, cart count and profile,
 * the server's disallow-use answer, and the forced logout (409, id 1905) of an ended session.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashResumeJobTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() throws Exception {
        LocalBackend.start();
    }

    @Before
    public void deviceHasAndroidId() {
        // every device has one (the resume call sends it); Robolectric sets none
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3c2a1b9e8d7c6b");
    }

    /**
     * Runs up to 100 rounds of draining the main looper and sleeping 100 ms, about 10 s, and stops
     * early once done holds. A final idle and check then fail under the given name. idle runs only
     * what is due now and does not move the looper clock forward, unlike MemberLogin.waitFor.
     */
    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(what, done.getAsBoolean());
    }

    /**
     * Posts a form to a path under the API host, adds the token header only when one is given, and
     * parses the body as a JSON object without checking the status.
     */
    private static JsonObject post(String path, String token, FormBody form) throws Exception {
        Request.Builder b = new Request.Builder().url("https://api.example/" + path).post(form);
        if (token != null) b.header("Authorization", "token " + token);
        try (Response r = new OkHttpClient().newCall(b.build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    /** A member logged in on its own device (the answer's token and userId are encrypted). */
    private static JsonObject deviceLogin() throws Exception {
        return post("api/auth/device_login", null, new FormBody.Builder()
                .add("uuid", "resume-" + System.nanoTime()).add("client_version", "android_gift8.2.13").build());
    }

    /**
     * Starts the splash with the launcher intent, as a tap on the app icon would, and setup runs
     * it through create, start and resume.
     */
    private SplashActivity startSplash() {
        return Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
    }

    /**
     * Returns the tv_message text of the latest showing dialog, or null when none is showing; the
     * cast expects that dialog to have this TextView.
     */
    private static String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? null : ((TextView) d.findViewById(R.id.tv_message)).getText().toString();
    }

    @Test
    public void noTokenGetsVersionAnswer() throws Exception {
        // Taken before the start, so a stored next-check time of start plus 1,800,000 ms is at
        // least before plus 30 minutes.
        long before = System.currentTimeMillis();
        startSplash();
        // The splash stores the version answer asynchronously, so the wait ends only once both
        // allow-use and the 30-minute resume timer are stored.
        waitFor("version stored", () -> UserPref.Get.allowUse() && UserPref.Get.versionNote().getResume_timer_munites() == 30);
        assertFalse(UserPref.Get.newVersion());
        // next check after the server's resume timer (30 minutes)
        assertTrue(Pref.get.dateTimeCallServiceResume() >= before + 30 * 60 * 1000L);
        assertNull(dialogMessage());
    }

    @Test
    public void loggedInResumeStoresSessionAndRefreshesCounts() throws Exception {
        JsonObject login = deviceLogin();
        // Token and userId pass through EDHelper.dcp so they can be compared with what the app
        // stores in UserPref.
        String token = EDHelper.dcp(login.get("token").getAsString());
        String userId = EDHelper.dcp(login.get("userId").getAsString());
        // The login answer's points become the expected balance after the refresh.
        long points = login.getAsJsonObject("buzzebees").get("points").getAsLong();
        UserPref.Put.tokenBuzz(token);
        // A cart count of 5 is stored so that reading 0 later proves the resume replaced it from
        // the server.
        AddCartModel staleCart = new AddCartModel();
        staleCart.setCart_count(5);
        UserPref.Put.cart(staleCart);

        startSplash();
        // Two waits: first the session values, then the data the session refreshes, each with its
        // own failure name.
        waitFor("session stored", () -> userId.equals(UserPref.Get.login().getUserId()) && token.equals(UserPref.Get.tokenBuzz()));
        waitFor("profile, points and cart refreshed", () -> userId.equals(UserPref.Get.profile().getUserId())
                && UserPref.Get.point().getPoints() == points && UserPref.Get.cart().getCart_count() == 0);
        assertTrue(UserPref.Get.allowUse());
    }

    @Test
    public void serverDisallowsUse() throws Exception {
        // a version below the server's minimum: the server answers allow_use false
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "7.9.0";
        // The lowered versionName is set before the splash starts, so the resume call already
        // carries it.
        startSplash();
        // The message resource formatted with the app name, which the dialog's text must equal.
        String expected = app.getString(R.string.alert_allow_use_message, app.getString(R.string.app_name));
        waitFor("allow-use dialog", () -> expected.equals(dialogMessage()));
        assertFalse(UserPref.Get.allowUse());
    }

    @Test
    public void endedSessionIsLoggedOutOnResume() throws Exception {
        JsonObject login = deviceLogin();
        String token = EDHelper.dcp(login.get("token").getAsString());
        // The token is logged out on the server before it is stored, so the splash's resume call
        // uses an ended session.
        post("api/auth/logout", token, new FormBody.Builder().add("os", "android 15").build());
        UserPref.Put.tokenBuzz(token);

        SplashActivity splash = startSplash();
        waitFor("force-logout dialog", () -> dialogMessage() != null);
        // Drains every activity start recorded so far, so the intent read after the click can only
        // come from the dialog's button.
        while (shadowOf(splash).getNextStartedActivity() != null) {
            // the splash's own start of the login screen
        }
        // The positive button confirms the forced logout; idling the looper lets its handler clear
        // the token and start the login screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The stored token is cleared to an empty string, not null.
        assertEquals("", UserPref.Get.tokenBuzz());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
