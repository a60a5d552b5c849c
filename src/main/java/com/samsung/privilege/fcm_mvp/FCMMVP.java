/*
 * Declares the contracts for handling an incoming push message in two roles. Presenter receives
 * the parsed MessageGCM through setData and then acts on it in initial, and View turns a built
 * intent plus its campaign type into the intent that is actually launched. PresenterUi and ViewUi
 * cover the receiving side: ViewUi has one callback per destination, and each callback gets the
 * FCMPresenter.FCMCampaignType that chose it.
 */
package com.samsung.privilege.fcm_mvp;

import android.content.Context;
import android.content.Intent;

import com.pelleren.libs.models.gcm.MessageGCM;

public class FCMMVP {

    public interface PresenterUi {
        void init(ViewUi ui);

        void initialIntent(Intent intent);
    }

    /**
     * Each method names one destination and carries only the fields that destination needs.
     */
    public interface ViewUi {
        void notificationCampaign(String campaignId, FCMPresenter.FCMCampaignType fcmCampaignType);

        void notificationCategory(String category, String searchText, FCMPresenter.FCMCampaignType fcmCampaignType);

        void notificationMarketPlace(FCMPresenter.FCMCampaignType fcmCampaignType);

        void notificationCart(FCMPresenter.FCMCampaignType fcmCampaignType);

        void notificationBadge(String badgeId, FCMPresenter.FCMCampaignType fcmCampaignType);

        void notificationStamp(String issuer, String stampId, String key, FCMPresenter.FCMCampaignType fcmCampaignType);

        void notificationShowMessage(String title, FCMPresenter.FCMCampaignType fcmCampaignType, String body);

        void notificationLink(String url, FCMPresenter.FCMCampaignType fcmCampaignType);

        void notificationAdminReply(String adminID, FCMPresenter.FCMCampaignType fcmCampaignType);

        void notificationResume(FCMPresenter.FCMCampaignType fcmCampaignType);

        void notificationDashboard(String dashboardId, FCMPresenter.FCMCampaignType fcmCampaignType);
    }

    public interface Presenter {
        void setData(MessageGCM data);

        void initial(String appName);
    }

    /**
     * Lets the implementer keep, wrap or replace the MainActivity intent that the presenter built.
     */
    public interface View {
        Intent setIntentWithOutClass(Context context, Intent intent, FCMPresenter.FCMCampaignType fcmCampaignType);
    }
}
