/*
 * Exercises the two ways a member's session ends, both against the local backend started once for
 * the class. In the first, the member taps logout in the drawer and confirms it. In the second,
 * the session is ended on the server before the main screen opens, and the screen must raise the
 * forced-logout dialog. Each test logs in through AppSteps, builds MainActivity with main, and
 * finishes with assertLoggedOut. status queries the profile endpoint with the old token, so the
 * first test can wait until the server rejects that token with 409.
 */
package com.samsung.privilege.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pelleren.libs.utils.UserPref;
import com.samsung.privilege.AppSteps;
import com.samsung.privilege.R;
import com.samsung.privilege.ui.main.activity.MainActivity;
import com.samsung.privilege.ui.main_login.activity.LoginActivity;
import com.samsung.privilege.utils.Pref;

import backend.LocalBackend;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Logout from the drawer, and the forced logout when the server has ended the session (409, id 1905). */
@RunWith(RobolectricTestRunner.class)
public class LogoutJobTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        LocalBackend.start();
    }

    /**
     * Builds MainActivity from its own createIntent with a null second argument; setup runs
     * create, start and resume before the instance is returned.
     */
    private static Activity main() {
        return Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntent(RuntimeEnvironment.getApplication(), null)).setup().get();
    }

    /**
     * Returns only the HTTP status code; try-with-resources closes each response, so waitFor can
     * call this repeatedly without leaving connections open.
     */
    private static int status(String token) throws Exception {
        Request r = new Request.Builder().url("https://api.example/modules/samsung/profile")
                .header("Authorization", "token " + token).build();
        try (Response res = new OkHttpClient().newCall(r).execute()) {
            return res.code();
        }
    }

    private static void assertLoggedOut(Activity a) {
        // The screen can start other activities before LoginActivity, so started intents are
        // drained one by one until LoginActivity's appears; next ends up null if it never started,
        // which fails the first assertion.
        Intent next = shadowOf(a).getNextStartedActivity();
        while (next != null && !next.getComponent().getClassName().equals(LoginActivity.class.getName())) {
            next = shadowOf(a).getNextStartedActivity();
        }
        assertTrue("LoginActivity shown", next != null);
        // After logout the stored session token must be the empty string.
        assertEquals("", UserPref.Get.tokenBuzz());
    }

    @Test
    public void logoutFromTheDrawer() throws Exception {
        String token = AppSteps.logIn();
        Activity a = main();
        // the main screen's resume answer first: read after the logout (no token) it is taken as
        // a version answer without allow_use, and the allow-use dialog stays up
        AppSteps.waitFor("the resume answer", () -> Pref.get.dateTimeCallServiceResume() > 0);
        // The allow-use answer must have arrived before the logout click, or the sign-out dialog
        // checked next could be the wrong one.
        AppSteps.click(a, R.id.content_login_logout);
        assertTrue(AppSteps.dialogText(), AppSteps.dialogText().contains(a.getString(R.string.alert_sign_out_message)));
        AppSteps.clickInDialog(R.id.btn_positive);
        assertLoggedOut(a);
        // The server may end the session after the UI has already switched, so the profile call is
        // polled until it answers 409; the checked exception is wrapped because the lambda cannot
        // throw it.
        AppSteps.waitFor("the session's end on the server", () -> {
            try {
                return status(token) == 409;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    @Test
    public void endedSessionForcesLogout() throws Exception {
        String token = AppSteps.logIn();
        // An empty-form POST to the logout endpoint ends the session on the server before
        // MainActivity exists, so the screen's first calls meet a dead token.
        Request end = new Request.Builder().url("https://api.example/api/auth/logout")
                .header("Authorization", "token " + token).post(new FormBody.Builder().build()).build();
        new OkHttpClient().newCall(end).execute().close();
        Activity a = main();
        // The forced-logout dialog is identified by containing the alert_text_ok string; its
        // positive button is what starts the logout.
        AppSteps.waitFor("the forced-logout dialog", () -> AppSteps.dialogText().contains(a.getString(R.string.alert_text_ok)));
        AppSteps.clickInDialog(R.id.btn_positive);
        assertLoggedOut(a);
    }
}
