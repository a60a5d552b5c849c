/*
 * Checks the dashboard tiles end to end against the local backend, which is started once for the
 * class. tilesOpenTheirTargets logs a member in, starts the main screen and waits until the Home
 * tab's tile row shows three tiles, then taps tiles and reads which activity each tap started.
 * welcomePopupOpensFromTheResumeCheck replaces the session with a second login made under a fixed
 * device id. It then collects what the main screen starts on its own until the dashboard popup
 * appears, and taps that popup's tile the same way. Both tests lay out a list before reading its
 * children, so a child count comes from a fresh layout pass.
 */
package com.samsung.privilege.ui.dashboard;

import static com.samsung.privilege.MemberLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelleren.libs.kt_lang.auth.AuthCallback;
import com.pelleren.libs.models.login.LoginFacebookModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.utils.AuthUtils;
import com.pelleren.libs.utils.UserPref;
import com.samsung.privilege.Constant;
import com.samsung.privilege.R;
import com.samsung.privilege.ui.dashboard.activity.DashboardActivity;
import com.samsung.privilege.ui.main.MainScreenJobTest;
import com.samsung.privilege.ui.main.MemberSession;
import com.samsung.privilege.ui.main.activity.MainActivity;
import com.samsung.privilege.ui.market_detail.activity.MarketDetailActivity;
import com.samsung.privilege.ui.market_list.fragment.DashboardWithMarketListFragment;
import com.samsung.privilege.ui.web_view.activity.WebViewActivity;
import com.samsung.privilege.utils.Pref;

import java.util.concurrent.atomic.AtomicReference;

import androidx.fragment.app.Fragment;

import backend.LocalBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The tiles of the Home tab's dashboard, and the welcome popup (the stand-alone dashboard
 * screen) that the resume check opens by itself for a member the stand-in flags; a campaign tile
 * opens the campaign, a link tile its web page.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardJobTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs once before any test in the class; both the logins and the resume check here expect
        // this backend's answers.
        LocalBackend.start();
    }

    /**
     * Measures the list at exactly 1080 wide and at most 5000 high, then lays it out at the
     * measured height, so the RecyclerView attaches child views for the items that fit. It returns
     * the same list so calls can be chained.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** The dashboard tiles the Home tab shows above its list. */
    private static RecyclerView homeTiles(MainActivity main) {
        // Only the DashboardWithMarketListFragment whose "dashboardName" argument is "home" and
        // whose view exists counts; other fragments of that class are skipped. The result is null
        // until the outer list has its first row.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DashboardWithMarketListFragment && "home".equals(f.getArguments().getString("dashboardName"))
                    && f.getView() != null) {
                RecyclerView list = laidOut(f.getView().findViewById(R.id.recycler_view));
                if (list.getChildCount() == 0) return null;
                // The tile row is the outer list's first child and reuses the id recycler_view, so
                // searching from that child finds the nested tile list rather than the outer one.
                RecyclerView tiles = list.getChildAt(0).findViewById(R.id.recycler_view);
                return tiles == null ? null : laidOut(tiles);
            }
        }
        return null;
    }

    /**
     * Clicks the i-th attached child and passes once through waitFor before popping the next
     * started intent from the activity's shadow. If the click started nothing the result is null,
     * and the callers' getComponent would throw.
     */
    private static Intent tapTile(Activity activity, RecyclerView tiles, int i) {
        tiles.getChildAt(i).performClick();
        waitFor(() -> true);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void tilesOpenTheirTargets() {
        MemberSession.login();
        MainActivity main = MainScreenJobTest.startMain();
        // homeTiles is called twice because the first call can return null; the wait ends only
        // when exactly three tiles are attached.
        waitFor(() -> homeTiles(main) != null && homeTiles(main).getChildCount() == 3);
        RecyclerView tiles = homeTiles(main);
        assertEquals(MarketDetailActivity.class.getName(), tapTile(main, tiles, 0).getComponent().getClassName());
        // The list is looked up again after the first tap instead of reusing tiles, so this tap
        // goes to the list the Home fragment holds now.
        Intent link = tapTile(main, homeTiles(main), 2);
        assertEquals(WebViewActivity.class.getName(), link.getComponent().getClassName());
        // The link tile passes its web address to WebViewActivity in the "url" extra.
        assertEquals("https://misc.example/gift/promo.html", link.getStringExtra("url"));
    }

    /** The member the stand-in flags for the welcome dashboard: its device logs in as MemberSession's do. */
    private static void loginWelcomeMember() {
        // MemberSession's login comes first, and its session is then replaced. ANDROID_ID is set
        // to "device-welcome" before the second login, so that login is made under this device id.
        MemberSession.login();
        Context ctx = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID, "device-welcome");
        AtomicReference<LoginFacebookModel> out = new AtomicReference<>();
        AuthUtils.authLoginWithOutImei(ctx, "https://api.example/", Constant.getAppFacebookId(ctx), Constant.getPrefix(ctx),
                null, null, null, null, UserPref.Get.gcmRegisterId(), null, new AuthCallback() {
                    @Override
                    public void success(ResponseModel responseModel, LoginFacebookModel model) {
                        // Only the success callback fills out. On failure out stays null, and the
                        // wait below never sees its condition met.
                        out.set(model);
                    }

                    @Override
                    public void failure(ResponseModel responseModel) {
                    }
                }, null);
        waitFor(() -> out.get() != null);
        // The new token and login model overwrite what MemberSession stored, so the main screen
        // starts as this member.
        UserPref.Put.tokenBuzz(out.get().getToken());
        UserPref.Put.login(out.get());
    }

    @Test
    public void welcomePopupOpensFromTheResumeCheck() {
        loginWelcomeMember();
        MainActivity main = MainScreenJobTest.startMain();

        // the main screen's resume check finds a welcome edition it hasn't shown: the popup opens by itself
        AtomicReference<Intent> popup = new AtomicReference<>();
        waitFor(() -> {
            // Each check drains every intent started so far and keeps the last one aimed at
            // DashboardActivity; all other started activities are dropped.
            for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
                if (DashboardActivity.class.getName().equals(i.getComponent().getClassName())) popup.set(i);
            }
            return popup.get() != null;
        });
        // Once the resume check has opened the popup, Pref.get.dashboardTime() must read 1.
        assertEquals(1, Pref.get.dashboardTime());

        // its tiles show, and a campaign tile opens the campaign
        DashboardActivity welcome = Robolectric.buildActivity(DashboardActivity.class, popup.get()).setup().get();
        // The popup's own list must show exactly one tile before it is tapped.
        waitFor(() -> laidOut(welcome.findViewById(R.id.recycler_view)).getChildCount() == 1);
        assertEquals(MarketDetailActivity.class.getName(),
                tapTile(welcome, welcome.findViewById(R.id.recycler_view), 0).getComponent().getClassName());
    }
}
