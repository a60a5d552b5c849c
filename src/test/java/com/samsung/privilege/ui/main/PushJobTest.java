/*
 * Drives pushes through the app's messaging service and the screens a push opens, with the member
 * logged in before each test. The first test loads the profile through one main screen, delivers a
 * campaign push, checks the posted notification and the unread count, then launches MainActivity
 * from the notification's saved intent and expects the campaign detail. The second test shows that
 * only the main screen still open reloads the unread count on a push, using readAllOnServer to
 * clear the server's unread list. The third test starts from SchemeNotificationActivity and
 * follows it through MainActivity to the web view.
 */
package com.samsung.privilege.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.pelleren.libs.utils.UserPref;
import com.samsung.privilege.MemberLogin;
import com.samsung.privilege.FCMIntentService;
import com.samsung.privilege.R;
import com.samsung.privilege.ui.main.activity.MainActivity;
import com.samsung.privilege.ui.main.activity.SchemeNotificationActivity;
import com.samsung.privilege.ui.market_detail.activity.MarketDetailActivity;
import com.samsung.privilege.ui.web_view.activity.WebViewActivity;
import com.samsung.privilege.utils.EDHelper;

import backend.LocalBackend;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A campaign push builds its notification, whose tap opens the main screen, then the
 * campaign; a link push tapped through SchemeNotificationActivity opens the link.
 */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {
    private Application app;

    @BeforeClass
    public static void startBackend() throws Exception {
        LocalBackend.start();
    }

    @Before
    public void login() {
        app = RuntimeEnvironment.getApplication();
        MemberLogin.login(app);
    }

    @Test
    public void campaignPushShowsANotificationWhoseTapOpensTheCampaign() {
        // the member has the app open once: the profile (notifications on) is loaded
        Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(app, null)).setup();
        // The unread count is read only after the profile has loaded, so the +1 checked later is
        // measured against the count the screen loaded.
        MemberLogin.waitFor(() -> UserPref.Get.profile().isNotificationEnable());
        int unread = UserPref.Get.notificationUnRead();

        // Firebase hands the message to the app's messaging service
        FCMIntentService service = Robolectric.buildService(FCMIntentService.class).create().get();
        // A data-only message carries the fields the service reads: type, object id, agency id,
        // subject and alert.
        service.onMessageReceived(new RemoteMessage.Builder("100000000000@fcm.googleapis.com")
                .addData("type", "campaign").addData("object_id", "12").addData("agency_id", "70")
                .addData("subject", "Free coffee").addData("alert", "A free coffee is waiting for you").build());

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification must be posted.
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Free coffee", shadowOf(n).getContentTitle().toString());
        assertEquals("A free coffee is waiting for you", shadowOf(n).getContentText().toString());
        // The push itself raises the stored unread count by one.
        assertEquals(unread + 1, UserPref.Get.notificationUnRead());

        // The saved intent of the notification's content PendingIntent is what a tap would launch,
        // so MainActivity is built from it directly.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        Intent detail = JobSteps.started(main, MarketDetailActivity.class);
        // The campaign's ID in the detail's market JSON must equal EDHelper.ecpPost applied to the
        // push's object_id "12".
        assertEquals(EDHelper.ecpPost("12"), JsonParser.parseString(detail.getStringExtra("market"))
                .getAsJsonObject().get("ID").getAsString());
    }

    /** The member reads all notifications (as the inbox does): each one is marked read on the stand-in. */
    private static void readAllOnServer() throws Exception {
        // Lists the member's notifications, joins their RowKey values with commas (keys a and b
        // give "a,b"), then marks them read with one POST that has an empty body.
        OkHttpClient client = new OkHttpClient();
        StringBuilder ids = new StringBuilder();
        try (Response r = client.newCall(new Request.Builder().url("https://api.rewards.example/api/noti?format=json&sortby=createdate_desc")
                .header("Authorization", "token " + UserPref.Get.tokenBuzz()).build()).execute()) {
            for (JsonElement n : JsonParser.parseString(r.body().string()).getAsJsonArray()) {
                // A comma is added only before the second and later keys; an empty list leaves ids
                // empty.
                ids.append(ids.length() == 0 ? "" : ",").append(n.getAsJsonObject().get("RowKey").getAsString());
            }
        }
        client.newCall(new Request.Builder().url("https://api.rewards.example/api/noti/read?ids=" + ids + "&format=json")
                .header("Authorization", "token " + UserPref.Get.tokenBuzz()).post(RequestBody.create(null, new byte[0])).build()).execute().close();
    }

    @Test
    public void aPushReachesOnlyTheOpenMainScreenNotOneClosedBefore() throws Exception {
        ActivityController<MainActivity> closed = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(app, null)).setup();
        TextView closedCount = closed.get().findViewById(R.id.text_notification);
        // The first screen shows 2 unread before it is closed; the last assertion checks that the
        // label stays at 2.
        MemberLogin.waitFor(() -> "2".equals(closedCount.getText().toString()));
        // The first screen is fully destroyed before the server-side read and before the push.
        closed.pause().stop().destroy();
        // the member reads both notifications, then opens the app again
        readAllOnServer();
        Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(app, null)).setup();
        // The second screen must have loaded both the profile and the zero unread count before the
        // push arrives.
        MemberLogin.waitFor(() -> UserPref.Get.profile().isNotificationEnable() && UserPref.Get.notificationUnRead() == 0);

        FCMIntentService service = Robolectric.buildService(FCMIntentService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("100000000000@fcm.googleapis.com")
                .addData("type", "campaign").addData("object_id", "12").addData("agency_id", "70")
                .addData("subject", "Free coffee").addData("alert", "A free coffee is waiting for you").build());
        // the open main screen reloads the notifications from the stand-in on the push
        assertEquals(1, UserPref.Get.notificationUnRead());
        MemberLogin.waitFor(() -> UserPref.Get.notificationUnRead() == 0);
        // the main screen closed before the push loads nothing
        assertEquals("2", closedCount.getText().toString());
    }

    @Test
    public void linkPushTappedThroughSchemeNotificationActivityOpensTheLink() {
        // The tap intent is built by hand with type link, the URL and the alert, without going
        // through the messaging service.
        Intent tap = new Intent(app, SchemeNotificationActivity.class).putExtra("type", "link")
                .putExtra("url", "https://www.example/news").putExtra("alert", "News for you");
        SchemeNotificationActivity entry = Robolectric.buildActivity(SchemeNotificationActivity.class, tap).setup().get();
        // SchemeNotificationActivity passes the push on to MainActivity, whose intent is then
        // launched to reach the web view.
        Intent mainIntent = JobSteps.started(entry, MainActivity.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        Intent web = JobSteps.started(main, WebViewActivity.class);
        assertTrue(String.valueOf(web.getExtras()), String.valueOf(web.getExtras()).contains("https://www.example/news"));
    }
}
