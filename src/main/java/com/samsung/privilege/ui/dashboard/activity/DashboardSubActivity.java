/*
 * Shows a single dashboard-with-market-list fragment on a screen that also has a toolbar and a
 * flow layout. Callers build the launch intent with createIntent, and extra copies the five
 * strings back out under the same keys. createLayout then passes those strings on to the fragment.
 * getLayoutResource has to run before createLayout, because it fills binding and init reads the
 * toolbar and flow layout from it. The fragment is added only on first creation, and a delayed
 * task then calls select on whatever fragment sits in the container.
 */
package com.samsung.privilege.ui.dashboard.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.samsung.privilege.R;
import com.samsung.privilege.base.BaseActivity;
import com.samsung.privilege.databinding.ActivityDashboardSubBinding;
import com.samsung.privilege.di.component.ActivityComponent;
import com.samsung.privilege.ui.market_list.fragment.DashboardWithMarketListFragment;
import com.samsung.privilege.utils.FlowLayoutUtils;
import com.samsung.privilege.utils.ToolbarDetailUtils;

import javax.inject.Inject;

public class DashboardSubActivity extends BaseActivity {
    private ActivityDashboardSubBinding binding;

    private ToolbarDetailUtils toolbarDetailUtils;
    private String listConfig;
    private String dashboardConfig;
    private String menuConfig = "";
    private String categoryId = "";
    private String size = "";

    @Inject
    FlowLayoutUtils flowLayoutUtils;

    /**
     * The extra keys here must match the ones read in extra(); a mismatched key leaves that field
     * null.
     */
    public static Intent createIntent(Context ctx,
                                      String listConfig,
                                      String dashboardConfig,
                                      String menuConfig,
                                      String categoryId,
                                      String size) {
        Intent intent = new Intent(ctx, DashboardSubActivity.class);
        intent.putExtra("listConfig", listConfig);
        intent.putExtra("dashboardConfig", dashboardConfig);
        intent.putExtra("menuConfig", menuConfig);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("size", size);
        return intent;
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void extra() {
        // getStringExtra returns null for a key the intent lacks, so these lines can replace the
        // empty-string defaults with null; createLayout runs each value through
        // ValidateUtils.value before using it.
        listConfig = getIntent().getStringExtra("listConfig");
        dashboardConfig = getIntent().getStringExtra("dashboardConfig");
        menuConfig = getIntent().getStringExtra("menuConfig");
        categoryId = getIntent().getStringExtra("categoryId");
        size = getIntent().getStringExtra("size");
    }

    @Override
    public int getLayoutResource() {
        // Returns useBinding rather than a layout id, because the content view is already set here
        // through data binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard_sub);
        return useBinding;
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public void createLayout(Bundle savedInstanceState) {
        // Runs on every creation, including after recreation, because the toolbar and flow layout
        // belong to the newly inflated views.
        init();

        // After recreation the fragment manager restores the fragment already in R.id.container,
        // so adding a new one here would stack a second copy.
        if (savedInstanceState == null) {
            replaceFragment(
                    DashboardWithMarketListFragment.newInstance(
                            ValidateUtils.value(listConfig),
                            ValidateUtils.value(dashboardConfig),
                            ValidateUtils.value(menuConfig),
                            ValidateUtils.value(categoryId)
                                    .concat(""),
                            ValidateUtils.value(size),
                            2,
                            false,
                            ""), R.id.container, false);
            // The lookup by container id happens after the delay, so it finds whichever fragment
            // is there at that moment; if there is none, select is skipped.
            DeleyUtils.handler(() -> {
                DashboardWithMarketListFragment dashboardWithROMarketListFragment = (DashboardWithMarketListFragment) getSupportFragmentManager().findFragmentById(R.id.container);
                if (dashboardWithROMarketListFragment != null) {
                    dashboardWithROMarketListFragment.select();
                }
            }, 1.0);
        }
    }

    @Override
    public void savedInstanceState(Bundle bundle) {

    }

    public void init() {
        flowLayoutUtils.init(binding.flowLayout, true);
        flowLayoutUtils.content();

        toolbarDetailUtils = new ToolbarDetailUtils(mActivity, binding.layoutToolbar);
        toolbarDetailUtils.setPoints();

        setSupportActionBar(binding.layoutToolbar.toolbar);
        setToolbarShowHome();
    }
}
