/*
 * Follows a badge from earning to display against the local backend. A logged-in member enters
 * lucky draw campaign 16 from its detail screen and confirms its conditions dialog. The stored
 * prefs are then cleared and the member logs in again through LoginActivity, after which a new
 * main screen must show the badge popup. badge() finds that popup among Robolectric's recorded
 * dialogs, and the last part resets that record and restarts the main screen to check the popup
 * stays away.
 */
package com.samsung.privilege.ui.main;

import static com.samsung.privilege.AppSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.pelleren.libs.utils.UserPref;
import com.samsung.privilege.AppSteps;
import com.samsung.privilege.R;
import com.samsung.privilege.ui.main.activity.MainActivity;
import com.samsung.privilege.ui.main_login.activity.LoginActivity;
import com.samsung.privilege.ui.market_detail.activity.MarketDetailActivity;

import backend.LocalBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A member's first lucky draw unlocks a badge; the next login hands it on and the main screen shows it. */
@RunWith(RobolectricTestRunner.class)
public class BadgeJobTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        LocalBackend.start();
    }

    /** The badge popup while it shows, else null. */
    private static Dialog badge() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The recorded dialogs can include ones that have since closed, so isShowing filters
            // those out; the badge-name view sets the badge popup apart from other dialogs.
            if (d.isShowing() && d.findViewById(R.id.tv_badge_name) != null) return d;
        }
        return null;
    }

    /**
     * Each call creates and sets up a new MainActivity instance.
     */
    private static MainActivity startMain(Application app) {
        return Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(app, null)).setup().get();
    }

    @Test
    public void firstDrawUnlocksABadgeThatOpensItsCampaign() {
        Application app = RuntimeEnvironment.getApplication();
        AppSteps.logIn();

        // the member enters the lucky draw (campaign 16) from its detail screen
        Activity draw = Robolectric.buildActivity(MarketDetailActivity.class, MarketDetailActivity.createIntent(app, "16")).setup().get();
        // The draw is entered only after the member's points are loaded and the redeem button has
        // text, so the detail screen has its campaign data.
        waitFor("the points", () -> UserPref.Get.point().getPoints() > 0 && draw.findViewById(R.id.btn_redeem) != null
                && ((TextView) draw.findViewById(R.id.btn_redeem)).getText().length() > 0);
        // The tap goes to content_redeem, not to the btn_redeem whose text was checked above.
        AppSteps.click(draw, R.id.content_redeem);
        waitFor("the conditions", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive) != null);
        // Confirming the conditions dialog enters the draw; the thank-you text in a dialog shows
        // the entry went through.
        AppSteps.clickInDialog(R.id.btn_positive);
        String thanks = app.getString(R.string.text_dialog_thank_draw_message);
        waitFor("the draw entry", () -> AppSteps.dialogText().contains(thanks));
        draw.finish();

        // later the member logs in again on this phone: the login answer carries the badge
        UserPref.clear();
        Activity login = Robolectric.buildActivity(LoginActivity.class, LoginActivity.createIntent(app, false)).setup().get();
        // The login button is tapped only after allowUse turns true, which the resume answer sets.
        waitFor("the resume answer", UserPref.Get::allowUse);
        AppSteps.click(login, R.id.btn_login_samsung_account);
        waitFor("a session", () -> !UserPref.Get.tokenBuzz().isEmpty());

        MainActivity main = startMain(app);
        waitFor("the badge popup", () -> badge() != null);
        Dialog popup = badge();
        // The expected name and description are the ones the local backend returns for this badge.
        assertEquals("Lucky starter", ((TextView) popup.findViewById(R.id.tv_badge_name)).getText().toString());
        assertEquals("You entered your first lucky draw.", ((TextView) popup.findViewById(R.id.tv_description)).getText().toString());
        popup.findViewById(R.id.btn_positive).performClick();
        // Confirming the popup opens the badge's campaign. The intent carries the campaign in
        // "market", and the quoted "16" checks that its id is there.
        Intent next = JobSteps.started(main, MarketDetailActivity.class);
        assertTrue(next.getStringExtra("market"), next.getStringExtra("market").contains("\"16\""));
        main.finish();

        // shown once: the main screen opened again has no popup
        ShadowDialog.reset();
        MainActivity again = startMain(app);
        // The page adapter appearing marks the end of startup, so the null check below does not
        // run too early.
        waitFor("the main screen", () -> again.getMainPageAdapter() != null);
        assertNull(badge());
    }
}
