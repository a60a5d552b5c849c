package com.samsung.privilege.ui.dashboard;

import static com.samsung.privilege.ui.main.MemberSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.privilege.R;
import com.samsung.privilege.ui.dashboard.activity.DashboardActivity;
import com.samsung.privilege.ui.main.MainScreenJobTest;
import com.samsung.privilege.ui.main.MemberSession;
import com.samsung.privilege.ui.main.activity.MainActivity;
import com.samsung.privilege.ui.market_detail.activity.MarketDetailActivity;
import com.samsung.privilege.ui.market_list.fragment.DashboardWithMarketListFragment;
import com.samsung.privilege.ui.web_view.activity.WebViewActivity;

import androidx.fragment.app.Fragment;

import backend.LocalBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J09: the tiles of the Home tab's dashboard and of the stand-alone dashboard screen (the welcome
 * popup's); a campaign tile opens the campaign, a link tile its web page.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardJobTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        LocalBackend.start();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** The dashboard tiles the Home tab shows above its list. */
    private static RecyclerView homeTiles(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DashboardWithMarketListFragment && "home".equals(f.getArguments().getString("dashboardName"))
                    && f.getView() != null) {
                RecyclerView list = laidOut(f.getView().findViewById(R.id.recycler_view));
                if (list.getChildCount() == 0) return null;
                RecyclerView tiles = list.getChildAt(0).findViewById(R.id.recycler_view);
                return tiles == null ? null : laidOut(tiles);
            }
        }
        return null;
    }

    private static Intent tapTile(Activity activity, RecyclerView tiles, int i) {
        tiles.getChildAt(i).performClick();
        waitFor(() -> true);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void tilesOpenTheirTargets() {
        MemberSession.login();
        MainActivity main = MainScreenJobTest.startMain();
        waitFor(() -> homeTiles(main) != null && homeTiles(main).getChildCount() == 3);
        RecyclerView tiles = homeTiles(main);
        assertEquals(MarketDetailActivity.class.getName(), tapTile(main, tiles, 0).getComponent().getClassName());
        Intent link = tapTile(main, homeTiles(main), 2);
        assertEquals(WebViewActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("https://misc.example/gift/promo.html", link.getStringExtra("url"));

        // the welcome popup's stand-alone dashboard, as the resume check opens it
        DashboardActivity welcome = Robolectric.buildActivity(DashboardActivity.class,
                DashboardActivity.createIntent(RuntimeEnvironment.getApplication(), "gift_welcome_popup")).setup().get();
        waitFor(() -> laidOut(welcome.findViewById(R.id.recycler_view)).getChildCount() == 1);
        assertEquals(MarketDetailActivity.class.getName(),
                tapTile(welcome, welcome.findViewById(R.id.recycler_view), 0).getComponent().getClassName());
    }
}
