/*
 * Checks a logged-in member's main screen: the pager built from the tab menu answer, the toolbar's
 * points and unread count, the screen each toolbar button opens, and the screen each fixed drawer
 * entry opens. startMain builds MainActivity, and tap and clickDrawer click a view, call waitFor,
 * then return the next started intent. drawerRow opens the drawer without animation and passes the
 * search to shownRow, which walks the drawer list and each row's nested grid. The helpers are
 * public and static.
 */
package com.samsung.privilege.ui.main;

import static com.samsung.privilege.MemberLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelleren.libs.utils.UserPref;
import com.samsung.privilege.R;
import com.samsung.privilege.ui.about.AboutUsActivity;
import com.samsung.privilege.ui.main.activity.MainActivity;
import com.samsung.privilege.ui.main.activity.ScanCodeActivity;
import com.samsung.privilege.ui.market_list.activity.MarketSingleListActivity;
import com.samsung.privilege.ui.market_list.activity.SearchMarketListActivity;
import com.samsung.privilege.ui.market_list.fragment.DashboardWithMarketListFragment;
import com.samsung.privilege.ui.notification.activity.NotificationActivity;
import com.samsung.privilege.ui.profile.activity.ProfileActivity;
import com.samsung.privilege.ui.purchase_history.activity.HistoryActivity;
import com.samsung.privilege.ui.requesthelp_review_list.activity.RequestHelpActivity;
import com.samsung.privilege.ui.stamp_list.fragment.StampListFragment;
import com.samsung.privilege.ui.web_view.activity.WebViewActivity;

import backend.LocalBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The main screen of a logged-in member, reached through MainActivity.createIntent: the tabs
 * built from the menu_gift_v4 call, the drawer entries and the toolbar.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        LocalBackend.start();
    }

    public static MainActivity startMain() {
        Application app = RuntimeEnvironment.getApplication();
        // setup runs the activity through resume before it is returned, so the menu calls start at
        // once.
        return Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(app, null)).setup().get();
    }

    /**
     * The drawer row whose title reads text and shows, in the drawer opened as a user opens it: a row
     * of the drawer's list or an entry in a config row's grid.
     */
    public static View drawerRow(MainActivity main, String text) {
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        // The menu counts as shown only once the drawer is open, so rows are searched only after
        // that.
        waitFor(() -> main.findViewById(R.id.menu).isShown());
        // A missing row fails with the text it looked for, rather than with a null view later.
        View row = shownRow(main.findViewById(R.id.inc_menu).findViewById(R.id.recycler_view_drawer), text);
        if (row == null) throw new AssertionError("no drawer row " + text);
        return row;
    }

    private static View shownRow(RecyclerView list, String text) {
        // The list is measured with an exact width of 1080 and a height of at most 20000, then
        // laid out at the measured height, so its rows exist as children before they are searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // Depth first: a row whose own title matches is returned; otherwise the same search runs
        // in the row's inner recycler_view_drawer, which is the grid of a config row.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.textViewItemMenu);
            // The title must be shown, so a hidden row carrying the same text is passed over.
            if (title != null && title.isShown() && text.equals(title.getText().toString())) return row;
            View inGrid = shownRow(row.findViewById(R.id.recycler_view_drawer), text);
            if (inGrid != null) return inGrid;
        }
        return null;
    }

    /** A tap on the view, then the screen it starts (taps are debounced until the looper runs). */
    public static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // The condition is true at once; the next intent is read only after this call, because a
        // tap takes effect once the looper runs.
        waitFor(() -> true);
        // Reading the intent also removes it from the queue; null means the tap started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    public static Intent clickDrawer(MainActivity main, int title) {
        // The click goes to the row's contentItemMenu view, not to the row itself.
        drawerRow(main, main.getString(title)).findViewById(R.id.contentItemMenu).performClick();
        waitFor(() -> true);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void tabsDrawerAndToolbar() {
        // Logging in before startMain means the screen's first calls carry a session.
        MemberSession.login();
        MainActivity main = startMain();

        // tabs: one page per menu_gift_v4 entry (Home and Gifts lists, the Stamp tab for level 1)
        waitFor(() -> main.getMainPageAdapter() != null && main.getMainPageAdapter().getCount() == 3);
        // Page 0 must be the dashboard list and page 2 the stamp list; page 1 is not checked.
        assertTrue(main.getMainPageAdapter().getItem(0) instanceof DashboardWithMarketListFragment);
        assertTrue(main.getMainPageAdapter().getItem(2) instanceof StampListFragment);
        // the pages fill the space under the tabs, and the tabs show their titles
        ViewGroup pager = main.getMainViewPager();
        // Waiting until the first page has a nonzero height keeps the next equality from passing
        // when both heights are still zero.
        waitFor(() -> pager.getChildCount() > 0 && pager.getChildAt(0).getHeight() > 0);
        assertEquals(((View) pager.getParent()).getHeight(), pager.getHeight());
        waitFor(() -> main.findViewById(R.id.bottom_navigation_item_title) != null
                && main.findViewById(R.id.bottom_navigation_item_title).getHeight() > 0);

        // toolbar: the member's points and unread notifications from the stand-in
        TextView points = main.findViewById(R.id.txt_point);
        // Points arrive asynchronously from the backend, so the label is polled until it reads
        // 100.
        waitFor(() -> "100".equals(points.getText().toString()));
        TextView unread = main.findViewById(R.id.text_notification);
        // Both the stored unread count and the label must reach 2 before the badge's visibility is
        // checked.
        waitFor(() -> UserPref.Get.notificationUnRead() == 2 && "2".equals(unread.getText().toString()));
        assertEquals(View.VISIBLE, unread.getVisibility());
        // The basket count stays hidden for this member.
        assertEquals(View.GONE, main.findViewById(R.id.txt_basket_count).getVisibility());

        assertEquals(SearchMarketListActivity.class.getName(), tap(main, R.id.img_search).getComponent().getClassName());
        assertEquals(NotificationActivity.class.getName(), tap(main, R.id.layout_notification).getComponent().getClassName());
        Intent point = tap(main, R.id.layout_point);
        assertEquals(WebViewActivity.class.getName(), point.getComponent().getClassName());
        // The camera permission is granted before the scan tap, so the tap can start
        // ScanCodeActivity instead of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent scan = tap(main, R.id.img_scan_code);
        assertNotNull("scan opens with the camera granted", scan);
        assertEquals(ScanCodeActivity.class.getName(), scan.getComponent().getClassName());

        // drawer: each fixed entry opens what it names
        assertEquals(ProfileActivity.class.getName(), clickDrawer(main, R.string.drawer_menu_profile).getComponent().getClassName());
        assertEquals(HistoryActivity.class.getName(), clickDrawer(main, R.string.drawer_menu_purchase_history).getComponent().getClassName());
        assertEquals(MarketSingleListActivity.class.getName(), clickDrawer(main, R.string.drawer_menu_winner).getComponent().getClassName());
        assertEquals(RequestHelpActivity.class.getName(), clickDrawer(main, R.string.drawer_menu_request_help).getComponent().getClassName());
        assertEquals(AboutUsActivity.class.getName(), clickDrawer(main, R.string.drawer_menu_settings).getComponent().getClassName());
    }
}
