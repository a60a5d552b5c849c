/*
 * Entry screen for a push-notification intent: it rebuilds the message from the intent extras and
 * opens whatever the FCM service decides. extra() copies named extras into a MessageGCM, passes
 * this activity and the message to an FCMIntentService instance, then after a 0.5 delay starts
 * that service's notification intent. When there are no extras it starts SplashActivity with null
 * instead. createLayout repeats the analytics and font setup of the deep-link screen. As an
 * FCMMVP.View it also supplies setIntentWithOutClass, which adds task-clearing flags to the given
 * intent.
 */
package com.samsung.privilege.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.analytics.AnalyticsUtilsV2;
import com.pelleren.libs.models.gcm.MessageGCM;
import com.pelleren.libs.utils.AndroidUtils;
import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.samsung.privilege.Constant;
import com.samsung.privilege.FCMIntentService;
import com.samsung.privilege.R;
import com.samsung.privilege.SplashActivity;
import com.samsung.privilege.base.BaseAppLoginActivity;
import com.samsung.privilege.databinding.ActivityDeepLinkBinding;
import com.samsung.privilege.di.component.ActivityComponent;
import com.samsung.privilege.fcm_mvp.FCMMVP;
import com.samsung.privilege.fcm_mvp.FCMPresenter;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

public class SchemeNotificationActivity extends BaseAppLoginActivity implements FCMMVP.View {

    public static Intent createIntent(Context context) {
        final Intent intent = new Intent(context, SchemeNotificationActivity.class);
        intent.putExtras(new Bundle());
        return intent;
    }

    @Override
    public void inject(ActivityComponent component) {

    }

    @Override
    public int getLayoutResource() {
        final ActivityDeepLinkBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_deep_link);
        return useBinding;
    }

    @Override
    public void extra() {
        // getExtras returns null when the intent carries no extras; notEmptyOrNull decides whether
        // a message is built.
        Bundle extras = getIntent().getExtras();
        if (ValidateUtils.notEmptyOrNull(extras)) {
            // Nine keys are copied, each through ValidateUtils.value; any other extras in the
            // bundle are ignored.
            MessageGCM messageGCM = new MessageGCM();
            messageGCM.collapse_key = ValidateUtils.value(extras.get("collapse_key"));
            messageGCM.from = ValidateUtils.value(extras.get("from"));
            messageGCM.type = ValidateUtils.value(extras.get("type"));
            messageGCM.alert = ValidateUtils.value(extras.get("alert"));
            messageGCM.object_id = ValidateUtils.value(extras.get("object_id"));
            messageGCM.subject = ValidateUtils.value(extras.get("subject"));
            messageGCM.agency_id = ValidateUtils.value(extras.get("agency_id"));
            messageGCM.url = ValidateUtils.value(extras.get("url"));
            messageGCM.time = ValidateUtils.value(extras.get("time"));
            // getInstance is called on a new FCMIntentService with the activity context; init and
            // setData must run before intentNotification so that the view and the message are in
            // place when the intent is built.
            FCMIntentService fcmIntentService = new FCMIntentService();
            // Passes this activity, which implements FCMMVP.View.
            fcmIntentService.getInstance(mActivity).init(this);
            fcmIntentService.getInstance(mActivity).setData(messageGCM);

            // getInstance is called again inside the delayed task, when the intent to start is
            // built.
            DeleyUtils.handler(() -> startActivity(fcmIntentService.getInstance(mActivity).intentNotification()), 0.5);
        } else {
            // Without extras the user goes to the splash screen with no link data, after the same
            // 0.5 delay.
            DeleyUtils.handler(() -> startActivity(AndroidUtils.clearActivity(SplashActivity.createIntent(mActivity, null))), 0.5);
        }
    }

    @Override
    public void createLayout(Bundle savedInstanceState) {
        useStatusWhiteFlag();
        // The tracker and font setup below match SchemeDeepLinkActivity: Laos config only on an
        // exact app id match, and ViewPump from Android 10 with the older Calligraphy below it.
        if (Constant.getAppFacebookId(mActivity).equals(getString(R.string.facebook_app_id_laos)))
            AnalyticsUtilsV2.getDefaultTrackerCustom(mActivity, R.xml.app_analytics_tracker_laos);
        else {
            AnalyticsUtilsV2.getDefaultTrackerCustom(mActivity, R.xml.app_analytics_tracker);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ViewPump.init(ViewPump.builder()
                    .addInterceptor(new CalligraphyInterceptor(
                            new CalligraphyConfig.Builder()
                                    .setDefaultFontPath("Fonts/thin.ttf")
                                    .build()))
                    .build());
        } else {
            uk.co.chrisjenx.calligraphy.CalligraphyConfig.initDefault(new uk.co.chrisjenx.calligraphy.CalligraphyConfig.Builder()
                    .setDefaultFontPath("Fonts/thin.ttf")
                    .build());
        }
    }

    @Override
    public void savedInstanceState(Bundle bundle) {

    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public Toolbar toolbar() {
        return null;
    }

    @Override
    public Intent setIntentWithOutClass(Context context, Intent intent, FCMPresenter.FCMCampaignType fcmCampaignType) {
        // The switch has only a default branch, so every campaign type gets the same treatment.
        switch (fcmCampaignType) {
            default:
                break;
        }
        // NEW_TASK with CLEAR_TASK clears the existing task before the target starts, so the
        // opened screen becomes the new root; the passed intent is changed in place and returned.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }
}
