/*
 * Follows a link in the app's scheme through each screen it passes. The package manager must
 * resolve the browsable VIEW intent to SchemeDeepLinkActivity. Each activity is then built from
 * the intent the one before it started, which JobSteps.started collects. The link's data must
 * reach the splash screen unchanged. Since the member is logged in before each test, login passes
 * straight on to the main screen, which opens the linked campaign's detail screen.
 */
package com.samsung.privilege.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.samsung.privilege.MemberLogin;
import com.samsung.privilege.SplashActivity;
import com.samsung.privilege.ui.main.activity.MainActivity;
import com.samsung.privilege.ui.main.activity.SchemeDeepLinkActivity;
import com.samsung.privilege.ui.main_login.activity.LoginActivity;
import com.samsung.privilege.ui.market_detail.activity.MarketDetailActivity;

import backend.LocalBackend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A link in the app's scheme, opened by the system, lands a member on the campaign it names. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkJobTest {
    private Application app;

    @BeforeClass
    public static void startBackend() throws Exception {
        LocalBackend.start();
    }

    @Before
    public void login() {
        app = RuntimeEnvironment.getApplication();
        // The session made here lets the login screen pass on to the main screen instead of asking
        // for credentials.
        MemberLogin.login(app);
    }

    @Test
    public void campaignLinkGoesThroughSplashAndLoginToTheCampaign() {
        // CATEGORY_BROWSABLE matches how a browser opens such a link, so only an activity declared
        // browsable for this scheme resolves it.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("galaxygift-app://open?type=campaign_detail&id=C13"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // If no intent filter matches, resolveActivity returns null, and reading activityInfo
        // below throws.
        ResolveInfo handler = app.getPackageManager().resolveActivity(link, 0);
        assertEquals(SchemeDeepLinkActivity.class.getName(), handler.activityInfo.name);

        SchemeDeepLinkActivity scheme = Robolectric.buildActivity(SchemeDeepLinkActivity.class, link).setup().get();
        Intent splashIntent = JobSteps.started(scheme, SplashActivity.class);
        assertEquals(link.getData(), splashIntent.getData());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup().get();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, JobSteps.started(splash, LoginActivity.class)).setup().get();
        // a member with a session goes straight on to the main screen, the link with it
        MainActivity main = Robolectric.buildActivity(MainActivity.class, JobSteps.started(login, MainActivity.class)).setup().get();
        Intent detail = JobSteps.started(main, MarketDetailActivity.class);
        // The "market" extra holds the campaign; the quoted "C13" shows the id from the link's id
        // parameter arrived.
        assertTrue(detail.getStringExtra("market"), detail.getStringExtra("market").contains("\"C13\""));
    }
}
