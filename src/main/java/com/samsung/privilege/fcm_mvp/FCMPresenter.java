/*
 * Turns one received push message into a bookkeeping update, analytics events and, if the user
 * allows it, a system notification. Callers construct it with a Context, call init with a view and
 * setData with the message, then call initial with the app name. initial records the message and
 * its unread count, then branches to either the OTP monitor update or setupNotification.
 * initialIntent maps the message type to a MainActivity intent whose extras use the FcmKey_
 * constants. The view may adjust that intent, and setBigPicture then wraps it in a PendingIntent
 * and posts it. intentNotification builds the same intent for callers that only want to launch it.
 */
package com.samsung.privilege.fcm_mvp;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.pelleren.libs.analytics.AnalyticsUtilsV2;
import com.pelleren.libs.models.gcm.MessageGCM;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.samsung.privilege.App;
import com.samsung.privilege.Constant;
import com.samsung.privilege.FCMIntentService;
import com.samsung.privilege.R;
import com.samsung.privilege.mvp.MainSubscription;
import com.samsung.privilege.ui.main.activity.MainActivity;
import com.samsung.privilege.utils.ResumeUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.regex.Pattern;

public class FCMPresenter implements FCMMVP.Presenter {

    /**
     * Keys under which initialIntent stores extras in the bundle it attaches to the MainActivity
     * intent; changing a value changes what any reader of those extras must look up.
     */
    public final static String FcmKey_Type = "FCMCampaignType";
    public final static String FcmKey_BuzzKey = "buzzKey";
    public final static String FcmKey_Notification = "fcm_notification";
    public final static String FcmKey_Stamp = "stamp";
    public final static String FcmKey_StampId = "stampId";
    public final static String FcmKey_Message = "message";
    public final static String FcmKey_Time = "time";
    public final static String FcmKey_Issuer = "issuer";
    public final static String FcmKey_Url = "url";
    public final static String FcmKey_Agency_Id = "agency_id";
    public final static String FcmKey_Id = "id";

    /**
     * Set by init; setupNotification and intentNotification dereference it, so init must run
     * before either.
     */
    private FCMMVP.View view;
    private Context mContext;

    /**
     * Used as both the expanded and the collapsed notification title, so initial must set it
     * before setBigPicture runs.
     */
    private String appName;
    /**
     * Set by setData and read by every later step; initial calls toString on it through
     * notificationCount, so a null message fails at that point.
     */
    private MessageGCM messageGCM;

    public FCMPresenter(Context mContext) {
        this.mContext = mContext;
    }

    public void init(FCMMVP.View view) {
        this.view = view;
    }

    @Override
    public void setData(MessageGCM data) {
        this.messageGCM = data;
    }

    /**
     * OTP messages only refresh the monitor view and never post a notification. Other types post
     * one only when the profile has notifications enabled. Every message is still counted and the
     * app badge is refreshed, whichever branch runs.
     */
    @Override
    public void initial(String appName) {
        this.appName = appName;
        notificationCount(this.messageGCM);
        // A message without a type is not treated as OTP and goes on to the notification
        // check.
        if ("otp".equals(messageGCM.type)) {
            MainSubscription.getInstance().updateMonitorView(messageGCM);
        } else if (UserPref.Get.profile().isNotificationEnable()) {
            setupNotification();
        }
        // Runs after the branch above, so the badge update follows the unread counter that
        // notificationCount has just raised.
        FCMIntentService.BadgeApp(mContext, false);

    }

    // Stores the message in the notification list and bumps the unread counter
    private void notificationCount(MessageGCM data) {
        UserPref.Put.notificationListAppend(data.toString());
        // Read-modify-write on the stored counter: with 4 unread the next message stores 5.
        int count = UserPref.Get.notificationUnRead();
        UserPref.Put.notificationUnRead(count + 1);
    }

    /**
     * Same intent-building path as setupNotification but returns the intent instead of posting it;
     * each call repeats the analytics and monitor-view side effects of initialIntent.
     */
    public Intent intentNotification() {
        FCMClass fcmClass = initialIntent();
        Intent intent = view.setIntentWithOutClass(mContext, fcmClass.getIntent(), fcmClass.getFcmCampaignType());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * The flags are added again after the view returns, so they apply even if the view gives back
     * a different Intent object.
     */
    private void setupNotification() {
        FCMClass fcmClass = initialIntent();
        Intent intent = view.setIntentWithOutClass(mContext, fcmClass.getIntent(), fcmClass.getFcmCampaignType());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        setBigPicture(intent);
    }

    /**
     * Builds the MainActivity intent for the current message and records which FCMCampaignType it
     * maps to; also fires the screen-tracking and per-type analytics events as side effects.
     */
    private FCMClass initialIntent() {
        // Picks the analytics tracker configuration by whether the configured Facebook app id
        // equals the facebook_app_id_laos resource; any other id uses the default tracker file.
        if (Constant.getAppFacebookId(mContext).equals(mContext.getString(R.string.facebook_app_id_laos))) {
            AnalyticsUtilsV2.getDefaultTrackerCustom(mContext, R.xml.app_analytics_tracker_laos);
        } else {
            AnalyticsUtilsV2.getDefaultTrackerCustom(mContext, R.xml.app_analytics_tracker);
        }

        App.Companion.trackScreen("Push Notification", true);
        // Runs for every non-OTP message that reaches this point, before the type switch.
        MainSubscription.getInstance().updateMonitorView(messageGCM);
        FCMClass fcmClass = new FCMClass();
        Intent i = new Intent(mContext, MainActivity.class);
        Bundle notifyData = new Bundle();
        // Message types are matched exactly and case-sensitively; any unlisted value falls through
        // to default.
        switch (ValidateUtils.value(messageGCM.type)) {
            case "campaign":
            case "event":
            case "media":
                // The event label depends only on whether the message's agency_id equals the
                // configured sponsor id; the extras stored below are the same either way.
                if (ValidateUtils.value(messageGCM.agency_id).equals(Constant.getSponsorId(mContext))) {
                    App.Companion.trackEvent("Push Notification", "View Campaign", String.format("%1$s|%2$s", messageGCM.object_id, messageGCM.alert), true, false);
                } else {
                    App.Companion.trackEvent("Push Notification", "View Bzbs Campaign", String.format("%1$s|%2$s", messageGCM.object_id, messageGCM.alert), true, false);
                }
                // The bundle keeps the exact type (Event, Media and so on), while the returned
                // FCMClass is set to Campaign for all three types just after.
                switch (ValidateUtils.value(messageGCM.type)) {
                    case "campaign":
                        notifyData.putSerializable(FcmKey_Type, FCMCampaignType.Campaign);
                        break;
                    case "event":
                        notifyData.putSerializable(FcmKey_Type, FCMCampaignType.Event);
                        break;
                    case "media":
                        notifyData.putSerializable(FcmKey_Type, FCMCampaignType.Media);
                        break;
                }
                notifyData.putString(FcmKey_Id, ValidateUtils.value(messageGCM.object_id));
                notifyData.putString(FcmKey_Agency_Id, ValidateUtils.value(messageGCM.agency_id));
                notifyData.putString(FcmKey_Message, ValidateUtils.value(messageGCM.alert));
                fcmClass.setFcmCampaignType(FCMCampaignType.Campaign);
                break;
            case "ads":
                if (ValidateUtils.value(messageGCM.agency_id).equals(Constant.getSponsorId(mContext))) {
                    App.Companion.trackEvent("Push Notification", "View Campaign", String.format("%1$s|%2$s", messageGCM.object_id, messageGCM.alert), true, false);
                } else {
                    App.Companion.trackEvent("Push Notification", "View Bzbs Campaign", String.format("%1$s|%2$s", messageGCM.object_id, messageGCM.alert), true, false);
                }
                notifyData.putString(FcmKey_Id, ValidateUtils.value(messageGCM.object_id));
                notifyData.putString(FcmKey_Agency_Id, ValidateUtils.value(messageGCM.agency_id));
                notifyData.putString(FcmKey_Message, ValidateUtils.value(messageGCM.alert));
                notifyData.putSerializable(FcmKey_Type, FCMCampaignType.Ads);
                fcmClass.setFcmCampaignType(FCMCampaignType.Ads);
                break;
            case "badge":
                App.Companion.trackEvent("Push Notification", "View Badge Blink", messageGCM.alert, true, false);
                notifyData.putString(FcmKey_Id, ValidateUtils.value(messageGCM.subject));
                notifyData.putSerializable(FcmKey_Type, FCMCampaignType.Badge);
                notifyData.putString(FcmKey_Message, ValidateUtils.value(messageGCM.alert));
                fcmClass.setFcmCampaignType(FCMCampaignType.Badge);
                break;
            case "message":
                notifyData.putString(FcmKey_Message, ValidateUtils.value(messageGCM.alert));
                notifyData.putString(FcmKey_Time, ValidateUtils.value(messageGCM.time));
                notifyData.putSerializable(FcmKey_Type, FCMCampaignType.Message);
                fcmClass.setFcmCampaignType(FCMCampaignType.Message);
                break;
            case "comment":

                // object_id is expected as key|rest. The first separator splits it, and only the
                // part before it is used.
                int pos = messageGCM.object_id.indexOf("|");
                if (pos > -1) {
                    String key = messageGCM.object_id.substring(0, pos);
                    // The "f-" test looks at the whole object_id. For a user id of 42 and
                    // object_id "f-42_abc|x", the key "f-42_abc" loses the "f-42_" prefix, so the
                    // stored buzz key is "abc".
                    if (messageGCM.object_id.contains("f-")) {
                        notifyData.putString(FcmKey_BuzzKey, ValidateUtils.value(key).replace(String.format("%1$s%2$s%3$s", "f-", UserPref.Get.login().getUserId(), "_"), ""));
                        notifyData.putSerializable(FcmKey_Type, FCMCampaignType.Comment_Reply);
                        fcmClass.setFcmCampaignType(FCMCampaignType.Comment_Reply);
                    } else {
                        notifyData.putString(FcmKey_BuzzKey, ValidateUtils.value(key));
                        notifyData.putSerializable(FcmKey_Type, FCMCampaignType.Comment_Review);
                        fcmClass.setFcmCampaignType(FCMCampaignType.Comment_Review);
                    }
                } else {
                    // With no separator, no buzz key is stored at all.
                    notifyData.putSerializable(FcmKey_Type, FCMCampaignType.Comment_RequestHelp);
                    fcmClass.setFcmCampaignType(FCMCampaignType.Comment_RequestHelp);
                }

                break;
            case "cat":
                if (ValidateUtils.value(messageGCM.agency_id).equals(Constant.getSponsorId(mContext))) {
                    App.Companion.trackEvent("Push Notification", "View Category", String.format("%1$s|%2$s", messageGCM.object_id, messageGCM.alert), true, false);
                } else {
                    App.Companion.trackEvent("Push Notification", "View Bzbs Category", String.format("%1$s|%2$s", messageGCM.object_id, messageGCM.alert), true, false);
                }
                notifyData.putString(FcmKey_Id, ValidateUtils.value(messageGCM.object_id));
                notifyData.putString(FcmKey_Agency_Id, ValidateUtils.value(messageGCM.agency_id));
                notifyData.putSerializable(FcmKey_Type, FCMCampaignType.Category);
                notifyData.putString(FcmKey_Message, ValidateUtils.value(messageGCM.alert));
                fcmClass.setFcmCampaignType(FCMCampaignType.Category);
                break;
            case "link":
                App.Companion.trackEvent("Push Notification", "View Link", messageGCM.url, true, false);
                notifyData.putString(FcmKey_Id, ValidateUtils.value(messageGCM.object_id));
                notifyData.putString(FcmKey_Message, ValidateUtils.value(messageGCM.alert));
                notifyData.putString(FcmKey_Url, messageGCM.url);
                notifyData.putSerializable(FcmKey_Type, FCMCampaignType.Link);
                fcmClass.setFcmCampaignType(FCMCampaignType.Link);

                break;
            case "resume":
                notifyData.putString(FcmKey_Id, ValidateUtils.value(messageGCM.object_id));
                notifyData.putSerializable(FcmKey_Type, FCMCampaignType.Resume);
                fcmClass.setFcmCampaignType(FCMCampaignType.Resume);
                // Runs ResumeUtils.execute while the intent is built; every callback method has an
                // empty body, so nothing here reacts to its results.
                ResumeUtils.execute(mContext, false, new ResumeUtils.CallbackCount() {
                    @Override
                    public void dashboard(boolean isQuest) {
                    }

                    @Override
                    public void point() {
                    }

                    @Override
                    public void cart() {
                    }

                    @Override
                    public void profile() {
                    }
                });
                break;

            case "marketplace":
                App.Companion.trackEvent("Push Notification", "View Marketplace", true, false);
                notifyData.putString(FcmKey_Message, ValidateUtils.value(messageGCM.alert));
                notifyData.putSerializable(FcmKey_Type, FCMCampaignType.MarketPlace);
                fcmClass.setFcmCampaignType(FCMCampaignType.MarketPlace);
                break;
            case "ewallet_pay":
                notifyData.putString(FcmKey_Id, ValidateUtils.value(messageGCM.object_id));
                notifyData.putString(FcmKey_Message, ValidateUtils.value(messageGCM.alert));
                notifyData.putSerializable(FcmKey_Type, FCMCampaignType.EwalletPay);
                fcmClass.setFcmCampaignType(FCMCampaignType.EwalletPay);
                break;
            // The bundle for both this case and ewallet_refund stores EwalletPay as its type,
            // while the returned FCMClass carries EwalletTopup or EwalletRefund respectively.
            case "ewallet_topup_cash":
                notifyData.putString(FcmKey_Id, ValidateUtils.value(messageGCM.object_id));
                notifyData.putString(FcmKey_Message, ValidateUtils.value(messageGCM.alert));
                notifyData.putSerializable(FcmKey_Type, FCMCampaignType.EwalletPay);
                fcmClass.setFcmCampaignType(FCMCampaignType.EwalletTopup);
                break;
            case "ewallet_refund":
                notifyData.putString(FcmKey_Id, ValidateUtils.value(messageGCM.object_id));
                notifyData.putString(FcmKey_Message, ValidateUtils.value(messageGCM.alert));
                notifyData.putSerializable(FcmKey_Type, FCMCampaignType.EwalletPay);
                fcmClass.setFcmCampaignType(FCMCampaignType.EwalletRefund);
                break;
            case "stamp":
                // Splits on a literal pipe, giving issuer|stampId. An object_id with no pipe
                // yields a one-element array, and reading index 1 then throws
                // ArrayIndexOutOfBoundsException.
                String[] stampArr = messageGCM.object_id.split(Pattern.quote("|"));
                String issuer = ValidateUtils.value(stampArr[0]);
                String stampId = ValidateUtils.value(stampArr[1]);
                notifyData.putString(FcmKey_Stamp, ValidateUtils.value(messageGCM.alert));
                // The message text is the stamp_push_notification string built around the alert,
                // which matches the content text setBigPicture shows for stamps.
                notifyData.putString(FcmKey_Message, mContext.getString(R.string.stamp_push_notification, ValidateUtils.value(messageGCM.alert)));
                notifyData.putString(FcmKey_Issuer, ValidateUtils.value(issuer));
                notifyData.putString(FcmKey_StampId, ValidateUtils.value(stampId));
                notifyData.putSerializable(FcmKey_Type, FCMCampaignType.Stamp);
                fcmClass.setFcmCampaignType(FCMCampaignType.Stamp);
                break;
            case "dashboard":
                App.Companion.trackEvent("Push Notification", "View Dashboard", messageGCM.alert, true, false);
                notifyData.putString(FcmKey_Message, ValidateUtils.value(messageGCM.alert));
                notifyData.putString(FcmKey_Id, ValidateUtils.value(messageGCM.object_id));
                notifyData.putSerializable(FcmKey_Type, FCMCampaignType.Dashboard);
                fcmClass.setFcmCampaignType(FCMCampaignType.Dashboard);
                break;
            case "cart":
                App.Companion.trackEvent("Push Notification", "View Cart", true, false);
                notifyData.putString(FcmKey_Message, ValidateUtils.value(messageGCM.alert));
                notifyData.putSerializable(FcmKey_Type, FCMCampaignType.Cart);
                fcmClass.setFcmCampaignType(FCMCampaignType.Cart);
                break;
            // Null, empty or unknown types are all handled as a plain Message carrying only the
            // alert text.
            default:
                notifyData.putString(FcmKey_Message, ValidateUtils.value(messageGCM.alert));
                notifyData.putSerializable(FcmKey_Type, FCMCampaignType.Message);
                fcmClass.setFcmCampaignType(FCMCampaignType.Message);
                break;
        }
        // Added for every type, so anything reading the extras can tell the launch came from a
        // push notification.
        notifyData.putBoolean(FcmKey_Notification, true);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtras(notifyData);
        fcmClass.setIntent(i);
        return fcmClass;
    }

    /**
     * Posts the notification on the "galaxy_gift" channel. Tapping it fires the given intent, and
     * the notification cancels itself.
     */
    private void setBigPicture(Intent intent) {
        NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
        // Sets a title for the expanded layout
        style.setBigContentTitle(appName);
        style.setSummaryText(ValidateUtils.value(messageGCM.alert));

        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        if (!ValidateUtils.nullOrEmpty("")) {
            try {
                InputStream inputStream = (InputStream) new URL("").getContent();
                bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (bitmap != null && ValidateUtils.notNullOrEmpty("")) {
            style.bigPicture(bitmap);
        }

        // The raw alert is the content text, except for stamp messages, which use the same
        // formatted text as the intent extras.
        String contentText = messageGCM.alert;
        if (ValidateUtils.value(messageGCM.type).equals("stamp")) {
            contentText = mContext.getString(R.string.stamp_push_notification, ValidateUtils.value(messageGCM.alert));
        }

        // The mask keeps the low 28 bits of the clock, so the request code is never negative.
        // Messages posted in different milliseconds get different request codes and therefore
        // separate PendingIntents instead of one being reused.
        int r = (int) (System.currentTimeMillis() & 0xFFFFFFF);
        PendingIntent makeIntent = PendingIntent.getActivity(mContext, r, intent, 0);

        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // The cast keeps only the low 32 bits of the millisecond clock. Notifications posted in
        // different milliseconds get different ids and do not replace each other.
        int id = (int) System.currentTimeMillis();
        // Channels only exist from Android O. Creating a channel that already exists does not
        // create a second one, so this can run on every message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "galaxy_gift";
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription(CHANNEL_ID);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder notiBuilder = new NotificationCompat.Builder(mContext, "galaxy_gift");
        notiBuilder.setSmallIcon(getNotificationIcon())
                .setAutoCancel(true)
                .setContentIntent(makeIntent)
                .setContentTitle(appName)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setChannelId("galaxy_gift")
                .setColor(ContextCompat.getColor(mContext, R.color.colorPrimaryDark))
                .setContentText(contentText);
        Notification notification = notiBuilder.build();
        // Light, vibration and sound defaults are merged into whatever the builder already set.
        notification.defaults |= Notification.DEFAULT_LIGHTS;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        notification.defaults |= Notification.DEFAULT_SOUND;
        // Keeps the alert from sounding again if a notification with the same id is updated.
        notification.flags |= Notification.FLAG_ONLY_ALERT_ONCE;
        notificationManager.notify(id, notification);
    }

    /**
     * From Lollipop on the small icon is drawn as a monochrome silhouette, so the black-and-white
     * drawable is used there and the launcher icon on older releases.
     */
    private int getNotificationIcon() {
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.ic_noti_b_w : R.mipmap.ic_launcher;
    }

    /**
     * Serialized into the intent extras under FcmKey_Type and passed to the view to choose a
     * destination; renaming or removing a constant changes what readers of those extras receive.
     */
    public enum FCMCampaignType {
        Campaign,
        Event,
        Media,
        Ads,

        Badge,
        Message,

        Comment_Reply,
        Comment_RequestHelp,
        Comment_Review,
        Link,

        Category,

        Stamp,

        EwalletPay,
        EwalletRefund,
        EwalletTopup,

        Resume,

        Cart,
        Dashboard,
        MarketPlace
    }

    /**
     * Pairs the built intent with the campaign type chosen for it, so both can be handed to the
     * view together. As a non-static inner class, each instance holds a reference to its
     * FCMPresenter.
     */
    public class FCMClass {
        private Intent intent;
        private FCMCampaignType fcmCampaignType;

        public FCMClass() {

        }

        public FCMClass(Intent intent, FCMCampaignType fcmCampaignType) {
            this.intent = intent;
            this.fcmCampaignType = fcmCampaignType;
        }

        public Intent getIntent() {
            return intent;
        }

        public void setIntent(Intent intent) {
            this.intent = intent;
        }

        public FCMCampaignType getFcmCampaignType() {
            return fcmCampaignType;
        }

        public void setFcmCampaignType(FCMCampaignType fcmCampaignType) {
            this.fcmCampaignType = fcmCampaignType;
        }
    }
}
