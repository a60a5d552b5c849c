/*
 * Handles Firebase push traffic. Each new token is stored in UserPref. Each message is flattened
 * into a MessageGCM, preferring the notification title and body over the data fields "subject" and
 * "alert". The model goes to a lazily built FCMPresenter, which is given this service as its view,
 * then the model, then a display title. BadgeApp is a separate static helper that pushes the
 * stored unread count to the launcher badge.
 */
package com.samsung.privilege;

import android.content.Context;
import android.content.Intent;

import com.pelleren.libs.models.gcm.MessageGCM;
import com.pelleren.libs.utils.AppIconNotiUtil;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.samsung.privilege.fcm_mvp.FCMMVP;
import com.samsung.privilege.fcm_mvp.FCMPresenter;

public class FCMIntentService extends FirebaseMessagingService implements FCMMVP.View {

    private String empty = "";
    private FCMPresenter presenter;

    public FCMIntentService() {
    }

    /**
     * Creates the presenter once per service instance; the context passed on later calls is
     * ignored.
     */
    public FCMPresenter getInstance(Context context) {
        if (presenter == null) {
            presenter = new FCMPresenter(context);
        }
        return presenter;
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        UserPref.Put.gcmRegisterId(token);
    }


    @Override
    public void onMessageReceived(RemoteMessage message) {
        Context mActivity = FCMIntentService.this.getApplicationContext();
        if (message == null) {
            return;
        }
        MessageGCM model = new MessageGCM();
        model.collapse_key = ValidateUtils.value(message.getData().get("collapse_key"));
        model.from = ValidateUtils.value(message.getData().get("from"));
        model.type = ValidateUtils.value(message.getData().get("type"));
        // Uses the notification body only when a notification exists and its body is non-empty;
        // otherwise it falls back to the data "alert" value. The next line then passes it through
        // ValidateUtils.value like the other fields.
        model.alert = ValidateUtils.notEmptyOrNull(message.getNotification()) && ValidateUtils.notEmptyOrNull(message.getNotification().getBody()) ? message.getNotification().getBody() : message.getData().get("alert");
        model.alert = ValidateUtils.value(model.alert);
        model.object_id = ValidateUtils.value(message.getData().get("object_id"));
        model.subject = ValidateUtils.notEmptyOrNull(message.getNotification()) && ValidateUtils.notEmptyOrNull(message.getNotification().getTitle()) ? message.getNotification().getTitle() : message.getData().get("subject");
        model.subject = ValidateUtils.value(model.subject);
        model.agency_id = ValidateUtils.value(message.getData().get("agency_id"));
        model.url = ValidateUtils.value(message.getData().get("url"));
        // The view is attached before setData and initial, so the presenter can reach this service
        // when it builds its notification.
        getInstance(mActivity).init(this);
        getInstance(mActivity).setData(model);
        String AppName = mActivity.getString(R.string.app_name);
        // For campaign, event, media and ads, a non-empty subject replaces the app name as the
        // title. A type such as "news" keeps app_name.
        switch (ValidateUtils.value(model.type)) {
            case "campaign":
            case "event":
            case "media":
            case "ads":
                AppName = ValidateUtils.notEmptyOrNull(model.subject) ? model.subject : AppName;
                break;
            default:
                break;
        }
        getInstance(mActivity).initial(AppName);
    }

    /**
     * The campaign type is not read. NEW_TASK allows a start from a non-Activity context, and
     * CLEAR_TASK, which only works together with NEW_TASK, clears the existing task first.
     */
    @Override
    public Intent setIntentWithOutClass(Context mContext, Intent intent, FCMPresenter.FCMCampaignType value) {
        // Same flags for every campaign type
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    /**
     * When isClear is true, the stored count is zeroed before the badge is set. Exceptions from
     * setBadge are printed and not rethrown.
     */
    public static void BadgeApp(Context mActivity, boolean isClear) {
        if (isClear)
            UserPref.Put.notificationUnRead(0);
        try {
            AppIconNotiUtil.setBadge(mActivity, UserPref.Get.notificationUnRead());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
