/*
 * Shows one campaign list, chosen by the launching intent's config and category, under a toolbar
 * titled with the winner menu string. It follows the same order as MarketListActivity: extras are
 * read in extra(), createLayout binds the toolbar and flow layout, and on first creation it places
 * a DashboardWithMarketListFragment with an empty menu config into R.id.container, then calls
 * select() after a delay. The toolbar objects here are locals, and this screen refreshes neither
 * points nor basket on resume.
 */
package com.samsung.privilege.ui.market_list.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.evtevan.flowlayout.FlowLayout;
import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.samsung.privilege.R;
import com.samsung.privilege.base.BaseActivity;
import com.samsung.privilege.databinding.ToolbarDetailBinding;
import com.samsung.privilege.di.component.ActivityComponent;
import com.samsung.privilege.ui.market_list.fragment.DashboardWithMarketListFragment;
import com.samsung.privilege.utils.FlowLayoutUtils;
import com.samsung.privilege.utils.ToolbarDetailUtils;

import javax.inject.Inject;

/**
 * One campaign list (a list config and a category, such as the winners) under a detail toolbar.
 */
public class MarketSingleListActivity extends BaseActivity {

    @Inject
    FlowLayoutUtils flowLayoutUtils;

    private String config;
    private String categoryId;

    public static Intent createIntent(Context context, String config, String categoryId) {
        Intent intent = new Intent(context, MarketSingleListActivity.class);
        // The extra keys are string literals repeated in extra(); changing a key means changing
        // both places.
        intent.putExtra("config", config);
        intent.putExtra("categoryId", categoryId);
        return intent;
    }

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_market_list;
    }

    @Override
    public void extra() {
        config = ValidateUtils.value(getIntent().getStringExtra("config"));
        categoryId = ValidateUtils.value(getIntent().getStringExtra("categoryId"));
    }

    @Override
    public void createLayout(Bundle savedInstanceState) {
        ToolbarDetailBinding toolbarBinding = DataBindingUtil.bind(findViewById(R.id.toolbar_main));
        ToolbarDetailUtils toolbarDetailUtils = new ToolbarDetailUtils(mActivity, toolbarBinding);
        setSupportActionBar(toolbarBinding.toolbar);
        setToolbarShowHome();
        // The title is always the winner string, whatever config the caller passes.
        toolbarDetailUtils.setTitle(getString(R.string.drawer_menu_winner));
        toolbarDetailUtils.setPoints();

        flowLayoutUtils.init((FlowLayout) findViewById(R.id.flow_layout), true);
        flowLayoutUtils.content();

        if (savedInstanceState == null) {
            // Passes an empty menu config where MarketListActivity passes its MENU_CONFIG; the
            // list config and category come from the intent.
            replaceFragment(DashboardWithMarketListFragment.newInstance(config, "", "", categoryId,
                    "small", 7, false, ""), R.id.container, false);
            // The fragment loads on select(), once its transaction has run.
            DeleyUtils.handler(() -> {
                DashboardWithMarketListFragment fragment = (DashboardWithMarketListFragment) getSupportFragmentManager().findFragmentById(R.id.container);
                // If nothing is in the container when the delayed task runs, select() is skipped
                // and the list stays unloaded.
                if (fragment != null) {
                    fragment.select();
                }
            }, 1.0);
        }
    }

    @Override
    public void savedInstanceState(Bundle outState) {
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
    }
}
