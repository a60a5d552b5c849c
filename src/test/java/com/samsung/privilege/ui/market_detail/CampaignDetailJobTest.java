/*
 * Takes a logged-in member through a campaign's detail screen: reading it, surviving recreation
 * while loading, liking and unliking, and redeeming for a code. Before each test, login signs a
 * new device in through AuthUtils, stores the session as the app does, and loads points, cart and
 * profile. It keeps the starting points in startPoints. Screens run on Robolectric's main looper,
 * so waitFor and settle idle it while polling, and shown reads the screen's text. RedeemJobTest
 * also imports the static helpers here.
 */
package com.samsung.privilege.ui.market_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.pelleren.libs.kt_lang.auth.AuthCallback;
import com.pelleren.libs.models.login.LoginFacebookModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.utils.AuthUtils;
import com.pelleren.libs.utils.UserPref;
import com.samsung.privilege.Constant;
import com.samsung.privilege.utils.Pref;
import com.pelleren.libs.models.login.LoginType;
import com.samsung.privilege.R;
import com.samsung.privilege.ui.market_detail.activity.MarketDetailActivity;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.LocalBackend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A logged-in member opens a campaign (as a list or tile opens it), likes it and redeems it. */
@RunWith(RobolectricTestRunner.class)
public class CampaignDetailJobTest {
    /**
     * Points from the login answer, read again by the redeem test to check the deduction.
     */
    private int startPoints;

    /**
     * Prints any uncaught exception to standard output and then passes it to the wrapped handler,
     * so the default handling still runs.
     */
    static class Tracer implements Thread.UncaughtExceptionHandler {
        final Thread.UncaughtExceptionHandler h;
        Tracer(Thread.UncaughtExceptionHandler h) { this.h = h; }
        @Override public void uncaughtException(Thread t, Throwable e) { e.printStackTrace(System.out); h.uncaughtException(t, e); }
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        LocalBackend.start();
    }

    /**
     * Polls up to 100 rounds, each idling the main looper and then sleeping 100 ms, so it gives up
     * after about 10 seconds without failing; callers assert afterwards. The final idle runs work
     * posted after the last check, even when ok was true at once.
     */
    static void waitFor(BooleanSupplier ok) throws InterruptedException {
        for (int i = 0; i < 100 && !ok.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each waitFor(() -> true) skips its loop and idles once, so this idles the main looper over
     * and over for about 2 seconds, letting late answers be applied.
     */
    static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end) waitFor(() -> true);
    }

    /** Logs a fresh device member in through the app's own login call. */
    @Before
    public void login() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Thread.UncaughtExceptionHandler h0 = Thread.getDefaultUncaughtExceptionHandler();
        // Wraps only once, because a Tracer already in place is kept. Nothing is installed when
        // there is no default handler.
        if (h0 != null && !(h0 instanceof Tracer)) Thread.setDefaultUncaughtExceptionHandler(new Tracer(h0));
        // A new ANDROID_ID for each test makes the device login create a new member.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "redeem-" + System.nanoTime());
        // done stays null until a callback runs, then becomes true on success or false on failure.
        // why holds the failure answer as JSON for the assertion message.
        AtomicReference<Boolean> done = new AtomicReference<>();
        AtomicReference<LoginFacebookModel> member = new AtomicReference<>();
        AtomicReference<String> why = new AtomicReference<>();
        AuthUtils.authLoginWithOutImei(app, "https://api.example/", Constant.getAppFacebookId(app), Constant.getPrefix(app),
                null, null, null, null, null, null, new AuthCallback() {
                    @Override
                    public void success(ResponseModel responseModel, LoginFacebookModel loginFacebookModel) {
                        member.set(loginFacebookModel);
                        done.set(true);
                    }

                    @Override
                    public void failure(ResponseModel responseModel) {
                        why.set(new com.google.gson.Gson().toJson(responseModel));
                        done.set(false);
                    }
                });
        // If no callback arrives within waitFor's limit, done is still null and the assertion
        // below fails.
        waitFor(() -> done.get() != null);
        assertEquals(why.get(), Boolean.TRUE, done.get());
        // what LoginActivity.successLogin stores (BaseAppLoginActivity.initialLogin, then Pref)
        LoginFacebookModel model = member.get();
        // Taken from the login answer, before the resume call below can refresh the points.
        startPoints = model.getUpdated_points().getPoints();
        UserPref.Put.loginType(LoginType.Device);
        UserPref.Put.device(app);
        UserPref.Put.tokenBuzz(model.getToken());
        UserPref.Put.login(model);
        Pref.put.appId(model.getAppId());
        Pref.put.sponsorId(String.valueOf(model.getSponsorId()));
        // what the main screen's resume loads next: points, cart and profile
        com.samsung.privilege.utils.ResumeUtils.callMyPointAndMyCartAndProfile(app, true, true, true, null);
        // Waits until the resume call has stored a profile with points, so each test starts from a
        // loaded state.
        waitFor(() -> UserPref.Get.profile().getUpdated_points() != null);
    }

    /**
     * setup runs create, start and resume, so loading has begun when this returns; callers wait
     * for the content themselves.
     */
    static Activity open(String campaignId) throws InterruptedException {
        ActivityController<MarketDetailActivity> c = Robolectric.buildActivity(MarketDetailActivity.class,
                MarketDetailActivity.createIntent(RuntimeEnvironment.getApplication(), campaignId)).setup();
        return c.get();
    }

    /** Every shown text of the screen, in layout order. */
    static String shown(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    /**
     * Skips any view that is not VISIBLE, together with its whole subtree. Each TextView adds its
     * text and then " | ". TextViews showing A then B give "A | B | ", so a check for "| B |"
     * needs some text before B.
     */
    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append(" | ");
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }

    @Test
    public void detailShowsNamePointsAndConditions() throws Exception {
        Activity a = open("12");
        waitFor(() -> shown(a.getWindow().getDecorView()).contains("Free coffee"));
        assertTrue(shown(a.getWindow().getDecorView()).contains("Free coffee"));
        // the detail as the screen shows it: plain text
        assertTrue(shown(a.getWindow().getDecorView()), shown(a.getWindow().getDecorView()).contains("| One hot or iced coffee at any Cafe branch. |"));
    }

    @Test
    public void detailStillLoadsWhenTheScreenIsRecreatedWhileLoading() throws Exception {
        android.content.Intent intent = MarketDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "12");
        android.os.Bundle saved = new android.os.Bundle();
        // Only create runs, so the first instance is still loading when its state is saved; the
        // isLoadingFlow flag checks exactly that.
        Robolectric.buildActivity(MarketDetailActivity.class, intent).create().saveInstanceState(saved);
        assertTrue("saved while loading", saved.getBoolean("isLoadingFlow"));
        // setup(saved) hands the bundle to a new instance, which must still finish loading the
        // detail.
        Activity a = Robolectric.buildActivity(MarketDetailActivity.class, intent).setup(saved).get();
        waitFor(() -> shown(a.getWindow().getDecorView()).contains("Free coffee"));
        assertTrue(shown(a.getWindow().getDecorView()).contains("Free coffee"));
    }

    static String dialogText() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Empty when no dialog was made or the latest one is no longer showing, so callers can
        // test the length to detect a new dialog.
        return d == null || !d.isShowing() ? "" : shown(d.getWindow().getDecorView());
    }

    static String likes(Activity a) {
        TextView t = a.findViewById(R.id.tvLike);
        // Empty while the like counter is absent, so waiting on its length waits for it to appear.
        return t == null ? "" : t.getText().toString().trim();
    }

    /** What the stand-in recorded, as the next detail call answers it: the like count and this member's like. */
    static com.google.gson.JsonObject recorded(String campaignId) {
        // Reads the detail with the app's own token through OkHttp, outside the app's screens. An
        // IOException becomes an AssertionError so the test fails at once.
        okhttp3.Request req = new okhttp3.Request.Builder()
                .url("https://api.example/modules/app/campaign/detail?campaignId=" + campaignId + "&format=json&type=full&with_relate=true")
                .header("Authorization", "token " + UserPref.Get.tokenBuzz()).build();
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(req).execute()) {
            return com.google.gson.JsonParser.parseString(r.body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void likeChangesTheCount() throws Exception {
        Activity a = open("16");
        waitFor(() -> likes(a).length() > 0);
        int before = Integer.parseInt(likes(a));
        a.findViewById(R.id.lnLikeContain).performClick();
        // Checked right after the tap, before any answer arrives, so the count on screen must
        // change immediately.
        assertEquals(String.valueOf(before + 1), likes(a));
        // Waits until the server holds the like before checking its count.
        waitFor(() -> recorded("16").get("IsLike").getAsBoolean());
        assertEquals(before + 1, recorded("16").get("PeopleLike").getAsInt());
        settle(); // the stand-in's answer arrives and is applied
        assertEquals(String.valueOf(before + 1), likes(a));
        // A second tap undoes the like: the recorded count must return to before, and the screen
        // must show it after the answer is applied.
        a.findViewById(R.id.lnLikeContain).performClick();
        waitFor(() -> !recorded("16").get("IsLike").getAsBoolean());
        assertEquals(before, recorded("16").get("PeopleLike").getAsInt());
        settle();
        assertEquals(String.valueOf(before), likes(a));
    }

    /** Taps Redeem, confirms the conditions and waits for what the app shows next. */
    static String redeem(Activity a) throws InterruptedException {
        // Taps Redeem, waits for a dialog with a positive button (the conditions) and taps it. It
        // then waits for a different dialog with text. If none comes within waitFor's limit, it
        // returns the text of whatever is showing, which may be empty.
        a.findViewById(R.id.content_redeem).performClick();
        waitFor(() -> dialogText().length() > 0 && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive) != null);
        android.app.Dialog condition = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(dialogText() + " / " + shown(a.getWindow().getDecorView()), condition.findViewById(R.id.btn_positive));
        condition.findViewById(R.id.btn_positive).performClick();
        // Comparing with condition makes the returned text come from the next dialog, not from the
        // conditions.
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != condition && dialogText().length() > 0);
        return dialogText();
    }

    @Test
    public void redeemShowsTheCodeAndTakesThePoints() throws Exception {
        org.robolectric.shadows.ShadowBuild.setManufacturer("samsung");
        Activity a = open("12");
        waitFor(() -> shown(a.getWindow().getDecorView()).contains("Free coffee"));
        String code = redeem(a);
        // The code must be a text view of its own: CF, two capital letters and six digits, for
        // example "| CFAB123456 |".
        assertTrue(code, code.matches(".*\\| CF[A-Z]{2}[0-9]{6} \\|.*"));
        assertTrue(code, code.contains("Show this code at the counter"));
        // Points are refreshed after the code shows, so this waits for startPoints minus 50, for
        // example 100 becoming 50.
        waitFor(() -> UserPref.Get.point().getPoints() == startPoints - 50);
        assertEquals(startPoints - 50, UserPref.Get.point().getPoints());
    }
}
