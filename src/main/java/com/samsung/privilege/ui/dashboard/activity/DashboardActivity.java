/*
 * Screen that loads one named dashboard and shows its items in a two-column grid, with a flow
 * layout switching between progress, content and empty states. createLayout wires two presenters:
 * DashboardMVP.Presenter fetches the dashboard and answers through successDashboard,
 * failureDashboard or alertInternet, while PresenterUiDashboardImp takes item taps from the
 * adapter and answers through the navigation methods such as openWebByUrl, openMarketPlaceDetail
 * and selectCategory. View and click events are tracked under a category built from the dashboard
 * name.
 */
package com.samsung.privilege.ui.dashboard.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtevan.flowlayout.FlowLayout;
import com.pelleren.libs.kt_lang.card.create_card.DashboardMVP;
import com.pelleren.libs.models.dashboard.DashboardModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.samsung.privilege.App;
import com.samsung.privilege.Constant;
import com.samsung.privilege.R;
import com.samsung.privilege.base.BaseActivity;
import com.samsung.privilege.di.component.ActivityComponent;
import com.samsung.privilege.ui.dashboard.adapter.DashboardAdapter;
import com.samsung.privilege.ui.dashboard.mvp.presenter.PresenterUiDashboardImp;
import com.samsung.privilege.ui.dashboard.mvp.view.ViewUiDashboardImp;
import com.samsung.privilege.ui.dialog.DialogApp;
import com.samsung.privilege.ui.market_detail.activity.MarketDetailActivity;
import com.samsung.privilege.ui.market_list.activity.MarketListActivity;
import com.samsung.privilege.ui.web_view.activity.WebViewActivity;
import com.samsung.privilege.utils.FlowLayoutUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * Shows one named dashboard (the welcome popup, "gift_welcome_popup") as a grid of banners.
 * A tap is handled like a dashboard tile elsewhere: campaign detail, web page or category.
 */
public class DashboardActivity extends BaseActivity implements DashboardMVP.View, ViewUiDashboardImp.ViewUiDashboard {

    /**
     * Extra key shared by createIntent and extra().
     */
    private static final String KEY_DASHBOARD_NAME = "dashboardName";

    @Inject
    FlowLayoutUtils flowLayoutUtils;
    @Inject
    DashboardMVP.Presenter presenter;
    @Inject
    DialogApp dialogApp;

    /**
     * Set in extra() through ValidateUtils.value; it names the dashboard to fetch and forms the
     * analytics category.
     */
    private String dashboardName;
    private DashboardAdapter adapter;
    private ViewUiDashboardImp.PresenterUiDashboard presenterUiDashboard;

    /**
     * Also started from the application context (the resume check), hence the new-task flag.
     */
    public static Intent createIntent(Context context, String dashboardName) {
        Intent intent = new Intent(context, DashboardActivity.class);
        intent.putExtra(KEY_DASHBOARD_NAME, dashboardName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_dashboard;
    }

    @Override
    public void extra() {
        dashboardName = ValidateUtils.value(getIntent().getStringExtra(KEY_DASHBOARD_NAME));
    }

    @Override
    public void createLayout(Bundle savedInstanceState) {
        flowLayoutUtils.init((FlowLayout) findViewById(R.id.flow_layout), true);
        // Progress stays until the service answers with successDashboard, failureDashboard or
        // alertInternet.
        flowLayoutUtils.progress();

        presenterUiDashboard = new PresenterUiDashboardImp(mActivity);
        // init gives this activity to the click presenter before any tap can reach it through the
        // adapter listener below.
        presenterUiDashboard.init(this);

        adapter = new DashboardAdapter(mActivity);
        // Two columns: a tile whose size contains "small" takes one and any other takes both, so
        // the sizes small, small, large fill row one with two tiles and row two with one.
        GridLayoutManager manager = new GridLayoutManager(mActivity, 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Small tiles sit two to a row; every other tile spans the row.
                return ValidateUtils.value(adapter.getItem(position).getSize()).contains("small") ? 1 : 2;
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setClickItemDashboardListener(new DashboardAdapter.ClickItemDashboardListener() {
            @Override
            public void clickItemDashboardRotate(DashboardModel model) {
                presenterUiDashboard.clickItemDashboardRotate(model);
            }

            @Override
            public void clickItemDashboard(DashboardModel model) {
                presenterUiDashboard.clickItemDashboard(model);
            }

            @Override
            public void AnalyticsView(String typeAnalytics, String gaLabel) {
                // Category is "Dashboard " plus the name, e.g. "Dashboard gift_welcome_popup", and
                // the action is "View " plus the type.
                App.Companion.trackEvent(String.format("Dashboard %1$s", dashboardName), "View " + typeAnalytics, gaLabel, false, false);
            }
        });

        // The view and the device app id reach the presenter before the fetch it answers.
        presenter.initView(this);
        presenter.deviceAppId(Constant.getAppFacebookId(mActivity));
        // Fetched without the cache; the language code is 1033 for English and 1054 otherwise.
        presenter.callServiceDashboardCustomWithOutCache("https://api.example/modules/samsung/", dashboardName,
                LanguageUtils.isEnglish(mActivity) ? "1033" : "1054");
    }

    @Override
    public void savedInstanceState(Bundle outState) {
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release what it holds once the activity is destroyed.
        presenter.destroy();
    }

    @Override
    public void successDashboard(@NotNull ResponseModel response, @NotNull ArrayList<DashboardModel> dashboards) {
        // Only a non-empty list replaces the adapter data; otherwise the empty state shows.
        if (ValidateUtils.sizeOf(dashboards) > 0) {
            adapter.setData(dashboards);
            flowLayoutUtils.content();
        } else {
            flowLayoutUtils.empty();
        }
    }

    @Override
    public void failureDashboard(@NotNull ResponseModel response) {
        flowLayoutUtils.empty();
    }

    @Override
    public void alertInternet() {
        // With no internet, the progress gives way to the empty state, and the user is also told
        // in an alert.
        flowLayoutUtils.empty();
        dialogApp.showAlertDialog(null, getString(R.string.alert_internet), getString(R.string.alert_text_close));
    }

    @Override
    public void openWebByUrl(String url, String name) {
        if (url.contains("https://bit.ly/")) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else {
            startActivity(WebViewActivity.createIntent(mActivity, url, name));
        }
    }

    @Override
    public void AnalyticsClickType(String type, String gaLabel) {
        // Same category as the view events, with the action "Click " plus the type.
        App.Companion.trackEvent(String.format("Dashboard %1$s", dashboardName), "Click " + type, gaLabel, false, false);
    }

    @Override
    public void openMarketPlaceDetail(String ids, DashboardModel subCampaignResourceModel) {
        // Only the ids string is passed on; the model is not used.
        startActivity(MarketDetailActivity.createIntent(mActivity, ids));
    }

    @Override
    public void selectCategory(@Nullable DashboardModel dashboardModel, PresenterUiDashboardImp.SelectCategory item) {
        // The model may be null here; with none, nothing opens.
        if (ValidateUtils.notEmptyOrNull(dashboardModel)) {
            startActivity(MarketListActivity.createIntent(mActivity, dashboardModel.getCat()));
        }
    }

    @Override
    public void autoRedeem(String dealsId) {
    }
}
