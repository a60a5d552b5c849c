/*
 * Hosts the marketplace list screen. It reads a category from the launching intent and sets up the
 * detail toolbar and the flow layout. On first creation it places a
 * DashboardWithMarketListFragment, built from the list and menu configs, into R.id.container, then
 * after a delay calls select() on whatever fragment the container holds. The categoryId field is
 * shared by extra(), the first fragment's arguments and slideCategory(), which updates the live
 * fragment through setConfig instead of replacing it. onResume refreshes the toolbar's points and
 * basket through ResumeUtils callbacks.
 */
package com.samsung.privilege.ui.market_list.activity;

import android.app.Dialog;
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
import com.samsung.privilege.fcm_mvp.FCMMVP;
import com.samsung.privilege.ui.dialog.DialogApp;
import com.samsung.privilege.ui.market_list.fragment.DashboardWithMarketListFragment;
import com.samsung.privilege.utils.FlowLayoutUtils;
import com.samsung.privilege.utils.ResumeUtils;
import com.samsung.privilege.utils.ToolbarDetailUtils;

import javax.inject.Inject;

/**
 * The marketplace: its menu header and the campaigns of one category, under a toolbar with points
 * and the cart. A menu or banner tap switches the category in place (slideCategory).
 */
public class MarketListActivity extends BaseActivity {

    /**
     * Extra key written by createIntent and read back in extra(), so both sides stay tied to this
     * one constant.
     */
    private static final String KEY_CATEGORY_ID = "categoryId";
    /**
     * Config names handed to DashboardWithMarketListFragment.newInstance; MarketSingleListActivity
     * passes an empty menu config where this screen passes MENU_CONFIG.
     */
    private static final String LIST_CONFIG = "campaign_gift";
    private static final String MENU_CONFIG = "menu_gift_v4";

    @Inject
    FCMMVP.PresenterUi fcmPresenterUi;
    @Inject
    Dialog dialog;
    @Inject
    DialogApp dialogApp;
    @Inject
    FlowLayoutUtils flowLayoutUtils;

    /**
     * Current category: set from the intent in extra() and overwritten by slideCategory(), so
     * after a switch it holds the last category chosen, not the launching one.
     */
    private String categoryId;
    /**
     * Kept as fields because onResume and getToolbarMainBar use them after createLayout has built
     * them.
     */
    private ToolbarDetailBinding toolbarBinding;
    private ToolbarDetailUtils toolbarDetailUtils;

    /**
     * A null category opens the marketplace's default list.
     */
    public static Intent createIntent(Context context, String categoryId) {
        Intent intent = new Intent(context, MarketListActivity.class);
        intent.putExtra(KEY_CATEGORY_ID, categoryId);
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
        // createLayout puts this value into the fragment's arguments, so it has to be read before
        // the layout is created.
        categoryId = ValidateUtils.value(getIntent().getStringExtra(KEY_CATEGORY_ID));
    }

    @Override
    public void createLayout(Bundle savedInstanceState) {
        // The toolbar is bound by view id, because this screen sets its layout by resource id
        // rather than through a layout binding.
        toolbarBinding = DataBindingUtil.bind(findViewById(R.id.toolbar_main));
        toolbarDetailUtils = new ToolbarDetailUtils(mActivity, toolbarBinding);
        setSupportActionBar(toolbarBinding.toolbar);
        setToolbarShowHome();
        toolbarDetailUtils.setTitle("");
        toolbarDetailUtils.setPoints();

        flowLayoutUtils.init((FlowLayout) findViewById(R.id.flow_layout), true);
        flowLayoutUtils.content();

        // Only on first creation: after a configuration change the fragment manager restores the
        // existing fragment, and adding another would discard its state.
        if (savedInstanceState == null) {
            replaceFragment(DashboardWithMarketListFragment.newInstance(LIST_CONFIG, "", MENU_CONFIG, categoryId,
                    "small", 3, false, ""), R.id.container, false);
            // The fragment loads on select(), once its transaction has run.
            DeleyUtils.handler(() -> {
                DashboardWithMarketListFragment fragment = (DashboardWithMarketListFragment) getSupportFragmentManager().findFragmentById(R.id.container);
                // findFragmentById returns null if no fragment is in the container when the
                // delayed task runs; select() is then skipped and the list is not loaded.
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

    @Override
    public void onResume() {
        super.onResume();
        // ResumeUtils decides which callbacks fire; this screen reacts only to point and cart
        // updates and leaves dashboard and profile empty.
        ResumeUtils.execute(this, false, new ResumeUtils.CallbackCount() {
            @Override
            public void dashboard(boolean enable) {
            }

            @Override
            public void profile() {
            }

            @Override
            public void point() {
                // Relies on toolbarDetailUtils having been created in createLayout before the
                // first resume.
                toolbarDetailUtils.setPoints();
            }

            @Override
            public void cart() {
                toolbarDetailUtils.setBasket(false);
            }
        });
    }

    /**
     * Returns the binding created in createLayout; it is null before createLayout has run.
     */
    public ToolbarDetailBinding getToolbarMainBar() {
        return toolbarBinding;
    }

    /**
     * Reloads the list with the given category.
     */
    public void slideCategory(String categoryId) {
        this.categoryId = ValidateUtils.value(categoryId);
        // Switching keeps the existing fragment and calls setConfig with an empty search text; if
        // no fragment is in the container, the new id is only stored.
        DashboardWithMarketListFragment fragment = (DashboardWithMarketListFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment != null) {
            fragment.setConfig(this.categoryId, "");
        }
    }
}
