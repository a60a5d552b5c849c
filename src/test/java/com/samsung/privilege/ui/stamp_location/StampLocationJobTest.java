/*
 * Checks the list of places for a stamp card, as reached from the card list, with the device's GPS
 * position set through Robolectric shadows. Each test grants location and simulates a position,
 * then opens the card list and activates the first card with the list test's helper. It taps that
 * card's branch entry and builds StampLocationListActivity from the intent this records. Every
 * controller opened is kept in one list, so close() ends all screens after the test. One test
 * expects two places ordered by distance that stay unchanged after a scroll to the end; the other
 * expects none on two successive openings.
 */
package com.samsung.privilege.ui.stamp_location;

import static com.samsung.privilege.MemberLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.privilege.MemberLogin;
import com.samsung.privilege.R;
import com.samsung.privilege.ui.stamp_list.StampListJobTest;
import com.samsung.privilege.ui.stamp_list.activity.StampListActivity;
import com.samsung.privilege.ui.stamp_location.activity.StampLocationListActivity;

import backend.LocalBackend;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The places of a stamp card, nearest to the device's position first. */
@RunWith(RobolectricTestRunner.class)
public class StampLocationJobTest {
    private Application app;
    /**
     * Controllers of the screens opened in the current test, in opening order; JUnit makes a new
     * instance for each test, so the list starts empty each time.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once for the class, before any screen asks for cards or places.
        LocalBackend.start();
    }

    @Before
    public void login() {
        app = RuntimeEnvironment.getApplication();
        MemberLogin.login(app);
    }

    @After
    public void close() {
        // Each screen recorded by opened is paused, stopped and destroyed, so none outlives its
        // test.
        for (ActivityController<?> c : screens) c.pause().stop().destroy();
    }

    /** Grants location and puts the device's GPS position at the given place. */
    private void deviceAt(double latitude, double longitude) {
        // Granted before any screen opens, so a screen that asks for the position is not refused.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The provider must be enabled for the simulated fix to be reported as GPS.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        // Sets this as the manager's latest GPS location, which a screen reads as the device's
        // position.
        shadowOf(manager).simulateLocation(here);
    }

    private <T extends Activity> T opened(ActivityController<T> c) {
        // Recorded before setup, then the running activity is returned.
        screens.add(c);
        return c.setup().get();
    }

    @Test
    public void placesOfTheCardNearestFirst() {
        deviceAt(13.7500, 100.4950); // near Old Town in Bangkok

        StampListActivity listActivity = opened(Robolectric.buildActivity(StampListActivity.class, StampListActivity.createIntent(app)));
        RecyclerView cards = listActivity.findViewById(R.id.recycler_view);
        waitFor(() -> StampListJobTest.laidOut(cards).getChildCount() == 2);
        // the places entry shows on an activated card
        StampListJobTest.activateFirstCard(cards);
        View branch = cards.getChildAt(0).findViewById(R.id.content_branch);
        // isShown and a positive height need the row to be visible and laid out, not only flagged
        // VISIBLE; the helper's last layout pass gives it a size.
        assertTrue(branch.isShown() && branch.getHeight() > 0);
        branch.performClick();
        // peek waits without taking the intent off the queue; the next line takes it.
        waitFor(() -> shadowOf(listActivity).peekNextStartedActivity() != null);
        Intent open = shadowOf(listActivity).getNextStartedActivity();
        assertEquals(StampLocationListActivity.class.getName(), open.getComponent().getClassName());

        StampLocationListActivity activity = opened(Robolectric.buildActivity(StampLocationListActivity.class, open));
        RecyclerView places = activity.findViewById(R.id.recycler_view);
        TextView count = activity.findViewById(R.id.tv_detail);
        // Chiang Mai lies beyond the 10 km asked for; the cinema is another agency's
        waitFor(() -> count.getText().toString().startsWith("2 ") && StampListJobTest.laidOut(places).getChildCount() == 2);
        assertEquals("Cafe Old Town", ((TextView) places.getChildAt(0).findViewById(R.id.tv_location_name)).getText().toString());
        // The row order matches the distance from the position set at the start.
        assertEquals("Cafe Siam", ((TextView) places.getChildAt(1).findViewById(R.id.tv_location_name)).getText().toString());

        // paging: at the end of the list the next load replaces the page, each place once, no loading row left
        places.scrollBy(0, 2000);
        long settled = System.currentTimeMillis() + 1500;
        // Polling against the clock holds the test for 1.5 s, giving any load started by the
        // scroll time to finish.
        waitFor(() -> System.currentTimeMillis() > settled);
        // Still two rows: the next load added neither a duplicate nor a loading row.
        assertEquals(2, StampListJobTest.laidOut(places).getChildCount());
        assertEquals("Cafe Old Town", ((TextView) places.getChildAt(0).findViewById(R.id.tv_location_name)).getText().toString());
        assertTrue(count.getText().toString().startsWith("2 "));
    }

    /** No place lies near the device: opened again, from the stored answer, the screen still shows none. */
    @Test
    public void noPlaceNearbyAlsoWhenOpenedAgain() {
        deviceAt(7.8804, 98.3923); // Phuket, far from every place

        StampListActivity listActivity = opened(Robolectric.buildActivity(StampListActivity.class, StampListActivity.createIntent(app)));
        RecyclerView cards = listActivity.findViewById(R.id.recycler_view);
        waitFor(() -> StampListJobTest.laidOut(cards).getChildCount() == 2);
        StampListJobTest.activateFirstCard(cards);
        // The places screen is opened twice, the second time from the same card after the first is
        // left open.
        for (int i = 0; i < 2; i++) {
            cards.getChildAt(0).findViewById(R.id.content_branch).performClick();
            waitFor(() -> shadowOf(listActivity).peekNextStartedActivity() != null);
            // Each opening goes through opened, so close ends both screens.
            StampLocationListActivity activity = opened(Robolectric.buildActivity(StampLocationListActivity.class, shadowOf(listActivity).getNextStartedActivity()));
            TextView count = activity.findViewById(R.id.tv_detail);
            waitFor(() -> count.getText().toString().startsWith("0 "));
            long settled = System.currentTimeMillis() + 1500;
            waitFor(() -> System.currentTimeMillis() > settled);
            // Checked again after settling, so a later load that changed the count would fail
            // here.
            assertTrue(count.getText().toString().startsWith("0 "));
        }
    }
}
