/*
 * Turns the extras of an Intent opened from a push notification into analytics calls on
 * App.Companion and one navigation call on the view. init must run before initialIntent, because
 * every switch branch calls the stored view. initialIntent acts only when the extras carry
 * fcm_notification set to true. It reads the campaign type, records a screen view, then switches
 * on the type to pick an event label and a view method. The campaign-like types choose between two
 * labels by comparing agency_id with the sponsor id looked up through the stored Context.
 */
package com.samsung.privilege.fcm_mvp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelleren.libs.utils.ValidateUtils;
import com.samsung.privilege.App;
import com.samsung.privilege.Constant;

public class FCMPresenterUi implements FCMMVP.PresenterUi {
    /**
     * Used only to look up the sponsor id, which decides the event label a campaign or category
     * click gets.
     */
    private Context mContext;
    private FCMMVP.ViewUi view;
    /**
     * Overwritten by each initialIntent call that passes the flag check, and set to null when the
     * extras hold no FCMCampaignType.
     */
    private FCMPresenter.FCMCampaignType fcmCampaignType;

    public FCMPresenterUi(Context context) {
        mContext = context;
    }

    @Override
    public void init(FCMMVP.ViewUi view) {
        // Must be called before initialIntent; with no view stored, the first switch branch
        // reached throws NullPointerException.
        this.view = view;
    }

    @Override
    public void initialIntent(Intent intent) {
        // A missing key falls back to false, so an Intent with no extras, or with extras but no
        // flag, is ignored with no tracking.
        if (intent.getExtras() != null && intent.getExtras().getBoolean("fcm_notification", false)) {
            //Parse data
            Bundle data = intent.getExtras();
            // getSerializable returns null when the key is absent, which the check below turns
            // into an early return.
            fcmCampaignType = (FCMPresenter.FCMCampaignType) data.getSerializable("FCMCampaignType");
            // Runs before the null check, so the screen is recorded even when no campaign type
            // follows.
            App.Companion.trackScreen("Push Notification", true);
            if (fcmCampaignType == null)
                return;

            String id = data.getString("id");
            String message = data.getString("message");
            String url = data.getString("url");
            String buzzKey = data.getString("buzzKey");
            data.getString("issuer");
            data.getString("stampId");
            data.getString("stamp");
            // Used for the sponsor comparison in the campaign branches and passed through to
            // notificationCategory.
            String idAgency = data.getString("agency_id");
            String time = data.getString("time");

            // A type with no case here falls out of the switch without tracking or a view call.
            switch (fcmCampaignType) {
                case Campaign:
                    // If agency_id equals the sponsor id the label is "Click Campaign", otherwise
                    // "Click Bzbs Campaign". The value is id and message joined by "|", so id 42
                    // and message "Sale" give "42|Sale", and a missing extra prints as "null".
                    if (ValidateUtils.value(idAgency).equals(Constant.getSponsorId(mContext))) {
                        App.Companion.trackEvent("Push Notification", "Click Campaign", String.format("%1$s|%2$s", id, message), true, false);
                    } else {
                        App.Companion.trackEvent("Push Notification", "Click Bzbs Campaign", String.format("%1$s|%2$s", id, message), true, false);
                    }
                    view.notificationCampaign(id, FCMPresenter.FCMCampaignType.Campaign);
                    break;
                // Same sponsor test and labels as Campaign; only the type passed to the view
                // differs.
                case Ads:
                    if (ValidateUtils.value(idAgency).equals(Constant.getSponsorId(mContext))) {
                        App.Companion.trackEvent("Push Notification", "Click Campaign", String.format("%1$s|%2$s", id, message), true, false);
                    } else {
                        App.Companion.trackEvent("Push Notification", "Click Bzbs Campaign", String.format("%1$s|%2$s", id, message), true, false);
                    }
                    view.notificationCampaign(id, FCMPresenter.FCMCampaignType.Ads);
                    break;
                // Tracked exactly like Campaign, with Event passed on.
                case Event:
                    if (ValidateUtils.value(idAgency).equals(Constant.getSponsorId(mContext))) {
                        App.Companion.trackEvent("Push Notification", "Click Campaign", String.format("%1$s|%2$s", id, message), true, false);
                    } else {
                        App.Companion.trackEvent("Push Notification", "Click Bzbs Campaign", String.format("%1$s|%2$s", id, message), true, false);
                    }
                    view.notificationCampaign(id, FCMPresenter.FCMCampaignType.Event);
                    break;
                // Tracked exactly like Campaign, with Media passed on.
                case Media:
                    if (ValidateUtils.value(idAgency).equals(Constant.getSponsorId(mContext))) {
                        App.Companion.trackEvent("Push Notification", "Click Campaign", String.format("%1$s|%2$s", id, message), true, false);
                    } else {
                        App.Companion.trackEvent("Push Notification", "Click Bzbs Campaign", String.format("%1$s|%2$s", id, message), true, false);
                    }
                    view.notificationCampaign(id, FCMPresenter.FCMCampaignType.Media);
                    break;
                // Uses the Category labels and also hands idAgency to the view.
                case Category:
                    if (ValidateUtils.value(idAgency).equals(Constant.getSponsorId(mContext))) {
                        App.Companion.trackEvent("Push Notification", "Click Category", String.format("%1$s|%2$s", id, message), true, false);
                    } else {
                        App.Companion.trackEvent("Push Notification", "Click Bzbs Category", String.format("%1$s|%2$s", id, message), true, false);
                    }
                    view.notificationCategory(id, idAgency, FCMPresenter.FCMCampaignType.Category);
                    break;
                case Badge:
                    // The event value is the message alone, not the "id|message" pair.
                    App.Companion.trackEvent("Push Notification", "Click Badge", message, true, false);
                    view.notificationBadge(id, FCMPresenter.FCMCampaignType.Badge);
                    break;
                // Sends buzzKey to the view and tracks nothing.
                case Comment_Reply:
                    view.notificationAdminReply(buzzKey, FCMPresenter.FCMCampaignType.Comment_Reply);
                    break;
                case Link:
                    // The url serves both as the event value and as the view argument.
                    App.Companion.trackEvent("Push Notification", "Click Link", url, true, false);
                    view.notificationLink(url, FCMPresenter.FCMCampaignType.Link);
                    break;
                case Stamp:
                    // Stamp and the three Ewallet types pass an empty string as the third
                    // argument, while Message below passes the time extra.
                    view.notificationShowMessage(message, FCMPresenter.FCMCampaignType.Stamp, "");
                    break;
                case EwalletPay:
                    view.notificationShowMessage(message, FCMPresenter.FCMCampaignType.EwalletPay, "");
                    break;
                case EwalletRefund:
                    view.notificationShowMessage(message, FCMPresenter.FCMCampaignType.EwalletRefund, "");
                    break;
                case EwalletTopup:
                    view.notificationShowMessage(message, FCMPresenter.FCMCampaignType.EwalletTopup, "");
                    break;
                case Resume:
                    view.notificationResume(FCMPresenter.FCMCampaignType.Resume);
                    break;
                case Message:
                    view.notificationShowMessage(message, FCMPresenter.FCMCampaignType.Message, time);
                    break;
                case Cart:
                    // Uses the trackEvent overload with no value, so only the click itself is
                    // recorded.
                    App.Companion.trackEvent("Push Notification", "Click Cart", true, false);
                    view.notificationCart(FCMPresenter.FCMCampaignType.Cart);
                    break;
                case MarketPlace:
                    App.Companion.trackEvent("Push Notification", "Click Marketplace", true, false);
                    view.notificationMarketPlace(FCMPresenter.FCMCampaignType.MarketPlace);
                    break;
                case Dashboard:
                    // The event value is the message, but the view receives the id.
                    App.Companion.trackEvent("Push Notification", "Click Dashboard", message, true, false);
                    view.notificationDashboard(id, FCMPresenter.FCMCampaignType.Dashboard);
                    break;
            }
        }
    }
}
