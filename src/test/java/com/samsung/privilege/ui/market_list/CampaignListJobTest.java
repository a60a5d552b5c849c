package com.samsung.privilege.ui.market_list;

import static com.samsung.privilege.MemberLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.privilege.MemberLogin;
import com.samsung.privilege.R;
import com.samsung.privilege.ui.main.MainScreenJobTest;
import com.samsung.privilege.ui.main.MemberSession;
import com.samsung.privilege.ui.main.activity.MainActivity;
import com.samsung.privilege.ui.market_detail.activity.MarketDetailActivity;
import com.samsung.privilege.ui.market_list.activity.MarketListActivity;
import com.samsung.privilege.ui.market_list.activity.MarketSingleListActivity;
import com.samsung.privilege.ui.market_list.fragment.DashboardWithMarketListFragment;
import com.samsung.privilege.ui.web_view.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import backend.LocalBackend;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * From the main screen: a tab's campaign list (first page, then the next one on
 * scrolling to its end), the category change that moves to another tab, opening a campaign, adding
 * a campaign to the cart from its row (the toolbar's cart count goes up; the cart page lists it);
 * the winners list from the drawer and a winner's detail; a marketplace screen brought back from
 * its saved state shows its own category's campaigns.
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignListJobTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        LocalBackend.start();
    }

    static DashboardWithMarketListFragment tab(MainActivity main, String config) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DashboardWithMarketListFragment && config.equals(f.getArguments().getString("config"))) {
                return (DashboardWithMarketListFragment) f;
            }
        }
        return null;
    }

    /** The campaign rows the tab's list shows, by name. */
    static List<View> rows(DashboardWithMarketListFragment tab) {
        List<View> rows = new ArrayList<>();
        if (tab == null || tab.getView() == null) return rows;
        RecyclerView list = tab.getView().findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tv_campaign_name) != null) rows.add(list.getChildAt(i));
        }
        return rows;
    }

    static List<String> names(List<View> rows) {
        List<String> names = new ArrayList<>();
        for (View row : rows) names.add(((TextView) row.findViewById(R.id.tv_campaign_name)).getText().toString());
        return names;
    }

    static View row(DashboardWithMarketListFragment tab, String name) {
        for (View row : rows(tab)) {
            if (name.equals(((TextView) row.findViewById(R.id.tv_campaign_name)).getText().toString())) return row;
        }
        return null;
    }

    /** Lays the tab's list out phone-sized and scrolls it to its end, as a user's swipe does; the names then showing. */
    static List<String> scrollToEnd(DashboardWithMarketListFragment tab) {
        RecyclerView list = tab.getView().findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.scrollBy(0, 1_000_000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tv_campaign_name) != null) rows.add(list.getChildAt(i));
        }
        return names(rows);
    }

    /**
     * The row's cart button as the screen shows it: the tab's list, laid out by the screen, scrolled
     * as a user's swipe does until the row's name and its button lie whole within the tab's page.
     */
    static View shownCartButton(DashboardWithMarketListFragment tab, String name) {
        ViewGroup page = (ViewGroup) tab.getView();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        list.requestLayout();
        for (int step = 0; step < 200; step++) {
            waitFor(() -> !list.isLayoutRequested());
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView title = list.getChildAt(i).findViewById(R.id.tv_campaign_name);
                View button = list.getChildAt(i).findViewById(R.id.tv_campaign_button_status);
                if (title != null && name.equals(title.getText().toString()) && inside(page, title) && inside(page, button)) return button;
            }
            list.scrollBy(0, 40);
        }
        throw new AssertionError("the row " + name + " never shows with its cart button");
    }

    private static boolean inside(ViewGroup page, View v) {
        Rect r = new Rect(0, 0, v.getWidth(), v.getHeight());
        page.offsetDescendantRectToMyCoords(v, r);
        return r.top >= 0 && r.bottom <= page.getHeight();
    }

    @Test
    public void listCategoryDetailAndCart() throws Exception {
        String token = MemberSession.login();
        MainActivity main = MainScreenJobTest.startMain();
        waitFor(() -> main.getMainPageAdapter() != null && main.getMainPageAdapter().getCount() == 3);

        // the Home tab's first page: the campaigns of its list config
        waitFor(() -> names(rows(tab(main, "campaign_home"))).contains("Daily check-in"));
        List<String> home = names(rows(tab(main, "campaign_home")));
        assertTrue(home.toString(), home.contains("Free coffee") && home.contains("Movie ticket")
                && home.contains("Install Arena app") && home.contains("Arena trailer"));

        // a campaign row opens its detail
        row(tab(main, "campaign_home"), "Free coffee").performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(MarketDetailActivity.class.getName(), detail.getComponent().getClassName());

        // another category: the Gifts tab and its own list
        main.slideCategory("101", null);
        waitFor(() -> main.getMainViewPager().getCurrentItem() == 1 && row(tab(main, "campaign_gift"), "Top up 100") != null);
        List<String> gifts = names(rows(tab(main, "campaign_gift")));
        assertTrue(gifts.toString(), gifts.contains("Tote bag") && !gifts.contains("Daily check-in"));

        // add to cart from the row: the toolbar's count goes up, the cart page lists the campaign
        TextView basketCount = main.findViewById(R.id.txt_basket_count);
        shownCartButton(tab(main, "campaign_gift"), "Top up 100").performClick();
        waitFor(() -> basketCount.getVisibility() == View.VISIBLE && "1".equals(basketCount.getText().toString()));
        Intent cart = MainScreenJobTest.tap(main, R.id.layout_basket);
        assertEquals(WebViewActivity.class.getName(), cart.getComponent().getClassName());
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(cart.getStringExtra("url")).build()).execute()) {
            String page = r.body().string();
            assertTrue(page, page.contains("1 item(s) in your cart") && page.contains("Top up 100"));
        }

        // load more: the Gifts list's end asks for the next page, whose rows then show
        List<String> end = scrollToEnd(tab(main, "campaign_gift"));
        assertTrue(end.toString(), end.contains("Voucher 20") && !end.contains("Voucher 30"));
        waitFor(() -> scrollToEnd(tab(main, "campaign_gift")).contains("Voucher 30"));
    }

    /** The rows of the winners list (the winner layout). */
    static List<View> winnerRows(MarketSingleListActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        List<View> rows = new ArrayList<>();
        if (list == null) return rows;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.img_campaign) != null) rows.add(list.getChildAt(i));
        }
        return rows;
    }

    @Test
    public void winnersListOpensAWinnersDetail() {
        MemberSession.login();
        MainActivity main = MainScreenJobTest.startMain();
        waitFor(() -> main.getMainPageAdapter() != null && main.getMainPageAdapter().getCount() == 3);
        Intent open = MainScreenJobTest.clickDrawer(main, R.string.drawer_menu_winner);
        MarketSingleListActivity winners = Robolectric.buildActivity(MarketSingleListActivity.class, open).setup().get();

        // the winners category's rows, and a tap shows that winner announcement in its dialog
        waitFor(() -> winnerRows(winners).size() == 2);
        winnerRows(winners).get(0).performClick();
        waitFor(() -> MemberLogin.dialogText().contains("Winners: smartwatch draw"));
        assertTrue(MemberLogin.dialogText(), MemberLogin.dialogText().contains("Somchai J. (0812xxx678) wins the smartwatch."));
        assertEquals(null, shadowOf(winners).getNextStartedActivity());
    }

    /** The marketplace screen's list. */
    static DashboardWithMarketListFragment marketList(MarketListActivity activity) {
        return (DashboardWithMarketListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void recreatedMarketplaceShowsItsOwnCategory() {
        MemberSession.login();
        // the Food marketplace, left for the Top up one: each screen saves its state when left
        Intent food = MarketListActivity.createIntent(RuntimeEnvironment.getApplication(), "1");
        ActivityController<MarketListActivity> foodScreen = Robolectric.buildActivity(MarketListActivity.class, food).setup();
        waitFor(() -> names(rows(marketList(foodScreen.get()))).contains("Free coffee"));
        Bundle foodState = new Bundle();
        foodScreen.pause().saveInstanceState(foodState).stop();
        ActivityController<MarketListActivity> topUpScreen = Robolectric.buildActivity(MarketListActivity.class,
                MarketListActivity.createIntent(RuntimeEnvironment.getApplication(), "4")).setup();
        waitFor(() -> names(rows(marketList(topUpScreen.get()))).contains("Top up 100"));
        topUpScreen.pause().saveInstanceState(new Bundle()).stop();

        // the Food screen made again from its saved state shows Food's campaigns
        MarketListActivity again = Robolectric.buildActivity(MarketListActivity.class, food).setup(foodState).get();
        waitFor(() -> !rows(marketList(again)).isEmpty());
        List<String> shown = names(rows(marketList(again)));
        assertTrue(shown.toString(), shown.contains("Free coffee") && !shown.contains("Top up 100"));
    }
}
