package com.samsung.privilege.ui.notification.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelleren.libs.dialog.EasyDialog;
import com.pelleren.libs.models.gcm.MessageGCM;
import com.pelleren.libs.models.notification.ToolbarNotificationModel;
import com.pelleren.libs.utils.AppIconNotiUtil;
import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.samsung.privilege.Constant;
import com.samsung.privilege.FCMIntentService;
import com.samsung.privilege.R;
import com.samsung.privilege.base.BaseFragment;
import com.samsung.privilege.databinding.FragmentNotificationBinding;
import com.samsung.privilege.di.component.FragmentComponent;
import com.samsung.privilege.mvp.MainSubscription;
import com.samsung.privilege.ui.dashboard.activity.DashboardSubActivity;
import com.samsung.privilege.ui.dialog.DialogApp;
import com.samsung.privilege.ui.market_detail.activity.MarketDetailActivity;
import com.samsung.privilege.ui.market_list.activity.MarketListActivity;
import com.samsung.privilege.ui.notification.adapter.NotificationAdapter;
import com.samsung.privilege.ui.notification.mvp.presenter.PresenterUiNotificationImp;
import com.samsung.privilege.ui.notification.mvp.view.ViewUiNotificationImp;
import com.samsung.privilege.ui.web_view.activity.WebViewActivity;
import com.samsung.privilege.utils.FlowLayoutUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Notification screen. It loads the list, keeps the unread badge count in step with it, and sends
 * clicks on to the screen each notification type opens.
 */
public class NotificationFragment extends BaseFragment implements ViewUiNotificationImp.ViewUiNotification {

    @Inject
    FlowLayoutUtils flowLayoutUtils;

    private Subscription mainSubscription;
    private ArrayList<ToolbarNotificationModel> notifications;
    private FragmentNotificationBinding binding;
    private PresenterUiNotificationImp presenterUiNotificationImp;
    private NotificationAdapter adapter;
    private EasyDialog easyDialog;

    public static NotificationFragment newInstance() {
        NotificationFragment fragment = new NotificationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void arg() {

    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void savedInstanceState(Bundle outState) {

    }

    @Override
    public void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public int getLayoutResource() {
        return useBinding;
    }

    @Override
    public View getLayoutBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification, container, false);
        return binding.getRoot();
    }

    @Override
    protected void createLayout(LayoutInflater inflater, @Nullable ViewGroup root) {
        // init() must run before setup(), because setup() needs the presenter and adapter that
        // init() creates.
        init();
        setup();
        FCMIntentService.BadgeApp(mActivity, true);
        presenterUiNotificationImp.loadRefresh();
    }

    public void init() {
        adapter = new NotificationAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recyclerView.setHasFixedSize(false);
        binding.recyclerView.setAdapter(adapter);

        this.presenterUiNotificationImp = new PresenterUiNotificationImp(mActivity);
        this.presenterUiNotificationImp.init(this);

        flowLayoutUtils.init(binding.flowLayout, true);
        flowLayoutUtils.progress();
    }

    public void setup() {
        // Without a presenter there is nothing to refresh or send clicks to, so no listeners are
        // attached.
        if (this.presenterUiNotificationImp == null) return;

        // Any MessageGCM posted on the shared bus reloads the list while the fragment is alive.
        // Other event types are ignored.
        this.mainSubscription = MainSubscription.getInstance()
                .getMonitorView()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (o instanceof MessageGCM) {
                        presenterUiNotificationImp.loadRefresh();
                    }
                });
        binding.swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.refresh_arrow));
        binding.swipeRefresh.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.refresh_background));
        binding.swipeRefresh.setOnRefreshListener(() -> {
            presenterUiNotificationImp.loadRefresh();
        });
        flowLayoutUtils.retryCallback(() -> presenterUiNotificationImp.loadRefresh());
        adapter.setOnClickItemListener((view, position, data) -> {
            if (easyDialog != null)
                easyDialog.dismiss();
            presenterUiNotificationImp.clickItem(position);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops bus events from refreshing a destroyed fragment.
        this.mainSubscription.unsubscribe();
    }

    /**
     * Shows the list when there are items and the empty state otherwise, then always stops the
     * refresh spinner. It returns early if the activity is gone or finishing.
     */
    private void initShowContent(boolean isStatus) {
        try {
            if (mActivity == null) return;
            if (mActivity.isFinishing()) return;
            if (flowLayoutUtils == null) return;
            if (binding.swipeRefresh == null) return;
            if (ValidateUtils.sizeOf(notifications) > 0) {
                flowLayoutUtils.content();
            } else {
                flowLayoutUtils.empty();
                if (isStatus) {
                    flowLayoutUtils.setImage(R.drawable.ic_error_error_state);
                    flowLayoutUtils.setText(getString(R.string.text_empty));
                } else {
                    flowLayoutUtils.setImage(R.drawable.ic_error_error_state);
                    flowLayoutUtils.setText(getString(R.string.text_empty));
                }
            }
            binding.swipeRefresh.setRefreshing(false);
        } catch (Exception e) {
            // Errors while switching state are only logged, so a late callback cannot crash the
            // screen.
            Logg.w("Exception:= " + e);
        }
    }

    @Override
    public void successNotification(ArrayList<ToolbarNotificationModel> items) {
        this.notifications = items;
        initShowContent(true);
        adapter.setData(this.notifications);

        // Unread items are counted before all are marked read, so the stored count and the
        // launcher badge match the list as loaded.
        int counter = 0;
        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).isIsRead()) counter++;
        }
        UserPref.Put.notificationUnRead(counter);
        try {
            // A failure to set the launcher badge is printed and otherwise ignored.
            AppIconNotiUtil.setBadge(mActivity, UserPref.Get.notificationUnRead());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Marking everything read happens after a delay, so the rows first appear with their
        // loaded read state.
        DeleyUtils.handler(() -> presenterUiNotificationImp.readAllNotification(), 1.0);
    }

    @Override
    public void failureNotification() {
        initShowContent(false);
    }

    @Override
    public void alertInternet() {
        flowLayoutUtils.empty();
        flowLayoutUtils.visibility(null, View.VISIBLE, null);
    }

    @Override
    public void openMarketDetail(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void openReply(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void openWebView(Intent intent, String url) {
        // Short links on that host are opened by the system ACTION_VIEW handler. Every other URL
        // uses the intent the presenter built.
        if (url.contains("https://bit.ly/")) {
            Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            mActivity.startActivity(in);
        } else {
            startActivity(intent);
        }
    }

    @Override
    public void openMarketPlace(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void openCategory(Intent intent, String slug, long agencyId) {
        // A partner agency opens its market list. The sponsor's own category is handed back to the
        // caller as a "categoryId" result. The activity finishes in both cases.
        if (!String.valueOf(agencyId).equals(Constant.getSponsorId(mActivity))) {
            startActivity(MarketListActivity.createIntent(mActivity, slug));
        } else {
            intent.putExtra("categoryId", slug);
            mActivity.setResult(Activity.RESULT_OK, intent);
        }
        mActivity.finish();
    }

    @Override
    public void openBadge(ToolbarNotificationModel item) {
        // A null item, object or custom info gives an empty value, and nothing is opened.
        String badgeValue = ValidateUtils.notEmptyOrNull(item) && ValidateUtils.notEmptyOrNull(item.getObject()) && ValidateUtils.notEmptyOrNull(item.getObject().getCustomInfo()) ? ValidateUtils.value(item.getObject().getCustomInfo()) : "";

        // The value is lowercased before matching and stripping. An id that is passed on is
        // therefore lowercase, for example "Dashboard:ABC" becomes "abc"; a URL keeps its case.
        // Prefixes are matched anywhere in the value with contains(), and the first branch that
        // matches wins.
        if (badgeValue.toLowerCase().contains("dashboard:")) {
            startActivity(DashboardSubActivity.createIntent(mActivity, "", badgeValue.toLowerCase().replace("dashboard:", ""), "", "", ""));
        } else if (badgeValue.toLowerCase().contains("url:")) {
            startActivity(WebViewActivity.createIntent(mActivity, badgeValue.replaceAll("(?i)url:", ""), getString(R.string.header_notification_link)));
        } else if (badgeValue.toLowerCase().contains("categoryid:")) {
            // Like openCategory, this returns the category to the caller and closes the screen
            // instead of opening a new one.
            Intent intent = new Intent();
            intent.putExtra("categoryId", badgeValue.toLowerCase().replace("categoryid:", ""));
            mActivity.setResult(Activity.RESULT_OK, intent);
            mActivity.finish();
        } else if (badgeValue.toLowerCase().contains("campaignid:") || badgeValue.toLowerCase().contains("campaignbzbid:")) {
            startActivity(MarketDetailActivity.createIntent(mActivity, badgeValue.toLowerCase().replace("campaignid:", "").replace("campaignbzbid:", "")));
        } else if (badgeValue.toLowerCase().contains("autoredeem:")) {
            startActivity(MarketDetailActivity.createIntent(mActivity, badgeValue.toLowerCase().replace("autoredeem:", "")));
        }
    }

    @Override
    public void openDashboard(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void openCart(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void openDialogApp(String message, String appName) {
        DialogApp dialogApp = new DialogApp(mActivity, false, false);
        dialogApp.showAlertDialog(getString(R.string.text_notification_message), message, null, appName);
    }

    @Override
    public void updateRead(int position, ToolbarNotificationModel item) {
        adapter.updateItem(position, item);
    }

    @Override
    public void updateReadAll(ArrayList<ToolbarNotificationModel> items) {
        adapter.updateAllItem(items);
    }
}
