/*
 * Runs campaign search on top of a stored history kept in Pref. showHistory re-reads that history
 * into historyAdapter and shows the history panel, while search() saves the keyword, hides the
 * panel and sends the keyword to a DashboardWithMarketListFragment in R.id.container, creating the
 * fragment on the first search. saveSearchHistory is the single writer that orders, de-duplicates
 * and trims entries; the clear handlers write Pref directly and then call showHistory so the
 * adapter matches storage. Tapping a history row either opens a campaign detail or repeats a typed
 * search.
 */
package com.samsung.privilege.ui.market_list.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelleren.libs.listener.OnClickItemCallback;
import com.pelleren.libs.models.market_place.market_list.MarketPlaceListModel;
import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.samsung.privilege.R;
import com.samsung.privilege.base.BaseActivity;
import com.samsung.privilege.databinding.ActivityMarketListSearchBinding;
import com.samsung.privilege.di.component.ActivityComponent;
import com.samsung.privilege.ui.dialog.DialogApp;
import com.samsung.privilege.ui.market_detail.activity.MarketDetailActivity;
import com.samsung.privilege.ui.market_list.adapter.MarketListAdapter;
import com.samsung.privilege.ui.market_list.fragment.DashboardWithMarketListFragment;
import com.samsung.privilege.utils.FlowLayoutUtils;
import com.samsung.privilege.utils.KeyboardStatus;
import com.samsung.privilege.utils.Pref;
import com.samsung.privilege.utils.ToolbarDetailUtils;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Campaign search. Before a search it lists the search history (typed words and opened
 * campaigns, newest first); a search shows the matching campaigns below the search field.
 */
public class SearchMarketListActivity extends BaseActivity {

    /**
     * List config the results fragment is created with on the first search.
     */
    private static final String LIST_CONFIG = "campaign_gift";
    /**
     * Cap on stored entries: with 10 entries saved, adding a new distinct one makes 11, and the
     * oldest (last) is dropped.
     */
    private static final int HISTORY_SIZE = 10;

    @Inject
    FlowLayoutUtils flowLayoutUtils;
    @Inject
    Dialog progress;
    @Inject
    DialogApp dialogApp;

    /**
     * Set in getLayoutResource, before createLayout reads any of its views.
     */
    private ActivityMarketListSearchBinding binding;
    private MarketListAdapter historyAdapter;
    private boolean showKeyboard;

    /**
     * showKeyboard opens the soft keyboard on the search field at once.
     */
    public static Intent createIntent(Context context, boolean showKeyboard) {
        Intent intent = new Intent(context, SearchMarketListActivity.class);
        intent.putExtra("showKeyboard", showKeyboard);
        return intent;
    }

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public int getLayoutResource() {
        // The layout is inflated through data binding here, and useBinding is returned in place of
        // a layout id, as NotificationActivity also does.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_market_list_search);
        return useBinding;
    }

    @Override
    public void extra() {
        showKeyboard = getIntent().getBooleanExtra("showKeyboard", false);
    }

    @Override
    public void createLayout(Bundle savedInstanceState) {
        ToolbarDetailUtils toolbarDetailUtils = new ToolbarDetailUtils(mActivity, binding.layoutToolbar);
        setSupportActionBar(binding.layoutToolbar.toolbar);
        setToolbarShowHome();
        toolbarDetailUtils.setTitle("");

        flowLayoutUtils.init(binding.flowLayout, true);
        flowLayoutUtils.content();

        // History rows use the same campaign list adapter; a typed-word entry is a model carrying
        // only a name.
        historyAdapter = new MarketListAdapter(6, "small");
        binding.recyclerViewHistory.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recyclerViewHistory.setAdapter(historyAdapter);
        historyAdapter.setOnClickItemListener(new OnClickItemCallback<MarketPlaceListModel>() {
            @Override
            public void onClick(View view, int position, MarketPlaceListModel data) {
                // A row with an ID is an opened campaign: saving it again moves it to the top
                // before its detail opens. A row without one is a typed word: it is put back into
                // the field and searched again, and search() moves it to the top.
                if (ValidateUtils.notEmptyOrNull(data.getID())) {
                    saveSearchHistory(false, data);
                    startActivity(MarketDetailActivity.createIntent(mActivity, data.getID()));
                } else {
                    binding.editSearch.setText(ValidateUtils.value(data.getName()));
                    search(ValidateUtils.value(data.getName()));
                }
            }
        });
        historyAdapter.setOnClickClearListener(new OnClickItemCallback<MarketPlaceListModel>() {
            @Override
            public void onClick(View view, int position, MarketPlaceListModel data) {
                // Reads the stored list again and removes by adapter position; the bounds check
                // skips the removal if storage holds fewer entries than that position.
                ArrayList<MarketPlaceListModel> history = Pref.get.searchHistory();
                if (position < history.size()) history.remove(position);
                Pref.put.searchHistory(history);
                showHistory();
            }
        });
        // Empties the stored history entirely, then redraws the panel so the empty text shows.
        binding.textViewClear.setOnClickListener(v -> {
            Pref.put.searchHistory(new ArrayList<>());
            showHistory();
        });
        // Clearing the field goes back to the history view; the results fragment stays in place,
        // hidden.
        binding.imgClear.setOnClickListener(v -> {
            binding.editSearch.setText("");
            showHistory();
        });
        // Only the keyboard's search action triggers a search; returning false for other actions
        // leaves them to default handling.
        binding.editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(binding.editSearch.getText().toString().trim());
                return true;
            }
            return false;
        });
        // The history is shown on every creation, so the screen opens on the history panel, not on
        // results.
        showHistory();

        if (showKeyboard) {
            // Focus comes first because showSoftInput acts on the view given, which should be the
            // focused field; getSystemService may return null, hence the check.
            binding.editSearch.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.showSoftInput(binding.editSearch, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void savedInstanceState(Bundle outState) {
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
    }

    /**
     * Puts the entry at the top of the history: a typed word (keyword true, only its name kept)
     * or an opened campaign. An equal entry already in the list moves up instead of repeating,
     * and only the newest HISTORY_SIZE entries are kept.
     */
    public void saveSearchHistory(boolean keyword, MarketPlaceListModel model) {
        // A null model is ignored, so nothing is written.
        if (model == null) return;
        MarketPlaceListModel entry = model;
        // A keyword entry is rebuilt with only the name, so no other fields of the passed model
        // end up in storage.
        if (keyword) {
            entry = new MarketPlaceListModel();
            entry.setName(model.getName());
        }
        ArrayList<MarketPlaceListModel> history = Pref.get.searchHistory();
        // Walks backwards so removing an index does not shift entries that are still to be
        // checked.
        for (int i = history.size() - 1; i >= 0; i--) {
            MarketPlaceListModel item = history.get(i);
            // Equal means both ID and name match after ValidateUtils.value. Example: saving the
            // keyword "shoes" when storage holds ["shoes", campaign 5] removes the old "shoes" and
            // reinserts it at the top, leaving the same two entries.
            if (ValidateUtils.value(item.getID()).equals(ValidateUtils.value(entry.getID()))
                    && ValidateUtils.value(item.getName()).equals(ValidateUtils.value(entry.getName()))) {
                history.remove(i);
            }
        }
        // The newest entry always goes to index 0, so the history reads newest first.
        history.add(0, entry);
        while (history.size() > HISTORY_SIZE) history.remove(history.size() - 1);
        // The whole list is written back each time; Pref keeps no partial updates.
        Pref.put.searchHistory(history);
    }

    private void showHistory() {
        // Always reloads from Pref rather than keeping a copy, so every caller sees the stored
        // state after its own change.
        ArrayList<MarketPlaceListModel> history = Pref.get.searchHistory();
        historyAdapter.setData(history);
        ViewUtils.visible(binding.contentSearchHistory);
        ViewUtils.gone(binding.container);
        // The clear-all button shows only when entries exist; otherwise the empty-state text shows
        // in its place.
        if (ValidateUtils.sizeOf(history) > 0) {
            ViewUtils.visible(binding.textViewClear);
            ViewUtils.gone(binding.textViewSearchEmpty);
        } else {
            ViewUtils.gone(binding.textViewClear);
            ViewUtils.visible(binding.textViewSearchEmpty);
        }
    }

    private void search(String keyword) {
        // Blank keywords return before anything changes, so no empty word enters the history and
        // the view does not switch.
        if (ValidateUtils.emptyOrNull(keyword)) return;
        KeyboardStatus.hideKeyboard(binding.editSearch, mActivity);
        MarketPlaceListModel word = new MarketPlaceListModel();
        word.setName(keyword);
        // Saving before the list switches means a repeated word moves to the top of the history.
        saveSearchHistory(true, word);
        ViewUtils.gone(binding.contentSearchHistory);
        ViewUtils.visible(binding.container);

        // Later searches reuse the fragment and call setConfig with an empty category and the
        // keyword; only the first search creates it.
        DashboardWithMarketListFragment fragment = (DashboardWithMarketListFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment != null) {
            fragment.setConfig("", keyword);
            return;
        }
        // The fragment starts with empty category and search text; the keyword reaches it only
        // through setConfig in the delayed task below.
        replaceFragment(DashboardWithMarketListFragment.newInstance(LIST_CONFIG, "", "", "", "small", 5, false, ""), R.id.container, false);
        // The first search runs once the fragment's transaction has run.
        DeleyUtils.handler(() -> {
            DashboardWithMarketListFragment added = (DashboardWithMarketListFragment) getSupportFragmentManager().findFragmentById(R.id.container);
            if (added != null) {
                added.setConfig("", keyword);
            }
        }, 1.0);
    }
}
