/*
 * Exercises the purchase-history screen against the local backend. Each test logs a member in,
 * creates redemptions through direct HTTP calls carrying the member's token, opens HistoryActivity
 * and waits for its rows. It then checks the screen, the backend's stored redemptions, or both.
 * The helpers share that flow: redeem and stored send the authorized OkHttp calls, field reads one
 * string from a JSON object, open, list, rows and tapRow reach the laid-out RecyclerView, and
 * installed looks up one redemption's install flag. The tests cover the first page, paging through
 * a loading row, marking a code used, a draw result, and install campaigns verified through the
 * store or on open.
 */
package com.samsung.privilege.ui.purchase_history;

import static com.samsung.privilege.MemberLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelleren.libs.utils.UserPref;
import com.samsung.privilege.AppSteps;
import com.samsung.privilege.MemberLogin;
import com.samsung.privilege.R;
import com.samsung.privilege.ui.main.MemberSession;
import com.samsung.privilege.ui.purchase_history.activity.HistoryActivity;

import backend.LocalBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** "my privileges", the purchase history a member opens from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class HistoryJobTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        LocalBackend.start();
    }

    /** Redeems a campaign through the stand-in's redeem route as the app's redeem presenter calls it. */
    static String redeem(String token, int campaign) throws Exception {
        // Posts an empty body with the "token" authorization scheme; the null media type means no
        // content type is set on the body.
        okhttp3.Request req = new okhttp3.Request.Builder()
                .url("https://api.example/api/campaign/" + campaign + "/redeem")
                .header("Authorization", "token " + token)
                .post(okhttp3.RequestBody.create(null, new byte[0])).build();
        // The body is read before the status is asserted, so a failed call reports the backend's
        // answer as the assertion message; try-with-resources closes the response.
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(req).execute()) {
            String body = r.body().string();
            assertEquals(body, 200, r.code());
            return body;
        }
    }

    /** The member's redemptions as the stand-in holds them (the history call the app makes). */
    static String stored(String token, String config) throws Exception {
        // Asks for the first page (skip 0) of the member's redemptions, filtered by the given
        // config such as purchase or purchase_used.
        okhttp3.Request req = new okhttp3.Request.Builder()
                .url("https://api.example/api/redeem?config=" + config + "&byConfig=true&skip=0")
                .header("Authorization", "token " + token).build();
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(req).execute()) {
            // Unlike redeem, the body is returned whatever the status code.
            return r.body().string();
        }
    }

    static String field(String json, String key) {
        // Throws when the JSON is not an object, and throws NullPointerException when the key is
        // absent, because Gson's get returns null then.
        return com.google.gson.JsonParser.parseString(json).getAsJsonObject().get(key).getAsString();
    }

    /** Taps the row that shows the text. */
    static void tapRow(HistoryActivity a, String text) {
        RecyclerView list = list(a);
        // Only laid-out children are searched, so a row scrolled off screen is not found; the
        // first matching row is clicked.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (MemberLogin.texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        // The failure message lists the text of every laid-out row, to show what was on screen.
        throw new AssertionError("no row " + text + " in " + rows(a));
    }

    static HistoryActivity open() {
        // setup moves the activity through create, start and resume, which lets the history load
        // begin.
        return Robolectric.buildActivity(HistoryActivity.class,
                HistoryActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    static RecyclerView list(HistoryActivity a) {
        return a.findViewById(R.id.recycler_view);
    }

    /** What the laid-out rows show. */
    static String rows(HistoryActivity a) {
        return MemberLogin.texts(list(a));
    }

    @Test
    public void listShowsTheRedemption() throws Exception {
        String token = MemberSession.login();
        // The test then expects a row reading "Free coffee" for this redemption.
        redeem(token, 12);
        HistoryActivity a = open();
        waitFor(() -> rows(a).contains("Free coffee"));
        // The redemption's row also shows the use-at-shop prompt string.
        assertTrue(rows(a), rows(a).contains(a.getString(R.string.purchase_click_at_shop)));
    }

    @Test
    public void loadMoreBringsTheNextPage() throws Exception {
        String token = MemberSession.login();
        redeem(token, 12);
        // Gives 26 redemptions in all. The wait below expects the first page to hold 25 items,
        // which leaves the campaign-12 redemption, created first, for the next page.
        for (int i = 0; i < 25; i++) redeem(token, 15);
        HistoryActivity a = open();
        RecyclerView list = list(a);
        waitFor(() -> list.getAdapter().getItemCount() == 25);
        assertTrue(rows(a), rows(a).contains("Daily check-in"));
        // the member scrolls to the end of the first page: the oldest redemption is on the next one
        list.scrollToPosition(24);
        // the loading row shows first, then the next page takes its place
        waitFor(() -> list.getAdapter().getItemCount() == 26 && list.getAdapter().getItemViewType(25) == 0);
        // Scrolling to the new position lays that row out, so rows() can see its text.
        list.scrollToPosition(25);
        waitFor(() -> rows(a).contains("Free coffee"));
    }

    @Test
    public void markUsedShowsTheCodeThenReopensIt() throws Exception {
        String token = MemberSession.login();
        String redeemed = redeem(token, 12);
        // The serial from the redeem answer is what the code dialog must show.
        String serial = field(redeemed, "Serial");
        HistoryActivity a = open();
        waitFor(() -> rows(a).contains("Free coffee"));

        // first tap: the conditions to confirm, then the code, and the stand-in has it used
        tapRow(a, "Free coffee");
        // Polls until the shown dialog has a positive button, which marks it as the conditions
        // dialog and not just any dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive) != null);
        Dialog condition = ShadowDialog.getLatestDialog();
        condition.findViewById(R.id.btn_positive).performClick();
        waitFor(() -> AppSteps.dialogText().contains(serial));
        // The used mark is checked on the backend: the redemption's key now appears in the
        // purchase_used list.
        assertTrue(stored(token, "purchase_used").contains(field(redeemed, "RedeemKey")));

        // closed, then tapped again: the code shows at once, no conditions
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The closed dialog is kept, so the next wait can tell a newly shown dialog apart from it.
        Dialog first = ShadowDialog.getLatestDialog();
        tapRow(a, "Free coffee");
        waitFor(() -> ShadowDialog.getLatestDialog() != first && AppSteps.dialogText().contains(serial));
        // The second dialog has no positive button, which means no conditions step was shown.
        assertTrue(AppSteps.dialogText(), ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive) == null);
    }

    @Test
    public void drawRowShowsItsResult() throws Exception {
        String token = MemberSession.login();
        redeem(token, 16);
        HistoryActivity a = open();
        waitFor(() -> rows(a).contains("Lucky draw: smartwatch"));
        // the draw date has passed: the row tells whether this entry won, as the stand-in decided
        boolean won = com.google.gson.JsonParser.parseString(stored(token, "purchase")).getAsJsonArray()
                .get(0).getAsJsonObject().get("IsWinner").getAsBoolean();
        // The expected label is chosen from IsWinner of the first stored purchase, so the test
        // holds for either outcome; for example, IsWinner true expects the winner string followed
        // by a newline.
        String shown = rows(a);
        assertTrue(shown, shown.contains(a.getString(won ? R.string.purchase_winner : R.string.purchase_not_winner) + "\n"));
        // With the draw date passed, the not-yet-drawn label must be absent.
        assertTrue(shown, !shown.contains(a.getString(R.string.purchase_not_yet_draw)));
    }

    /**
     * Returns IsInstalledApp of the first stored purchase whose ID equals the campaign, and fails
     * when there is none. Checked exceptions are rethrown as AssertionError, so the method can be
     * called inside a waitFor lambda.
     */
    static boolean installed(String token, int campaign) {
        String rows;
        try {
            rows = stored(token, "purchase");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(rows).getAsJsonArray()) {
            if (e.getAsJsonObject().get("ID").getAsInt() == campaign) return e.getAsJsonObject().get("IsInstalledApp").getAsBoolean();
        }
        throw new AssertionError("no install redemption");
    }

    @Test
    public void installCampaignOpensTheStoreThenIsVerified() throws Exception {
        String token = MemberSession.login();
        redeem(token, 21);
        HistoryActivity a = open();
        waitFor(() -> rows(a).contains("Install Game Hub"));

        // the app is not on the phone: the row offers the store
        tapRow(a, "Install Game Hub");
        waitFor(() -> AppSteps.dialogText().contains(a.getString(R.string.purchase_message_dialog_install)));
        // Confirming should start a view intent, which is read from the shadow's record of started
        // activities instead of being launched.
        MemberLogin.clickDialogButton(a.getString(R.string.alert_text_confirm));
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link carries the member's buzz token from UserPref as the referrer.
        assertEquals("https://play.example/store/apps/details?id=com.example.gamehub&referrer=" + UserPref.Get.tokenBuzz(),
                store.getDataString());
        // Opening the store alone must not mark the install on the backend.
        assertTrue(!installed(token, 21));

        // installed, the member opens the history again: the app has the install verified
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.gamehub";
        // Registers the package with Robolectric's package manager, so the app finds it installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(game);
        // A fresh HistoryActivity is opened; the wait below expects its load to report the install
        // to the backend.
        open();
        waitFor(() -> installed(token, 21));
    }

    @Test
    public void autoVerifiedInstallIsRecordedOnOpen() throws Exception {
        String token = MemberSession.login();
        redeem(token, 22);
        PackageInfo app = new PackageInfo();
        app.packageName = "com.example.photobox";
        // The package is installed before the history opens, so the first load already finds it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        // the history sends the encoded campaign and token (log_verify) for an app found installed
        open();
        waitFor(() -> installed(token, 22));
    }
}
