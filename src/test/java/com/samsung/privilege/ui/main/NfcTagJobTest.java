/*
 * Feeds one running MainActivity three NFC tag intents in turn and checks the screen each opens: a
 * campaign detail, a campaign detail set to auto-redeem, and a web page with the tag's link. The
 * member logs in before each test, and the local backend starts once for the class. tag builds the
 * intent that foreground dispatch would deliver. Each tag goes through the controller's newIntent,
 * and JobSteps.started gives the intent started for the expected class.
 */
package com.samsung.privilege.ui.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Parcelable;

import com.samsung.privilege.MemberLogin;
import com.samsung.privilege.ui.main.activity.MainActivity;
import com.samsung.privilege.ui.market_detail.activity.MarketDetailActivity;
import com.samsung.privilege.ui.web_view.activity.WebViewActivity;

import backend.LocalBackend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Tags tapped while the main screen is in front open what their plan names. */
@RunWith(RobolectricTestRunner.class)
public class NfcTagJobTest {
    private Application app;

    @BeforeClass
    public static void startBackend() throws Exception {
        LocalBackend.start();
    }

    @Before
    public void login() {
        app = RuntimeEnvironment.getApplication();
        // Logging in before each test means the tag lookups are made with a session.
        MemberLogin.login(app);
    }

    /** What the system's foreground dispatch hands the activity for a tag holding one text record. */
    private static Intent tag(String text) {
        // The message holds one NDEF text record in language "en", wrapped in a Parcelable array
        // as the EXTRA_NDEF_MESSAGES extra expects.
        return new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED).putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES,
                new Parcelable[]{new NdefMessage(NdefRecord.createTextRecord("en", text))});
    }

    @Test
    public void campaignRedeemAndLinkTagsOpenTheirScreens() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntent(app, null)).setup();
        MainActivity main = controller.get();

        // newIntent delivers the tag to the activity already built by setup, as a tap does while
        // the screen is in front.
        controller.newIntent(tag("TAG-CINEMA-01"));
        Intent campaign = JobSteps.started(main, MarketDetailActivity.class);
        // The flag defaults to false when absent, so the plain campaign tag passes whether it
        // omits the flag or sets it false.
        assertFalse(campaign.getBooleanExtra("isAutoRedeem", false));

        controller.newIntent(tag("TAG-STORE-01"));
        Intent redeem = JobSteps.started(main, MarketDetailActivity.class);
        assertTrue(redeem.getBooleanExtra("isAutoRedeem", false));

        controller.newIntent(tag("TAG-POSTER-01"));
        Intent link = JobSteps.started(main, WebViewActivity.class);
        // The whole extras bundle is turned into a string and searched for the link, so the URL
        // may sit under any key; the bundle is the failure message.
        assertTrue(String.valueOf(link.getExtras()), String.valueOf(link.getExtras()).contains("https://www.example/poster"));
    }
}
