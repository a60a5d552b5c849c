/*
 * Drives the search screen that the main toolbar opens through a blank keyword, a matching keyword
 * and an opened result, checking the result list, the history panel and the stored search history
 * after each step. The history is emptied through Pref before the main screen starts, so every
 * size checked later counts only this test's entries. Results are read with the campaign list
 * test's row helpers, which lay the result list out before reading its rows. Each keyword is sent
 * by firing the field's search editor action, as the keyboard's search key does.
 */
package com.samsung.privilege.ui.market_list;

import static com.samsung.privilege.MemberLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.samsung.privilege.R;
import com.samsung.privilege.ui.main.MainScreenJobTest;
import com.samsung.privilege.ui.main.MemberSession;
import com.samsung.privilege.ui.main.activity.MainActivity;
import com.samsung.privilege.ui.market_detail.activity.MarketDetailActivity;
import com.samsung.privilege.ui.market_list.activity.SearchMarketListActivity;
import com.samsung.privilege.ui.market_list.fragment.DashboardWithMarketListFragment;
import com.samsung.privilege.utils.Pref;

import java.util.ArrayList;
import java.util.List;

import backend.LocalBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Search from the main screen's toolbar: a keyword lists the matching campaigns and goes into
 * the history, an opened result too; an empty keyword searches nothing and keeps the history shown.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {

    /**
     * The local backend is started once for the whole class, before any test runs.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        LocalBackend.start();
    }

    @Test
    public void keywordResultsAndHistory() {
        MemberSession.login();
        // Starting from an empty history makes the expected sizes exact: zero after the blank
        // keyword, one after "coffee", two after the opened result.
        Pref.put.searchHistory(new ArrayList<>());
        MainActivity main = MainScreenJobTest.startMain();
        Intent open = MainScreenJobTest.tap(main, R.id.img_search);
        // Robolectric only records the intent that the toolbar tap started, so the search screen
        // is built from that intent here.
        SearchMarketListActivity search = Robolectric.buildActivity(SearchMarketListActivity.class, open).setup().get();
        EditText field = search.findViewById(R.id.editSearch);

        // an empty keyword: nothing searched, the (empty) history stays
        field.setText("   ");
        // The field holds only spaces, so this search action carries a blank keyword.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> true);
        assertEquals(View.VISIBLE, search.findViewById(R.id.content_search_history).getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.text_view_search_empty).getVisibility());
        assertEquals(search.getString(R.string.market_list_txt_search_empty), ((TextView) search.findViewById(R.id.text_view_search_empty)).getText().toString());
        // The blank keyword added no history entry.
        assertEquals(0, Pref.get.searchHistory().size());

        field.setText("coffee");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The results fragment is looked up again on every check, because the container may not
        // hold it until the search has answered.
        waitFor(() -> {
            DashboardWithMarketListFragment results =
                    (DashboardWithMarketListFragment) search.getSupportFragmentManager().findFragmentById(R.id.container);
            return CampaignListJobTest.names(CampaignListJobTest.rows(results)).contains("Free coffee");
        });
        DashboardWithMarketListFragment results =
                (DashboardWithMarketListFragment) search.getSupportFragmentManager().findFragmentById(R.id.container);
        List<String> names = CampaignListJobTest.names(CampaignListJobTest.rows(results));
        // Exactly one campaign matches "coffee", so the search filtered the list rather than
        // showing all of it.
        assertEquals(names.toString(), 1, names.size());
        assertEquals(View.GONE, search.findViewById(R.id.content_search_history).getVisibility());
        // The typed keyword is stored as the history's first entry.
        assertEquals("coffee", Pref.get.searchHistory().get(0).getName());

        // opening a result: its detail, and the campaign goes on top of the history
        CampaignListJobTest.row(results, "Free coffee").performClick();
        assertEquals(MarketDetailActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        // Opening a result puts the campaign, with an ID, ahead of the keyword, so the history now
        // holds two entries with the campaign at index 0.
        assertEquals("Free coffee", Pref.get.searchHistory().get(0).getName());
        assertTrue(Pref.get.searchHistory().get(0).getID() != null);
        assertEquals(2, Pref.get.searchHistory().size());
    }
}
