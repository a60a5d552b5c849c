/*
 * Connects the shared NotificationPresenter to the notification screen. It implements
 * NotificationMVP.View to receive service results and passes them on to ViewUiNotification. init
 * must run first: it stores the view, creates the presenter, registers itself with it and sends
 * the device app id. loadRefresh asks for the list, and successNotification keeps it.
 * readAllNotification and clickItem then change that same list in place, and each of them stores a
 * new unread count in UserPref. clickItem routes each item by its object type to an Intent or a
 * dialog that the view opens.
 */
package com.samsung.privilege.ui.notification.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pelleren.libs.kt_lang.notification.NotificationMVP;
import com.pelleren.libs.kt_lang.notification.NotificationPresenter;
import com.pelleren.libs.models.notification.ToolbarNotificationModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.redeem.ErrorAction;
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.samsung.privilege.Constant;
import com.samsung.privilege.R;
import com.samsung.privilege.ui.dashboard.activity.DashboardSubActivity;
import com.samsung.privilege.ui.market_detail.activity.MarketDetailActivity;
import com.samsung.privilege.ui.market_list.activity.MarketListActivity;
import com.samsung.privilege.ui.notification.mvp.view.ViewUiNotificationImp.ViewUiNotification;
import com.samsung.privilege.ui.reply.activity.ReplyActivity;
import com.samsung.privilege.ui.web_view.activity.WebViewActivity;
import com.samsung.privilege.utils.EDHelper;
import com.samsung.privilege.utils.ResumeUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class PresenterUiNotificationImp implements NotificationMVP.View {

    private final Context mContext;

    public ViewUiNotification view;

    /**
     * Created in init, so loadRefresh, readAllNotification and clickItem need init to have run.
     */
    private NotificationMVP.Presenter presenter;

    /**
     * Null until the first successful load. Each success replaces it, and the same list object is
     * handed to the view, so flags set here are visible in the view's list.
     */
    private ArrayList<ToolbarNotificationModel> notifications;

    public PresenterUiNotificationImp(Context mContext) {
        this.mContext = mContext;
    }

    public void init(ViewUiNotification view) {
        this.view = view;

        presenter = new NotificationPresenter(mContext);
        presenter.initView(this);

        presenter.deviceAppId(Constant.getAppFacebookId(mContext));
    }

    /**
     * The answer arrives later through successNotification or failureNotification.
     */
    public void loadRefresh() {
        presenter.callServiceNotification("https://api.rewards-service.example/", UserPref.Get.tokenBuzz());
    }

    /**
     * Progress callbacks from the presenter are accepted and do nothing here.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void successNotification(@NotNull ResponseModel responseModel, @NotNull ArrayList<ToolbarNotificationModel> arrayList) {
        this.notifications = arrayList;

        // Counts the unread items, e.g. five items with two unread stores 2.
        int unRead = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            if (!arrayList.get(i).isIsRead()) unRead++;
        }
        UserPref.Put.notificationUnRead(unRead);

        view.successNotification(notifications);
    }

    @Override
    public void failureNotification(@NotNull ResponseModel responseModel) {
        // The view is told about the failure before the error message is built. mContext is cast
        // to Activity, so this throws ClassCastException for any other kind of Context.
        view.failureNotification();

        String message = ErrorAction.build((Activity) mContext, responseModel.getResult());
        // Only a 409 with error id 1905 or 2076 opens the forced-logout dialog; other errors go no
        // further than ErrorAction.build.
        if (responseModel.getCode() == 409) {
            if (responseModel.getError().getError().getId().equals("1905") || responseModel.getError().getError().getId().equals("2076"))
                ResumeUtils.showDialogForceLogout(mContext, message);
        }
    }

    @Override
    public void alertInternet() {
        view.alertInternet();
    }

    /**
     * Joins the row keys of the unread items with commas, e.g. unread keys a and c give "a,c," and
     * then "a,c" after trimming. It marks those items read locally, sets the stored unread count
     * to 0, sends one read call and refreshes the whole list in the view.
     */
    public void readAllNotification() {
        if (ValidateUtils.sizeOf(notifications) > 0) {
            String newNotId = "";
            for (int i = 0; i < ValidateUtils.sizeOf(notifications); i++) {

                if (!notifications.get(i).isIsRead()) {
                    newNotId = newNotId + notifications.get(i).getRowKey() + ",";
                    notifications.get(i).setIsRead(true);
                }
            }

            // When nothing was unread, no service call or view update is made.
            if (newNotId.equals("")) return;

            UserPref.Put.notificationUnRead(0);

            // drop the trailing comma
            newNotId = newNotId.substring(0, newNotId.length() - 1);
            presenter.callServiceReadNotification("https://api.rewards-service.example/", ValidateUtils.value(newNotId));

            view.updateReadAll(notifications);
        }
    }

    /**
     * position must be a valid index into the current list. An unread item is marked read, the
     * stored count is recalculated and a read call is sent for just its row key, all before any
     * navigation.
     */
    public void clickItem(int position) {
        if (ValidateUtils.sizeOf(notifications) == 0) return;

        ToolbarNotificationModel data = notifications.get(position);
        if (data == null) return;

        if (!data.isIsRead()) {
            data.setIsRead(true);
            notifications.set(position, data);

            int unRead = 0;
            for (int i = 0; i < notifications.size(); i++) {
                if (!notifications.get(i).isIsRead()) unRead++;
            }
            UserPref.Put.notificationUnRead(unRead);

            presenter.callServiceReadNotification("https://api.rewards-service.example/", ValidateUtils.value(data.getRowKey()));

            view.updateRead(position, data);
        }

        // Routing runs whether or not the item was already read. Types with no case here, such as
        // campaign_ads or bzbs_cat, open nothing.
        switch (data.getObjectType()) {
            case "campaign": {
                Intent intent = MarketDetailActivity.createIntent(mContext, EDHelper.ecpPost(ValidateUtils.value(data.getObject().getID())));
                view.openMarketDetail(intent);
                break;
            }
            case "dashboard": {
                Intent intent = DashboardSubActivity.createIntent(mContext, "", data.getObject().getKey(), "", "", null);
                view.openDashboard(intent);
                break;
            }
            case "cat": {
                Intent intent = new Intent();
                // The view gets an empty Intent together with the category ID and agency id, and
                // builds the destination itself.
                view.openCategory(intent, data.getObject().getID(), data.getObject().getAgencyId());
                break;
            }
            case "link": {
                String url_temp = data.getObject().getUrl();
                String url;
                // payment pages get the app's return url appended
                if (url_temp.contains("https://api.rewards-service.example/payment/")) {
                    url = data.getObject().getUrl() + "&header=false&return_url=galaxygift-app://views/index?id=";
                } else {
                    url = data.getObject().getUrl();
                }
                Intent intent = WebViewActivity.createIntent(mContext, url, mContext.getString(R.string.header_notification_link));
                view.openWebView(intent, url);
                break;
            }
            case "comment": {
                // strip the user's own prefix from the buzz key
                Intent intent = ReplyActivity.createIntent(mContext, ValidateUtils.value(data.getObject().getBuzzKey()).replace("f-" + UserPref.Get.login().getUserId() + "_", ""), true);
                view.openReply(intent);
                break;
            }
            case "marketplace": {
                Intent intent = MarketListActivity.createIntent(mContext, null);
                view.openMarketPlace(intent);
                break;
            }
            case "media":
            case "event":
            case "ads": {
                // These three types open the same encoded detail screen as campaign.
                Intent intent = MarketDetailActivity.createIntent(mContext, EDHelper.ecpPost(ValidateUtils.value(data.getObject().getID())));
                view.openMarketDetail(intent);
                break;
            }
            case "cart": {
                // The cart page is built from the buy-point token rather than the regular token
                // used by loadRefresh.
                Intent intent = WebViewActivity.createIntent(mContext, UrlStampWalletBzbs.bzbs.cart("https://cart.rewards-service.example/payment/", UserPref.Get.tokenBuzzBuyPoint(), "galaxygift-app:"), mContext.getString(R.string.header_main_cart));
                view.openCart(intent);
                break;
            }
            case "message": {
                // Message items do not navigate; they show their text in a dialog with a close
                // label.
                view.openDialogApp(ValidateUtils.value(data.getObject().get_message()), mContext.getString(R.string.alert_text_close));
                break;
            }
            case "badge": {
                view.openBadge(data);
                break;
            }
        }
    }
}
